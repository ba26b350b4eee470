package br.pridalor.lib.io;

public interface PropertiesInt {

  /**
   * Carrega o arquivo propertie e recupera todos os dados na estrutura
   * propertieDat , que podeser lida pela funcao leDadoPropertie()
   * @param arquivo nome do arquivo de propertie
   * @return boolean - true em caso positivo, false caso contrario
   */
  public boolean leProperties(String arquivo);

  /**
   * Carrega da estrutura de propertieDat e atualiza o arquivo de properties ,
   * caso ele exista
   * @param arquivo nome do arquivo properties
   * @return boolean - true em caso positivo, false em negativo
   */
  public boolean escreveProperties(String arquivo);

  /**
   * Recupera o dado (Data) da propertie (campo) da counicacao com o pdv, ou
   * seja com os dados da estrutura propertieDat
   * @param dado propertie
   * @return String dados
   */
  public String leDadoProperties(String dado);

  /**
   * Atualiza o dado (Data) da propertie (campo) na estrutura da counicacao com
   * o pdv, que sera posteriormente usada na formacao do arquivo de properties
   * @param campo campo
   * @param data novo valor para o campo
   * @return boolean true em caso postivo, false em negativo
   */
  public boolean escreveDadoProperties(String campo, String data);

  /**
   * Retorna o numero de propertie's ( tamanho da estrutura propertieDat)
   * @return int - numero de propertie's
   */
  public int getNumChave();

}
