/*
 * Builds an AWT menu tree from a tab-indented text stream. Each leaf becomes an item that, when
 * chosen, sends its numeric code as a CmdMenu. The command goes through the output protocol of the
 * MainPdv owned by the enclosing MainContainer.
 */
package br.pridalor.pdv.container;

import br.pridalor.desktop.pdv.protocolo.ProtocolOut;
import br.pridalor.lib.pdv.comando.out.CmdMenu;
import br.pridalor.pdv.MainPdv;

import java.awt.AWTEvent;
import java.awt.Menu;
import java.awt.MenuComponent;
import java.awt.MenuContainer;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.InputStream;

class ItemDeMenu extends MenuItem {

	private static final long serialVersionUID = -6018668104301129564L;
	
	private int codigo;

	private ItemDeMenu(String aLabel, int aCodigo) {
		super(aLabel);
		codigo = aCodigo;
		// Enabling action events makes AWT call processActionEvent even when no listener is
		// attached.
		enableEvents(AWTEvent.ACTION_EVENT_MASK);
	}

	@Override
	protected void processActionEvent(ActionEvent e) {
		MenuContainer container = getParent();
		// Climbs through Menu and MenuBar parents until it reaches the MainContainer; every level
		// in between must be a MenuComponent for the cast to hold.
		while (!( container instanceof MainContainer))
			container = ((MenuComponent) container).getParent();
		MainContainer mainContainer = (MainContainer) container;
		MainPdv mainPdv = mainContainer.getMainPdv();
		ProtocolOut out = mainPdv.getOut();
		CmdMenu comandoMenu = new CmdMenu(codigo); 
		out.enviaDado(comandoMenu.getComandoMenu());
	}

	static void carregaMenu(Menu aMenu, InputStream streamMenu) throws IOException {

		// menus[n] holds the latest submenu opened at tab depth n, and a line with n leading tabs
		// is added to it.
		Menu [] menus = new Menu[32]; 
		menus[0] = aMenu;
		StringBuffer linha = new StringBuffer(256);

		while (streamMenu.available() > 0) {
			linha.setLength(0);
			int nivel = 0;
			char c;
			// Leading tabs give the depth and the digits after them give the code; for example
			// "\t42 Sair" gives depth 1 and code 4*10+2=42.
			while ((c = (char) streamMenu.read()) == '\t')
				nivel++; 
			int codigo = 0;
			while (Character.isDigit(c)) {
				codigo = codigo * 10 + (c - 0x30);
				c = (char) streamMenu.read(); 
			}
			while (Character.isSpaceChar(c))
				c = (char) streamMenu.read();
			//Preenche o texto do menu ate o fim da linha ou do stream
			for (;;) {
				// A line ends at LF or at end of stream, also right after the code. A preceding CR is
				// removed later by trim.
				if (c == '\n' || c == (char) -1)
					break;
				linha.append(c);
				c = (char) streamMenu.read();
			}
			String texto = linha.toString().trim();
			// A line with a code but no text uses the code as its label; a line with neither is
			// skipped.
			if (texto.length() == 0) {
				if (codigo == 0)
					continue;
				texto = String.valueOf(codigo);
			}
			Menu menu = menus[nivel];
			// Code 0 with text opens a submenu one level deeper; a nonzero code, or "-", which AWT
			// draws as a separator, becomes an item.
			if (codigo ==0 && !texto.equals("-") ) {
				Menu filho = new Menu(texto);
				menu.add(filho);
				menus[nivel +1] = filho;
			}
			else {
				menu.add(new ItemDeMenu(texto,codigo));
			}
		}
	}

}
