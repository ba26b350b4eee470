/*
 * Builds a 5-char command with code 0 and room for one key char, which setTecla fills.
 */
package br.pridalor.lib.pdv.comando.out;

public class CmdTecla {

    private char[] ch;

	public CmdTecla() {
	    ch = new char[5];
        ch[0] = 0;
        ch[1] = 2;
        ch[2] = 0;
        ch[3] = 0;
        ch[4] = 0;
	}

	public void setTecla(char tecla) {
		ch[4] = tecla;
	}

	public char[] getComando() {return ch;}

}
