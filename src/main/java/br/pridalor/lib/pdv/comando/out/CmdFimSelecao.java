/*
 * Builds the 8-char 'G' command, with the key and the option each sent low byte first (chave 300
 * gives 44, 1).
 */
package br.pridalor.lib.pdv.comando.out;

public class CmdFimSelecao {

	private char[] chops = {0, 5, 0, 'G', 0, 0, 0, 0};

    public CmdFimSelecao() {}

	public void setOpcaoSelecionada(int chave, int ops) {
		chops[4] = (char)(chave & 0xFF);
		chops[5] = (char)((chave >> 8) & 0xFF);
		chops[6] = (char)(ops & 0xFF);
		chops[7] = (char)((ops >> 8) & 0xFF);
	}

	public char[] getComando() {return chops;}

}
