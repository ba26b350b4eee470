/*
 * Sends a delete request for one employee, identified by store and employee code, to the employee
 * web service.
 */
package br.pridalor.desktop.zm.ws.izfuncionario;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.Delete;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class FuncionarioDelete extends Delete implements WsPREF {
	final String arquivo = "pref.properties";
	final String filtro = "NS1:DeleteResponse";
	/**
	 * Each row holds a parameter name, type and value; the constructor replaces the user and
	 * password defaults with values from pref.properties.
	 */
	String param[][] = {{"intCodLoja", "int", "0"}, {"intCodFuncionario", "int", "0"}, {"strUsr", "string", "postgres"}, {"strPasswd", "string", "postgres"}};
	Properties prop = new Properties(arquivo, new ArquivoProperties());

	public FuncionarioDelete() {
		super("IZFuncionario", "zmws_urn_Funcionario", "zmws_metodo_Delete");
		param[2][2] = prop.pegaProperties("zmws_BDUsr");
		param[3][2] = prop.pegaProperties("zmws_BDPasswd");
	}

	/**
	 * Writes the codes into the shared param array before preparing it, so each call overwrites
	 * the previous values. Returns null when the request fails.
	 */
	public String solicitacao(final String codFuncionario, final String codLoja) {
		param[0][2] = codLoja;
		param[1][2] = codFuncionario;
		preparaParametro(param);
		return (solicitaDelete(filtro) ? resultado:null);
	}
}
