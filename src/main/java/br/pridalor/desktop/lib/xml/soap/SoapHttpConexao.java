/*
 * Sends a SOAP request over a SoapSocket and reads an HTTP response whose body is the XML
 * envelope. pegaMensagem first reads the status line and up to ten header lines. It accepts the
 * response only when the status text is OK and a text/xml Content-Type was seen before the blank
 * line. It then reads Content-Length bytes as the envelope, strips leading CR/LF and disconnects.
 * tamENV and status carry state from the header step to the body step, so the two must run in that
 * order on one connection.
 */
package br.pridalor.desktop.lib.xml.soap;

import br.pridalor.desktop.lib.conexao.ext.SoapSocket;

import java.nio.charset.StandardCharsets;

/**<pre>

* Descricao: Manda e pega mensagens socket SOAP-HTTP
*
*</pre>
*/
//-------------------------------------------------------------------------
public class SoapHttpConexao
{
  private final int    CR                  = 13;
  private final int    LF                  = 10;
  private int          port;
  private String       host;
  /**
   * Body length taken from Content-Length. It is reset to 0 on each header read and stays 0 when
   * the header is absent.
   */
  private int          tamENV;
  /**
   * Text that follows the status code on the first response line.
   */
  private String       status;
  private SoapSocket   com;
//-------------------------------------------------------------------------
   public SoapHttpConexao(String _host,int porta){
          host   = _host;
          port   = porta;
   }
//-------------------------------------------------------------------------
  public void desconecta() {
       if (com != null) {
           com.desconecta();
           com   = null;
       }
  }
//-------------------------------------------------------------------------
   public boolean enviaMensagem(String s) {
       if (com == null)
           com = new SoapSocket(host,port);

        if (com.conecta()) {
            byte b[] = s.getBytes(StandardCharsets.UTF_8); // a codificacao do envelope
            if (com.enviaData(b,b.length))
                return true;
        }
        return false;
   }
//-------------------------------------------------------------------------
   public byte[]  pegaMensagem() {
        // The body is read only when the header is accepted. Otherwise the result is null and the
        // connection stays open.
        if (pegaHttpHeader())
           return pegaEnvelope();
        return null;
   }
//-------------------------------------------------------------------------
  private boolean    pegaHttpHeader() {
        int    tam;
        byte   b[];
        tamENV    = 0;
        // One 50-byte buffer is reused for the status line and for each header line; tam says how
        // many of its bytes are valid.
        b         = new byte[50];
        // ---------------Cabecalho   Http Response---------------------
        tam       = com.pegaLinhaBuf(b);
        if (tam != -1) {
            if (verificaHttp(b,tam)) {
                boolean xml = false;
                // At most ten header lines after the status line are read. If no blank line
                // arrives within them, the method returns false.
                for (int i=0;i<10;i++) {
                     tam = com.pegaLinhaBuf(b);
                     if (tam == -1)
                        return false;
                     if (tam <= 2 && (b[0] == CR || b[0] == LF)) // linha vazia: fim do cabecalho
                         return xml;
                     // achaString returns {0, index} on a match and {-1, length} otherwise. The
                     // comparison is case-sensitive, and a charset suffix after text/xml still
                     // matches.
                     int []  res = achaString("Content-Type: text/xml", b, 0, tam);
                     if (res[0] == 0) {
                         xml = true;
                     }
                     // Only the first Content-Length header counts.
                     if (tamENV == 0) {
                         res = achaString("Content-Length:",b,0,tam);
                         if (res[0] == 0)  {
                             // Example: "Content-Length: 123\r\n" has tam 21, so 4 bytes " 123"
                             // are read from offset 15 and trimmed to 123. The offset adds res[1]
                             // but the length does not, so the header must start the line.
                             tamENV=getContentLength(b,res[1]+15,tam-15-2); // descarta o CR LF do fim da linha
                             // A non-numeric value makes parseInt throw NumberFormatException,
                             // which leaves pegaMensagem uncaught.
                             if (tamENV < 0 || tamENV > Integer.MAX_VALUE - 2)
                                 return false;
                         }
                     }
                }
            }
        }
        return false;
  }
//-------------------------------------------------------------------------
  private byte[]   pegaEnvelope() {
   byte buf[];
      buf = com.pegaData(tamENV); // o CR LF antes do envelope ja foi lido com o cabecalho
      // On a null or empty read, the socket stays open.
      if (buf != null && buf.length != 0) {
             desconecta();
             return  retiraCRLFinicio(buf);
      }
      buf = null;
      return null;
  }
//-------------------------------------------------------------------------
  private byte[]  retiraCRLFinicio(byte b[]){
          // Reads b[0] and b[1], so the body must hold at least two bytes.
          int t = 0;
          if (b[0] == CR || b[0] == LF)
              t++;
          if (b[1] == CR || b[1] == LF)
              t++;

          if (t != 0){
              byte []bx = new byte[b.length-t];
              System.arraycopy(b,t,bx,0,b.length-t);
              return  bx;
          }
          return b;
  }
//-------------------------------------------------------------------------
  private boolean verificaHttp(byte b[],int tam){
     int  pos;
     int []res = achaString("HTTP", b, 0, tam);
     if (res[0] == -1) {
          return false;
     } else {
        // res[1] is where "HTTP" starts. The steps skip "HTTP/1.1", a space, the 3-digit code and
        // a space. For "HTTP/1.1 200 OK\r\n", pos is 13 and status "OK\r\n" trims to "OK". Only
        // the reason text is checked, case-sensitively.
        pos  = res[1]+8+1;
        pos  = pos + 3 + 1;
        status  = new String(b,pos,tam-pos);
        if (!status.trim().equals("OK"))
            return false;
        return  true;
     }
  }
//-------------------------------------------------------------------------
    private int  [] achaString(String s,byte b[],int pos, int tam){

        // res[1] first holds the search length used as the window width, and is replaced by the
        // match index when one is found.
        int res[] = new int[2];
        res[0]    = -1;
        res[1]    = s.length();

        for (int i = pos; (i+res[1])<= tam; i++) {
             String as = new String(b,i,res[1]);
             if (s.equals(as)) {
                 res[0] = 0;
                 res[1] = i;
                 break;
             }
        }
        return res;
    }

//-------------------------------------------------------------------------
  private int   getContentLength(byte b[],int pos, int tam){
     String  ContentLength;
     // The bounds check keeps new String inside b. The -1 it returns is rejected by
     // pegaHttpHeader.
     if (pos < 0 || tam <= 0 || pos > b.length - tam)
         return -1;
     ContentLength  = new String(b,pos,tam);
     return  Integer.parseInt(ContentLength.trim());
  }
//-------------------------------------------------------------------------
}
