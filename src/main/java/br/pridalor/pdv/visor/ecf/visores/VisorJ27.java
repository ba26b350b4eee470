package br.pridalor.pdv.visor.ecf.visores;

import br.pridalor.desktop.pdv.visor.ecf.VisorScroll;

import java.awt.Font;

public class VisorJ27 extends VisorScroll {
	// numero de segundos no caso de ATO_LISTAIT
	// numero de linhas do display
	// ultima posicao x

	public VisorJ27() {
		super(2000, 20, 50);

		getParamVisor().escreveDim(477, 6, 310, 370);
		getParamVisor().escreveCorBack(25, 0, 103);
		getParamVisor().escreveCorFore(255, 255, 255);
		getParamVisor().escreveFonte("Lucida Sans Typewriter", Font.PLAIN, 12);
		getParamVisor().escreveAlinhamento(0);
		getParamVisor().escreveMargem(3);
		priority = 7;
	}
}
