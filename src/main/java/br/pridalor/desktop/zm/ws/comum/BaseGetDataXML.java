/*
 * Runs an SQL query through the GetDataXML web service and exposes the parsed rows in resultado
 * and the column names in atributo. The constructors read the database user and password from
 * pref.properties into buf. solicitaGetData adds the SQL, builds the request with IZComum, sends
 * it through the inherited enviaMensagem, and parses the reply with montaRespMsg under the chosen
 * filter.
 */
package br.pridalor.desktop.zm.ws.comum;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.lib.util.Zutil;
import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerGetDataXml;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.desktop.zmw.SolicitaServico;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;
import br.pridalor.lib.zmw.servico.IZComum;

/*Conecta com o servidor XML, fazendo o get data*/
public class BaseGetDataXML extends SolicitaServico implements WsPREF{
    protected final int posSQL=0;
    protected final int posUsr=1;
    protected final int posPwd=2;
    protected final int posBan=3;
    protected final int posErr=4;
    /**
     * This value is only returned by getBancoTipo. The request carries buf[posBan] instead, which
     * both constructors set to "0".
     */
    private int bancoTipo = -1;
    
    private String filtro="DATAPACKET";
    
    /**
     * Indexed by the pos constants: SQL, user, password, access type and error code, in the order
     * the request takes them.
     */
    protected String buf[]={"","","","0","0"};
    public String resultado[][]=null;
    public String atributo[]=null;
    
    public boolean statusConexao=true;
    
    public BaseGetDataXML(String serv, String urn, String banco) {
        super(1, urn, "zmws_metodo_GetDataXML");
        
        Properties prop=new Properties("pref.properties",new ArquivoProperties());
        buf[posUsr]=prop.pegaProperties("zmws_BDUsr");
        buf[posPwd]=prop.pegaProperties("zmws_BDPasswd");
        buf[posBan]="0";
        bancoTipo = Zutil.stringToInt(banco);
    }
    
    public BaseGetDataXML(String serv, String urn) {
        super(1, urn, "zmws_metodo_GetDataXML");
        Properties prop=new Properties("pref.properties",new ArquivoProperties());
        
        buf[posUsr]=prop.pegaProperties("zmws_BDUsr");
        buf[posPwd]=prop.pegaProperties("zmws_BDPasswd");
        buf[posBan]="0";
        bancoTipo = Zutil.stringToInt(prop.pegaProperties("zmws_tpBanco"));
    }
    
    public int getBancoTipo() {
        return bancoTipo;
    }
    
    public boolean solicitaGetData(String sSQL, String filtro) 
    throws SoapExceptionFault {

        buf[posSQL]=sSQL;
        // Clearing both results first means a failed call leaves them null rather than holding an
        // earlier answer.
        resultado=null;
        atributo=null;
        this.filtro=filtro;
        /*
        string strSQL
        string strUsr
        string strPasswd
        TTipoAcesso TipoAcesso
        int intError
        */
        String resp=enviaMensagem(new IZComum().requestGetDataXML(buf[posSQL], buf[posUsr],
        buf[posPwd], buf[posBan], buf[posErr]));
        // statusConexao records whether any reply arrived, separately from whether it parsed.
        // Attribute names are upper-cased, so "codigo" becomes "CODIGO".
        if((statusConexao=(resp!=null)) && montaRespMsg(resp.getBytes()))
            if(atributo!=null) {
            for(int i=0;i<atributo.length; i++)
                atributo[i]=atributo[i].toUpperCase();
            return true;
            } else
                return true;
        return false;
    }
    
    private boolean montaRespMsg(byte[] resp) {
        XmlHandlerGetDataXml xml=new XmlHandlerGetDataXml();
        XmlLeitorSax sax=new XmlLeitorSax(xml);
        
        // The filter element is checked for first, so a reply without it returns false without a
        // full parse.
        if(sax.temElemento(resp, filtro, 0)){
            sax.parserXml(resp, filtro);
            if(sax.parseok) {
                int loop=0;
                
                while((loop<100) && (!xml.fTerminou)) 
                    loop++;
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
