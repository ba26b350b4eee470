/*
 * Image display that starts hidden, with empty path and description, and is flagged for an update.
 */
package br.pridalor.pdv.visor.esp.visores;

import br.pridalor.desktop.pdv.visor.esp.VisorImagem;

public class VisorImg2 extends VisorImagem {

    public VisorImg2() {
        escreveDim(9, 82, 272, 315);
        escreveMargem(0);
        escrevePathDesc("", "");
        escreveVisivel(false);
        escreveOpaco(false);
        setUpdate(true);
    }
}
