/*
 * Wraps one java.util.Properties map that is loaded from a file, read and changed key by key in
 * memory, and written back to a file. Only leProperties and escreveProperties touch the disk; an
 * I/O error in either is printed to the console and reported as false instead of being thrown.
 */
package br.pridalor.desktop.lib.io;

import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.lib.io.PropertiesInt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Classe que Le ou Escreve Arquivo Properties.
 *
 */
public class ArquivoProperties implements PropertiesInt
{
	private String Comentario = "Configurações do arquivo";
	/**
	 * Loading merges into this map: keys already present stay unless the file redefines them, so
	 * two calls to leProperties accumulate entries.
	 */
	private Properties prop = new Properties();
	
	/**
	 * Construtor sem parâmetros.
	 */
	public ArquivoProperties() {};
	
	
    @Override
    public boolean leProperties(String sfile)
    {
        File file = new File(sfile);
        FileInputStream fis = null;
        
        try {
            fis = new FileInputStream(file);
            // A missing file fails in the FileInputStream constructor with FileNotFoundException,
            // an IOException, so the method returns false.
            prop.load(fis);
            fis.close();
        }
        catch (IOException e) {
            EscreverConsole.println(e.getMessage());
            return false;
        }
        return true;
    }



    @Override
    public boolean escreveProperties(String sfile)
    {
        FileOutputStream fos = null;
        File file = new File(sfile);
        
        try {
            fos = new FileOutputStream(file);
            // The header written at the top is the Comentario text followed directly by the file
            // path, and Properties.store adds a timestamp line after it.
            prop.store(fos, Comentario + sfile);
            fos.close();
        }
        catch (IOException e) {
            EscreverConsole.println(e.getMessage());
            return false;
        }
        return true;
    }



    @Override
    public String leDadoProperties(String chave) {
        if (prop == null) return null;
        return prop.getProperty(chave);
    }



    @Override
    public boolean escreveDadoProperties(String chave, String dado)
    {
        if (prop == null) return false;
        
        // Replaces any earlier value for the same key; the change stays in memory until
        // escreveProperties is called.
        prop.setProperty(chave, dado);
        return true;
    }
    
    /**
     * Função que retorna o número de chaves
     * existem no arquivo carregado.
     * 
     * @return int
     */
    @Override
    public int getNumChave() {
    	return prop.size(); 
    } 
    
    /**
     * Função que retorna o nome das chaves do arquivo.
     * 
     * @return Enumeration
     */
    public Enumeration getChave() {
    	return prop.propertyNames(); 
    }
}
