package br.pridalor.desktop.pdv.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Copies project folders from a common path into one of three working directories, all relative to
 * the current directory. dirProjeto picks the directory that move writes into.
 */
public class CopiaArquivo {
    
    // Diretorios de trabalho
    final String dirGuiConfigProj = "guiConfigProj";
    final String dirTmpConfigProj = "tmpConfigProj";
    final String dirDelConfigProj = "delConfigProj";
    
    // Diretorio ativo
    String dirProjeto = dirGuiConfigProj;

    /* Metodo:
     *   Copia todo o conteudo de um arquivo para outro
     * Entrada:
     *   Caminho e nome do arquivo a ser copiado
     *   Caminho e nome do arquivo que recebera o conteudo
     * Retorno:
     *   true caso a copia tenha sido bem sucedida, caso contrario false
     */
    public boolean cp(String origem, String destino){
        // Returns false when the source is missing or an IOException occurs. The destination is
        // opened and truncated before anything is read, so a failed copy can leave an empty or
        // partial destination file.
        boolean status = false;
        FileInputStream leitor = null;
        FileOutputStream escritor = null;
        File arquivo = null;
        try {
            leitor = new FileInputStream(origem);
            escritor = new FileOutputStream(destino);
            // cria um array de byte com length igual ao do arquivo
            arquivo = new File(origem);
            // The buffer holds the whole file, and the write after the loop writes exactly fileLength
            // bytes in one call.
            int fileLength = (int) arquivo.length();
            byte[] buffer = new byte[fileLength];
            // Set to true early, so the normal path returns true unless a catch block or the retry
            // limit below resets it.
            status = true; //ok ate agora
            int tenta = 0;
            // laco que verifica se o arquivo acabou
            while (leitor.read(buffer, 0, fileLength) > 0){
                //parando a thread para que o arquivo seja totalmente lido
                try{
                    Thread.sleep(50);
                }catch (InterruptedException e){
                    System.out.println(origem+" erro de leitura!");
                    e.printStackTrace();
                }
                //uma tentativa de ler o arquivo
                if (tenta > 10){
                    System.out.println("Erro na leitura ou escrita do arquivo = "+origem);
                    status = false; //falhou ao ler ou escrever
                    try{
                        leitor.close();
                        if (escritor != null){
                            escritor.close();
                        }
                    }catch(IOException ioe2){
                    }
                    // This early return still runs the finally block below.
                    return status;
                }
                tenta++;
            }
            // ler o buffer e escreve no destino
            escritor.write(buffer, 0, fileLength);
        }catch (FileNotFoundException fnfe){
            System.out.println(origem+" nao encontrado!");
            status = false;
        }catch (IOException ioe){
            System.out.println("Erro na leitura ou escrita dos arquivos!");
            status = false;
        }finally{
            // Close errors are swallowed, so they never change the returned status.
            try{
                // fecha os arquivos, leitor e escritor
                if (leitor != null){
                    leitor.close();
                }
                if (escritor != null){
                    escritor.close();
                }
            }catch(IOException ioe2){
            }
        }
        return status;
    }
    /* Metodo:
     *   Lista todos os caminhos e subcaminhos para que se tenha acesso
     *   aos arquivos de um determinado diretorio
     *   Chama o metodo cp para copiar o conteudo de um diretorio para outro
     * Entrada:
     *   Caminho onde se encontra o diretorio e o seu conteudo
     * Retorno:
     *   true caso a copia tenha sido bem sucedida, caso contrario false
     */
    public boolean move(String pathComum) {
        // True only when every cp call succeeded. It stays false when no subdirectory contains
        // a file, even if the folders were created.
        boolean status = false;
        boolean falhou = false;
        File caminho = new File(pathComum); //procurando o caminho passado
        // canRead is also false when the path does not exist. pathComum is expected to be a
        // directory, because list() below is used as an array.
        if (!caminho.canRead()){ // se o caminho nao existe encerra o metodo
            System.out.println("Path_comum com caminho n\u00e3o encontrado");
            System.out.println("Caminho = "+pathComum);
            return status;
        }
        //cria o caminho de recebimento dos projetos de carga se nao existe
        File gcp = new File(dirProjeto);
        // mkdir creates only the last level, so dirProjeto is created in the current working
        // directory.
        if (!gcp.canRead()){
            gcp.mkdir();
        }
        //lista em um array o conteudo de nomes contidos no diretorio Path_Comum
        String nomes[] = caminho.list();
        // First pass: plain files are set to null, so the second loop visits only subdirectories.
        // Each subdirectory gets its matching folder under dirProjeto before any file is copied
        // into it.
        for (int i=0; i <= (nomes.length)-1; i++){
            //listo se é um arquivo ou um diretorio
            File b = new File(pathComum+"/"+nomes[i]);
            if (b.isFile()){
                //se b for um arquivo entao deixo o nome nulo
                nomes[i] = null;
            }else if(b.isDirectory()){
                //chamo o metodo para criar os projetos (diretorios)
                createProjs(nomes[i]);
            }
            Thread.yield(); //deixar as autras threads trabalharem por um tempo
        }
        //listo o conteudo do diretorio Path_Comum
        for (int i=0; i < nomes.length; i++){
            if (nomes[i]!=null){
                //subdiretorio do Path_Comum
                File c = new File(pathComum+"/"+nomes[i]);
                // preenche o array dos nome dos conteudos dentro do diretorio
                String arquivo[] = c.list();
                
                for (int z=0; z < arquivo.length; z++){
                    /* verifica se 'arquivo[z]' é realmente um
                       arquivo;                                           */
                    File d = new File(pathComum+"/"+nomes[i]+"/"+arquivo[z]);
                    if (d.isFile()){
                        /**copiar o arquivo 'arquivo[z]' do diretorio 'nomes[i]'
                         *  para o dir de deposito 'nomes[i]' do diretorio de projetos
                         **/
                        status = cp(pathComum+"/"+nomes[i]+"/"+arquivo[z],
                        dirProjeto+"/"+nomes[i]+"/"+arquivo[z]) && !falhou;
                        falhou = !status;
                    }
                    Thread.yield(); //deixar as autras threads trabalharem
                }
            }
            Thread.yield(); //deixar as autras threads trabalharem
        }
        return status;
    }
    /* Metodo:
     *   Cria o diretorio para servir de deposito para arquivos de configuração
     *   se ele nao existir, caso contrario pula este passo.
     * Entrada:
     *   nome do diretorio a ser criado
     * Retorno:
     *   Nenhum
     */
    public void createProjs(String projName) {
        // A null name is skipped. The mkdir result is ignored, so an existing folder is left as it
        // is.
        if (projName != null){
            File pasta = new File(dirProjeto+"/"+projName);
            pasta.mkdir();
        }
    }
    /* Metodo:
     *   Prepara os diretorios temporarios para usar o metodo move
     * Entrada:
     *   Caminho onde se encontra o diretorio e o seu conteudo
     * Retorno:
     *   true se der certo
     *   false se der algum problema
     */
    public boolean copiaDirTemp(String pathComum) {
        // Redirects every later move on this instance to tmpConfigProj.
        dirProjeto = dirTmpConfigProj;
        return move(pathComum);
    }
    /* Metodo:
     *   Atualiza o diretorio com os ultimos arquivos recebidos/copiados
     *   colocando o mesmo em seu devido lugar, e o diretorio antigo em
     *   espera para ser deletado
     * Retorno:
     *   true se der certo
     *   false se der algum problema
     */
    public boolean atualizaProjetoDiretorio() {
        File gui = new File(dirGuiConfigProj);
        File tmp = new File(dirTmpConfigProj);
        /* deleta o diretorio caso o conteudo do mesmo nao foi realmente
         * deletado anteriormente */
        deleteDir(new File(dirDelConfigProj));
        
        // When guiConfigProj does not exist, the swap skips straight to renaming tmpConfigProj.
        if (gui.canRead()){//verifica se o gerente de projetos existe;
            if(gui.canWrite()){
                if (!gui.renameTo(new File(dirDelConfigProj))){
                    System.err.println("Nao foi possivel renomear");
                    return false;
                }
            }else{
                System.err.println("Nao foi possivel escrever");
                return false;
            }
        }
        boolean res = tmp.renameTo(new File(dirGuiConfigProj));   
        // sem o novo projeto, o antigo volta ao seu lugar
        if (!res) new File(dirDelConfigProj).renameTo(gui);
        // deleta o diretorio automaticamente 
        deleteDir(new File(dirDelConfigProj));
        
        return res;
    }
    /**
     * Depth-first delete. It stops at the first entry that cannot be deleted and returns false,
     * leaving the remaining entries in place. A missing path returns false.
     */
    public boolean deleteDir(File dir) {
        if (!dir.exists()){ //caso o diretotio nao exista
            return false;
        }
        if (dir.isDirectory()) { //verifica se é um diretorio valido
            String[] children = dir.list(); //lista o conteudo dele em um array
            for (int i=0; i<children.length; i++) { //deleta todo o seu conteudo
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
                Thread.yield();
            }
        }
        // por fim deleta ele proprio (o dir passado para método)
        return dir.delete();
    }
}
