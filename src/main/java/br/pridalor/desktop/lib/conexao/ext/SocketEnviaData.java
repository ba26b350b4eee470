/*
 * Runs a sender loop that drains a shared char queue onto the socket. toSendData is called from
 * other threads and appends to the queue under its monitor, then notifies. The loop takes
 * everything queued under the same monitor and writes it outside the lock. It then waits on the
 * queue for up to 8000 ms, or only 1 ms while more data is pending.
 */
package br.pridalor.desktop.lib.conexao.ext;

import br.pridalor.desktop.lib.conexao.SocketIntEx;
import br.pridalor.desktop.lib.util.BufferCircularSimples;

class SocketEnviaData implements Runnable {

    private boolean stopThread = true;
    private final int nWait = 8000;
    private final int waitL = 1;
    private BufferCircularSimples toSend = null;
    private char [] rasc;
    private SocketIntEx socket;

    SocketEnviaData(SocketIntEx si) {
    	this.socket = si;
        this.toSend = new BufferCircularSimples();
    }

	void atualizaSocket(SocketIntEx si) {
		this.socket = si;
	}
    
    boolean toSendData(char [] c) {

        // While the socket reports it is disconnected, data is refused and false is returned.
        if (socket.estaConectado() == true) {
            synchronized (this.toSend) {
                this.toSend.armazBuf(c);
                this.toSend.notify();
            }
            return true;
        }

        return false;
    }

    private boolean enviaSocket(char[] ch) {
        
        if ((ch != null) && (ch.length > 0)) {
            socket.enviaData(ch, ch.length);
            return true;
        }
        
        return false;
    }

    @Override
    public void run() {
    	int runwait = nWait;
    	this.stopThread = false;
    	while (this.stopThread == false) {
    		// Each pass starts with the long wait, which drops to waitL only when data is still
    		// left after a send.
    		runwait = nWait;
    		// With no socket the pass only waits, so atualizaSocket can supply a socket later.
    		if (socket == null)
                ;
    		else {
    			if (this.toSend.flagHaData == true) {
    				synchronized (this.toSend) {
    					this.rasc = this.toSend.retiraBufArray();
    				}
    				enviaSocket(this.rasc);
    				Thread.yield();
    				runwait = this.toSend.flagHaData == true ? waitL : nWait;
    			}
            }
	        try {
	        	synchronized (this.toSend) {
	        		// Data queued after the flag was read above waits only the short pause.
	        		this.toSend.wait(this.toSend.flagHaData == true ? waitL : runwait);
	        	}
	        } catch (InterruptedException ex) {
	        	// An interrupt ends the loop, and the stop flag is then raised so isRunThread
	        	// reports false.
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
