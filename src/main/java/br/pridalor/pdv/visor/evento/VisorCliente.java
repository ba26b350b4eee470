/*
 * Dialog for viewing and completing a customer record: code, name, phone, CPF, address, district,
 * municipality, UF and CEP. Title and bounds come from a Parametro filled from a config string
 * array, either the one supplied or the default table entry. initialize fills the fields from a
 * flat array at fixed positions, or warns and offers a default code when no record is given. The
 * user then confirms or cancels with the buttons, Enter or Escape, which hides the dialog.
 * getDados afterwards copies the fields back into column 1 of a two-dimensional array at the same
 * positions, but only after a confirm.
 */
package br.pridalor.pdv.visor.evento;

import br.pridalor.desktop.lib.fx.Ifont;
import br.pridalor.desktop.lib.pref.GeraArqPreferencias;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.lib.pdv.define.DefineInt;
import br.pridalor.lib.pdv.estrutura.STXmlCliente;
import br.pridalor.pdv.situacao.ParamCodXmlz;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class VisorCliente extends JDialog implements ActionListener, KeyListener, FocusListener { 

	private static final long serialVersionUID = 1L;

	private final String maskcep = "#####-###";
	private final String maskuf  = "UU";
	
	private String  uf = "";
	private String cep = "";
	
	/**
	 * True only when the last close came from Confirma; getDados writes nothing while it is false.
	 */
	private boolean atualiza = false;
	/**
	 * Guards ativaFocusable so the fields are unlocked only the first time Confirma gains focus.
	 */
	private boolean ativado  = false;
	/**
	 * Set by keyTyped and consumed by keyReleased, so a close requested with Enter or Escape
	 * happens when that key is released.
	 */
	private boolean flagTermina = false;

    private JPanel jContentPane = null;
    
    private JButton jBConfirma  = null;
    private JButton jBCancela   = null;

	private JPanel jPanelLabel  = null;
	private JPanel jPanelDados  = null;
	private JPanel jPanelButton = null;
	
	private JLabel jLCodigo    = null;
	private JLabel jLNome      = null;
	private JLabel jLTelefone  = null;
	private JLabel jLCPF       = null;
	private JLabel jLEndereco  = null;
	private JLabel jLBairro    = null;
	private JLabel jLMunicipio = null;
	private JLabel jLUF        = null;
	private JLabel jLCEP       = null;

	private JTextField jTCodigo    = null;
	private JTextField jTNome      = null;
	private JTextField jTTelefone  = null;
	private JTextField jTCPF       = null;
	private JTextField jTEndereco  = null;
	private JTextField jTBairro    = null;
	private JTextField jTMunicipio = null;
	private JFormattedTextField jTUF  = null;
	private JFormattedTextField jTCEP = null;
    
    private STXmlCliente  exc = null;
    private Parametro    param = null;

	public VisorCliente() throws HeadlessException {
		inicializa( (new  ParamCodXmlz()).getTabPadraoEvn()[DefineInt.CLIEN] );
	}

	public VisorCliente(Frame owner, String title,	boolean modal, String[] cfg) throws HeadlessException {
		super(owner, title, modal);
		inicializa( (cfg!= null) ? cfg : (new  ParamCodXmlz()).getTabPadraoEvn()[DefineInt.CLIEN] );
	}
    
    /**
     * Creates the Parametro on the first call only; later calls through setVisorCfg reapply a new
     * config to the same object. setLocationRelativeTo(null) centers the dialog on the screen
     * after the bounds are set.
     */
    private void inicializa(String[] cfg) {
    	if(param == null) {
    		param = new Parametro();
    		param.setAtualizavel(true);
    	}
    	param.setaParametro(cfg);
		setTitle( param.getTexto() );
        setBounds( param.getRetangulo() );
        setLocationRelativeTo(null);
    	if(exc == null) exc = new STXmlCliente();
    }

    public void initialize(String id, String[] dado) {
        // Building the content pane creates every field, so it must come before any setText below.
        setContentPane(getJContentPane());      
        // Positions read are 0 code, 6 name, 12 phone, 13 CPF, 7 address, 8 district, 10
        // municipality, 11 UF and 9 CEP, so dado needs at least 14 entries. A found record is
        // shown locked: the name is read-only, the other fields lose focusability, and focus goes
        // to Confirma.
        if( dado != null ) {
        	jTCodigo   .setText( dado[0 ] );
        	jTNome     .setText( dado[6 ] );
        	jTTelefone .setText( dado[12] );
        	jTCPF      .setText( dado[13] );
            jTEndereco .setText( dado[7 ] );
        	jTBairro   .setText( dado[8 ] );
        	jTMunicipio.setText( dado[10] );
        	jTUF       .setText( dado[11] );
        	jTCEP      .setText( dado[9 ] );
        	jTNome.setEditable(false);
            desAtivaFocusable();
        	jBConfirma.requestFocus();
        } else {
    		JOptionPane.showMessageDialog(this, "Cliente código " + id, "Falha na busca do cliente", JOptionPane.WARNING_MESSAGE);
        	// Without a record, the cod_Padrao value from pref.properties, if present and not
        	// empty, is shown with the suffix " (codigo padrao)", which getDados strips again.
        	GeraArqPreferencias pref = new GeraArqPreferencias("pref.properties");
            if( pref.leProperties("pref.properties") ) {
            	String pad = pref.leDadoProperties("cod_Padrao");
            	if ( pad!= null && !pad.isEmpty() )
            		jTCodigo.setText( pad + " (codigo padrao)" );
            }
        }
    }
    
    /**
     * Writes into dado[i][1] at the same positions initialize reads; a code field of "15 (codigo
     * padrao)" is stored as "15". UF and CEP come from uf and cep, which validaDados sets on
     * confirm, not from the fields directly. Returns atualiza, so false means dado was left
     * unchanged.
     */
    public boolean getDados(String[][] dado) {
    	if( atualiza ) { 
	    	dado[0 ][1] = jTCodigo   .getText().replace(" (codigo padrao)", "");
	    	dado[6 ][1] = jTNome     .getText();
	    	dado[12][1] = jTTelefone .getText();
	    	dado[13][1] = jTCPF      .getText();
	        dado[7 ][1] = jTEndereco .getText();
	    	dado[8 ][1] = jTBairro   .getText();
	    	dado[10][1] = jTMunicipio.getText();
	    	dado[11][1] = uf;
	    	dado[9 ][1] = cep;
    	}
    	return atualiza;
    }
    
    public void setVisorCfg(String[] cfg) {
		if( cfg != null ) 
			inicializa(cfg);
	}
    
    /**
     * An empty masked field shows the mask's placeholders as spaces: two spaces for UF, and five
     * spaces, a dash and three spaces for CEP. Only those exact texts become "". Any other text,
     * including a partly typed one, is kept as is, and the method always returns true.
     */
    private boolean validaDados() {
    	uf = (jTUF.getText().equals("  ")) ? "" : jTUF.getText();
    	cep= (jTCEP.getText().equals("     -   ")) ?"": jTCEP.getText();
    	return true;
    }

    private JPanel getJContentPane() {
        if( jContentPane == null ) {
            BorderLayout borderLayoutmain = new BorderLayout();
            borderLayoutmain.setHgap(10);
            borderLayoutmain.setVgap(6);
            jContentPane = new JPanel();
            jContentPane.setLayout(borderLayoutmain);
            jContentPane.setBackground( param.getColorBack() );
            jContentPane.setBorder( param.getBorda() );
            jContentPane.add(getJPanelLabel(),  BorderLayout.WEST );
            jContentPane.add(getJPanelDados(),  BorderLayout.CENTER);
            jContentPane.add(getJPanelButton(), BorderLayout.SOUTH );
        }
        return jContentPane;
    }

    private JPanel getJPanelLabel() {
        if( jPanelLabel == null ) {
        	// Rows start at y 10 and step 32, so the ninth label sits at 10 + 8*32 = 266.
        	// getJPanelDados uses the same y values, so each field lines up with its label.
        	int x = 20;
        	int y = 10;
        	int gapy = 32;
            jPanelLabel = new JPanel();
            jPanelLabel.setPreferredSize(new Dimension(100, 100) );
            jPanelLabel.setLayout( null );
            jPanelLabel.setBackground( param.getColorBack() );
            jLCodigo    = setaJLabel("Código"  , new Rectangle(x, y, 80,22));
            jLNome      = setaJLabel("Nome"    , new Rectangle(x, y+=gapy, 80,22));
            jLTelefone  = setaJLabel("Telefone", new Rectangle(x, y+=gapy, 80,22));
            jLCPF       = setaJLabel("CPF"     , new Rectangle(x, y+=gapy, 80,22));
            jLEndereco  = setaJLabel("Endereço", new Rectangle(x, y+=gapy, 80,22));
            jLBairro    = setaJLabel("Bairro"  , new Rectangle(x, y+=gapy, 80,22));
            jLMunicipio = setaJLabel("Municipio",new Rectangle(x, y+=gapy, 80,22));
            jLUF        = setaJLabel("UF"      , new Rectangle(x, y+=gapy, 80,22));
            jLCEP       = setaJLabel("CEP"     , new Rectangle(x, y+=gapy, 80,22));
            jPanelLabel.add( jLCodigo   , null);
            jPanelLabel.add( jLNome     , null);
            jPanelLabel.add( jLTelefone , null);
            jPanelLabel.add( jLCPF      , null);
            jPanelLabel.add( jLEndereco , null);
            jPanelLabel.add( jLBairro   , null);
            jPanelLabel.add( jLMunicipio, null);
            jPanelLabel.add( jLUF       , null);
            jPanelLabel.add( jLCEP      , null);
        }
        return jPanelLabel;
    }
    
    private JLabel setaJLabel( String texto, Rectangle rect ) {
    	JLabel l = new JLabel();
    	l.setText( texto );
        l.setBounds(rect);
        l.setForeground( param.getColorFore() );
    	return l;
    }

    private JPanel getJPanelDados() {
        if( jPanelDados == null ) {
        	int y = 10;
        	int gapy = 32;
            jPanelDados = new JPanel();
            jPanelDados.setLayout( null );
            jPanelDados.setBackground( param.getColorBack() );
            jTCodigo   = setaJTextField(new Rectangle(0, y, 200, 22));
            jTNome     = setaJTextField(new Rectangle(0, y+=gapy, 350,22));
            jTTelefone = setaJTextField(new Rectangle(0, y+=gapy, 100,22));
            jTCPF      = setaJTextField(new Rectangle(0, y+=gapy, 100,22));
            jTEndereco = setaJTextField(new Rectangle(0, y+=gapy, 380,22));
            jTBairro   = setaJTextField(new Rectangle(0, y+=gapy, 250,22));
            jTMunicipio= setaJTextField(new Rectangle(0, y+=gapy, 250,22));
            // UF accepts two characters and turns letters to upper case; CEP accepts five digits,
            // a dash and three digits.
            jTUF       = setaJFormattedTextField(createFormatter( maskuf ), new Rectangle(0, y+=gapy, 25, 22));
            jTCEP      = setaJFormattedTextField(createFormatter( maskcep ), new Rectangle(0, y+=gapy, 72, 22));
            // The code is only displayed and is never typed into.
            jTCodigo.setEditable(false);
            jTCodigo.setFocusable(false);
            jTCEP.setFont( Ifont.FontePadraoMonoP12 );
            jPanelDados.add( jTCodigo, null );
            jPanelDados.add( jTNome,     null );
            jPanelDados.add( jTTelefone, null );
            jPanelDados.add( jTCPF,      null );
            jPanelDados.add( jTEndereco, null );
            jPanelDados.add( jTBairro,   null );
            jPanelDados.add( jTMunicipio,null );
            jPanelDados.add( jTUF,       null );
            jPanelDados.add( jTCEP,      null );
        }
        return jPanelDados;
    }
    
    private JTextField setaJTextField(Rectangle rect) {
    	JTextField jt = new JTextField();
    	jt.setBounds(rect);
    	jt.addKeyListener(this);
        jt.setForeground( param.getColorFore() );
    	return jt;
    }
    
    private JFormattedTextField setaJFormattedTextField(MaskFormatter form, Rectangle rect) {
    	// createFormatter returns null when the mask cannot be parsed, and the field then accepts
    	// any text.
    	JFormattedTextField jt = (form==null) ? new JFormattedTextField() : new JFormattedTextField(form);
    	jt.setBounds(rect);
    	jt.addKeyListener(this);
    	return jt;
    }
    
    private MaskFormatter createFormatter(String s) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(s);
            
        } catch (ParseException exc) {
          // The failure is only logged, and the caller gets null.
          EscreverConsole.println("formatter is bad: " + exc.getMessage());
        }
        return formatter;
    }
    
    private JPanel getJPanelButton() {
        if( jPanelButton == null ) {
            FlowLayout flowLayout = new FlowLayout();
            flowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
            flowLayout.setVgap(6);
            flowLayout.setHgap(6);
            jPanelButton = new JPanel();
            jPanelButton.setLayout(flowLayout);
            jPanelButton.setBackground( param.getColorBack() );
            jPanelButton.add(getJBConfirma(), null);
            jPanelButton.add(getJBCancela(),  null);
        }
        return jPanelButton;
    }
    
    private JButton getJBConfirma() {
        if( jBConfirma == null ) {
            jBConfirma = new JButton();
            jBConfirma.setText("Confirma");
            jBConfirma.setPreferredSize( new Dimension(100, 26) );
            jBConfirma.addActionListener(this);
            jBConfirma.addKeyListener(this);
            jBConfirma.addFocusListener(this);
            jBConfirma.setForeground( param.getColorFore() );
        }
        return jBConfirma;
    }

    private JButton getJBCancela() {
        if( jBCancela == null ) {
            jBCancela = new JButton();
            jBCancela.setText("Cancela");
            jBCancela.setPreferredSize( new Dimension(100, 26) );
            jBCancela.addActionListener(this);
            jBCancela.addKeyListener(this);
            jBCancela.setForeground( param.getColorFore() );
        }
        return jBCancela;
    }
    
    private void ativaFocusable() {
    	if( !ativado ) {
    		ativado = true;
    		// The name is unlocked only if it is editable, so after a found record it stays out of
    		// the focus cycle while the other fields become reachable.
    		jTNome.setFocusable( jTNome.isEditable()); //libera para correcao do nome se permitido na edicao
    		jTTelefone.setFocusable(true);
    		jTCPF.setFocusable(true);
    		jTEndereco.setFocusable(true);
    		jTBairro.setFocusable(true);
    		jTMunicipio.setFocusable(true);
    		jTUF.setFocusable(true);
    		jTCEP.setFocusable(true);
    	}
    }
    
    /**
     * Keeps focus from moving from Confirma into the fields until Confirma first gains focus and
     * ativaFocusable runs.
     */
    private void desAtivaFocusable() {
        jTNome.setFocusable(false);
        jTTelefone.setFocusable(false);
        jTCPF.setFocusable(false);
        jTEndereco.setFocusable(false);
        jTBairro.setFocusable(false);
        jTMunicipio.setFocusable(false);
        jTUF.setFocusable(false);
        jTCEP.setFocusable(false);
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
    	Object obj = e.getSource();
        // Confirm and cancel both just record the outcome and hide the dialog; the result is then
        // read through getDados.
        if( obj==jBConfirma && validaDados() ) {
        	atualiza = true;
            setVisible(false);
        }
        if( obj==jBCancela ) {
        	atualiza = false;
            setVisible(false);
        }
    }
    
  	@Override
	public void keyPressed(KeyEvent e) {}

	@Override
	public void keyReleased(KeyEvent e) {
    	// Closes only when keyTyped has armed flagTermina; Enter typed in a text field arms
    	// nothing, so it does not close the dialog.
    	switch(e.getKeyCode()) {
    	case KeyEvent.VK_ENTER :
    	case KeyEvent.VK_ESCAPE :
    		if( flagTermina ) { //foi invocado no KeyTyped  
    			flagTermina = false;
    			setVisible(false);
    		}
    		break;
    	}
	}

	@Override
	public void keyTyped(KeyEvent e) {
    	switch(e.getKeyChar()) {
    	case KeyEvent.VK_ENTER :
	    	// Enter acts only on the two buttons, as actionPerformed does; on Confirma,
	    	// validaDados captures uf and cep first.
	    	Object obj = e.getSource();
	        if( obj==jBConfirma && validaDados() ) {
	        	atualiza = true;
	        	flagTermina = true;
	        }
	        if( obj==jBCancela ) {
	        	atualiza = false;
	        	flagTermina = true;
	        }
	        break;
    	case KeyEvent.VK_ESCAPE :
    		// Escape from any listened component moves focus to Cancela and records a cancel; the
    		// dialog hides when the key is released.
    		jBCancela.requestFocus();
    		atualiza = false;
    		flagTermina = true;
    		break;
    	}
	}

	@Override
	public void focusGained(FocusEvent e) {
		// Only Confirma registers this listener, so focus arriving there unlocks the fields.
		if( e.getSource() == jBConfirma ) {
			ativaFocusable();
		}
	}

	@Override
	public void focusLost(FocusEvent e) {}
	
}
