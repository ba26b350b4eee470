/*
 * Runs as a thread that, on each pass, reads path_comum.cfg and, if its first line names a
 * non-empty directory, asks AtualizadorProjeto to update the project from it, raising
 * MainContainer's menu rebuild flag when something changed. fazRefresh keeps the result of the
 * last update attempt. Between passes the thread sleeps the configured number of minutes plus a
 * random 1 to 30 seconds; stopRunningThread ends the loop after the current pass, and an interrupt
 * during the sleep ends it at once.
 */
package br.pridalor.pdv.controle;

import br.pridalor.desktop.lib.pref.StatProp;
import br.pridalor.desktop.pdv.util.AtualizadorProjeto;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.pdv.container.MainContainer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Atualiza periodicamente o diretorio do Projeto
 */

public class RefreshProj extends Thread {
	private final int UM_MINUTO_MS = 60000;
	private boolean stopThread = false;
	public boolean fazRefresh = false;
	private AtualizadorProjeto atualizadorProjeto = new AtualizadorProjeto();
	private PathComumReader pc = new PathComumReader();	
	
	
	
	/**
	 * Cria instancia desta classe.
	 */
	public RefreshProj(String diretorioDestino) {
		super("br.pridalor.pdv.controle.RefreshProj");
	}

	/** 
	 *  @see java.lang.Thread#run()
	 */
	public void run() {
		File diretorioConfigurador;
		int segundoRnd = 30;
		int rf = StatProp.getRefreshProj();
		// A refresh setting of -1 falls back to one minute; a setting of 5, for example, gives
		// 300000 ms.
		long tempoMinutos = UM_MINUTO_MS * (rf==-1 ? 1 : rf );
		
		stopThread = false;
		while (!stopThread) {
			if (pc.leia()) {
				diretorioConfigurador = new File(pc.pathComum[0].trim());

				// isDirectory is tested first, so listFiles is called only on a directory.
				if (diretorioConfigurador.isDirectory() && diretorioConfigurador.listFiles().length != 0) {
					fazRefresh = atualizadorProjeto.atualizaProjeto(diretorioConfigurador);
					if (fazRefresh) {
						if (atualizadorProjeto.isAtualizado()) {
							MainContainer.setRefazMenu(true);
							EscreverConsole.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " Diretorio do Projeto atualizado com sucesso!");
						}
					} else {
						EscreverConsole.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + "Problemas ao atualizar diretorio do Projeto!");
					}
				} else { 
					EscreverConsole.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " Projeto não foi atualizado. Diretorio em path_comum.cfg está inválido ou vazio.");
				}				
			} else {
				EscreverConsole.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " Problemas ao ler do arquivo path_comum.cfg");
			}	
			
			// O tempo de cada refresh recebe um acrescimo aleatorio de 1 a 30 segundos,
	    	// para que muitas threads nao iniciem na mesma faixa de horario.
	    	 
			try {
				// (int)(30*random + 1) lies between 1 and 30, so with five minutes the sleep
				// ranges from 301000 to 330000 ms.
				long refresh = tempoMinutos + ((int)(segundoRnd*Math.random() + 1)*1000);
	            Thread.sleep(refresh);						
			} catch (InterruptedException e) {
				EscreverConsole.println("Um erro ocorreu no refresh");
				stopThread = true;
			}	
		}
	}
	
	public void stopRunningThread() {
		stopThread = true;
	}

}
