package br.pridalor.desktop.pdv.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Mirrors a configurator tree into guiConfigProj. It creates missing directories and files,
 * deletes entries no longer in the source, and replaces files whose time or size differ.
 * atualizado records whether anything changed.
 */
public class AtualizadorProjeto {
	/**
	 * A relative path, so it is resolved against the process working directory.
	 */
	private final File diretorioProjeto = new File("guiConfigProj");
	private boolean atualizado = false;

	public AtualizadorProjeto() {
		//verifica se o diretorio existe
		if(!diretorioProjeto.exists()){
			//cria o diretorio
			diretorioProjeto.mkdirs();
		}
	}

	/**
	 * Returns false only when an exception stopped the walk. isAtualizado reports whether anything
	 * was changed, and it is reset at the start of each call.
	 */
	public boolean atualizaProjeto(File diretorioConfigurador) {
		setAtualizado(false);
		if(atualizaDiretorio(diretorioConfigurador, diretorioProjeto)){
			return true;
		}
		return false;
	}

	private boolean atualizaDiretorio(File diretorioConfigurador, File diretorioProjeto) {
		try {
			//vetor com os subdiretorios do configurador
			File[] arrayDiretorioConfigurador = diretorioConfigurador.listFiles();

			//vetor com os subdiretorios do projeto
			File[] arrayDiretorioProjeto = diretorioProjeto.listFiles().length > 0 ? diretorioProjeto.listFiles() : new File[arrayDiretorioConfigurador.length];

			//Ordena a lista do configurador
			Arrays.sort(arrayDiretorioConfigurador);
			//Percorre arrayDiretorioConfigurador
			int countDirCfg = 0;
			// When the project directory is empty, the array built above is all nulls with the
			// source length, so the inner loop still runs once per slot. That is why entries are
			// checked for null.
			int countDirProj;
			while(countDirCfg < arrayDiretorioConfigurador.length){
				File fileDiretorioConfigurador = arrayDiretorioConfigurador[countDirCfg];
				//Percorre arrayDiretorioProjeto e executa metodo atualizaDiretorio apenas se houver correspondencia
				countDirProj = 0;
				// Most branches break after one change, because the project listing taken above no
				// longer matches the disk.
				while(countDirProj < arrayDiretorioProjeto.length){
					File fileDiretorioProjeto = arrayDiretorioProjeto[countDirProj];
					//diretorio do projeto que nao existe mais no configurador
					if(fileDiretorioProjeto!= null && fileDiretorioProjeto.isDirectory() && !(new File(diretorioConfigurador, fileDiretorioProjeto.getName()).exists())){
						//deleta o diretorio do projeto
						if (deletaDiretorio(fileDiretorioProjeto)) {
							setAtualizado(true);
							EscreverConsole.println("diretorio: "+ fileDiretorioProjeto.getAbsolutePath() + " foi removido!");
						} else {
							EscreverConsole.println("Nao foi possivel deletar diretorio: "+ fileDiretorioProjeto.getAbsolutePath());
						}
						break;
					}else{
						//diretorio do configurador ainda sem correspondente no projeto
						File novoSubdiretorioProjeto;
						if(fileDiretorioConfigurador.isDirectory() && !(novoSubdiretorioProjeto = new File(diretorioProjeto, fileDiretorioConfigurador.getName())).exists()){
							if (novoSubdiretorioProjeto.mkdirs()) {
								setAtualizado(true);
								EscreverConsole.println("diretorio: "+ novoSubdiretorioProjeto.getAbsolutePath() + " criado com sucesso!");
								//inicia processo de verificacao no subdiretorio criado
								atualizaDiretorio(fileDiretorioConfigurador, novoSubdiretorioProjeto);
								break;
							} else {
								EscreverConsole.println("Nao foi possivel criar diretorio: "+ novoSubdiretorioProjeto.getAbsolutePath());
								break;
							}
						}else{
							if(fileDiretorioConfigurador.isDirectory() && fileDiretorioProjeto.isDirectory()){

								if(fileDiretorioConfigurador.getName().equals(fileDiretorioProjeto.getName())){
									atualizaDiretorio(fileDiretorioConfigurador, fileDiretorioProjeto);
								}

							}else{
								//ignora Thumbs.db
								if(!fileDiretorioConfigurador.getName().equals("Thumbs.db") && !(fileDiretorioProjeto!= null && fileDiretorioProjeto.getName().equals("Thumbs.db"))){
									//se modificou o vetor acaba o loop

									if(atualizaArquivo(fileDiretorioConfigurador, fileDiretorioProjeto, diretorioProjeto)){
										// True means the project directory was changed, so the
										// scan for this source entry stops.
										break;
									}

								}
							}
						}
					}
					countDirProj++;
				}
				countDirCfg++;
			}
		} catch (Exception ex) {
			// Changes made before the exception stay on disk.
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Returns true when it tried a change (copy, delete or replace), even if that change failed.
	 */
	private boolean atualizaArquivo(File arquivoConfigurador,
			File arquivoProjeto, File diretorioProjeto) {

		File novoArquivoProjeto;
		//se o arquivo ainda nao existir no projeto
		if(!(novoArquivoProjeto = new File(diretorioProjeto, arquivoConfigurador.getName())).exists()){
			if(copiaArquivo(arquivoConfigurador, novoArquivoProjeto)){
				// Copies the source timestamp so comparaArquivo sees equal times on the next run
				// and skips the file.
				novoArquivoProjeto.setLastModified(arquivoConfigurador.lastModified());
			}else{
				EscreverConsole.println("Nao foi possivel criar arquivo: "+ novoArquivoProjeto.getAbsolutePath());
			}
			return true;
		//se o arquivo do projeto nao existir mais no configurador
		}else if(arquivoProjeto!= null && arquivoProjeto.isFile() && !(new File(arquivoConfigurador.getParent(), arquivoProjeto.getName()).exists())){
			if(arquivoProjeto.delete()){
				setAtualizado(true);
			}else{
				EscreverConsole.println("Nao foi possivel deletar arquivo: "+ arquivoProjeto.getAbsolutePath());
			}
			return true;
		}else{
			//se os arquivos existirem e forem correspondentes
			if(arquivoConfigurador.getName().equals(arquivoProjeto.getName())){
				//comparar se o arquivo foi alterado no configurador ou projeto
				//se data ou tamanho forem diferentes fazer copia
				if(comparaArquivo(arquivoConfigurador, arquivoProjeto)){
					//arquivos diferentes
					File arquivoProjetoTemp = new File(arquivoProjeto.getParent(), arquivoProjeto.getName()+"_temp");
					// The copy goes to a sibling named with a _temp suffix first, so the old
					// project file stays in place if the copy fails.
					if(copiaArquivo(arquivoConfigurador, arquivoProjetoTemp)){
						//deleta o arquivo do projeto
						if(arquivoProjeto.delete()){
							//renomeia o temp
							if(arquivoProjetoTemp.renameTo(arquivoProjeto)){
								arquivoProjeto.setLastModified(arquivoConfigurador.lastModified());
							}
						}else{
							EscreverConsole.println("Nao foi possivel atualizar arquivo: "+arquivoProjeto.getAbsolutePath());
						}
					}else{
						EscreverConsole.println("Nao foi possivel atualizar arquivo: "+arquivoProjeto.getAbsolutePath());
					}
					//sinaliza que o vetor mudou
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns true only if the top directory itself was deleted. Each recursive call ends by
	 * deleting its own directory.
	 */
	private boolean deletaDiretorio(File diretorioProjeto) {
		File[] arrayDiretorioProjeto = diretorioProjeto.listFiles();
		for (int count = 0; count < arrayDiretorioProjeto.length; count++) {
			if (arrayDiretorioProjeto[count].isDirectory()) {
				File subdiretorioProjeto = arrayDiretorioProjeto[count];
					//chama a deleta se houver arquivos dentro
					if(subdiretorioProjeto.listFiles().length > 0){
						deletaDiretorio(subdiretorioProjeto);
					//se estiver vazio deleta ele
					}else{
						subdiretorioProjeto.delete();
					}
			} else {
					File arquivoDiretorioProjeto = arrayDiretorioProjeto[count];
					 arquivoDiretorioProjeto.delete();
			}
		}
		if (diretorioProjeto.delete()) {
			setAtualizado(true);
			return true;
		}
		return false;
	}

	/**
	 * Returns true when the files differ in modification time or length; contents are not
	 * compared. A same-length file with a different timestamp returns true.
	 */
	private boolean comparaArquivo(File arquivoConfigurador,
			File arquivoProjeto) {
		if (arquivoProjeto.lastModified() == arquivoConfigurador.lastModified()
				&& arquivoProjeto.length() == arquivoConfigurador.length()) {
			return false;
		}
		return true;
	}

	/**
	 * Copies one byte at a time through buffered streams. If the source is missing, nothing is
	 * written, but it still returns true and sets atualizado.
	 */
	private boolean copiaArquivo(File arquivoconfigurador, File arquivoProjeto) {
		BufferedInputStream bufferedInputStream = null;
		BufferedOutputStream bufferedOutputStream = null;
		try {
			//se existir o arquivo configurador
			if (arquivoconfigurador.exists()) {
				bufferedInputStream = new BufferedInputStream(
						new FileInputStream(arquivoconfigurador));
				bufferedOutputStream = new BufferedOutputStream(
						new FileOutputStream(arquivoProjeto));
				//faz a leitura
				int bytes = bufferedInputStream.read();
				//no fim do arquivo para o laço
				while (bytes!=(-1)) {
					bufferedOutputStream.write(bytes);
					//faz a leitura
					bytes = bufferedInputStream.read();
				}
			}

		} catch (IOException exception) {
			exception.printStackTrace();
			return false;
		} finally {
			try {
				//fecha os buffers
				if (bufferedOutputStream != null) {
					bufferedOutputStream.flush();
					bufferedOutputStream.close();
				}
				if (bufferedInputStream != null) {
					bufferedInputStream.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
				// o buffer nao chegou ao arquivo (disco cheio, por exemplo)
				return false;
			} catch (NullPointerException ex) {
				ex.printStackTrace();
			}
		}
		setAtualizado(true);
		return true;
	}

	public boolean isAtualizado() {
		return atualizado;
	}

	private void setAtualizado(boolean atualizado) {
		this.atualizado = atualizado;
	}

}
