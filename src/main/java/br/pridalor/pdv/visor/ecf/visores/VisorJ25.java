package br.pridalor.pdv.visor.ecf.visores;

import br.pridalor.desktop.pdv.visor.ecf.VisorCupom;

import java.awt.Font;

import javax.swing.border.EmptyBorder;

public class VisorJ25 extends VisorCupom {
	public VisorJ25() {
		// numero de segundos no caso de ATO_LISTAIT
		// numero de linhas do display
		// ultima posicao x
		super(2000, 20, 50);

		escreveDim(477, 6, 310, 370);
		escreveCorBack(25, 0, 103);
		escreveCorFore(255, 255, 255);
		escreveFonte("Lucida Sans Typewriter", Font.PLAIN, 12);
		escreveAlinhamento(0);
		// One margin value feeds both escreveMargem and the border's left and right insets, so
		// they stay equal.
		int margem = 3;
		escreveMargem(margem);
		escreveBorda(new EmptyBorder(0, margem, 0, margem));
		escreveVisivel(false);
		escreveOpaco(true);
	}
}
