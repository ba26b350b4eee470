/*
 * Runs an SQL query through the GetData web service and keeps in resultado the text the XML
 * handler extracts under the filter. The five parameter rows are built once and reused. The
 * constructor fills the user and password from pref.properties, and each call overwrites only the
 * SQL value.
 */
package br.pridalor.desktop.zm.ws.comum;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandler;
import br.pridalor.desktop.zm.ws.SolicitaServico;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

/*Conecta com o servidor XML, fazendo o get data*/
public class GetData extends SolicitaServico implements WsPREF{
    private final int posSQL = 0;
    
    /**
     * Each row is {name, type, value}; the access type and error code stay "0".
     */
    protected String buf[][]=new String[][]{{"strSQL","string"," "},{"strUsr","string","postgres"},{"strPasswd","string","postgres"},{"TipoAcesso","TTipoAcesso","0"},{"intError","int","0"}};
    
    private String urn;
    
    public String resultado;
    
    public GetData(String serv, String urn) {
        super(serv);
        this.urn=urn;
        Properties prop=new Properties("pref.properties",new ArquivoProperties());
        buf[1][2]=prop.pegaProperties("zmws_BDUsr");
        buf[2][2]=prop.pegaProperties("zmws_BDPasswd");
    }
    
    public boolean solicitaGetData(String sSQL, String filtro) {
        byte[] b;
        XmlHandler xml;
        XmlLeitorSax sax;
        
        buf[posSQL][2]=sSQL;
        
        if(inicia(urn, "zmws_metodo_GetData", buf)){
            if((b=mensagemConexao())!=null){
                xml=new XmlHandler();
                sax=new XmlLeitorSax(xml);
                sax.parserXml(b,filtro);
                
                if(xml.fTerminou)
                    resultado=xml.caracter;
                // Any reply returns true; if parsing does not finish, resultado is left unchanged.
                return true;
            }
        }
        return false;
    }
}
