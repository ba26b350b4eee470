/*
 * Scales dimensions laid out for an 800x600 screen to the real screen size, using integer
 * percentage factors. setaModo must run first; until then both factors are 100, so sizes pass
 * through unchanged.
 */
package br.pridalor.desktop.lib.util;

import java.awt.Dimension;
import java.awt.Toolkit;

public class ModoDisplay
{
    private final int REDUCAO1 = 93;
    private final int REDUCAO2 = 95;
    private final int PorCem = 100;
    private int reducao       = REDUCAO1;
    public boolean deveAmpliar = false;
    private int dwidth         = 800;
    private int dheight        = 600;
    private int fatorW         = 100;
    private int fatorH         = 100;
    private Dimension dim      = null;

    public void setaModo(int modo)
    {
	// Mode 0 resets to unscaled. Modes 1, 2 and 4 read the screen size, and any other value
	// changes nothing.
	switch (modo)
	{
	    case 0:
		this.dwidth   = 800;
		this.deveAmpliar = false;
		this.fatorW      = 100;
		this.fatorH      = 100;
		this.dim         = null;
		break;
	    case 1:
	    case 2:
	    case 4:
		this.dim     = Toolkit.getDefaultToolkit().getScreenSize();
		this.dwidth  = this.dim.width;
		this.dheight = this.dim.height;
		this.deveAmpliar = this.dwidth > 800;
		// For screens 800 pixels wide or narrower, the factors keep the values from any earlier
		// call.
		if (this.deveAmpliar)
		{
		    // At 1280x1024 in mode 2, reducao is 95, fatorH = 100*1024/600 = 170, and fatorW =
		    // 100*1280/800*95/100 = 152. Mode 1 gives fatorW 160, and mode 4 fixes fatorH at 200.
		    this.reducao = this.dwidth > 1024 ? REDUCAO2 : REDUCAO1;
		    if (modo != 4)
			this.fatorH  = (PorCem * this.dheight / 600);
		    else
			this.fatorH  = 2 * PorCem;
		    if (modo == 1)
			this.fatorW  = (PorCem * this.dwidth / 800);
		    else
		       this.fatorW = (PorCem * this.dwidth / 800 * this.reducao / PorCem);
		}
		break;
	}
    }

    public Dimension getDisplayDimensao()
    {
	return this.dim;
    }

    public int redimensionaW(int dado)
    {
	// With fatorW 152, 200 becomes 304. Integer division truncates.
	return dado * this.fatorW / PorCem;
    }

    public int redimensionaH(int dado)
    {
	return dado * this.fatorH / PorCem;
    }

    public int pegaFatorPorCentoW()
    {
	// Returns the distance from 100 without its sign, so 152 and 48 both give 52.
	return this.fatorW > PorCem ? this.fatorW - PorCem : PorCem - this.fatorW;
    }

    public int pegaFatorPorCentoH()
    {
	return this.fatorH > PorCem ? this.fatorH - PorCem : PorCem - this.fatorH;
    }

}
