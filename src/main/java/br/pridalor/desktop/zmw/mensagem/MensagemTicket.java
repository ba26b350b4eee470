package br.pridalor.desktop.zmw.mensagem;

import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerBase;
import br.pridalor.lib.zmw.define.ZmwDefine;

/**
 * Base das mensagens de GeraTicketEntrada: o pedido vai como um XML (&lt;XML&gt;&lt;FUNCAO&gt;...)
 * dentro do parametro strXML e a resposta volta no mesmo formato dentro de return.
 */
abstract class MensagemTicket implements ZmwDefine {

	/**
	 * Monta o corpo ns1:GeraTicketEntrada com os elementos {nome, valor} dentro de XML.
	 */
	protected String montaMensagem(String[][] elementos) {
		StringBuffer xml = new StringBuffer("<").append(ELEMPAI).append(">");
		for (int i = 0; i < elementos.length; i++)
			xml.append("<").append(elementos[i][0]).append(">").append(elementos[i][1])
			   .append("</").append(elementos[i][0]).append(">");
		xml.append("</").append(ELEMPAI).append(">");
		return new StringBuffer("<ns1:GeraTicketEntrada><strXML xsi:type=\"xsd:string\">")
			.append(escapa(xml.toString()))
			.append("</strXML></ns1:GeraTicketEntrada>").toString();
	}

	/**
	 * Valor do elemento na resposta quando RESULT for 0; null caso contrario.
	 */
	protected String pegaElemento(String resp, String elem) {
		XmlHandlerBase xml = new XmlHandlerBase();
		XmlLeitorSax sax = new XmlLeitorSax(xml);
		// sem filtro: as entidades do return sao convertidas e o envelope inteiro e lido
		sax.parserXml(resp.getBytes(), null);
		if (sax.parseok && xml.fTerminou && "0".equals(xml.pegaResultado(RESULTADO)))
			return xml.pegaResultado(elem);
		return null;
	}

	private static String escapa(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
