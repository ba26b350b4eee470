/*
 * Names the columns of the tab_mercadoria table and gives each one a fixed integer position. Each
 * int constant equals the index of the same-named string in colunas, so colunas[descricao] is
 * "descricao" and colunas[custo_unitario] (18) is "custo_unitario". The tbl, tblponto and ttabela
 * strings build on tabela to supply an alias, an alias prefix for qualifying column names, and a
 * table-plus-alias phrase. Everything is a compile-time constant or a static array, so there is no
 * state and no call order.
 */
package br.pridalor.lib.db.tabela;

public interface TabMercadoria {
 
   /**
    * Positions run without gaps from 0 to 54. Inserting or reordering a column means shifting
    * every later constant and the matching entry in colunas together; otherwise a lookup by index
    * returns a different column's name.
    */
   public final static int cod_loja = 0;
   public final static int controle = 1;
   public final static int cod_mercadoria = 2;
   public final static int descricao = 3;
   public final static int cod_departamento = 4;
   public final static int cod_tributacao_mercadoria = 5;
   public final static int quantidade_autenticacao = 6;
   public final static int cod_tecla = 7;
   public final static int percentual_desc_venda = 8;
   public final static int cod_mercadoria_associada = 9;
   public final static int indicador_preco_indexado = 10;
   public final static int proibe_venda_fracionada = 11;
   public final static int permissao_venda = 12;
   public final static int controla_digitacao_quant = 13;
   public final static int controla_repeticao_produto = 14;
   public final static int cod_mercadoria_alternativo = 15;
   public final static int percentual_reduz_b_calculo = 16;
   public final static int indica_merc_peso_variavel = 17;
   public final static int custo_unitario = 18;
   public final static int controla_impressora_remota = 19;
   public final static int preco_codificado = 20;
   public final static int grupo_garantia = 21;
   public final static int fator_seguranca_venda_estoque = 22;
   public final static int restricao_pag_venda = 23;
   public final static int unidade_venda = 24;
   public final static int modo_preco = 25;
   public final static int data_modo_preco = 26;
   public final static int hora_modo_preco = 27;
   public final static int margem_mercadoria = 28;
   public final static int quantidade_embalagem = 29;
   public final static int cod_fornecedor = 30;
   public final static int custo_moeda_estavel = 31;
   public final static int indica_tratamento_vasilhame = 32;
   public final static int aliquota_icms = 33;
   public final static int quantidade_bonus_venda = 34;
   public final static int tipo_bonus = 35;
   public final static int quantidade_max_preco_promo = 36;
   public final static int valor_total_preco_promocao = 37;
   public final static int tempo_garantia_fabricante = 38;
   public final static int custo_contabil = 39;
   public final static int quantidade_maxima_venda = 40;
   public final static int multiplica_pontos_valor_liq = 41;
   public final static int quantidade_pontos_venda = 42;
   public final static int cod_situacao_tributaria = 43;
   public final static int usuario = 44;
   public final static int data_cadastro = 45;
   public final static int data_ultima_alteracao = 46;
   public final static int tipo_bonus_2 = 47;
   public final static int posicao_preco = 48;
   public final static int tipo_preco = 49;
   public final static int selecao_uso_varios_precos = 50;
   public final static int info_complementar = 51;
   public final static int isento_pis_cofins = 52;
   public final static int info_complementar_2 = 53;
   public final static int info_complementar_3 = 54;
   /**
    * Plain table name, which ttabela below joins with the alias.
    */
   public final static String tabela = "tab_mercadoria";

   /**
    * Holds 55 names in the same order as the index constants above, so its length is one more than
    * the highest index, info_complementar_3 (54). Being final fixes only the array reference, not
    * its elements.
    */
   public static final String[] colunas = { 

      "cod_loja",
      "controle",
      "cod_mercadoria",
      "descricao",
      "cod_departamento",
      "cod_tributacao_mercadoria",
      "quantidade_autenticacao",
      "cod_tecla",
      "percentual_desc_venda",
      "cod_mercadoria_associada",
      "indicador_preco_indexado",
      "proibe_venda_fracionada",
      "permissao_venda",
      "controla_digitacao_quant",
      "controla_repeticao_produto",
      "cod_mercadoria_alternativo",
      "percentual_reduz_b_calculo",
      "indica_merc_peso_variavel",
      "custo_unitario",
      "controla_impressora_remota",
      "preco_codificado",
      "grupo_garantia",
      "fator_seguranca_venda_estoque",
      "restricao_pag_venda",
      "unidade_venda",
      "modo_preco",
      "data_modo_preco",
      "hora_modo_preco",
      "margem_mercadoria",
      "quantidade_embalagem",
      "cod_fornecedor",
      "custo_moeda_estavel",
      "indica_tratamento_vasilhame",
      "aliquota_icms",
      "quantidade_bonus_venda",
      "tipo_bonus",
      "quantidade_max_preco_promo",
      "valor_total_preco_promocao",
      "tempo_garantia_fabricante",
      "custo_contabil",
      "quantidade_maxima_venda",
      "multiplica_pontos_valor_liq",
      "quantidade_pontos_venda",
      "cod_situacao_tributaria",
      "usuario",
      "data_cadastro",
      "data_ultima_alteracao",
      "tipo_bonus_2",
      "posicao_preco",
      "tipo_preco",
      "selecao_uso_varios_precos",
      "info_complementar",
      "isento_pis_cofins",
      "info_complementar_2",
      "info_complementar_3"

   };
   /**
    * Short alias for the table, reused by the two strings below.
    */
   public static final String tbl = "mcd";
   /**
    * Alias followed by a dot; prefixing a column name with it gives a qualified name such as
    * "mcd.cod_mercadoria".
    */
   public static final String tblponto = tbl + ".";
   /**
    * Table name, a space and the alias, giving "tab_mercadoria mcd", the form a table with an
    * alias takes in an SQL FROM or JOIN clause.
    */
   public static final String ttabela = tabela + " " + tbl;
}
