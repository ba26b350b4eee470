package br.pridalor.desktop.lib.ui;

import java.awt.Color;

import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;

/**
 * Objeto que gera a borda que sera colocado em cada uma
 * das telas do Desktop.
 *
 */
public class GeraBorda
{
	private Border bordaGerada = null;
	/**
	 * dados may hold at most 14 entries; slots a call doesn't fill keep values from the previous
	 * call.
	 */
	private int[] configs = new int[14];

	/**
	 * Função que define o tipo de borda que sera utilizado e de acordo com o array passado
	 * como parametro faz a montagem da borda.
	 * 
	 * @param dados
	 */
	public Border pegaBorda(String[] dados)
	{
		for (int i = 0; i < dados.length; i++)
			configs[i] = Integer.parseInt(dados[i]);
		transBorda();
		
		return bordaGerada;
	}

	private void transBorda()
	{
		bordaGerada = null;
		// configs[0] picks the border type; 0 or any value outside 1..5 yields null.
		switch (configs[0])
		{
			case 0:
				bordaGerada = null;
				break;
			case 1:
				bordaGerada = fazBorda(1); // bevelBorder
				break;
			case 2:
				bordaGerada = fazBorda(2); // softbevelBorder
				break;
			case 3:
				bordaGerada = fazBorda(3); // etchedBorder
				break;
			case 4:
				bordaGerada = fazBorda(4); // lineBorder
				break;
			case 5:
				bordaGerada = fazBorda(5); // emptyBorder
				break;
		}
	}

	private Border fazBorda(int tipoBorda)
	{
		Border fb = null;
		
		switch (tipoBorda)
		{
			case 1: // bevelBorder
				// configs[13] is the bevel type; [1..3], [4..6], [7..9], [10..12] are highlight
				// outer, highlight inner, shadow outer, shadow inner RGB. Each component must be
				// 0..255 or Color throws.
				fb = new BevelBorder(configs[13], new Color(configs[1],configs[2],configs[3]), new Color(configs[4], configs[5], configs[6]), new Color(configs[7], configs[8], configs[9]), new Color(configs[10], configs[11], configs[12]));
				break;
			case 2: // softbevelBorder
				fb = new SoftBevelBorder(configs[13], new Color(configs[1], configs[2], configs[3]), new Color(configs[4], configs[5], configs[6]), new Color(configs[7], configs[8], configs[9]), new Color(configs[10], configs[11], configs[12]));
				break;
			case 3: // etchedBorder
				// Here configs[7] is the etch type, not a color component.
				fb = new EtchedBorder(configs[7], new Color(configs[1], configs[2], configs[3]), new Color(configs[4], configs[5], configs[6]));
				break;
			case 4: // lineBorder
				// configs[4] is the thickness; configs[5] equal to 1 gives rounded corners.
				fb = new LineBorder(new Color(configs[1], configs[2], configs[3]), configs[4], transBoolean(configs[5]));
				break;
			case 5: // emptyBorder
				// Insets in top, left, bottom, right order.
				fb = new EmptyBorder(configs[1], configs[2], configs[3], configs[4]);
				break;
		}
		
		return fb;
	}

	private boolean transBoolean(int val)
	{
		if (val == 1)
			return true;
		else
			return false;
	}

	public boolean isArredondado()
	{
		// Only meaningful for line borders, where configs[5] is the rounded flag.
		return transBoolean(configs[5]);
	}
}
