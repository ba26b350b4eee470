/*
 * Scrolling list display used as the body of a VisorSelecao, styled with bold dark blue monospaced
 * text on white, centered, with a gray border and a 3-pixel margin; getVisor exposes the scroll
 * pane and getJList the list inside it.
 */
package br.pridalor.pdv.visor.win.visores;

import br.pridalor.desktop.pdv.visor.ecf.VisorScroll;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class VisorLista extends VisorScroll {
	
	
	/**
	 * Back-reference to the owning panel, set by VisorSelecao.getVisorLista right after
	 * construction and null before that.
	 */
	private VisorSelecao visorSelecao;
	
	
	public VisorLista() {
		
		super(8000, 20, 50);
		priority = 7;
		
		
		
		getParamVisor().escreveCorBack(255,255,255);
		getParamVisor().escreveCorFore(0,0,64);		
		getParamVisor().escreveFonte("Lucida Sans Typewriter", Font.BOLD, 14);		
		getParamVisor().escreveBorda(BorderFactory.createLineBorder(Color.GRAY,1));
		getParamVisor().escreveAlinhamento(JLabel.CENTER);
		getParamVisor().escreveMargem(3);
		
	}
	
	/**
	 * Returns the list field inherited from VisorScroll, which VisorSelecao fills with items and
	 * drives for selection.
	 */
	public JList getJList() {
		
		return this.list;
	}
	
	
	public JScrollPane getVisor() {
		
		return (JScrollPane)this.getObjeto();
	}

	public void setVisorSelecao(VisorSelecao vs) {this.visorSelecao = vs;}

	public VisorSelecao getVisorSelecao() {return this.visorSelecao;}
					
}
