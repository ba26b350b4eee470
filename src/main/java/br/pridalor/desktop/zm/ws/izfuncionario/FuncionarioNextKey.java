/*
 * Asks the employee web service for the next key and returns the reply text, or null when the
 * request fails.
 */
package br.pridalor.desktop.zm.ws.izfuncionario;

import br.pridalor.desktop.zm.ws.comum.GetNextKey;
import br.pridalor.lib.webservice.properties.WsPREF;

public class FuncionarioNextKey extends GetNextKey implements WsPREF {
	final String filtro = "NS1:GetNextKeyResponse";

	public FuncionarioNextKey() {
		super("IZFuncionario", "zmws_urn_Funcionario");
	}

	public String solicitacaoProximo() {
		return (solicitaNextKey(filtro) ? resultado:null);
	}
}
