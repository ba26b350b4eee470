/*
 * Queries employee records, their department links and their profiles through the inherited data
 * web service. Each query builds its SQL command on the one shared sql builder: it sets select,
 * from and usually where, then sets the row limit, then sends the command with the inherited
 * DATAPACKET filter and reads the inherited resultado. List searches wrap their rows in
 * PridalorResultSet using the same column array they selected, so headers line up with values. The
 * limit and offset fields page only the buscaDados2 and buscaDados3 searches.
 */
package br.pridalor.desktop.zm.ws.izfuncionario;

import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ConsultaFuncionario extends FuncionarioGetDataXML implements WsPREF {
	/**
	 * Column list used by solicitacaoFuncionario and buscaDados2, and passed as headers by
	 * buscaFuncionarioPorCodigo, so its order must match the selected columns.
	 */
	final String selecao[] = {"cod_loja", "controle", "cod_funcionario", "nome", "flag_inativo", "data_cadastro", "senha", "data_ultima_alteracao", "cod_autorizacao_arquivo", "data_validade_senha", "usuario", "logado", "num_pdv", "num_dias_val_senha", "data_ultima_alt_senha", "data_login"};
	final String conta[] = {"count(cod_funcionario)"};
	final String selecao2[] = {"cod_loja", "cod_funcionario"};
	final String selecao3[] = {"tab_perfil.descricao", "tab_funcionario.cod_loja", "tab_funcionario.cod_funcionario"};
	final String selecaoperfil[] = {"cod_perfil", "descricao"};
	final String tabela[] = {"tab_funcionario"};
	final String tabelaper[] = {"tab_perfil"};
	final String tabela2[] = {"tab_funcionario", "tab_perfil_funcionario", "tab_perfil"};
	/**
	 * Paging values for buscaDados2 and buscaDados3 only; both start at 0 and go unchanged to
	 * setLimitSQL, which ignores a negative limit.
	 */
	int limit = 0;
	int offset = 0;

	public ConsultaFuncionario() {
		super();
	}

	public ConsultaFuncionario(final int limite) {
		super();
		limit = limite;
	}

	public void setOffset(final int off) {
		offset = off;
	}

	public void setLimite(final int lim) {
		limit = lim;
	}

	/**
	 * Fetches one employee by code and returns rows of name/value pairs. Each entry of the
	 * inherited atributo array is paired with the value at the same index of the first result row,
	 * and empty or missing values become "0". For example, ten names and an eight-value row give
	 * eight real pairs and two pairs ending in "0". Returns null when the query result or atributo
	 * is null.
	 */
	public String[][] buscaDBFuncionario(final String codigo) {
		setLimitSQL(1, 0);
		final String str[][] = pesquisaPorCmdSQL(new String[] {"cod_loja", "controle", "cod_funcionario", "nome", "flag_inativo", "senha", "cod_autorizacao_arquivo", "data_validade_senha", "data_ultima_alteracao", "logado"}, new String[] {"tab_funcionario"}, new String[] {new StringBuffer("cod_funcionario='").append(literal(codigo)).append("'").toString()});
		if (str != null) {
			final String satt[] = atributo;
			if (satt != null) {
				final String tmp[][] = new String[satt.length][2];
				for (int i = 0; i < satt.length; i++) {
					tmp[i][0] = satt[i];
					tmp[i][1] = (i < str[0].length ? (!"".equals(str[0][i]) ? str[0][i]:"0"):"0");
				}
				return tmp;
			}
		}
		return null;
	}

	/**
	 * Applies the same name/value pairing as buscaDBFuncionario, here to the employee's first
	 * department link row.
	 */
	public String[][] buscaDBFuncionarioDepartamento(final String codFuncionario) {
		setLimitSQL(1, 0);
		final String str[][] = pesquisaPorCmdSQL(new String[] {"cod_loja", "cod_funcionario", "cod_departamento", "usuario", "data_cadastro", "data_ultima_alteracao", "controle", "ativo"}, new String[] {"tab_funcionario_departamento"}, new String[] {new StringBuffer("cod_funcionario='").append(literal(codFuncionario)).append("'").toString()});
		if (str != null) {
			final String satt[] = atributo;
			if (satt != null) {
				final String tmp[][] = new String[satt.length][2];
				for (int i = 0; i < satt.length; i++) {
					tmp[i][0] = satt[i];
					tmp[i][1] = (i < str[0].length ? (!"".equals(str[0][i]) ? str[0][i]:"0"):"0");
				}
				return tmp;
			}
		}
		return null;
	}

	/**
	 * Returns the raw result for the code with the full selecao columns, limited to one row, or
	 * null when the request fails.
	 */
	public String[][] solicitacaoFuncionario(final String cod) {
		sql.select(selecao);
		sql.from(tabela);
		final String condicao[] = {new StringBuffer("cod_funcionario='").append(literal(cod)).append("'").toString()};
		sql.where(condicao);
		setLimitSQL(1, 0);
		return (solicitaGetData(sql.pegaComandoSQL(), filtro) ? resultado:null);
	}

	/**
	 * True only when the request succeeds and returns at least one row matching both the code and
	 * the store.
	 */
	public boolean verificaChave(final String cod, final String loja) {
		boolean achou = false;
		final String selec[] = {"cod_funcionario"};
		final String condicao[] = {new StringBuffer("cod_funcionario='").append(literal(cod)).append("' AND cod_loja='").append(literal(loja)).append("'").toString()};
		sql.select(selec);
		sql.from(tabela);
		sql.where(condicao);
		setLimitSQL(1, 0);
		if (solicitaGetData(sql.pegaComandoSQL(), filtro)) {
			if ((resultado != null) && (resultado.length > 0)) {
				achou = true;
			}
		}
		return achou;
	}

	/**
	 * Counts the employees that match the given where conditions and returns 0 when the request
	 * fails.
	 */
	public int conta(final String condicao[]) {
		sql.select(conta);
		sql.from(tabela);
		sql.where(condicao);
		int ret = 0;
		if (solicitaGetData(sql.pegaComandoSQL(), filtro)) {
			try {
				ret = Integer.parseInt(resultado[0][0]);
			} catch (final NumberFormatException e) {
				// Some replies give the count with a trailing dot, such as "12.", so the dot is
				// dropped and 12 is parsed. Other unparsable text without a trailing dot leaves 0.
				if (resultado[0][0].charAt((resultado[0][0].length() - 1)) == '.') {
					ret = Integer.parseInt(resultado[0][0].substring(0, (resultado[0][0].length() - 1)));
				}
			}
		}
		return ret;
	}

	public PridalorResultSet buscaFuncionarioPorCodigo(final String codfunc, final String codLoja) {
		return new PridalorResultSet(selecao, buscaDados2(new String[] {new StringBuffer("cod_funcionario='").append(literal(codfunc)).append("' AND cod_loja='").append(literal(codLoja)).append("'").toString()}));
	}

	public PridalorResultSet buscaDBFuncionarios() {
		// Lists employees whose code compares at or above '0' as text, paged by limit and offset.
		return new PridalorResultSet(selecao2, buscaDados3(new String[] {"cod_funcionario>='0'"}));
	}

	public PridalorResultSet buscaFuncionarioPorDepartamento(final String coddp) {
		return new PridalorResultSet(selecao2, buscaDados3(new String[] {new StringBuffer("cod_departamento='").append(literal(coddp)).append("'").toString()}));
	}

	public PridalorResultSet buscaFuncionarioPorNomeELoja(final String nome, final String codLoja) {
		// The name is wrapped in % wildcards, so any name containing it matches, restricted to one
		// store.
		return new PridalorResultSet(selecao2, buscaDados3(new String[] {new StringBuffer("nome LIKE '%").append(literal(nome)).append("%' and cod_loja='").append(literal(codLoja)).append("'").toString()}));
	}

	public PridalorResultSet buscaPorNome(final String nome) {
		return new PridalorResultSet(selecao2, buscaDados3(new String[] {new StringBuffer("nome LIKE '%").append(literal(nome)).append("%'").toString()}));
	}

	public PridalorResultSet buscaPorUsuario(final String user) {
		return new PridalorResultSet(selecao2, buscaDados3(new String[] {new StringBuffer("usuario LIKE '%").append(literal(user)).append("%'").toString()}));
	}

	public PridalorResultSet buscaPerfilFuncionario(final String codfunc, final String cod_loja) {
		// Joins the employee, link and profile tables. The code and store are applied to both the
		// employee table and the link table, and the profile code ties each link to its
		// description.
		final String cond[] = {new StringBuffer("tab_funcionario.cod_funcionario='").append(literal(codfunc)).append("' and tab_funcionario.cod_loja='").append(literal(cod_loja)).append("' and tab_perfil_funcionario.cod_loja='").append(literal(cod_loja)).append("' and tab_perfil_funcionario.cod_funcionario='").append(literal(codfunc)).append("' and tab_perfil.cod_perfil=tab_perfil_funcionario.cod_perfil").toString()};
		return new PridalorResultSet(selecao3, buscaDados4(cond));
	}

	public PridalorResultSet buscaPerfis() {
		return new PridalorResultSet(selecaoperfil, buscaDados5());
	}

	/**
	 * Result columns follow selecao, which callers pass to PridalorResultSet as headers.
	 */
	private String[][] buscaDados2(final String condicao[]) {
		// Only condicao varies here: the columns stay selecao, the table stays tab_funcionario,
		// and paging comes from the fields.
		setLimitSQL(limit, offset);
		return pesquisaPorCmdSQL(selecao, tabela, condicao);
	}

	/**
	 * Selects only store and employee code, paged by limit and offset, and returns null when the
	 * request fails.
	 */
	private String[][] buscaDados3(final String condicao[]) {
		sql.select(selecao2);
		sql.from(tabela);
		sql.where(condicao);
		setLimitSQL(limit, offset);
		return (solicitaGetData(sql.pegaComandoSQL(), filtro) ? resultado:null);
	}

	private String[][] buscaDados4(final String condicao[]) {
		sql.select(selecao3);
		sql.from(tabela2);
		sql.where(condicao);
		// The profile join always passes limit 0 and offset 0, whatever the paging fields hold.
		setLimitSQL(0, 0);
		return (solicitaGetData(sql.pegaComandoSQL(), filtro) ? resultado:null);
	}

	/**
	 * Lists every profile code and description and ignores the paging fields.
	 */
	private String[][] buscaDados5() {
		sql.select(selecaoperfil);
		sql.from(tabelaper);
		setLimitSQL(0, 0);
		return (solicitaGetData(sql.pegaComandoSQL(), filtro) ? resultado:null);
	}

	/**
	 * Doubles each single quote so the value stays inside the surrounding quoted SQL literal, so
	 * a'b becomes a''b; null stays null.
	 */
	private static String literal(final String valor) {
		return (valor == null ? null:valor.replace("'", "''"));
	}
}
