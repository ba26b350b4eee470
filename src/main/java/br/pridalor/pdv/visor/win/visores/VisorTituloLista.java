/*
 * Text display that VisorSelecao places between the header and the list, styled like the list
 * itself: bold dark blue monospaced text on white, centered, with a gray border and a 3-pixel
 * margin; getVisor returns it as a JTextArea.
 */
package br.pridalor.pdv.visor.win.visores;

import br.pridalor.desktop.pdv.visor.win.VisorText;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class VisorTituloLista extends VisorText {
	
	public VisorTituloLista() {
		
		super(8000, 1, 80);    
		this.priority = 7;
		
		getParamVisor().escreveCorBack(255,255,255);
		getParamVisor().escreveCorFore(0,0,64);		
		getParamVisor().escreveFonte("Lucida Sans Typewriter", Font.BOLD, 14);			
		getParamVisor().escreveBorda(BorderFactory.createLineBorder(Color.GRAY,1));
		getParamVisor().escreveAlinhamento(JLabel.CENTER);
		getParamVisor().escreveMargem(3);		
	}

	public JTextArea getVisor() {
		
		return (JTextArea)this.getObjeto();
	}
}
