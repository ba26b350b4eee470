/*
 * Builds the PDV settings panel with labelled entries for IP, Porta, PDV and Porta Xml and a
 * "Grava" button, laid out by a GeraPanelConfig in the centre of a 20-pixel-gap BorderLayout.
 * Construction generates the rows, keeps the text fields in tf and then adds the button. Getters
 * read tf at fixed indexes 0 to 3; the IP, Porta and PDV getters lock their fields on each call,
 * while Porta Xml stays editable.
 */
package br.pridalor.pdv.visor.config;

import br.pridalor.desktop.lib.ui.GeraPanelConfig;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PainelPdv extends JPanel {

	private static final long serialVersionUID = 1L;
	private final int gap = 20;
	/**
	 * Eight strings paired by position with the eight tabParam rows that addComponentes receives
	 * alongside them.
	 */
	private final String[] tabTexto = { 
			"IP", "", "Porta", "", "PDV", "", "Porta Xml", "" };
	private final int[][] tabParam = {
			{ 0, 0, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 0, 120, 20, 4, 4, 5, 5, 7, 5, 17, 1 },
			{ 0, 1, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 1, 60, 20, 4, 4, 5, 5, 7, 5, 17, 1 },
			{ 0, 2, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 2, 50, 20, 4, 4, 5, 5, 7, 5, 17, 1 },
			{ 0, 3, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 3, 60, 20, 4, 4, 5, 5, 7, 5, 17, 1 }
		};
		
	/**
	 * Same twelve-value format as a tabParam row, used to place the button after the four entry
	 * rows.
	 */
	private final int[] tabParamBut = {1, 4 , 40, 20, 4, 4, 5, 5, 7, 5, 17, 1 };

	private GeraPanelConfig modPanel = null;
	private JTextField[] tf = null;
	private JButton jButton = null;

	public PainelPdv() {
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

	public JTextField getIP() {
		if (this.tf != null) {
			// Made read-only every time this getter runs, so the panel leaves it editable until
			// first fetched.
			this.tf[0].setEditable(false);
			return this.tf[0];
		} else
			return null;
	}

	public JTextField getPorta() {
		if (this.tf != null) {
			this.tf[1].setEditable(false);
			return this.tf[1];
		} else
			return null;
	}

	public JTextField getNPdv() {
		if (this.tf != null) {
			this.tf[2].setEditable(false);
			return this.tf[2];
		} else
			return null;
	}

	/**
	 * Unlike the other three getters, this one leaves its field editable.
	 */
	public JTextField getPortaXml() {
		return this.tf != null ? tf[3] : null;
	}

	public JButton getJButton() {
		if (jButton == null && modPanel != null) {
			jButton = modPanel.addButton("Grava", tabParamBut);
		}

		return jButton;
	}

	/**
	 * True once both the text fields and the button have been stored, which depends on
	 * GeraPanelConfig returning non-null for each.
	 */
	public boolean isPainelPdvOK() {
		return (tf != null && jButton != null);
	}
}
