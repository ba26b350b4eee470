/*
 * A 512-slot ring of single characters. Whole arrays are stored all or nothing, and retiraBufArray
 * drains every stored character in one call. qtData and flagHaData track the fill level the same
 * way as in the array-of-arrays buffer.
 */
package br.pridalor.desktop.lib.util;

public class BufferCircularSimples
{
    final private int TAMBuf = 512;
    private char bCirc[];
    private int posArm = 0,posRet = 0;
    private int qtData = 0;
    private int tambuf = TAMBuf;
    public boolean flagHaData = false;

    public BufferCircularSimples()
    {
	bCirc = new char[TAMBuf+1];
    }

    public char[] retiraBufArray()
    {
	char ch[] = null;
	int i,tam;
	// 512 scratch slots are enough because qtData never exceeds 512.
	char rasc[] = new char[tambuf];
	// Loops until flagHaData turns false, so the returned array holds everything queued, in
	// insertion order.
	for (i = tam = 0;flagHaData; i++)
	{
	    synchronized(bCirc)
	    {
		rasc[i] = bCirc[posRet];
		tam++;
		if (--qtData <= 0)
		{
		    flagHaData = false;
		}
	    }
	    posRet = (posRet + 1) & (TAMBuf-1);
	}
	// An empty buffer returns null rather than a zero-length array.
	if (tam > 0)
	{
	  ch = new char[tam];
	  System.arraycopy(rasc,0,ch,0,tam);
	}
	return ch;
    }

    private boolean armazBuf(char cdata)
    {
	if (qtData < TAMBuf)
	{
	    synchronized(bCirc)
	    {
		bCirc[posArm] = cdata;
		qtData++;
		flagHaData = true;
	    }
	    posArm = (posArm+1) & (TAMBuf-1);
	    return true;
	}
	else
	    return false;
    }
    private boolean armazBufArray(char sdata[],int tam)
    {
	// The test is strict, so with 500 characters stored, 11 more fit and 12 are rejected without
	// storing any.
	if ((qtData+tam) < TAMBuf)
	{
	    for (int i = 0;i < tam;i++)
	      armazBuf(sdata[i]);
	    return true;
	}
	else
	  return false;
    }
    public boolean armazBuf(char sdata[])
    {
	return armazBufArray(sdata,sdata.length);
    }
}
