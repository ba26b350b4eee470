package br.pridalor.desktop.pdv.teclado.tecla;

/**
 * Troca das teclas do teclado numerico: a linha de cima (7 8 9) e a de baixo (1 2 3) trocam de
 * lugar, como num teclado de telefone.
 */
public class Numericas {

	/**
	 * Retorna o caracter trocado, ou 0 quando a tecla nao tem troca.
	 */
	public char converteCodTecla(char tecla) {
		switch (tecla) {
		case '1': return '7';
		case '2': return '8';
		case '3': return '9';
		case '7': return '1';
		case '8': return '2';
		case '9': return '3';
		default: return 0x00;
		}
	}
}
