/*
 * Builds a SOAP request by hand, an HTTP POST header followed by an envelope, for one of three
 * remote operations. It sends the request with SoapConexao and extracts the operation's result
 * text from the reply. The host, port and service paths come from the constructor and
 * iniciaServico, and setaTipoServico picks the operation and its data. enviaMensagem stores the
 * raw reply chunks in bufRetVet, and pegaResposta must follow it to parse them with a SAX handler.
 * Service types 1, 3 and 5 select the first, second and third operation; any other type builds no
 * message.
 */
package br.pridalor.desktop.midia.ws;

import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerBase;
import br.pridalor.desktop.lib.xml.soap.SoapConexao;
import br.pridalor.desktop.lib.xml.soap.SoapMensagem;
import br.pridalor.desktop.midia.controle.ServicoLog;
import br.pridalor.lib.midia.playList.PlayListDefine;
import br.pridalor.lib.webservice.properties.WsPREF;

import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Vector;

public class SolicitaServico implements WsPREF,PlayListDefine {

	private final String httpver = "HTTP/1.1";

	private final String xmlversao = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";

	private boolean comPdv = false;

	/**
	 * Service type: 1, 3 or 5 selects an operation in montaServico and the result element in
	 * verificaResposta.
	 */
	private int tipoServ = 1;

	private int porta = 80;

	private String host = "www.playservice.example";

	private String pdv = "0";

	/**
	 * Sent as the Host header; both constructors keep it equal to host.
	 */
	private String adress = host;

	private String operaName1 = "mobserv01";

	private String operaName2 = "mobserv02";

	private String operaName3 = "mobserv03";

	// Servicos
	private String servico1 = "/playservice/Service1.asmx";

	private String servico2 = "/playservice/Service2.asmx";

	private String servico3 = "/playservice/Service3.asmx";

	private String soapAction = "http://tempuri.org/";

	private String elemento1 = "mobserv01Result";

	private String elemento2 = "mobserv02Result";

	private String elemento3 = "mobserv03Result";

	/**
	 * Raw reply chunks, each a byte array, filled by enviaMensagem and read by pegaResposta.
	 */
	private Vector bufRetVet = null;

	private XmlHandlerBase xml;

	private XmlLeitorSax sax;
	
	private ServicoLog log;

	public SolicitaServico() {

	}

	public SolicitaServico(String host, int porta) {
        this.host = host;
		this.adress = host;
		this.porta = porta;
	}

	public void iniciaServico(String serv1, String serv2,String serv3) {
		this.servico1 = serv1;
		this.servico2 = serv2;
		this.servico3 = serv3;
	}

	public void setaTipoServico(int tiposerv, String pdv) {
		tipoServ = tiposerv;
		// A null pdv sends envelopes with no intCod element and resets pdv to "0".
		this.comPdv = pdv != null;
		this.pdv = comPdv ? pdv : "0";
	}
	
	public void setaTipoServico(int tiposerv, ServicoLog log) {
		tipoServ = tiposerv;
		// Used only for type 5; comPdv and pdv are left as they were.
		this.log = log;
	}

	/**
	 * Content-Length is the envelope's UTF-8 byte count, as declared and as SoapConexao sends it.
	 */
	private String setHeader(String serv, String action, int length) {

		return new StringBuilder().append("POST ").append(serv).append(" ")
				.append(httpver).append("\n").append("Host: ").append(adress)
				.append("\n").append("Content-Type: text/xml; charset=utf-8\n")
				.append("Content-Length: ")
				.append(String.valueOf(length)).append("\n").append(
						"SOAPAction: \"").append(action).append("\"\n").append(
						"\n").toString();
	}

	// Escapa caracteres especiais do XML nos valores enviados
	private static String escapaXml(Object valor) {
		// "&" is replaced first so entities made by later replacements are not escaped again: "<"
		// gives "&lt;", not "&amp;lt;". A null value becomes "null".
		return String.valueOf(valor).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;");
	}

	private String setEnvelope(String opName) {
		return new StringBuilder().append(xmlversao).append("\n").append(
				"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <").append(
				opName).append(" xmlns=\"http://tempuri.org/\" />\n").append(
				"  </soap:Body>\n").append("</soap:Envelope>\n").toString();
	}

	private String setEnvelope(String opName, String idPdv) {
		return new StringBuilder()
				.append(xmlversao)
				.append("\n")
				.append(
						"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <")
				.append(opName).append(" xmlns=\"http://tempuri.org/\">\n")
				.append("    \t<intCod>").append(escapaXml(idPdv)).append("</intCod>\n")
				.append("    </").append(opName).append(">\n").append(
						"  </soap:Body>\n").append("</soap:Envelope>\n")
				.toString();
	}
	
	private String setEnvelopeLog(String opName,ServicoLog l) {
		return new StringBuilder()
				.append(xmlversao)
				.append("\n")
				.append(
						"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n  <soap:Body>\n    <")
				.append(opName).append(" xmlns=\"http://tempuri.org/\">\n")
				.append("    \t<CodPdv>").append(escapaXml(l.getIdPdv())).append("</CodPdv>\n")
				.append("    \t<NomeArq>").append(escapaXml(l.getNomeArq())).append("</NomeArq>\n")
				.append("    \t<HoraIni>").append(escapaXml(l.getHoraini())).append("</HoraIni>\n")
				.append("    \t<HoraFim>").append(escapaXml(l.getHorafim())).append("</HoraFim>\n")
				.append("    \t<TipoExib>").append(escapaXml(l.getTipoexib())).append("</TipoExib>\n")
				.append("    \t<Data>").append(escapaXml(l.getData())).append("</Data>\n")
				.append("    </").append(opName).append(">\n").append(
						"  </soap:Body>\n").append("</soap:Envelope>\n")
				.toString();
	}
	
	/**
	 * Returns the header plus the envelope, or null for a type other than 1, 3 or 5. When comPdv
	 * is set, types 1 and 3 carry the PDV code in the envelope.
	 */
	private String montaServico(int serv) {
		String head = null;
		String env = null;
		switch (serv) {
		case 1:
			env = !comPdv ? setEnvelope(operaName1) : setEnvelope(operaName1,
					pdv);
			head = setHeader(servico1, soapAction + operaName1, env.getBytes(StandardCharsets.UTF_8).length);
			break;
		case 3:
			env = !comPdv ? setEnvelope(operaName2) : setEnvelope(operaName2,
					pdv);
			head = setHeader(servico2, soapAction + operaName2, env.getBytes(StandardCharsets.UTF_8).length);
			break;
		case 5:
			// Without a log from setaTipoServico, a new ServicoLog supplies the six fields.
			if (log == null) {
				log = new ServicoLog();		
			}
			env = setEnvelopeLog(operaName3,log);
			head = setHeader(servico3, soapAction + operaName3, env.getBytes(StandardCharsets.UTF_8).length);
			break;
		default:
			break;
		}
		return head == null ? null : head + env;
	}

	public boolean enviaMensagem() {

		String msgSoap = montaServico(tipoServ);
		if (msgSoap != null) {
			SoapConexao scon = new SoapConexao(host, porta);
			// Makes up to two send attempts. After a send succeeds, the reply is polled up to ten
			// times with a 2 ms pause after each empty poll, so one attempt sleeps at most about
			// 20 ms before giving up. The first non-empty reply disconnects and returns true.
			for (int i = 0; i < 2; i++) {
				if (scon.enviaMensagem(msgSoap)) {
					for (int j = 0; j < 10; j++) {
						bufRetVet = scon.pegaMensagemVetor();
						if (!bufRetVet.isEmpty()) {
							scon.desconecta();
							return true;
						}
						espera(2);
					}
					scon.desconecta();
				}
			}
			scon.desconecta();
		}
		return false;
	}

	/**
	 * Call only after enviaMensagem has filled bufRetVet; returns null when no chunk yields a
	 * result.
	 */
	public String pegaResposta() {
		return trataResposta(bufRetVet);
	}

	/**
	 * Pauses w milliseconds; an interrupt ends the pause early and is dropped.
	 */
	private void espera(int w) {
		try {
			Thread.sleep(w);
		} catch (InterruptedException ex) {
		}
	}

	/**
	 * SoapMensagem splits the HTTP reply and yields its envelope, which a SAX handler parses. The
	 * result element picked by tipoServ is read once the handler reports it has finished.
	 */
	private String verificaResposta(String msg) {
		String envelope = null;
		String resposta = null;
		SoapMensagem soapmsg = new SoapMensagem(httpver, xmlversao);
		if (soapmsg.setMensagemSoap(msg)) {
			envelope = soapmsg.getEnvelope();
			if (envelope != null) {
				xml = new XmlHandlerBase();
				sax = new XmlLeitorSax(xml);
				sax.parserPuroXml(envelope.getBytes());
				if (sax.parseok) {
					// Waits up to 100 checks 10 ms apart, about one second, for the handler to
					// finish; if it never does, resposta stays null.
					for (int loop = 0; loop < 100; loop++) { // aguarda processamento
						if (xml.fTerminou) {
							switch (tipoServ) {
							case 1:
								resposta = xml.pegaResultado(elemento1);
								break;

							case 3:
								resposta = xml.pegaResultado(elemento2);
								break;
								
							case 5:
								resposta = xml.pegaResultado(elemento3);
								break;
							default:
								break;
							}
							break;
						}
						espera(10);
					}
				}
			}
		}
		return resposta;
	}

	@SuppressWarnings("unchecked") 
	private String trataResposta(Vector vet) {
		String resposta = null;
		// Chunks are tried in order and the first one that yields a result wins; an empty vector
		// gives null.
		if (!vet.isEmpty()) {
			Enumeration e = vet.elements();
			while (e.hasMoreElements()) {
				byte[] buf = (byte[]) e.nextElement();
				resposta = verificaResposta(new String(buf, 0, buf.length));
				if (resposta != null) {
					break;
				}
			}
		}
		return resposta;
	}
}
