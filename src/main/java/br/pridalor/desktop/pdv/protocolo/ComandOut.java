package br.pridalor.desktop.pdv.protocolo;

import br.pridalor.desktop.lib.conexao.SocketIntEx;
import br.pridalor.desktop.pdv.teclado.Teclado;
import br.pridalor.lib.pdv.comando.out.CmdTecla;

public class ComandOut extends Teclado implements Runnable {
	
	private boolean stopThread=false;
	private final int nWait=8000; //8 segundos
	private StringBuffer toSend = new StringBuffer("");
	private char [] rasc = new char[50];
	
	SocketIntEx socket;
	
	CmdTecla tecla;
	
	//tipo de tecla a ser enviada para o caixa; 1 envia a tecla como comando,
	//qualquer outro valor envia a tecla diretamente
	private char tipoTecla = 0;
	
	public ComandOut(SocketIntEx si) {
		socket = si;
		
		tecla = new CmdTecla();
	}
	
	public void setTipoTecla(char tipo) {
		this.tipoTecla = tipo;
	}
	
	public void sendTecla(char c) {
		if (socket.estaConectado()) {
			synchronized(toSend) {
				toSend.append(c);
				toSend.notify();
			} //fim synchronized 
		}
	}
	
	public void sendComandoTecla(char c) {
		switch (this.tipoTecla){
		case '\u0001': {
			tecla.setTecla(c);
			adDataBuf(tecla.getComando());
			break;
		}
		default: { this.sendTecla(c); }	
		} //fim switch tipo tecla
		
	}
	
	public void adDataBuf(char[] c) {
		if (socket.estaConectado()) {
			synchronized(toSend) {
				toSend.append(c);
				toSend.notify();
			} //fim synchronized 
		}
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
				synchronized(toSend) {
					tam = toSend.length();
					if (tam > rasc.length) rasc = new char[tam];
					toSend.getChars(0, tam, rasc, 0);
					toSend.setLength(0);
				}
				enviaSocket(rasc, tam);
			}
			synchronized(toSend) {
				try {
					if (toSend.length() == 0) toSend.wait(nWait);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}			
		}
	}
	
	public void stopRunThread() {
		stopThread = true;
	}
}
