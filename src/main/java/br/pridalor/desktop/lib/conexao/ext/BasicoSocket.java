/*
 * Pairs a sending worker and a receiving worker around one socket, so callers can queue outgoing
 * chars and poll for received packets without blocking. The constructor builds both workers.
 * startRunThread starts each on its own maximum-priority thread, and atualizaSocket repoints both
 * together. Stopping only raises the workers' stop flags, and each loop sees its flag on its next
 * pass.
 */
package br.pridalor.desktop.lib.conexao.ext;

import br.pridalor.desktop.lib.conexao.SocketIntEx;
import br.pridalor.lib.pdv.define.DefineInt;

public class BasicoSocket implements DefineInt {

	private SocketIntEx socket;
	private SocketEnviaData socketEnvia = null;
	private SocketRecebeData socketRecebe = null;
	private Thread threadRx = null;
	private Thread threadTx = null;
	
	public BasicoSocket(SocketIntEx si) {

		socket = si;
		socketEnvia = new SocketEnviaData(socket);
		socketRecebe = new SocketRecebeData(socket);
	}
	
	public void atualizaSocket(SocketIntEx si) {
		
		socket = si;
		socketEnvia.atualizaSocket(socket);
		socketRecebe.atualizaSocket(socket);
	}

	public boolean isRunThread() {
		// True only while both worker loops are live, so one stopped worker makes the pair report
		// stopped.
		return socketRecebe.isRunThread() && socketEnvia.isRunThread();
	}
	
	public void startRunThread() {
		
		// Thread objects are created lazily and kept until stopRunThread clears them.
		if (threadRx == null) {
			threadRx = new Thread(socketRecebe, SocketRecebeData.class.getName());
			threadRx.setPriority(Thread.MAX_PRIORITY);
		}
		
		if (threadTx == null) {
			threadTx = new Thread(socketEnvia, SocketEnviaData.class.getName());
			threadTx.setPriority(Thread.MAX_PRIORITY);
		}

		// A worker that is already running is not started again, because a Thread cannot be
		// started twice.
		if (!socketRecebe.isRunThread())
			threadRx.start();
		
		if (!socketEnvia.isRunThread())
			threadTx.start();
	}
	
	public void stopRunThread() {
		
		socketRecebe.stopRunThread();
		socketEnvia.stopRunThread();
		
		// Dropping the references lets the next startRunThread build fresh threads, since a
		// finished Thread cannot be restarted.
		threadRx = null;
		threadTx = null;
	}
	
	public boolean temDataRecep() {
		return socketRecebe.hadata;
	}
	
	public char[] pegaDataChbuf() {
		return socketRecebe.pegaDataChbuf();
	}
	
	public boolean enviaDataChbuf(char[] c) {
		return socketEnvia.toSendData(c);
	}
	
	public boolean enviaDataChbuf(char c) {
		return enviaDataChbuf(new char[] {c});
	}
}
