package br.pridalor.desktop.lib.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Painel que desenha um texto com a fonte e a cor configuradas,
 * centralizado verticalmente.
 *
 */
public class JPanel2d extends JPanel
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Public and read on every repaint, so changing it and repainting moves the text horizontally.
	 */
	public int posx = 300;
	private int largura = 1;
	/**
	 * Computed only in setJPanel2d, from the panel height at that moment.
	 */
	private int distancia; // posicao vertical (linha de base) da string
	private Color foreground;
	private Font fonte;
	private String texto;

	@Override
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g); // Chama o paintComponent da Classe Pai
		Graphics2D g2d = (Graphics2D)g; // Converte Graphics em Graphics2D
		g2d.setColor(foreground); // Define a Coloracao que sera utilizada
		g2d.setFont(fonte); // Define a Fonte
		// texto and fonte must be set through setJPanel2d before the first paint.
		g2d.drawString(texto, posx, distancia); // Escreve uma String
	}
	
	/**
	 * Método responsável por calcular parâmetros gráficos
	 * para ser possível a escrita da String
	 */
	private void calculaFonte()
	{
		// Obtem a FontMetrics
		FontMetrics metrics = getFontMetrics(fonte);
		// Determina a distancia da String
		distancia = (this.getSize().height - metrics.getHeight()) / 2 + metrics.getAscent();
		// Obtem a Largura da String
		largura = metrics.charsWidth(texto.toCharArray(), 0, texto.length());
	}
	
	/**
	 * Configura os dados necessários para impressao
	 * 
	 * @param f		Fonte
	 * @param c		Cor
	 * @param t		Texto
	 */
	public void setJPanel2d(Font f, Color c, String t)
	{
		// Call this once the panel has its final size. For example, height 40, font height 16 and
		// ascent 12 give a baseline of (40-16)/2+12 = 24.
		fonte = f;
		foreground = c;
		texto = t;
		// Calcula a Largura e Distancia referente à String
		calculaFonte();
	}

	/**
	 * Obtem a Largura da String
	 * 
	 * @return largura
	 */
	public int getLargura()
	{
		// Pixel width of the text in the configured font; stays 1 until setJPanel2d runs.
		return largura;
	}
}
