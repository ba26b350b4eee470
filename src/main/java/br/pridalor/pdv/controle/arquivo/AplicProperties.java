package br.pridalor.pdv.controle.arquivo;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.lib.pdv.define.AplicPropertiesInt;

/**
 * Esta classe tem a responsabilidade chamada Interface para tratar um arquivo
 * de Propriedades(.properties).
 * 
 * - Permite gerar, inserir, ler, escrever, alterar dados em arquivo.properties
 * 
 * - Carrega e salva o arquivo properties, caso nao exista cria com os campos
 * definidos ilustrativamente.
 * 
 * - Pode trabalhar no .properties e num Buffer do Programa(esse ultimo agiliza
 * operacoes em pequenas aplicacoes e permite uma manipulacao na app sem
 * necessariamente mexer no arquivo properties)
 */
public class AplicProperties extends ArquivoProperties implements
		AplicPropertiesInt {
	private String arquivo;
	private String[][] aplicBuf;
	private int nAplicat;

	public AplicProperties() {
		arquivo = "aplic.properties";
		aplicBuf = null;
		nAplicat = 0;
		montaAplicBuffer();
	}

	public AplicProperties(int nAplic) {
		arquivo = "aplic.properties";
		aplicBuf = null;
		nAplicat = nAplic;
		montaAplicBuffer();
	}

	/**
	 * If the file cannot be read, a one-entry default buffer is built and written, so the next
	 * start finds the file.
	 */
	private void montaAplicBuffer() {
		if (!leProperties()) {
			aplicBuf = new String[1][2];
			aplicBuf[0][0] = "AplicCh0";
			aplicBuf[0][1] = "/usr/bin/firefox";
			escreveProperties();
		}
	}

	/**
	 * Stops at the first entry that fails to write, and escreveProperties then skips saving the
	 * file.
	 */
	private boolean atualizaDadoProperties() {
		for (int i = 0; i < aplicBuf.length; i++)
			if (!escreveDadoProperties(aplicBuf[i][0], aplicBuf[i][1]))
				return false;
		return true;
	}

	public boolean leProperties() {
		if (leProperties(arquivo)) {
			// Size is the larger of nAplicat and getNumChave(), keyed AplicCh0 upward; e.g.
			// nAplicat 3 with 1 key read gives AplicCh0 to AplicCh2, missing values stored as "".
			aplicBuf = new String[((nAplicat > getNumChave()) ? nAplicat
					: getNumChave())][2];
			for (int i = 0; i < aplicBuf.length; i++) {
				aplicBuf[i][0] = "AplicCh" + i;
				String dado = leDadoProperties(aplicBuf[i][0]);
				aplicBuf[i][1] = (dado != null) ? dado : "";
			}
			return true;
		}
		return false;
	}

	public boolean escreveProperties() {
		if (atualizaDadoProperties())
			return escreveProperties(arquivo);
		else
			return false;
	}

	public String leBufferProperties(String ch) {
		for (int i = 0; i < aplicBuf.length; i++)
			if (ch.equals(aplicBuf[i][0]))
				return aplicBuf[i][1];
		return null;
	}

	/**
	 * Only updates a key already in the buffer; a null dado or an unknown key returns false and
	 * changes nothing.
	 */
	public boolean escreveBufferProperties(String ch, String dado) {
		if (dado != null)
			for (int i = 0; i < aplicBuf.length; i++) {
				if (ch.equals(aplicBuf[i][0])) {
					aplicBuf[i][1] = dado;
					return true;
				}
			}
		return false;
	}

	public String[][] pegaBufferProperties() {
		return aplicBuf;
	}
}
