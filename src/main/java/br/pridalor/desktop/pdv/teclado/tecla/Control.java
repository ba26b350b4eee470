package br.pridalor.desktop.pdv.teclado.tecla;

/**
 * Teclas com control, indexadas pelo keycode: Enter e navegacao, como sem modificador. 0 significa
 * nao enviar nada.
 */
public interface Control {
	public char controlPress[] = Extras.criaTeclas(false);
}
