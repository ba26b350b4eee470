/*
 * Reuses the parent's stream, send and receive code but connects outward. conecta opens a socket
 * to the stored host and port, sets its read timeout, builds the data streams and records a status
 * text for each outcome.
 */
package br.pridalor.desktop.lib.conexao;

import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;

public class SocketClient extends SocketServer {
  private String host  = "127.0.0.0";
  private int soTimeout = 500;
   	
	public SocketClient(String host, int port) {
		super(port);
		this.host = host;
  }
	
  @Override
	public void setSocket(String host, int port) {
		this.host = host;
		this.port = port;
	}
  
	@Override
	public boolean conecta() {
		try {
			// An open socket counts as connected, so new values from setSocket or setTimeOut only
			// take effect after desconecta clears it.
			if( socket != null )
			  return true;
			socket = new Socket(host, port);
		  socket.setSoTimeout(soTimeout);
      if(this.criaStream()) {
        mensagem = "Conectou";
        return true;
      }
      else
      {
        return false;
      }
		} catch(ConnectException ce) {
			mensagem = "Tentando conex\u00e3o ... " + host + ":" + port;
			this.desconecta();
		} catch(IOException e) {
			mensagem = "Problemas com o socket do host";
			this.desconecta();
    }
		return false;
	}
  
  public void setTimeOut(int sot) {
    soTimeout = sot;
  }
}
