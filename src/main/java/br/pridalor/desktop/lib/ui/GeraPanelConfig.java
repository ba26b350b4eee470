package br.pridalor.desktop.lib.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Função que monta o painel de configuração a partir dos valores
 * passados pelos parâmetros. 
 *
 */
public class GeraPanelConfig extends JPanel
{
	private static final long serialVersionUID = 1L;
	// Caso o params tenha que ser alterado deve alterar as constantes.
	private final int gridx = 0;
	private final int gridy = 1;
	private final int dimx = 2;
	private final int dimy = 3;
	private final int insets0 = 6;
	private final int insets1 = 7;
	private final int insets2 = 8;
	private final int insets3 = 9;
	private final int anchor = 10;
	private final int weightx = 11;

	private JLabel[] jlabel = null;
	private JTextField[] jtextFd = null;

	public GeraPanelConfig()
	{
		setLayout(new GridBagLayout());
	}
	
	/**
	 * Método que cria as restrições de layout de um componente
	 * a partir do array de parâmetros.
	 * 
	 * @param cfg
	 * 
	 * @return GridBagConstraints
	 */
	private GridBagConstraints criaGridBagConstraints(int[] cfg)
	{
		GridBagConstraints gridBagConst = new GridBagConstraints();
		
		gridBagConst.gridx = cfg[gridx];
		gridBagConst.gridy = cfg[gridy];
		// The value goes straight into GridBagConstraints, so it must be one of its anchor
		// constants.
		gridBagConst.anchor = cfg[anchor];
		gridBagConst.insets = new Insets(cfg[insets0], cfg[insets1], cfg[insets2], cfg[insets3]);
		// Only 1 lets the cell take extra horizontal space; any other value gives none.
		gridBagConst.weightx = (cfg[weightx] == 1) ? 1 : 0;
		
		return gridBagConst;
	}
	
	/**
	 * Cria uma variável do tipo JLabel com os dados passados
	 * como parâmetros.
	 * 
	 * @param texto
	 * @param param
	 * 
	 * @return JLabel
	 */
	private JLabel addLabel(String texto, int[] param)
	{
		JLabel label = new JLabel(texto);
		
		label.setPreferredSize(new Dimension(param[dimx], param[dimy]));
		add(label, criaGridBagConstraints(param));
		
		return label;
	}
	
	/**
	 * Cria uma variavel do tipo JTextField com os dados passados
	 * como parâmetros.
	 * 
	 * @param texto
	 * @param param
	 * 
	 * @return JTextField
	 */
	private JTextField addTextField(String texto, int[] param)
	{
		JTextField jText = new JTextField(texto);
		
		jText.setPreferredSize(new Dimension(param[dimx], param[dimy]));
		add(jText, criaGridBagConstraints(param));
		
		return jText;
	}
		
	/**
	 * Função que cria um JLabel e um JTextField no painel.
	 * 
	 * @param index
	 * @param slabel
	 * @param paramLb
	 * @param stxtfield
	 * @param paramTf
	 */
	private void addComponente(int index, String slabel, int[] paramLb, String stxtfield, int[] paramTf)
	{
		jlabel[index] = addLabel(slabel, paramLb);
		jtextFd[index] = addTextField(stxtfield, paramTf);
	}

	/**
	 * Insere os pares de componentes label e textfield no painel.
	 * 
	 * @param texto
	 * @param param
	 */
	public void addComponentes(String[] texto, int param[][])
	{
		int indice = 0;
		// texto alternates label text and field text, with param row 2i for the label and 2i+1 for
		// the field. Five entries give two pairs, and the last one is ignored.
		int tam =  texto.length / 2;
		// The arrays are replaced on each call, but components added earlier stay in the panel.
		jlabel = new JLabel[tam];
		jtextFd = new JTextField[tam];
		
		for (int i = 0; i < tam; i++)
		{
			indice = i * 2;
			addComponente(i, texto[indice], param[indice], texto[indice + 1], param[indice + 1]);
		}
	}

	/**
	 * Metodo que retorna o array de label's
	 * 
	 * @return JLabel[]
	 */
	public JLabel[] getLabelArray() {
		return jlabel;
	}

	/**
	 * Metodo que retorna o array de textfield's
	 * 
	 * @return JTextField[]
	 */
	public JTextField[] getTextFieldArray() {
		return jtextFd;
	}
	

	/**
	 * Metodo que cria um botão e insere no painel.
	 * 
	 * @param nome
	 * @param param
	 * 
	 * @return JButton
	 */
	public JButton addButton(String nome, int[] param)
	{
		JButton jBut = new JButton(nome);
		
		// Buttons and check boxes get no preferred size, so slots 2 and 3 are ignored for them.
		add(jBut, criaGridBagConstraints(param));
		
		return jBut;
	}
	
	/**
	 * Método que cria o JCheckBox e insere na tela.
	 * 
	 * @param texto
	 * @param param
	 * 
	 * @return JCheckBox
	 */
	public JCheckBox addCheckBox(String texto, int[] param)
	{
		JCheckBox jCheckBox = new JCheckBox();
		 
		jCheckBox.setText(texto); 
		add(jCheckBox, criaGridBagConstraints(param));
		
		return jCheckBox;
	}
}
