package br.pridalor.desktop.pdv.teclado.tecla;

/**
 * Teclas com alt, indexadas pelo keycode: Enter e navegacao, como sem modificador. 0 significa
 * nao enviar nada.
 */
public interface Alt {
	public char altPress[] = Extras.criaTeclas(false);
}
