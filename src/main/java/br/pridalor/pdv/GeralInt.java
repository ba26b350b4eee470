package br.pridalor.pdv;

import br.pridalor.lib.pdv.define.DefineInt;

// Interface com atributos gerais de execucao
public interface GeralInt  extends DefineInt{
 	/**
 	 * Shown in the CfgContainer title and in its text area at startup.
 	 */
 	public final String versao = "7.7.15.12";
}
