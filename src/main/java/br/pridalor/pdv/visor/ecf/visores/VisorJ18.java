package br.pridalor.pdv.visor.ecf.visores;

import br.pridalor.desktop.pdv.visor.ecf.VisorTitulo;

import javax.swing.JTextField;

public class VisorJ18 extends VisorTitulo {
	public VisorJ18() {
		// numero de segundos no caso de ATO_TITULO
		// numero de linhas do display
		// ultima posicao x
		super(4000, 1, 12);

		int d[] = { 287, 298, 175, 13 };
		int c[] = { 204, 204, 204, 0, 0, 0 };
		int f[] = { 14, 1 };
		alinhamento = JTextField.LEFT;
		nMargem = 0;
		String s[] = { "Lucida Sans", "PREÇO TOTAL", " " };
		System.arraycopy(d, 0, dim, 0, 4);
		System.arraycopy(c, 0, cor, 0, 6);
		System.arraycopy(f, 0, fonte, 0, 2);
		System.arraycopy(s, 0, stab, 0, 2);
	}
}
