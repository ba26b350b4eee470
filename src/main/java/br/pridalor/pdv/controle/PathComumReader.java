/*
 * Reads up to ten lines of path_comum.cfg from the working directory into pathComum, stopping
 * early at end of file; it succeeds only when the first line is present and non-empty.
 */
package br.pridalor.pdv.controle;

import br.pridalor.desktop.pdv.util.EscreverConsole;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

class  PathComumReader {
	
	String pathComum[] = null;	
	private final int nPath = 10;
		
	public PathComumReader () {
		pathComum = new String[nPath];
	}
	
	boolean leia() {
		try (BufferedReader br1 = new BufferedReader(new InputStreamReader(new FileInputStream("path_comum.cfg")))) {

			int i = 0;
	        while (i < nPath) { 
	        	pathComum[i] = br1.readLine(); //diretorio comum-posicao 0  
	        	// Each line read is followed by a 50 ms pause, and an interrupt during the pause
	        	// fails the read; slots past the last line read are not cleared.
	        	if (pathComum[i] != null) {
	        		try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						EscreverConsole.println("PathComum Reader Erro!");	
						return false;
					}
					i++;
	        	} else {
	        		break;
	        	}	
	        }	 
	        
			if (pathComum[0] == null || pathComum[0].length() < 1) {
				return false;
			}		
		} 
		catch (Exception ex) {  
			EscreverConsole.println("Arquivo "+"path_comum.cfg"+" nao foi encontrado.");
			return false;
		}
		
		return true;
	}
	
}
