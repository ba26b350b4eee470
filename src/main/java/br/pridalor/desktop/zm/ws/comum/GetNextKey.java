/*
 * Asks the GetNextKey web service for the next primary-key number, sending the database user and
 * password read from pref.properties. It keeps in resultado the text the XML handler extracts
 * under the filter.
 */
package br.pridalor.desktop.zm.ws.comum;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandler;
import br.pridalor.desktop.zm.ws.SolicitaServico;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

/*Conecta com o servidor XML, buscando o proximo numero de chave primaria*/
public class GetNextKey extends SolicitaServico implements WsPREF{
    
    /**
     * Rows are {name, type, value}; the constructor replaces only the values.
     */
    protected String buf[][]=new String[][]{{"strUsr","string","postgres"},{"strPasswd","string","postgres"}};
    
    private String urn;
    
    public String resultado=null;
    
    public GetNextKey(String serv, String urn) {
        super(serv);
        this.urn=urn;
        Properties prop=new Properties("pref.properties",new ArquivoProperties());
        
        buf[0][2]=prop.pegaProperties("zmws_BDUsr");
        buf[1][2]=prop.pegaProperties("zmws_BDPasswd");
    }
    
    public boolean solicitaNextKey(String filtro) {
        byte[] b;
        XmlHandler xml;
        XmlLeitorSax sax;
        
        if(inicia(urn, "zmws_metodo_GetNextKey", buf)){
            if((b=mensagemConexao())!=null){
                xml=new XmlHandler();
                sax=new XmlLeitorSax(xml);
                sax.parserXml(b,filtro);
                
                if(xml.fTerminou)
                    resultado=xml.caracter;
                // Success means a reply arrived. resultado changes only when parsing finishes, so
                // a false or unfinished call leaves the earlier value.
                return true;
            }
        }
        return false;
    }
}
