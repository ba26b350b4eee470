/*
 * Shows a customer-data dialog with three tabs (personal data, delivery address, points), whose
 * title, bounds, colors and border come from a Parametro fed a configuration string array. Each
 * constructor runs initialize(String[]), which builds the whole component tree lazily through the
 * getJ... methods, so every text field exists before any public method is called.
 * prencheTextoComponentes copies query columns into the fields. initialize(EventoInt) attaches the
 * event and decides whether Confirma is enabled. On confirmation, setDados writes the fields back
 * into the event's structure, and either button then hides the dialog.
 */
package br.pridalor.pdv.visor.evento;

import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.lib.db.tabela.TabCliente;
import br.pridalor.lib.db.tabela.TabClienteComplemento;
import br.pridalor.lib.pdv.define.DefineInt;
import br.pridalor.lib.pdv.estrutura.STXmlCliente;
import br.pridalor.pdv.evento.EventoInt;
import br.pridalor.pdv.situacao.ParamCodXmlz;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class VisorClienteFC extends JDialog {
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JButton jBConfirma = null;
    private JButton jBCancela = null;
    private JTabbedPane jTabPaneDados = null;
    private JPanel jPCliente = null;
    private JPanel jPEndereco = null;
    private JPanel jPComplemento = null;
    private JLabel jLCodigo = null;
    private JLabel jLNome = null;
    private JLabel jLTelefone = null;
    private JLabel jLCPF = null;
    private JLabel jLEndereco = null;
    private JLabel jLBairro = null;
    private JLabel jLMunicipio = null;
    private JLabel jLUF = null;
    private JLabel jLCEP = null;
    private JLabel jLCalculaPontos = null;
    private JLabel jLTotalPontos = null;
    private JTextField jTCodigo = null;
    private JTextField jTNome = null;
    private JTextField jTTelefone = null;
    private JTextField jTCPF = null;
    private JTextField jTEndereco = null;
    private JTextField jTBairro = null;
    private JTextField jTMunicipio = null;
    private JTextField jTUF = null;
    private JTextField jTCEP = null;
    private JTextField jTCalculaPontos = null;
    private JTextField jTTotalPontos = null;
    private STXmlCliente exc = null;
    /**
     * Created on the first initialize call and marked updatable. Later calls only hand it a new
     * array, so every getter reads the latest configuration.
     */
    private Parametro param= null;
    private EventoInt evento = null;
    /**
     * Starts false, so Confirma stays disabled and setDados writes nothing until
     * initialize(EventoInt) receives an event that is verified and reports a valid type.
     */
    private boolean tipovalido = false;
    private JPanel jPanelBotton = null;

    /**
     * Creates a new <code>VisorClienteFC</code> instance.
     *
     * @exception HeadlessException if something goes wrong.
     */
    public VisorClienteFC() throws HeadlessException {
	// With no owner or array given, the default event configuration entry at index DefineInt.CLIFC
	// is used.
	initialize(new ParamCodXmlz().getTabPadraoEvn()[DefineInt.CLIFC]);
    }
    
    public VisorClienteFC(Frame owner, String title, boolean modal, String aconfcli[]) throws HeadlessException {
        super(owner, title, modal);
        // A null array falls back to the same default entry as the no-argument constructor.
        initialize(aconfcli != null ? aconfcli : new ParamCodXmlz()
				.getTabPadraoEvn()[DefineInt.CLIFC]);
    }

    private void initialize(String aconfcli[]) {
    	// The null guard lets setVisorCfg call this again without replacing param. The content
    	// pane is also built only once, so a repeat call updates title and bounds, while the
    	// colors and border applied at the first build remain.
    	if (param==null) {
    		param= new Parametro();
    		param.setAtualizavel(true);
    	}
		param.setaParametro(aconfcli);
		this.setTitle(param.getTexto());
    	this.setBounds(param.getRetangulo());
		this.setContentPane(getJContentPane());
		// Centering runs after setBounds, so the configured size is kept but the configured
		// position is replaced by a screen-centred one.
		this.setLocationRelativeTo(null);
		if (exc==null)
			exc= new STXmlCliente();
    }
    
    public void initialize(EventoInt event) {
    	evento= event;
    	// A null or unverified event leaves tipovalido and the button state as an earlier call
    	// left them. A verified event can also disable Confirma if its type is not valid.
    	if (evento!=null&&evento.isVerificado()) { 
			tipovalido= evento.isTipoValido();
	    	jBConfirma.setEnabled(tipovalido);
    	}
    }
    
    /**
     * Writes all eleven fields into row 1 of the event structure at fixed indexes: code 0, name 6,
     * address 7, district 8, CEP 9, municipality 10, UF 11, telephone 12, CPF 13, and the points
     * fields 20 and 22. Returns tipovalido, so the caller knows whether anything was written.
     */
    private boolean setDados() {
    	if (tipovalido) {
        	evento.setEstrutura(1, 0, jTCodigo.getText());
        	evento.setEstrutura(1, 6, jTNome.getText());
        	evento.setEstrutura(1, 12, jTTelefone.getText());
        	evento.setEstrutura(1, 13, jTCPF.getText());
        	evento.setEstrutura(1, 7, jTEndereco.getText());
        	evento.setEstrutura(1, 8, jTBairro.getText());
        	evento.setEstrutura(1, 10, jTMunicipio.getText());
        	evento.setEstrutura(1, 11, jTUF.getText());
        	evento.setEstrutura(1, 9, jTCEP.getText());
        	evento.setEstrutura(1, 20, jTCalculaPontos.getText());
        	evento.setEstrutura(1, 22, jTTotalPontos.getText());
    	}
    	return tipovalido;
    }

	/**
	 * Preenche visor com dados recebidos de acordo com as colunas do visor.
	 * 
	 * @param zrs PridalorResultSet como resposta de um SELECT
	 * @return boolean indicando a conclusao de execucao do metodo
	 */
	public boolean prencheTextoComponentes(PridalorResultSet zrs) {
		// Needs only a non-null result set that reports hasNext. The source columns do not follow
		// the tab order: for example, telephone reads TabCliente column 10 and CPF reads column 2.
		// The two points fields read columns 6 and 8 of TabClienteComplemento.
		if (zrs != null && zrs.hasNext()) {
	        jTCodigo.setText(zrs.getColuna(TabCliente.colunas[0]));
	        jTNome.setText(zrs.getColuna(TabCliente.colunas[1]));
	        jTTelefone.setText(zrs.getColuna(TabCliente.colunas[10]));
	        jTCPF.setText(zrs.getColuna(TabCliente.colunas[2]));
	        jTEndereco.setText(zrs.getColuna(TabCliente.colunas[4]));
	        jTBairro.setText(zrs.getColuna(TabCliente.colunas[5]));
	        jTMunicipio.setText(zrs.getColuna(TabCliente.colunas[8]));
	        jTUF.setText(zrs.getColuna(TabCliente.colunas[9]));
	        jTCEP.setText(zrs.getColuna(TabCliente.colunas[6]));
	        jTCalculaPontos.setText(zrs.getColuna(TabClienteComplemento.colunas[6]));
	        jTTotalPontos.setText(zrs.getColuna(TabClienteComplemento.colunas[8]));
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Metodo que simplesmente define as propriedades dos objetos
	 * 
	 * @param aconfcli String[] com as definicoes
	 */
	public void setVisorCfg(String aconfcli[]) {
		// A null array is ignored, and the current configuration stays in place.
		if(aconfcli!=null)
			initialize(aconfcli);
	}
	
    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        if(jContentPane == null) {
            BorderLayout borderLayout = new BorderLayout();
            // A 1-pixel vertical gap separates the tab area in the centre from the button row in
            // the south.
            borderLayout.setVgap(1);
            jContentPane = new JPanel();
            jContentPane.setLayout(borderLayout);
            jContentPane.setBackground(param.getColorBack());
            jContentPane.setBorder(param.getBorda());
            jContentPane.add(getJTabPaneDados(), BorderLayout.CENTER);
            jContentPane.add(getJPanelBotton(), BorderLayout.SOUTH);
        }
        return jContentPane;
    }

    /**
     * This method initializes jTabPaneDados	
     * 	
     * @return javax.swing.JTabbedPane	
     */
    private JTabbedPane getJTabPaneDados() {
        if (jTabPaneDados == null) {
            jTabPaneDados = new JTabbedPane();
            jTabPaneDados.setTabPlacement(JTabbedPane.TOP);
            jTabPaneDados.setBackground(param.getColorBack());
            jTabPaneDados.setForeground(param.getColorFore());
            // The tab order fixes which panel is shown first: personal data, then delivery
            // address, then points.
            jTabPaneDados.addTab("Dados Pessoais", null, getJPCliente(), null);
            jTabPaneDados.addTab("Endereço Entrega", null, getJPEndereco(), null);
            jTabPaneDados.addTab("Pontos", null, getJPComplemento(), null);
        }
        return jTabPaneDados;
    }

    /**
     * Bounds are set here because every panel uses a null layout, so each component's position
     * comes only from its rectangle.
     */
    private JLabel setaJLabel(String texto, Rectangle rect) {
    	JLabel l= new JLabel();
    	l.setText(texto);
    	l.setBounds(rect);
    	return l;
    }

    private JTextField setaJTextField(Rectangle rect) {
    	JTextField jt= new JTextField();
    	jt.setBounds(rect);
    	return jt;
    }
    
    /**
     * This method initializes jPCliente	
     * 	
     * @return javax.swing.JPanel	
     */    
    private JPanel getJPCliente() {
        if (jPCliente == null) {
            // Absolute grid: labels sit at x=36 with width 90, fields sit at x=140, and each row
            // is 22 px tall and 40 px below the previous one (y = 20, 60, 100, 140). Only the name
            // field is widened to 350.
            jPCliente = new JPanel(null);
            jPCliente.setBackground(param.getColorBack());
            jPCliente.setLayout(null);
            jPCliente.setVisible(true);

        	jLCodigo= setaJLabel("Código", new Rectangle(36,20,90,22));
        	jLNome= setaJLabel("Nome", new Rectangle(36,60,90,22));
        	jLTelefone= setaJLabel("Telefone", new Rectangle(36,100,90,22));
        	jLCPF= setaJLabel("CPF", new Rectangle(36,140,90,22));
        	jTCodigo= setaJTextField(new Rectangle(140,20,100,22));
        	jTNome= setaJTextField(new Rectangle(140,60,350,22));
        	jTTelefone= setaJTextField(new Rectangle(140,100,100,22));
        	jTCPF= setaJTextField(new Rectangle(140,140,100,22));

            jPCliente.add(jLCodigo, null);
            jPCliente.add(jLNome, null);
            jPCliente.add(jLTelefone, null);
            jPCliente.add(jLCPF, null);
            jPCliente.add(jTCodigo, null);
            jPCliente.add(jTNome, null);
            jPCliente.add(jTTelefone, null);
            jPCliente.add(jTCPF, null);
        }
        return jPCliente;
    }

    /**
     * This method initializes jPEndereco	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJPEndereco() {
        if (jPEndereco == null) {
            jPEndereco = new JPanel();
            jPEndereco.setBackground(param.getColorBack());
            jPEndereco.setLayout(null);

            // Same grid with five rows, the last at y=180. The address field is widest at 380, and
            // the UF field is narrow at 40.
            jLEndereco= setaJLabel("Endereço", new Rectangle(36,20,90,22));
            jLBairro= setaJLabel("Bairro", new Rectangle(36,60,90,22));
            jLMunicipio= setaJLabel("Municipio", new Rectangle(36,100,90,22));
            jLUF= setaJLabel("UF", new Rectangle(36,140,90,22));
            jLCEP= setaJLabel("CEP", new Rectangle(36,180,90,22));
            jTEndereco= setaJTextField(new Rectangle(140,20,380,22));
            jTBairro= setaJTextField(new Rectangle(140,60,250,22));
            jTMunicipio= setaJTextField(new Rectangle(140,100,250,22));
            jTUF= setaJTextField(new Rectangle(140,140,40,22));
            jTCEP= setaJTextField(new Rectangle(140,180,100,22));
            
            jPEndereco.add(jLEndereco, null);
            jPEndereco.add(jLBairro, null);
            jPEndereco.add(jLMunicipio, null);
            jPEndereco.add(jLUF, null);
            jPEndereco.add(jLCEP, null);
            jPEndereco.add(jTEndereco, null);
            jPEndereco.add(jTBairro, null);
            jPEndereco.add(jTMunicipio, null);
            jPEndereco.add(jTUF, null);
            jPEndereco.add(jTCEP, null);
         }
        return jPEndereco;
    }

    /**
     * This method initializes jPComplemento	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJPComplemento() {
        if (jPComplemento == null) {
            jPComplemento = new JPanel();
            jPComplemento.setBackground(param.getColorBack());
            jPComplemento.setLayout(null);

            // Two rows on the same grid, at y=20 and y=60.
            jLCalculaPontos= setaJLabel("CalculaPontos", new Rectangle(36,20,90,22));
            jLTotalPontos= setaJLabel("TotalPontos", new Rectangle(36,60,90,22));
            jTCalculaPontos= setaJTextField(new Rectangle(140,20,100,22));
            jTTotalPontos= setaJTextField(new Rectangle(140,60,100,22));
            jPComplemento.add(jLCalculaPontos, null);
            jPComplemento.add(jLTotalPontos, null);
            jPComplemento.add(jTCalculaPontos, null);
            jPComplemento.add(jTTotalPontos, null);
        }
        return jPComplemento;
    }
    
    /**
     * This method initializes jBConfirma	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getJBConfirma() {
        if (jBConfirma == null) {
            jBConfirma = new JButton();
            jBConfirma.setBackground(param.getColorBack());
            // A preferred size is given because the FlowLayout in the bottom panel sizes buttons
            // by their preferred size.
            jBConfirma.setPreferredSize(new java.awt.Dimension(100,26));
            jBConfirma.setText("Confirma");
            // This copies tipovalido at creation time, which is still false during construction.
            // Only initialize(EventoInt) can enable the button afterwards.
            jBConfirma.setEnabled(tipovalido);
            jBConfirma.addActionListener(new java.awt.event.ActionListener() { 
                public void actionPerformed(java.awt.event.ActionEvent e) {
                	// setTemMensagem is called only when setDados actually copied data, but the
                	// dialog is hidden in both cases.
                	if (setDados())
                		evento.setTemMensagem(true);
        			setVisible(false);
                }
            });
        	// Pressing Enter while the button has focus repeats the click action, so the user can
        	// confirm from the keyboard. Other keys are ignored.
        	jBConfirma.addKeyListener(new java.awt.event.KeyAdapter() { 
        		public void keyPressed(java.awt.event.KeyEvent e) { 
					// Console trace of every key press on this button, including keys that do
					// nothing.
					EscreverConsole.println("keyPressed()");
					switch (e.getKeyCode()) {
						case KeyEvent.VK_ENTER: 
		                	if (setDados())
		                		evento.setTemMensagem(true);
		        			setVisible(false);
							break;
						default:
							break;
					} 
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
            jBCancela.setBackground(param.getColorBack());
            jBCancela.setPreferredSize(new java.awt.Dimension(100,26));
            jBCancela.setText("Cancela");
            jBCancela.addActionListener(new java.awt.event.ActionListener() { 
                public void actionPerformed(java.awt.event.ActionEvent e) {
        			// Cancel only hides the dialog. No field is copied, and the event's message
        			// flag is left untouched.
        			setVisible(false);
                }
            });
        	// Enter on a focused Cancela behaves like a click. Any other key is ignored.
        	jBCancela.addKeyListener(new java.awt.event.KeyAdapter() { 
        		public void keyPressed(java.awt.event.KeyEvent e) { 
					EscreverConsole.println("keyPressed()");
					switch (e.getKeyCode()) {
						case KeyEvent.VK_ENTER: setVisible(false);
							break;
						default:
							break;
					} 
				}
        	});
         }
        return jBCancela;
    }
    
    /**
     * Right-aligned row with 6 px gaps, with Confirma added before Cancela, so it appears on the
     * left.
     */
    private JPanel getJPanelBotton() {
        if (jPanelBotton == null) {
            FlowLayout flowLayout = new FlowLayout();
            flowLayout.setAlignment(FlowLayout.RIGHT);
            flowLayout.setVgap(6);
            flowLayout.setHgap(6);
            jPanelBotton = new JPanel();
            jPanelBotton.setBackground(param.getColorBack());
            jPanelBotton.setLayout(flowLayout);
            jPanelBotton.add(getJBConfirma(), null);
            jPanelBotton.add(getJBCancela(), null);
        }
        return jPanelBotton;
    }
}
