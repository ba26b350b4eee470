/*
 * Sends one SOAP edit request built from the rows set by preparaEstrutura and stores in resultado
 * the text the XML handler extracts under the filter. preparaEstrutura must run first, because
 * inicia reads the row array's length.
 */
package br.pridalor.desktop.zm.ws.comum;

import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandler;
import br.pridalor.desktop.zm.ws.SolicitaServico;
import br.pridalor.lib.webservice.properties.WsPREF;

/*Conecta com o servidor XML, fazendo o edit*/
public class BaseEdit extends SolicitaServico implements WsPREF{
    
    private String buf[][];
    private String urn;
    private String metodo;
    
    public String resultado=null;
    
    public BaseEdit(String serv, String urn, String met) {
        super(serv);
        this.urn=urn;
        metodo=met;
    }
    
    public void preparaEstrutura(final String tipo, String estrutura) {
        // Builds a single row named "Estrutura" with the given type and value.
        buf=new String[][] {new String[] {"Estrutura",tipo,estrutura}};
    }
    
    public void preparaEstrutura(String param[][]) {
        buf=param;
    }
    
    public boolean solicitaEdit(String filtro) {
        byte[] b;
        XmlHandler xml;
        XmlLeitorSax sax;
        
        if(inicia(urn, metodo, buf)){
            if((b=mensagemConexao())!=null){
                xml=new XmlHandler();
                sax=new XmlLeitorSax(xml);
                sax.parserXml(b,filtro);
                
                if(xml.fTerminou)
                    resultado=xml.caracter;
                // Any reply counts as success; when parsing does not finish, resultado keeps its
                // earlier value.
                return true;
            }
        }
        return false;
    }
    
}
