/*
 * Builds a panel of labelled entries for Http, IP, Porta, HttpIndex, URN and Metodo with a "Grava"
 * button, laid out by a GeraPanelConfig in the centre of a BorderLayout with 20-pixel gaps. The
 * constructor sets the layout, then iniciaComponentes generates the rows, stores the resulting
 * text fields in tf and creates the button. Each named getter reads tf at a fixed index in
 * tabTexto order, and the URN and Metodo getters also make their fields read-only.
 */
package br.pridalor.pdv.visor.config;

import br.pridalor.desktop.lib.ui.GeraPanelConfig;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PainelManagerWeb extends JPanel {

	private static final long serialVersionUID = 1L;
	private final int gap = 20;
	/**
	 * Twelve strings paired by position with the twelve tabParam rows; reordering one array
	 * without the other desynchronises the fixed getter indexes.
	 */
	private final String[] tabTexto = { "Http", "", "IP", "", "Porta", "", "HttpIndex", "", "URN", "", "Metodo", "" };
	private final int[][] tabParam = {
			{ 0, 0, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 0, 300, 20, 4, 4, 5, 5, 7, 5, 17, 1 },
			{ 0, 1, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 1, 120, 20, 4, 4, 5, 5, 7, 5, 17, 1 },

			{ 0, 2, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 2, 60, 20, 4, 4, 5, 5, 7, 5, 17, 1 },

			{ 0, 3, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 3, 300, 20, 4, 4, 5, 5, 7, 5, 17, 1 },

			{ 0, 4, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 4, 250, 20, 4, 4, 5, 5, 7, 5, 17, 1 },

			{ 0, 5, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 5, 250, 20, 4, 4, 5, 5, 7, 5, 17, 1 }
		};
	/**
	 * Same twelve-value layout format as a tabParam row, here for the button.
	 */
	private final int[] tabParamBut = {1, 6 , 40, 20, 4, 4, 5, 5, 7, 5, 17, 1 };
	private GeraPanelConfig modPanel = null;
	private JTextField[] tf = null;
	private JButton jButton = null;

	public PainelManagerWeb() {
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

		// Built last in setup, so isPainelManagerWebOK can hold true once construction finishes.
		getJButton();
	}

	/**
	 * Adds the button only once and only after modPanel exists; later calls return the same
	 * instance instead of adding another button to the panel.
	 */
	public JButton getJButton() {
		if (jButton == null && modPanel != null) {
			jButton = modPanel.addButton("Grava", tabParamBut);
		}

		return jButton;
	}

	/**
	 * Null only when tf is unset; with tf set, fewer than six fields would make the URN and Metodo
	 * getters throw.
	 */
	public JTextField getHttp() {
		return this.tf != null ? tf[0] : null;
	}

	public JTextField getIP() {
		return this.tf != null ? tf[1] : null;
	}

	public JTextField getPorta() {
		return this.tf != null ? tf[2] : null;
	}

	public JTextField getHttpIndex() {
		return this.tf != null ? tf[3] : null;
	}

	public JTextField getURN() {
		if (this.tf != null) {
			// Locks the field on each call, so it stays editable here until a caller first asks
			// for it.
			this.tf[4].setEditable(false);
			return this.tf[4];
		} else
			return null;
	}

	public JTextField getMetodo() {
		if (this.tf != null) {
			this.tf[5].setEditable(false);
			return this.tf[5];
		} else
			return null;
	}

	/**
	 * Requires both the text field array and the button to have come back non-null from
	 * GeraPanelConfig during construction.
	 */
	public boolean isPainelManagerWebOK() {
		return (tf != null && jButton != null);
	}
}
