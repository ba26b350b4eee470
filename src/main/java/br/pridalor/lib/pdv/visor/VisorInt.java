/*
 * Declares a text display sized in lines and columns: setting its size, drawing it at a position,
 * clearing it, and writing text or single characters.
 */
package br.pridalor.lib.pdv.visor;

public interface VisorInt {
	
	public void defineVisor(int linhas, int colunas);
	
	public void desenhaVisor(int x, int y, int linhas, int colunas);
	/**
	 * limpa o visor
	 */
	public void limpaVisor();

	public void escreveVisor();

	public void escreveVisor(String texto);

	public void escreveVisor(int pos, char caracter);
}
