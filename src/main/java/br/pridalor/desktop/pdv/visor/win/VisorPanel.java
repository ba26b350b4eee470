package br.pridalor.desktop.pdv.visor.win;

import br.pridalor.desktop.pdv.visor.Const;
import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.desktop.pdv.visor.VisorInt;

import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class VisorPanel extends Parametro implements VisorInt, Const {

	private JPanel obj = null;

	private void setObj(){
		obj.setBounds(getRetangulo());
		obj.setBackground(	getColorBack());
		obj.setFont(getFonte());
		obj.setBorder(new CompoundBorder(getBorda(), new EmptyBorder(0,getnMargem(),0,getnMargem())));
		obj.setOpaque(getOpaco());
		obj.setVisible(getVisivel());
	}

	/**
	 * Rebuilds the panel only while bool[Update] is set and then clears it, so repeated calls with no
	 * new setting leave the panel untouched. The lock keeps two callers from both creating a
	 * panel.
	 */
	public void desenhaVisor() {
		synchronized (this){
			if (bool[Update]){
				if (obj == null) obj = new JPanel();
				setObj();
				bool[Update] = false;
			}
		}
	}
	public void defineVisor(int linha, int coluna) {}
	public void limpaVisor() {}
	public void escreve(String data) {}
	public void escreve(int posicao, char caracter) {}
	public void setVisorCfg(String[] s) {setaParametro(s);	}
	public void ativaThread(int prioridade) {}
	public void paraRunThread() {}
	/**
	 * Creates and styles the panel on the first request only. Later calls return the same instance
	 * until destruirObjeto clears it.
	 */
	public Object getObjeto() {
		if (obj == null) {
			obj = new JPanel();
			setObj();
			obj.setFocusable(false); 
			setAtualizavel(true);	
		}
		return obj;
	}
	public void setaDefine(int def, boolean data) {}
	public void setaDefine(int def, String data) {}
	public Parametro getParamVisor() {
		return this;
	}
	public void destruirObjeto(){
		obj = null;
	}

}
