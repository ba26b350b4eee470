package br.pridalor.lib.db.tabela;

/**
 * Campos (FIELD attrname) da resposta de GetClientesXML, na ordem em que chegam: as colunas de
 * tab_cliente (sem des_cidade) de 0 a 62, 63 des_cidade (municipio), 64 controle e de 65 a 76 as
 * de tab_cliente_complemento (70 calcula_ponto_cliente, 72 total_pontos).
 * Os indices sao usados direto pelos eventos e pela pesquisa de cliente.
 */
public interface TabClienteXML {

   public static final String[] colunas = {
      "cod_cliente", "des_cliente", "num_cgc", "num_insc_est", "des_endereco", "des_bairro",
      "num_cep", "cod_cidade", "des_sigla", "num_fone", "num_fax", "des_contato",
      "cod_classif", "val_limite_credito", "val_desconto", "num_condicao", "cod_condicao", "cod_status_pdv",
      "micro_empresa", "des_email", "des_web", "des_observacao", "flg_empresa", "flg_sexo",
      "flg_est_civil", "dta_nascimento", "des_nacionalidade", "num_dependente", "des_pai", "des_mae",
      "des_conjuge", "num_cpf_conjuge", "des_depend_1", "des_depend_2", "des_depend_3", "des_depend_4",
      "flg_residencia", "dta_ult_resid", "flg_profissao", "des_empresa_trab", "num_fone_trab", "val_debito",
      "val_credito", "val_renda", "flg_convenio", "num_dia_fecha", "des_fantasia", "des_matricula",
      "num_celular", "cod_banco", "des_agencia", "des_cc", "dta_cc", "flg_chq_especial",
      "flg_automovel", "flg_auto_alienado", "tipo_c_credito", "des_ano_fabr", "cod_convenio", "flg_orginst",
      "usuario", "dta_cadastro", "dta_alteracao", "des_cidade", "controle", "proibicao_venda_tipo_1",
      "proibicao_venda_tipo_2", "proibicao_venda_tipo_3", "proibicao_venda_tipo_4", "proibicao_venda_tipo_5", "calcula_ponto_cliente", "fator_acrescimo",
      "total_pontos", "situacao", "valor_usado", "data_cadastro", "data_ultima_alteracao"
   };
}
