package br.pridalor.pdv.visor.ecf.visores;

import br.pridalor.desktop.pdv.visor.ecf.VisorDisplay;

import java.awt.Font;

import javax.swing.JTextField;

public class VisorJ31 extends VisorDisplay {

	public VisorJ31() {
		// numero de segundos no caso de ATO_FOCUS
		// numero de linhas do display
		// ultima posicao x
		super(4000, 1, 30);

		escreveDim(47, 100, 10, 18);
		escreveCorBack(255, 255, 255);
		escreveCorFore(0, 0, 64);
		escreveFonte("Lucida Sans", Font.PLAIN, 12);
		escreveAlinhamento(JTextField.LEFT);
		escreveMargem(3);
		escreveTexto("");
	}
}
