/*
 * Authenticates a user against the employee service's login method and keeps the permission number
 * from the reply. solicitaAutenticacao loads the preferences and builds the SOAP body with store,
 * login and password. It then sends the request over HTTP, parses the reply, and sets perfil.
 */
package br.pridalor.desktop.zm.ws.izfuncionario;

import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerLogin;
import br.pridalor.desktop.lib.xml.soap.SoapHttpConexao;
import br.pridalor.desktop.lib.xml.soap.SoapPreferencia;
import br.pridalor.lib.webservice.properties.WsPREF;

public class Login extends SoapPreferencia implements WsPREF {
	private final int NS1 = 0;
	private final int elemLogin = 0;
	private String userName = " ";
	private String senha = " ";
	/**
	 * Set to -1 before the reply is read, and replaced only when the parser reports that it has
	 * finished.
	 */
	public int perfil;
	private SoapHttpConexao scon = null;

	public Login(final String user,final String senh) {
		super(1, 3);
		userName = user;
		senha = senh;
	}

	public boolean solicitaAutenticacao() {
		if (inicia()) {
			byte b[] = mensagemConexao();
			if (b != null) {
				final XmlHandlerLogin xml = new XmlHandlerLogin();
				final XmlLeitorSax sax = new XmlLeitorSax(xml);
				sax.parserXml(b);
				perfil = -1;
				// Reads numperm only after fTerminou is set; if it is not set, perfil stays -1 and
				// the method still returns true.
				for (int i = 0; i < 5; i++) {
					if (xml.fTerminou) {
						perfil = Integer.parseInt(xml.numperm);
						break;
					}
				}
				b = null;
				return true;
			}
		}
		return false;
	}

	private boolean inicia() {
		// Fails when the preferences cannot be loaded. Otherwise the three elements take positions
		// 0 to 2 after the namespace is set.
		if (setPreferencia(1, "zmws_urn_Funcionario", "zmws_metodo_Login")) {
			servicoWS("IZFuncionario");
			setNameSpace(NS1, wsMetodo, httpURN);
			setElemento(elemLogin, "intLoja", "int", codLoja);
			setElemento((elemLogin + 1), "intLogin", "string", userName);
			setElemento((elemLogin + 2), "strSenha", "string", senha);
			return true;
		} 
		return false;
	}

	private byte[] mensagemConexao() {
		scon = new SoapHttpConexao(host, port);
		final String s = getMensagemHttp();
		// Sends up to five times over the same connection and returns the reply from the first
		// successful send, or null.
		for (int i = 0; i < 5; i++) {
			if (scon.enviaMensagem(s)) {
				return scon.pegaMensagem();
			}
		}
		return null;
	}
}
