package br.pridalor.desktop.pdv.visor.esp;

import br.pridalor.desktop.pdv.visor.Const;
import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.desktop.pdv.visor.VisorInt;

import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Descrição: Visor padrão do sistema, responsável por montar a mensagem na tela de forma estática e
 * simples.
 * 
 */
public class VisorSimples extends Parametro implements VisorInt, Const {
	protected JTextField obj = null;

	/**
	 * Descrição: Recupera o visor do sistema simples, o texto é estático e não está atrelado a threads
	 * 
	 * @return campo de texto do visor
	 */
	protected JTextField getVisor() {
		// getVisor and getObjeto build the same field. Whichever runs first creates it once and
		// marks the display as updatable.
		if (obj == null) {
			obj = new JTextField(getTexto());
			setObj();
			setAtualizavel(true);
		}
		return obj;
	}

	/**
	 * Descrição: Define as configurações do visor simples.
	 */
	private void setObj() {
		obj.setBackground(getColorBack());
		obj.setForeground(getColorFore());
		obj.setBounds(getRetangulo());
		obj.setHorizontalAlignment(getAlinhamento());
		obj.setFont(getFonte());
		obj.setFocusable(false);
		obj.setEditable(false);
		obj.setBorder(new CompoundBorder(getBorda(), new EmptyBorder(0, getnMargem(), 0, getnMargem())));
	}

	@Override
	public void desenhaVisor() {
		if (getUpdate()) {
			if (obj == null) {
				// A field created here skips setAtualizavel, unlike getObjeto.
				obj = new JTextField(getTexto());
			}
			obj.setVisible(getVisivel());
			obj.setOpaque(getOpaco());
			setObj();
			// Every update drops the field's action, action map and action command.
			obj.setAction(null);
			obj.setActionMap(null);
			obj.setActionCommand(null);

			setUpdate(false);
		}
	}

	@Override
	public void defineVisor(int linha, int coluna) {
	}

	@Override
	public void limpaVisor() {
		// Clearing or writing before the field exists does nothing.
		if (obj != null) {
			// Clearing leaves a single space, not an empty string.
			obj.setText(" ");
		}
	}

	@Override
	public void escreve(String data) {
		if (obj != null) {
			obj.setText(data);
		}
	}

	@Override
	public void escreve(int posicao, char caracter) {
	}

	@Override
	public void setVisorCfg(String[] s) {
		setaParametro(s);
	}

	@Override
	public void ativaThread(int prioridade) {
	}

	@Override
	public void paraRunThread() {
		// Drops the field so that the next getObjeto or desenhaVisor builds a new one.
		obj = null;
	}

	@Override
	public Object getObjeto() {
		if (obj == null) {
			obj = new JTextField(getTexto());
			setObj();
			setAtualizavel(true);
		}
		return obj;
	}

	@Override
	public void setaDefine(int def, boolean data) {
	}

	@Override
	public void setaDefine(int def, String data) {
	}

	@Override
	public Parametro getParamVisor() {
		return this;
	}
}
