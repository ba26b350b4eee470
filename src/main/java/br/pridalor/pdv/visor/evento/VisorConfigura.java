/*
 * A Swing dialog that edits configuration on five tabs and saves each tab's values to its own
 * store. The web service and manager web tabs use the "pref.properties" file through
 * GeraArqPreferencias. The core PDV and display tabs use a PdvProperties object. The application
 * tab uses an AplicProperties registered in StatProp. Building the content pane creates each
 * panel, caches its text fields and wires its save button, and only then are the stores read into
 * the fields. Each save button writes only its own tab, and the exit button drops the pref and
 * prop references and hides the dialog.
 */
package br.pridalor.pdv.visor.evento;

import br.pridalor.desktop.lib.pref.GeraArqPreferencias;
import br.pridalor.desktop.lib.pref.StatProp;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.lib.pdv.define.PdvPropertiesInt;
import br.pridalor.lib.webservice.properties.BufferProperties;
import br.pridalor.pdv.controle.arquivo.AplicProperties;
import br.pridalor.pdv.controle.arquivo.PdvProperties;
import br.pridalor.pdv.visor.config.PainelAplicacao;
import br.pridalor.pdv.visor.config.PainelManagerWS;
import br.pridalor.pdv.visor.config.PainelManagerWeb;
import br.pridalor.pdv.visor.config.PainelPdv;
import br.pridalor.pdv.visor.config.PainelPdvGui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Tela de configuração do visor
 */
public class VisorConfigura extends JDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * Root panel: the tabs in the center and the exit button at the bottom.
	 */
	private JPanel jContentPane = null;

	private JTabbedPane jTabPaneConfig = null;

	private JPanel jPanelBotton	= null;

	// PDV
	private PainelPdv			panelPDV		= null;

	private PainelPdvGui		panelPDVGui		= null;

	// Webservice
	private PainelManagerWS		panelWS			= null;

	private PainelManagerWeb	panelManWeb		= null;

	private PainelAplicacao		panelAplic		= null;

	// Webservice
	private JTextField			jTHttp			= null;

	private JTextField			jTURN			= null;

	private JTextField			jTMetodo		= null;

	private JTextField			jTLoja			= null;

	private JTextField			jTIP			= null;

	private JTextField			jTPorta			= null;

	// PDV
	private JTextField			jTPdv			= null;

	private JTextField			jTNucleoIP		= null;

	private JTextField			jTNucleoPorta	= null;

	private JTextField			jTXmlPorta		= null;

	private JButton				jBPdvGrava		= null;

	private JButton				jBWsGrava		= null;

	private JButton				jBPdvCancela	= null;

	/**
	 * Store for the web service and manager web tabs; only getWSPreferencias creates it.
	 */
	private GeraArqPreferencias	pref			= null;

	/**
	 * Store for the core PDV and display tabs; only getPdvProperties creates it.
	 */
	private PdvPropertiesInt	prop			= null;

	/**
	 * Método construtor
	 */
	public VisorConfigura() throws HeadlessException {
		super();
		initialize();
	}

	/**
	 * Método construtor
	 * 
	 * @param owner
	 * @param title
	 * @param modal
	 * @throws HeadlessException
	 */
	public VisorConfigura(Frame owner, String title, boolean modal) throws HeadlessException {
		super(owner, title, modal);
		initialize();
	}

	/**
	 * Método inicializador
	 * 
	 */
	private void initialize() {
		// Layout comes first, then loading; the load methods write into the field references that
		// exist only after the panel getters have run.
		this.setTitle("Configuração");
		this.setBounds(new Rectangle(0, 0, 500, 350));
		this.setContentPane(getJContentPane());
		// Called after setBounds so the known 500x350 size is centered on the screen.
		this.setLocationRelativeTo(null);

		getWSPreferencias();
		getPdvProperties();
		getAplicProperties();
	}

	/**
	 * Le e seta os dados das preferências para o manager WebService e web
	 */
	private void getWSPreferencias() {
		// Reused if it already exists; once the exit button clears it, nothing in this class
		// creates it again.
		if (pref == null)
			pref = new GeraArqPreferencias("pref.properties");

		// When the file can't be read, a file is generated from the shared
		// BufferProperties.bufProp buffer, so the reads below still have a source.
		if (!pref.leProperties("pref.properties"))
			pref.geraArquivo(BufferProperties.bufProp);

		// Painel WS
		if (getJPanelWS().isPainelManagerWSOK()) {
			jTLoja.setText(pref.lePreferencia("zmws_codLoja"));
			jTIP.setText(pref.lePreferencia("zmws_ip"));
			jTPorta.setText(pref.lePreferencia("zmws_porta"));
			jTHttp.setText(pref.lePreferencia("zmws_http"));
			jTURN.setText(pref.lePreferencia("zmws_urn_Funcionario"));
			jTMetodo.setText(pref.lePreferencia("zmws_metodo_Login"));
		}

		// Painel Web
		if (getJPanelManagerWeb().isPainelManagerWebOK()) {
			panelManWeb.getHttp().setText(pref.lePreferencia("zmWeb_http"));
			panelManWeb.getIP().setText(pref.lePreferencia("zmWeb_ip"));
			panelManWeb.getPorta().setText(pref.lePreferencia("zmWeb_porta"));
			panelManWeb.getHttpIndex().setText(pref.lePreferencia("zmWeb_http_index"));
			panelManWeb.getURN().setText(pref.lePreferencia("zmWeb_urn_Manager"));
			panelManWeb.getMetodo().setText(pref.lePreferencia("zmWeb_metodo_GerTicketEntr"));
		}

		pref.atualizaPreferencias();
	}

	/**
	 * Pegas as informações do painel WS e salva no properties
	 */
	private void setWSPreferencias() {
		// No-op once exit has cleared pref. It writes the same six keys that getWSPreferencias
		// reads, so a value saved here comes back on the next load.
		if (pref != null) {
			if (getJPanelWS().isPainelManagerWSOK()) {
				pref.escreveDadoProperties("zmws_codLoja", jTLoja.getText());
				pref.escreveDadoProperties("zmws_ip", jTIP.getText());
				pref.escreveDadoProperties("zmws_porta", jTPorta.getText());
				pref.escreveDadoProperties("zmws_http", jTHttp.getText());
				pref.escreveDadoProperties("zmws_urn_Funcionario", jTURN.getText());
				pref.escreveDadoProperties("zmws_metodo_Login", jTMetodo.getText());
				pref.escreveProperties("pref.properties");
			}
		}
	}

	/**
	 * Pegas as informações do painel Web e salva no properties
	 */
	private void setWebPreferencias() {
		// Same round trip as the web service tab, but it reads the fields straight from
		// panelManWeb on each call instead of caching them.
		if (pref != null) {
			if (getJPanelManagerWeb().isPainelManagerWebOK()) {
				pref.escreveDadoProperties("zmWeb_http", panelManWeb.getHttp().getText());
				pref.escreveDadoProperties("zmWeb_ip", panelManWeb.getIP().getText());
				pref.escreveDadoProperties("zmWeb_porta", panelManWeb.getPorta().getText());
				pref.escreveDadoProperties("zmWeb_http_index", panelManWeb.getHttpIndex().getText());
				pref.escreveDadoProperties("zmWeb_urn_Manager", panelManWeb.getURN().getText());
				pref.escreveDadoProperties("zmWeb_metodo_GerTicketEntr", panelManWeb.getMetodo().getText());
				pref.escreveProperties("pref.properties");
			}
		}
	}

	/**
	 * Le e seta os dados do pdv Properties no painel do jFrame
	 * 
	 */
	private void getPdvProperties() {
		// If the properties can't be read, the no-argument escrevePdvProp writes them out, and the
		// values are then read back into the fields.
		if (prop == null)
			prop = new PdvProperties();

		if (!prop.lePdvProp())
			prop.escrevePdvProp();

		// Painel PDV
		if (flagPanelPdv) {
			jTNucleoIP.setText(prop.pegaHost());
			// The three numeric values go through String.valueOf, so whatever prop returns is
			// shown as text.
			jTNucleoPorta.setText(String.valueOf(prop.pegaPortaBase()));
			jTPdv.setText(String.valueOf(prop.pegaPdv()));
			jTXmlPorta.setText(String.valueOf(prop.pegaXmlPortaBase()));
		}

		// Painel PDV Gui
		if (getJPanelPDVGui().isPainelPdvGuiOK()) {
			panelPDVGui.getRefresh().setText(prop.leBufferProperties("refresh.minuto"));
			// Only the exact stored string "1" checks a box. equals is called on the stored value,
			// so the key must have a non-null value.
			panelPDVGui.getMidiaAtiva().setSelected(prop.leBufferProperties("midia.ativa").equals("1"));
			panelPDVGui.getSaidaAtiva().setSelected(prop.leBufferProperties("saida.ativa").equals("1"));
		}
	}

	/**
	 * Pega os dados de configuração digitados e set para o pdv Properties
	 * 
	 */
	private void setPdvProperties() {
		if (prop != null) {
			// Gera o PDVProperties
			if (flagPanelPdv) {
				// The four texts are passed as typed; this method does no parsing or range check.
				prop.escrevePdvProp(jTNucleoIP.getText(), jTNucleoPorta.getText(), jTPdv.getText(), jTXmlPorta.getText());
			}
		}
	}

	/**
	 * Pega os dados do painel PDVGui e set para o pdv Properties
	 * 
	 */
	private void setPdvPropertiesGui() {
		if (prop != null) {
			// Gera o PDVProperties
			if (getJPanelPDVGui().isPainelPdvGuiOK()) {
				prop.escreveBufferProperties("refresh.minuto", panelPDVGui.getRefresh().getText());
				// Checkboxes are written as "1" or "0", which matches the test on the read side.
				prop.escreveBufferProperties("midia.ativa", panelPDVGui.getMidiaAtiva().isSelected() ? "1" : "0");
				prop.escreveBufferProperties("saida.ativa", panelPDVGui.getSaidaAtiva().isSelected() ? "1" : "0");

				// The three buffer entries are updated first and then saved in one write; saving
				// before the updates would persist the old values.
				prop.escrevePdvProp();
			}
		}
	}

	/**
	 * Le e seta os dados de Aplicação no painel do jFrame
	 * 
	 */
	private void getAplicProperties() {
		// A new AplicProperties, sized by the panel's getNumAplicat, replaces whatever StatProp
		// held before; setAplicProperties later works on this shared instance.
		StatProp.setAplicPropertiesInt(new AplicProperties(this.getJPanelAplic().getNumAplicat()));

		// Painel Aplic
		if (getJPanelAplic().isPainelAplicOK()) {
			String s[][] = StatProp.getAplicPropertiesInt().pegaBufferProperties();
			// A null buffer counts as zero rows, so nothing is filled. Each row index i maps to
			// key "AplicCh"+i, e.g. row 2 reads "AplicCh2".
			int tam = (s != null ? s.length : 0);
			for (int i = 0; i < tam; i++) {
				// The panel may have fewer fields than the buffer has rows; missing fields are
				// skipped.
				if (panelAplic.getAplicat(i) != null) {
					panelAplic.getAplicat(i).setText(StatProp.getAplicPropertiesInt().leBufferProperties("AplicCh" + i));
				}
			}
		}
	}

	/**
	 * Pega os dados de Aplicação e set para as variaveis
	 * 
	 */
	private void setAplicProperties() {
		// Painel Aplic
		if (getJPanelAplic().isPainelAplicOK()) {
			String s[][] = StatProp.getAplicPropertiesInt().pegaBufferProperties();
			// With a null buffer nothing is saved and the file is not written, unlike the load
			// side, which just loops zero times.
			if (s != null) {
				for (int i = 0; i < s.length; i++) {
					if (panelAplic.getAplicat(i) != null) {
						StatProp.getAplicPropertiesInt().escreveBufferProperties("AplicCh" + i, panelAplic.getAplicat(i).getText());
					}
				}

				// Writes only once, after every "AplicCh"+i entry has been updated in the buffer.
				StatProp.getAplicPropertiesInt().escreveProperties();
			}
		}
	}

	/**
	 * Método que acessa o conteudo do frame
	 * 
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 5));
			jContentPane.add(getJTabPaneConfig(), BorderLayout.CENTER);
			jContentPane.add(getJPanelBotton(), BorderLayout.SOUTH);
		}
		return jContentPane;
	}

	/**
	 * Painel tabulado de configuração do sistema
	 */
	private JTabbedPane getJTabPaneConfig() {
		if (jTabPaneConfig == null) {
			jTabPaneConfig = new JTabbedPane();
			jTabPaneConfig.setPreferredSize(new Dimension(90, 48));
			// Building the tabs calls each panel getter, which caches fields and wires save
			// buttons; tab order here sets the tab indexes 0 to 4.
			jTabPaneConfig.addTab(" NucleoPDV ", null, getJPanelPDV(), null);
			jTabPaneConfig.addTab(" WebService", null, getJPanelWS(), null);
			jTabPaneConfig.addTab(" ManagerWeb", null, getJPanelManagerWeb(), null);
			jTabPaneConfig.addTab(" VisorPDV  ", null, getJPanelPDVGui(), null);
			jTabPaneConfig.addTab(" Aplicacao ", null, getJPanelAplic(), null);
		}
		return jTabPaneConfig;
	}

	/**
	 * Painel que possui apenas os botões de ação do formulário
	 */
	private JPanel getJPanelBotton() {
		if (jPanelBotton == null) {
			jPanelBotton = new JPanel();
			jPanelBotton.setBorder(BorderFactory.createEmptyBorder(6, 1, 6, 0));
			jPanelBotton.setLayout(new BorderLayout());
			// Only the exit button sits here; each tab's save button belongs to that tab's panel.
			jPanelBotton.add(getJBPdvCancela(), BorderLayout.EAST);
		}
		return jPanelBotton;
	}

	/**
	 * False until getJPanelPDV runs; it gates both the read and the write of the four PDV fields.
	 */
	private boolean	flagPanelPdv		= false;

	/**
	 * Painel de configuração do NucleoPDV
	 */
	private JPanel getJPanelPDV() {
		if (panelPDV == null) {
			// Each sub-getter below runs once, inside this null check, so its save listeners are
			// attached only once.
			panelPDV = new PainelPdv();
			flagPanelPdv = panelPDV.isPainelPdvOK();
			getJTNucleoIP();
			getJTNucleoPorta();
			getJTXmlPorta();
			getJTPdv();
			getJBPdvGrava();
		}
		return panelPDV;
	}

	/**
	 * Painel de configuração do WebService
	 */
	private PainelManagerWS getJPanelWS() {
		if (panelWS == null) {
			panelWS = new PainelManagerWS();
			getJTHttp();
			getJTURN();
			getJTMetodo();
			getJTLoja();
			getJTIP();
			getJTPorta();
			getJBWsGrava();
		}
		return panelWS;
	}

	/**
	 * Painel PDV Gui
	 */
	private PainelPdvGui getJPanelPDVGui() {
		if (panelPDVGui == null) {
			panelPDVGui = new PainelPdvGui();
			// The return values are discarded; the GUI fields are fetched again from the panel on
			// each load and save.
			panelPDVGui.getRefresh();
			panelPDVGui.getMidiaAtiva();
			panelPDVGui.getSaidaAtiva();
			// This helper keeps no field of its own and adds listeners on every call; it is called
			// only here, inside the null check, so each listener is added once.
			getJBPdvGuiGrava();
		}
		return panelPDVGui;
	}

	/**
	 * Painel de configuração do Manager Web
	 */
	private PainelManagerWeb getJPanelManagerWeb() {
		if (panelManWeb == null) {
			panelManWeb = new PainelManagerWeb();
			panelManWeb.getHttp();
			panelManWeb.getIP();
			panelManWeb.getPorta();
			panelManWeb.getHttpIndex();
			panelManWeb.getURN();
			panelManWeb.getMetodo();
			getJBManWebGrava();
		}
		return panelManWeb;
	}

	/**
	 * Painel de configuração das Aplicações
	 */
	private PainelAplicacao getJPanelAplic() {
		if (panelAplic == null) {
			panelAplic = new PainelAplicacao();
			getJBAplicGrava();
		}
		return panelAplic;
	}

	/****************************************************
	 * WebService
	 ****************************************************/
	/**
	 * http
	 */
	private JTextField getJTHttp() {
		// Precondition: panelWS must already exist; these getters are called only from getJPanelWS
		// after it is created.
		if (jTHttp == null)
			jTHttp = panelWS.getHttp();
		return jTHttp;
	}

	/**
	 * urn
	 */
	private JTextField getJTURN() {
		if (jTURN == null)
			jTURN = panelWS.getURN();
		return jTURN;
	}

	/**
	 * método
	 */
	private JTextField getJTMetodo() {
		if (jTMetodo == null)
			jTMetodo = panelWS.getMetodo();
		return jTMetodo;
	}

	/**
	 * Lojas
	 */
	private JTextField getJTLoja() {
		if (jTLoja == null)
			jTLoja = panelWS.getLoja();
		return jTLoja;
	}

	/**
	 * ip
	 */
	private JTextField getJTIP() {
		if (jTIP == null)
			jTIP = panelWS.getIP();
		return jTIP;
	}

	/**
	 * porta
	 */
	private JTextField getJTPorta() {
		if (jTPorta == null)
			jTPorta = panelWS.getPorta();
		return jTPorta;
	}

	/****************************************************
	 * PDV
	 ****************************************************/
	/**
	 * NucleoIP
	 */
	private JTextField getJTNucleoIP() {
		// Precondition: panelPDV must already exist; these getters are called only from
		// getJPanelPDV.
		if (jTNucleoIP == null)
			jTNucleoIP = panelPDV.getIP();
		return jTNucleoIP;
	}

	/**
	 * N° NucleoPorta
	 */
	private JTextField getJTNucleoPorta() {
		if (jTNucleoPorta == null)
			jTNucleoPorta = panelPDV.getPorta();
		return jTNucleoPorta;
	}

	/**
	 * XmlPorta
	 */
	private JTextField getJTXmlPorta() {
		if (jTXmlPorta == null)
			jTXmlPorta = panelPDV.getPortaXml();
		return jTXmlPorta;
	}

	/**
	 * N° PDV
	 */
	private JTextField getJTPdv() {
		if (jTPdv == null)
			jTPdv = panelPDV.getNPdv();
		return jTPdv;
	}

	/****************************************************
	 * Botões
	 ****************************************************/
	// PDV
	/**
	 * Grava PDV
	 */
	private JButton getJBPdvGrava() {
		if (jBPdvGrava == null) {
			// The panel may supply no button; then no listener is attached and the field stays
			// null.
			jBPdvGrava = panelPDV.getJButton();
			if (jBPdvGrava != null) {
				jBPdvGrava.addActionListener(
						new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								setPdvProperties();
							}
						});
				jBPdvGrava.addKeyListener(
						new KeyAdapter() {
							// Enter on a focused button runs the same save as a click, so the form
							// can be saved from the keyboard.
							public void keyPressed(KeyEvent e) {
								switch (e.getKeyCode()) {
								case KeyEvent.VK_ENTER:
									setPdvProperties();
									break;
								}
							}
						});
			}
		}
		return jBPdvGrava;
	}

	/**
	 * Grava WebService
	 */
	private JButton getJBWsGrava() {
		if (jBWsGrava == null) {
			jBWsGrava = panelWS.getJButton();
			if (jBWsGrava != null) {
				jBWsGrava.addActionListener(
						new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								setWSPreferencias();
							}
						});
				jBWsGrava.addKeyListener(
						new KeyAdapter() {
							public void keyPressed(KeyEvent e) {
								switch (e.getKeyCode()) {
								case KeyEvent.VK_ENTER:
									setWSPreferencias();
									break;
								}
							}
						});
			}
		}
		return jBWsGrava;
	}

	// PDVGUI
	private JButton getJBPdvGuiGrava() {
		// If the panel returns no button the tab has no save action. The button is fetched again
		// on each use rather than kept in a field.
		if (panelPDVGui.getJButton() != null) {
			panelPDVGui.getJButton().addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							setPdvPropertiesGui();
						}
					});
			panelPDVGui.getJButton().addKeyListener(
					new KeyAdapter() {
						public void keyPressed(KeyEvent e) {
							switch (e.getKeyCode()) {
							case KeyEvent.VK_ENTER:
								setPdvPropertiesGui();
								break;
							}
						}
					});
		}

		return panelPDVGui.getJButton();
	}

	// Manager Web
	private JButton getJBManWebGrava() {
		// Same wiring as the display tab: a click or Enter on the manager web button calls
		// setWebPreferencias.
		if (panelManWeb.getJButton() != null) {
			panelManWeb.getJButton().addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							setWebPreferencias();
						}
					});
			panelManWeb.getJButton().addKeyListener(
					new KeyAdapter() {
						public void keyPressed(KeyEvent e) {
							switch (e.getKeyCode()) {
							case KeyEvent.VK_ENTER:
								setWebPreferencias();
								break;
							}
						}
					});
		}

		return panelManWeb.getJButton();
	}

	// Aplicação
	private JButton getJBAplicGrava() {
		// A click or Enter on the application button calls setAplicProperties, which saves through
		// StatProp and not through prop or pref.
		if (panelAplic.getJButton() != null) {
			panelAplic.getJButton().addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							setAplicProperties();
						}
					});
			panelAplic.getJButton().addKeyListener(
					new KeyAdapter() {
						public void keyPressed(KeyEvent e) {
							switch (e.getKeyCode()) {
							case KeyEvent.VK_ENTER:
								setAplicProperties();
								break;
							}
						}
					});
		}

		return panelAplic.getJButton();
	}

	/**
	 * Sai da tela de configuração
	 */
	private JButton getJBPdvCancela() {
		if (jBPdvCancela == null) {
			jBPdvCancela = new JButton();
			jBPdvCancela.setText("Sai");
			jBPdvCancela.setPreferredSize(new Dimension(90, 26));
			jBPdvCancela.setHorizontalAlignment(SwingConstants.CENTER);
			jBPdvCancela.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// The dialog is hidden, not disposed. If it is shown again, the web
							// service, manager web, PDV and display saves do nothing because pref
							// and prop are now null, while the application save still works.
							prop = null;
							pref = null;
							setVisible(false);
						}
					});
			jBPdvCancela.addKeyListener(
					new KeyAdapter() {
						public void keyPressed(KeyEvent e) {
							// Every key press is logged, before the key is checked.
							EscreverConsole.println("keyPressed()");
							switch (e.getKeyCode()) {
							case KeyEvent.VK_ENTER:
								prop = null;
								pref = null;
								setVisible(false);
								break;
							}
						}
					});
		}
		return jBPdvCancela;
	}

	/**
	 * Runs the dialog on its own with the no-argument constructor: no owner, and not modal by
	 * JDialog's default.
	 */
	public static void main(String[] args) {
		VisorConfigura vc = new VisorConfigura();
		vc.setVisible(true);
	}
}
