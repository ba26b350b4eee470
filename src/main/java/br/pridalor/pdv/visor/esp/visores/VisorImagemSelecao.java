/*
 * Image display that adds nothing to VisorImagem; its constructor configures nothing.
 */
package br.pridalor.pdv.visor.esp.visores;

import br.pridalor.desktop.pdv.visor.esp.VisorImagem;

public class VisorImagemSelecao extends VisorImagem {

    public VisorImagemSelecao(){
        
    }
	
}
