/*
 * Turns mouse clicks on a list into protocol commands sent through the given ProtocolOut: a single
 * click sends the current-selection command and a double click sends an Enter key. Other mouse
 * events are ignored.
 */
package br.pridalor.pdv.container;

import br.pridalor.desktop.pdv.protocolo.ProtocolOut;
import br.pridalor.lib.pdv.comando.out.CmdSelecAtual;
import br.pridalor.lib.pdv.comando.out.CmdTecla;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class MouseListenerLista implements MouseListener {

	private ProtocolOut out;
	
	public MouseListenerLista(ProtocolOut out) {
		this.out = out;
	}

	public void mouseClicked(MouseEvent e) {
		
		// A double click first arrives with count 1, so both commands are sent in turn; counts of
		// three or more send nothing.
		int quantos = e.getClickCount();
		
		if(quantos==1) {
			
			CmdSelecAtual comandoSelecAtual = new CmdSelecAtual();	
			out.enviaDado(comandoSelecAtual.getComando());
			
		} else if(quantos==2) {
			
			CmdTecla comandoTecla = new CmdTecla();
			comandoTecla.setTecla('\r');
			out.enviaDado(comandoTecla.getComando());
			e.consume();
		}
	}
	
	public void mousePressed(MouseEvent e) {}

	public void mouseReleased(MouseEvent e) {}

	public void mouseEntered(MouseEvent e) {}

	public void mouseExited(MouseEvent e) {}

	
}
