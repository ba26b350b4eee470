/*
 * Lists the tab_cliente column names in a single array whose positions serve as column indices.
 */
package br.pridalor.lib.db.tabela;

/**
 * Colunas da tabela tab_cliente, na ordem de STZCliente (0 cod_cliente, 1 des_cliente, 2 num_cgc,
 * 4 des_endereco, 10 num_fone ...).
 */
public interface TabCliente {

   /**
    * There are 61 names, indices 0 to 60, with des_cidade at 8 and num_fone at 10. Code that reads
    * columns by position depends on this order, so inserting a name shifts every index after it.
    * TabClienteXML uses a different layout that moves des_cidade to 63.
    */
   public static final String[] colunas = {
      "cod_cliente", "des_cliente", "num_cgc", "num_insc_est", "des_endereco", "des_bairro",
      "num_cep", "cod_cidade", "des_cidade", "des_sigla", "num_fone", "num_fax",
      "des_contato", "cod_classif", "val_limite_credito", "val_desconto", "num_condicao", "cod_condicao",
      "cod_status_pdv", "micro_empresa", "des_email", "des_web", "des_observacao", "flg_empresa",
      "flg_sexo", "flg_est_civil", "dta_nascimento", "des_nacionalidade", "num_dependente", "des_pai",
      "des_mae", "des_conjuge", "num_cpf_conjuge", "des_depend_1", "des_depend_2", "des_depend_3",
      "des_depend_4", "flg_residencia", "dta_ult_resid", "flg_profissao", "des_empresa_trab", "num_fone_trab",
      "val_debito", "val_credito", "val_renda", "flg_convenio", "num_dia_fecha", "des_fantasia",
      "des_matricula", "num_celular", "cod_banco", "des_agencia", "des_cc", "dta_cc",
      "flg_chq_especial", "flg_automovel", "flg_auto_alienado", "tipo_c_credito", "des_ano_fabr", "cod_convenio",
      "flg_orginst"
   };
}
