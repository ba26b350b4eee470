package br.pridalor.pdv.visor.ecf.visores;

import br.pridalor.desktop.pdv.visor.ecf.VisorDisplay;

import javax.swing.JTextField;

public class VisorJ7 extends VisorDisplay {
	public VisorJ7() {
		// numero de segundos no caso de ATO_LIGHT
		// numero de linhas del display
		// ultima posicao x
		super(2000, 1, 16);

		int d[] = { 47, 537, 168, 18 };
		int c[] = { 255, 255, 255, 25, 0, 200 };
		int f[] = { 15, 1 };
		alinhamento = JTextField.LEFT;
		nMargem = 3;
		System.arraycopy(d, 0, dim, 0, 4);
		System.arraycopy(c, 0, cor, 0, 6);
		System.arraycopy(f, 0, fonte, 0, 2);
	}
}
