/*
 * Collects shared string constants: two combo codes and several tag and field names such as XML,
 * FUNCAO and RESULT, reachable by any class that implements or references the interface.
 */
package br.pridalor.lib.zmw.define;

public interface ZmwDefine
{
	public static final String ComboTIPOVENDAS  = "11";
	public static final String ComboAVISOS      = "72";
	public static final String ELEMPAI          = "XML";
	public static final String FUNCAO           = "FUNCAO";
   	public static final String POSICAO          = "POSICAO";
	public static final String SENHA            = "SENHA";
	public static final String FUNCIONARIO      = "FUNCIONARIO";
	public static final String RESULTADO        = "RESULT";
	public static final String INICIO           = "INICIO";
	public static final String PROCESSAR        = "PROCESSAR";
}
