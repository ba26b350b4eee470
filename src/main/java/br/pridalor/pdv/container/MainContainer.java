package br.pridalor.pdv.container;

import br.pridalor.desktop.lib.fx.Icolor;
import br.pridalor.desktop.lib.fx.Ifont;
import br.pridalor.desktop.lib.pref.StatProp;
import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.pdv.visor.ecf.Item;
import br.pridalor.pdv.GeralInt;
import br.pridalor.pdv.MainPdv;
import br.pridalor.pdv.controle.MontaProjeto;
import br.pridalor.pdv.controle.Selecao;
import br.pridalor.pdv.evento.EventoInt;
import br.pridalor.pdv.situacao.ParamCodXmlz;
import br.pridalor.pdv.visor.evento.VisorCliente;
import br.pridalor.pdv.visor.evento.VisorClienteFC;
import br.pridalor.pdv.visor.evento.VisorConfigura;
import br.pridalor.pdv.visor.evento.VisorEndereco;
import br.pridalor.pdv.visor.evento.VisorPesquisaCliente;
import br.pridalor.pdv.visor.win.visores.VisorSelecao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * *********************************************************************************
 * JFrame principal, faz carregamento de todos os elementos que serão usados
 * durante a execução.
 * <p>
 * <BR>
 * ********************************************************************************
 * <p>
 * Cada elemento usado terá o seu componente carregado na primeira chamada. Uma
 * vez criado, são mantidos em memória.
 * <p>
 *
 */
public class MainContainer extends JFrame implements GeralInt
{
 private static final long serialVersionUID = 1L;

 private boolean maxsize = false;
 private int sizex = 800;
 private int sizey = 600;
 private final String tituloFrame = "Interface ";

 public String tituloConexao = "";
 private String tituloProjeto = "";

 private JPanel jContentPane = null;
 private MontaProjeto mproj = null;

 private int itemComMaiorAltura;
 private int itemComMaiorLargura;
 private boolean itensComImagem;
 private JLabel compImagemListaSelecao;

 private MainPdv mainPdv;
 private Menu top;
 private boolean nucleoSuportaImagensNaSelecao;
 /* Indica se o nucleo em questão suporta o tratamento de erros no padrão novo. */
 private boolean nucleoSuportaTratamentoDeErros;

 private boolean nucleoSuportaMenuFuncao;
 /* Indica se o nucleo é Venda Fácil; usado, entre outros, no título da janela. */
 private boolean nucleoRodandoVendaFacil;

 private JToolBar jtoolbar = null;
 private JButton iconConfig = null;
 private JButton iconSair = null;
 private JButton iconBrowser = null;

 private VisorEndereco visorEnder = null;
 private VisorCliente visorCliente = null;
 private VisorConfigura visorConfig = null;
 private VisorClienteFC visorClienFC = null;
 private VisorPesquisaCliente visorPesquisaCli = null;

 private EventoInt[] eventos = null;
 private PridalorResultSet zrssel = null;

 private JLayeredPane desktop = null;
 private PdvContainer jPanelPdv = null;
 private JPanel jPanelSelecao = null;
 private VisorSelecao vsel = null;
 private JList lista = null;

 private int[] opMax = { 0, 0 };
 private boolean[] bMostraVisor = { false, false, false, false };
 private int[] visorlin = { 1, 1, 1 };

 private int jrodx = 21;
 private int jpanx 
 = 140;
 private int jpany = 16;
 private int jltx = 120;
 private int jlty = 16;
 private JPanel jPanelRodape = null;
 private JTextField jTWSCon = null;
 private JTextField jTMWeb = null;

 private static boolean refazMenu = false;
 private boolean selecionavel;

 private Item[] itens;
 private String txtQrCode = "";

 /**
  * Cria o frame principal com o modo de display definido nas preferências.
  * <p>
  * 
  * @param com_menu
  *            Se a janela terá barra de menu.
  */
 public MainContainer(boolean com_menu)
 {
  super();

  // Modes 1 and 4 take the full screen, mode 2 does the same but also sets maxsize, mode 3 is
  // fixed at 800x600 and not resizable, and any other value gives 800x600. The 19 pixels account
  // for the menu bar: it is taken off the screen height (1024x768 with a menu gives 1024x749) and
  // added to 600 in the default case.
  int modo = StatProp.getModoDisplay();

  switch (modo) {
  case 1:
  case 4:
   sizex = getToolkit().getScreenSize().width;
   sizey = getToolkit().getScreenSize().height - (com_menu ? 19 : 0);
   maxsize = false;
   break;

  case 2:
   sizex = getToolkit().getScreenSize().width;
   sizey = getToolkit().getScreenSize().height - (com_menu ? 19 : 0);
   // maxsize decides whether the side toolbar and the footer are built in getJContentPane. An
   // 800-pixel-wide screen gets neither.
   maxsize = sizex > 800; // So maximiza se > que 800
   break;

  case 3:
   sizex = 800;
   sizey = 600;
   maxsize = false;
   setResizable(false);
   break;

  default:
   sizex = 800;
   sizey = 600 + (com_menu ? 19 : 0);
   maxsize = false;
   break;
  }

  initialize();
 }

 /**
  * @param mainPdv
  *            the mainPdv to set
  */
 public void setMainPdv(MainPdv mainPdv)
 {
  this.mainPdv = mainPdv;
 }

 /**
  * @return the mainPdv
  */
 public MainPdv getMainPdv()
 {
  return mainPdv;
 }

 /**
  * This method initializes this
  * <p>
  * 
  * @return void <BR>
  */
 private void initialize()
 {
  setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
  setSize(sizex, sizey);
  // This title is replaced during setContentPane, because creating the PDV panel sets its own
  // title.
  setTitle(tituloFrame + versao + " " + tituloConexao + tituloProjeto);
  // setSize must come first: creating the PDV panel inside this call centres the frame using
  // getSize().
  setContentPane(getJContentPane());
 }

 /**
  * Obtem MontaProjeto.
  * <p>
  * 
  * @return {@link #mproj} <BR>
  */
 public MontaProjeto getMontaProjeto()
 {
  if(mproj == null) {
   mproj = new MontaProjeto();
  }

  return mproj;
 }

 /**
  * This method initializes jContentPane <br/>
  * default visible <br/>
  * <p>
  * 
  * @return javax.swing.JPanel <br/>
  */
 private JPanel getJContentPane()
 {
  if(jContentPane == null) {
   jContentPane = new JPanel();
   jContentPane.setLayout(new BorderLayout(1, 1));
   jContentPane.setBackground(Color.black);
   jContentPane.add(getJLayeredPane(), BorderLayout.CENTER);
   if(maxsize) {
    jContentPane.add(getPanelJToolBar(), BorderLayout.EAST);
    jContentPane.add(getJPanelRodape(), BorderLayout.SOUTH);
   }

  }
  return jContentPane;
 }

 /**
  * Run after every visor is discarded, so the frame takes the focus back. desktop exists from
  * construction onward.
  */
 private void pegaFocus()
 {
  desktop.setVisible(true);
  desktop.repaint();
  jContentPane.requestFocus();
  requestFocus();
 }

 /**
  * Cria o painel que contém a barra de ferramentas.
  * <p>
  * 
  * @return javax.swing.JPanel <br/>
  */
 private JPanel getPanelJToolBar()
 {
  JPanel pan;

  pan = new JPanel();
  pan.setLayout(new BorderLayout());
  pan.setBackground(Color.white);
  pan.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black, 1), // Border
    " MENU ", // Titulo
    TitledBorder.DEFAULT_JUSTIFICATION,
    TitledBorder.DEFAULT_POSITION, Ifont.FontePadraoSansB10, Icolor.azul64));
  pan.add(getJToolBar(), BorderLayout.CENTER);

  return pan;
 }

 /**
  * This method initializes JToolBar
  * <p>
  * 
  * @return javax.swing.JToolBar <BR>
  */
 private JToolBar getJToolBar()
 {
  if(jtoolbar == null) {
   jtoolbar = new JToolBar();
   jtoolbar.setOrientation(JToolBar.VERTICAL);
   jtoolbar.setBackground(Color.white);
   jtoolbar.setPreferredSize(new Dimension(46, sizey));
   jtoolbar.setBorder(null);
   jtoolbar.addSeparator();

   jtoolbar.add(getIconBrowser());
   jtoolbar.addSeparator();
   jtoolbar.addSeparator();

   jtoolbar.add(geticonConfig());
   jtoolbar.addSeparator();
   jtoolbar.addSeparator();
   jtoolbar.addSeparator();
   jtoolbar.add(getIconSair());

   // A barra de navegação deve ficar sem o foco:
   jtoolbar.setFocusable(false);
  }
  return jtoolbar;
 }

 private JButton getIcone(String texto, String img, int mnemo)
 {
  JButton icone = new JButton();
  icone.setDoubleBuffered(true);
  icone.setIcon(new ImageIcon(getClass().getResource(img)));
  icone.setText(texto);
  icone.setOpaque(false);
  icone.setForeground(Icolor.cinza50);
  icone.setHorizontalTextPosition(SwingConstants.CENTER);
  icone.setHorizontalAlignment(SwingConstants.CENTER);
  icone.setVerticalTextPosition(SwingConstants.BOTTOM);
  icone.setIconTextGap(1);
  icone.setSize(40, 40);
  icone.setBorder(null);
  icone.setFont(Ifont.FontePadraoSansB10);
  return icone;
 }

 /**
  * This method initializes jButton
  * default visible
  * <p>
  * 
  * @return javax.swing.JButton
  * <BR>
  */
 public JButton getIconBrowser()
 {
  if(iconBrowser == null) {
   iconBrowser = getIcone("ManW", "/img/pridalor.gif", 'x');
  }
  return iconBrowser;
 }

 /**
  * Inicializa o botão de configuração.
  * default visible
  * <p>
  * 
  * @return javax.swing.JButton
  * <BR>
  */
 private JButton geticonConfig()
 {
  if(iconConfig == null) {
   iconConfig = getIcone("Confg", "/img/process.png", 'y');
   iconConfig.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
     getVisorConfigura().setVisible(true);
     destroiVisorConfigura();
    }
   });
  }
  return iconConfig;
 }

 /**
  * Inicializa o botão sair.
  * default visible
  * <p>
  * 
  * @return javax.swing.JButton
  * <BR>
  */
 public JButton getIconSair()
 {
  if(iconSair == null) {
   iconSair = getIcone("Sair", "/img/exit.jpg", 's');
  }
  return iconSair;
 }

 /**
  * Obtem parametros de modo de leitura de evento.
  * <p>
  * 
  * @param evt
  *            Código do evento.
  * @return Parametro definido. <BR>
  */
 private String[] getParamEvento(int evt)
 {
  // evt is an index into the project's table, or into the default table when the project defines
  // none. The getters here use 0 cliente, 1 clienteFC, 2 pesquisa and 3 endereco. The index is not
  // checked against the table length.
  String[][] pve = getMontaProjeto().getParamVisorEvento();

  return pve != null ? pve[evt] :
  // Usa modo padrão
    new ParamCodXmlz().getTabPadraoEvn()[evt];
 }

 /**
  * This method initializes VisorEndereco
  * <p>
  * 
  * @return visor de Entrada de Endereco
  * <BR>
  */
 public VisorEndereco getVisorEndereco()
 {
  if(visorEnder == null) {
   visorEnder = new VisorEndereco(this, "Cadastro de Endereco de Entrega", true, getParamEvento(ENDER));
  }// Se o visor não existe
  return visorEnder;
 }

 /**
  * Destroi visor da entrada do endereco.
  * <p>
  * <BR>
  */
 public void destroiVisorEndereco()
 {
  // Only the reference is dropped, so the next getVisorEndereco builds a new visor.
  if(visorEnder != null) {
   visorEnder = null;
  }// Se o visor existe

  pegaFocus();
 }

 /**
  * This method initializes visorCliente
  * <p>
  * 
  * @return VisorCliente
  * <BR>
  */
 public VisorCliente getVisorCliente()
 {
  if(visorCliente == null) {
   visorCliente = new VisorCliente(this, "Cadastro de Cliente", true, getParamEvento(CLIEN));
  }// Se o visor não existe
  return visorCliente;
 }

 /**
  * Destroi visor do cliente.
  * <p>
  * <BR>
  */
 public void destroiVisorCliente()
 {
  if(visorCliente != null) {
   // The visor is emptied and its focus moved away before the reference is dropped.
   visorCliente.removeAll();
   visorCliente.transferFocus();
   visorCliente = null;
  }

  pegaFocus();
 }

 /**
  * This method initializes visorClienteFC
  * <p>
  * 
  * @return VisorClienteFC
  * <BR>
  */
 public VisorClienteFC getVisorClienteFC()
 {
  // Se o cliente não existe
  if(visorClienFC == null) {
   // Events and data are applied only when the visor is created. Later calls return the same
   // instance unchanged, so setaEventos must be called before the first call.
   visorClienFC = new VisorClienteFC(this, "Cadastro de Cliente", true, getParamEvento(CLIFC));

   // Tenta inicializar o evento de cadastro
   if(eventos != null) {
    visorClienFC.initialize(eventos[1]);
   }

   // Preenche os dados de cadastro
   if(zrssel != null) {
    visorClienFC.prencheTextoComponentes(zrssel);
   }

  }

  return visorClienFC;
 }

 /**
  * Cliente escolhido na pesquisa; o proximo getVisorClienteFC cria o visor com os dados dele.
  */
 public void setClienteSelecionado(PridalorResultSet zrs)
 {
  zrssel = zrs;
  visorClienFC = null;
 }

 /**
  * Set lista de eventos disponiveis.
  * <p>
  * 
  * @param evt
  *            Eventos do sistema. <BR>
  */
 public void setaEventos(EventoInt[] evt)
 {
  eventos = evt;
 }

 /**
  * This method initializes visorConfigura
  * <p>
  * 
  * @return VisorConfigura
  * <BR>
  */
 public VisorConfigura getVisorConfigura()
 {
  if(visorConfig == null) {
   visorConfig = new VisorConfigura(this, "Configuracao", true);
  }// Se o visor não existe
  return visorConfig;
 }

 /**
  * Destroi visor de configuração.
  * <p>
  * <BR>
  */
 private void destroiVisorConfigura()
 {
  if(visorConfig != null) {
   visorConfig = null;
  }// Se o visor existe

  pegaFocus();
 }

 /**
  * This method initializes visorPesquisaCliente
  * <p>
  * 
  * @return VisorPesquisaCliente
  * <BR>
  */
 public VisorPesquisaCliente getVisorPesquisaCliente()
 {
  if(visorPesquisaCli == null) {
   visorPesquisaCli = new VisorPesquisaCliente(this, "Pesquisa de Cliente", true,
     getParamEvento(CLIPQ));
  }// Se o visor não existe
  return visorPesquisaCli;
 }

 /**
  * Destroi visor da pesquisa por cliente.
  * <p>
  * <BR>
  */
 public void destroiVisorPesquisaCliente()
 {
  if(visorPesquisaCli != null) {
   visorPesquisaCli.removeAll();
   visorPesquisaCli.transferFocus();
   visorPesquisaCli = null;
  }// Se o visor não era nulo

  pegaFocus();
 }

 private JLayeredPane getJLayeredPane()
 {
  if(desktop == null) {
   // desktop is assigned before getJPanelPdv runs, so PdvContainer receives the pane and not null.
   desktop = new JLayeredPane();
   desktop.setOpaque(true);
   desktop.add(getJPanelPdv(), JLayeredPane.DEFAULT_LAYER);
   desktop.setPosition(getJPanelPdv(), 0);
  }

  return desktop;
 }

 /**
  * Obtem painel PDV.
  * <p>
  * 
  * @return {@link #jPanelPdv} <BR>
  */
 public PdvContainer getJPanelPdv()
 {
  if(jPanelPdv == null) {
   jPanelPdv = new PdvContainer(desktop, getMontaProjeto());
   ajustaAtributos();

   Dimension paneSize = getSize();
   Dimension screenSize = getToolkit().getScreenSize();

   setLocation((screenSize.width - paneSize.width) / 2, (screenSize.height - paneSize.height) / 2);
   setTitle("Lumora");
  }

  return jPanelPdv;
 }

 /**
  * Must be called before getVisorSelecao, which passes these arrays and itens to the new visor. An
  * empty header, footer or title string turns its flag off.
  */
 public void iniciaSelecao(Selecao sel)
 {
  opMax[0] = sel.leNumOpcoes();
  opMax[1] = sel.tamOpMax;

  bMostraVisor[0] = sel.leOpcaoSelecionavel();
  bMostraVisor[1] = !sel.leCabecalho().equals("");
  bMostraVisor[2] = !sel.leRodape().equals("");
  bMostraVisor[3] = !sel.leTituloLista().equals("");

  visorlin[0] = sel.nLinhaCab;
  visorlin[1] = sel.nLinhaRod;
  visorlin[2] = sel.nLinhaTit;

  this.itemComMaiorAltura = sel.getItemComMaiorAltura();
  this.itemComMaiorLargura = sel.getItemComMaiorLargura();
  
  this.itens = sel.leTextoOp();
 }
 
 private boolean isQRCode() {
	 
	 // The first item is a marker. The non-empty items after it are joined into txtQrCode:
	 // ["$QRCODE$","ab","","cd"] gives "abcd". itens must hold at least one element, and every
	 // element after the first must be non-null.
	 if(this.itens[0]!=null && this.itens[0].toString().equals("$QRCODE$")) {
		 
		 txtQrCode = "";
		  
		 for(int i=1; i< this.itens.length; i++) {

			 if(!this.itens[i].toString().isEmpty()){
				 txtQrCode += this.itens[i].toString();
			 }
		 }
		
		 return true;
	 }else {
		 return false;
	 }
 }

 /**
  * Obtem visor de seleção.
  * <p>
  * <BR>
  */
 public VisorSelecao getVisorSelecao(boolean itensComImagem)
 {
  // A QR code always sets itensComImagem so that the row height is applied to it.
  boolean flgIsQRCode = this.isQRCode();
  
  if (flgIsQRCode) {
	//ATIVADO O FLAG DE ITENS COM IMAGE PARA APLICAR A ALTURA DO ITEM
	this.itensComImagem = true;
  }else {
	 this.itensComImagem = itensComImagem;
  }
  
  // A visor that is not selectable is built fresh on every call and never cached, so the mouse
  // listener and the selection colour are not applied to it.
  if (!selecionavel) {
   return criaVisorSelecao(flgIsQRCode);
  }
  // Se o visor não existe
  if (vsel == null) {
   // The mouse listener is added only when the cached visor is first created, and never for a QR
   // code.
   vsel = criaVisorSelecao(flgIsQRCode);
   
   if(!flgIsQRCode){
	   this.mainPdv.adicionaMouseListener();
   }
  }

  vsel.setVisorCfg(getMontaProjeto().getParamVisorSelecao()[SELECAO]);

  if (this.itensComImagem && nucleoSuportaExibirImagensNaSelecao()) {
   vsel.getVisorLista().setItemAltura(this.itemComMaiorAltura);
  }
  
  if(!flgIsQRCode){
	  // For a QR code, criaVisorSelecao does not set lista, so this is skipped.
	  lista.setSelectionBackground(vsel.getCorDoItemSelecioanado());
  }
  
  return vsel;
 }
 
 private VisorSelecao criaVisorSelecao(boolean flgisQrCode) {
	VisorSelecao visorSelecao = new VisorSelecao(opMax, bMostraVisor, visorlin,
			getMontaProjeto(), this.itemComMaiorLargura, flgisQrCode, this.txtQrCode);
	
	visorSelecao.setMainPdv(this.mainPdv);
	
	if(!flgisQrCode){
	 // lista follows the newest visor. For a QR code it keeps whatever it held before.
	 this.lista = null;
	 this.lista = visorSelecao.getVisorLista().getJList();
	}
	return visorSelecao;
 }

 /**
  * Obtem JList com opcao de selecao.
  * <p>
  * 
  * @return {@link #lista} <BR>
  */
 public JList getJList()
 {
  if(lista == null) {
   lista = getVisorSelecao(itensComImagem && nucleoSuportaExibirImagensNaSelecao()).getVisorLista().getJList();
   // A QR code has no list: an empty one answers with no option selected (-1).
   if(lista == null) return new JList();
   if(this.itensComImagem && nucleoSuportaExibirImagensNaSelecao()) {
    vsel.getVisorLista().setItemAltura(this.itemComMaiorAltura);
   }

   lista.setSelectionBackground(vsel.getCorDoItemSelecioanado());
  }// Se a lista não existe

  return lista;
 }

 /**
  * Obtem painel do visor de seleção.
  * <p>
  * <BR>
  */
 public JPanel getJPanelSelecao()
 {

  compImagemListaSelecao = PdvContainer.getCompImagemSelecao();
  Selecao selecao = mainPdv.getSelecao();

  // Index 0 in a Swing container is painted on top, so the enlarged image shows above its
  // siblings.
  if(selecao.existeImagemAmpliadaNaListaDeItens()) {

   Container parent = compImagemListaSelecao.getParent();
   parent.remove(compImagemListaSelecao); // Remove o componente da imagem
   parent.add(compImagemListaSelecao, 0); // Recoloca o componente na ordem 0(zero)
   parent.validate();
   parent.repaint();
  }

  if(jPanelSelecao == null) {
   jPanelSelecao = getVisorSelecao(itensComImagem && nucleoSuportaExibirImagensNaSelecao()).getVisor();
   jPanelSelecao.setDoubleBuffered(false);

   // Removing first keeps the panel from being added twice. PALETTE_LAYER puts it above the PDV
   // panel on DEFAULT_LAYER.
   desktop.remove(jPanelSelecao);
   desktop.add(jPanelSelecao, JLayeredPane.PALETTE_LAYER);

   // Seta componente da imagem na Lista
   this.mainPdv.getVisorSelecao().getVisorLista().setCompImagemListaSelecao(compImagemListaSelecao);

   // Position 0 puts the panel in front within its layer.
   desktop.setPosition(jPanelSelecao, 0);
  }// Se o visor não existe

  return jPanelSelecao;
 }

 public Boolean destruirObjetoVsel()
 {
  // Only a visor that is not selectable is destroyed here. Returns true when it was destroyed.
  if(vsel != null && !selecionavel) {
   vsel.destruirObjeto();
   vsel = null;
   return true;
  }
  return false;
 }

 /**
  * Destroi o painel de seleção.
  * <p>
  * <BR>
  */
 public void destroiJPanelSelecao()
 {
  // vsel must be set whenever jPanelSelecao is, because it is used here without a check. Clearing
  // lista makes getJList rebuild it next time.
  if(jPanelSelecao != null) {
   vsel.finaliza();
   vsel.getVisor().setVisible(false);

   // Se a imagem não tinha sido setada, esse código da erro
   if(compImagemListaSelecao != null) {
    Container parent = compImagemListaSelecao.getParent();
    parent.remove(compImagemListaSelecao); // Remove o componente da imagem
    // Index -1 appends the image, which sends it back behind its siblings and undoes the move in
    // getJPanelSelecao.
    parent.add(compImagemListaSelecao, -1); // Recoloca o componente no fim
    parent.validate();
    parent.repaint();
   }

   desktop.remove(jPanelSelecao);
   desktop.repaint();
   jPanelSelecao = null;
   lista = null;

   vsel.destruirObjeto();
   vsel = null;
  }// Se o visor não esta nulo
 }

 private void ajustaAtributos()
 {
  if(sizex > 1024) {
   jrodx = 40;
   jpanx = 160;
   jpany = 20;
   jltx = 140;
   jlty = 20;
  }// Fim do if
  else {
   jrodx = 21;
   jpanx = 140;
   jpany = 16;
   jltx = 120;
   jlty = 16;
  }
 }

 /**
  * This method initializes rodape
  * <p>
  * 
  * @return javax.swing.JPanel <br/>
  */
 private JPanel getJPanelRodape()
 {
  if(jPanelRodape == null) {
   jPanelRodape = new JPanel();
   jPanelRodape.setLayout(new GridLayout(1, 5, 0, 0));
   jPanelRodape.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
   jPanelRodape.setBackground(Color.white);
   jPanelRodape.setOpaque(true);
   // Must run before the text fields are created, since they take jltx and jlty. The fields are
   // cached, so their size is fixed at first creation.
   ajustaAtributos();
   jPanelRodape.setPreferredSize(new Dimension(sizex, jrodx));

   jPanelRodape.add(getModuloWSCon());
   jPanelRodape.add(getModuloMWeb());

   jPanelRodape.add(getModuloVazio());
   jPanelRodape.add(getModuloVazio());
   jPanelRodape.add(getModuloVazio());

  }
  return jPanelRodape;
 }

 private JLabel getJLabelMod(String jlb)
 {
  JLabel jlabel = new JLabel();
  jlabel.setText(jlb);
  jlabel.setFont(sizex > 1024 ? Ifont.FontePadraoMonoB12 : Ifont.FontePadraoMonoP10);
  jlabel.setForeground(Icolor.azul128);
  jlabel.setOpaque(false);
  return jlabel;
 }

 private JTextField getJTextFieldMod(Dimension dim, int alinhamento)
 {
  JTextField jT = new JTextField();
  jT.setText("");
  jT.setFont(sizex > 1024 ? Ifont.FontePadraoMonoB12 : Ifont.FontePadraoMonoB10);
  jT.setHorizontalAlignment(alinhamento);
  jT.setForeground(Icolor.azul128);
  jT.setPreferredSize(dim);
  jT.setEditable(false);
  jT.setOpaque(false);
  return jT;
 }

 public JTextField getJTWSCon()
 {
  if(jTWSCon == null) {
   jTWSCon = getJTextFieldMod(new Dimension(jltx, jlty), SwingConstants.CENTER);
  }
  return jTWSCon;
 }

 public JTextField getJTMWeb()
 {
  if(jTMWeb == null) {
   jTMWeb = getJTextFieldMod(new Dimension(jltx, jlty), SwingConstants.CENTER);
  }
  return jTMWeb;
 }

 private JPanel getModuloWSCon()
 {
  JPanel panel = getModuloVazio();
  panel.add(getJLabelMod("WebService"), null);
  panel.add(getJTWSCon(), null);
  return panel;
 }

 private JPanel getModuloMWeb()
 {
  JPanel panel = getModuloVazio();
  panel.add(getJLabelMod("ManagerWeb"), null);
  panel.add(getJTMWeb(), null);
  return panel;
 }

 private JPanel getModuloVazio()
 {
  JPanel panel = new JPanel();
  panel.setSize(jpanx, jpany);
  panel.setOpaque(false);
  return panel;
 }

 /**
  * Apresenta mensagem para o cliente.
  * <p>
  * 
  * @param mensagem
  *            Mensagem a ser apresentada ao cliente.
  * @param titulo
  *            Mensagem a ser apresentada como titulo da mensagem.
  * @param tipo
  *            Tipo da mensagem (ver JOptionPane)
  */
 public void getJOptionPane(String mensagem, String titulo, int tipo)
 {
  JOptionPane.showMessageDialog(this, mensagem,
    titulo, tipo);
 }

 public JLabel getCompImagemListaSelecao()
 {
  return compImagemListaSelecao;
 }

 public void acrescentaMenu()
 {
  InputStream in;
  try {
   // The menu is loaded from geral.txt in the working directory, and only the first time or when
   // refazMenu is set. refazMenu is static, so the flag is shared by every frame.
   if(this.top == null || refazMenu) {
    in = new FileInputStream("geral.txt");
    try {
     this.top = null;
     this.top = new Menu("F10 Menu");

     ItemDeMenu.carregaMenu(this.top, in);

     MenuBar menuBar = new MenuBar();
     this.setMenuBar(menuBar);
     menuBar.add(this.top);

    }// Fim do try
    finally {
     // The flag is cleared even when loading fails, so a failed reload is not retried until
     // setRefazMenu(true) is called again.
     setRefazMenu(false);
     in.close();
    }// Fim do finally

   }// Fim do if
  }// Fim do try
  catch(IOException exc) {
  }// Fim do catch
 }

 public void setNucleoSuportaImagensNaSelecao(boolean b)
 {
  nucleoSuportaImagensNaSelecao = b;
 }

 /**
  * @param b - indica se o núcleo atual suporta o tratamento dado a erros (Título da Janela do ERRO, Mensagem de Erro e Botão OK.)
  */

 public void setNucleoSuportaTratamentoDeErros(boolean b)
 {
  nucleoSuportaTratamentoDeErros = b;
 }

 public void setNucleoSuportaMenuFuncao(boolean b)
 {
  nucleoSuportaMenuFuncao = b;
 }

 public void setNucleoRodandoVendaFacil(boolean b)
 {
  nucleoRodandoVendaFacil = b;
 }

 public String titulo_da_janela()
 {
  if(nucleoEhVendaFacil()) {
   return "Venda F\u00e1cil Lumora";
  }
  else {
   return "Lumora Retail";
  }
 }

 /**
  * Método para indicar ao Núcleo se o Tratamento de Erros será feito pela IPDV.
  * 
  * @return boolean - Se o núcleo suporta ou não o tratamento de erros por parte da Interface.
  */
 public boolean nucleoSuportaTratamentoDeErros()
 {
  return nucleoSuportaTratamentoDeErros;
 }

 private boolean nucleoSuportaExibirImagensNaSelecao()
 {
  return nucleoSuportaImagensNaSelecao;
 }

 public boolean nucleoEhVendaFacil(){
	 return nucleoRodandoVendaFacil;
 }
 
 public boolean nucleoSuportaExibirMenuFuncao()
 {
  return nucleoSuportaMenuFuncao;
 }

 public void setMenuFuncaoHabilitado(boolean b)
 {
  if(top != null) {
   top.setEnabled(b);
  }
 }

 /**
  * @param refazMenu
  *            the refazMenu to set
  */
 public static void setRefazMenu(boolean refazMenu)
 {
  MainContainer.refazMenu = refazMenu;
 }

 public JLayeredPane getDesktop()
 {
  return desktop;
 }

 public void setSelecionavel(boolean selecionavel)
 {
  this.selecionavel = selecionavel;
 }
}
