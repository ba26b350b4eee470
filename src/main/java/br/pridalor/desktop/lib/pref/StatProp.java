/*
 * Holds PdvPropertiesInt and AplicPropertiesInt references in static fields, shared by the whole
 * process. Constructing an instance only replaces the shared PdvPropertiesInt, and every int
 * getter returns -1 until one has been set.
 */
package br.pridalor.desktop.lib.pref;

import br.pridalor.desktop.lib.util.Zutil;
import br.pridalor.lib.pdv.define.AplicPropertiesInt;
import br.pridalor.lib.pdv.define.PdvPropertiesInt;

public class StatProp
{
	private static PdvPropertiesInt Sprop = null;
	private static AplicPropertiesInt Sapi = null;

	/**
	 * Seta o properties do pdv.
	 * 
	 * @param prop
	 */
	public StatProp(PdvPropertiesInt prop)
	{
		Sprop = prop;
	}

	public static PdvPropertiesInt getPdvProperties()
	{
		// lePdvProp is called on every access, before the reference is returned.
		if (Sprop != null) Sprop.lePdvProp();
		
		return Sprop;
	}

	public static int getModoPermiteGifAnimado()
	{
		int res = -1;

		if (Sprop != null) {
			// For a missing key or non-numeric text, the result is whatever Zutil.stringToInt
			// returns; the -1 covers only the case with no properties set.
			res = Zutil.stringToInt(Sprop.leBufferProperties("modo.permitegifanimado"));
		}
		
		return res;
	}

	public static int getModoDisplay()
	{
		int res = -1;

		if (Sprop != null) {
			res = Zutil.stringToInt(Sprop.leBufferProperties("modo.display"));
		}
		
		return res;
	}

	public static int getRefreshProj()
	{
		int res = -1;

		if (Sprop != null) {
			res = Zutil.stringToInt(Sprop.leBufferProperties("refresh.minuto"));
		}
		
		return res;
	}

	/**
	 * Define a AplicPropertiesInt compartilhada.
	 */
	public static void setAplicPropertiesInt(AplicPropertiesInt api)
	{
		Sapi = api;
	}

	/**
	 * Retorna a AplicPropertiesInt compartilhada.
	 */
	public static AplicPropertiesInt getAplicPropertiesInt()
	{
		return Sapi;
	}
}
