/*
 * Sends a SOAP message to the service chosen by a URN key and a method key, and waits for the
 * reply by polling. enviaMensagem runs the connection on its own thread and checks its finished
 * flag up to nTenta times, sleeping tempoEspera milliseconds between checks. With the defaults of
 * 100 and 10 that is about one second.
 */
package br.pridalor.desktop.zmw;

import br.pridalor.desktop.lib.conexao.url.SoapURLConexao;
import br.pridalor.desktop.lib.xml.soap.SoapProperties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class SolicitaServico implements WsPREF {

	private String weburn = "zmWeb_urn_Manager";
	private String webmet = "zmWeb_metodo_GerTicketEntr";
	private int tempoEspera = 10;
	private int nTenta = 100;
	private SoapProperties soap = null;
	private SoapURLConexao con = null;

	public SolicitaServico() {
		super();
		soap = new SoapProperties(3);
	}
	public SolicitaServico(int serv ,String weburn, String webmet) {
		super();
		soap = new SoapProperties(serv);
		this.weburn = weburn;
		this.webmet = webmet;
	}
	public String enviaMensagem(String mensagem) throws SoapExceptionFault {
		String msg = null;
		// When setServico fails, nothing is sent and null is returned.
		if (soap.setServico(weburn, webmet)){
			con = new SoapURLConexao(soap.getHost(), soap.getPort());
			con.setSoapActionData(soap.getHttpURN(),soap.getWsMetodo());
			con.setAppWebService(soap.getHttpServer());
			con.setConteudo(mensagem);
			new Thread(con, SoapURLConexao.class.getName()).start();
			// If the connection has not finished after the last check, msg stays null; a finished
			// call without data or without HTTP OK also gives null.
			for (int i=0 ; i < nTenta;i++) {
				if (con.getFlagTerminou()){
					if (con.getFlagHaData() && con.getHttpOk()) msg = con.pegaMensagem();
					break;
				}else espera(tempoEspera);
			}
		}
		// A prefixed faultstring element becomes a SoapExceptionFault carrying the text between
		// its tags.
		if (msg != null && msg.indexOf("SOAP-ENV:faultstring") >=0) {
			int inicio = msg.indexOf("<SOAP-ENV:faultstring>") + "<SOAP-ENV:faultstring>".length();
			int fim = msg.indexOf("</SOAP-ENV:faultstring>");
			String msgFinal = msg.substring(inicio, fim);
			throw new SoapExceptionFault("Erro de SOAP:\n" + msgFinal);
		}
		// A Fault whose faultstring element has no prefix is handled the same way.
		if (msg != null && msg.indexOf("SOAP-ENV:Fault") >=0) {
			int inicio = msg.indexOf("<faultstring>") + "<faultstring>".length();
			int fim = msg.indexOf("</faultstring>");
			String msgFinal = msg.substring(inicio, fim);
			throw new SoapExceptionFault("Erro de SOAP:\n" + msgFinal);
		}
		return msg;
	}
	public SoapProperties getSoapProperties() {
		return soap;
	}
	private void espera(int w){
		try {
			Thread.sleep(w);
		} catch (InterruptedException e) {
		}
	}
	public void setTempoEspera(int tempo) {
		this.tempoEspera = tempo;
	}
	public void setNTenta(int tenta) {
		nTenta = tenta;
	}
}
