package br.pridalor.desktop.pdv.protocolo;

import br.pridalor.desktop.lib.conexao.SocketIntEx;

/**
 * Queues characters from any thread and writes them to the socket on its own thread.
 */
public class SendDataSocket implements Runnable {
	private boolean stopThread=false;
	private final int nWait=8000; //8 segundos
	private StringBuffer toSend = new StringBuffer("");
	private char [] rasc = new char[50];
	
	SocketIntEx socket;
	
	public SendDataSocket(SocketIntEx si) {
		socket = si;
		
	}
	
	/**
	 * Returns false and drops the data when the socket is not connected.
	 */
	public boolean toSendData(char c) {
		if (socket.estaConectado()) {
			synchronized(toSend) {
				toSend.append(c);
				toSend.notify();
			} //fim synchronized 
			
			return true;
		}
		
		return false;
	}
	
	public boolean toSendData(char[] c) {
		if (socket.estaConectado()) {
			synchronized(toSend) {
				toSend.append(c);
				toSend.notify();
			} //fim synchronized 
			
			return true;
		}
		
		return false;
	}
	
	private void enviaSocket(char[] ch, int tam) {
		if (tam > 0) {
			socket.enviaData(ch, tam);
		}
	}
	
	public void run() {
		stopThread = false;
		for (;;) {
			if (stopThread) break;
			if (toSend.length() != 0) {
				int tam;
				// The buffer is copied and emptied under the lock. The send happens outside it, so
				// producers do not wait on socket I/O.
				synchronized(toSend) {
					tam = toSend.length();
					// rasc starts at 50 chars and grows when more are pending in one pass.
					if (tam > rasc.length) rasc = new char[tam];
					toSend.getChars(0, tam, rasc, 0);
					toSend.setLength(0);
				}
				enviaSocket(rasc, tam);
			}
			try {
				synchronized(toSend) {
					// Wakes on notify from toSendData or after 8 s, so stopRunThread takes effect
					// within about 8 s. Data queued while the last pass was sending is sent at once.
					if (toSend.length() == 0) toSend.wait(nWait);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				break;
			}			
		}
	}
	
	public void stopRunThread() {
		stopThread = true;
	}
}
