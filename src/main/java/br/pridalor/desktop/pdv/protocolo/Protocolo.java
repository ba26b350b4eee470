package br.pridalor.desktop.pdv.protocolo;

/**
 * Interface para definir os metodos do protocolo
 */
interface Protocolo {
	char[] pegaDataChar();// define o method para extrair o array de char
	void desenhaJanela(int chave);//pede a janela com o numero definido
	void defineJanela(int chave, int linha, int coluna);//Define a Janela com numero, linha e coluna
	void limpaJanela(int chave);// remove a janela com numero definido
	void escreveString(int chave, String texto);//escreve um texto
	void escreveCaracter(int chave, int posicao, char caractere);//escreve um caractere
	void codigoSituacao(int situacao);
	void desconectar();
	void finaliza();
	void defineSelecao(int chave, char[] dados);
	void opcaoSelecao(int chave, int num_opcao, char tec, String texto);
	void terminaDefinicaoDaSelecao(int chave, int num_ops);
	void terminaSelecao(int chave);
	void entradaPeriferico(int chave, char tipo, char[] dados);
	void defineInterface(char[] t);
	void verificaValidacao(char[] data, int tam);
	void mensagemRecusaConexao(char[] msg, int tamanho);
	void posicionaSelecao(int chave, int posicao);
	void definirMenuFuncao(boolean menu);
	/**
	 * These two take the same arguments as setCmdDispURL and setCmdDispCompURL in ProtocolOut.
	 */
	void enviaResultURL(int resultado, char[] chave);
	void enviaResultCompURL(int resultado, char[] chave, int idx_tabproc);
}
