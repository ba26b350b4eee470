/*
 * Deletes one client through the IZCliente web service. The constructor loads the database user
 * and password from pref.properties; solicitacao sets the client code, passes the rows to Delete
 * and returns the reply text, or null.
 */
package br.pridalor.desktop.zm.ws.izcliente;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.Delete;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ClienteDelete extends Delete implements WsPREF {
	final String arquivo="pref.properties";
	final String filtro="NS1:DeleteResponse";
	
	/**
	 * Each row is name, type and value; row 0 takes the client code and rows 1 and 2 are
	 * overwritten with the stored credentials.
	 */
	String[][] param={
			{"intCodCliente","int","0"},
			{"strUsr","string","postgres"},
			{"strPasswd","string","postgres"}
	};
	
	Properties prop=new Properties(arquivo,new ArquivoProperties());
	
	public ClienteDelete(){
		super("IZCliente", "zmws_urn_Cliente", "zmws_metodo_Delete");
		
		param[1][2]=prop.pegaProperties("zmws_BDUsr");
		param[2][2]=prop.pegaProperties("zmws_BDPasswd");
	}
	
	public String solicitacao(String codCliente){
		param[0][2]=codCliente;
		
		preparaParametro(param);
		
		if(solicitaDelete(filtro))
			return resultado;
		else
			return null;
	}
}
