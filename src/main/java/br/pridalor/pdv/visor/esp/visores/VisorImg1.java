/*
 * Button-style display set up with fixed dimensions, a GIF image path, centered alignment, visible
 * and not opaque.
 */
package br.pridalor.pdv.visor.esp.visores;

import br.pridalor.desktop.pdv.visor.esp.VisorButton;

import javax.swing.JLabel;

public class VisorImg1 extends VisorButton {

    public VisorImg1() {
        this.escreveDim(5, 517, 40, 40);
        this.escreveMargem(0);
        this.escrevePathDesc("img/pridalor.gif", "");
        this.escreveVisivel(true);
        this.escreveOpaco(false);
        escreveAlinhamento(JLabel.CENTER);
   	// Marks this display's image as not changeable.
   	podeAlterarImg = false;
    }
}
