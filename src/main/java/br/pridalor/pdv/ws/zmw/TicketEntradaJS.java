/*
 * Gets an entry ticket number through two SOAP messages and has ManagerWebJS write a JS file for
 * it, tied to an employee id. The reply to a start message gives a position. A process message
 * carrying that position and the id then returns the ticket number.
 */
package br.pridalor.pdv.ws.zmw;

import br.pridalor.desktop.lib.xml.soap.SoapProperties;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.desktop.zmw.SolicitaServico;
import br.pridalor.desktop.zmw.mensagem.ManagerWebJS;
import br.pridalor.desktop.zmw.mensagem.MensagemInicio;
import br.pridalor.desktop.zmw.mensagem.MensagemProcessar;

public class TicketEntradaJS extends SolicitaServico {
	private String funcionario = "0";
	private String appIndex = "http://192.168.0.64:80/manager/index.php5";
	
	private MensagemInicio inicio = null;
	private MensagemProcessar process = null;
	private ManagerWebJS wjs = null;
	
	public TicketEntradaJS() {
		inicia();
	}
	
	/**
	 * Replaces the default appIndex with the host, port and index path from the inherited SOAP
	 * properties before wjs is built.
	 */
	private void inicia(){
		SoapProperties prop = this.getSoapProperties();
		this.appIndex = "http://"+prop.getHost()+":"+prop.getPort() + prop.getHttpIndex();
		
		wjs = new ManagerWebJS(appIndex); 
	}
	/**
	 * A null id keeps the previous value, initially "0". Call this before geraJSTicketEntrada so
	 * the ticket carries the id.
	 */
	public void setIdFuncionario(String idfunc){
		if (idfunc != null)
			this.funcionario = idfunc;
	}
	/**
	 * Returns false without writing a file when either reply or either parsed value is null.
	 */
	public boolean geraJSTicketEntrada() throws SoapExceptionFault{
		String posicao = pegaPosicao();
		if (posicao != null){
			String nticket = pegaNumeroTicket(posicao);
			if (nticket != null){
				wjs.geraArquivoJS(funcionario, nticket);
				return true;
			}
		}
		return false;
	}
	
	private String pegaPosicao() throws SoapExceptionFault {
		inicio = new MensagemInicio();
		String resp = this.enviaMensagem(inicio.getMensagemInicio());
		if (resp != null){
			return inicio.pegaPosicao(resp);
		}
		return null;
	}
	
	private String pegaNumeroTicket(String posicao) throws SoapExceptionFault {
		process = new MensagemProcessar();
		String resp = this.enviaMensagem(process.geraMensagemProcessar(posicao, funcionario));
		if (resp != null){
			return process.pegaNumeroTicket(resp);
		}
		return null;
	}
	public void deletaJSTicketEntrada(){
		wjs.deletaArquivo(wjs.getNomeArquivoJS());
	}
	public String nomeJSTicketEntrada(){
		return wjs.getNomeArquivoJS();
	}
}
