/*
 * Deletes one sale-type entry of a product through the web service, following the same
 * parameter-table flow as the other Delete subclasses.
 */
package br.pridalor.desktop.zm.ws.izmercadoria;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.Delete;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ProdutoDeleteTipoVenda extends Delete implements WsPREF{

	final String arquivo ="pref.properties";
	final String filtro="NS1:DeleteInTipoVendaResponse";
	/**
	 * With the sale type in row 1, the login rows move to indexes 3 and 4, which is why the
	 * constructor writes there rather than at 2 and 3.
	 */
	String[][] param = {
                         {"intCodLoja","int","0"},
                         {"intCodTipoVenda","int","0"},
                         {"strCodMercadoria","string",""},
                         {"strUsr","string","postgres"},
                         {"strPasswd","string","postgres"}
                       };
	Properties prop = new Properties(arquivo,new ArquivoProperties());

	public ProdutoDeleteTipoVenda(){
            super("manager","zmws_urn_Mercadoria","zmws_metodo_DelInTpVen");
            param[0][2] =prop.pegaProperties("zmws_codLoja");		
            param[3][2] =prop.pegaProperties("zmws_BDUsr");
            param[4][2] =prop.pegaProperties("zmws_BDPasswd");
        }	

	public String solicitacao(String codTipoVenda,String codProduto){

            param[1][2] =codTipoVenda;
            param[2][2] =codProduto;
        
            preparaParametro(param);
        
            // resultado is returned only when solicitaDelete succeeds; any failure gives null,
            // which callers must handle.
            if (solicitaDelete(filtro))return resultado;

            return null;
	}


}
