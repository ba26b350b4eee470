/*
 * Declares one conversion, from a string to an int.
 */
package br.pridalor.lib.util;

public interface Converte {

	public int toInt(String fString);

}
