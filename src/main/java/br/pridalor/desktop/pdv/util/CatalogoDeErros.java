package br.pridalor.desktop.pdv.util;

/**
 * Classe para centralizar os codigos de erros.
 */

public class CatalogoDeErros {

	public CatalogoDeErros(){
		
	}
	
	/**
	 * Always returns null for every code, so callers must handle a null message.
	 */
	public String buscaMensagemDeErro(int codigoDeErro){
		return null;
	}

}
