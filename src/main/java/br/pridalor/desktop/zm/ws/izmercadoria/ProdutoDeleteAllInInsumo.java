/*
 * Sends a delete of all input links for one product to the web service through the Delete base
 * class. The constructor loads the store code and the database login from pref.properties into the
 * parameter table. solicitacao then fills in the product code and returns the service reply.
 */
package br.pridalor.desktop.zm.ws.izmercadoria;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.Delete;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ProdutoDeleteAllInInsumo extends Delete implements WsPREF{

	final String arquivo ="pref.properties";
	final String filtro="NS1:DeleteAllInInsumoResponse";
	/**
	 * Each row is a name, a type and a value, and only column 2 changes after construction, so the
	 * row order must match the indexes used below.
	 */
	String[][] param = {
            		{"intCodLoja","int","0"},
            		{"strCodMercadoria","string",""},
                        {"strUsr","string","postgres"},
                        {"strPasswd","string","postgres"}
                       };
        
	Properties prop = new Properties(arquivo,new ArquivoProperties());

	public ProdutoDeleteAllInInsumo(){
            super("manager","zmws_urn_Mercadoria","zmws_metodo_DelAlInInsu");
            param[0][2] =prop.pegaProperties("zmws_codLoja");
            param[2][2] =prop.pegaProperties("zmws_BDUsr");
            param[3][2] =prop.pegaProperties("zmws_BDPasswd");
	}	
	
	public String solicitacao(String codProduto){
            param[1][2] =codProduto;
            preparaParametro(param);
            if (solicitaDelete(filtro))return resultado;
        
            return null;
	}


}
