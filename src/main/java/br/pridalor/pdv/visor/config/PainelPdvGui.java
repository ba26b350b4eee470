/*
 * Builds a display settings panel with two checkboxes, one labelled refresh entry and a "Grava"
 * button, all placed through a GeraPanelConfig in the centre of a BorderLayout with 20-pixel gaps.
 * iniciaComponentes generates the text row first, stores its fields in tf, then creates the
 * checkboxes and the button through their lazy getters. Each lazy getter builds its component once
 * and returns the same instance afterwards.
 */
package br.pridalor.pdv.visor.config;

import br.pridalor.desktop.lib.ui.GeraPanelConfig;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PainelPdvGui extends JPanel {

	private static final long serialVersionUID = 1L;
	private final int gap = 20;
	/**
	 * Placement for the Midia Ativa checkbox; tabParamSD differs from it only in its second value.
	 */
	private final int[] tabParamMD = { 0, 0, 90, 20, 4, 4, 5, 45, 7, 5, 17, 0 };
	private final int[] tabParamSD = { 0, 1, 90, 20, 4, 4, 5, 45, 7, 5, 17, 0 };
	/**
	 * Only one label/field pair, so tf is expected to hold a single refresh field at index 0.
	 */
	private final String[] tabTexto = { "Refresh /min.", "1" };
	private final int[][] tabParam = {
			{ 0, 2, 90, 20, 4, 4, 5, 50, 7, 5, 17, 0 },
			{ 1, 2, 80, 20, 4, 4, 5, 5, 7, 5, 17, 1 } };
	private final int[] tabParamBut = {1, 4 , 40, 20, 4, 4, 5, 5, 7, 5, 17, 1 };
	private GeraPanelConfig modPanel = null;
	private JTextField[] tf = null;
	private JButton jButton = null;
	private JCheckBox jCheckBoxMidia = null;
	private JCheckBox jCheckBoxSaida = null;

	public PainelPdvGui() {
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

		// Calling the lazy getters here builds each checkbox during construction, so later calls
		// return these instances rather than adding new ones.
		getMidiaAtiva();
		getSaidaAtiva();
		getJButton();
	}

	public JTextField getRefresh() {
		// Null only when tf is unset.
		return this.tf != null ? tf[0] : null;
	}

	/**
	 * Null while tf holds fewer than two fields; tabTexto builds only the refresh field.
	 */
	public JTextField getModoDisplay() {
		return this.tf != null && tf.length > 1 ? tf[1] : null;
	}

	public JButton getJButton() {
		if (jButton == null && modPanel != null) {
			jButton = modPanel.addButton("Grava", tabParamBut);
		}

		return jButton;
	}

	/**
	 * Built once, and only after modPanel exists; before that it returns null.
	 */
	public JCheckBox getMidiaAtiva() {
		if (jCheckBoxMidia == null && modPanel != null) {
			jCheckBoxMidia = modPanel.addCheckBox("Midia Ativa", tabParamMD);
		}

		return jCheckBoxMidia;
	}
	
	public JCheckBox getSaidaAtiva() {
		if (jCheckBoxSaida == null && modPanel != null) {
			jCheckBoxSaida = modPanel.addCheckBox("Saida Ativa", tabParamSD);
		}

		return jCheckBoxSaida;
	}

	/**
	 * Checks only tf and the button, not the two checkboxes.
	 */
	public boolean isPainelPdvGuiOK() {
		return (tf != null && jButton != null);
	}
}
