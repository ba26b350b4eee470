/*
 * Shows a borderless 640x480 window, centred on the screen and hidden at first, whose only content
 * is a label carrying a splash image loaded from the classpath.
 */
package br.pridalor.pdv.container;

import br.pridalor.desktop.pdv.util.EscreverConsole;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

public class PdvPlainWindow extends JWindow {
	private static final long serialVersionUID = 1L;
	private String imagem = "/guiConfigProj/imagens/VendaFacilSplash.jpg"; 
	private JPanel jContentPane = null;
	private JLabel jLabelImg = null;

	/**
	 * This is the default constructor
	 */
	public PdvPlainWindow() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
        setSize(640, 480);
        setVisible(false);
        // Centring uses the size set just above, so setSize must come first.
        setLocationRelativeTo(null);
        setContentPane(getJContentPane());
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The panel is built once and reused on later calls.
		if (jContentPane == null) {
			jLabelImg = new JLabel();
			
			try {
				// When the resource is absent, getResource returns null and the ImageIcon
				// constructor throws NullPointerException; this is logged and the label stays
				// without an icon.
				jLabelImg.setIcon(new ImageIcon(getClass().getResource(imagem)));
			} catch (java.lang.NullPointerException e) {
				EscreverConsole.println("Não encontrado imagem plain window "+imagem);
			}
			jLabelImg.setHorizontalTextPosition(JLabel.CENTER);
			jLabelImg.setBounds(new Rectangle(0, 0, 640, 480));
			jLabelImg.setHorizontalAlignment(JLabel.CENTER);
			jLabelImg.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			
			jContentPane.add(jLabelImg, null);
		}
		
		return jContentPane;
	}
}
