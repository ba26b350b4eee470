/*
 * Builds the 8-char 'N' command, with the key and the current position each sent low byte first
 * (posa 256 gives 0, 1).
 */
package br.pridalor.lib.pdv.comando.out;

public class CmdSelecAtual {

	private char[] chsa;


	public CmdSelecAtual () {
			 chsa = new char[] {0, 5, 0, 'N', 0, 0, 0, 0};
	}

	public void setSelecAtual(int chave, int posa) {
		chsa[4] = (char)(chave & 0xFF);
		chsa[5] = (char)((chave >> 8) & 0xFF);
		chsa[6] = (char)(posa & 0xFF);
		chsa[7] = (char)((posa >> 8) & 0xFF);
	}

	public char[] getComando() {return chsa;}

}
