package br.pridalor.pdv.visor.esp.visores;

import br.pridalor.desktop.pdv.visor.esp.VisorRotativo;

import java.awt.Font;

import javax.swing.JLabel;

public class VisorMsgRotativo extends VisorRotativo {

	public VisorMsgRotativo() {
		super(40, 1);
		escreveDim(9, 477, 778, 36);			
		escreveCorBack(0, 0, 0);   									// Cor do Fundo
		escreveCorFore(0, 204, 0);									// Cor da Letra
		escreveFonte("Lucida Sans Typewriter", Font.PLAIN, 22);	// Fonte do Visor
		escreveAlinhamento(JLabel.RIGHT);								// Alinhamento visor
		escreveMargem(0);											// Margem
		escrevePathDesc(" Z A N T H U S   A U T O M A Ç Ã O   C O M E R C I A L ", "");     						// Path do icone do visor
		escreveVisivel(true);										// Definindo se o visor será visivel
		escreveOpaco(true);											// Definindo se o visor será opaco
	}
	
}
