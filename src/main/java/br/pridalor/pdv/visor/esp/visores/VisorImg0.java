/*
 * Configures a VisorImagem at construction with fixed dimensions, zero margin, right alignment,
 * image changes disabled, empty path and description, visible and non-opaque.
 */
package br.pridalor.pdv.visor.esp.visores;

import br.pridalor.desktop.pdv.visor.esp.VisorImagem;

import javax.swing.JLabel;

public class VisorImg0 extends VisorImagem{
	protected int nwait=1000;
	
	public  VisorImg0() {
		escreveDim(770,555, 18, 18);
	    escreveMargem(0);
	    escreveAlinhamento(JLabel.RIGHT);
	    podeAlterarImg = false;
	    escrevePathDesc("", "");
	    escreveVisivel(true);
	    escreveOpaco(false);
    
	}
 
}
