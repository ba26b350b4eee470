/*
 * Builds a login dialog with a name field and a password field above Confirma and Cancela buttons.
 * Every constructor passes its owner, title, modality or graphics arguments to JDialog and then
 * calls initialize, which sizes, titles and centers the dialog and installs the content pane. That
 * pane is assembled through lazy getters that create a component only while its field is null and
 * return the cached one afterwards, so each panel is built once. The buttons and fields only print
 * a line to standard output when actioned.
 */
package br.pridalor.pdv.visor.evento;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class VisorLogin extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Root panel with BorderLayout: credentials panel in the center, buttons in the south.
	 */
	private JPanel jContentPane = null;

	private JPanel jPanelSenha = null;

	private JPanel jPanelBotao = null;

	private JButton jBConfirma = null;

	private JButton jBCancela = null;

	/**
	 * Both labels have no getter of their own; they stay null until getJPanelSenha runs.
	 */
	private JLabel jLNome = null;

	private JTextField jTNome = null;

	private JLabel jLSenha = null;

	private JPasswordField jPFSenha = null;

	/**
	 * This is the default constructor
	 */
	public VisorLogin() throws HeadlessException {
		// With no owner, Swing assigns its shared hidden frame as owner, and the dialog is
		// modeless and untitled until initialize sets the title.
		super();

		initialize();
	}

	public VisorLogin(Dialog owner) throws HeadlessException {
		super(owner);
		initialize();

	}

	public VisorLogin(Dialog owner, boolean modal) throws HeadlessException {
		super(owner, modal);
		initialize();
	}

	public VisorLogin(Frame owner) throws HeadlessException {
		super(owner);
		initialize();
	}

	public VisorLogin(Frame owner, boolean modal) throws HeadlessException {
		super(owner, modal);
		initialize();
	}

	public VisorLogin(Dialog owner, String title) throws HeadlessException {
		super(owner, title);
		initialize();
	}

	public VisorLogin(Dialog owner, String title, boolean modal)
			throws HeadlessException {
		super(owner, title, modal);
		initialize();
	}

	public VisorLogin(Frame owner, String title) throws HeadlessException {
		super(owner, title);
		initialize();
	}

	public VisorLogin(Frame owner, String title, boolean modal)
			throws HeadlessException {
		super(owner, title, modal);
		initialize();
	}

	public VisorLogin(Dialog owner, String title, boolean modal,
			GraphicsConfiguration gc) throws HeadlessException {
		super(owner, title, modal, gc);
		initialize();
	}

	/**
	 * Unlike the others, this constructor does not declare HeadlessException, but JDialog may
	 * still throw it because it is unchecked.
	 */
	public VisorLogin(Frame owner, String title, boolean modal,
			GraphicsConfiguration gc) {
		super(owner, title, modal, gc);
		initialize();
	}

	/**
	 * This method initializes jPanelSenha
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelSenha() {
		// Labels and panel are created together, so a second call returns the same panel without
		// re-adding children.
		if (jPanelSenha == null) {
			jLSenha = new JLabel();
			jLSenha.setText("Senha : ");
			// Labels sit at x=10 with width 80 and right-aligned text, so the text ends near x=90,
			// just left of the fields at x=100; rows are at y=20 and y=67, each 26 high.
			jLSenha.setLocation(new Point(10, 67));
			jLSenha.setSize(new Dimension(80, 26));
			jLSenha.setHorizontalAlignment(SwingConstants.RIGHT);
			jLNome = new JLabel();
			jLNome.setText("Nome : ");
			jLNome.setBounds(new Rectangle(10, 20, 80, 26));
			jLNome.setHorizontalAlignment(SwingConstants.RIGHT);
			jPanelSenha = new JPanel();
			jPanelSenha.setName("");
			// With a null layout, child bounds are absolute within the panel, so these insets do
			// not shift the labels or fields.
			jPanelSenha.setBorder(BorderFactory.createEmptyBorder(20, 10, 5, 10));
			// A null layout means each child must get explicit bounds, which the getters set with
			// setBounds or setLocation plus setSize.
			jPanelSenha.setLayout(null);
			jPanelSenha.add(jLNome, null);
			jPanelSenha.add(getJTNome(), null);
			jPanelSenha.add(jLSenha, null);
			jPanelSenha.add(getJPFSenha(), null);
		}
		return jPanelSenha;
	}

	/**
	 * This method initializes jPanelBotao
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelBotao() {
		if (jPanelBotao == null) {
			// FlowLayout centers the two buttons by default; the 10-pixel gap separates them.
			FlowLayout layout = new FlowLayout();
			layout.setHgap(10);
			jPanelBotao = new JPanel();
			jPanelBotao.setLayout(layout);
			jPanelBotao.add(getJBConfirma(), null);
			jPanelBotao.add(getJBCancela(), null);
		}
		return jPanelBotao;
	}

	/**
	 * This method initializes jBConfirma
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJBConfirma() {
		if (jBConfirma == null) {
			jBConfirma = new JButton();
			jBConfirma.setText("Confirma");
			jBConfirma.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
				}
			});
		}
		return jBConfirma;
	}

	/**
	 * This method initializes jBCancela
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJBCancela() {
		if (jBCancela == null) {
			jBCancela = new JButton();
			jBCancela.setText("Cancela");
			jBCancela.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
				}
			});
		}
		return jBCancela;
	}

	/**
	 * This method initializes jTNome
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTNome() {
		if (jTNome == null) {
			jTNome = new JTextField();
			// This preferred size has no effect on placement here, since the null layout uses the
			// 180x26 bounds set next.
			jTNome.setPreferredSize(new Dimension(104, 20));
			jTNome.setBounds(new Rectangle(100, 20, 180, 26));
			jTNome.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
				}
			});
		}
		return jTNome;
	}

	/**
	 * This method initializes jPFSenha
	 * 
	 * @return javax.swing.JPasswordField
	 */
	private JPasswordField getJPFSenha() {
		if (jPFSenha == null) {
			jPFSenha = new JPasswordField();
			jPFSenha.setLocation(new Point(100, 67));
			jPFSenha.setSize(new Dimension(180, 26));
			jPFSenha.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
				}
			});
		}
		return jPFSenha;
	}

	public static void main(String[] args) {

	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// 300 pixels wide fits the fields, which end at x=280; the south button panel takes its
		// preferred height and the credentials panel gets the rest of the 175.
		this.setSize(300, 175);
		this.setTitle("Login");
		// Called after setSize so centering on screen uses the real 300x175 size rather than a
		// zero size.
		this.setLocationRelativeTo(null);
		// This call triggers the lazy creation of every panel, label, field and button.
		this.setContentPane(getJContentPane());
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJPanelSenha(), BorderLayout.CENTER);
			jContentPane.add(getJPanelBotao(), BorderLayout.SOUTH);
		}
		return jContentPane;
	}

}
