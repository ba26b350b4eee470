/*
 * Splits a complete HTTP response string into status code, header and XML envelope.
 * setMensagemSoap reads the status code after the HTTP version marker and, only for "200", splits
 * the message at the first occurrence of the expected XML declaration. The second constructor
 * replaces both marker strings.
 */
package br.pridalor.desktop.lib.xml.soap;

/**
* Separa o cabecalho HTTP e o envelope de uma mensagem Soap.
*/
public class SoapMensagem
{
  private String httpVer         = "HTTP/1.1";
  private String xmlVer          = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
  private String header          = null;
  private String envelope        = null;
  private String statusHttp      = null;
//-------------------------------------------------------------------------
  public SoapMensagem() {
  }
  //-------------------------------------------------------------------------
  public SoapMensagem(String httpver,String xmlver){
         this.httpVer        = httpver;
         this.xmlVer         = xmlver;
  }
  //-------------------------------------------------------------------------
   public boolean setMensagemSoap(String m) {
   int pos;
      // The status is stored even when it is not OK, so getHttpStatus can show why setMensagemSoap
      // returned false.
      this.statusHttp      = verificaHttpStatus(m);
      if (isHttpStatusOK()) {
          pos  = m.indexOf(this.xmlVer);
          // If the declaration is absent, the method still returns true and leaves header and
          // envelope as they were: null on a new object, or the previous call's values.
          if (pos != -1) {
              this.header   = m.substring(0,pos);
              this.envelope = m.substring(pos,m.length());
          }
          return  true;
      }
      return  false;
   }
  //-------------------------------------------------------------------------
  private String verificaHttpStatus(String msg) {
        // String.split treats httpVer as a regular expression, so the dots in the version match
        // any character.
        String s[] = msg.split(httpVer);
        if (s != null && s.length > 1)
            return  s[1].substring(0,4).trim();// " 200 ok"
        return null;
  }
  //-------------------------------------------------------------------------
   public boolean isHttpStatusOK(){
         // Only the exact string "200" counts as OK.
         return (this.statusHttp == null)
                 ? false
                 :(this.statusHttp.equals("200")) ?true:false;
   }
  //-------------------------------------------------------------------------
      public String getHttpStatus() {
   return this.statusHttp;
   }
  //-------------------------------------------------------------------------
   public String getHeader() {
  return this.header;
  }
  //-------------------------------------------------------------------------
  public String getEnvelope() {
  return this.envelope;
  }
  //-------------------------------------------------------------------------
}
