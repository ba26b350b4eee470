/*
 * Wraps GetDataXML for the order service. One GeraCmdSQL builder per instance receives the select,
 * from and where parts, and the command it produces is sent through solicitaGetData with the
 * DATAPACKET filter. Join, order and limit settings go on the same builder, and nothing here
 * clears them between queries.
 */
package br.pridalor.desktop.zm.ws.izpedido;

import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.lib.util.Zutil;
import br.pridalor.desktop.zm.ws.comum.GetDataXML;
import br.pridalor.lib.db.sql.GeraCmdSQL;
import br.pridalor.lib.webservice.properties.WsPREF;

public class PedidoDataXML extends GetDataXML implements WsPREF
{
	final String filtro = "DATAPACKET";
	GeraCmdSQL sql = new GeraCmdSQL();
	
	public PedidoDataXML()
	{
		super("IZPedido","zmws_urn_Pedido");
	}
	
	public String[][] pesquisaPorCmdSQL(String[] sel, String[] tab, String[] cond)
	{		
		sql.select(sel);
		sql.from(tab);
		sql.where(cond);
		
		// Returns null when solicitaGetData reports failure, and callers read that as no data.
		if (solicitaGetData(sql.pegaComandoSQL(),filtro))
		{
			return resultado;
		}
		
		return null;
	}
	
	public PridalorResultSet pesquisaQuery(String[] sel, String[] tab, String[] cond)
	{
		sql.select(sel);
		sql.from(tab);
		sql.where(cond);
		
		// The success flag is ignored here; the result set is built from atributo and resultado as
		// they stand.
		solicitaGetData(sql.pegaComandoSQL(), filtro);
		
		return new PridalorResultSet(atributo, resultado);
	}
	
	public void setTipoJoin(String tipoJoin)
	{		
		sql.setJoinType(tipoJoin);
	}
	
	public void setOnCond(String[] onCond)
	{		
		sql.setOnJoinCondicao(onCond);
	}
	
	public void setOrderBy(String orderBy)
	{
		sql.setOrderBy(orderBy);
	}
	
	public int getBancoTipo()
	{
		return Zutil.stringToInt(buf[3][2]);
	}
	
	protected void setLimitSQL(int limit, int offset)
	{
		// A negative limit skips the call and leaves the builder's previous limit in place.
		if (limit>=0)
			sql.setLimite(getBancoTipo(), limit, offset);
	}
}
