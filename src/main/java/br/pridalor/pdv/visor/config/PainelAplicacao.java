/*
 * Builds a settings panel of four labelled entries and a "Grava" button, placed through a
 * GeraPanelConfig in the centre of a BorderLayout with 20-pixel gaps. The constructor sets the
 * layout first, then iniciaComponentes builds the rows, keeps the returned text fields in tf and
 * adds the button, so callers can read fields by index and check isPainelAplicOK.
 */
package br.pridalor.pdv.visor.config;

import br.pridalor.desktop.lib.ui.GeraPanelConfig;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PainelAplicacao extends JPanel {

	private static final long serialVersionUID = 1L;
	private final int gap = 20;
	/**
	 * Pairs by position with tabParam, eight entries each; both go to addComponentes together, so
	 * keep them in step.
	 */
	private final String[] tabTexto = { "Aplicacao 0", "", "Aplicacao 1", "", "Aplicacao 2", "", "Aplicacao 3", "" };
	private final int[][] tabParam = {
			{ 0, 1, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 1, 300, 20, 4, 4, 5, 5, 7, 5, 17, 1 },

			{ 0, 2, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 2, 300, 20, 4, 4, 5, 5, 7, 5, 17, 1 },

			{ 0, 3, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 3, 300, 20, 4, 4, 5, 5, 7, 5, 17, 1 },

			{ 0, 4, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 4, 300, 20, 4, 4, 5, 5, 7, 5, 17, 1 }
		};
	private final int[] tabParamBut = {1, 5 , 40, 20, 4, 4, 5, 5, 7, 5, 17, 1 };
	private GeraPanelConfig modPanel = null;
	private JTextField[] tf = null;
	private JButton jButton = null;

	public PainelAplicacao() {
		super();

		BorderLayout borderLayout = new BorderLayout();
		borderLayout.setHgap(gap);
		borderLayout.setVgap(gap);
		this.setLayout(borderLayout);

		iniciaComponentes();
	}

	private void iniciaComponentes() {

		modPanel = new GeraPanelConfig();
		modPanel.addComponentes(tabTexto, tabParam);
		add(modPanel, BorderLayout.CENTER);
		tf = modPanel.getTextFieldArray();

		getJButton();
	}

	public JTextField getAplicat(int apl) {
		// Gives null instead of throwing when tf is missing or apl equals or exceeds its length,
		// e.g. apl 4 when tf holds four fields.
		return tf!=null && apl<tf.length?tf[apl]:null;
	}

	public int getNumAplicat(){
        return (tf != null ? tf.length : 0);
    }

	public JButton getJButton() {
		if (jButton == null && modPanel != null) {
			jButton = modPanel.addButton("Grava", tabParamBut);
		}

		return jButton;
	}

	public boolean isPainelAplicOK() {
		return (tf != null && jButton != null);
	}

}
