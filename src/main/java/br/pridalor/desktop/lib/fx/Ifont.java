/*
 * Shared AWT font constants in two families, a proportional sans face and a monospaced typewriter
 * face, each at fixed plain and bold point sizes.
 */
package br.pridalor.desktop.lib.fx;

import java.awt.Font;

public interface Ifont {
	
	/**
	 * AWT substitutes a default family when this name is not installed on the machine.
	 */
	public static final String NomeFontePadraoSans = "Lucida Sans";
	/**
	 * In the names, P or B means plain or bold and the number is the point size, so P10 is plain
	 * 10 pt.
	 */
	public static final Font FontePadraoSansP10 = new Font(NomeFontePadraoSans, Font.PLAIN, 10);
	public static final Font FontePadraoSansP12 = new Font(NomeFontePadraoSans, Font.PLAIN, 12);
	public static final Font FontePadraoSansP18 = new Font(NomeFontePadraoSans, Font.PLAIN, 18);
	public static final Font FontePadraoSansB10 = new Font(NomeFontePadraoSans, Font.BOLD, 10);
	public static final Font FontePadraoSansB14 = new Font(NomeFontePadraoSans, Font.BOLD, 14);

	/**
	 * Every char in the Mono fonts has the same width, so columns of text line up.
	 */
	public static final String NomeFontePadraoMono = "Lucida Sans Typewriter";
	public static final Font FontePadraoMonoP10 = new Font(NomeFontePadraoMono, Font.PLAIN, 10);
	public static final Font FontePadraoMonoP11 = new Font(NomeFontePadraoMono, Font.PLAIN, 11);
	public static final Font FontePadraoMonoP12 = new Font(NomeFontePadraoMono, Font.PLAIN, 12);
	public static final Font FontePadraoMonoB10 = new Font(NomeFontePadraoMono, Font.BOLD, 10);
	public static final Font FontePadraoMonoB12 = new Font(NomeFontePadraoMono, Font.BOLD, 12);

	
}
