/*
 * Shows an image on a JLabel that is built on first use and configured from settings inherited
 * from Parametro. getVisor and getObjeto create the label the same way and load the image as a
 * class path resource, so whichever runs first builds it and the other returns it. desenhaVisor
 * works only while getUpdate is true: it reapplies bounds, image, visibility, opacity, border and
 * alignment, then clears the flag. The interno field picks the image source for those redraws and
 * is set by setaDefine or escreve.
 */
package br.pridalor.desktop.pdv.visor.esp;

import br.pridalor.desktop.lib.ui.ImagemReDimensiona;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.desktop.pdv.visor.VisorInt;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

/**
 * Visor tipo Image, gerencia sua mensagem dinamicamente.
 * 
 */
public class VisorImagem extends Parametro implements VisorInt {

	/**
	 * Starts false, so desenhaVisor reads the image from the file system until setaDefine or
	 * escreve changes it.
	 */
	private boolean interno = false;

	protected JLabel objIm = null;
	private ClassLoader cl = getClass().getClassLoader();
	private ImagemReDimensiona redimg = null;

	public VisorImagem() {
		redimg = new ImagemReDimensiona();
	}

	public JLabel getVisor() {
		if (objIm == null) {
			objIm = new JLabel();
			objIm.setBounds(getRetangulo());
			
			setImagem(getCaminho().trim(), true);
			objIm.setFocusable(false);
			objIm.setFocusTraversalKeysEnabled(false);
			objIm.setHorizontalAlignment(getAlinhamento());
			objIm.setBorder(new EmptyBorder(0, getnMargem(), 0, getnMargem()));
			setAtualizavel(true);
		}
		return objIm;
	}

	private void setImagem(String caminho, boolean interno) {
		ImageIcon icon = null;
		// A null or empty path leaves icon null, so the label's image is removed below.
		if(caminho == null || caminho.isEmpty())
		{
			
		}
		else
		{
			if(interno) {
				URL url = cl.getResource(caminho);
				if (url != null) {
					// Any exception while loading is logged and leaves icon null.
					try {
						icon = modo.deveAmpliar ? redimg.ampliaImagem(url,
								modo.pegaFatorPorCentoW(),
								modo.pegaFatorPorCentoH())
								: new ImageIcon(url);
					}
					catch(Exception e) {
						EscreverConsole.println("interno, Não foi possivel carregar imagem "+url);
					}
				}
			}
			else {
				try {
					icon = modo.deveAmpliar ? redimg.ampliaImagem(caminho,
							modo.pegaFatorPorCentoW(), modo.pegaFatorPorCentoH())
							: new ImageIcon(caminho);
				}
				catch(Exception e) {
					EscreverConsole.println("externo, Não foi possivel carregar imagem "+caminho);
				}
			}
		}
		// Runs on every call, so a failed load also clears the image shown before.
		objIm.setIcon(icon);
		if(icon != null) {
			// Once the label holds the icon, flush drops the image's cached pixel data, which is
			// rebuilt when the label paints it again.
			icon.getImage().flush();
			icon = null;
		}
	}

	@Override
	public void desenhaVisor() {
		if (getUpdate()) {
			if (objIm == null) {
				objIm = new JLabel();
			}
			objIm.setBounds(getRetangulo());
			// Uses the interno field, not the fixed true of the first build, so redraws can switch
			// between class path and file system.
			setImagem(getCaminho().trim(), interno);
			objIm.setVisible(getVisivel());
			objIm.setOpaque(getOpaco());
			objIm.setBorder(getBorda());
			objIm.setHorizontalAlignment(getAlinhamento());
			
			setUpdate(false);
		}
	}

	@Override
	public void defineVisor(int linha, int coluna) {
	}

	@Override
	public void limpaVisor() {
	}

	@Override
	public void escreve(String data) {
	}

	@Override
	public void escreve(int posicao, char caracter) {
		switch (posicao) {
		case 5:
			// For example, '0' sets interno to true (class path resource) and '1' sets it to false
			// (file path); any other position is ignored.
			interno = caracter == '0';
			break;
		default:
			break;
		}
	}

	@Override
	public void setVisorCfg(String[] s) {
		setaParametro(s);
	}

	@Override
	public void ativaThread(int prioridade) {
	}

	@Override
	public void paraRunThread() {
	}

	@Override
	public Object getObjeto() {
		if (objIm == null) {
			objIm = new JLabel();
			objIm.setBounds(getRetangulo());
			setImagem(getCaminho().trim(), true);
			objIm.setFocusable(false);
			objIm.setFocusTraversalKeysEnabled(false);
			objIm.setHorizontalAlignment(getAlinhamento());
			objIm.setBorder(new EmptyBorder(0, getnMargem(), 0, getnMargem()));
			setAtualizavel(true);
		}
		return objIm;
	}

	@Override
	public void setaDefine(int def, boolean data) {
		switch (def) {
		case 0:
			// Only def 0 is recognised; true selects class path loading for the next redraw.
			interno = data;
			break;
		default:
			break;
		}
	}

	@Override
	public void setaDefine(int def, String data) {
	}

	@Override
	public Parametro getParamVisor() {
		return this;
	}

	public void destruirObjeto() {
		
	}
	
}
