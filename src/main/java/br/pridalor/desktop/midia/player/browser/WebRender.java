/*
 * Holds a JPanel, given at construction or later through iniciaPanelBrowser. iniciaBrowser runs
 * atualizaURL with the type code and page, then repaints that panel and returns the atualizaURL
 * result.
 */
package br.pridalor.desktop.midia.player.browser;

import javax.swing.JPanel;

public class WebRender {
	
	JPanel panel = null;
	
	public WebRender(JPanel pane) {
		panel = pane;
		initialize();
	}
	
	private void initialize() {
	}
		
	public void iniciaPanelBrowser(JPanel pane) {
		panel = pane;
		initialize();
	}
	
	public boolean iniciaBrowser(int tipo, String page) {
		boolean res =this.atualizaURL(tipo, page);
		panel.repaint();
		
		return res;
		
	}
	
	public boolean finalizaBrowser() {
		return false;
	}
	
	public boolean atualizaURL(int tipo, String page) {
		boolean res = true;
		
		switch (tipo) {
		}
		
		return res;
	}
}
