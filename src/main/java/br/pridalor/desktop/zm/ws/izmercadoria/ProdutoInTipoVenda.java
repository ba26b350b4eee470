/*
 * Sends a sale-type insert for one merchandise code through the inherited insert request. The
 * constructor fills the database user and password slots of a single STZMercadoriaTipoVenda buffer
 * once. Callers may then fill other slots with setDadosTipoVenda, and solicitacao writes the code,
 * serializes the buffer and submits it.
 */
package br.pridalor.desktop.zm.ws.izmercadoria;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.Insert;
import br.pridalor.lib.webservice.estrutura.STZMercadoriaTipoVenda;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ProdutoInTipoVenda extends Insert implements WsPREF {
	final String arquivo = "pref.properties";
	final String filtro = "NS1:InsertInTipoVendaResponse";
	STZMercadoriaTipoVenda stmec;

	Properties prop = new br.pridalor.lib.webservice.properties.Properties(
			arquivo, new ArquivoProperties());

	public ProdutoInTipoVenda() {
		super("manager", "zmws_urn_Mercadoria", "zmws_metodo_InTipoVenda");
		stmec = new STZMercadoriaTipoVenda();
		// posicoes 7 e 8: usuario e senha do banco
		stmec.setEstrBuf(7, prop.pegaProperties("zmws_BDUsr"));
		stmec.setEstrBuf(8, prop.pegaProperties("zmws_BDPasswd"));
	}

	public String solicitacao(String codMerc) {
		// posicao 1: codigo da mercadoria
		stmec.setEstrBuf(1, codMerc);
		preparaEstrutura("STZMercadoriaTipoVenda", stmec.pegaEstrutura());
		// Only when solicitaInsert succeeds against the InsertInTipoVendaResponse filter is the
		// inherited resultado returned; otherwise the caller gets null.
		if (solicitaInsert(filtro)) {
			return resultado;
		}

		return null;
	}

	public STZMercadoriaTipoVenda getSTZMercadoriaTipoVenda() {
		return stmec;
	}

	public boolean setDadosTipoVenda(int pos, String data) {

		// A position at or past the buffer length returns false and writes nothing; for example,
		// with a length of 9, position 9 is refused.
		if (pos < stmec.estrBuf.length)
			stmec.setEstrBuf(pos, data);
		else
			return false;

		return true;
	}
}
