package br.pridalor.pdv.visor.ecf.visores;

import br.pridalor.desktop.pdv.visor.ecf.VisorDisplay;

public class VisorJ31 extends VisorDisplay {

	public VisorJ31() {
		// numero de segundos no caso de ATO_FOCUS
		// numero de linhas do display
		// ultima posicao x
		super(4000, 1, 30);

		escreveDim(47, 100, 10, 18);
		escreveCorBack(255, 255, 255);
		escreveCorFore(0, 0, 64);
		escreveFonte("Lucida Sans", 0, 12);
		escreveAlinhamento(2);
		escreveMargem(3);
		escreveTexto("");
	}
}
