/*
 * Shows the PDV connection settings in a small Swing frame and lets the operator edit and save
 * them. The constructor only stores host, base port and ECF. getFrame builds the component tree
 * through lazy getters and shows it, and the window listener then makes the text fields focusable.
 * Focusing a field greys the fields and reveals GRAVA. GRAVA parses the fields back into host,
 * port and pdv, and only if they parse does it write them with PdvProperties, recording the
 * outcome in novoSocket. Errors appear in the lower text area.
 */
package br.pridalor.pdv.container;

import br.pridalor.desktop.lib.fx.Ifont;
import br.pridalor.pdv.GeralInt;
import br.pridalor.pdv.controle.arquivo.PdvProperties;
import br.pridalor.pdv.visor.evento.VisorConfigura;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Window that shows host, base port and ECF number. The fields become editable once the window
 * opens, and GRAVA writes them to pdv.properties. SAIR does not stop anything directly: it sets
 * flagSaida, which callers poll through leFlagSaida. Closing the window sets it too and then exits.
 */
public class CfgContainer extends JFrame implements ActionListener, KeyListener, FocusListener, WindowListener,  GeralInt {

	private static final long serialVersionUID = 1L;
	/**
	 * Window position and size in pixels, applied by initialize.
	 */
	private final  int POSX = 180
					  ,POSY = 200
					  ,TAMX = 440
					  ,TAMY = 200;
	/**
	 * These start with the constructor values and are later replaced by atualizaHost from the text
	 * fields, which show them as text.
	 */
	private String  host;	
	private int     port
					, pdv;
	/**
	 * Starts false and is only ever set to true, by saida.
	 */
	private boolean flagSaida;
	/**
	 * Holds the result of the last pdv.properties write, true when escrevePdvProp reported
	 * success; nothing here resets it.
	 */
	public boolean novoSocket;
	
	// Define das fontes 
	private final Font fonteP10 = Ifont.FontePadraoSansP10
					  ,fonteP12 = Ifont.FontePadraoSansP12
					  ,fonteP18 = Ifont.FontePadraoSansP18
					  ,fMonoP11 = Ifont.FontePadraoMonoP11
					  ;
	// Properties das cores
	private final Color azul64  = new Color( 0, 0, 64)
						,cinza204= new Color(204,204,204)
						;

	private JTextArea jTAMostra = null; 
	private JPanel jContentPane = null;
	private JLabel jLTitulo = null;
	private JPanel jPanelCentral = null;
	private JTextField jTip = null;
	private JTextField jTporta = null;
	private JTextField jTpdv = null;
	private JButton jBSair = null;
	private JPanel jPanelIP = null;
	private JPanel jPanelBotao = null;
	private JLabel jLpdv = null;
	private JLabel jLip = null;
	private JLabel jLporta = null;
	private JButton jBGrava = null;
	private JButton jBicon = null;
	private JScrollPane jScrollPaneMostra = null;
	private JPanel jPanelIcon = null;
	
	//	Construtor
	public  CfgContainer(String host1, int portBase, int pdv1){
		// No component is created here, so saida and ativaFocus need getFrame to have run first.
		host=host1;
		port=portBase;
		pdv =pdv1;
		flagSaida=false;
		novoSocket=false;
	}
	
	private void initialize() {
		this.setSize(new Dimension(TAMX, TAMY));
		this.setLocation(POSX, POSY);
		this.getContentPane().setBackground(azul64);
		this.setTitle("Exemplo - Interface v"+versao); 
		this.setResizable(false);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// The content pane is built here, so the text fields and buttons exist before the window
		// can open and fire windowOpened.
		this.setContentPane(getJContentPane());
		// Registered before setVisible so that windowOpened reaches ativaFocus on the first
		// showing.
		addWindowListener(this);
		this.setVisible(true);
	}
	
	public JFrame getFrame(){
		// Apenas para inicializar o frame.
		initialize();
		return this;
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setBackground(azul64);
			jContentPane.setLayout(new BorderLayout());
			// The title goes on top, the host, port and ECF fields with the buttons in the centre,
			// and the message area at the bottom.
			jContentPane.add(getjLTitulo(), BorderLayout.NORTH);
			jContentPane.add(getJPanelCentral(), BorderLayout.CENTER);
			jContentPane.add(getJScrollPaneMostra(), BorderLayout.SOUTH);
		}
		return jContentPane;
	}
	
	private JLabel getjLTitulo() {
		if (jLTitulo == null) {
			jLTitulo = new JLabel();
			jLTitulo.setText("Aguardando o núcleo do PDV...");
			jLTitulo.setBorder(BorderFactory.createEmptyBorder(15, 2, 2, 2));
			jLTitulo.setFont(fonteP18);
			jLTitulo.setForeground(Color.WHITE);
			jLTitulo.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLTitulo;
	}

	private JPanel getJPanelCentral() {
		if (jPanelCentral == null) {
			jPanelCentral = new JPanel();
			jPanelCentral.setLayout(new BorderLayout());
			jPanelCentral.add(getJPanelIP(), BorderLayout.NORTH);
			jPanelCentral.add(getjPanelBotao(), BorderLayout.CENTER);
			jPanelCentral.add(getJPanelIcon(), BorderLayout.EAST);
		}
		return jPanelCentral;
	}

	private JScrollPane getJScrollPaneMostra() {
		if (jScrollPaneMostra == null) {
			jScrollPaneMostra = new JScrollPane();
			jScrollPaneMostra.setViewportView(getVisorMostra());
			jScrollPaneMostra.setAutoscrolls(true);
		}
		return jScrollPaneMostra;
	}

	private JPanel getJPanelIP() {
		if (jPanelIP == null) {
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setVgap(10);
			flowLayout.setHgap(2);
			jPanelIP = new JPanel();
			jPanelIP.setLayout(flowLayout);
			jPanelIP.setBackground(azul64);
			jLip=getTitulo("IP:");
			jLporta=getTitulo("    PortaBase:");
			jLpdv=getTitulo("    ECF:");
			
			jPanelIP.add(jLip, null);
			jPanelIP.add(getJTip(), null);
			jPanelIP.add(jLporta, null);
			jPanelIP.add(getJTporta(), null);
			jPanelIP.add(jLpdv, null);
			jPanelIP.add(getJTpdv(), null);
			
		}
		return jPanelIP;
	}

	private JPanel getjPanelBotao() {
		if (jPanelBotao == null) {
			FlowLayout flowLayout1 = new FlowLayout();
			flowLayout1.setHgap(10);
			flowLayout1.setAlignment(FlowLayout.RIGHT);
			jPanelBotao = new JPanel();
			jPanelBotao.setLayout(flowLayout1);
			jPanelBotao.setBorder(BorderFactory.createEmptyBorder(0, 2, 2, 40));
			jPanelBotao.setBackground(azul64);
			jPanelBotao.add(getJBGrava(), null);
			jPanelBotao.add(getJBSair(), null);
		}
		return jPanelBotao;
	}
	
	private JPanel getJPanelIcon() {
		if (jPanelIcon == null) {
			jPanelIcon = new JPanel();
			jPanelIcon.setBackground(azul64);
			jPanelIcon.setBorder(BorderFactory.createEmptyBorder(0, 2, 2, 0));
			jPanelIcon.add(getJBicon(), null);
		}
		return jPanelIcon;
	}
	
	private JLabel getTitulo(String aTitulo){
		JLabel l = new JLabel(aTitulo); 
		l.setFont(fonteP10);
		l.setForeground(Color.WHITE);
		return l;
	}
	
	/**
	 * Fields start unfocusable and coloured like the background, so they read as plain text;
	 * ativaFocus later makes them focusable, and focusGained, wired here, switches them to edit
	 * colours.
	 */
	private JTextField getCxTexto(String aCxTexto) {
		JTextField ctx = new JTextField(aCxTexto);
		ctx.setFont(fMonoP11);
		ctx.setBackground(azul64);
		ctx.setForeground(Color.WHITE);
		ctx.setHorizontalAlignment(SwingConstants.LEFT);
		ctx.setBorder(BorderFactory.createLineBorder(azul64));
		ctx.setFocusable(false);
		ctx.addFocusListener(this);
		return ctx;
	}

	private JTextField getJTip() {
		if (jTip == null) {
			jTip =getCxTexto(host);
			jTip.setPreferredSize(new Dimension(115, 18));
		}
		return jTip;
	}
	

	private JTextField getJTporta() {
		if (jTporta == null) {
			// The int is shown as its decimal text, so port 3000 becomes "3000"; atualizaHost
			// parses it back.
			jTporta=getCxTexto(""+port);
			jTporta.setPreferredSize(new Dimension(50, 18));
		}
		return jTporta;
	}

	private JTextField getJTpdv() {
		if (jTpdv == null) {
			jTpdv = getCxTexto(""+pdv);
			jTpdv.setPreferredSize(new Dimension(40, 18));
		}
		return jTpdv;
	}

	private JButton getJBSair() {
		if (jBSair == null) {
			jBSair = new JButton();
			jBSair.setText("SAIR");
			jBSair.setRequestFocusEnabled(true);
			jBSair.setFocusable(true);
			jBSair.addActionListener(this);
			jBSair.addKeyListener(this);
		}
		return jBSair;
	}

	private JButton getJBGrava() {
		if (jBGrava == null) {
			jBGrava = new JButton();
			jBGrava.setText("GRAVA");
			jBGrava.setRequestFocusEnabled(true);
			jBGrava.setFocusable(true);
			// Stays hidden until focusGained sees one of the three fields take focus, so saving is
			// offered only once editing starts.
			jBGrava.setVisible(false); //Deverá ser exibido ao mudar o focus
			jBGrava.addActionListener(this);
			jBGrava.addKeyListener(this);
		}
		return jBGrava;
	}
	
	private JButton getJBicon() {
		if (jBicon == null) {
			jBicon = new JButton();
			
			// The image is looked up at the classpath root; clicking this button opens the
			// configuration dialog.
			jBicon.setIcon(new ImageIcon(getClass().getResource("/img/process.png")));
			jBicon.setPreferredSize(new Dimension(25, 25));
			jBicon.setMargin(new Insets(1,1,1,1));
			jBicon.setBorderPainted(false);
			jBicon.setHorizontalAlignment(SwingConstants.CENTER);
			jBicon.addActionListener(this);
			jBicon.addKeyListener(this);
		}
		return jBicon;
	}
	
	//Cria o objeto VisorMostra
	//===============================================
	public JTextArea getVisorMostra(){
		// Public and lazy, so the same message area is returned to any caller; actionPerformed and
		// keyPressed also write their save errors here.
		if(jTAMostra == null){                                
			jTAMostra = new JTextArea();
			jTAMostra.setFont(fonteP12);
			jTAMostra.setBackground(Color.WHITE);
			jTAMostra.setRows(3);
			jTAMostra.setEditable(false);
			jTAMostra.setWrapStyleWord(true);
			jTAMostra.setLineWrap(true);
			jTAMostra.setBorder(BorderFactory.createLineBorder( Color.DARK_GRAY, 2));
			jTAMostra.setText("Versão "+versao);
		}
		return jTAMostra;
	}
	//===============================================
	private void ativaFocus(){
		// Reads the fields directly instead of going through the lazy getters, so it relies on the
		// tree built in initialize; focus is given to SAIR before the fields become focusable.
		jBSair.requestFocus();
		jTip.setFocusable(true);
		jTporta.setFocusable(true);
		jTpdv.setFocusable(true);
	}
	
	private boolean atualizaHost(){
		// The host is taken first and without checks, so it keeps the edited text even when the
		// numbers below fail and false is returned.
		host=jTip.getText();
		// An empty or non-numeric port or ECF returns false, so nothing is written; the values after
		// it are not updated and voltaCores is skipped.
		try {
			port=Integer.parseInt(jTporta.getText());
			pdv =Integer.parseInt(jTpdv.getText());
		} catch (NumberFormatException e) {
			return false;
		}
		// Colours go back to the display style only after both numbers parse; on failure the
		// fields stay grey.
		voltaCores();		
		return true;
	}
	
	private void mudaCores(){
		// Grey background with black text marks the fields as being edited; voltaCores restores
		// the blue-and-white display style.
		jTip.setBackground(cinza204);
		jTip.setForeground(Color.BLACK);
		jTporta.setBackground(cinza204);
		jTporta.setForeground(Color.BLACK);
		jTpdv.setBackground(cinza204);
		jTpdv.setForeground(Color.BLACK);
	}
	private void voltaCores(){
		jTip.setBackground(azul64);
		jTip.setForeground(Color.WHITE);
		jTporta.setBackground(azul64);
		jTporta.setForeground(Color.WHITE);
		jTpdv.setBackground(azul64);
		jTpdv.setForeground(Color.WHITE);
	}
	
	private  boolean gravaProperties(){
		// The file is read first so that the current XML base port is written back unchanged
		// alongside the edited values.
		PdvProperties prop = new PdvProperties();
		prop.lePdvProp();
		// Assigns and returns in one step, so novoSocket always matches the value the caller
		// receives.
		return novoSocket  = prop.escrevePdvProp(host, String.valueOf(port), String.valueOf(pdv), String.valueOf(prop.pegaXmlPortaBase()));
	}
    
	public  boolean leFlagSaida(){
		return flagSaida;
	}
	
	public  void saida(){
		// jLTitulo must already exist, so this needs getFrame to have run; the title then tells
		// the operator that the interface is closing.
		flagSaida=true;
		jLTitulo.setText(" Finalizando a interface gráfica. Aguarde...");
	}
	
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		Object obj=evt.getSource();
		if (obj==jBSair)
			saida();
		if (obj==jBGrava)
			{
			// Because of ||, gravaProperties runs only when atualizaHost succeeds, so a port of
			// "80a" stops before the file is touched; a parse failure and a failed write show the
			// same message.
			if (!atualizaHost() || !gravaProperties())
				getVisorMostra().setText("Nao foi possivel gravar no arquivo pdv.properties");
			}
		if (obj==jBicon){
			
			// Each click creates a new VisorConfigura, with this frame as its owner.
			VisorConfigura config = new VisorConfigura(this,"Configuracao", true);
			config.setVisible(true);
		}			
	}

	@Override
	public void keyPressed(KeyEvent evt) {
		Object obj=evt.getSource();
		if (obj==jBSair){
			// SAIR reacts only to Enter and Escape; other keys are ignored.
			switch (evt.getKeyCode()){
			case KeyEvent.VK_ENTER:
			case KeyEvent.VK_ESCAPE:
					saida();
					break;
			}//Switch
		}    //Fim SAIR
		// Unlike SAIR, GRAVA and the icon button act on any key press, following the same path as
		// a click.
		if (obj==jBGrava)
			{
			if (!atualizaHost() || !gravaProperties())
				getVisorMostra().setText("Nao foi possivel gravar no arquivo pdv.properties");
			}
		if (obj==jBicon){
			
			VisorConfigura config = new VisorConfigura(this,"Configuracao", true);
			config.setVisible(true);
		}	
	}
	@Override
	public void keyReleased(KeyEvent arg0) {}
	@Override
	public void keyTyped(KeyEvent arg0) {}

	@Override
	public void focusGained(FocusEvent e) {
		Object obj=e.getSource();

		// Only the three text fields register this listener, and this check limits edit mode to
		// them.
		if ( obj.equals(jTip)
			||obj.equals(jTporta)
			||obj.equals(jTpdv))
			{
			mudaCores();
			jBGrava.setVisible(true);
			}
	}

	@Override
	public void focusLost(FocusEvent arg0) {}

	@Override
	public void windowActivated(WindowEvent e) {}
	@Override
	public void windowClosed(WindowEvent e) {}
	@Override
	public void windowClosing(WindowEvent e) {
		saida();
	}
	@Override
	public void windowDeactivated(WindowEvent e) {}
	@Override
	public void windowDeiconified(WindowEvent e) {}
	@Override
	public void windowIconified(WindowEvent e) {}
	@Override
	public void windowOpened(WindowEvent e) {
		// Fires when the window is first shown, after initialize has built the components that
		// ativaFocus uses.
		ativaFocus();
	}	

	public static void main(String[] args) {
		// Standalone start with the address in pdv.properties, read as MainPdv reads it.
		PdvProperties prop = new PdvProperties();
		// lePdvProp must run before the getters so that they return the stored host, port and ECF.
		prop.lePdvProp();
		CfgContainer cfg = new CfgContainer(prop.pegaHost(), prop.pegaPortaBase(), prop.pegaPdv());
		// getFrame builds and shows the window; main then returns, and the AWT event thread keeps
		// the program alive while the frame is displayable.
		cfg.getFrame();
	}	
}
