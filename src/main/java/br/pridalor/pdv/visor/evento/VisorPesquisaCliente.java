package br.pridalor.pdv.visor.evento;

import br.pridalor.desktop.lib.fx.Ifont;
import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.lib.db.tabela.TabClienteXML;
import br.pridalor.lib.pdv.define.DefineInt;
import br.pridalor.pdv.situacao.ParamCodXmlz;
import br.pridalor.pdv.ws.ClientePesquisa;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Classe Visual que permite a pesquisar de clientes.
 * 
 * VisorPesquisa tem a função de permitir a pesquisar
 * o nome do cliente, localização de um cliente, no servidor.
 * 
 */
public class VisorPesquisaCliente extends JDialog 
	implements Runnable, ActionListener, KeyListener, FocusListener {
	
	private static final long serialVersionUID = 1L;
	private boolean ativado				= false;
	private boolean flagTermina			= false;
	/**
	 * Longest idle wait of the worker, in milliseconds.
	 */
	private final int WAIT = 20000;
	private final int TEMPO = 250;
	/**
	 * Minimum number of characters before typing triggers an automatic search.
	 */
	private final int NCarac = 3;
	private JPanel jContentPane 		= null;
	private JPanel jPanelPesquisa 		= null;
	private JPanel jPanelRadio 			= null;  
	private JRadioButton jRadioButtonNome    = null;
	private JRadioButton jRadioButtonCodigo  = null;
	private JRadioButton jRadioButtonCPF     = null;
	private JRadioButton jRadioButtonGeral   = null;
	private ButtonGroup group 			= null;
	private JPanel jPanelDigita 		= null;
	private JTextField jTFPesquisa 		= null;
	private ModuloTabela jPanelTabela 	= null;
	private JPanel jPRodape 			= null;
	private JPanel jPanelBotao 			= null;
	private JButton jBPesquisa 			= null;
	private JButton jBCancela 			= null;
	private JButton jBSeleciona 		= null;
	private JLabel jLMensagem 			= null;
	private ClientePesquisa cliente		= null;
	private PridalorResultSet zrs 		= null;
	// buffer vetor que dĂˇ o valor do conteĂşdo da tabela
	private Vector bufvetor				= null;
	private Timer timer 				= null;
	private Parametro param 			= null;
	/**
	 * true means no worker is running. It starts true so the first startRunThread starts the
	 * thread.
	 */
	private boolean stopThread 			= true;
	private boolean faz 				= false;
	private Thread thread  				= null;
	// construtores:
	/**
	 * Construtor Default 
	 * @throws HeadlessException
	 */
	public VisorPesquisaCliente() throws HeadlessException {
		super();
		initialize();
	}
	/**
	 * Cria o visor com a configuração informada
	 * @param owner - janela dona do visor
	 * @param title - titulo
	 * @param modal - se o visor é modal
	 * @param cfg	- configuração do visor; se null, usa a padrão
	 */
	public VisorPesquisaCliente(Frame owner, String title,boolean modal,
										String[] cfg) throws HeadlessException {
		super(owner,title,modal);
		// A null cfg falls back to entry [2] of the default event table.
		initialize(cfg==null?new ParamCodXmlz().getTabPadraoEvn()[DefineInt.CLIPQ]:cfg);
		// inicia cliente de pesquisa
		cliente=new ClientePesquisa();
		bufvetor = new Vector();
		// foco inicial
		jTFPesquisa.requestFocus();
		// inicia thread
		startRunThread();
	}
	/**
	 * altera a configuração de visore
	 * @param s
	 */
	public void setVisorCfg(String[] s){
		if (s!=null) initialize(s);
	}
	// inicializadores:
	/**
	 * inicializa a classe 
	 */
	private void initialize() {
		initialize(new ParamCodXmlz().getTabPadraoEvn()[DefineInt.CLIPQ]);
		// inicia cliente de pesquisa
		cliente=new ClientePesquisa();
		// inicia vetor do buffer de dados
		bufvetor = new Vector();
		// foco inicial
		jTFPesquisa.requestFocus();
		// inicia thread
		startRunThread();
	}
	/**
	 * Metodo privado.
	 * 
	 * Incializar a janela.
	 */
	private void initialize(String[] cfg) {
		// Parametro is created once and then updated in place. setVisorCfg therefore reuses it.
		if (param==null) {
			param=new Parametro();
			param.setAtualizavel(true);
		}
		param.setaParametro(cfg);
		setSize(param.getDimensao());
		setTitle(param.getTexto());
		setLocationRelativeTo(null);
		// getJContentPane builds its panels only on the first call. Later configurations change
		// size, title and position, but the colours and borders keep the values from the first
		// configuration.
		setContentPane(getJContentPane());
	}
	/**
	 * Metodo Privado.<br>
	 * ativa componentes individualmente
	 */
	private void ativaFocusable(){
		if (!ativado){
			// ativado makes this run only once.
			ativado = true;
			jRadioButtonNome.setFocusable(true);
			jRadioButtonCodigo.setFocusable(true);
			jRadioButtonCPF.setFocusable(true);
			jRadioButtonGeral.setFocusable(true);
		}
	}	
	/**
	 * Metodo Privado.<br>
	 * Mostra a tabela de acordo com zr.
	 * @param zr - tabela de dados que sera mostrada
	 */
	private void mostraTabela(PridalorResultSet zr) {
		// With a null result the previous buffer and table stay untouched, so an earlier selection
		// still maps to the old rows.
		if (zr==null) return;
		else bufvetor.clear();
		// configura titulo
		String[] nomeCampo = {"Codigo","Nome","CPF","Telefone","Endereco"};
		// pega linhas do resultSet e coloca no vetor
		String[] dado;
		Vector linha = new Vector();// buffer de linhas
		while(zr.hasNext()) {
			// configura vetor que ira conter os dados de cada cliente
			dado = new String[]{verificaPonto(zr.getColuna(TabClienteXML.colunas[0])),// codigo
				        zr.getColuna(TabClienteXML.colunas[1]),// nome
				        zr.getColuna(TabClienteXML.colunas[2]),// cpf
				        zr.getColuna(TabClienteXML.colunas[9]),// tel1p
				        zr.getColuna(TabClienteXML.colunas[4])};// endereco
			// adiciona dado no buffer de linhas(vetor de vetor)
			linha.add(dado);
			// guarda dado completo no buffer de dados
			bufvetor.add(zr.getRowData());
		}
		// preenche a matriz de dados da tabela
		String[][] dadoCampo = new String[linha.size()][];
		for(int i=0; i<linha.size(); i++) dadoCampo[i] = (String[])linha.get(i);
		// preenche o jPanelTabela com os dados obtendos da pesquisa
		jPanelTabela.initialize(dadoCampo,nomeCampo);
		// mensagem 
		jLMensagem.setText(linha.size()>0?"Encontrado":"Não Encontrado");
		setVisible(true);
	}
	/**
	 * Metodo publico.<br>
	 * 
	 * Pega linha que foi selecionada.
	 * 
	 * @return vetor de dados do cliente selecionado, ou null se não houver seleção.
	 */
	public String[] getDadoSelecionado() {
		// Returns the full row kept in bufvetor, not only the five columns shown.
		if (jPanelTabela.getIndex()==-1) return null;
		return (String[])bufvetor.get(jPanelTabela.getIndex());
	}
	/**
	 * Metodo publico.<br>
	 * 
	 * Pega linha que foi selecionada.
	 * 
	 * @return PridalorResultSet com os dados do cliente selecionado, ou null se não houver seleção.
	 */
	public PridalorResultSet getZRSDadoSelecionado() {
		if (jPanelTabela.getIndex()==-1) return null;
		String[][] dado = {(String[])bufvetor.get(jPanelTabela.getIndex())};
		// Wraps the single selected row under all TabClienteXML columns.
		return new PridalorResultSet(TabClienteXML.colunas,dado);
	}
	/**
	 * metodo privado.
	 * 
	 * @throws SoapExceptionFault 
	 */
	private void fazPesquisa() throws SoapExceptionFault {
		// The empty check must come first, because the "Tudo" branch reads charAt(0).
		if (jTFPesquisa.getText().isEmpty()) {
			jLMensagem.setText(" ");
			JOptionPane.showMessageDialog(this,"Digite dados para pesquisa","ERRO",JOptionPane.ERROR_MESSAGE);
			jTFPesquisa.requestFocus();
			setVisible(true);
		} else {
			// se estiver selecionado radiobutton nome
			if (group.isSelected(jRadioButtonNome.getModel())) {
				// Name searches are sent in upper case.
				zrs=cliente.buscapor(cliente.NOME, jTFPesquisa.getText().toUpperCase());
			// se estiver selecionado radiobutton codigo
			} else if (group.isSelected(jRadioButtonCodigo.getModel())) {
				zrs=cliente.buscapor(cliente.CODIGO, jTFPesquisa.getText());
			// se estiver selecionado radiobutton cpf
			} else if (group.isSelected(jRadioButtonCPF.getModel())) {
				zrs=cliente.buscapor(cliente.CPF, jTFPesquisa.getText());
			// se estiver selecionado radiobutton tudo
			} else if (group.isSelected(jRadioButtonGeral.getModel())) {
				// In "Tudo" mode, the first character picks the search. A letter searches by name
				// in upper case. A digit with more than 10 characters, such as "12345678901" (11),
				// searches by CPF. A shorter digit string, such as "1234", searches by code. Any
				// other first character leaves zrs at its previous value, which is then shown
				// again.
				if(verificaAlpha(jTFPesquisa.getText().charAt(0)))//procura pelo nome inserido
					zrs=cliente.buscapor(cliente.NOME, jTFPesquisa.getText().toUpperCase());
				else if(verificaNumerico(jTFPesquisa.getText().charAt(0)))
					if(jTFPesquisa.getText().length()>10)//numero maior que 10 sera CNPJ/CPF
						zrs=cliente.buscapor(cliente.CPF, jTFPesquisa.getText());
					else //numero menor sera CODIGO INTERNO
						zrs=cliente.buscapor(cliente.CODIGO, jTFPesquisa.getText());
			}
			// pega PridalorResultSet
			// The table, its row buffer and the message change on the event thread, which also
			// reads them; the worker waits until they are shown.
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						if (cliente.statusConexao) mostraTabela(zrs);// mostra
						else jLMensagem.setText("Falha na conexao");// mostra erro
					}
				});
			} catch (Exception ex) {
				Logger.getLogger(VisorPesquisaCliente.class.getName()).log(Level.SEVERE, null, ex);
			}
		}
	}
	
	/**
	 * Metodo privado.<br> 
	 * 
	 * Verifica se o caracter digitado ĂŠ um nĂşmero
	 * @param ch
	 * @return true, se nĂşmero
	 */
	private boolean verificaNumerico(char ch){
		if (ch>='0'&&ch<='9') return true;
		return false;
	}
	/**
	 * Metodo privado.<br> 
	 * 
	 * Verifica se o caracter digitado ĂŠ uma letra
	 * @param ch
	 * @return true, se letra
	 */
	private boolean verificaAlpha(char ch){
		// Only ASCII letters count. Accented letters are treated as neither letter nor digit.
		if ((ch>='A'&&ch<='Z')||(ch>='a'&&ch<='z')) return true;
		return false;
	}
	
	/**
	 * Metodo Privado.<br>
	 * ativa o timer de pesquisa
	 */
	private void ativaTimer(){
	    if (timer==null){
	      // TEMPO is the debounce delay in milliseconds. restart() pushes the pending shot back
	      // instead of adding a second one.
	      timer = new Timer(TEMPO,this);
	      timer.start();
	    } else {
	      timer.restart();
	    }
	}

	/**
	 * Metodo privado.  <br>
	 * destroi o time de pesquisa
	 */
	private void destroiTimer(){
		// The listener is removed and the reference cleared, so a later ativaTimer builds a fresh
		// Timer.
		if (timer!=null){
			timer.stop();
			timer.removeActionListener(this);
			timer = null;
		}
	}
	/**
	 * Metodo privado.<br> 
	 * 
	 * Normaliza o código do cliente pela representação de BigDecimal
	 * @param codCliente
	 * @return
	 */
	private String verificaPonto(String codCliente) {
		// Normalises the code through BigDecimal, so "0042" becomes "42". Input that is not a
		// number throws NumberFormatException out of mostraTabela.
		return new BigDecimal(codCliente).toString();
	}
  
	// objetos de interface: iniciadores de objetos

	/**
	 * MĂŠtodo privado.<br>
	 * 
	 * @return Painel de conteúdo contendo o painel de pesquisa, a tabela
	 * e o rodapé. 
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			BorderLayout borderLayout=new BorderLayout();
			borderLayout.setHgap(6);
			borderLayout.setVgap(6);
			jContentPane = new JPanel();
			jContentPane.setBorder(param.getBorda());
			jContentPane.setBackground(param.getColorBack());
			jContentPane.setLayout(borderLayout);
			jContentPane.add(getJPanelPesquisa(),BorderLayout.NORTH);
			// The table must be built before the footer. getJPRodape reaches getJBSeleciona, which
			// takes its button from jPanelTabela and would fail if that were still null.
			jContentPane.add(getJPanelTabela(),BorderLayout.CENTER);
			jContentPane.add(getJPRodape(),BorderLayout.SOUTH);
		}
		return jContentPane;
	}
	/**
	 * Metodo Privado.<br>
	 * 
	 * @return Painel para Digitar inf e visualizar resultados
	 */
	private JPanel getJPanelPesquisa() {
		if (jPanelPesquisa == null) {
			jPanelPesquisa = new JPanel();
			jPanelPesquisa.setLayout(new BorderLayout());
			jPanelPesquisa.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
					createLineBorder(Color.lightGray,1), BorderFactory.createEmptyBorder(6,6,6,6)));
			jPanelPesquisa.setBackground(param.getColorBack());
			jPanelPesquisa.add(getJPanelRadio(),BorderLayout.NORTH);
			jPanelPesquisa.add(getJPanelDigita(),BorderLayout.CENTER);
		}
		return jPanelPesquisa;
	}
	/**
	 * Metodo Privado.<br>
	 * @return Panel da Tabela 
	 */
	private JPanel getJPanelTabela() {
		if (jPanelTabela == null) {
			jPanelTabela = new ModuloTabela(param);
			// Registered here, while jPanelTabela is known to exist.
			getJBSeleciona().addActionListener(this);
			getJBSeleciona().addKeyListener(this);
		}
		return jPanelTabela;
	}
	/**
	 * MĂŠtodo Privado.<br>
	 * @return painel de rodapé com a mensagem e os botões
	 */
	private JPanel getJPRodape() {
		if (jPRodape == null) {
			BorderLayout borderLayoutRodape = new BorderLayout();
			GridLayout gridLayout=new GridLayout();
			gridLayout.setRows(1);
			gridLayout.setHgap(5);
			gridLayout.setColumns(2);
			jPRodape = new JPanel();
			jPRodape.setLayout(borderLayoutRodape);
			jPRodape.setBackground(param.getColorBack());
			jPRodape.add(getJLMensagem(),BorderLayout.WEST);
			jPRodape.add(getJPanelBotao(),BorderLayout.EAST);
		}
		return jPRodape;
	}
	/**
	 * Metodo Privado.<br>
	 * @return JPanel que contém os botões Seleciona, Pesquisar e Cancela.
	 */
	private JPanel getJPanelBotao() {
		if (jPanelBotao == null) {
			FlowLayout flowLayoutBotao = new FlowLayout();
			flowLayoutBotao.setAlignment(FlowLayout.RIGHT);
			flowLayoutBotao.setHgap(10);
			jPanelBotao = new JPanel();
			jPanelBotao.setBackground(param.getColorBack());
			jPanelBotao.setLayout(flowLayoutBotao);
			jPanelBotao.add(getJBSeleciona(), null);
			jPanelBotao.add(getJBPesquisa(), null);
			jPanelBotao.add(getJBCancela(), null);
		}
		return jPanelBotao;
	}
	/**
	 * Metodo Privado.<br>
	 * painel Radio jPanelRadio
	 * @return JPanel que contĂŠm os radiobuttons Nome, Codigo, CPF, Tudo 
	 */
	private JPanel getJPanelRadio() {
		if (jPanelRadio == null) {
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setHgap(40);
			flowLayout.setAlignment(FlowLayout.LEFT);
			jPanelRadio = new JPanel();
			jPanelRadio.setBackground(param.getColorBack());
			jPanelRadio.setLayout(flowLayout);
			jPanelRadio.add(getJRadioButtonNome(), null);
			jPanelRadio.add(getJRadioButtonCodigo(), null);
			jPanelRadio.add(getJRadioButtonCPF(), null);
			jPanelRadio.add(getJRadioButtonGeral(), null);
			// inicia os grupos de botĂŁo
			group = new ButtonGroup();
			group.add(getJRadioButtonNome());
			group.add(getJRadioButtonCodigo());
			group.add(getJRadioButtonCPF());
			group.add(getJRadioButtonGeral());
		}
		return jPanelRadio;
	}
	/**
	 * Metodo Privado.<br>
	 * painel para digitar da caixa de pesquisa
	 * @return jPanelDigita JPanel referente Ă  digitaĂ§ĂŁo da pesquisa
	 */
	private JPanel getJPanelDigita() {
		if (jPanelDigita == null) {
			FlowLayout flowLayoutDigita = new FlowLayout();
			flowLayoutDigita.setHgap(50);
			flowLayoutDigita.setAlignment(FlowLayout.LEFT);
			jPanelDigita = new JPanel();
			jPanelDigita.setLayout(flowLayoutDigita);
			jPanelDigita.setBackground(param.getColorBack());
			jPanelDigita.add(getJTFPesquisa(), null);
		}
		return jPanelDigita;
	}
	/**
	 * Metodo Privado.<br>
	 * Radiobutton Nome
	 * @return jRadioButtonNome Button Radio referente ao nome
	 */
	private JRadioButton getJRadioButtonNome() {
		if (jRadioButtonNome == null) {
			jRadioButtonNome = new JRadioButton();
			// Radio buttons start unfocusable so focus starts in the text field. ativaFocusable
			// turns focus on for all four the first time the field gains focus.
			jRadioButtonNome.setFocusable(false);
			jRadioButtonNome.setText("Nome");
			jRadioButtonNome.setBackground(param.getColorBack());
			jRadioButtonNome.setForeground(param.getColorFore());
			// configura controlador de eventos de teclas
			jRadioButtonNome.addKeyListener(this);
		}
		return jRadioButtonNome;
	}
	/**
	 * Metodo Privado.<br>
	 * Button radio codigo
	 * @return jRadioButtonCodigo RadioButton Referente ao Codigo 
	 */
	private JRadioButton getJRadioButtonCodigo() {
		if (jRadioButtonCodigo == null) {
			jRadioButtonCodigo = new JRadioButton();
			jRadioButtonCodigo.setFocusable(false);
			jRadioButtonCodigo.setText("Codigo");
			jRadioButtonCodigo.setForeground(param.getColorFore());
			jRadioButtonCodigo.setBackground(param.getColorBack());
			// configura controlador de eventos de teclas
			jRadioButtonCodigo.addKeyListener(this);
		}
		return jRadioButtonCodigo;
	}
	/**
	 * Metodo Privado.<br>
	 * Radiobutton CPF
	 * @return jRadioButtonCPF ĂŠ referente a digitaĂ§ĂŁo do cpf pra pesquisa
	 */
	private JRadioButton getJRadioButtonCPF() {
		if (jRadioButtonCPF == null) {
			jRadioButtonCPF = new JRadioButton();
			jRadioButtonCPF.setFocusable(false);
			jRadioButtonCPF.setText("CPF");
			jRadioButtonCPF.setForeground(param.getColorFore());
			jRadioButtonCPF.setBackground(param.getColorBack());
			// configura controlador de eventos de teclas
			jRadioButtonCPF.addKeyListener(this);
		}
		return jRadioButtonCPF;
	}
	/**
	 * Metodo Privado.<br>
	 * Radiobutton Tudo!
	 * @return jRadioButtonGeral ĂŠ referente ao button do tudo da radiobutto
	 */
	private JRadioButton getJRadioButtonGeral() {
		if (jRadioButtonGeral == null) {
			jRadioButtonGeral = new JRadioButton();
			jRadioButtonGeral.setFocusable(false);
			jRadioButtonGeral.setText("Tudo");
			jRadioButtonGeral.setForeground(param.getColorFore());
			jRadioButtonGeral.setBackground(param.getColorBack());
			jRadioButtonGeral.setSelected(true);
			// configura controlador de eventos de teclas
			jRadioButtonGeral.addKeyListener(this);
		}
		return jRadioButtonGeral;
	}
	
	/**
	 * Metodo Privado.<br>
	 * Caixa de texto onde serĂĄ digitado a informaĂ§ĂŁo desejada para pesquisa
	 * @return JTextField Taxto da pesquisa
	 */
	private JTextField getJTFPesquisa() {
		if (jTFPesquisa == null) {
			jTFPesquisa = new JTextField();
			jTFPesquisa.setPreferredSize(new Dimension(250,25));
			// configura controlador de eventos de teclas
			jTFPesquisa.addActionListener(this);
			jTFPesquisa.addKeyListener(this);
			jTFPesquisa.addFocusListener(this);
		}
		return jTFPesquisa;
	}
	/**
	 * Metodo Privado.<br>
	 * Retorna o botĂŁo de pesquisa 
	 * @return Button de pesquisa
	 */
	private JButton getJBPesquisa() {
		if (jBPesquisa == null) {
			jBPesquisa = new JButton();
			jBPesquisa.setText("Pesquisar");
			jBPesquisa.setPreferredSize(new Dimension(100,26));
			jBPesquisa.setForeground(param.getColorFore());
			// configura controlador de eventos de teclas
			jBPesquisa.addActionListener(this);
			jBPesquisa.addKeyListener(this);
		}
		return jBPesquisa;
	}
	/**
	 * Metodo Privado.<br>
	 * Button de Cancelar
	 * @return JButton jBCancela BotĂŁo cancelar
	 */
	private JButton getJBCancela() {
		if (jBCancela == null) {
			jBCancela = new JButton();
			jBCancela.setText("Cancela");
			jBCancela.setPreferredSize(new Dimension(100,26));
			jBCancela.setForeground(param.getColorFore());
			// configura controlador de eventos de teclas
			jBCancela.addActionListener(this);
			jBCancela.addKeyListener(this);
		}
		return jBCancela;
	}
	/**
	 * Metodo Privado.<br>
	 * Button jBSeleciona
	 * @return JButton jBSeleciona
	 */
	private JButton getJBSeleciona() {
		if (jBSeleciona == null) {
			// The select button belongs to the table module. This dialog only relabels it and
			// listens to it.
			jBSeleciona = jPanelTabela.getJButtonSeleciona();
			jBSeleciona.setText("Envia Selecionado");
			// configura controlador de evento de foco
			jBSeleciona.addFocusListener(this);
		}
		return jBSeleciona;
	}
	/**
	 * Metodo Privado.<br>
	 * Mensagem 
	 * @return JLabel referente Ă  mensagem 
	 */
	private JLabel getJLMensagem() {
		if (jLMensagem == null) {
			jLMensagem = new JLabel();
			jLMensagem.setFocusable(false);// painel de mensagem nĂŁo trabalha com foco
			jLMensagem.setPreferredSize(new Dimension(250,26));
			jLMensagem.setFont(Ifont.FontePadraoSansB14);
			jLMensagem.setForeground(new Color(0, 0, 196));
			jLMensagem.setHorizontalAlignment(SwingConstants.CENTER);
			jLMensagem.setText("");// inicia label vazio de texto
			jLMensagem.setVisible(true);
		}
		return jLMensagem;
	}
	
	/**
	 * Metodo publico.<br>
	 * 
	 * Dispensa muitos if, bom para distribuir ações.
	 * 
	 * @param e eventos passados por addActionListeners
	 */
	public void actionPerformed(ActionEvent e) {
		// objeto que deu o evento
		Object obj = e.getSource();
		// Cancel resets the table index first, so getDadoSelecionado returns null after the dialog
		// closes.
		if (obj.equals(jBCancela)) {
			// SE FOR BOTĂƒO CANCELAR 
			// CancelaÇão então não retorna dados
			jPanelTabela.iniciaIndex();
			// destroi objetos
			destroiTimer();
			// termina thread
			stopRunThread();
		    setVisible(false);
		} else if (obj.equals(jTFPesquisa)||obj.equals(jBPesquisa)) {
			// SE FOR BOTĂƒO PESQUISAR OU
			// SE FOR ENTER NA CAIXA DE PESQUISA
			// faz pesquisa
			jBSeleciona.setVisible(false);
			synchronized(this){
				faz = true;
				notify();
			}
			jLMensagem.setText("Aguarde...");
		}else if (obj.equals(jBSeleciona)) {
			// SE ESTIVER VISIVEL E FOR PRESSIONADO ENTER
			if (jPanelTabela.getIndex() == -1) {
				JOptionPane.showMessageDialog(this,"Nao ha dado selecionado","ALERTA",JOptionPane.WARNING_MESSAGE);
				jTFPesquisa.requestFocus();
				setVisible(true);
			} else {
				// destroi objetos
				destroiTimer();
				// termina thread
				stopRunThread();
				setVisible(false);
			}
		}// final da condicional para indentificar objeto
		// objeto timer service para leitores rpas
		if  (obj==timer){
		    // Without this stop, the repeating Swing Timer would fire every TEMPO ms.
		    timer.stop(); // garantir que nĂŁo fica checando........................
			if (jTFPesquisa.getCaretPosition()>=NCarac&&verificaAlpha(jTFPesquisa.getText().charAt(0))){
			    synchronized(this){
			    	faz = true;
			    	notify();
			    }
			    jLMensagem.setText("Aguarde...");
			}
		}
	}
	
	public void keyPressed(KeyEvent e) {}
	/**
	 *	
	 * Dispensa muitos if, bom para distrubuir ações.
	 * 
	 * @param e eventos passados por addKeyListener
	 */
	public void keyReleased(KeyEvent e) {
		switch (e.getKeyCode()) {
		case KeyEvent.VK_ENTER:
		case KeyEvent.VK_ESCAPE:
			// se flag termina ĂŠ true, o usuĂĄrio saiu e retornou
			if (flagTermina) {
				flagTermina=false;
				// destroi objetos
				destroiTimer();
				// termina thread
				stopRunThread();
				setVisible(false);
			}
			break;
		case KeyEvent.VK_SPACE:
			break;
		default:
			if (e.getSource()==jTFPesquisa) {
					// Each key release with NCarac (3) or more characters restarts the 250 ms
					// timer. The search therefore runs only once the user pauses typing. With
					// fewer characters the message is cleared.
					if (jTFPesquisa.getCaretPosition()>=NCarac){						
						if (verificaAlpha(jTFPesquisa.getText().charAt(0))){
							ativaTimer();
						}
					}else jLMensagem.setText(" ");
			}
			break;
		}// final da condicional para identificar tecla apertada
	}
	
	/**
	 * Metodo publico.<br>
	 * 
	 * Dispensa muitos if, bom para distribuir eventos
	 * envolvendo teclas e jRadioButton
	 * 
	 * @param e eventos passados por addKeyListeners 
	 */
	public void keyTyped(KeyEvent e) {
		Object obj;
		switch (e.getKeyChar()) {
		case KeyEvent.VK_ENTER:
			// objeto que deu o evento
			obj = e.getSource();
			if (obj.equals(jBPesquisa)) {
				jBSeleciona.setVisible(false);
				synchronized(this){
					faz = true;
					notify();
				}
				jLMensagem.setText("Aguarde...");
			} else if (obj.equals(jBCancela)) {
				// Escape and Cancel reset the selection before closing, so callers see no result.
				jPanelTabela.iniciaIndex();
				flagTermina=true;
			} else if (obj.equals(jBSeleciona)) {
				if (jPanelTabela.getIndex()==-1) {
					JOptionPane.showMessageDialog(this,"Nao ha dado selecionado","ALERTA",JOptionPane.WARNING_MESSAGE);
					jTFPesquisa.requestFocus();
					setVisible(true);
				} else flagTermina=true;
			}
			break;
		case KeyEvent.VK_ESCAPE:
			jPanelTabela.iniciaIndex();
			flagTermina=true;// sinaliza que usuario quer sair
			break;
		}
	}
	/**
	 * Metodo Publico.<br>
	 * 
	 * Responsavel por ativar um controlador visual.
	 * 
	 * @param e
	 */
	public void focusGained(FocusEvent e) {
		// SE NÃO ESTIVER ATIVADO E HOUVER O EVENTO NO TEXTFIELD
		if (e.getSource()==jTFPesquisa)	ativaFocusable();
		// se o jBCseleciona ficar focusGained todos componentes são ativados, através de ativaFocusable()
		// se não estiver ativado os componentes não podem ficar FocusOwner
		if (e.getSource()==jBSeleciona&&jPanelTabela!=null&&jPanelTabela.fimSelecao) {
					// destroi objetos
					destroiTimer();
					// termina thread
					stopRunThread();
					setVisible(false);
		}
	}
	public void focusLost(FocusEvent e) {}
	//Metodos Disparadores da Thread
	
	/**
	 * Metodo Privado.<br>
	 * 
	 * Iniciador da Thread.
	 */
	
	private void startRunThread(){
		// A Thread can be started only once. stopThread is true only when no worker has been
		// started, so this guard prevents a second start() on the same object.
		if (thread==null){
			thread=new Thread(this,getClass().getName());
			thread.setPriority(Thread.NORM_PRIORITY);
		}
		if (stopThread) {
			stopThread=false;
			thread.start();
		}
	}
	
	/**
	 * Metodo Publico.<br>
	 * 
	 * Metodo principal da Thread.
	 * Executa as pesquisas sinalizadas enquanto stopThread for false.
	 * 
	 */
	public void run() {
		// The worker thread runs each search. faz is the request flag, set under the monitor
		// together with notify() by the Enter, button and timer paths; it is cleared before
		// fazPesquisa so a request made during the search is not erased afterwards.
		while (!stopThread) {
			if (faz){
				try {								
					faz = false;
				
					fazPesquisa();
				} catch (SoapExceptionFault ex) {
					Logger.getLogger(VisorPesquisaCliente.class.getName()).log(Level.SEVERE, null, ex);
				}
			}
			try {
				synchronized(this){
					// The worker only re-checks stopThread when this wait returns. After
					// stopRunThread it can stay alive for up to WAIT (20000 ms) unless another
					// notify arrives. A request made during the search does not wait.
					if (!faz) wait(WAIT);
				}
			}
			catch(InterruptedException exception) { }
		
			try {
				Thread.sleep(2);
			}
			catch(InterruptedException interruptedexception) { }
		}
	}
	
	/**
	 * Metodo Privado.<br>
	 * 
	 * Finalizador da Thread.
	 */
	
	private void stopRunThread(){
		// thread is set to null so a later startRunThread would create a new Thread instead of
		// restarting the finished one.
		stopThread=true;
		thread=null;
	}
	
	/**
	 * Metodo principal 
	 * @param args
	 */
	public static void main(String[] args) {
		VisorPesquisaCliente cliente=new VisorPesquisaCliente();
		cliente.setVisible(true);
	}
}
