package br.pridalor.desktop.zmw.mensagem;

/**
 * Primeiro passo de GeraTicketEntrada: pede uma posicao ao servidor.
 */
public class MensagemInicio extends MensagemTicket {

	public String getMensagemInicio() {
		return montaMensagem(new String[][] {{FUNCAO, INICIO}});
	}

	/**
	 * @return a posicao devolvida, ou null
	 */
	public String pegaPosicao(String resp) {
		return pegaElemento(resp, POSICAO);
	}
}
