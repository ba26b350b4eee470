package br.pridalor.lib.xml.soap;

import java.nio.charset.StandardCharsets;

/**
 * Essa classe faz a montagem da mensagem completo do Soap 
 * HeaderHttp + EnvelopeSoap
 * 
 */


public class MensagemHttp extends Envelope {
	/**
	 * Overwritten with the envelope length on every getMensagemHttp call.
	 */
	private String contentLength = "000";
	public String httpServer     = "";
	public String local          = "";
	public String httpURN        = "";
	public String wsMetodo       = "";
	public String ip             = "";
	public String host           = "";
	public String service        = "";

	public MensagemHttp(int numNS, int numParm){
		super(numNS,numParm);
	}	
		
	private String getHeaderHttp(){
	    String header = "POST "+httpServer+service+ " HTTP/1.0\n";
	    header += "SOAPAction: \"urn:"+httpURN+"#"+wsMetodo+"\"\n";
	    header += "Content-Type: text/xml\n";
	    header += "User-Agent: Borland SOAP 1.2\n";
	    header += "Pragma: no-cache\n";
	    header += "Content-Length:"+contentLength+"\n";
	    header += "Via: 1.0 "+local+" (Squid/2.4.STABLE1)\n";
	    header += "X-Forwarded-For:"+ip+"\n";
	    header += "Host: "+host+"\n";
	    header += "Cache-Control: max-age=259200\n";
	    // The empty line ends the HTTP headers; the envelope follows directly.
	    header += "Connection: keep-alive\n\n";
	    
	    return header;
	}
	
	//Pega o tamanho completo do Envelope
	private void pegaContentLength(){
		// Bytes as SoapHttpConexao sends them (UTF-8, as the envelope declares), so accented text
		// is counted in full.
		contentLength = String.valueOf(getEnvelope().getBytes(StandardCharsets.UTF_8).length);
	}
	
		
	public String getMensagemHttp(){
		// Must run before getHeaderHttp so the header carries the current length. The envelope is
		// built twice per message.
		pegaContentLength();
		return  getHeaderHttp() + getEnvelope();
	}
	
}
