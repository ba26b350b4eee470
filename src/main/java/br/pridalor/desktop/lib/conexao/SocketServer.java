/*
 * Wraps one TCP connection in buffered data streams, accepting it here on a listening port and
 * reusing the same send and receive code in subclasses. conecta opens the listener once and waits
 * for a peer, then criaStream wraps the socket. Each I/O failure stores a text in mensagem and
 * calls desconecta, which closes the streams and socket but leaves the listener open. Reads use a
 * 500 ms socket timeout, so the read methods return null or 0 instead of waiting on a silent peer.
 */
package br.pridalor.desktop.lib.conexao;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class SocketServer implements SocketIntEx {
  private ServerSocket hostServer = null;
  protected Socket  socket = null;
  protected int port = 11011;
  protected DataInputStream dis = null;
  private DataOutputStream dos = null;
  protected String mensagem = "";
  
  public SocketServer(int port) {
		  this.port = port; 
  }
  
  /**
   * Only the port is stored and the host argument is not used; a listener that is already open
   * keeps its old port.
   */
  public void setSocket(String host, int port) {
  	this.port = port;
  }
  
  public boolean conecta() {
    try {
      // The listener is kept across connections, so later calls only block in accept until the
      // next peer arrives.
      if ( hostServer == null )
        hostServer = new ServerSocket(this.port);
      socket = hostServer.accept();
      socket.setSoTimeout(500);
    } catch(ConnectException ce) {
      this.desconectaHost();
      mensagem = "Problemas com a conexao do servidor.";
      return false;
    } catch(IOException e) {
      this.desconectaHost();
      mensagem = "Problemas com o processamento no servidor.";
      return false;
    }
    if( !this.criaStream() )
      return false;
    return true;
  }

  protected boolean criaStream() {
    try {
      InputStream in = socket.getInputStream();
      dis = new DataInputStream(new BufferedInputStream(in));
      OutputStream out = socket.getOutputStream();
      dos = new DataOutputStream(out);
      return true;
    } catch(IOException e) {
      mensagem = " Nao foi possivel criar o Stream do socket.";
      this.desconecta();
      return false;
    }
  }
  
  private void desconectaHost() {
    try {
      if ( hostServer != null ) {
      	hostServer.close();
        hostServer = null;
      }
    } catch(IOException e) { 
    	hostServer = null;
    }
  }
  
  /**
   * Each field is set to null even when close throws, so a later conecta starts fresh; returns
   * false only when closing the socket itself throws.
   */
  public boolean desconecta() {
    try {
      if ( dis != null ) {
  	    dis.close();
  			dis = null;
      }
    } catch(IOException e) {
    	dis = null;
    } 
  	try {
      if ( dos != null ) {
        dos.close();
  			dos = null;
      }
    } catch(IOException e) {
    	dos = null;
    }
    try {
      if ( socket != null ) {
  	    socket.close();
  			socket = null;
      }
  	  return true;
    } catch(IOException e) {
      socket = null;
    }
    return false;
  }
  
  /**
   * Any exception, such as a null socket before the first connection, reads as not connected.
   */
  public boolean estaConectado() {
    try {
      return( socket.isConnected() && !socket.isClosed() );
		} catch (Exception e) {
			return false;
		} 
  }

  /**
   * Gives the number of bytes readable without blocking, or -1 when there is no stream or
   * available throws.
   */
  public int disponivelData() {
    if (dis != null)
      try {
        return dis.available();
      } catch(IOException e) {
        return -1;
      }
    return -1;
  }
  
  public boolean enviaData(byte[] data, int tam) {
		try {
			dos.write(data, 0, tam);
      dos.flush();
		  return true;
		} catch (IOException e) {
			mensagem = "Erro ao enviar dados!";
			this.desconecta();
		}
    return false;
  }
  
  /**
   * Each char keeps only its low 8 bits, and a failure is reported only through mensagem.
   */
  public void enviaData(char[] data, int tam) {
    byte[] c;
    c = new byte[tam];
    for (int i = 0; i < tam; i++){
      c[i] = (byte) data[i];
    }
		try {
			dos.write(c, 0, tam);
      dos.flush();
		} catch (IOException e) {
			mensagem = "Erro ao enviar dados!";
			this.desconecta();
		}
  }
  
  /**
   * Fills exactly tam bytes across partial reads: for tam 10, reads of 6 and then 4 move p to 6
   * and then 10. Returns null when no data was waiting at entry, on a read timeout, at end of
   * stream, on error, or on the twelfth empty read in a row.
   */
  public byte[] pegaData(int tam) {
    if( this.estaConectado() && this.disponivelData() > 0) {
      int tamRx = 0;
      int tenta = 0, p = 0;
      byte data[] = new byte[tam];
      while(tam > 0) {
        try {
      		tamRx = dis.read(data, p, tam);
        } catch (SocketTimeoutException tex) {
  				return null;
        } catch (IOException e) {
  			  mensagem = "Erro ao receber dados!";
  			  this.desconecta();
          return null;
        }

        switch (tamRx)
        {
        case 0:
          if (p == 0 || tenta++ > 10)
            return null;
        	break;
        case -1:
          this.desconecta();
          return null;
        default:
          tenta = 0;
          tam = tam - tamRx;
          p = p + tamRx;
        	break;
        }
      }
      return data;
    }
    return null;
  }
  
  /**
   * Does a single read and returns its count, 0 on timeout, and -1 when not connected, at end of
   * stream or after an error.
   */
  public int pegaData(byte[] data) {
    int t = -1;
    if( this.estaConectado() ) {
      try {
        t = dis.read(data);
      } catch (SocketTimeoutException tex){
        t = 0;
      } catch (IOException e) {
			  mensagem = "Erro ao receber dados!";
			  this.desconecta();
		  }
    }

    return t;
  }

  /**
   * These three getters return "#" when the socket is null or the lookup throws, and leave the
   * reason in mensagem.
   */
  public String pegaEndIPSocket(){
  	try {
  	 return socket.getInetAddress().getHostAddress();
  	}
    catch(Exception ex) {
      mensagem = "Erro ao pegar End IP Socket!";
      return "#";
    }
  }
  
  public String pegaPortSocket(){
  	try {
  	 return String.valueOf(socket.getPort());
  	}
    catch(Exception ex) {
      mensagem = "Erro ao pegar Porta Socket!";
      return "#";
    }
  }
  
  public String pegaPortLocal(){
  	try {
  	 return String.valueOf(socket.getLocalPort());
  	}
    catch(Exception ex) {
      mensagem = "Erro ao pegar Porta Local!";
      return "#";
    }
  }
  
  public String pegaMensagem(){
  	return mensagem;
  }
}
