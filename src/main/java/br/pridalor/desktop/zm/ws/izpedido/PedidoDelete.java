/*
 * Sends a delete request for one order to the order web service. The constructor fills the store
 * code, database user and password in param from pref.properties. solicitacao writes the order
 * code, passes the table to preparaParametro and returns the response text, or null when
 * solicitaDelete fails.
 */
package br.pridalor.desktop.zm.ws.izpedido;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.Delete;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class PedidoDelete extends Delete implements WsPREF 
{
	final String arquivo = "pref.properties",
    			 filtro  = "NS1:DeleteResponse";

	/**
	 * Rows hold name, type and value; only the value in row 1 changes per call.
	 */
	String[][] param = 
	{ 		  //0=campo, 1=tipo, 2=VALOR
			{"intCodLoja"    , "int" , "0"},
			{"intCodPedido"  , "int" , "0"},
			{"strUsr"        , "string" , "postgres"},
			{"strPasswd"     , "string", "postgres"},};
				
			Properties prop;
	
	public PedidoDelete() 
	{
		super("IZPedido","zmws_urn_Pedido","zmws_metodo_Delete");
		
        prop = new Properties(arquivo, new ArquivoProperties());

        param[0][2] = prop.pegaProperties("zmws_codLoja");
        param[2][2] = prop.pegaProperties("zmws_BDUsr");
        param[3][2] = prop.pegaProperties("zmws_BDPasswd");
	}
			
	public String solicitacao(String codPedido)
	{
		param[1][2] = codPedido;
		
		preparaParametro(param);
		
		if (solicitaDelete(filtro))
		{
			return resultado;
		}
		
		return null;
	}
}
