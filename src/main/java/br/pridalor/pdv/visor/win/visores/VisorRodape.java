/*
 * Text display that VisorSelecao places at the bottom of its panel, with the list ending above it;
 * styled like the header, with bold white monospaced text on a black, non-opaque background and a
 * gray border.
 */
package br.pridalor.pdv.visor.win.visores;

import br.pridalor.desktop.pdv.visor.win.VisorText;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

public class VisorRodape extends VisorText {
	
	public VisorRodape() {
		
		super(8000, 1, 80);
		
		this.priority = 7;
		
		getParamVisor().escreveMargem(3);			
		getParamVisor().escreveOpaco(false);
		getParamVisor().escreveFonte("Lucida Sans Typewriter", Font.BOLD, 14);
		getParamVisor().escreveCorFore(255,255,255);
		getParamVisor().escreveCorBack(0,0,0);
		getParamVisor().escreveBorda(BorderFactory.createLineBorder(Color.GRAY,1));			
	}

	public JTextArea getVisor() {
		
		return (JTextArea)this.getObjeto();
	}
}
