/*
 * Builds the 6-char menu command, sub-command 3, with the menu code sent low byte first (513 gives
 * 1, 2).
 */
package br.pridalor.lib.pdv.comando.out;

public class CmdMenu {

    private char[] menu;

	public CmdMenu(int codigoMenu) {
	    menu = new char[6];
        menu[0] = 0;
        menu[1] = 3; //tamanho
        menu[2] = 0; //tamanho2
        menu[3] = 3; //subcomando
		menu[4] = (char)(codigoMenu % 256);
		menu[5] = (char)(codigoMenu / 256);
	}

    public CmdMenu() {
        this(0);
    }

    public char[] getComandoMenu() {return menu;}
}
