package br.pridalor.pdv.controle.arquivo;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.lib.pdv.define.PdvPropertiesInt;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Esta classe tem a responsabilidade chamada Interface para tratar um arquivo
 * de Propriedades(.properties).
 * 
 * - Permite gerar, inserir, ler, escrever, alterar dados em arquivo.properties
 * 
 * - Carrega e salva o arquivo properties.
 * 
 * - Pode trabalhar no .properties e num Buffer do Programa(esse ultimo agiliza
 * operacoes em pequenas aplicacoes e permite uma manipulacao na app sem
 * necessariamente mexer no arquivo properties)
 */
public class PdvProperties extends ArquivoProperties implements
		PdvPropertiesInt {
	private String arquivo;
	private String bpro[][];
	/**
	 * These indexes must match the row order of bpro in the constructor.
	 */
	private final int phost = 0;
	private final int ppdv = 1;
	private final int pbase = 2;
	private final int pbasex = 3;

	// 0 = Host ; 1 = PDV ; 2 = Base ; 3 = Base XML
	public PdvProperties() {
		arquivo = "pdv.properties";
		bpro = new String[][] { { "pdv.ip", "127.0.0.1" },
				{ "pdv.numero", "199" }, { "pdv.portaBase", "19000" },
				{ "xml.portaBase", "19300" }, { "midia.ativa", "0" },
				{ "modo.display", "0" }, { "modo.permitegifanimado", "0" },
				{ "refresh.minuto", "1" }, { "saida.ativa", "0" } };
		// bpro must be assigned before this call, since pegaLocalHost falls back to the default
		// already in bpro[phost][1] when the host cannot be resolved.
		bpro[phost][1] = pegaLocalHost();
	}

	private String pegaLocalHost() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException uhe) {
			return bpro[phost][1];
		}
	}

	private boolean atualizaDadoProperties() {
		for (int i = 0; i < bpro.length; i++)
			if (!escreveDadoProperties(bpro[i][0], bpro[i][1]))
				return false;
		return true;
	}

	/**
	 * Keys absent from the file keep their current values, the defaults unless changed in the
	 * buffer.
	 */
	public boolean lePdvProp() {
		if (leProperties(arquivo)) {
			for (int i = 0; i < bpro.length; i++) {
				String dado = leDadoProperties(bpro[i][0]);
				if (dado != null)
					bpro[i][1] = dado;
			}
			return true;
		}
		return false;
	}

	public String pegaHost() {
		return bpro[phost][1];
	}

	public int pegaPortaBase() {
		return Integer.parseInt(bpro[pbase][1]);
	}

	public int pegaPdv() {
		return Integer.parseInt(bpro[ppdv][1]);
	}

	public int pegaXmlPortaBase() {
		return Integer.parseInt(bpro[pbasex][1]);
	}

	public boolean escrevePdvProp() {
		if (atualizaDadoProperties())
			return escreveProperties(arquivo);
		else
			return false;
	}

	/**
	 * A null argument leaves that key unchanged, as escreveBufferProperties ignores null; the
	 * whole buffer is then written.
	 */
	public boolean escrevePdvProp(String host, String porta, String pdv,
			String xporta) {
		escreveBufferProperties("pdv.ip", host);
		escreveBufferProperties("pdv.portaBase", porta);
		escreveBufferProperties("pdv.numero", pdv);
		escreveBufferProperties("xml.portaBase", xporta);
		return escrevePdvProp();
	}

	public String leBufferProperties(String ch) {
		for (int i = 0; i < bpro.length; i++)
			if (ch.equals(bpro[i][0]))
				return bpro[i][1];
		return null;
	}

	/**
	 * Only keys already listed in bpro can be set; an unknown key or a null dado returns false.
	 */
	public boolean escreveBufferProperties(String ch, String dado) {
		if (dado != null)
			for (int i = 0; i < bpro.length; i++)
				if (ch.equals(bpro[i][0])) {
					bpro[i][1] = dado;
					return true;
				}
		return false;
	}
}
