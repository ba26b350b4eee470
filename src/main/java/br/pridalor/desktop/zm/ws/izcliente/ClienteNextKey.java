/*
 * Asks the IZCliente web service for the next client key and returns the GetNextKeyResponse text,
 * or null when the request fails.
 */
package br.pridalor.desktop.zm.ws.izcliente;

import br.pridalor.desktop.zm.ws.comum.GetNextKey;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ClienteNextKey extends GetNextKey implements WsPREF {
	final String filtro="NS1:GetNextKeyResponse";
	
	public ClienteNextKey(){
		super("IZCliente", "zmws_urn_Cliente");
	} 
	/**<b>Solicita proximo na lista de clientes.</b>
	 * @return
	 */
	public String solicitacaoProximo(){
		if(solicitaNextKey(filtro))
			return resultado;
		else
			return null;
	}
}
