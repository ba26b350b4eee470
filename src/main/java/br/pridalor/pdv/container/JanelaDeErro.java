/*
 * Shows an error in a fixed-size Swing internal frame: a read-only, word-wrapping text area in a
 * scroll pane, with two labels below it for the error code and the core version. The constructor
 * first builds and positions the components, then replaces the default title, font and colours
 * with its arguments.
 */
package br.pridalor.pdv.container;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

public class JanelaDeErro extends JInternalFrame {

	private static final long serialVersionUID = 3474247911479875785L;
	/** Area de texto usada para mostrar a mensagem */
	private JTextArea areaDeTextoMensagemDeErro;
	private JLabel rotuloCodigoDeErro;
	private JLabel rotuloVersaoDoNucleoDoPDV;

	/** Janela interna que exibe a mensagem, o codigo de erro e a versao do nucleo */
	public JanelaDeErro(Font fonte, Color corDeFundo, Color corDaFonte, String tituloDaMensagem, String mensagemDeErro, String codigoDeErro, String versaoDoNucleoDoPDV) {
		// This must run first because it creates the three fields; the calls below would fail on
		// null fields otherwise.
		initComponents();
		setTitle(tituloDaMensagem);
		setBackground(new Color(204, 204, 204));

		areaDeTextoMensagemDeErro.setText(mensagemDeErro);
		areaDeTextoMensagemDeErro.setFont(fonte);
		areaDeTextoMensagemDeErro.setBackground(corDeFundo);
		areaDeTextoMensagemDeErro.setForeground(corDaFonte);

		// A null code gives a blank label instead of the text "Código de erro: null".
		if (codigoDeErro != null)
			rotuloCodigoDeErro.setText("Código de erro: " + codigoDeErro);
		else
			rotuloCodigoDeErro.setText(" ");
		
		rotuloCodigoDeErro.setBackground(new Color(204, 204, 204));
		rotuloCodigoDeErro.setForeground(corDaFonte);
		rotuloCodigoDeErro.setFont(fonte);

		// There is no null check here, so a null version is shown as "Versão do Núcleo: null".
		rotuloVersaoDoNucleoDoPDV.setText("Versão do Núcleo: " + versaoDoNucleoDoPDV);
		rotuloVersaoDoNucleoDoPDV.setBackground(new Color(204, 204, 204));
		rotuloVersaoDoNucleoDoPDV.setForeground(corDaFonte);
		rotuloVersaoDoNucleoDoPDV.setFont(fonte);
	}

	/**
	 * Metodo chamado pelo construtor
	 * que monta os componentes da janela
	 * 
	 */
	private void initComponents() {
		JScrollPane jScrollPane1 = new JScrollPane();
		areaDeTextoMensagemDeErro = new JTextArea();
		rotuloCodigoDeErro = new JLabel();
		rotuloVersaoDoNucleoDoPDV = new JLabel();

		// The frame's close button has no effect on this frame.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("O PDV falhou");
		setBackground(new Color(204, 204, 204));
		setFocusable(false);
		setName("frame"); // NOI18N
		setResizable(false);

		jScrollPane1.setAutoscrolls(true);

		areaDeTextoMensagemDeErro.setColumns(20);
		areaDeTextoMensagemDeErro.setEditable(false);
		// Style 3 is Font.BOLD | Font.ITALIC; the constructor replaces this font and colour.
		areaDeTextoMensagemDeErro.setFont(new Font("SansSerif", 3, 24));

		areaDeTextoMensagemDeErro.setForeground(new Color(255, 0, 51));
		areaDeTextoMensagemDeErro.setLineWrap(true);
		areaDeTextoMensagemDeErro.setRows(5);
		areaDeTextoMensagemDeErro.setWrapStyleWord(true);
		areaDeTextoMensagemDeErro.setFocusable(false);
		areaDeTextoMensagemDeErro.setRequestFocusEnabled(false);
		jScrollPane1.setViewportView(areaDeTextoMensagemDeErro);

		// These placeholder texts are always replaced in the constructor.
		rotuloCodigoDeErro.setText("jLabel2");

		rotuloVersaoDoNucleoDoPDV.setText("jLabel1");

		// With no layout manager, each component needs explicit bounds: the labels go at y 201 (12
		// + 183 + 6) and y 227 (201 + 20 + 6).
		getContentPane().setLayout(null);
		setBounds(194, 100, 411, 286);
		areaDeTextoMensagemDeErro.setBounds(0, 0, 374, 180);

		jScrollPane1.setBounds(12, 12, 377, 183);
		add(jScrollPane1);

		rotuloCodigoDeErro.setBounds(12, 201, 374, 20);
		add(rotuloCodigoDeErro);

		rotuloVersaoDoNucleoDoPDV.setBounds(12, 227, 374, 20);
		add(rotuloVersaoDoNucleoDoPDV);
	}


}
