/*
 * Sends one SOAP request over HTTP and collects the reply text, and is meant to run on its own
 * thread. run builds the URL and headers from the inherited message settings and sends the
 * envelope as UTF-8. It then records the HTTP status and reads the reply until end of stream or
 * the closing envelope tag. Callers poll getFlagTerminou, then check getHttpOk or getFlagHaData
 * and fetch the text with pegaMensagem. Failures are only printed to the console, and the finally
 * block still sets flagTerminou, so a failed call looks finished with no data.
 */
package br.pridalor.desktop.lib.conexao.url;

import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.lib.xml.soap.SoapMessage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class SoapURLConexao extends SoapMessage implements Runnable {
	

	private boolean flagTerminou = false;
	private boolean flagExisteMsg = false;
	/**
	 * -1 means no response code was received, so getHttpOk stays false after a failure.
	 */
	private int resCode = -1;
	private StringBuffer msgBuf;
	
	private java.net.HttpURLConnection conn;
	private DataOutputStream dos = null;
	private DataInputStream dis = null;
	private URL url = null;

	public SoapURLConexao(String host, int port) {
		
		super();

		this.setHost(host);
		this.setPorta(port);
		this.msgBuf = new StringBuffer();
		this.inicia();
	}
	
	private void inicia() {
		
		// Clears the reply text and resets the status to "no response" and both flags to false.
		this.msgBuf.setLength(0);

		this.resCode = -1;
		this.flagExisteMsg = false;
		this.flagTerminou = false;
	}

	@Override
	public void run() {

		int res = 0;

		try {
			
			url = new URL(this.getProtocolo(), this.getHost(), this.getPorta(), this.getAppWebService());
			
			conn = (HttpURLConnection) url.openConnection();
			
			conn.setRequestMethod(this.getTipoRequest());
			
			conn.setRequestProperty("SoapAction", this.getSoapActionData());
			conn.setRequestProperty("Accept", this.getAcceptData());
			conn.setRequestProperty("Content-Type", this.getContentTypeData());

			conn.setDoOutput(true);
			conn.connect();
			
			dos = new DataOutputStream(conn.getOutputStream());
			// in the encoding the envelope declares (<?xml ... encoding="UTF-8"?>)
			dos.write(this.getEnvelope().getBytes("UTF-8"));
			dos.flush();
			
  	        resCode = conn.getResponseCode();
  	        
  	        dis = new DataInputStream(conn.getInputStream());

  	        res = 0;
  	        
  	        // le ate o fim do stream ou ate o fechamento do envelope SOAP
  	        while (true) {
  	        	
  	        	res = dis.read();
  	        	
  	        	if (res != -1) {
	  	        	// Each byte read is stored as one char of the buffer.
	  	        	this.msgBuf.append((char)res);
	  	        	
	  	        	// The endsWith check runs only when a tag may have just closed.
	  	        	if (res == '>')
	  	        		if (this.msgBuf.toString().endsWith("</SOAP-ENV:Envelope>"))
	  	        			break;
  	        	} else
  	        		break;
  	        }

  	        // An empty reply leaves flagExisteMsg false even when the status is 200.
  	        this.flagExisteMsg = this.msgBuf.length() != 0;
	        
		} catch (MalformedURLException e) {
			EscreverConsole.println("MalformedURL, host:" + this.getHost());
		} catch (IOException e) {
			EscreverConsole.println("Erro na URLConnection, host:" + this.getHost() + ", Verifique o Servidor");
		} finally {

			this.flagTerminou = true;
			
			try {

				if (dos != null)
					dos.close();
				
				if (this.conn != null)
					this.conn.disconnect();
			} catch (IOException e) {
				
			}
		}
	}

	public boolean getFlagTerminou() {
		return this.flagTerminou;
	}
	
	public boolean getFlagHaData() {
		return this.flagExisteMsg;
	}

	public boolean getHttpOk() {
		return this.resCode == HttpURLConnection.HTTP_OK;
	}
	
	public String pegaMensagem() {
		// Clearing flagTerminou makes later polls report not finished. The text is returned only
		// on HTTP 200, otherwise null.
		this.flagTerminou = false;
		return getHttpOk() ? this.msgBuf.toString() : null;
	}
}
