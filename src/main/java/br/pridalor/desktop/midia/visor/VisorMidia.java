/*
 * A Swing panel that hosts one media player at a time, either a browser, video or image player,
 * and places it using the layout held in a Parametro. inicia loads the settings, draws the panel
 * and creates the image player. defineVisor sets up a player type, escreve hands it a source, and
 * limpaVisor finishes and removes it. The panel also serves as a monitor: the video player
 * notifies it at end of media, and setaDefine notifies it when the control reports an inactive
 * situation.
 */
package br.pridalor.desktop.midia.visor;

import br.pridalor.desktop.midia.controle.MidiaControle;
import br.pridalor.desktop.midia.player.ImagemMidia;
import br.pridalor.desktop.midia.player.MidiaPlayerInt;
import br.pridalor.desktop.midia.player.browser.BrowserJEditorPane;
import br.pridalor.desktop.midia.player.video.VideoPlayerJMF;
import br.pridalor.desktop.pdv.visor.Const;
import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.desktop.pdv.visor.VisorInt;
import br.pridalor.lib.pdv.define.PdvPropertiesInt;

import java.awt.BorderLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

import javax.swing.JPanel;

public class VisorMidia extends JPanel implements VisorInt, ComponentListener,
				ContainerListener {

	private static final long serialVersionUID = 1L;

	private int tipoMedia = -1;
	
	/**
	 * Passed as the type argument of executa; the browser and video players read 0 as a local file
	 * path.
	 */
	private int tipoFileURL = 0;

	public int compEstado = -1;

	public int situacao = 0;
	
    /**
     * Flag forwarded to the image player; it is set by setVisorCfg, by position 5 of escreve(int,
     * char) and by setaDefine(0, boolean).
     */
    private boolean newParametro = false;
	
	private Parametro pVisor = null;
	
	private MidiaPlayerInt player = null;
	
	protected MidiaControle control = null;

	public VisorMidia() {
		super();
		initialize();
	}

	private void initialize() {
		setLayout(new BorderLayout());
		setDoubleBuffered(true);
		setFocusable(false);
		setFocusTraversalKeysEnabled(false);
		pVisor = new Parametro();
		addContainerListener(this);
		addComponentListener(this);
	}

	public void inicia(String[] paramInicio) {
		pVisor.setAtualizavel(true);
		pVisor.setaParametro(paramInicio);
		pVisor.atualizaMargem("0");
		desenhaVisor();
		defineVisor(Const.IMAGEM, 0);
	}
	
	/**
	 * Also creates control, which setaDefine(0, String) needs; returns true only when property
	 * midia.ativa is exactly "1", and false when it is missing.
	 */
	public boolean getMidiaAtiva(PdvPropertiesInt prop){
		prop.lePdvProp();
		control = new MidiaControle(prop.pegaPdv());
		String smidia = prop.leDadoProperties("midia.ativa");
		return smidia == null ? false : smidia.equals("1");
	}

	@Override
	public void desenhaVisor() {
		if (pVisor.getUpdate()) {
			// The update flag is cleared before drawing, so later calls do nothing until the
			// Parametro marks a change again.
			pVisor.setUpdate(false);
			setBounds(pVisor.getRetangulo());
			setVisible(pVisor.getVisivel());
			setOpaque(pVisor.getOpaco());
			if (player != null) {
				switch (tipoMedia) {
					case Const.IMAGEM:
						player.setaParametro(newParametro);
						player.setaParametros(pVisor);
					
					break;
				default:
					break;
				}
				repaint();
			}
		}
	}

	@Override
	public void defineVisor(int linha, int coluna) {
		// A hidden panel always gets the image player, whatever linha asks for.
		tipoMedia = pVisor.getVisivel() ? linha : Const.IMAGEM;
		tipoFileURL = coluna;
		// An earlier player is not removed here; limpaVisor does that. For an unknown type the
		// current player, if any, stays.
		switch (tipoMedia) {
			case Const.BROWSER:
				player = new BrowserJEditorPane();
				break;
			case Const.VIDEO:
				player = new VideoPlayerJMF();
				break;
			case Const.IMAGEM:
					player = new ImagemMidia(newParametro,pVisor);
					break;
			default : break;
		}
		if (player != null) {
				this.add(player.getComponente(),BorderLayout.CENTER);
				player.addListenerPlayer(this);
		}
	}

	@Override
	public void limpaVisor() {
		if (player != null) {
			player.finaliza();
			this.remove(player.getComponente());
			player = null;
		}
	}

	@Override
	public void escreve(String data) {
		if (player != null) {
			player.executa(tipoFileURL,data);
			repaint();
		}
	}

	@Override
	public void escreve(int posicao, char caracter) {
		switch (posicao) {
		case 5:
			// Any character other than '0' sets the flag, so '1' or 'S' both give true.
			newParametro = ((caracter != '0') ? true : false);
			break;
		default:break;
		}
	}

	@Override
	public void ativaThread(int prioridade) {

	}

	@Override
	public void paraRunThread() {
	}

	@Override
	public Object getObjeto() {
		return this;
	}

	@Override
	public void setaDefine(int def, boolean data) {
		switch (def) {
			case 0:
				// The flag is the inverse of data.
				newParametro = data ? false : true;
				break;
			default: break;
		}
		
	}

	@Override
	public void setaDefine(int def, String data) {
		if (data != null) {
			switch (def) {
				case 0:
					// A non-numeric string makes parseInt throw NumberFormatException. When the
					// control says the situation is not active, notify wakes one thread waiting on
					// this panel.
					situacao = Integer.parseInt(data);
					if (!control.verifSituaAtivo(situacao)) {
						synchronized (this) {
						notify();
					  }
					}
					break;
			    default: break;
			}
		}
	}

	@Override
	public void setVisorCfg(String[] s) {
		if (pVisor != null) {
			pVisor.setaParametro(s);
			newParametro = true;
		}
	}

	@Override
	public Parametro getParamVisor() {
		return pVisor;
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		compEstado = Const.HIDDEN;
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		
	}

	@Override
	public void componentResized(ComponentEvent e) {
		
	}

	@Override
	public void componentShown(ComponentEvent e) {
		compEstado = Const.SHOWN;
	}

	@Override 
	public void componentAdded(ContainerEvent e) {
		compEstado = Const.ADD;
	}

	@Override
	public void componentRemoved(ContainerEvent e) {
		compEstado = Const.REMOVED;
	}
}
