package br.pridalor.desktop.pdv.visor.esp;

import br.pridalor.desktop.lib.ui.JPanel2d;
import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.desktop.pdv.visor.VisorInt;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Visor rotativo para escrever mensagem rotativas em uma linha. Mostra apenas um item da mensagem
 */
public class VisorRotativo extends Parametro implements VisorInt, Runnable {
	private int priority = 1;
	private int largura;
	private int velocidade = 40;
	private int deslocamento = 4;
	private boolean stopThread = true;
	private JPanel2d obj = null;

	/**
	 * Descrição: construtor que recupera velocidade e deslocamento do pixel
	 * 
	 * @param veloc
	 *            intervalo, em milissegundos, entre cada passo da rotação
	 * @param desloc_x
	 *            pixels deslocados a cada passo
	 */
	public VisorRotativo(int veloc, int desloc_x) {
		velocidade = veloc;
		deslocamento = desloc_x;
	}

	private void setObj() {
		obj.setVisible(getVisivel());
		obj.setOpaque(getOpaco());
		obj.setBackground(getColorBack());
		obj.setBounds(getRetangulo());
		obj.setFont(getFonte());
		obj.setBorder(new CompoundBorder(getBorda(), new EmptyBorder(0, getnMargem(), 0, getnMargem())));
		obj.setJPanel2d(getFonte(), getColorFore(), getTexto());
	}

	@Override
	public void desenhaVisor() {
		synchronized (this) {
			// The first update creates the panel and starts the scroll thread. Later updates only
			// reapply the parameters.
			if (getUpdate()) {
				if (obj == null) {
					obj = new JPanel2d();
					ativaThread(priority);
				}
				setObj();
				setUpdate(false);
			}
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
	}

	@Override
	public void escreveTexto(String texto) {
		super.escreveTexto(texto);
		if (obj != null) {
			// New text restarts scrolling at x = 100.
			obj.posx = 100;
		}
	}

	@Override
	public void setVisorCfg(String[] s) {
		setaParametro(s);
	}

	@Override
	public void ativaThread(int prioridade) {
		Thread thread = new Thread(this, getClass().getName());
		thread.setPriority(prioridade);
		// The flag is cleared before start so that run does not return at once.
		stopThread = false;
		thread.start();
	}

	@Override
	public void paraRunThread() {
		stopThread = true;
	}

	@Override
	public Object getObjeto() {
		if (obj == null) {
			obj = new JPanel2d();
			obj.setFocusable(false);
			setObj();
			ativaThread(priority);
			setAtualizavel(true);
		}
		return obj;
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

	@Override
	public void run() {
		// Runs until paraRunThread sets stopThread. Interrupts during sleep are ignored, so only
		// the flag ends the loop.
		while (!stopThread) {
			if (obj != null) {
				largura = obj.getLargura();
				// Once the text has moved fully past the left edge (posx below -largura), it
				// restarts at dim[Pw].
				if (obj.posx < -largura) {
					obj.posx = dim[Pw];
				}
				// With the defaults, 4 px every 40 ms moves the text 100 px per second.
				obj.posx -= deslocamento;
				// While hidden, the position keeps advancing but nothing is repainted.
				if (getVisivel()) {
					obj.repaint();
				}
			}

			try {
				Thread.sleep(velocidade);
			} catch (InterruptedException e) {
			}
		}
	}

}
