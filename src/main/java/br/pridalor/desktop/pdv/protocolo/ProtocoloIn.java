package br.pridalor.desktop.pdv.protocolo;

import br.pridalor.desktop.lib.util.DisparaBrowser;

import java.util.Arrays;

/**
 * Decodifica os pacotes recebidos do AC e chama o metodo do protocolo correspondente.
 *
 * Cada pacote chega sem o tamanho de 2 bytes, que o socket ja retirou, e traz o mesmo cabecalho
 * dos comandos enviados: 0x00, tamanho (2 bytes, menos significativo primeiro), comando, e os
 * argumentos. Inteiros ocupam 2 bytes, menos significativo primeiro; textos vao ate o fim do
 * pacote.
 */
public abstract class ProtocoloIn implements Protocolo {
	// Comandos do AC (byte 3 do pacote) e seus argumentos
	public static final char DEFINE_JANELA = 'D';    // janela, linha, coluna
	public static final char DESENHA_JANELA = 'W';   // janela
	public static final char LIMPA_JANELA = 'L';     // janela
	public static final char ESCREVE_STRING = 'E';   // janela, texto
	public static final char ESCREVE_CARACTER = 'C'; // janela, posicao, caracter (1 byte)
	public static final char CODIGO_SITUACAO = 'T';  // situacao
	public static final char DESCONECTAR = 'X';
	public static final char FINALIZA = 'F';
	public static final char DEFINE_SELECAO = 'A';   // chave, definicao (Selecao.trataSelecao)
	public static final char OPCAO_SELECAO = 'O';    // chave, opcao, desabilitada (1 byte), texto
	public static final char TERMINA_DEFINICAO = 'Z';// chave, situacao
	public static final char POSICIONA_SELECAO = 'Y';// chave, posicao
	public static final char TERMINA_SELECAO = 'K';  // chave
	public static final char ENTRADA_PERIFERICO = 'P';// chave, tipo (1 byte), dados
	public static final char DEFINE_INTERFACE = 'I'; // flags (1 byte cada)
	public static final char VALIDACAO = 'V';        // id (30), md5 (8), regra, md5 (8)
	public static final char RECUSA_CONEXAO = 'Q';   // mensagem
	public static final char MENU_FUNCAO = 'U';      // 1 habilita, 0 desabilita
	public static final char TESTA_URL = 'H';        // chave (2 bytes), url
	public static final char ABRE_URL = 'B';         // chave (2 bytes), indice (1 byte), url

	private int numJanela;
	private DisparaBrowser browser;

	/**
	 * @param numJanela numero de janelas; comandos de janela fora da faixa sao ignorados
	 */
	public ProtocoloIn(int numJanela) {
		this.numJanela = numJanela;
	}

	/**
	 * Trata um pacote recebido, sem esperar. Retorna false quando nao havia pacote.
	 */
	public boolean runProtocolo() {
		char[] d = pegaDataChar();
		if (d == null)
			return false;
		if (d.length > 3)
			trataComando(d);
		return true;
	}

	private void trataComando(char[] d) {
		switch (d[3]) {
		case DEFINE_JANELA:
			if (janelaValida(d))
				defineJanela(pegaInt(d, 4), pegaInt(d, 6), pegaInt(d, 8));
			break;
		case DESENHA_JANELA:
			if (janelaValida(d))
				desenhaJanela(pegaInt(d, 4));
			break;
		case LIMPA_JANELA:
			if (janelaValida(d))
				limpaJanela(pegaInt(d, 4));
			break;
		case ESCREVE_STRING:
			if (janelaValida(d))
				escreveString(pegaInt(d, 4), pegaTexto(d, 6));
			break;
		case ESCREVE_CARACTER:
			if (janelaValida(d))
				escreveCaracter(pegaInt(d, 4), pegaInt(d, 6), d[8]);
			break;
		case CODIGO_SITUACAO:
			codigoSituacao(pegaInt(d, 4));
			break;
		case DESCONECTAR:
			desconectar();
			break;
		case FINALIZA:
			finaliza();
			break;
		case DEFINE_SELECAO:
			defineSelecao(pegaInt(d, 4), Arrays.copyOfRange(d, 6, d.length));
			break;
		case OPCAO_SELECAO:
			opcaoSelecao(pegaInt(d, 4), pegaInt(d, 6), d[8], pegaTexto(d, 9));
			break;
		case TERMINA_DEFINICAO:
			terminaDefinicaoDaSelecao(pegaInt(d, 4), pegaInt(d, 6));
			break;
		case POSICIONA_SELECAO:
			posicionaSelecao(pegaInt(d, 4), pegaInt(d, 6));
			break;
		case TERMINA_SELECAO:
			terminaSelecao(pegaInt(d, 4));
			break;
		case ENTRADA_PERIFERICO:
			entradaPeriferico(pegaInt(d, 4), d[6], Arrays.copyOfRange(d, 7, d.length));
			break;
		case DEFINE_INTERFACE:
			defineInterface(Arrays.copyOfRange(d, 4, d.length));
			break;
		case VALIDACAO:
			verificaValidacao(d, d.length);
			break;
		case RECUSA_CONEXAO:
			mensagemRecusaConexao(d, d.length);
			break;
		case MENU_FUNCAO:
			definirMenuFuncao(d[4] != 0);
			break;
		case TESTA_URL:
			getBrowser().setProxy(null, null);
			enviaResultURL(getBrowser().testaConexaoComURL(pegaTexto(d, 6)), new char[] {d[4], d[5]});
			break;
		case ABRE_URL:
			getBrowser().setBrowser(null);
			enviaResultCompURL(getBrowser().disparaURL(pegaTexto(d, 7)), new char[] {d[4], d[5]}, d[6]);
			break;
		}
	}

	private DisparaBrowser getBrowser() {
		if (browser == null)
			browser = new DisparaBrowser();
		return browser;
	}

	private boolean janelaValida(char[] d) {
		return pegaInt(d, 4) < numJanela;
	}

	private int pegaInt(char[] d, int p) {
		return d[p] + (d[p + 1] << 8);
	}

	private String pegaTexto(char[] d, int p) {
		return new String(d, p, d.length - p);
	}
}
