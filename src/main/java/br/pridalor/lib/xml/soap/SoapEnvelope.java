package br.pridalor.lib.xml.soap;

/**
 * Envelope Soap para um corpo ja montado (ns1:metodo ... vindo dos montadores IZ*).
 * Usa o cabecalho de Envelope (SOAP-ENV, xsi, xsd) e liga o prefixo ns1 a urn:<urn>.
 */
public class SoapEnvelope extends Envelope {
	private String urn = "";
	private String conteudo = "";

	public SoapEnvelope() {
		super(0, 0);
	}

	/**
	 * @param urn URN do servico, sem o prefixo "urn:"
	 */
	public void setUrn(String urn) {
		this.urn = urn;
	}

	/**
	 * @param conteudo corpo da mensagem, ex. &lt;ns1:GetDataXML&gt;...&lt;/ns1:GetDataXML&gt;
	 */
	public void setConteudo(String conteudo) {
		this.conteudo = conteudo;
	}

	//Gera o body com o conteudo
	public String getBody() {
		return "<SOAP-ENV:Body xmlns:ns1=\"urn:" + urn + "\">\n" + conteudo + "\n</SOAP-ENV:Body>\n";
	}
}
