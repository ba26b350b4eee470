/*
 * Builds product lookups over a join of tab_mercadoria (alias mcd) and tab_mercadoria_tipo_venda
 * (alias mtv) and runs them through inherited query methods. Each public search sets the inherited
 * row limit, join type and ON pair, and assembles WHERE fragments as strings. It then calls
 * pesquisaProdutoCmdSQL for a result set or pesquisaPorCmdSQL for a string table. Many searches
 * come in pairs: a paged one using limit and offset, and a *Conta one that counts the same
 * conditions through conta. A last group queries tab_mercadoria_tipo_venda,
 * tab_produto_decomposicao and tab_produto_decomposicao_insumo alone by product code.
 */
package br.pridalor.desktop.zm.ws.izmercadoria;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.lib.db.tabela.TabMercadoria;
import br.pridalor.lib.db.tabela.TabMercadoriaTipoVenda;
import br.pridalor.lib.db.tabela.TabProdutoDecomposicao;
import br.pridalor.lib.db.tabela.TabProdutoDecomposicaoInsumo;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ConsultaProduto extends ProdutoGetDataXML implements WsPREF{
	
	
	/**
	 * Column names qualified with the mcd alias declared in tabela, so they resolve inside the
	 * join; the mtv ones below use the second alias. Each is built once per instance from the
	 * table's colunas list.
	 */
	private final String cod_loja = new StringBuffer("mcd.").append(TabMercadoria.colunas[TabMercadoria.cod_loja]).toString();
	private final String cod_mercadoria = new StringBuffer("mcd.").append(TabMercadoria.colunas[TabMercadoria.cod_mercadoria]).toString();
	private final String descricao = new StringBuffer("mcd.").append(TabMercadoria.colunas[TabMercadoria.descricao]).toString();
	private final String cod_departamento = new StringBuffer("mcd.").append(TabMercadoria.colunas[TabMercadoria.cod_departamento]).toString();
	private final String preco_unitario = new StringBuffer("mtv.").append(TabMercadoriaTipoVenda.colunas[TabMercadoriaTipoVenda.preco_unitario]).toString();
	private final String cod_tipo_venda = new StringBuffer("mtv.").append(TabMercadoriaTipoVenda.colunas[TabMercadoriaTipoVenda.cod_tipo_venda]).toString();
	private final String cod_loja_tv = new StringBuffer("mtv.").append(TabMercadoriaTipoVenda.colunas[TabMercadoriaTipoVenda.cod_loja]).toString();
	private final String cod_merc_tv = new StringBuffer("mtv.").append(TabMercadoriaTipoVenda.colunas[TabMercadoriaTipoVenda.cod_mercadoria]).toString();
		
	
	/**
	 * Read by setLimitSQL in every paged search and kept until changed, so one setLimit call
	 * applies to all later paged searches on this instance.
	 */
	private int limit = 0;
	private int offset = 0;
	/**
	 * Default only; the constructor replaces it with the zmws_codLoja preference.
	 */
	private String codLoja = "0";
	/**
	 * Appended as a quoted literal in cod_tipo_venda filters, e.g. 1 gives mtv.cod_tipo_venda='1'.
	 */
	private int tipoVenda = 1;
	
	/**
	 * Select list for full product rows, filled in the constructor.
	 */
	private String[] tab_mercadoria;
	/**
	 * These aliases must match the mcd. and mtv. prefixes used in every column string above.
	 */
	private String[] tabela = {"tab_mercadoria mcd","tab_mercadoria_tipo_venda mtv"};
	/**
	 * Select list for conta; its single value is read from res[0][0].
	 */
	private String[] conta = {"count(mcd.cod_mercadoria)"};
	
	/**
	 * Select list for searches that return only product codes.
	 */
	private String[] campoCodMercadoria = {cod_mercadoria};
	
	/**
	 * Reads codLoja from pref.properties, then builds tab_mercadoria from every TabMercadoria
	 * column with the mcd. prefix, followed by three mtv columns.
	 */
	public ConsultaProduto(){
		Properties prop = new Properties("pref.properties",new ArquivoProperties());		
		codLoja = prop.pegaProperties("zmws_codLoja");
		int tam = TabMercadoria.colunas.length;
		// Three slots past the table's own columns. For example, with 10 columns the array has 13,
		// and indices 10, 11 and 12 receive cod_tipo_venda, preco_unitario and
		// percentual_comissao_vendedor.
		tab_mercadoria = new String[tam+3];
				
		for(int i =0; i < tam; i++)
			tab_mercadoria[i] = new StringBuffer("mcd.").append(TabMercadoria.colunas[i]).toString();
		
		// After the loop tam indexes the first extra slot, and each post-increment moves it on by
		// one.
		tab_mercadoria[tam++] = cod_tipo_venda;
		tab_mercadoria[tam++] = preco_unitario;	
		tab_mercadoria[tam++] = new StringBuffer("mtv.").append(TabMercadoriaTipoVenda.colunas[TabMercadoriaTipoVenda.percentual_comissao_vendedor]).toString();		
	}
	
	/**
	 * Stored only; it takes effect at the next paged search, which passes limit and offset to
	 * setLimitSQL.
	 */
	public void setLimit(int lim){
		limit = lim;
	}
	
	public void setOffset(int off){
		offset = off;
	}
	
	public void setCodLoja(String loja){
		codLoja = loja;
	}
	
	public String getCodLoja(){
		return codLoja;
	}
	
	public void setTipoVenda(int tipo){
		tipoVenda = tipo;
	}
	
	public int getTipoVenda(){
		return tipoVenda;
	}
	
	/**
	 * Returns the same array instance that buscaDBProduto selects, in that order. Changes made to
	 * it by a caller change later selects.
	 */
	public String[] pegaCampoSel(){
		return tab_mercadoria;		
	}
	 
	/**
	 * The condition text comes from the inherited geraCondicaoCodigo, applied to the aliased
	 * mcd.cod_mercadoria column.
	 */
	private String castCodMercadoria(String cod_merc){
		return geraCondicaoCodigo(cod_mercadoria,cod_merc);
	}
	
	/**
	 * Doubles each single quote so the value stays inside its '...' literal, e.g. pe d'agua
	 * becomes pe d''agua. A null input stays null, which StringBuffer.append then writes as the
	 * text null.
	 */
	private static String escapaLiteral(String valor){
		return valor == null ? null : valor.replace("'", "''");
	}
	
	/**
	 * Both private helpers install the inner join on equal store and code columns before querying,
	 * and differ only in the select list.
	 */
	private PridalorResultSet buscaTodosCampos(String[] condicao) throws SoapExceptionFault{
		setTipoJoin("inner join");
		setOnCond(new String[]{new StringBuffer(cod_loja).append("=").append(cod_loja_tv).toString(),
							  new StringBuffer(cod_mercadoria).append("=").append(cod_merc_tv).toString()});
		return pesquisaProdutoCmdSQL(tab_mercadoria,tabela,condicao);						
	}
	
	private PridalorResultSet buscaCampoCodMercadoria(String[] condicao) throws SoapExceptionFault{
		setTipoJoin("inner join");
		setOnCond(new String[]{new StringBuffer(cod_loja).append("=").append(cod_loja_tv).toString(),
							 new StringBuffer(cod_mercadoria).append("=").append(cod_merc_tv).toString()});
		return pesquisaProdutoCmdSQL(campoCodMercadoria,tabela,condicao);						
	}
	
	/**
	 * True when at least one row joins the code to codLoja and tipoVenda. It asks setLimitSQL for
	 * 1 row at offset 0 and treats a null table as no match; the limit and offset fields are left
	 * unchanged.
	 */
	public boolean verificaMercadoria(String merc) throws SoapExceptionFault{
		setLimitSQL(1,0);
		setTipoJoin("inner join");
		setOnCond(new String[]{new StringBuffer(cod_loja).append("=").append(cod_loja_tv).toString(),
				 new StringBuffer(cod_mercadoria).append("=").append(cod_merc_tv).toString()});
		// All three conditions go in one array. For example, codLoja 3 and tipoVenda 1 give
		// mcd.cod_loja='3' and mtv.cod_tipo_venda='1' beside the code condition.
		String[] cond = {castCodMercadoria(merc),
				new StringBuffer(cod_loja).append("='").append(escapaLiteral(codLoja)).append("'").toString(),
				new StringBuffer(cod_tipo_venda).append("='").append(tipoVenda).append("'").toString()};
		return pesquisaPorCmdSQL(campoCodMercadoria, tabela, cond) != null;
	}
	
	
	/**
	 * Returns 0 when the query gives no result. The count runs without the paged limit and
	 * offset. The join is the one of the searches.
	 */
	public int conta(String[] condicao) throws SoapExceptionFault{		
		// Stays 0 when res is null, or when the first cell is not an integer and does not end in
		// '.'.
		int ret = 0;
		setLimitSQL(0,0);
		setTipoJoin("inner join");
		setOnCond(new String[]{new StringBuffer(cod_loja).append("=").append(cod_loja_tv).toString(),
				 new StringBuffer(cod_mercadoria).append("=").append(cod_merc_tv).toString()});
		String[][] res = pesquisaPorCmdSQL(conta,tabela,condicao);
		if (res != null){
			try{				
				// Only the first cell of the first row is read. "42" gives 42, while "42." fails
				// here and is parsed again below as "42".
				ret = Integer.parseInt(res[0][0]); 
			}catch(NumberFormatException e){
				// Count may come back with a trailing '.'
				if (res[0][0].charAt(res[0][0].length() - 1) == '.')
					ret =Integer.parseInt(res[0][0].substring(0,res[0][0].length() - 1));					
			}			
		 }
		
		return ret;
	}
	
	/**
	 * Full rows for one code within codLoja and tipoVenda, paged by limit and offset, with the
	 * join set by buscaTodosCampos.
	 */
	public PridalorResultSet buscaDBProduto(String codProd) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {castCodMercadoria(codProd),
				new StringBuffer(cod_loja).append("='").append(escapaLiteral(codLoja)).append("'").toString(),
				new StringBuffer(cod_tipo_venda).append("='").append(tipoVenda).append("'").toString()};
		return buscaTodosCampos(cond);
	}
	
	/**
	 * Uses the same filter as buscaDBProduto but selects only descricao and preco_unitario, and
	 * sets the join itself instead of going through a helper.
	 */
	public PridalorResultSet buscaProdutoPreco(String codProd) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {castCodMercadoria(codProd),
				new StringBuffer(cod_loja).append("='").append(escapaLiteral(codLoja)).append("'").toString(),
				new StringBuffer(cod_tipo_venda).append("='").append(tipoVenda).append("'").toString()};
		setTipoJoin("inner join");
		setOnCond(new String[]{new StringBuffer(cod_loja).append("=").append(cod_loja_tv).toString(),
				 new StringBuffer(cod_mercadoria).append("=").append(cod_merc_tv).toString()});
		String[] tab = {descricao,preco_unitario};
		return pesquisaProdutoCmdSQL(tab,tabela,cond);		
	}
	
	/**
	 * Matches descriptions that contain desc anywhere, across every store and sale type, and
	 * returns codes only.
	 */
	public PridalorResultSet buscaPorDescricao(String desc) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(descricao).append(" LIKE '%").append(escapaLiteral(desc)).append("%'").toString()};
		return buscaCampoCodMercadoria(cond);
	}
	
	/**
	 * Narrows the description match to codLoja, tipoVenda and priced rows. The conditions must
	 * stay identical to those in buscaPorDescricaoComPrecoConta so that pages and count agree.
	 */
	public PridalorResultSet buscaPorDescricaoComPreco(String desc) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(descricao).append(" LIKE '%").append(escapaLiteral(desc)).append("%'").toString(),
						 new StringBuffer(cod_loja).append("='").append(escapaLiteral(codLoja)).append("'").toString(),
						 new StringBuffer(cod_tipo_venda).append("='").append(tipoVenda).append("'").toString(),
						 new StringBuffer(preco_unitario).append(" is not null").toString()};
		return buscaCampoCodMercadoria(cond);
	}
	
	/**
	 * Counts what buscaPorDescricaoComPreco pages through; conta sets its own limit and join, so
	 * no setLimitSQL call is made here.
	 */
	public int buscaPorDescricaoComPrecoConta(String desc) throws SoapExceptionFault{
		String[] cond = {new StringBuffer(descricao).append(" LIKE '%").append(escapaLiteral(desc)).append("%'").toString(),
				 new StringBuffer(cod_loja).append("='").append(escapaLiteral(codLoja)).append("'").toString(),
				 new StringBuffer(cod_tipo_venda).append("='").append(tipoVenda).append("'").toString(),
				 new StringBuffer(preco_unitario).append(" is not null").toString()};		
		return conta(cond);
	}
	
	public int buscaPorDescricaoConta(String desc) throws SoapExceptionFault{
		String[] cond = {new StringBuffer(descricao).append(" LIKE '%").append(escapaLiteral(desc)).append("%'").toString()};									
		return conta(cond);
	}
	
	/**
	 * Exact match against a quoted literal, e.g. 9.90 gives mtv.preco_unitario='9.90'.
	 */
	public PridalorResultSet buscaPorPreco(String prec) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(preco_unitario).append("='").append(escapaLiteral(prec)).append("'").toString()};
		return buscaCampoCodMercadoria(cond);
	}
	
	public int buscaPorPrecoConta(String prec) throws SoapExceptionFault{
		String[] cond = {new StringBuffer(preco_unitario).append("='").append(escapaLiteral(prec)).append("'").toString()};										
		return conta(cond);
	}
	
	/**
	 * Filters on the mcd department column alone; codLoja and tipoVenda are not applied.
	 */
	public PridalorResultSet buscaPorDepartamento(String dep) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(cod_departamento).append("='").append(escapaLiteral(dep)).append("'").toString()};
		return buscaCampoCodMercadoria(cond);
	}
	
	public PridalorResultSet buscaPorDepartamentoComPreco(String dep) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(cod_departamento).append("='").append(escapaLiteral(dep)).append("'").toString(),
						 new StringBuffer(preco_unitario).append(" is not null").toString()};
		return buscaCampoCodMercadoria(cond);
	}
	
	public int buscaPorDepartamentoComPrecoConta(String dep)  throws SoapExceptionFault{
		String[] cond = {new StringBuffer(cod_departamento).append("='").append(escapaLiteral(dep)).append("'").toString(),									 
				 		new StringBuffer(preco_unitario).append(" is not null").toString()};
		return conta(cond);
	}
	
	public int buscaPorDepartamentoConta(String dep)  throws SoapExceptionFault{
		String[] cond = {new StringBuffer(cod_departamento).append("='").append(escapaLiteral(dep)).append("'").toString()};
		return conta(cond);
	}
	
	/**
	 * Uses the loja argument, not the codLoja field.
	 */
	public PridalorResultSet buscaPorLoja(String loja) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(cod_loja).append("='").append(escapaLiteral(loja)).append("'").toString()};
		return buscaCampoCodMercadoria(cond);
	}
	
	public PridalorResultSet buscaPorLojaComPreco(String loja) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(cod_loja).append("='").append(escapaLiteral(loja)).append("'").toString(),
						 new StringBuffer(preco_unitario).append(" is not null").toString()};
		return buscaCampoCodMercadoria(cond);
	}
	
	public int buscaPorLojaComPrecoConta(String loja) throws SoapExceptionFault{
		String[] cond = {new StringBuffer(cod_loja).append("='").append(escapaLiteral(loja)).append("'").toString(),
						 new StringBuffer(preco_unitario).append(" is not null").toString()};		
		return conta(cond);
	}
	
	public int buscaPorLojaConta(String loja) throws SoapExceptionFault{
		String[] cond = {new StringBuffer(cod_loja).append("='").append(escapaLiteral(loja)).append("'").toString()};
		return conta(cond);
	}
	
	/**
	 * Prices up to and including preco; the second condition drops prices of '0' or below.
	 */
	public PridalorResultSet buscaPorPrecoMenor(String preco) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(preco_unitario).append("<='").append(escapaLiteral(preco)).append("'").toString(),
						 new StringBuffer(preco_unitario).append(">'0'").toString()};
		return buscaCampoCodMercadoria(cond);
	}
	
	public int buscaPorPrecoMenorConta(String preco) throws SoapExceptionFault{
		String[] cond = {new StringBuffer(preco_unitario).append("<='").append(escapaLiteral(preco)).append("'").toString(),
						 new StringBuffer(preco_unitario).append(">'0'").toString()};
		return conta(cond);
	}
	
	/**
	 * Prices from preco upward, with no cut at zero, unlike buscaPorPrecoMenor.
	 */
	public PridalorResultSet buscaPorPrecoMaior(String preco) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(preco_unitario).append(">='").append(escapaLiteral(preco)).append("'").toString()};
		return buscaCampoCodMercadoria(cond);
	}
	
	public int buscaPorPrecoMaiorConta(String preco) throws SoapExceptionFault{
		String[] cond = {new StringBuffer(preco_unitario).append(">='").append(escapaLiteral(preco)).append("'").toString()};
		return conta(cond);
	}
	
	/**
	 * Substring match on the code through LIKE, so 12 also finds 3120.
	 */
	public PridalorResultSet buscaPorCodigo(String cod) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(cod_mercadoria).append(" like '%").append(escapaLiteral(cod)).append("%'").toString()};
		return buscaCampoCodMercadoria(cond);
	}
	
	public PridalorResultSet buscaPorCodigoComPreco(String cod) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(cod_mercadoria).append(" like '%").append(escapaLiteral(cod)).append("%'").toString(),
						 new StringBuffer(preco_unitario).append(" is not null").toString()};
		return buscaCampoCodMercadoria(cond);
	}
	
	public int buscaPorCodigoConta(String cod) throws SoapExceptionFault{
		String[] cond = {new StringBuffer(cod_mercadoria).append(" like '%").append(escapaLiteral(cod)).append("%'").toString()};										
		return conta(cond);
	}
	
	public int buscaPorCodigoComPrecoConta(String cod) throws SoapExceptionFault{
		String[] cond = {new StringBuffer(cod_mercadoria).append(" like '%").append(escapaLiteral(cod)).append("%'").toString(),
						 new StringBuffer(preco_unitario).append(" is not null").toString()};										
		return conta(cond);
	}
	
	/**
	 * The range is split over two entries: the first holds BETWEEN with the lower bound, the
	 * second only the quoted upper bound. For example, 5 and 10 give mtv.preco_unitario BETWEEN
	 * '5' and '10'.
	 */
	public PridalorResultSet buscaPorPrecoEntre(String preco1,String preco2) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(preco_unitario).append(" BETWEEN '").append(escapaLiteral(preco1)).append("'").toString(),
							new StringBuffer("'").append(escapaLiteral(preco2)).append("'").toString()};
		return buscaCampoCodMercadoria(cond);
	}
	
	/**
	 * Builds the same split pair as buscaPorPrecoEntre so the count matches its pages.
	 */
	public int buscaPorPrecoEntreConta(String preco1,String preco2) throws SoapExceptionFault{
		String[] cond = {new StringBuffer(preco_unitario).append(" BETWEEN '").append(escapaLiteral(preco1)).append("'").toString(),
				new StringBuffer("'").append(escapaLiteral(preco2)).append("'").toString()};
		return conta(cond);
	}
	
	/* Metodos referente aos outros itens da classe */
	
	private String castData(String dcast,String dcomp){
		// Like castCodMercadoria but for any column; the single-table queries below pass unaliased
		// column names.
		return geraCondicaoCodigo(dcast,dcomp);
	}
	
	/* TAB_MERCADORIA_TIPO_VENDA */
	public boolean verificaTabMercadoriaTipoVenda(String ender) throws SoapExceptionFault{
		// Existence check on tab_mercadoria_tipo_venda alone by code, 1 row at offset 0. The
		// column carries no alias because the table is named without one here.
		setLimitSQL(1,0);
		String[] sel = {TabMercadoriaTipoVenda.colunas[TabMercadoriaTipoVenda.cod_mercadoria]};
		String[] cond = {castData(TabMercadoriaTipoVenda.colunas[TabMercadoriaTipoVenda.cod_mercadoria],ender)};
		return pesquisaPorCmdSQL(sel,new String[]{"tab_mercadoria_tipo_venda"},cond)!= null;
	}
	
	/**
	 * Selects every column of tab_mercadoria_tipo_venda, in its colunas order.
	 */
	private PridalorResultSet buscaDadoMercTipoVenda(String[] condicao) throws SoapExceptionFault{
		return pesquisaProdutoCmdSQL(TabMercadoriaTipoVenda.colunas,new String[]{"tab_mercadoria_tipo_venda"},condicao);
	}
	
	public PridalorResultSet buscaMercTipoVendaPorCodigo(String ender) throws SoapExceptionFault{
		// Paged by limit and offset like the joined searches.
		setLimitSQL(limit,offset);
		String[] cond = {castData(TabMercadoriaTipoVenda.colunas[TabMercadoriaTipoVenda.cod_mercadoria],ender)};
		return buscaDadoMercTipoVenda(cond);
	}
	
	/* TAB_PRODUTO_DECOMPOSICAO */
	public boolean verificaTabProdutoDecomposicao(String ender) throws SoapExceptionFault{
		// Same check as verificaTabMercadoriaTipoVenda, run on tab_produto_decomposicao.
		setLimitSQL(1,0);
		String[] sel = {TabProdutoDecomposicao.colunas[TabProdutoDecomposicao.cod_mercadoria]};
		String[] cond = {castData(TabProdutoDecomposicao.colunas[TabProdutoDecomposicao.cod_mercadoria],ender)};
		return pesquisaPorCmdSQL(sel,new String[]{"tab_produto_decomposicao"},cond)!= null;
	}
	
	private PridalorResultSet buscaDadoProdDecomposicao(String[] condicao) throws SoapExceptionFault{
		// Selects every column of tab_produto_decomposicao in colunas order.
		return pesquisaProdutoCmdSQL(TabProdutoDecomposicao.colunas,new String[]{"tab_produto_decomposicao"},condicao);
	}
	
	public PridalorResultSet buscaProdDecomposicaoPorCodigo(String ender) throws SoapExceptionFault{
		setLimitSQL(limit,offset);
		String[] cond = {castData(TabProdutoDecomposicao.colunas[TabProdutoDecomposicao.cod_mercadoria],ender)};
		return buscaDadoProdDecomposicao(cond);
	}
	
	/* TAB_PRODUTO_DECOMPOSICAO_INSUMO */
	public boolean verificaTabProdutoDecomposicaoInsumo(String ender) throws SoapExceptionFault{
		// Same check, run on tab_produto_decomposicao_insumo.
		setLimitSQL(1,0);
		String[] sel = {TabProdutoDecomposicaoInsumo.colunas[TabProdutoDecomposicaoInsumo.cod_mercadoria]};
		String[] cond = {castData(TabProdutoDecomposicaoInsumo.colunas[TabProdutoDecomposicaoInsumo.cod_mercadoria],ender)};
		return pesquisaPorCmdSQL(sel,new String[]{"tab_produto_decomposicao_insumo"},cond)!= null;
	}
	
	private PridalorResultSet buscaDadoProdDecompInsumo(String[] condicao) throws SoapExceptionFault{
		return pesquisaProdutoCmdSQL(TabProdutoDecomposicaoInsumo.colunas,new String[]{"tab_produto_decomposicao_insumo"},condicao);
	}
	
	public PridalorResultSet buscaProdDecompInsumoPorCodigo(String ender) throws SoapExceptionFault{
		// Paged by limit and offset; it returns every column of tab_produto_decomposicao_insumo.
		setLimitSQL(limit,offset);
		String[] cond = {castData(TabProdutoDecomposicaoInsumo.colunas[TabProdutoDecomposicaoInsumo.cod_mercadoria],ender)};
		return buscaDadoProdDecompInsumo(cond);
	}
}
