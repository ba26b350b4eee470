package br.pridalor.pdv.visor.ecf.visores;

import br.pridalor.desktop.pdv.visor.ecf.VisorDisplay;

import javax.swing.JTextField;

// mensagem operador
public class VisorJ3 extends VisorDisplay {
	public VisorJ3() {
		// numero de segundos no caso de ATO_FOCUS
		// numero de linhas do display
		// ultima posicao x
		super(5000, 1, 16);

		int d[] = { 9, 410, 463, 60 };
		int c[] = { 25, 0, 103, 255, 255, 255 };
		int f[] = { 36, 1 };
		alinhamento = JTextField.RIGHT;
		nMargem = 4;
		priority = 10;
		System.arraycopy(d, 0, dim, 0, 4);
		System.arraycopy(c, 0, cor, 0, 6);
		System.arraycopy(f, 0, fonte, 0, 2);

	}
}
