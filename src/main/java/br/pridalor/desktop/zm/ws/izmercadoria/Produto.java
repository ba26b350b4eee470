/*
 * Fetches five tab_mercadoria columns for one product code. It builds a SELECT string and passes
 * it to the inherited solicitaGetData with the DATAPACKET filter, returning the inherited
 * resultado on success and null otherwise.
 */
package br.pridalor.desktop.zm.ws.izmercadoria;

import br.pridalor.desktop.zm.ws.comum.GetDataXML;
import br.pridalor.lib.webservice.properties.WsPREF;

public class Produto extends GetDataXML implements WsPREF {

	final String filtro = "DATAPACKET";
	
	String[] campoSel = {"cod_loja","cod_departamento","cod_mercadoria","descricao","custo_unitario"};
	
	String[] tabela = {"tab_mercadoria"};
	
	public Produto(){
		super("manager","zmws_urn_Mercadoria",String.valueOf(PostgreSQL));
	}
	
	
	public String[][] solicitacaoCodProduto(String cod){
		String sql = new StringBuffer(select(campoSel)).append(from(tabela)).append(where("cod_mercadoria",cod)).toString();
		if (solicitaGetData(sql, filtro))
			return resultado;
		return null;
	}
	
	/**
	 * Joins the names with commas and no trailing comma, e.g. {a,b} gives "select a,b".
	 */
	private String select(String[] campos){
		String sel = "select ";
		for (int i=0; i < campos.length; i++)
			sel = new StringBuffer(sel).append(campos[i]).append((i+1 < campos.length ? ",":"")).toString(); 
		return sel;
	}
	
	private String from(String[] tabela){
		// The leading space keeps the text apart from the select list it is appended to.
		String from = " from ";
		for(int i=0; i < tabela.length; i++)
			from = new StringBuffer(from).append(tabela[i]).append((i + 1 < tabela.length ? "," : "")).toString();
		return from; 
	}
	
	private String where(String campo,String valor){
		// Single quotes are doubled before quoting, e.g. A1 gives where cod_mercadoria='A1'.
		String literal = valor == null ? null : valor.replace("'", "''");
		return new StringBuffer(" where ").append(campo).append("='").append(literal).append("'").toString();
	}
}
