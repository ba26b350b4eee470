/*
 * Chooses how a JFrame is first shown, using pdvJava.cfg. When habilitar_operacao_display is true
 * and monitor_padrao names an existing screen device, the frame goes undecorated full-screen on
 * that device; otherwise it is simply made visible.
 */
package br.pridalor.desktop.lib.util;

import br.pridalor.desktop.lib.io.Arquivo;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

public class OperacoesDisplay
{
    static final String nome_arqcfg = "pdvJava.cfg";

    private String retValor(String chave)
    {
	String valor;
	Arquivo arq = new Arquivo();
	if (arq.leArquivo(nome_arqcfg) && chave != null && !chave.isEmpty())
	{
	    valor = arq.pegaLinhaComString(chave);
	    if(valor != null && !valor.isEmpty())
		return valor;
	}
	return null;
    }

    protected boolean habilitar_operacao_display   = true;
    protected int     monitor_padrao               = 0;

    protected GraphicsDevice[] monitores = null;

    public OperacoesDisplay(JFrame painel)
    {
	if (getConfiguracao())
	    direcionarParaMonitor(painel);
	else
	   painel.setVisible(true);
    }

    public void direcionarParaMonitor(JFrame painel)
    {
	// Relies on monitores having been filled by getConfiguracao.
	GraphicsDevice screen = monitores[monitor_padrao];
	painel.setVisible(true);
	// setUndecorated throws when the frame is displayable, so the frame is disposed first and then
	// handed to setFullScreenWindow.
	painel.dispose();
	painel.setUndecorated(true);
	painel.repaint();
	screen.setFullScreenWindow(painel);
    }



    public boolean getConfiguracao()
    {
	try
	{
	    monitores = GraphicsEnvironment.
		getLocalGraphicsEnvironment().getScreenDevices();
	    // parseBoolean of a missing key gives false. parseInt of a missing or non-numeric value
	    // throws, which the catch turns into false.
	    this.habilitar_operacao_display   = Boolean.parseBoolean(
		    retValor("habilitar_operacao_display"));
	    this.monitor_padrao   = Integer.parseInt(
		    retValor("monitor_padrao"));
	    if (this.monitor_padrao >= monitores.length)
		return false;
	    if (this.habilitar_operacao_display)
		return true;
	    else
		return false;
	}
	catch(Exception e)
	{
	    return false;
	}
    }
}
