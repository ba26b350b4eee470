package br.pridalor.pdv.visor.esp.visores;

import br.pridalor.desktop.pdv.visor.esp.VisorSimples;

import java.awt.Font;

import javax.swing.JLabel;

public class VisorHostIp extends VisorSimples {

	public VisorHostIp() {
		escreveDim(430, 556, 300, 16);			
		escreveCorBack(204, 204, 204);   										// Cor do Fundo
		escreveCorFore(0, 0, 0);												// Cor da Letra
		escreveFonte("Lucida Sans Typewriter", Font.PLAIN, 11);	// Fonte do Visor
		escreveAlinhamento(JLabel.RIGHT);										// Alinhamento visor
		escreveMargem(0);														// Margem
		// Right alignment keeps the trailing '#' against the right edge of the strip.
		escrevePathDesc("                                         #", "");     										// Path do icone do visor
		escreveVisivel(true);													// Definindo se o visor será visivel
		escreveOpaco(false);													// Definindo se o visor será opaco
	}
}
