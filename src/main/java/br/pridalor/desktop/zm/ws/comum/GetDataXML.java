/*
 * Runs an SQL query through the GetDataXML web service and splits the parsed reply into rows in
 * resultado and column names in atributo. A constructor fills the parameter rows once, with the
 * user and password from pref.properties and the database type, either given or read from
 * zmws_tpBanco. Each call replaces only the SQL value.
 */
package br.pridalor.desktop.zm.ws.comum;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerGetDataXml;
import br.pridalor.desktop.zm.ws.SolicitaServico;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

/*Conecta com o servidor XML, fazendo o get data*/
public class GetDataXML extends SolicitaServico implements WsPREF{
    private final int posSQL=0;
    
    protected String buf[][]=new String[][]{{"strSQL","string"," "},{"strUsr","string","postgres"},{"strPasswd","string","postgres"},{"TpBanco","string","0"},{"intError","int","0"}};
    
    private String urn;
    
    public String resultado[][]=null;
    public String atributo[]=null;
    
    public GetDataXML(String serv, String urn, String banco) {
        super(serv);
        this.urn=urn;
        Properties prop=new Properties("pref.properties",new ArquivoProperties());
        
        buf[1][2]=prop.pegaProperties("zmws_BDUsr");
        buf[2][2]=prop.pegaProperties("zmws_BDPasswd");
        // banco goes into the TpBanco row as given, as text.
        buf[3][2]=banco;
    }
    
    public GetDataXML(String serv, String urn) {
        super(serv);
        this.urn=urn;
        Properties prop=new Properties("pref.properties",new ArquivoProperties());
        
        buf[1][2]=prop.pegaProperties("zmws_BDUsr");
        buf[2][2]=prop.pegaProperties("zmws_BDPasswd");
        buf[3][2]=prop.pegaProperties("zmws_tpBanco");
    }
    
    public boolean solicitaGetData(String sSQL, String filtro) {
        byte[] b;
        XmlHandlerGetDataXml xml;
        XmlLeitorSax sax;
        
        // The SQL replaces the value column of row 0, which starts as " ".
        buf[posSQL][2]=sSQL;
        
        if(inicia(urn, "zmws_metodo_GetDataXML", buf)){
            if((b=mensagemConexao())!=null){
                xml=new XmlHandlerGetDataXml();
                sax=new XmlLeitorSax(xml);
                sax.parserXml(b,filtro);
                
                // Unlike GetData, a reply whose parse does not finish returns false. On any false
                // return, resultado and atributo keep values from an earlier call.
                if(xml.fTerminou) {
                    resultado=xml.pegaResultado();
                    atributo=xml.pegaAttrname();
                    return true;
                }
            }
        }
        return false;
    }
}
