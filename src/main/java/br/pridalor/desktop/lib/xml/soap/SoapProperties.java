/*
 * Resolves the SOAP endpoint settings (host, port, server path, index path, URN and method) for
 * one of four numbered servers by reading keys from pref.properties, keeping each field's built-in
 * default whenever a lookup yields nothing. The constructor loads the store code and picks the
 * server. Only if that choice succeeded can setServico then override URN and method, and the
 * getters expose the result.
 */
package br.pridalor.desktop.lib.xml.soap;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.lib.util.Zutil;
import br.pridalor.lib.webservice.properties.Properties;

public class SoapProperties {
	private int port = 80;
	private String codLoja = " ";
	private String host = "http://192.168.0.38";
	private String httpServer = "/manager/web_services/ws_terminal/server.php5?wsdl";
	private String httpIndex = "/manager/index.php5";
	private String httpURN = "managerTC";
	private String httpLocalPort = "WSTerminal";
	private String wsMetodo = "GeraTicketEntrada";
	private boolean flagServidor = false;
	private Properties prop;
	
	public SoapProperties(int servidor){
		prop = new Properties("pref.properties", new ArquivoProperties());
		codLoja =  prop.pegaProperties( "zmws_codLoja" );
		// Codes 0 to 3 each pick a key prefix; any other code leaves every endpoint default in
		// place and makes flagServidor false, which later blocks setServico.
		flagServidor = this.setServidor( servidor );
	}
	
	private boolean setServidor(int servidor){
		switch ( servidor ) {
		case 0:
			// Server 0 has no server-path key, so its path is blanked to a single space instead of
			// keeping the WSDL default.
			this.httpServer = " ";
			setHost( "zms_ip" );
			setPort( "zms_porta" );
			break;
		case 1:
			setHttpServer( "zmws_http" );
			setHost( "zmws_ip" );
			setPort( "zmws_porta" );
			break;

		case 2:
			setHttpServer( "rtg_http" );
			setHost( "rtg_ip" );
			setPort( "rtg_porta" );
			break;
			
		case 3:
			setHttpServer( "zmWeb_http" );
			setHost( "zmWeb_ip" );
			setPort( "zmWeb_porta" );
			setHttpIndex( "zmWeb_http_index" );
			break;
		default:
			return false; 
		}
		return true;
	}
	
	/**
	 * urn and metodo are property keys, not values: each is looked up and applied only when found.
	 * Returns false and changes nothing if the constructor got an unknown server code.
	 */
	public boolean setServico(String urn, String metodo){
		if ( flagServidor ) {
			setHttpURN( urn  );
			setWsMetodo( metodo );
		}
		return flagServidor;
	}
	
	public String getCodLoja() {
		return codLoja;
	}
	
	public String getHost() {
		return host;
	}

	public String getHttpServer() {
		return httpServer;
	}

	public String getHttpURN() {
		return httpURN;
	}
	
	public String getHttpIndex() {
		return httpIndex;
	}
	
	public int getPort() {
		return port;
	}
	
	public String getWsMetodo() {
		return wsMetodo;
	}

	private void setHost(String chave) {
		String data = prop.pegaProperties( chave );
		if ( data != null ) {
			this.host = data;
		}
	}

	private void setHttpServer(String chave) {
		String data = prop.pegaProperties( chave );
		if ( data != null ) {
			this.httpServer = data;
		}
	}

	private void setHttpURN(String chave) {
		String data = prop.pegaProperties( chave );
		if ( data != null ) {
			this.httpURN = data;
		}
	}
	
	public void setHttpIndex(String chave) {
		String data = prop.pegaProperties( chave );
		if ( data != null ) {
			this.httpIndex = data;
		}
	}

	private void setPort(String chave) {
		// Only a result other than -1 replaces the current port, so port 80 stays when the
		// conversion gives -1.
		int p = Zutil.stringToInt( prop.pegaProperties( chave ) );
		if ( p != -1 ) port = p;
	}

	private void setWsMetodo(String chave) {
		String data = prop.pegaProperties( chave );
		if ( data != null ) {
			this.wsMetodo = data;
		}
	}

	public String getHttpURNLocalPort() {
		return httpLocalPort;
	}
	
}
