/*
 * Requests the PDV list for codLoja over SOAP and returns it as a string table. Each request first
 * sets up the inherited SOAP preferences, the namespace and the intCodLoja element. It then writes
 * codLoja into the message, sends the HTTP text, and parses the reply bytes with XmlListaPDVS.
 */
package br.pridalor.desktop.zm.ws.izlistaPdv;

import br.pridalor.desktop.lib.util.Converte;
import br.pridalor.desktop.lib.xml.soap.SoapHttpConexao;
import br.pridalor.desktop.lib.xml.soap.SoapPreferencia;
import br.pridalor.desktop.lib.xml.soap.XmlLeitorDesktop;
import br.pridalor.lib.webservice.metodo.XmlListaPDVS;

public class ListaPDVS extends SoapPreferencia {

	private final int NS1 = 0;
	private final int elemLPdv = 0;
	
	private XmlListaPDVS xml;
	private SoapHttpConexao scon = null;
	
	public ListaPDVS(){
		super(1,1);
	}
	
	/**
	 * Returns null when setup fails or when none of the sends succeeds; otherwise it parses the
	 * reply with the xml reader that inicia has just built.
	 */
	public String[][] solicitaListaPDVS(){
		byte[] b = mensagemConexao();
		if (b != null)				
			return xml.getListaPDVS(b);
		return null;
	}
	
	/**
	 * Runs before every send, so xml and scon are rebuilt on each request. When setPreferencia
	 * fails it returns false and leaves them unset.
	 */
	private boolean inicia(){
		if (setPreferencia(1, "zmws_urn_Lista", "zmws_metodo_Lista")){
			
			servicoWS("IZListaPDV");
			
			setNameSpace(NS1, wsMetodo, httpURN);
			
			setElemento(elemLPdv, "intCodLoja", "int", codLoja);
			
			xml = new XmlListaPDVS(new XmlLeitorDesktop(), new Converte());			
			
			scon = new SoapHttpConexao(host,port);			
			
			return true;
		}
		return false;
	}
	
	// Tries to send the message up to 5 times
	private byte[] mensagemConexao(){
		if (inicia()){
			// The element must be declared by inicia before its content is written and before the
			// HTTP text is taken.
			escreveConteudo(elemLPdv,codLoja);
			String s = getMensagemHttp();		
			for (int i=0;i < 5;i++)
				if (scon.enviaMensagem(s))			
					return scon.pegaMensagem();				
		}
		return null;
	}	
}
