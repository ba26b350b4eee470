/*
 * Runs SQL queries for client data through the IZCliente web service and returns the text of the
 * return element, or null when the request fails.
 */
package br.pridalor.desktop.zm.ws.izcliente;

import br.pridalor.desktop.zm.ws.comum.GetData;
import br.pridalor.lib.db.sql.GeraCmdSQL;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ClienteGetData extends GetData implements WsPREF {
	
	final String filtro="return";
	GeraCmdSQL sql=new GeraCmdSQL();
	
	public ClienteGetData(){
		super("IZCliente","zmws_urn_Cliente");
	}
	
	/**
	 * The same builder receives the select, from and where parts in turn before its command text
	 * is taken.
	 */
	public String pesquisaPorCmdSQL(String[] sel,String[] tab,String[] cond){
		sql.select(sel);
		sql.from(tab);
		sql.where(cond);
		
		if(solicitaGetData(sql.pegaComandoSQL(), filtro))
			return resultado;
		else
			return null;
	}
	public String solicitacao(){
		//esta solicitacao eh apenas de exemplo
		String sql="select cod_cliente,des_cliente,num_fone from tab_cliente where num_cgc=11111111111";
		
		if(solicitaGetData(sql, filtro))
			return resultado;
		else
			return null;
	}
}
