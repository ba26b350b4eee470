package br.pridalor.pdv.visor.esp.visores;

import br.pridalor.desktop.midia.visor.VisorMidia;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.Const;
import br.pridalor.lib.midia.playList.PlayListDefine;
import br.pridalor.lib.midia.playList.PlayListInt;
import br.pridalor.pdv.controle.arquivo.PdvProperties;

import java.io.File;

public class VisorMultiMedia extends VisorMidia implements Runnable,PlayListDefine {
	
	private static final long serialVersionUID = 1L;
	private boolean stopThread = true;
	private boolean startList = true;
	private boolean ativaMidia = false;
	private int execEstado = 0;
	private int execTempo = 1000;
	private int thdWait = 1000;
	private Thread thread = null;
	private PlayListInt plist = null;
	
	
	public VisorMultiMedia() {
		// Indexes 2 to 5 give width 272, height 315, x 9, y 82; 14 and 15 make it visible and not
		// opaque.
		inicia(new String[]{"", null, "272", "315", "9", "82", null, null, "5", "", null, null, null, "", "true", "false", null, null});
		/*
		0 String coluna
		1 String tamanho da tabela (não usado aqui)
		2 String larguraColunas 
		3 String alturaLinhas
		4 String pos x
		5 String pos y
		6 String cor background
		7 String cor foregound
		8 String alinhamento do visor
		9 String path da imagem responsavel pelo icone do botão.
		10 String path da imagem auxiliar (pressed...)
		11 String path da imagem auxiliar (mouse over...)
		12 String path da imagem auxiliar (...)
		13 String descrição ou mneumonico do botão
		14 String se o visor será visivel or no (true ou false)
		15 String se o visor será opaco (true ou false)
		16 String tool tip text do botão
		17 String efecto
		*/
		ativaMidia = getMidiaAtiva(new PdvProperties());	
	}
	

	private void iniciaPlayList(){
		control.setSituacao(situacao);
		plist = control.pegaPlayList();
		// startList is true only when a playlist was obtained; run() reloads whenever it is false.
		startList = (plist!=null);
	}
        
	// tipos 2 e 4 dependem de um arquivo externo legivel; tipo invalido vira 0
	private int validaTipo(int tipo){
	    int t = 0;
	    switch(tipo){
		case video_http:
		case html_http:
		    t = tipo;
		    break;
		case video_file:
		case html_file:
                    if (verificaArquivo(plist.getArquivo())!=null)
                         t = tipo;
		    break;
	    }
	    return t;
	}
	
        /**
         * Returns the path only if the file can be read; otherwise logs it and returns null.
         */
        private String verificaArquivo(String arq){
            File file = new File(arq);
            String ret = null;
            if (file.canRead()) {
                ret = arq;
            } else {
                EscreverConsole.println("Arquivo e/ou caminho não encontrado : "+arq);
            }
            return ret;
        }
        
	/**
	 * Every case sets how long state 2 waits once the item ends; type 0 clears the visor and waits
	 * 1000 ms.
	 */
	private void executaPlayer(int tipo){
		switch (tipo){
		case video_http:
			defineVisor(Const.VIDEO,1);
			execTempo = plist.getTempo();
			escreve(plist.getArquivo());
			break;
		case video_file:
			defineVisor(Const.VIDEO,0);
			execTempo = plist.getTempo();
			escreve(plist.getArquivo());
			break;
		case html_http:
			defineVisor(Const.BROWSER,1);
			execTempo = plist.getTempo();
			escreve(plist.getArquivo());
			break;
		case html_file:
			defineVisor(Const.BROWSER,0);
			execTempo = plist.getTempo();
			escreve(plist.getArquivo());
			break;
		default:
			defineVisor(Const.IMAGEM ,0);
			execTempo = 1000;
			escreve("");	
			break;
		}	
	}
	
	@Override
	public void run() {
		// States: 4 loads the list, 3 waits for compEstado REMOVED or HIDDEN, 1 plays the next item,
		// 2 waits for compEstado ADD or SHOWN, 0 clears and logs. A thread that paraRunThread dropped
		// ends when it wakes, even if ativaThread has started the next one.
		while (!stopThread && thread == Thread.currentThread()) {
			switch (execEstado) {
			case 0 :
				execEstado = 3;
				limpaVisor();
				thdWait = 10;
				if (startList) {
					control.enviaLog();
				}
				break;
			case 1 :
				if (!startList)
					iniciaPlayList();
				if (startList) {
					// At the end of the list startList turns false and the state stays 1, so the
					// next pass reloads the list.
					if ((startList = plist.hasNext())) {
						execEstado = 2;
						executaPlayer(validaTipo(plist.getTipo()));
					}
				} else {
					execEstado = 2;
					executaPlayer(0);
				}
				thdWait = 10;
				break;

			case 2 :
				switch (compEstado) {
				case Const.ADD :
				case Const.SHOWN :
					execEstado = 0;
					// wait() takes milliseconds, so the item's getTempo is the pause before the
					// next item.
					thdWait = execTempo;					
					break;
				default :
					thdWait = 100;
					break;
				}
				break;
			case 3 :
				switch (compEstado) {
				case Const.REMOVED :
				case Const.HIDDEN :
					execEstado = 1;
					thdWait = 10;
					break;
				default :
					thdWait = 100;
					break;
				}
				break;
			case 4 :
				// estado inicial: carrega a lista de reproducao
				synchronized (this) {
					// If no list is returned the state stays 4 and is retried after 1 ms.
					if (plist == null) {
						iniciaPlayList();
						thdWait = 1;
					}
					if (startList) {
						execEstado = 3;
						limpaVisor();
						thdWait = 10000;
					}
					break;
				}
			default :
				thdWait = 1000;
				break;
			}
			// Wakes early on notify; an interrupt is ignored and only the loop condition ends it.
			try {
				synchronized (this) {
					wait(thdWait);
				}
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public void ativaThread(int prioridade) {
		// The prioridade argument is not used; the thread always runs at NORM_PRIORITY.
		if (ativaMidia) {
			if (thread == null) {
				thread = new Thread(this, this.getClass().getName());
				thread.setPriority(Thread.NORM_PRIORITY);
			}
			if (stopThread) {
				stopThread = false;
				execEstado = 4;
				thread.start();
			}
		}
	}
	
	@Override
	public void paraRunThread() {
		stopThread = true;
		// Dropped so the next ativaThread builds a new Thread, since a finished Thread cannot be
		// started again.
		thread = null;
	}


}
