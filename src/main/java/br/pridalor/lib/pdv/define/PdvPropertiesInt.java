/*
 * Extends the generic properties contract with the key names used in the terminal's properties
 * file and with typed getters for host, base ports and terminal number, plus buffer access by key.
 */
package br.pridalor.lib.pdv.define;

import br.pridalor.lib.io.PropertiesInt;

public interface PdvPropertiesInt extends PropertiesInt {
	//Chaves do arquivo de propertie
	public static final String chavePdv                  = "pdv.numero";
	public static final String chaveIP                   = "";
	public static final String chavePortaBase            = "pdv.portaBase";
	/**
	 * Two base ports are kept apart: one for the terminal and one for the XML link.
	 */
	public static final String chavexPortaBase           = "xml.portaBase";
	public static final String chaveMidiaAtiva           = "midia.ativa";
	public static final String chaveModoDisplay          = "modo.display";
	public static final String chaveModoPermiteGifAnimado  = "modo.permitegifanimado";
	public static final String chaveTimeRefresh          = "refresh.minuto";
	public static final String chaveSaidaAtiva          = "saida.ativa";

	public String pegaHost();

	public int pegaPortaBase();

	public int pegaPdv();

	public int pegaXmlPortaBase();

	public boolean lePdvProp();

	public boolean escrevePdvProp();

	/**
	 * Takes every value as a String, even the ones whose getters return int.
	 */
	public boolean escrevePdvProp(String ip,String portaBase,String pdv,String xmlPortaBase);

	public String leBufferProperties(String chave);

	public boolean escreveBufferProperties(String chave,String buffer);
}
