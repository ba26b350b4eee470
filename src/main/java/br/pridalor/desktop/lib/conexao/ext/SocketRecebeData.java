/*
 * Runs a receiver loop that reads length-prefixed packets of at most 1024 bytes from the socket
 * into a circular buffer. passo keeps the state between passes. In step 0 it reads the 2-byte
 * length, and in step 1 it waits until that many bytes are available, then stores them. Readers
 * call pegaDataChbuf, which takes the stored data and refreshes hadata. The loop polls every 2 ms
 * while connected and every 1000 ms otherwise.
 */
package br.pridalor.desktop.lib.conexao.ext;

import br.pridalor.desktop.lib.conexao.SocketIntEx;
import br.pridalor.desktop.lib.util.BufferCircular;

class SocketRecebeData implements Runnable {

	private final int TAMANHO_MAXIMO = 1024;
	private final int WAITH = 1000;
	private final int WAITL = 2;

	private boolean stopThread = true;
	boolean hadata = false;
	private int passo = 0;
	private int tamRx = 0;    
	private char [] rasc = null;
	private char [] trasc = null;
	private BufferCircular bufcRx = null;
	private SocketIntEx socket;

	SocketRecebeData(SocketIntEx si) {
		this.socket = si;
        this.bufcRx = new BufferCircular(TAMANHO_MAXIMO);
        this.trasc = new char[2];
	}
	
	void atualizaSocket(SocketIntEx si) {
		this.socket = si;
	}

	private boolean pegaDataChar(char [] ch, int tam) {
		
		byte[] xrasc = this.socket.pegaData(tam);
		
		if ((xrasc != null) && (xrasc.length != 0)) {
			for (int i = 0; i < tam; i++)
				ch[i] = (char) (xrasc[i] < 0 ? (256 + xrasc[i]) : xrasc[i]);
			return true;
		}
		
		return false;
	}

	private boolean recebeSocket() {

		int sktam;
		
		switch (this.passo) {

		case 0:
			// cabecalho de 2 bytes com o tamanho do pacote (byte menos significativo primeiro)
			this.tamRx = this.pegaDataChar(this.trasc, 2) ? (this.trasc[1] << 8) + this.trasc[0] : 0;
			// A length of 0 or above 1024 discards the header and stays in step 0. The return
			// value tells the caller whether more bytes are waiting.
			if ((this.tamRx > 0) && (this.tamRx <= TAMANHO_MAXIMO))
				this.passo = 1;
			else
				return this.socket.disponivelData() > 0;
		// Falls through from step 0, so a packet whose body has already arrived is read in the
		// same pass.
		case 1:
			sktam = this.socket.disponivelData();
			// If the whole body has not arrived yet, step 1 is kept and retried on a later pass.
			if (sktam >= this.tamRx) {
				this.rasc = null;
				this.rasc = new char[this.tamRx];
				if (this.pegaDataChar(this.rasc, this.tamRx)) {
					synchronized (this.bufcRx) {
						this.hadata = this.bufcRx.armazBuf(this.rasc);
					}
				}
				this.rasc = null;
				this.passo = 0;
			}
		default:
			break;
		}
		
		return this.socket.disponivelData() > 0;
	}
	
	char [] pegaDataChbuf() {

		char [] ch = null;
		
		if (this.bufcRx.flagHaData == true) {
			synchronized (this.bufcRx) {
				ch = this.bufcRx.retiraBufArray();
			}
		}
		
		this.hadata = this.bufcRx.flagHaData;
		
		return ch;
	}

	@Override
	public void run() {
		
		int runwait = WAITH;
		this.stopThread = false;
		while (this.stopThread == false) {

			if (this.socket != null) {
				
				if (this.socket.estaConectado() == true) {
					runwait = WAITL;
					// When nothing more is waiting, the thread yields before its short wait.
					if (this.recebeSocket() == false)
						Thread.yield();
				} else
					runwait = WAITH;
			}

			try {
				synchronized (this.bufcRx) {
					this.bufcRx.wait(runwait);
				}
			} catch (InterruptedException e) {
				
				e.printStackTrace();
				break;
			}
		}
		
		this.stopRunThread();
	}

	void stopRunThread() {
		this.stopThread = true;
	}
	
    public boolean isRunThread() {
    	return !this.stopThread;
    }
}
