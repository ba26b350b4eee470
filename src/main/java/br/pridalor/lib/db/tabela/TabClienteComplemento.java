package br.pridalor.lib.db.tabela;

/**
 * Colunas da tabela tab_cliente_complemento, na ordem de STZClienteComplemento (0 cod_cliente,
 * 6 calcula_ponto_cliente, 8 total_pontos ...).
 */
public interface TabClienteComplemento {

   public static final String[] colunas = {
      "cod_cliente", "proibicao_venda_tipo_1", "proibicao_venda_tipo_2", "proibicao_venda_tipo_3", "proibicao_venda_tipo_4", "proibicao_venda_tipo_5",
      "calcula_ponto_cliente", "fator_acrescimo", "total_pontos", "situacao", "valor_usado"
   };
}
