/*
 * Loads every line of projStart.cfg into projNames in file order and succeeds only when the file
 * opens and its first line is non-empty; MontaProjeto uses entry 0 as the project directory name.
 */
package br.pridalor.pdv.controle;

import br.pridalor.desktop.pdv.util.EscreverConsole;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

class  ProjNameReader {
	
	String projNames[] = new String[20];		
	
	boolean projNameReader() {	
		try (BufferedReader br1 = new BufferedReader(new InputStreamReader(new FileInputStream("projStart.cfg")))) {
			String n="";
			int i=0;
			while ((n=br1.readLine())!= null) { 
				projNames[i]=n; //nome do projeto-posicao 0
				i++;
			}
			
			if (projNames[0] ==null || projNames[0].length() < 1) {
				return false;
			}
		} catch (Exception ex) {  
			EscreverConsole.println("Arquivo "+"projStart.cfg"+" nao foi encontrado.");
			return false;
		}
		
		return true;
	}
	
}
