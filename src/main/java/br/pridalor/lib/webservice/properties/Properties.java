/*
 * Looks a key up in the properties file loaded at construction, falling back to BufferProperties
 * defaults.
 */
package br.pridalor.lib.webservice.properties;

import br.pridalor.lib.io.PropertiesInt;

public class Properties {
    
    private PropertiesInt prop;
    private BufferProperties bp;
    private boolean temArq = false;

    public Properties(String nomeArquivo, PropertiesInt propert) {
        prop = propert;
        bp = new BufferProperties();
        
        temArq = prop.leProperties(nomeArquivo);
        
    }//fim do construtor

    public String pegaProperties(String chave) {
        // temArq is set only in the constructor, so if leProperties returned false the file is
        // never consulted again.
        String s = (temArq ? prop.leDadoProperties(chave) : null);
        return (s == null ? bp.getProperty(chave) : s);
    }//fim do metodo
}//fim da classe
