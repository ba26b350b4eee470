package br.pridalor.desktop.pdv.teclado.tecla;

import java.awt.event.KeyEvent;

/**
 * Teclas sem modificador que nao geram caracter digitado (keyTyped), indexadas pelo keycode. Setas
 * e teclas de navegacao levam o codigo de varredura com o bit alto ligado (0xC8 seta acima, 0xD0
 * seta abaixo, ...), as teclas de funcao F1 a F12 tambem. Enter vai por aqui, pois keyTyped o
 * descarta. 0 significa nao enviar nada; teclas imprimiveis ficam 0 para nao seguirem duas vezes.
 */
public interface Extras {
	public char extrasPress[] = criaTeclas(true);

	/**
	 * Tabela de navegacao e Enter; com funcoes, tambem F1 a F12.
	 */
	static char[] criaTeclas(boolean funcoes) {
		char tabela[] = new char[256];
		tabela[KeyEvent.VK_ENTER] = 13;
		tabela[KeyEvent.VK_UP] = 0xC8;
		tabela[KeyEvent.VK_PAGE_UP] = 0xC9;
		tabela[KeyEvent.VK_HOME] = 0xC7;
		tabela[KeyEvent.VK_DOWN] = 0xD0;
		tabela[KeyEvent.VK_PAGE_DOWN] = 0xD1;
		tabela[KeyEvent.VK_END] = 0xCF;
		tabela[KeyEvent.VK_LEFT] = 0xCB;
		tabela[KeyEvent.VK_RIGHT] = 0xCD;
		tabela[KeyEvent.VK_INSERT] = 0xD2;
		if (funcoes) {
			// F1 a F10 sao os codigos 0x3B a 0x44 e F11, F12 os codigos 0x57, 0x58, com o bit alto.
			for (int i = 0; i < 10; i++)
				tabela[KeyEvent.VK_F1 + i] = (char) (0xBB + i);
			tabela[KeyEvent.VK_F11] = 0xD7;
			tabela[KeyEvent.VK_F12] = 0xD8;
		}
		return tabela;
	}
}
