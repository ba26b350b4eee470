package br.pridalor.desktop.pdv.teclado.tecla;

/**
 * Teclas com shift, indexadas pelo keycode: Enter e navegacao, como sem modificador. 0 significa
 * nao enviar nada.
 */
public interface Shift {
	public char shiftPress[] = Extras.criaTeclas(false);
}
