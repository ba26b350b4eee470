package br.pridalor.desktop.pdv.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * File and directory helpers that report failure by returning false instead of throwing.
 */
public class GerenciadorDeArquivo {

    // Costrutor Padrao
    public GerenciadorDeArquivo() {
    }

    /**
     * Copia o conteudo de um arquivo para outro, caso o arquivo ja exista ele
     * criara um novo.
     * @param from arquivo que tera seu conteudo copiado
     * @param to  arquivo que recebera o conteudo copiado
     * @return true quando concluiou a copia
     */
    public boolean copiaArquivo(File from, File to) {
        InputStream in = null;
        OutputStream out = null;
        boolean status = false;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            out.write(buffer);
            // Reached only after write returns. Any IOException leaves status false and is logged
            // at SEVERE.
            status = true;
        } catch (IOException ex) {
            Logger.getLogger(GerenciadorDeArquivo.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                Logger.getLogger(GerenciadorDeArquivo.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return status;
    }

    /**
     * Recursive copy. One buffer is reused for every file, 16 KB when called from copiaDiretorio.
     */
    private void copy(File from, File to, byte[] buffer) throws FileNotFoundException, IOException {
        if (from.isDirectory()) {
            if (!to.exists()) {
                // mkdir creates one level only, so the parent of the top destination must already
                // exist.
                to.mkdir();
            }
            String[] filho = from.list();
            for (int i = 0; i < filho.length; i++) {
                File filhoOrigem = new File(from, filho[i]);
                File filhoDestino = new File(to, filho[i]);
                copy(filhoOrigem, filhoDestino, buffer);
            }
        } else {
            long timestamp = from.lastModified();
            long tamanho = from.length();
            // A file whose destination already has the same timestamp and length is not copied
            // again.
            if (to.lastModified() == timestamp && to.length() == tamanho) {
                return;
            }
            InputStream inputStream = new FileInputStream(from);
            OutputStream outputStream = new FileOutputStream(to);
            int lidos;
            while ((lidos = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, lidos);
            }
            inputStream.close();
            outputStream.close();
            // Stamping the source time on the copy lets the check above skip this file on the next
            // run.
            to.setLastModified(timestamp);
        }
    }

    /**
     * Copia o conteudo de um diretorio especificado para ser copiado o diretorio
     * que tera os arquivo copiados, caso já exista ele colocara todo seu conteudo
     * dentro.
     * @param from diretorio que será copiado
     * @param to diretorio que recebera o conteudo
     * @return true quando sucesso ou false caso esteja ocorrido alguma falha
     */
    public boolean copiaDiretorio(File from, File to) {
        // The first IOException aborts the whole tree. Files already copied stay in place.
        try {
            byte[] buffer = new byte[16*1024];
            copy(from, to, buffer);
            return true;
        } catch (FileNotFoundException ex) {
            return false;
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * Remove um arquivo através de um File
     * @param file arquivo que será removido
     * @return true quando sucesso ou false caso esteja ocorrido alguma falha
     */
    public boolean removeArquivo(File file) {
        if (file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Remove o diretorio passado via File
     * @param dir diretorio que será removido
     * @return true quando sucesso ou false caso esteja ocorrido alguma falha
     */
    public boolean removeDiretorio(File dir) {
        // Results of the inner deletes are ignored. The final delete returns false if anything is
        // left inside, or if dir does not exist.
        if (dir.exists()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    removeDiretorio(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return dir.delete();
    }

    /**
     * Move o arquivo origem para sua nova rota sem realizar a copia.
     * @param from File Origem
     * @param to File Destino
     * @return true quando sucesso ou false caso esteja ocorrido alguma falha
     */
    public boolean moverArquivo(File from, File to) {
        // Only the source is checked, as in moverDiretorio.
        if (from.isFile()) {
            return from.renameTo(to);
        } else {
            return false;
        }
    }

    /**
     * Move o diretorio origem para sua nova rota sem realizar a copia.
     * @param dirFrom Diretorio Origem
     * @param dirTo Diretorio Destino
     * @return true quando sucesso ou false caso esteja ocorrido alguma falha
     */
    public boolean moverDiretorio(File dirFrom, File dirTo) {
        // Only the source is checked. Whether renameTo succeeds depends on the platform and the
        // target.
        if (dirFrom.isDirectory()) {
            return dirFrom.renameTo(dirTo);
        } else {
            return false;
        }
    }

    /**
     * Creates one level only. Returns false if the folder already exists or the parent is missing.
     */
    public boolean criaDiretorio(File from) {
        return from.mkdir();
    }
}
