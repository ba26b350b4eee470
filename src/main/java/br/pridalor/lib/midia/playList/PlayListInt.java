package br.pridalor.lib.midia.playList;

public interface PlayListInt {

	/**
	 * Inicia o processo de gerar a playlist para o equipamento simples ou para
	 * o pai.
	 *
	 * @param nomeArquivo nome do arquivo
	 */
	public void inicialize(String nomeArquivo);

	/**
	 * Avanca para o proximo item do DataBase das playList lidas
	 * @return boolean - true em caso positivo, false caso contrario
	 */
	public boolean hasNext();

	/**
	 * Retorna o nome do arquivo da playlist da posicao corrente
	 * @return String nome do arquivo
	 */
	public String getArquivo();

	/**
	 * Retorna o tipo do arquivo da midia
	 * @return inteiro
	 */
	public int getTipo();

	/**
	 * Retorna o tempo para avancar para o proximo arquivo, caso o arquivo
	 * lido seja imagem
	 * @return int tempo - tempo em mili segundos da exibicao da imagem
	 */
	public int getTempo();

	/**
	 * Se o arquivo em exibicao eh uma imagem, sera usado esse metodo para
	 * setar uma novo tempo para a troca de figura
	 * @param tempo inteiro
	 */
	public void setTempo(int tempo);

}
