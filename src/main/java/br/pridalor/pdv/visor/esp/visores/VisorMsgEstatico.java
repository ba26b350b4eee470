package br.pridalor.pdv.visor.esp.visores;

import br.pridalor.desktop.pdv.visor.esp.VisorSimples;

import java.awt.Font;

import javax.swing.JLabel;

public class VisorMsgEstatico extends VisorSimples {

	public VisorMsgEstatico() {
		escreveDim(200, 555, 100, 18);			
		escreveCorBack(255, 255, 25);   										// Cor do Fundo
		escreveCorFore(0, 0, 64);												// Cor da Letra
		escreveFonte("Lucida Sans", Font.PLAIN, 12);						// Fonte do Visor
		escreveAlinhamento(JLabel.LEFT);										// Alinhamento visor
		escreveMargem(0);														// Margem
		escreveTexto("");			// Texto inicial do visor
		escreveVisivel(false);													// Definindo se o visor será visivel
		escreveOpaco(false);													// Definindo se o visor será opaco
		setUpdate(true);
	}

	/**
	 * def 0 writes the given text and ignores null; any other def rewrites the current text
	 * unchanged.
	 */
	@Override
	public void setaDefine(int def, String data) {
		switch (def) {
		case 0:
			if (data != null) {
				escreve(data);
			}
			break;
		default:
			escreve(getTexto());
			break;
		}                
	}
}
