/*
 * Sends one SOAP delete request built from the rows given to preparaParametro and keeps in
 * resultado the text the XML handler extracts under the filter.
 */
package br.pridalor.desktop.zm.ws.comum;

import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandler;
import br.pridalor.desktop.zm.ws.SolicitaServico;
import br.pridalor.lib.webservice.properties.WsPREF;

/*Conecta com o servidor XML, fazendo o delete*/
public class Delete extends SolicitaServico implements WsPREF{
    
    private String buf[][];
    private String urn;
    private String metodo;
    
    public String resultado=null;
    
    public Delete(String serv, String urn, String met) {
        super(serv);
        this.urn=urn;
        metodo=met;
    }
    
    public void preparaParametro(String param[][]) {
        // Stores the caller's array itself. It must be set before solicitaDelete, whose inicia
        // reads its length.
        buf=param;
    }
    
    public boolean solicitaDelete(String filtro) {
        byte[] b;
        XmlHandler xml;
        XmlLeitorSax sax;
        
        if(inicia(urn, metodo, buf)){
            b=mensagemConexao();
            System.out.println(b);
            if(b!=null){
                xml=new XmlHandler();
                sax=new XmlLeitorSax(xml);
                sax.parserXml(b,filtro);
                
                if(xml.fTerminou)
                    resultado=xml.caracter;
                // Any reply returns true, even when parsing does not finish and resultado keeps
                // its earlier value.
                return true;
            }
        }
        return false;
    }
    
}
