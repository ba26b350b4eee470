package br.pridalor.lib.pdv.define;

public interface AplicPropertiesInt {

    static final String chaveAplic = "AplicCh";

    /**
     * Carrega o arquivo de propriedades dos aplicativos
     */

    public boolean leProperties();

    public boolean escreveProperties();

    /**
     * Retorna o buffer localizado
     */
    public String leBufferProperties(String chave);

    public boolean escreveBufferProperties(String chave, String buffer);

    /**
     * Retorna o proprio buffer
     */
    public String[][] pegaBufferProperties();
}
