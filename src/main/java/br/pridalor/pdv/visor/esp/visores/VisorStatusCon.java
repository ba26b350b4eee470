package br.pridalor.pdv.visor.esp.visores;

import br.pridalor.desktop.pdv.visor.esp.VisorSimples;

import java.awt.Font;

import javax.swing.JLabel;

public class VisorStatusCon extends VisorSimples {
 
    public VisorStatusCon() {
	escreveDim(9, 556, 101, 16);
	escreveCorBack(204, 204, 204);   		// Cor do Fundo
	escreveCorFore(0, 0, 0);			// Cor da Letra
	escreveFonte("Lucida Sans", Font.PLAIN, 11);
	escreveAlinhamento(JLabel.LEFT);		// Alinhamento visor
	escreveMargem(0);
	escrevePathDesc("Nunca Conectado!  ", "");
	escreveVisivel(true);				// Definindo se o visor será visivel
	escreveOpaco(false);				// Definindo se o visor será opaco
    }
}
