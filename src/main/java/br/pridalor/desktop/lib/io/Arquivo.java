package br.pridalor.desktop.lib.io;

import br.pridalor.desktop.pdv.util.EscreverConsole;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

/**
 * TODO Colocar os comentários corretos nas funções.
 *
 */
public class Arquivo {

	private String[] sbLinha;
	private final int nLinhaMax = 50; // Numero maximo de linhas lidas do arquivo.
	private int tam =0;

	public Arquivo() {
		sbLinha = new String[nLinhaMax];
	}
	
	/**
	 * Função que le o conteudo do arquivo, ate o numero maximo de linhas.
	 * @return caso true colocou o conteudo no vetor de linhas, caso contrario nao encontrou o arquivo ou ele esta vazio
	 */
	public boolean leArquivo(String nome) {
		try (BufferedReader i = new BufferedReader(new InputStreamReader(new FileInputStream(nome)))) {
			// This local tam shadows the field and ends as the number of lines read: a 3-line file
			// gives 3, and a file longer than 50 lines stops at 50.
			int tam = nLinhaMax;
			for (int k = 0; k < tam; k++) {
				sbLinha[k] = i.readLine();
				if (sbLinha[k] != null) {
					try {
						// Each line read costs a 50 ms pause, so a full 50-line file takes about
						// 2.5 s. An interrupt returns false and leaves the field tam as it was.
						Thread.sleep(50);
					} catch (InterruptedException ex) {
						return false;
					}
				} else {
					tam = k;
					break;
				}
			}
			this.tam = tam;
			// tam is already stored here, so a file whose first line is empty returns false but
			// still keeps its lines.
			if ((sbLinha[0] == null) || (sbLinha[0].length() < 1)) return false;
		} catch (Exception ex) {
			EscreverConsole.println("Arquivo nao encontrado.");
			return false;
		}
		return true;
	}
	
	/**
	 * Faz uma copia do vetor do arquivo.
	 * 
	 * @return String[]
	 */
	public String[] getBufLinhas() {
		// The copy holds only the lines actually read, so an empty file gives an empty array.
		String s[] = new String[tam];
		System.arraycopy(sbLinha, 0, s, 0, tam);
		return s;
	}
	
	/**
	 * Função que procura, nas linhas lidas do arquivo, a linha cuja chave é a string passada
	 * como parametro e retorna o valor após o "=".
	 *
	 * @param String s
	 * 
	 * @return String
	 */
	public String pegaLinhaComString(String s) {
		String res = null;
		for (int i = 0; i < tam; i++) {
			// Only the first two pieces are used, so "a=b=c" yields "b"; a matching line
			// ending in "=", or with no "=", yields null, as a missing key does.
			String[] linha = sbLinha[i].split("=");
				if (linha[0].trim().equals(s)) {
					res = linha.length > 1 ? linha[1].trim() : null;
					break;
				}
		}
		return res;
	}
	

	/**
	 * Gera um arquivo associando o conteudo nele.
	 * 
	 * @param String arqnome
	 * @param String dado
	 * 
	 * @return boolean
	 */
	public boolean criaArquivo(String arqnome, String dado) {
		PrintWriter fileout = null;
		boolean res = true;
		
		try {
			// FileWriter replaces any existing content, and println appends a line separator after
			// dado.
			fileout = new PrintWriter(new FileWriter(arqnome));
			fileout.println(dado);
		} catch (IOException ex) {
			EscreverConsole.println("Nao foi possivel gerar Arquivo " + arqnome);
			res = false;
		} finally {
			if (fileout != null) fileout.close();
		}
		
		return res;
	}

	/**
	 * Método que permite deletar um arquivo qualquer
	 * desde que exista e tenha permissao para tal.
	 * 
	 * @param String arqnome
	 */
	public void deletaArquivo(String arqnome) {
		File file = new File(arqnome);
		
		if (file.exists()) file.delete();
	}
}
