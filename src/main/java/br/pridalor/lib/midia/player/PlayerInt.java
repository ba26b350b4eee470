package br.pridalor.lib.midia.player;

public interface PlayerInt {

	/**
	 * Inicia o Jmf no processo singleTon
	 * @return boolean - true em caso positivo, false caso contrario
	 */
	public boolean inicia();

	/**
	 * Finaliza a aplicacao da midia
	 * @return boolean -  true em caso positivo, false caso contrario
	 */
	public boolean finaliza();

	/**
	 * Seta no objecto final a midia que eh para ser tocada
	 * @param tipo int
	 * @param arquivo String
	 * @return boolean true em caso positivo, false caso contrario
	 */
	public boolean executa(int tipo, String arquivo);

	/**
	 * Processo interno do metodo stop() do jmf
	 * @param parametro boolean true para exibir o video do jmf
	 */
	public void setaParametro(boolean parametro);

	/**
	 * Seta um listener de controle de terminao de uma midia
	 * @param listener Object
	 */
	public void addListenerPlayer(Object listener);
}
