package br.pridalor.desktop.pdv.util;

/**
 * Classe para gerar chave para controle de selecao nas janelas.
 *
 */
public class GeraChave {
	private int chave;

	public GeraChave(){
		//definido base de chave inicio de frame + 1
		chave = 0xFF;
	}

    public int pegaChaveGerada(){
        // Keys start at 0x100. On overflow the mask gives 0, and the floor resets it to 0x100.
        int chv = (chave + 1) & Integer.MAX_VALUE;
        if(chv < 0x100)
			chv = 0x100;
        chave = chv;
        return chave;
    }

	public int pegaChaveAtual(){
		return chave;
	}
}
