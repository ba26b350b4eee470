/*
 * Sends a text message over a SoapSocket and reads the reply back in fixed-size blocks. The socket
 * is created on the first send and kept until desconecta, so repeated sends reuse it, and
 * pegaMensagemVetor reads from the socket a send has created.
 */
package br.pridalor.desktop.lib.xml.soap;

import br.pridalor.desktop.lib.conexao.ext.SoapSocket;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**<pre>

* Descricao: Manda e pega mensagens socket para o SOAP
*
</pre>*/
//-------------------------------------------------------------------------
public class SoapConexao
{
  /**
   * TAMBUF caps each block read at 2048 bytes.
   */
  private final int TAMBUF = 2048;
  private int port;
  private String host;
  private SoapSocket com;
//-------------------------------------------------------------------------
   public SoapConexao(String _host,int _port) {
          host  = _host;
          port  = _port;
   }
//-------------------------------------------------------------------------
  public void desconecta() {
       if (com != null) {
           com.desconecta();
           // Clearing com makes the next enviaMensagem build a new socket.
           com   = null;
       }
  }
//-------------------------------------------------------------------------
   public boolean enviaMensagem(String s) {
       if (com == null)
           com = new SoapSocket(host,port);

        // conecta is called before every send, not only when the socket is created.
        if (com.conecta()) {
            byte b[] = s.getBytes(StandardCharsets.UTF_8); // o charset que as mensagens declaram
            if (com.enviaData(b,b.length)) {
                return true;
            }
        }
        return false;
   }
//-------------------------------------------------------------------------
   private byte[]  pegaMensagem() {
        byte  buf[] = null;
        byte  btmp[] = new byte[TAMBUF];
        // A count of zero or less gives null, which ends pegaMensagemVetor.
        int   tam    = com.pegaData(btmp);

        if (tam > 0) {
            buf = new byte[tam];
            System.arraycopy(btmp,0,buf,0,tam);
        }
        return buf;
   }

//-------------------------------------------------------------------------
      public Vector  pegaMensagemVetor() {
        Vector  vetor = new Vector();

        // le no maximo 10 blocos
        for (int i = 0; i < 10; i++) {
            // At most 10 blocks of up to 2048 bytes each are read, stopping at the first empty
            // read. Blocks may split the message at any byte, so the caller must join them.
            byte  buf[]  = pegaMensagem();

            if (buf == null) {
                break;
            } else {
                vetor.add(buf);
            }
        }

        return  vetor;
      }
   //-------------------------------------------------------------------------
}
