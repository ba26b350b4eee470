/*
 * Shows one of two images in a lazily created JLabel, chosen by a flag. Text that equals "RFID"
 * after trimming selects the image at getCaminho; any other text selects the one at getCaminho2.
 * getVisor, getObjeto or desenhaVisor build the label, sized and placed from the layout values the
 * constructor stores through Parametro. escreve and setaDefine(int, String) set the flag and
 * reload the image later on the Swing event thread, while limpaVisor clears the flag and reloads
 * at once.
 */
package br.pridalor.pdv.visor.ecf.visores;

import br.pridalor.desktop.lib.ui.ImagemReDimensiona;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.desktop.pdv.visor.VisorInt;

import java.awt.Rectangle;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class VisorJ41 extends Parametro implements VisorInt {

	/**
	 * Selects the path carregaImagem loads: true means getCaminho, false means getCaminho2.
	 */
	private boolean ativo = false;
	protected JLabel objIm = null;
	private ClassLoader cl = getClass().getClassLoader();
	private ImagemReDimensiona redimg = new ImagemReDimensiona();

	public VisorJ41() {
		escreveDim(5, 460, 40, 40);
		escreveMargem(0);
		escreveVisivel(false);
		escreveOpaco(false);
		setUpdate(true);
	}

	public JLabel getVisor() {
		if (objIm == null) {
			objIm = new JLabel();
			Rectangle d = getRetangulo();
			objIm.setBounds(d);
			carregaImagem();
			objIm.setFocusable(false);
			objIm.setFocusTraversalKeysEnabled(false);

			objIm.setHorizontalAlignment(getAlinhamento());
			objIm.setBorder(new EmptyBorder(0, getnMargem(), 0, getnMargem()));
			setAtualizavel(true);
		}
		return objIm;
	}

	/**
	 * Needs objIm to exist. A path naming an existing file is read from disk, and any other path
	 * is looked up as a class-path resource. When modo.deveAmpliar is set, the image is scaled by
	 * the mode's width and height percentage factors.
	 */
	private void carregaImagem() {
		String caminho;

		if (ativo)
			caminho = this.getCaminho();
		else
			caminho = this.getCaminho2();

		ImageIcon imagem = null;

		// A null or empty path leaves imagem null, so the label's previous icon is cleared.
		if ((caminho != null) && (!caminho.isEmpty())) {

			caminho = caminho.trim();

			try {
				File f = new File(caminho);

				if (f.exists())
					if (modo.deveAmpliar)
						imagem = redimg.ampliaImagem(caminho, modo.pegaFatorPorCentoW(), modo.pegaFatorPorCentoH());
					else
						imagem = new ImageIcon(caminho);
				else {
					URL url = cl.getResource(caminho);
					if (modo.deveAmpliar)
						imagem = redimg.ampliaImagem(url, modo.pegaFatorPorCentoW(), modo.pegaFatorPorCentoH());
					else
						imagem = new ImageIcon(url);

				}
			} catch (Exception e) {
				// On any load failure imagem may still be null, and setIcon below then shows
				// nothing.
				EscreverConsole.println("Não foi possivel carregar imagem do RFID " + caminho + " quanto ativo = " + ativo);
			}
		}

		objIm.setIcon(imagem);
		if (imagem != null) {
			// The label keeps the icon, and flush only drops the cached pixel data, which is
			// rebuilt when painted.
			imagem.getImage().flush();
			imagem = null;
		}
	}

	public void desenhaVisor() {
		if (getUpdate()) {
			if (objIm == null) {
				objIm = new JLabel();
			}

			Rectangle d = getRetangulo();
			objIm.setBounds(d);
			carregaImagem();
			objIm.setVisible(getVisivel());
			objIm.setOpaque(getOpaco());
			objIm.setBorder(getBorda());
			objIm.setHorizontalAlignment(getAlinhamento());
		}
	}

	public void defineVisor(int x, int y) {
	}

	public void limpaVisor() {
		ativo = Boolean.FALSE;
		carregaImagem();
	}

	private void atualizaEstado(String data) {

		// The match is exact and case-sensitive, so "rfid" selects the second image.
		ativo = data.trim().equals("RFID");

		// The flag changes at once on the calling thread, but the label is only touched later on
		// the event thread.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {

				carregaImagem();

			}
		});
	}

	public void escreve(String data) {

		atualizaEstado(data);
	}

	public void escreve(int posicao, char caractere) {
	}

	public void setVisorCfg(String[] par) {
		setaParametro(par);
	}

	public void ativaThread(int prioridade) {
	}

	public void paraRunThread() {
	}

	public Object getObjeto() {
		if (objIm == null) {
			objIm = new JLabel();
			Rectangle d = getRetangulo();
			objIm.setBounds(d);
			carregaImagem();
			objIm.setFocusable(false);
			objIm.setFocusTraversalKeysEnabled(false);
			objIm.setHorizontalAlignment(getAlinhamento());
			objIm.setBorder(new EmptyBorder(0, getnMargem(), 0, getnMargem()));
			setAtualizavel(true);
		}
		return objIm;
	}

	public void destruirObjeto() {
	}

	public void setaDefine(int sethow, boolean valor) {

		switch (sethow) {
			// Key 0 only sets the flag and does not reload, so the change shows at the next
			// carregaImagem.
			case 0:
				ativo = valor;
				break;

			default:
				break;
		}
	}

	public void setaDefine(int sequencia, String texto) {

		atualizaEstado(texto);
	}

	@Override
	public Parametro getParamVisor() {
		return this;
	}
}
