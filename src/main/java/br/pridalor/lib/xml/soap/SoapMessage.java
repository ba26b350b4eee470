/*
 * Holds the HTTP request settings for a SOAP call on top of SoapEnvelope: request method,
 * protocol, host, port, web service path, and the values for the Content-Type, SOAPAction and
 * Accept headers, each with a getter and a setter. The three public constants hold the header
 * names that pair with those values.
 */
package br.pridalor.lib.xml.soap;

/**
 * Dados da requisicao HTTP da mensagem Soap
 * 
 */


public class SoapMessage extends SoapEnvelope {
	
	public final String ContentType = "Content-Type";
	public final String SoapAction  = "SoapAction";
	public final String Accept      = "Accept";

	private String httpURN        = "manager";
	private String wsMetodo       = "GeraTicketEntrada";
	private String tipoRequest    = "POST";
	private String protocolo      = "http";
	private String contentTypeData= "text/xml; charset=ISO-8859-1";
	/**
	 * Built from the two fields above, which Java requires to be declared first; with the defaults
	 * it reads "urn:manager#GeraTicketEntrada" in quotes, and only setSoapActionData rebuilds it.
	 */
	private String soapActionData = "\"urn:"+httpURN+"#"+wsMetodo+"\"";
	private String acceptData     = "text/xml";
	private String appWebService  = "/manager/manager_webservices.php5?wsdl";
	private String host           = "192.168.0.64";
	private int porta             = 80;
 


	public String getAcceptData() {
		return acceptData;
	}

	public void setAcceptData(String acceptData) {
		this.acceptData = acceptData;
	}
	
	public String getAppWebService() {
		return appWebService;
	}

	public void setAppWebService(String appWebService) {
		this.appWebService = appWebService;
	}
	
	public String getContentTypeData() {
		return contentTypeData;
	}

	public void setContentTypeData(String contentTypeData) {
		this.contentTypeData = contentTypeData;
	}
	
	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}
	
	public int getPorta() {
		return porta;
	}

	public void setPorta(int porta) {
		this.porta = porta;
	}
	
	public String getProtocolo() {
		return protocolo;
	}

	public void setProtocolo(String protocolo) {
		this.protocolo = protocolo;
	}
	
	public String getSoapActionData() {
		return soapActionData;
	}

	/**
	 * Updates the URN, the method and the quoted action together so they stay consistent, then
	 * passes the URN to setUrn of SoapEnvelope; for example ("caixa", "Abre") gives
	 * "\"urn:caixa#Abre\"".
	 */
	public void setSoapActionData(String urnmetodo, String wsMetodo) {
		this.httpURN = urnmetodo;
		this.wsMetodo= wsMetodo;
		this.soapActionData = "\"urn:"+httpURN+"#"+wsMetodo+"\"";
		setUrn(urnmetodo);
	}
	
	public String getTipoRequest() {
		return tipoRequest;
	}

	public void setTipoRequest(String tipoRequest) {
		this.tipoRequest = tipoRequest;
	}
}
