package br.pridalor.pdv.visor.ecf.visores;

import br.pridalor.desktop.pdv.visor.ecf.VisorDisplay;

import javax.swing.JTextField;

public class VisorJ15 extends VisorDisplay {
	public VisorJ15() {
		// numero de segundos no caso de ATO_LIGHT
		// numero de linhas do display
		// ultima posicao x
		super(2000, 1, 16);

		int d[] = { 9, 6, 463, 65 };
		int c[] = { 25, 0, 103, 255, 255, 255 };
		int f[] = { 32, 1 };
		alinhamento = JTextField.LEFT;
		nMargem = 4;
		System.arraycopy(d, 0, dim, 0, 4);
		System.arraycopy(c, 0, cor, 0, 6);
		System.arraycopy(f, 0, fonte, 0, 2);
	}
}
