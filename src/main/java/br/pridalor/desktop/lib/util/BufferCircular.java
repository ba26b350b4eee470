/*
 * A fixed-capacity FIFO queue of up to 512 character arrays. armazBuf copies the caller's data
 * into the slot at posArm and retiraBufArray copies the slot at posRet back out and clears it.
 * qtData counts the stored entries, and the public flagHaData stays true while any remain. The
 * String variant also rejects strings whose length reaches coluna, which defaults to 512.
 */
package br.pridalor.desktop.lib.util;

public class BufferCircular
{
    final private int TAMBuf = 512;
    private char bCirc[][];
    private int posArm = 0,posRet = 0;
    private int qtData = 0;
    private int coluna =TAMBuf;
    public boolean flagHaData = false;

    public BufferCircular()
    {
	bCirc = new char[TAMBuf+1][];
    }
    public BufferCircular(int col)
    {
	bCirc = new char[TAMBuf+1][];
	coluna = col;
    }

    public char[] retiraBufArray()
    {
	char ch[] = null;
	// A null slot at the read position means nothing is queued, so null is returned and posRet
	// does not move.
	if (bCirc[posRet] != null)
	{
	    synchronized(bCirc[posRet])
	    {
		ch = new char[bCirc[posRet].length];
		System.arraycopy(bCirc[posRet],0,ch,0,bCirc[posRet].length);
		bCirc[posRet] = null;
		if (--qtData <= 0)
		{
		    flagHaData = false;
		}
	    }
	    // The mask wraps because 512 is a power of two, so 511 + 1 becomes 512 & 511 = 0.
	    posRet = (posRet + 1) & (TAMBuf-1);
	}
	return ch;
    }
    public String retiraBuf()
    {
	char ch[] = retiraBufArray();
	return ch != null ? new String(ch) : null;
    }
    private boolean armazBufArray(char sdata[],int tam)
    {
	// Once 512 entries are held, the data is not stored and false is returned.
	if (qtData < TAMBuf)
	{
	    synchronized(bCirc)
	    {
		bCirc[posArm] = new char[tam];
		System.arraycopy(sdata,0,bCirc[posArm],0,tam);
		qtData++;
		flagHaData = true;
	    }
	    posArm = (posArm+1) & (TAMBuf-1);
	    return true;
	}
	else
	    return false;
    }
    public boolean armazBuf(char sdata[])
    {
	return armazBufArray(sdata,sdata.length);
    }
    public boolean armazBuf(String sdata)
    {
	// With coluna 80, a 79-character string is queued and an 80-character one returns false.
	if (sdata.length() < coluna)
	{
	    return armazBuf(sdata.toCharArray());
	}
	else
	  return false;
    }
}
