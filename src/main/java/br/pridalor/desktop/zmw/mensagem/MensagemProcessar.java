package br.pridalor.desktop.zmw.mensagem;

/**
 * Segundo passo de GeraTicketEntrada: processa a posicao para o funcionario e recebe o numero do
 * ticket (SENHA).
 */
public class MensagemProcessar extends MensagemTicket {

	public String geraMensagemProcessar(String posicao, String funcionario) {
		return montaMensagem(new String[][] {{FUNCAO, PROCESSAR}, {POSICAO, posicao}, {FUNCIONARIO, funcionario}});
	}

	/**
	 * @return o numero do ticket, ou null
	 */
	public String pegaNumeroTicket(String resp) {
		return pegaElemento(resp, SENHA);
	}
}
