/*
 * Queues up to 32 strings first in, first out in a fixed ring of reused StringBuffers: armazBuf
 * copies into the slot at posArm, retiraBuf reads the slot at posRet, and qData and flagHaData
 * track how many wait.
 */
package br.pridalor.lib.util;

public class BufferCircular {
	public boolean flagHaData = false;
	public final int TAMBuf = 32;
	private StringBuffer bCirc[];
	private int posArm=0,posRet=0,qData=0;

	public BufferCircular(int col) {
		bCirc=new StringBuffer[TAMBuf+1];
		for (int i=0;i<TAMBuf;i++) {
			bCirc[i]=new StringBuffer(col);
			bCirc[i].setLength(col);
		}
		for (int i=0;i<TAMBuf;i++) {
			bCirc[i].append(" ");
		}
	}
	public boolean verifBuf() {
		if (qData>0) return true;
		return false;
	}
	public String retiraBuf() {
		String s;
		synchronized (bCirc) {
			s=bCirc[posRet].toString();
			qData--;
			if (qData<=0) flagHaData=false;
		}
		// The mask wraps the index because TAMBuf is a power of two: 31 + 1 = 32, and 32 & 31 = 0.
		posRet=(posRet+1)&(TAMBuf-1);
		return s;
	}

	public boolean armazBuf(String sdata) {
		if (qData>=TAMBuf) return false;
		synchronized (bCirc) {
			bCirc[posArm].setLength(0);
			bCirc[posArm].append(sdata);
			qData++;
			flagHaData=true;
		}
		posArm=(posArm+1)&(TAMBuf-1);
		return true;
	}
}
