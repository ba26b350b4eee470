/*
 * Reads one merchandise's data from four tables (tab_mercadoria and its sale-type, decomposition
 * and decomposition-input tables) through the inherited pesquisaPorCmdSQL, with a "*" column list
 * and a cod_mercadoria condition. Each method turns the first result row into name/value pairs
 * keyed by the inherited atributo array. All four return the same shape and follow the same null
 * and default rules.
 */
package br.pridalor.desktop.zm.ws.izmercadoria;

import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ProdutoPesquisa extends ProdutoGetDataXML implements
		WsPREF {

	public String[][] buscaDBProduto(String cod) throws SoapExceptionFault {
		String[][] sres = pesquisaPorCmdSQL(new String[] { "*" }, new String[] { "tab_mercadoria" }, new String[] { geraCondicaoCodigo("cod_mercadoria", cod) });

		// Either a null query result or no atributo names means there is nothing to pair, so null
		// is returned instead of an empty table.
		if (sres == null || atributo == null) {
			return null;
		}

		String[][] tmp = new String[atributo.length][2];

		for (int i = 0; i < atributo.length; i++) {
			tmp[i][0] = atributo[i];
			// Only the first row is read; a value that is empty or lies past the row's end becomes
			// "0". For example, 3 atributo names with the row {"12", ""} give "12", "0", "0".
			tmp[i][1] = ((i < sres[0].length) ? ((!"".equals(sres[0][i])) ? sres[0][i]
					: "0")
					: "0");
		}

		return tmp;
	}
	
	public String[][] buscaDBProdutoTipoDeVenda(String cod) throws SoapExceptionFault {
		String[][] sres = pesquisaPorCmdSQL(new String[] { "*" }, new String[] { "tab_mercadoria_tipo_venda" }, new String[] { geraCondicaoCodigo("cod_mercadoria", cod) });

		if (sres == null || atributo == null) {
			return null;
		}

		String[][] tmp = new String[atributo.length][2];

		for (int i = 0; i < atributo.length; i++) {
			tmp[i][0] = atributo[i];
			tmp[i][1] = ((i < sres[0].length) ? ((!"".equals(sres[0][i])) ? sres[0][i]
					: "0")
					: "0");
		}

		return tmp;
	}
	
	public String[][] buscaDBProdutoDecomposicao(String cod) throws SoapExceptionFault {
		String[][] sres = pesquisaPorCmdSQL(new String[] { "*" }, new String[] { "tab_produto_decomposicao" }, new String[] { geraCondicaoCodigo("cod_mercadoria", cod) });

		if (sres == null || atributo == null) {
			return null;
		}

		String[][] tmp = new String[atributo.length][2];

		for (int i = 0; i < atributo.length; i++) {
			tmp[i][0] = atributo[i];
			tmp[i][1] = ((i < sres[0].length) ? ((!"".equals(sres[0][i])) ? sres[0][i]
					: "0")
					: "0");
		}

		return tmp;
	}
	
	public String[][] buscaDBProdutoDecomposicaoInsumo(String cod) throws SoapExceptionFault {
		String[][] sres = pesquisaPorCmdSQL(new String[] { "*" }, new String[] { "tab_produto_decomposicao_insumo" }, new String[] { geraCondicaoCodigo("cod_mercadoria", cod) });

		if (sres == null || atributo == null) {
			return null;
		}

		String[][] tmp = new String[atributo.length][2];

		for (int i = 0; i < atributo.length; i++) {
			tmp[i][0] = atributo[i];
			tmp[i][1] = ((i < sres[0].length) ? ((!"".equals(sres[0][i])) ? sres[0][i]
					: "0")
					: "0");
		}

		return tmp;
	}
}
