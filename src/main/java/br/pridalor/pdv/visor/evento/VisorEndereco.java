/*
 * Modal-capable dialog that shows and edits a customer's id, name, phone and delivery address,
 * then hands the edited values back through caller-supplied arrays. A caller configures it through
 * the constructors or setVisorCfg, fills it with one of the prepara overloads, shows it, and after
 * it hides calls getDados, which copies the fields out only when the user confirmed. Confirma,
 * Cancela, F3, Enter and Escape all end the dialog by hiding it. The atualiza flag records the
 * outcome, and flagTermina carries a key press over to the matching key release. The layout
 * getters share the x and y fields as a placement cursor, so each row lands 30 pixels below the
 * one before.
 */
package br.pridalor.pdv.visor.evento;

import br.pridalor.desktop.lib.fx.Ifont;
import br.pridalor.desktop.lib.pref.GeraArqPreferencias;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.lib.pdv.define.DefineInt;
import br.pridalor.lib.pdv.define.EvDefInt;
import br.pridalor.pdv.situacao.ParamCodXmlz;

import java.awt.BorderLayout;
import java.awt.Color;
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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.MaskFormatter;

//
// Rotina para obter o endereco de entrega.
//

public class VisorEndereco extends JDialog implements ActionListener, KeyListener, FocusListener, EvDefInt
{
   
 private static final long serialVersionUID = 1L;
 
 /**
  * Mask for the CEP field; when empty it shows as five spaces, a hyphen and three spaces, which
  * validaDados treats as no CEP.
  */
 private final String maskcep = "#####-###";
 /**
  * Two-character mask for the UF field; its empty rendering of two spaces is mapped to an empty
  * string in validaDados.
  */
 private final String maskuf  = "UU";
 /**
  * Vertical step between rows in both the label column and the field column; with y starting at 5,
  * the eleventh row (CEP) sits at 5 + 10 * 30 = 305.
  */
 private final int gapy = 30;
 
// --------------------------------------------------------------------------------------------------  
 private String uf  = "";
 /**
  * uf and cep are filled only by validaDados, so getDados reports the values from the last
  * confirmation rather than the live field text.
  */
 private String cep = "";
  
 /**
  * Shared placement cursor: getJPanelLabel and getJPanelDados each reset it, and every row getter
  * after the first advances y by gapy before placing its component.
  */
 private int x=0;
 private int y=5;
 
 /**
  * True only after a confirmation; getDados uses it both as its return value and as the condition
  * for copying data out.
  */
 private boolean atualiza = false;

 /**
  * Set while a key is down (F3 press, Enter typed on a button, Escape) so that the following key
  * release hides the dialog.
  */
 private boolean flagTermina = false;
 
 /**
  * Guards ativaFocusable so that fields are made focusable again only the first time Confirma
  * gains focus on this instance.
  */
 private boolean ativado = false;
  
// -------------------------------------------------------------------------------------------------- 
 private JPanel jContentPane = null;
  
// -------------------------------------------------------------------------------------------------- 
 private JLabel jLTitulo = null;
  
 private JPanel jPanelLabel = null;
  
 private JPanel jPanelDados = null;
  
 private JPanel jPanelBotao = null;

 private JLabel jLId = null;

 private JLabel jLNome = null;

 private JLabel jLTelefone = null;

 private JLabel jLLogradouro = null;

 private JLabel jLNumero = null;

 private JLabel jLComplemento = null;

 private JLabel jLReferencia = null;

 private JLabel jLBairro = null;

 private JLabel jLMunicipio = null;

 private JLabel jLUF = null;

 private JLabel jLCEP = null;
  
// -------------------------------------------------------------------------------------------------- 
 private JTextField jTId = null;

 private JTextField jTNome = null;

 private JTextField jTTelefone = null;

 private JTextField jTLogradouro = null;

 private JTextField jTNumero = null;

 private JTextField jTComplemento = null;

 private JTextField jTReferencia = null;

 private JTextField jTBairro = null;

 private JTextField jTMunicipio = null;

 private JFormattedTextField jTUF = null;

 private JFormattedTextField jTCEP = null;
  
 private JButton jBCancela = null;

 private JButton jBConfirma = null;
    
// -------------------------------------------------------------------------------------------------- 
 private Parametro param = null;

// -------------------------------------------------------------------------------------------------- 
 
 public VisorEndereco() throws HeadlessException
 {
  super();

  // The no-argument form always uses the default configuration row at index DefineInt.ENDER of the
  // table from ParamCodXmlz.
  initialize( new ParamCodXmlz().getTabPadraoEvn()[ DefineInt.ENDER ] );
 }

 public VisorEndereco(Frame owner, String title, boolean modal, String[] cfg) throws HeadlessException 
 {
  super( owner, title, modal );

  // A null cfg falls back to the same default configuration row used by the no-argument
  // constructor.
  initialize( cfg!=null ? cfg : new ParamCodXmlz().getTabPadraoEvn()[ DefineInt.ENDER ] );
 }

// -------------------------------------------------------------------------------------------------- 
 private void initialize( String[] cfg )
 {
  // The Parametro is created once and reused, so later calls through setVisorCfg only reapply a
  // new cfg to it.
  if( param==null ) 
   {
    param = new Parametro();
    param.setAtualizavel( true );
   }
  
  param.setaParametro( cfg );
  
  setTitle( param.getTexto() );
  // setBounds supplies the size from the configuration; the following setLocationRelativeTo(null)
  // then centers the dialog, replacing the configured position.
  setBounds( param.getRetangulo() );

  // --- Seta a localizacao da tela definida acima, quando RelativeTo = null ele centraliza a tela ---
  setLocationRelativeTo(null);
 }

 /**
  * Variant for a lookup that failed: it builds the content pane, warns about the given customer
  * code when id is not null, and may prefill the id from preferences.
  */
 public void prepara( String id )
 {
  // --- Adiciona na Jdialog todo aparato acumulado de telas auxiliares --- 
  setContentPane( getJContentPane() );
  
  if( id!=null ) JOptionPane.showMessageDialog( this, "Cliente código "+id, "Falha na busca do endereço", JOptionPane.WARNING_MESSAGE );
 
  // Reads cod_Padrao from pref.properties; when the file cannot be read, or the key is missing or
  // empty, the id field is left as it is.
  GeraArqPreferencias pref = new GeraArqPreferencias("pref.properties");
 
  if ( pref.leProperties("pref.properties") ) 
  {
   String pad = pref.leDadoProperties( "cod_Padrao" ); 
   // The suffix marks the id as the default code; getDados removes exactly this text before
   // returning the id.
   if ( pad!=null && !pad.isEmpty() ) jTId.setText( pad + " (codigo padrao)" );
  }
 }

 //
 // String end[]  : logradouro, numero, complemento, referencia, bairro, municipio, uf, cep
 // String dado[] : id, nome, telefone
 //
 public void prepara(String[] end, String dado[])
 {
  // --- Adiciona na Jdialog todo aparato acumulado de telas auxiliares ---
  setContentPane( getJContentPane() );
  
  // --- Preenche a phase de entrada de dados da tela de acordo com os dados recebidos --- 
  jTLogradouro.setText( end[ 0 ] );
  // end must hold at least eight entries, in the order given above, and dado at least three,
  // otherwise an ArrayIndexOutOfBoundsException is thrown here or below.
  jTNumero.setText( end[ 1 ] );
  jTComplemento.setText( end[ 2 ] );
  jTReferencia.setText( end[ 3 ] );
  jTBairro.setText( end[ 4 ] );
  jTMunicipio.setText( end[ 5 ] );
  jTUF.setText( end[ 6 ] );
  jTCEP.setText( end[ 7 ] );

  // jTId is never editable, so this id reaches getDados unchanged.
  jTId.setText( dado[ 0 ] );  // id

  jTNome.setText( dado[ 1 ] );

  jTTelefone.setText( dado[ 2 ] );
  
  // --- Anula o poder de ganhar o foco pelo TAB ---
  desAtivaFocusable();

  // --- Aqui requisita o foco do botao Confirma --- 
  jBConfirma.requestFocus();

 }

 //
 // String[][] end[ Linha ][ 1 ] recebe o valor de cada campo do endereco
 // String dado[] : id, nome, telefone
 //
 public boolean getDados( String[][] end, String dado[] )
 {
  // --- Quando receber atualiza que nao eh false, pode-se colocar em variaveis e armazenar ---
  if( atualiza==true )
  {
   // Only column 1 of each row of end is written; rows 0 to 7 follow the same order as the array
   // passed to prepara.
   end[ 0 ][ 1 ] = jTLogradouro.getText();
   end[ 1 ][ 1 ] = jTNumero.getText(); 
   end[ 2 ][ 1 ] = jTComplemento.getText(); 
   end[ 3 ][ 1 ] = jTReferencia.getText();
   end[ 4 ][ 1 ] = jTBairro.getText(); 
   end[ 5 ][ 1 ] = jTMunicipio.getText(); 
   // UF and CEP come from the fields set by validaDados, where an empty mask has already become an
   // empty string.
   end[ 6 ][ 1 ] = uf; 
   end[ 7 ][ 1 ] = cep;
   
   // For example, "15 (codigo padrao)" comes back as "15".
   dado[ 0 ] = jTId.getText().replace( " (codigo padrao)", "" ); 
   dado[ 1 ] = jTNome.getText(); 
   dado[ 2 ] = jTTelefone.getText();
  }
  
  // False after Cancela or Escape, or when the dialog hid without a confirmation, in which case
  // end and dado are left untouched.
  return atualiza;
 }
 
 public void setVisorCfg( String[] cfg )
 {
  // A null cfg is ignored here, so the current configuration stays in effect.
  if( cfg!=null ) initialize( cfg );
 }
 
// -------------------------------------------------------------------------------------------------- 
 private boolean validaDados()
 {
  // --- Parte da validacao dos dados vindas da entrada do usuario --- 

  // --- Mascaras vazias de uf e cep viram texto vazio ---
  uf = jTUF.getText().equals( "  " ) ? "" : jTUF.getText();
  // Compares against the empty mask renderings so that a field the user never filled yields an
  // empty string instead of spaces.
  cep = jTCEP.getText().equals( "     -   " ) ? "" : jTCEP.getText();
  
  // No rule is checked, so every confirmation path that calls this method goes ahead.
  return true;
 }

 /**
  * Returns null when the mask text cannot be parsed; getJTUF and getJTCEP then fall back to a
  * plain formatted field with no mask.
  */
 private MaskFormatter createFormatter( String s )
 {
  MaskFormatter formatter = null;
 
  try 
  {
   formatter = new MaskFormatter( s );
         
  } catch ( ParseException exc ) 
  {
   EscreverConsole.println ("formatter is bad: " + exc.getMessage() );
   
   return null;
  }

  return formatter;
 }
 
// -------------------------------------------------------------------------------------------------- 

 //
 // Inicializa a ContentPane implementando um BorderLayout e bordas 
 //
 private JPanel getJContentPane()
 {
  
  if  (jContentPane == null)
  {
   // Horizontal gap of 10 between the label column (WEST) and the field column (CENTER); the
   // buttons go on a row along the bottom (SOUTH).
   BorderLayout layoutMgr = new BorderLayout(); 
   layoutMgr.setHgap( 10 );
   layoutMgr.setVgap( 2 );
  
   jContentPane = new JPanel();
   jContentPane.setLayout( layoutMgr );
   jContentPane.setBorder( BorderFactory.createEmptyBorder( 1, 30, 2, 20 ) );

   jLTitulo = new JLabel();
   jLTitulo.setFont( Ifont.FontePadraoSansB14 );
   jLTitulo.setHorizontalAlignment( SwingConstants.CENTER );
   jLTitulo.setText( "Endereço de Entrega" );
   jLTitulo.setForeground( new Color( 0, 0, 128 ) );
  
   // Each panel getter creates its panel only once, so calling prepara again reuses the same
   // components and keeps their contents.
   jContentPane.add( getJPanelLabel(), BorderLayout.WEST );
   jContentPane.add( getJPanelDados(), BorderLayout.CENTER );
   jContentPane.add( getJPanelBotao(), BorderLayout.SOUTH );
   
  }
  return jContentPane;
 }

 private JPanel getJPanelLabel() 
 {
  if ( jPanelLabel == null ) 
  {
   
   jPanelLabel = new JPanel();
   // A null layout means every label keeps the absolute bounds given below; the preferred width of
   // 120 reserves room for them in the WEST area.
   jPanelLabel.setLayout( null );
   jPanelLabel.setPreferredSize( new Dimension( 120, 100 ) );
   
   // Labels start at x = 10 and y = 5 and step down by gapy, matching the field rows built later
   // in getJPanelDados.
   x = 10;
   y = 5;
   
   jLId = new JLabel();
   jLId.setBounds( new Rectangle( x, y, 80, 22 ) );
   jLId.setText("Id");
   
   jLNome = new JLabel();
   jLNome.setBounds( new Rectangle( x, y+=gapy, 80, 22 ) );
   jLNome.setText("Nome");

   jLTelefone = new JLabel();
   jLTelefone.setBounds( new Rectangle( x, y+=gapy, 80, 22 ) );
   jLTelefone.setText("Telefone");

   jLLogradouro = new JLabel();
   jLLogradouro.setText("Logradouro");
   jLLogradouro.setBounds( new Rectangle( x, y+=gapy, 80, 22 ) );

   jLNumero = new JLabel();
   jLNumero.setBounds( new Rectangle( x, y+=gapy, 80, 22 ) );
   jLNumero.setText("Numero");

   jLComplemento = new JLabel();
   jLComplemento.setText("Complemento");
   // Complemento gets a 100-pixel width, wider than the 80 used by the other labels.
   jLComplemento.setBounds( new Rectangle( x, y+=gapy, 100, 22 ) );

   jLReferencia = new JLabel();
   jLReferencia.setBounds( new Rectangle( x, y+=gapy, 80, 22 ) );
   jLReferencia.setText("Referencia");

   jLBairro = new JLabel();
   jLBairro.setText("Bairro");
   jLBairro.setBounds( new Rectangle( x, y+=gapy, 80, 22 ) );

   jLMunicipio = new JLabel();
   jLMunicipio.setText("Municipio");
   jLMunicipio.setBounds( new Rectangle( x, y+=gapy, 80, 22 ) );

   jLUF = new JLabel();
   jLUF.setText("UF");
   jLUF.setBounds( new Rectangle( x, y+=gapy, 80, 22 ) );

   jLCEP = new JLabel();
   jLCEP.setText("CEP");
   jLCEP.setBounds( new Rectangle( x, y+=gapy, 80, 22 ) );
  
   jPanelLabel.add( jLId, null );
   jPanelLabel.add( jLNome, null );
   jPanelLabel.add( jLTelefone, null );

   jPanelLabel.add( jLLogradouro, null );
   jPanelLabel.add( jLNumero, null );
   jPanelLabel.add( jLComplemento, null );
   jPanelLabel.add( jLReferencia, null );
   jPanelLabel.add( jLBairro, null );
   jPanelLabel.add( jLMunicipio, null );
   jPanelLabel.add( jLUF, null );
   jPanelLabel.add( jLCEP, null );
  }

  return jPanelLabel;
 }

 private JPanel getJPanelDados() 
 {
  if ( jPanelDados == null ) 
  {
   jPanelDados = new JPanel();
   jPanelDados.setLayout( null );
   
   // Fields start at x = 0 in their own panel; y restarts at 5 so that each field lines up with
   // its label.
   x = 0;
   y = 5;
   
   // The order of these calls sets the rows: each getter after getJTId adds gapy to y, so
   // reordering them moves fields away from their labels.
   jPanelDados.add( getJTId(), null );
   jPanelDados.add( getJTNome(), null );
   jPanelDados.add( getJTTelefone(), null );
   jPanelDados.add( getJTLogradouro(), null );
   jPanelDados.add( getJTNumero(), null );
   jPanelDados.add( getJTComplemento(), null );
   jPanelDados.add( getJTReferencia(), null );
   jPanelDados.add( getJTBairro(), null );
   jPanelDados.add( getJTMunicipio(), null );
   jPanelDados.add( getJTUF(), null );
   jPanelDados.add( getJTCEP(), null );
   
  }
  
  return jPanelDados;
 }

 private JPanel getJPanelBotao() 
 {
  if ( jPanelBotao == null ) 
  {
   FlowLayout flowLayout = new FlowLayout();
   flowLayout.setAlignment( FlowLayout.RIGHT );
   
   jPanelBotao = new JPanel();
   jPanelBotao.setLayout( flowLayout );
   jPanelBotao.add( getJBConfirma(), null );
   jPanelBotao.add( getJBCancela(), null );
  }
  return jPanelBotao;
 }

// -------------------------------------------------------------------------------------------------- 
 private JTextField getJTId() 
 {
  if (jTId == null) 
  {
   jTId = new JTextField();
   jTId.setBounds( new Rectangle( x, y, 200, 20 ) );
   // The id is display-only: it cannot be edited or focused, and it has no key listener, so its
   // keys never end the dialog.
   jTId.setEditable( false );
   jTId.setFocusable( false );
  }
  
  return jTId;
 }

 private JTextField getJTNome() 
 {
  if ( jTNome == null ) 
  {
   jTNome = new JTextField();
   // Each editable field registers this dialog as KeyListener, so F3, Enter and Escape work from
   // any of them.
   jTNome.setBounds( new Rectangle( x, y+=gapy, 300, 20 ) );
   jTNome.addKeyListener( this );
  }

  return jTNome;
 }

 private JTextField getJTTelefone() 
 {
  if ( jTTelefone == null ) 
  {
   jTTelefone = new JTextField();
   jTTelefone.setBounds( new Rectangle( x, y+=gapy, 100, 20 ) );
   jTTelefone.addKeyListener( this );
  }
  
  return jTTelefone;
 }
 
 private JTextField getJTLogradouro() 
 {
  if ( jTLogradouro == null ) 
  {
   jTLogradouro = new JTextField();
   jTLogradouro.setBounds( new Rectangle( x, y+=gapy, 380, 20 ) );
   jTLogradouro.addKeyListener( this );
  }
  
  return jTLogradouro;
 }

 private JTextField getJTNumero() 
 {
  if ( jTNumero == null ) 
  {
   jTNumero = new JTextField();
   jTNumero.setBounds( new Rectangle( x, y+=gapy, 70, 20 ) );
   jTNumero.addKeyListener( this );
  }
  
  return jTNumero;
 }

 private JTextField getJTComplemento() 
 {
  if ( jTComplemento == null ) 
  {
   jTComplemento = new JTextField();
   jTComplemento.setBounds( new Rectangle( x, y+=gapy, 380, 20 ) );
   jTComplemento.addKeyListener( this );
  }
  return jTComplemento;
 }

 private JTextField getJTReferencia() 
 {
  if ( jTReferencia == null ) 
  {
   jTReferencia = new JTextField();
   jTReferencia.setBounds( new Rectangle( x, y+=gapy, 380, 20 ) );
   jTReferencia.addKeyListener( this );
  }
  
  return jTReferencia;
 }

 private JTextField getJTBairro() 
 {
  if ( jTBairro == null ) 
  {
   jTBairro = new JTextField();
   jTBairro.setBounds( new Rectangle( x, y+=gapy, 250, 20 ) );
   jTBairro.addKeyListener( this );
  }
  
  return jTBairro;
 }

 private JTextField getJTMunicipio() 
 {
  if ( jTMunicipio == null ) 
  {
   jTMunicipio = new JTextField();
   jTMunicipio.setBounds( new Rectangle( x, y+=gapy, 250, 20 ) );
   jTMunicipio.addKeyListener( this );
  }
  
  return jTMunicipio;
 }

 private JFormattedTextField getJTUF() 
 {
  if ( jTUF == null ) 
  {
   MaskFormatter form = createFormatter( maskuf );
   
   // With a valid mask the field accepts only mask-conforming input; if creating the formatter
   // failed, it accepts free text.
   jTUF = ( form==null ? new JFormattedTextField() : new JFormattedTextField( form ) );
   jTUF.setBounds( new Rectangle( x, y+=gapy, 25, 20 ) );
   jTUF.addKeyListener( this );
  }
  return jTUF;
 }

 private JFormattedTextField getJTCEP() 
 {
  if ( jTCEP == null ) 
  {
   MaskFormatter form = createFormatter( maskcep );
   
   jTCEP = ( form==null ? new JFormattedTextField() : new JFormattedTextField( form ) );
   // A monospaced font keeps the digits and the hyphen of the CEP mask aligned within the 72-pixel
   // field.
   jTCEP.setFont( Ifont.FontePadraoMonoP12 );
   jTCEP.setBounds( new Rectangle( x, y+=gapy, 72, 22 ) );
   jTCEP.addKeyListener( this );

  }
  return jTCEP;
 }
// -------------------------------------------------------------------------------------------------- 
 
 private JButton getJBCancela() 
 {
  if ( jBCancela == null ) 
  {
   jBCancela = new JButton();
   jBCancela.setText("Cancela");
   
   jBCancela.addActionListener( this );
   jBCancela.addKeyListener( this );
  }
  return jBCancela;
 }

 private JButton getJBConfirma() 
 {
  if ( jBConfirma == null ) 
  {
   jBConfirma = new JButton();
   // F3 is handled in keyPressed and keyReleased rather than as a mnemonic.
   jBConfirma.setText("Confirma (F3)");
   
   jBConfirma.addActionListener( this );
   jBConfirma.addKeyListener( this );
   // Only Confirma has a FocusListener; gaining focus is what turns tab navigation back on after
   // prepara disabled it.
   jBConfirma.addFocusListener( this );
  }
  return jBConfirma;
 }

// -------------------------------------------------------------------------------------------------- 

 private void ativaFocusable()
 {
  if( !ativado )
  {
   ativado = true;
  
   // The name field becomes focusable again only if it is editable; every other field is
   // re-enabled unconditionally.
   jTNome.setFocusable( jTNome.isEditable() );
   jTTelefone.setFocusable( true );
   jTLogradouro.setFocusable( true );
   jTNumero.setFocusable( true );
   jTComplemento.setFocusable( true );
   jTReferencia.setFocusable( true );
   jTBairro.setFocusable( true );
   jTMunicipio.setFocusable( true );
   jTUF.setFocusable( true );
   jTCEP.setFocusable( true );
  }
 }

 private void desAtivaFocusable()
 {
  // Removes the fields from the tab order so that focus starts on Confirma; jTId is not listed
  // because it is never focusable.
  jTNome.setFocusable( false );
  jTTelefone.setFocusable( false );
  jTLogradouro.setFocusable( false );
  jTNumero.setFocusable( false );
  jTComplemento.setFocusable( false );
  jTReferencia.setFocusable( false );
  jTBairro.setFocusable( false );
  jTMunicipio.setFocusable( false );
  jTUF.setFocusable( false );
  jTCEP.setFocusable( false );
 }
// -------------------------------------------------------------------------------------------------- 
 
 public void actionPerformed( ActionEvent e ) 
 {
  Object obj = e.getSource();
  
  // Confirm path: validaDados also captures uf and cep, then the dialog is hidden with atualiza
  // set so getDados will copy the data.
  if( obj==jBConfirma && validaDados() )
  {
   atualiza = true;
   setVisible(false);
  }

  // Cancel path clears atualiza, so getDados leaves the caller's arrays unchanged.
  if( obj==jBCancela )
  {
   atualiza = false;
   setVisible(false);
  }
 }
 
// --------------------------------------------------------------------------------------------------
 public void keyPressed( KeyEvent e )
 {
  switch( e.getKeyCode() )
  {
      // F3 only arms the exit here; the dialog hides in keyReleased, so the release is not
      // delivered to whatever window gets focus next.
      case KeyEvent.VK_F3:
       
       if( validaDados() )
       {
        atualiza = true;
        flagTermina = true;
       }
       break;
  }
 }

 public void keyReleased( KeyEvent e )
 {
  switch( e.getKeyCode() )
  {
      // Enter, Escape and F3 fall through to one branch: each hides the dialog only if an earlier
      // press or typed event set flagTermina, and the flag is cleared first.
      case KeyEvent.VK_ENTER:
       
      case KeyEvent.VK_ESCAPE:

      case KeyEvent.VK_F3:
      
       if( flagTermina ) 
       { 
        flagTermina = false;
        setVisible( false ); 
       }
       break;
  }
 }

 public void keyTyped( KeyEvent e ) 
 {
  switch( e.getKeyChar() )
  {
      // keyTyped compares characters, which works because VK_ENTER and VK_ESCAPE have the same
      // numeric values as the newline and escape characters; Enter in a text field does nothing
      // here.
      case KeyEvent.VK_ENTER:
       
       Object obj = e.getSource();
   
       if( obj==jBConfirma && validaDados() ) { atualiza = true; flagTermina = true; }
   
       if( obj==jBCancela ) { atualiza = false; flagTermina = true; }

       break;
       
      // Escape from any listened component cancels, and focus moves to Cancela so that the
      // following release is handled by a registered component.
      case KeyEvent.VK_ESCAPE:

       // --- Cancela e libera a tela ---
       jBCancela.requestFocus();
       atualiza = false;
       flagTermina = true;

       break;
  }
 }
 
// -------------------------------------------------------------------------------------------------- 
 
public void focusGained( FocusEvent e ) 
{
 // The first time Confirma gains focus, the editable fields return to the tab order.
 if( e.getSource()==jBConfirma ) ativaFocusable();
}

/**
 * Empty because losing focus needs no handling.
 */
public void focusLost( FocusEvent e ) { }
// -------------------------------------------------------------------------------------------------- 

}
