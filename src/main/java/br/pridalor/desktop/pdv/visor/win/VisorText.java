/*
 * Shows a text display in a read-only, non-focusable Swing JTextArea, while the VisorLog
 * superclass keeps the text buffer and the run loop. A write call changes the buffer and, when
 * that call reports a change, starts a new thread on this object. escreveVisor then copies the
 * buffer into the text area and stops the run. getObjeto or desenhaVisor builds and styles the
 * text area on first need. paraRunThread and destruirObjeto drop it, so the next call builds a
 * fresh one.
 */
package br.pridalor.desktop.pdv.visor.win;

import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.Const;
import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.desktop.pdv.visor.VisorInt;
import br.pridalor.desktop.pdv.visor.VisorLog;

import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class VisorText extends VisorLog implements VisorInt, Const {

	private JTextArea obj = null;
	private Thread thread = null;
	/**
	 * Priority that ativaThread gives the thread; 5 equals Thread.NORM_PRIORITY.
	 */
	protected int priority = 5;
	
	public VisorText(int nwait, int linha, int coluna) {
		super();
		this.setWait(nwait);
		defineVisorLog(linha, coluna);
	}
	
	public Parametro getParamVisor() {
		return this;
	}
	private void setObj(){
		obj.setVisible(getVisivel());
		obj.setOpaque(getOpaco());
		obj.setBackground(getColorBack());
		obj.setForeground(getColorFore());
		obj.setBounds(getRetangulo());
		obj.setFont(getFonte());
		obj.setFocusable(false); 
		obj.setEditable(false); 
		obj.setBorder(new CompoundBorder(getBorda(), new EmptyBorder(0,getnMargem(),0,getnMargem())));
	}
	/**
	 * If setText throws, this returns false and skips stopRunThread; with no text area yet it
	 * still returns true.
	 */
	public boolean escreveVisor(StringBuffer visorLog) {
		String texto = visorLog.toString();
		// With right alignment, leading spaces are dropped before display, so "  ABC" shows as "ABC".
		// Other alignments show the buffer as is.
		if (getAlinhamento() == SwingConstants.RIGHT){
			int col = 0;
			while (col < visorLog.length() && visorLog.charAt(col) == ' ') col++;
			texto = visorLog.substring(col);
		}
		try {
			if (obj != null) obj.setText(texto);
		} catch (Exception e) {
			EscreverConsole.println("Estado Visor invalido, texto="+texto);
			return false;
		}
		stopRunThread();
		return true;
	}
	public void desenhaVisor() {
		if (super.getUpdate()){
			if(obj == null){
				obj = new JTextArea();
				// The thread is only created and given a priority here, not started.
				ativaThread(priority);
			}
			setObj();
			setUpdate(false);
		}
	}
	public void defineVisor(int linha, int coluna) {
		defineVisorLog(linha, coluna);
	}
	public void escreve(int posicao, char caracter) {
		int lin = posicao/ncoluna;
		int col = posicao%ncoluna;
		if (lin < 0 || lin >= nlinha){
			return;
		}else{
			if (col < 0 || col >= ncoluna){
				return;
			}
		}
		if (escreveVisorLog(posicao, caracter)) startThread();
		return;
	}
	public void escreve(String data) {
		if (escreveVisorLog(data)) startThread();
	}
	public void limpaVisor() {
		limpaVisorLog();
		startThread();
	}
	public void setVisorCfg(String[] s) {
		setaParametro(s);
	}
	public void ativaThread(int prioridade) {
		// An existing thread is reused, so repeated calls only reset its priority.
		if (thread == null) thread = new Thread(this,getClass().getName());
		thread.setPriority(prioridade);
	}
	public void paraRunThread() {
		super.stopRunThread();
		obj = null;
		thread = null;
	}
	public Object getObjeto() {
		if (obj == null){
			obj = new JTextArea();
			setObj();
			obj.setAlignmentX(0.5f);
			obj.setAutoscrolls(true);
			setAtualizavel(true);	
		}
		ativaThread(priority);
		return obj;
	}
	public void setaDefine(int def, boolean data) {}
	public void setaDefine(int def, String data) {	}

	private void startThread(){
		// A Thread can be started only once, so each start builds a new one; stopThread is cleared
		// so a stop set by destruirObjeto does not carry over.
		thread = new Thread(this,getClass().getName());
		stopThread = false;
		thread.start();
	}
	public void destruirObjeto(){
		super.destruirObjeto();
		if (thread != null){
			stopThread = true;
			thread = null;
		}
		obj = null;
	}

}
