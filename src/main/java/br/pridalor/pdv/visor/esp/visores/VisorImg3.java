package br.pridalor.pdv.visor.esp.visores;

import br.pridalor.desktop.pdv.visor.esp.VisorImagem;

public class VisorImg3 extends VisorImagem {

    public VisorImg3() {
        escreveDim(0, 0, 800, 600);			
        escreveMargem(0);														// Margem
        escrevePathDesc("", "");	 											// Path do icone do visor
            escreveVisivel(true);													// Definindo se o visor será visivel
            escreveOpaco(false);													// Definindo se o visor será opaco
    }
}
