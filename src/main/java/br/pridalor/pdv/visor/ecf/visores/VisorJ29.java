package br.pridalor.pdv.visor.ecf.visores;

import br.pridalor.desktop.pdv.visor.ecf.VisorDisplay;

import java.awt.Font;

import javax.swing.JTextField;

// linha de status
public class VisorJ29 extends VisorDisplay {
	// numero de segundos no caso de ATO_FOCUS
	// numero de linhas do display
	// ultima posicao x
	public VisorJ29() {
		super(4000, 1, 30);

		escreveDim(222, 517, 219, 18);
		escreveCorBack(255, 255, 255);
		escreveCorFore(0, 0, 64);
		escreveFonte("Lucida Sans", Font.BOLD, 12);
		escreveAlinhamento(JTextField.LEFT);
		escreveMargem(3);
	}
}
