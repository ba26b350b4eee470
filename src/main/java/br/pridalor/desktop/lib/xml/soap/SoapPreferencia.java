/*
 * Fills the connection fields inherited from MensagemHttp from pref.properties. The constructor
 * sets default ip and local values, servicoWS sets the service, and setPreferencia reads the URN
 * and method. It then uses pSer to pick one of three configured servers and reads its prefix, host
 * and port.
 */
package br.pridalor.desktop.lib.xml.soap;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.xml.soap.MensagemHttp;

/** Preferencias de conexao do WebService lidas de pref.properties.
*/
//----------------------------------------------------------
public class SoapPreferencia extends MensagemHttp
{

  /**
   * port is set only by setPreferencia and stays 0 until a call succeeds.
   */
  public int      port;
  private Properties   prop;
  //-------------------------------------------------------------------------
  public SoapPreferencia(int nNS,int nParm)
  {
      super(nNS,nParm);
      ip             = "192.168.0.44";
      local          = "servidor.example:8080";
  }
  //-------------------------------------------------------------------------
  public void  servicoWS(String serv)
  {
      service      = serv;
  }
//-------------------------------------------------------------------------
  public boolean   setPreferencia(int pSer,String urn,String metodo)
  {
      // The properties file is read again on every call.
      prop     = new Properties("pref.properties",new ArquivoProperties()) ;
      // urn and metodo are property keys whose values are stored, not the values themselves.
      httpURN  = prop.pegaProperties(urn);
      wsMetodo = prop.pegaProperties(metodo);
      switch(pSer)
          {
                 // Case 0 sets httpServer to a single space instead of reading a property.
                 case 0  :   httpServer   = " ";
                             host         = prop.pegaProperties("zms_ip");
                             // A missing or non-numeric port makes parseInt throw
                             // NumberFormatException after the fields before it have already been
                             // set.
                             port         = Integer.parseInt(prop.pegaProperties("zms_porta"));
                             break;
                 case 1  :   httpServer   = prop.pegaProperties("zmws_http");
                             host         = prop.pegaProperties("zmws_ip");
                             port         = Integer.parseInt(prop.pegaProperties("zmws_porta"));
                             break;
                 case 2  :   httpServer   = prop.pegaProperties("rtg_http");
                             host         = prop.pegaProperties("rtg_ip");
                             port         = Integer.parseInt(prop.pegaProperties("rtg_porta"));
                             break;
                 // An unknown pSer returns false after httpURN and wsMetodo were already replaced;
                 // httpServer, host and port stay unchanged.
                 default :   return false;

            }
        return  true;
   }
//-------------------------------------------------------------------------
}
