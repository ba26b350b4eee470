/*
 * Shows HTML from a local file or a URL in a read-only Swing editor pane, one of the players a
 * media panel can host; the constructor calls inicia so the pane is set up before executa loads
 * anything.
 */
package br.pridalor.desktop.midia.player.browser;

import br.pridalor.desktop.midia.player.MidiaPlayerInt;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.Parametro;

import java.io.File;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JEditorPane;

public class BrowserJEditorPane extends JEditorPane implements MidiaPlayerInt {

	private static final long serialVersionUID = 1L;

	public BrowserJEditorPane() {
		super();
		inicia();
	}

	@Override
	public JComponent getComponente() {
		return this;
	}

	@Override
	public boolean inicia() {
		this.setEditable(false);
		this.setContentType("text/html");
		return true;
	}

	@Override
	public boolean finaliza() {
		return true;
	}

	@Override
	public boolean executa(int tipo, String origem) {
		try {
			switch (tipo) {
				// Type 0 takes origem as a file path converted to a file URL; any other type hands
				// origem to setPage as a URL string.
				case 0:
					this.setPage(new File(origem).toURI().toURL());
				    break;
				default:
					this.setPage(origem);
					break;
			}
			return true;
		} catch (IOException e) {
			EscreverConsole.println("Arquivo nao encontrado");
			return false;
		}
	}

	@Override
	public void setaParametro(boolean bol) {

	}

	@Override
	public void addListenerPlayer(Object pevt) {

	}

	@Override
	public void setaParametros(Parametro pvisor) {
	}
}
