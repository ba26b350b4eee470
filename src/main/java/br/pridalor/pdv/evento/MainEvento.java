package br.pridalor.pdv.evento;

import br.pridalor.desktop.lib.conexao.evt.MonitorConexao;
import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerEvento;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.lib.pdv.define.EvDefInt;
import br.pridalor.pdv.container.MainContainer;
import br.pridalor.pdv.controle.arquivo.PdvProperties;

public class MainEvento extends MonitorConexao implements EvDefInt {

	private boolean flagTem = false;
	private String mensagem;
	private int nextFC = CLIEN_FC;
	private EventoInt evt[];
	private XmlHandlerEvento xml;
	private XmlLeitorSax sax;
	
	public MainEvento(MainContainer f) {
		super(new PdvProperties());
		inicia(f);
	}

	private void inicia(MainContainer frame) {
		// Slots are addressed by position in both TIPO_PAR and TIPO_IMP, so both tables must keep
		// this order. TIPO_PAR needs at least four entries, and any extra slots stay null.
		evt = new EventoInt[EvDefInt.TIPO_PAR.length];
		//Cliente - Informação Basica
		evt[CLIEN_OP] = new EventoCliente(frame);
		//Cliente - Fiscal Informa o CPF
		evt[CLIEN_FC] = new EventoClienteFC(frame);        
		//Cliente - Endereço de Entrega
		evt[ENDER_OP] = new EventoEndereco(frame);     
		//Funcionario - Fiscal Informa o CPF
		evt[FUNCI_FC] = new EventoFuncionarioFC(frame);
		frame.setaEventos(evt);
		// This must run after evt is filled, because the TIPO_IMP index is used to address evt.
		// The return value is ignored.
		solicitaValidacao (CLIENTE_SolFc);
		solicitaValidacao (FUNCIONARIO_SolFc);
		iniciaThread();
	}

	
 	/**
	 * true quando tem evento pronto para enviar.
	 */
	public boolean temEvento() {
		return flagTem;
	}
	
	/**
	 * Envia uma String montada com o dados de eventos.
	 * <p> Cliente = informação básica
	 * <p> Cliente Fiscal = valor do CPF.
	 * <p> Endereço de Entraga.
	 */
	public String enviaEvento() {
		flagTem = false;
		return mensagem;
	}

	/**
	 * true quando tem evento fiscal pronto para enviar.
	 */
	public boolean temEventoFc() {
		// Each call moves nextFC to the other fiscal slot, and enviaEventoFc sends whichever slot
		// this call chose, so call this first. A slot that is not yet verified counts as ready,
		// whatever its message state.
		if (!evt[proximoEventoFC()].isVerificado()) return true;
		return (evt[nextFC].isTipoValido() ? evt[nextFC].temMensagem() : false);
		
	}
	
	/**
	 * Envia uma String montada com o dados de eventos.
	 * <p> Cliente Fiscal = valor do CPF.
	 * <p> Funcionario Fiscal = valor do CPF.
	 */
	public String enviaEventoFc() {
		return evt[nextFC].pegaMensagemEvento();
	}

	/**
	 * Trata o evento solicitado, pega no XML o tipo e a chave
	 * da solicitação.
	 */
	public void trataEvento(String event) {
		if (event == null) { return; }
		xml = new XmlHandlerEvento();
		sax = new XmlLeitorSax(xml);
		sax.parserPuroXml(event.getBytes());
		// An incomplete parse is dropped without a reply.
		if (xml.fTerminou == false) return;
		String schave = xml.pegaResultado("chave");   // pega a chave da solicitação
		String stipo = xml.pegaResultado("tipo");     // pega o tipo da solicitação.
		if ((schave == null)  ||  (stipo == null)) return;
		if (validacao (schave, stipo))  return;
		int tipo = pegaTipoPar(stipo);
		if (tipo == -1)  { EscreverConsole.println ("Erro tipo nao existe"); return; }
		evt[tipo].trataMensagemEvento(schave, xml);
		// This is an assignment, not a comparison. flagTem takes the event's result, so it becomes
		// false when the handled event has no message.
		if (flagTem = evt[tipo].temMensagem())
			mensagem = evt[tipo].pegaMensagemEvento();
	}

	/**
	 * Retorna o índice do tipo de evento de dados em TIPO_PAR, ou -1.
	 */
	private int pegaTipoPar (String tipo) {
		for (int tp=0; tp<EvDefInt.TIPO_PAR.length; tp++)
			if (tipo.equals(EvDefInt.TIPO_PAR[tp]))
				return tp;
		return -1;
	}
	
	/**
	 * Retorna o índice do tipo de evento de consulta em TIPO_IMP, ou -1.
	 */
	private int pegaTipoImPar (String tipo) {
		for (int tp=0; tp<EvDefInt.TIPO_IMP.length; tp++)
			if (tipo.equals(EvDefInt.TIPO_IMP[tp]))
				return tp;
		return -1;
	}

	/**
	 * Verifica se o tipo é um tipo de evento de dados ou um tipo de 
	 * consulta.
	 */
	private int verificaTipo (String tpo) {
		if (pegaTipoPar (tpo) != -1) return 0; //é um evento de dados.
		else if ( pegaTipoImPar (tpo) != -1) return 1; // é um evento para consulta.
		return -1; //tipo não existe
	}
	
	/**
	 * Verifica se a chave é uma solicitação do cliente para o servidor validar ou se é alguma opção 
	 * que o cliente irá enviar.
	 */
	private boolean validacao (String chv, String tpo) {
		// A "?" key is a validation exchange and is handled entirely here. It returns true even
		// for an unknown type, which gets a "1" reply.
		if (chv.equals(CHAVE_Validacao)) {
			EventoValida eval = new EventoValida();
			// A type found in TIPO_PAR is treated as data even if TIPO_IMP also lists it. Data
			// slots 1 and 3 get no reply.
			switch (verificaTipo(tpo)) {
				case 0: //é um evento de dados.
					switch(pegaTipoPar (tpo)) {
						case CLIEN_OP:  //Evento para consulta de informação basica.
						case ENDER_OP:  //Evento para consulta de endereço para entrega.
							mensagem = eval.montaResposta(tpo, VALIDO_TIPO,"");
							flagTem = true;
							break;
					}
					break;
				case 1: // é um evento para consulta.
					switch (pegaTipoImPar (tpo)) {
						case CLIEN_FC: //Evento - Fiscal Cliente
							String res = xml.pegaResultado("resultado");
							evt[CLIEN_FC].setVerificado(true);
							// Only a result of "0" marks the type valid. A missing result marks it
							// invalid.
							evt[CLIEN_FC].setTipoValido((res == null) ? false : res.equals(VALIDO_TIPO));
							if (!evt[CLIEN_FC].isTipoValido())
								EscreverConsole.println ("Tipo Invalido="+tpo+" mensagem="+xml.pegaResultado("mensagem"));
							break;
						case FUNCI_FC: //Evento - Fiscal Funcionario
							String fres = xml.pegaResultado("resultado");
							evt[FUNCI_FC].setVerificado(true);
							evt[FUNCI_FC].setTipoValido((fres == null) ? false : fres.equals(VALIDO_TIPO));
							if (!evt[FUNCI_FC].isTipoValido())
								EscreverConsole.println ("Tipo Invalido="+tpo+" mensagem="+xml.pegaResultado("mensagem"));
							break;
					}
					break;
				case -1: //tipo não existe
					mensagem = eval.montaResposta(tpo, INVALIDO_TIPO,"não encontrado");
					flagTem = true;
					break;
			}
			return true;
		}
		return false;
	}
	
	private boolean solicitaValidacao (String stipo) {
		int tipo = pegaTipoImPar(stipo);
		if (tipo != -1) {
			// Only a type that is already verified has its pending message cleared.
			if (evt[tipo].isVerificado())
				evt[tipo].setTemMensagem(false);
		} else { EscreverConsole.println ("Erro tipo nao existe"); return false; }
		return true;
	}
	
	/**
	 * Returns null for an index outside the array.
	 */
	public EventoInt getEventos(int event) {
		if ((event >= 0)  &&  (event < evt.length))
			return evt[event];
		else return null;
	}

	/**
	 * Alternates between fiscal slots 1 and 3, and any other value restarts at 1. Since nextFC
	 * starts at 1, the first call returns 3 and the next returns 1.
	 */
	private int proximoEventoFC() {
		switch (nextFC) {
			case CLIEN_FC: nextFC = FUNCI_FC; break;
			case FUNCI_FC: nextFC = CLIEN_FC; break;
			default: nextFC = CLIEN_FC; break;
		}
		return nextFC;
	}
}
