/*
 * Base for the employee queries: it holds one SQL builder, sends commands through the inherited
 * data request with the DATAPACKET filter, and sets row limits by database type.
 */
package br.pridalor.desktop.zm.ws.izfuncionario;

import br.pridalor.desktop.lib.util.Zutil;
import br.pridalor.desktop.zm.ws.comum.GetDataXML;
import br.pridalor.lib.db.sql.GeraCmdSQL;
import br.pridalor.lib.webservice.properties.WsPREF;

public class FuncionarioGetDataXML extends GetDataXML implements WsPREF {
	final String filtro = "DATAPACKET";
	GeraCmdSQL sql = new GeraCmdSQL();

	public FuncionarioGetDataXML() {
		super("IZFuncionario", "zmws_urn_Funcionario");
	}

	public String[][] pesquisaPorCmdSQL(final String sel[], final String tab[], final String cond[]) {
		sql.select(sel);
		sql.from(tab);
		sql.where(cond);
		// Returns the inherited resultado when the request succeeds, otherwise null.
		return (solicitaGetData(sql.pegaComandoSQL(), filtro) ? resultado:null);
	}

	public int getBancoTipo(){
		// The database type is read from the third column of the fourth row of the inherited buf.
		return Zutil.stringToInt(buf[3][2]);
	}

	protected void setLimitSQL(final int limit,final int offset){
		// A negative limit leaves the builder's limit unchanged.
		if (limit >= 0) {
			sql.setLimite(getBancoTipo(), limit, offset);
		}
	}
}
