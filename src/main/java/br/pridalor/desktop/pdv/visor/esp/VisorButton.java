/*
 * Shows an image on a Swing JButton that is built on first use and configured from settings
 * inherited from Parametro, which setVisorCfg fills through setaParametro. getObjeto creates the
 * button once and loads the image as a class path resource. desenhaVisor acts only while getUpdate
 * is true and clears that flag at the end. Inside it, podeAlterarImg chooses between reloading the
 * image from the file system along with bounds, alignment and visibility, or only moving the
 * button and resetting its opacity and border.
 */
package br.pridalor.desktop.pdv.visor.esp;

import br.pridalor.desktop.lib.ui.ImagemReDimensiona;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.desktop.pdv.visor.VisorInt;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

/**
 * Descrição: Visor especifico para mostrar mensagens em um botão
 */
public class VisorButton extends Parametro implements VisorInt {
	private JButton						objIm	= null;
	private ClassLoader			cl		= getClass().getClassLoader();
	private ImagemReDimensiona	redimg	= null;

	/**
	 * Descrição: construtor default
	 */
	public VisorButton() {
		redimg = new ImagemReDimensiona();
	}

	/**
	 * Descrição: Atualiza a imagem do botão
	 * 
	 * @param in
	 *            Se Ativo busca a imagem no JAR, senão no caminho.
	 * @param caminho
	 *            Caminho da imagem
	 */
	private void setImagem(boolean in, String caminho) {
		ImageIcon icon = null;
		// An empty path skips loading, so icon stays null and the setIcon call below removes any
		// image the button had.
		if (!caminho.isEmpty()) {
			if (in) {
				URL url = cl.getResource(caminho);
				if (url != null) {
					// When modo.deveAmpliar is set, the image is scaled by the width and height
					// percentage factors from modo; otherwise it is loaded at its own size.
					icon = modo.deveAmpliar ? redimg.ampliaImagem(url, modo.pegaFatorPorCentoW(), modo.pegaFatorPorCentoH())
							: new ImageIcon(url);
				}
			} else {
				// Only a NullPointerException is caught here; it is logged and icon stays null, so
				// the button ends up with no image.
				try {
					icon = modo.deveAmpliar ? redimg.ampliaImagem(caminho, modo.pegaFatorPorCentoW(), modo.pegaFatorPorCentoH())
							: new ImageIcon(caminho);
				} catch (NullPointerException e) {
					EscreverConsole.println("buttonimage.externo, Não foi possivel carregar imagem " + caminho);
				}
			}
		}
		objIm.setIcon(icon);
		if (icon != null) {
			// Once the button holds the icon, flush drops the image's cached pixel data, which is
			// rebuilt when the button paints it again.
			icon.getImage().flush();
			icon = null;
		}
	}

	@Override
	public void desenhaVisor() {
		if (getUpdate()) {
			if (objIm == null) {
				objIm = new JButton();
			}

			if (podeAlterarImg) {
				objIm.setBounds(getRetangulo());
				objIm.setIcon(new ImageIcon(getCaminho().trim()));
				// The false argument makes setImagem treat the path as a file system path rather
				// than a class path resource.
				setImagem(false, getCaminho().trim());
				objIm.setHorizontalAlignment(getAlinhamento());
				objIm.setVisible(getVisivel());
			} else {
				// With podeAlterarImg false, the image, size and alignment are left as they are
				// and only position, opacity and border are refreshed.
				objIm.setLocation(getLocalizacao());
				objIm.setOpaque(getOpaco());
				objIm.setBorder(getBorda());
			}
			setUpdate(false);
		}// fim update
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
			objIm = new JButton();
			setImagem(true, getCaminho().trim());
			objIm.setBounds(getRetangulo());
			objIm.setFocusable(false);
			objIm.setFocusTraversalKeysEnabled(false);
			objIm.setHorizontalAlignment(getAlinhamento());
			objIm.setVerticalAlignment(getAlinhamento());
			objIm.setOpaque(getOpaco());
			objIm.setBorder(new EmptyBorder(0, getnMargem(), 0, getnMargem()));
			setAtualizavel(true);
		}
		return objIm;
	}

	@Override
	public void setaDefine(int def, boolean data) {
	}

	@Override
	public void setaDefine(int def, String data) {
	}

	@Override
	public Parametro getParamVisor() {
		return this;
	}

}
