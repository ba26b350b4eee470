/*
 * Sends a delete request for one product code through the inherited Delete call. It fills codLoja,
 * user and password values from pref.properties.
 */
package br.pridalor.desktop.zm.ws.izmercadoria;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.Delete;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ProdutoDelete extends Delete implements WsPREF {

	final String arquivo = "pref.properties";
	final String filtro = "NS1:DeleteResponse";
	
	/**
	 * Each row holds name, type and value; the constructor and solicitacao overwrite only the
	 * value at index 2.
	 */
	String[][] param = {
					{"intCodLoja","int","0"},
					{"strCodMercadoria","string",""},
					{"strUsr","string","postgres"},
					{"strPasswd","string","postgres"}					
						};
	
	/**
	 * Field initializers run after super() and before the constructor body, so prop is ready when
	 * the constructor reads it.
	 */
	Properties prop = new Properties(arquivo,new ArquivoProperties());	
	
	public ProdutoDelete(){
		super("manager","zmws_urn_Mercadoria","zmws_metodo_Delete");
		param[0][2] = prop.pegaProperties("zmws_codLoja");
		param[2][2] = prop.pegaProperties("zmws_BDUsr");
		param[3][2] = prop.pegaProperties("zmws_BDPasswd");
	}
	
	/**
	 * Returns the inherited resultado when solicitaDelete matches NS1:DeleteResponse, else null.
	 * Because param is reused, each call replaces the previous code.
	 */
	public String solicitacao(String codProduto){				
		param[1][2] = codProduto;
		preparaParametro(param);
		if (solicitaDelete(filtro))
			return resultado;
		return null;
	}
}
