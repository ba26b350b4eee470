package br.pridalor.desktop.zm.ws.izcliente;

import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerGetDataXml;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.desktop.zmw.SolicitaServico;
import br.pridalor.lib.webservice.properties.WsPREF;

/**
 * Classe para busca de Dados de Cliente via IZA<BR>
 * @see SolicitaServico
 */
class ClienteGetClientesXML extends SolicitaServico implements WsPREF {

	/**
	 * The response must contain this root element before it is parsed.
	 */
	private final String filtro = "DATAPACKET";
	private String erro = "0";
	private String xml = "0";
	private String [][] resultado = null;
	private String [] atributo = null;
	/** Se não conectado no wt, false */
	public boolean statusConexao = true;

	public ClienteGetClientesXML() {
		super(1, "zmws_urn_Cliente", "zmws_metodo_GetCliXML");
	}
	/**
	 * {@link #requestGetClientesXML(String, String, String, String, String)}
	 * @see #requestGetClientesXML(String, String, String, String, String)
	 * @param tipo Tipo de busca conforme processamento abaixo<BR>
	 * 1 - Código do Cliente<BR>
	 * 2 - Nome do Cliente<BR>
	 * 3 - CPF<BR>
	 * 4 - Telefone<BR>
	 * @param criterio Dados para busca<BR>
	 * @param numReg Número Máximo de Registros retornado por consulta<BR>
	 * @return Objeto PridalorResultSet<BR>
	 * @throws SoapExceptionFault 
	 */
	PridalorResultSet solicitaDadoCliente(String tipo, String criterio, String numReg) throws SoapExceptionFault {
		// Results of the previous call are cleared first. A failed or missing response then gives
		// a PridalorResultSet built from nulls rather than old data.
		resultado = null;
		atributo = null;
		String resp = enviaMensagem(requestGetClientesXML(tipo, criterio, numReg, erro, xml));
		// Records whether a response arrived. A null response leaves both arrays null.
		if ((statusConexao = (resp != null))) {
			if (montaRespMsg(resp.getBytes()) && atributo != null){
				// Column names are uppercased, so callers must look them up in uppercase.
				for(int i=0;i<atributo.length;i++) atributo[i] = atributo[i].toUpperCase();
			}
		}
		return new PridalorResultSet(atributo, resultado);
	}
	/**
	 * Retorna true caso o handler tenha terminado e os atributos e o resultado tenham sido lidos<BR>
	 * @param resp<BR>
	 * @return boolean<BR>
	 */
	private boolean montaRespMsg(byte [] resp){
		// A new handler is used on every call, so no state from an earlier response carries over.
		XmlHandlerGetDataXml xml = new XmlHandlerGetDataXml();
		XmlLeitorSax sax = new XmlLeitorSax(xml);
		if (sax.temElemento(resp, filtro, 0)) {
			sax.parserXml(resp, filtro);
			if(sax.parseok){
				// Checks fTerminou up to 100 times without waiting. If the handler has not
				// finished, false is returned and the arrays stay null.
				for(int loop=0;loop<100;loop++) {
					if (xml.fTerminou){
						resultado = xml.pegaResultado();
						atributo = xml.pegaAttrname();
						return true;
					}
				}
			}
		}
		return false;
	}
	/**
	 * Busca Dados do Cliente com 'criterio'<BR>
	 * @param sTIPO<BR>
	 * 1 - Código do Cliente<BR>
	 * 2 - Nome do Cliente<BR>
	 * 3 - CPF<BR>
	 * 4 - Telefone<BR>
	 * @param sCRITERIO<BR>
	 * Conteúdo do campo.<BR>
	 * exemplo 2 - "%ze%" irá retornar todos os clientes com o nome formato "?ze?".<BR>
	 * @param sNUMREG<BR>
	 * Número máximo de registros retornados.<BR>
	 * @param sERRO<BR>
	 * Valor inicial do código de erro.<BR>
	 * @param sXML<BR>
	 * Qualquer outro dado que se queira passar para o serviço, para o<BR>
	 * funcionamento deve ser colocado o valor 0<BR>
	 * @return String xml da requisição GetClientesXML<BR>
	 */
	private String requestGetClientesXML(String sTIPO, String sCRITERIO, String sNUMREG, String sERRO, String sXML){
		// Tipo, intError and XML are inserted unescaped and must already be plain integers. Only
		// criterio and numReg pass through escapaXml.
		return new StringBuilder()
		.append("<ns1:GetClientesXML><Tipo xsi:type=\"xsd:int\">").append(sTIPO).append("</Tipo>")
		.append("<criterio xsi:type=\"xsd:string\">").append(escapaXml(sCRITERIO)).append("</criterio>")
		.append("<numReg xsi:type=\"xsd:int\">").append(escapaXml(sNUMREG)).append("</numReg>")
		.append("<intError xsi:type=\"xsd:int\">").append(sERRO).append("</intError>")
		.append("<XML xsi:type=\"xsd:int\">").append(sXML).append("</XML>")
		.append("</ns1:GetClientesXML>")
		.toString();
	}
	/**
	 * Codifica os caracteres especiais de XML do conteúdo de um elemento<BR>
	 * @param valor<BR>
	 * @return String codificada<BR>
	 */
	private static String escapaXml(String valor) {
		// Null stays null, which StringBuilder.append then writes as the text "null".
		if (valor == null) return null;
		// The output grows when characters are escaped, so "A&B" becomes "A&amp;B".
		StringBuilder sb = new StringBuilder(valor.length());
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
