/*
 * Builds and sends a merchandise insert made of an STZMercadoria buffer and an
 * STZProdutoDecomposicao buffer, submitted together in one request. The constructor writes the
 * database user and password into both buffers once. Callers fill other positions through the two
 * bounds-checked setters, and solicitacao copies the same code into position 1 of each buffer
 * before serializing and submitting them.
 */
package br.pridalor.desktop.zm.ws.izmercadoria;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.Insert;
import br.pridalor.lib.webservice.estrutura.STZMercadoria;
import br.pridalor.lib.webservice.estrutura.STZProdutoDecomposicao;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ProdutoInsere extends Insert implements WsPREF {
	final String arquivo = "pref.properties";
	final String filtro = "NS1:InsertResponse";
	STZMercadoria stmec;
	STZProdutoDecomposicao stprodec;

	Properties prop = new br.pridalor.lib.webservice.properties.Properties(
			arquivo, new ArquivoProperties());

	public ProdutoInsere() {
		super("manager", "zmws_urn_Mercadoria", "zmws_metodo_Insert");
		stmec = new STZMercadoria();
		stprodec = new STZProdutoDecomposicao();

		// usuario e senha do banco em cada estrutura
		stmec.setEstrBuf(50, prop.pegaProperties("zmws_BDUsr"));
		stmec.setEstrBuf(51, prop.pegaProperties("zmws_BDPasswd"));
		stprodec.setEstrBuf(5, prop.pegaProperties("zmws_BDUsr"));
		stprodec.setEstrBuf(6, prop.pegaProperties("zmws_BDPasswd"));
		
	}

	public String solicitacao(String codMerc) {
		// posicao 1: codigo da mercadoria
		stmec.setEstrBuf(1, codMerc);
		stprodec.setEstrBuf(1, codMerc);

		// Each row gives the parameter name, the structure type and its serialized buffer;
		// serializing after position 1 is set makes both buffers carry the code.
		String[][] param = new String[][]{
				{"Estrutura", "STZMercadoria", stmec.pegaEstrutura()},
				{"Decomposicao", "STZProdutoDecomposicao", stprodec.pegaEstrutura()}
		};
		
		preparaEstrutura(param);
		// The inherited resultado is returned only when solicitaInsert succeeds with the
		// InsertResponse filter; otherwise null.
		if (solicitaInsert(filtro)) {
			return resultado;
		}

		return null;
	}

	public STZMercadoria getSTZMercadoria() {
		return stmec;
	}

	public boolean setDadosProduto(int pos, String data) {

		// A position equal to or beyond the merchandise buffer length returns false and leaves the
		// buffer untouched.
		if (pos < stmec.estrBuf.length)
			stmec.setEstrBuf(pos, data);
		else
			return false;

		return true;
	}
	
	public STZProdutoDecomposicao getSTZProdutoDecomposicao() {
		return stprodec;
	}

	public boolean setDadosProdutoDecomposicao(int pos, String data) {

		if (pos < stprodec.estrBuf.length)
			stprodec.setEstrBuf(pos, data);
		else
			return false;

		return true;
	}
}
