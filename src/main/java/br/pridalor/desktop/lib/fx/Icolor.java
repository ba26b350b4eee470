/*
 * Shared AWT colours given as RGB constants: two dark blues and one dark grey.
 */
package br.pridalor.desktop.lib.fx;

import java.awt.Color;

public interface Icolor {
	
	public static final Color azul64 = new Color(0,0,64);
	public static final Color azul128 = new Color(0,0,128);
	public static final Color cinza50 = new Color(50,50,50);

	
}
