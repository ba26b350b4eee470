/*
 * Fills keys missing from the loaded preferences with values from a BufferProperties fallback, and
 * rewrites the file named at construction once any key was missing. Loading the file is left to
 * the inherited leProperties.
 */
package br.pridalor.desktop.lib.pref;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.lib.webservice.properties.BufferProperties;

public class GeraArqPreferencias extends ArquivoProperties {

	private String arquivo;
	private BufferProperties bp;
	private boolean atualiza = false;

	public GeraArqPreferencias(String nomeArq) {
		super();
		arquivo = nomeArq;
		bp = new BufferProperties();
	}

	public void geraArquivo(String[][] bprop) {
		for (int i = 0; i < bprop.length; i++) {
			this.escreveDadoProperties(bprop[i][0], bprop[i][1]);
		}
		this.escreveProperties(arquivo);
	}

	public String lePreferencia(String chave) {
		String s = this.leDadoProperties(chave);
		
		// se o s vier nulo é porque a string não existe no arquivo do caixa
		if(s == null){
			// Set even when the fallback has no value either, so the next atualizaPreferencias
			// rewrites the file anyway.
			atualiza = true;
			s = bp.getProperty(chave);
			if (s!=null)
				this.escreveDadoProperties(chave, s);
		}
		
		return s;
	}
	
	public void atualizaPreferencias(){
		if(atualiza){
			atualiza = false;
			this.escreveProperties(arquivo);
		}
	}
}
