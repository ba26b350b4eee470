/*
 * Text display that VisorSelecao places at the top of its panel, styled as bold 14-point
 * monospaced white text on a black, non-opaque background with a one-pixel gray border; getVisor
 * hands back the wrapped component as a JTextArea.
 */
package br.pridalor.pdv.visor.win.visores;

import br.pridalor.desktop.pdv.visor.win.VisorText;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

public class VisorCab extends VisorText {
	
	public VisorCab() {
		
		super(8000, 1, 80);
		
		this.priority = 7;
		
		getParamVisor().escreveMargem(3);			
		getParamVisor().escreveOpaco(false);
		getParamVisor().escreveFonte("Lucida Sans Typewriter", Font.BOLD, 14);
		getParamVisor().escreveCorFore(255,255,255);
		getParamVisor().escreveCorBack(0,0,0);
		getParamVisor().escreveBorda(BorderFactory.createLineBorder(Color.GRAY,1));		
	}

	/**
	 * The cast only holds because the VisorText base builds a JTextArea; any other component would
	 * throw ClassCastException here.
	 */
	public JTextArea getVisor() {
		
		return (JTextArea)this.getObjeto();
	}
}
