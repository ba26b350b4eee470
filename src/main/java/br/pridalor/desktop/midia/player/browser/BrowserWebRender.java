/*
 * A Swing component that serves as a MidiaPlayerInt media player. It lays itself out with a
 * BorderLayout, and it hands itself back as the component to show. Calls to executa pass the same
 * type code and text on to atualizaURL.
 */
package br.pridalor.desktop.midia.player.browser;

import br.pridalor.desktop.midia.player.MidiaPlayerInt;
import br.pridalor.desktop.pdv.visor.Parametro;

import java.awt.BorderLayout;

import javax.swing.JComponent;

public class BrowserWebRender extends JComponent implements MidiaPlayerInt {
	
	private static final long serialVersionUID = 1L;
		
	public BrowserWebRender() {
		super();
		
		this.setLayout(new BorderLayout());
		
		initializeBrowser();
	}
	
	private void initializeBrowser() {
	}
	
	public boolean atualizaURL(int tipo, String page) {
		boolean res = true;
		
		switch (tipo) {
		}
		
		return res;
	}
	
	@Override
	public boolean inicia() {
		return true;
	}
	@Override
	public boolean finaliza() {
		return false;
	}
	@Override
	public boolean executa(int parmPrg, String dados) {
		return this.atualizaURL(parmPrg, dados);
	}
	@Override
	public JComponent getComponente() {
		// The player is its own display component, so callers add this object to their container.
		return this;
	}
	@Override
	public void setaParametros(Parametro pvisor) {
	}
	public void setaParametro(String dados) {
	}
	@Override
	public void setaParametro(boolean status) {
	}
	@Override
	public void addListenerPlayer(Object p) {
	}
}
