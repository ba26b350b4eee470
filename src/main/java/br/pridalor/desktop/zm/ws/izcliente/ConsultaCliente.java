/*
 * Builds SQL queries against the client table tab_cliente, alone or inner-joined with
 * tab_cliente_complemento, and runs them through request methods inherited from ClienteGetDataXML,
 * which fill the shared resultado array. Several lookups follow one pattern: set the select, from
 * and where parts of the inherited sql builder, set the row limit and offset, then send
 * sql.pegaComandoSQL() through solicitaGetData and read resultado when it succeeds. Most search
 * methods have a matching count method that builds the same filter over count(cod_cliente) through
 * conta. The limit and offset fields hold paging values from setLimite and setOffset, and the
 * paged searches pass them to setLimitSQL. Each caller-supplied value has its quotes doubled by
 * escapaAspas before it is placed in a condition.
 */
package br.pridalor.desktop.zm.ws.izcliente;

import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.lib.db.tabela.TabCliente;
import br.pridalor.lib.db.tabela.TabClienteComplemento;
import br.pridalor.lib.webservice.properties.WsPREF;

import java.util.Vector;

/**
 * Implementing the table interfaces gives access to their colunas arrays. The sql, resultado and
 * atributo fields and the request methods used by the queries below come from ClienteGetDataXML.
 */
public class ConsultaCliente extends ClienteGetDataXML implements WsPREF, TabCliente, TabClienteComplemento {
	
	/**
	 * The order of these columns gives the column positions in resultado rows and the names in
	 * PridalorResultSet, so both must change together.
	 */
	final String[] selecao = {"cod_cliente","cod_convenio","cod_condicao","cod_classif","cod_banco","cod_status_pdv","cod_cidade" ,"num_condicao"
		,"num_dia_fecha","num_dependente","num_cgc","num_insc_est","num_cep","num_fone","num_fax","num_celular"
		,"num_cpf_conjuge","num_fone_trab","flg_sexo","flg_est_civil","flg_residencia","flg_profissao","flg_orginst","flg_empresa"
		,"flg_convenio","flg_chq_especial","flg_automovel","flg_auto_alienado","tipo_c_credito","des_observacao","des_sigla","des_ano_fabr"
		,"des_cliente","des_contato","des_endereco","des_bairro","des_fantasia","des_email","des_web"
		,"des_matricula","des_nacionalidade","des_pai","des_mae","des_conjuge","des_depend_1","des_depend_2","des_depend_3"
		,"des_depend_4","des_empresa_trab","des_agencia","des_cc","des_cidade","micro_empresa","usuario","controle"
		,"dta_nascimento","dta_ult_resid","dta_cc","dta_alteracao","dta_cadastro","val_limite_credito","val_debito","val_credito"
		,"val_desconto","val_renda"};
	/**
	 * Holds only the key column, for cases that need only a row's existence or its code
	 * (buscaDados3, verificaCliente).
	 */
	final String[] selecao2 = {"cod_cliente"};
	final String[] tabela = {"tab_cliente"};
	/**
	 * The single select item used by conta. The count comes back in the first cell of the first
	 * result row.
	 */
	final String[] conta = {"count(cod_cliente)"};
	/**
	 * Paging values, 0 until setLimite or setOffset is called. They take effect only when a paged
	 * search passes them to setLimitSQL, so they must be set before that search runs.
	 */
	int limit=0;
	int offset=0;
	
	/**
	 * Qualified column list for the join: each TabCliente column prefixed "cli." followed by each
	 * TabClienteComplemento column prefixed "ccpl.". The prefixes match the aliases in jtabela.
	 */
	private String[] tabcampos;
	
	public ConsultaCliente(){
		int tam = TabCliente.colunas.length + TabClienteComplemento.colunas.length;
		tabcampos = new String[tam];
		// j advances only in the second branch, so it indexes the complement columns from 0.
		// Example: client columns {a,b} and complement {c} give tam 3 and
		// {"cli.a","cli.b","ccpl.c"}.
		for(int i=0, j=0;i<tam;i++){
			tabcampos[i] = (i<TabCliente.colunas.length)?(new StringBuffer("cli.").append(TabCliente.colunas[i]).toString()):(new StringBuffer("ccpl.").append(TabClienteComplemento.colunas[j++]).toString());
		}
	}
	
	public void setLimite(int lim){
		limit = lim;
	}
	
	public void setOffset(int off){
		offset = off;
	}
	
	/** Duplica as aspas simples para que o valor fique contido no literal SQL. */
	private static String escapaAspas(String valor){
		// Example: D'Avila becomes D''Avila, which stays inside one quoted literal. A null value
		// stays null.
		return valor == null ? null : valor.replace("'", "''");
	}
	
	/**
	 * Returns true when the code matches at least one row. buscaDados throws NullPointerException
	 * when the request fails or resultado is null, and the catch turns that into not found.
	 */
	public boolean verificaDado(String ender){
		String[] cond = {new StringBuffer("cod_cliente = '").append(escapaAspas(ender)).append("'").toString()};
		boolean achou=false;
		try{
			Vector res = buscaDados(cond);
			if(res.size()>0) achou=true;
		}catch(NullPointerException e){
		}
		return achou;
	}
	
	
	public String[][] solicitacaoCliente(String cod)
	{
		sql.select(selecao);
		sql.from(tabela);
		String[] condicao = {new StringBuffer("cod_cliente='").append(escapaAspas(cod)).append("'").toString()};
		sql.where(condicao);
		// Limit 1, offset 0 is set before the request because the code identifies a single client.
		setLimitSQL(1,0);
		if(solicitaGetData(sql.pegaComandoSQL(),"DATAPACKET")) return resultado;
		else return null;
	}
	
	/**
	 * Leaves the inherited limit as it stands, so the count methods call setLimitSQL(0,0) before
	 * calling this. Returns 0 when the request fails.
	 */
	public int conta(String[] condicao){
		sql.select(conta);
		sql.from(tabela);
		sql.where(condicao);
		int ret = 0;
		if(solicitaGetData(sql.pegaComandoSQL(),"DATAPACKET")){
			try{
				ret = Integer.parseInt(resultado[0][0]);
			}catch(NumberFormatException e){
				// Handles a count that ends with a period: "42." is cut to "42" and parsed as 42.
				// Any other unparsable text leaves ret at 0.
				if(resultado[0][0].charAt(resultado[0][0].length()-1) == '.') ret = Integer.parseInt(resultado[0][0].substring(0,resultado[0][0].length()-1));
			}
		}
		return ret;
	}
	
	
	/**
	 * Exact match on num_cgc, returning every selecao column, or null when the request fails.
	 */
	public String[][] pesquisaPorCPF(String cpf)
	{
		sql.select(selecao);
		sql.from(tabela);
		String[] condicao = {new StringBuffer("num_cgc='").append(escapaAspas(cpf)).append("'").toString()};
		sql.where(condicao);
		if(solicitaGetData(sql.pegaComandoSQL(),"DATAPACKET")) return resultado;
		else return null;
	}
	
	
	/** Faz consulta a base de dados por cliente
	* e retorna o resultado.
	* @param codCliente codigo do cliente utilizado como parametro
	* 					para pesquisa
	*/
	public String[][] buscaDBCliente(String codCliente) {
    	// Reads all columns of tab_cliente for the code. The inherited atributo field, read after
    	// this call, supplies the column names.
    	String[][] sres = pesquisaPorCmdSQL(new String[] {"*"},new String[] {"tab_cliente"},new String[] {new StringBuffer("cod_cliente='").append(escapaAspas(codCliente)).append("'").toString()});
    	String[] satt = null;
    	String[][] tmp = null;
    	if (sres!=null) {
    		satt = atributo;
        	if (satt!=null) {
				tmp = new String[satt.length][2];
				for (int i=0; i<satt.length; i++) {
					tmp[i][0] = satt[i];
					// Pairs name i with value i of the first row only. A value that is empty, or
					// missing because the row is shorter than the name list, becomes "0". Example:
					// names {a,b,c} and row {"7",""} give {a,"7"},{b,"0"},{c,"0"}.
					tmp[i][1] = (i<sres[0].length)?((!"".equals(sres[0][i]))?sres[0][i]:"0"):"0";
				}
        	}
    	}
    	return tmp;
	}	
	
	/**
	 * Same pairing as buscaDBCliente, but over tab_cliente_complemento. Returns null when there is
	 * no result or no column names.
	 */
	public String[][] buscaDBClienteComplemento(String codCliente) {
    	String[][] sres = pesquisaPorCmdSQL(new String[] {"*"},new String[] {"tab_cliente_complemento"},new String[] {new StringBuffer("cod_cliente='").append(escapaAspas(codCliente)).append("'").toString()});
    	String[] satt = null;
    	String[][] tmp = null;
    	if (sres!=null) {
    		satt = atributo;
        	if (satt!=null) {
				tmp = new String[satt.length][2];
				for (int i=0; i<satt.length; i++) {
					tmp[i][0] = satt[i];
					tmp[i][1] = (i<sres[0].length)?((!"".equals(sres[0][i]))?sres[0][i]:"0"):"0";
				}
        	}
    	}
    	return tmp;
	}
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Shared by the four searches over TabCliente columns. Applies the paging fields, then selects
	 * the TabCliente.colunas list over tab_cliente.
	 */
	private PridalorResultSet buscaCamposDados(String[] condicao){
		setLimitSQL(limit,offset);
		return pesquisaQuery(TabCliente.colunas,tabela,condicao);
	}
	
	public PridalorResultSet buscaPorEndereco(String ender){
		// The count method uses the literal des_endereco, so search and count agree only while
		// colunas[4] is that column. The same holds for index 1 and des_cliente, 10 and
		// num_fone, and 2 and num_cgc.
		String[] cond = {new StringBuffer(TabCliente.colunas[4]).append(" LIKE '%").append(escapaAspas(ender)).append("%'").toString()};
		return buscaCamposDados(cond);
	}
	
	public int buscaPorEnderecoConta(String ender){
		// Counting ignores paging: limit and offset are set to 0 before the count query is built.
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("des_endereco LIKE '%").append(escapaAspas(ender)).append("%'").toString()});
	}
	
	public PridalorResultSet buscaPorNome(String ender){
		String[] cond = {new StringBuffer(TabCliente.colunas[1]).append(" LIKE '%").append(escapaAspas(ender)).append("%'").toString()};
		return buscaCamposDados(cond);
	}
	
	public int buscaPorNomeConta(String ender){
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("des_cliente LIKE '%").append(escapaAspas(ender)).append("%'").toString()});
	}

	public PridalorResultSet buscaPorTelefone(String ender){
		String[] cond = {new StringBuffer(TabCliente.colunas[10]).append(" = '").append(escapaAspas(ender)).append("'").toString()};
		return buscaCamposDados(cond);
	}
	
	public int buscaPorTelefoneConta(String ender){
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("num_fone = '").append(escapaAspas(ender)).append("'").toString()});
	}

	public PridalorResultSet buscaPorCPF(String ender){
		String[] cond = {new StringBuffer(TabCliente.colunas[2]).append(" = '").append(escapaAspas(ender)).append("'").toString()};
		return buscaCamposDados(cond);
	}
	
	public int buscaPorCPFConta(String ender){
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("num_cgc = '").append(escapaAspas(ender)).append("'").toString()});
	}
	
	/**
	 * Unpaged exact lookup by code. The rows from buscaDados2 carry every selecao column, so names
	 * and positions in the result set line up.
	 */
	public PridalorResultSet buscaDBCliente2(String codCliente){
		setLimitSQL(0,0);
		String[] cond = {new StringBuffer("cod_cliente='").append(escapaAspas(codCliente)).append("'").toString()};
		return new PridalorResultSet(selecao,buscaDados2(cond));
	}
	
	/**
	 * The condition cod_cliente>=0 takes every row with a nonnegative code, subject to the current
	 * paging.
	 */
	public PridalorResultSet buscaDBCliente(){
		String[] cond = {"cod_cliente>=0"};
		return new PridalorResultSet(selecao,buscaDados3(cond));
	}
	
	/**
	 * Like the other buscaDados3 searches, this fetches only cod_cliente under the current paging,
	 * while the result set is named with the full selecao list.
	 */
	public PridalorResultSet buscaPorBairro(String ender){
		String[] cond = {new StringBuffer("des_bairro LIKE '%").append(escapaAspas(ender)).append("%'").toString()};
		return new PridalorResultSet(selecao,buscaDados3(cond));
	}
	
	public int buscaPorBairroConta(String ender){
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("des_bairro LIKE '%").append(escapaAspas(ender)).append("%'").toString()});
	}

	public PridalorResultSet buscaPorCEP(String ender){
		String[] cond = {new StringBuffer("num_cep = '").append(escapaAspas(ender)).append("'").toString()};
		return new PridalorResultSet(selecao,buscaDados3(cond));
	}
	
	public int buscaPorCEPConta(String ender){
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("num_cep = '").append(escapaAspas(ender)).append("'").toString()});
	}
	
	public PridalorResultSet buscaPorCidade(String ender){
		String[] cond = {new StringBuffer("des_cidade LIKE '%").append(escapaAspas(ender)).append("%'").toString()};
		return new PridalorResultSet(selecao,buscaDados3(cond));
	}
	
	public int buscaPorCidadeConta(String ender){
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("des_cidade LIKE '%").append(escapaAspas(ender)).append("%'").toString()});
	}
	
	public PridalorResultSet buscaPorEstado(String ender){
		String[] cond = {new StringBuffer("des_sigla = '").append(escapaAspas(ender)).append("'").toString()};
		return new PridalorResultSet(selecao,buscaDados3(cond));
	}
	
	public int buscaPorEstadoConta(String ender){
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("des_sigla = '").append(escapaAspas(ender)).append("'").toString()});
	}
	
	public PridalorResultSet buscaPorEstadoCivil(String ender){
		String[] cond = {new StringBuffer("flg_est_civil = '").append(escapaAspas(ender)).append("'").toString()};
		return new PridalorResultSet(selecao,buscaDados3(cond));
	}
	
	public int buscaPorEstadoCivilConta(String ender){
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("flg_est_civil = '").append(escapaAspas(ender)).append("'").toString()});
	}
	
	public PridalorResultSet buscaPorProfissao(String ender){
		String[] cond = {new StringBuffer("flg_profissao = '").append(escapaAspas(ender)).append("'").toString()};
		return new PridalorResultSet(selecao,buscaDados3(cond));
	}
	
	public int buscaPorProfissaoConta(String ender){
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("flg_profissao = '").append(escapaAspas(ender)).append("'").toString()});
	}
	
	public PridalorResultSet buscaPorRendaMaior(String ender){
		String[] cond = {new StringBuffer("val_renda >= '").append(escapaAspas(ender)).append("'").toString()};
		return new PridalorResultSet(selecao,buscaDados3(cond));
	}
	
	public int buscaPorRendaMaiorConta(String ender){
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("val_renda >= '").append(escapaAspas(ender)).append("'").toString()});
	}
	
	public PridalorResultSet buscaPorRendaMenor(String ender){
		String[] cond = {new StringBuffer("val_renda <= '").append(escapaAspas(ender)).append("'").toString()};
		return new PridalorResultSet(selecao,buscaDados3(cond));
	}
	
	public int buscaPorRendaMenorConta(String ender){
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("val_renda <= '").append(escapaAspas(ender)).append("'").toString()});
	}
	
	/**
	 * BETWEEN includes both ends, with val1 as the lower bound and val2 as the upper.
	 */
	public PridalorResultSet buscaPorRendaEntre(String val1, String val2){
		String[] cond = {new StringBuffer("val_renda BETWEEN '").append(escapaAspas(val1)).append("' and '").append(escapaAspas(val2)).append("'").toString()};
		return new PridalorResultSet(selecao,buscaDados3(cond));
	}
	
	public int buscaPorRendaEntreConta(String val1, String val2){
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("val_renda BETWEEN '").append(escapaAspas(val1)).append("' and '").append(escapaAspas(val2)).append("'").toString()});
	}
	
	public PridalorResultSet buscaPorCelular(String ender){
		String[] cond = {new StringBuffer("num_celular = '").append(escapaAspas(ender)).append("'").toString()};
		return new PridalorResultSet(selecao,buscaDados3(cond));
	}
	
	public int buscaPorCelularConta(String ender){
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("num_celular = '").append(escapaAspas(ender)).append("'").toString()});
	}
	
	public PridalorResultSet buscaPorEMail(String ender){
		String[] cond = {new StringBuffer("des_email LIKE '%").append(escapaAspas(ender)).append("%'").toString()};
		return new PridalorResultSet(selecao,buscaDados3(cond));
	}
	
	public int buscaPorEMailConta(String ender){
		setLimitSQL(0,0);
		return conta(new String[]{new StringBuffer("des_email LIKE '%").append(escapaAspas(ender)).append("%'").toString()});
	}
	
	/**
	 * No count method matches this search. The value may match anywhere inside usuario.
	 */
	public PridalorResultSet buscaPorCodUsuario(String ender){
		String[] cond = {new StringBuffer("usuario LIKE '%").append(escapaAspas(ender)).append("%'").toString()};
		return new PridalorResultSet(selecao,buscaDados3(cond));
	}
	
	/**
	 * Copies resultado into a Vector of row Vectors, keeping row and column order. On a failed
	 * request or a null resultado it throws NullPointerException instead of returning an empty
	 * Vector, and verificaDado relies on that.
	 */
	private Vector buscaDados(String[] condicao) throws NullPointerException{
		Vector linhas = null;
		sql.select(selecao);
		sql.from(tabela);
		sql.where(condicao);
		if(solicitaGetData(sql.pegaComandoSQL(),"DATAPACKET")&&resultado!=null){
			linhas = new Vector();
			Vector colunas=null;
			for(int i=0;i<resultado.length;i++){
				colunas = new Vector();
				String[] dadocol = resultado[i];
				for(int j=0;j<dadocol.length;j++){
					colunas.add(dadocol[j]);
				}	
				linhas.add(colunas);
			}
			return linhas;
		}else throw new NullPointerException();
	}
	
	/**
	 * Sets no limit, so callers such as buscaDBCliente2 set it first.
	 */
	private String[][] buscaDados2(String[] condicao){
		sql.select(selecao);
		sql.from(tabela);
		sql.where(condicao);
		if(solicitaGetData(sql.pegaComandoSQL(),"DATAPACKET")) return resultado;
		else return null;
	}

	private String[][] buscaDados3(String[] condicao){
		sql.select(selecao2);
		sql.from(tabela);
		sql.where(condicao);
		// The paging fields are applied after the where part and before the request.
		setLimitSQL(limit,offset);
		if(solicitaGetData(sql.pegaComandoSQL(),"DATAPACKET")) return resultado;
		else return null;
	}
	
	/**
	 * Fetches only the key column and one row, because only existence is tested.
	 */
	public boolean verificaCliente(String cod){
		setLimitSQL(1,0);
		String[] cond = {new StringBuffer("cod_cliente='").append(escapaAspas(cod)).append("'").toString()};
		return (pesquisaPorCmdSQL(selecao2,tabela,cond)!=null);
	}
	
    /**
     * Paged exact lookup by code over all selecao columns. It goes through pesquisaPorCmdSQL
     * rather than the sql builder.
     */
    public PridalorResultSet buscaTodosCampos(String codCliente){
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer("cod_cliente='").append(escapaAspas(codCliente)).append("'").toString()};
    	return new PridalorResultSet(selecao,pesquisaPorCmdSQL(selecao,tabela,cond));
	}
	
	
	/**
	 * Field initializers run in textual order before the constructor body, so codigoCliente is set
	 * before campoCliente is built. The aliases cli and ccpl must match those in jtabela.
	 */
	private final String codigoCliente = new StringBuffer("cli.").append(TabCliente.colunas[0]).toString();
	private final String codigoCliente_cp = new StringBuffer("ccpl.").append(TabClienteComplemento.colunas[0]).toString();
	private String[] jtabela = {"tab_cliente cli","tab_cliente_complemento ccpl"};
	private String[] campoCliente = {codigoCliente};
	private final String desCliente = new StringBuffer("cli.").append(TabCliente.colunas[1]).toString();
	private final String desEndereco = new StringBuffer("cli.").append(TabCliente.colunas[4]).toString();
	private final String numFone = new StringBuffer("cli.").append(TabCliente.colunas[10]).toString();
	private final String numCgc = new StringBuffer("cli.").append(TabCliente.colunas[2]).toString();
	
	/**
	 * The inner join on cod_cliente means a client without a complement row counts as not found.
	 */
	public boolean verificaClienteJoin(String cod){
		setLimitSQL(1,0);
		setTipoJoin("inner join");
		setOnCond(new String[] {new StringBuffer(codigoCliente).append("=").append(codigoCliente_cp).toString()});
		String[] cond = {new StringBuffer(codigoCliente).append("='").append(escapaAspas(cod)).append("'").toString()};
		return pesquisaQuery(campoCliente,jtabela,cond).hasNext();
	}
	
	/**
	 * Sets the join type and ON condition on every call, so each join search gets them. Callers
	 * set the limit before calling.
	 */
	private PridalorResultSet buscaTodosCampos(String[] condicao){
		setTipoJoin("inner join");
		setOnCond(new String[] {new StringBuffer(codigoCliente).append("=").append(codigoCliente_cp).toString()});
		return pesquisaQuery(tabcampos,jtabela,condicao);
	}
	
	/**
	 * Exact code lookup over the join, limited to one row.
	 */
	public PridalorResultSet buscaDBClienteJoin(String cod){
		setLimitSQL(1,0);
		String[] cond = {new StringBuffer(codigoCliente).append("='").append(escapaAspas(cod)).append("'").toString()};
		return buscaTodosCampos(cond);
	}
	
	/**
	 * Paged by the limit and offset fields. Each join search selects every tabcampos column.
	 */
	public PridalorResultSet buscaPorNomeJoin(String ender){
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(desCliente).append(" LIKE '%").append(escapaAspas(ender)).append("%'").toString()};
		return buscaTodosCampos(cond);
	}
	
	public PridalorResultSet buscaPorTelefoneJoin(String ender){
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(numFone).append("='").append(escapaAspas(ender)).append("'").toString()};
		return buscaTodosCampos(cond);
	}
	
	public PridalorResultSet buscaPorCPFJoin(String ender){
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(numCgc).append("='").append(escapaAspas(ender)).append("'").toString()};
		return buscaTodosCampos(cond);
	}
	
	public PridalorResultSet buscaPorEnderecoJoin(String ender){
		setLimitSQL(limit,offset);
		String[] cond = {new StringBuffer(desEndereco).append(" LIKE '%").append(escapaAspas(ender)).append("%'").toString()};
		return buscaTodosCampos(cond);
	}

}
