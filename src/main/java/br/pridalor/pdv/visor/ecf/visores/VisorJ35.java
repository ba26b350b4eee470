package br.pridalor.pdv.visor.ecf.visores;

import br.pridalor.desktop.pdv.visor.ecf.VisorDisplay;

import java.awt.Font;

import javax.swing.JTextField;

public class VisorJ35 extends VisorDisplay {

	public VisorJ35() {
		// numero de segundos no caso de ATO_FOCUS
		// numero de linhas do display
		// ultima posicao x
		super(2000, 1, 12);

		escreveDim(620, 517, 168, 18);
		escreveCorBack(0, 0, 0);
		escreveCorFore(0, 0, 64);
		escreveFonte("Lucida Sans", Font.BOLD, 12);
		escreveAlinhamento(JTextField.LEFT);
		escreveMargem(3);
		escreve("");
	}
}
