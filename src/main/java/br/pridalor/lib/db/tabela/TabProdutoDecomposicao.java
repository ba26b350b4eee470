/*
 * Maps the eight columns of tab_produto_decomposicao to positions 0 to 7, each equal to its index
 * in colunas; for example, colunas[forma_decomposicao] (3) is "forma_decomposicao". Only the table
 * name and column list are given, with no alias strings.
 */
package br.pridalor.lib.db.tabela;

public interface TabProdutoDecomposicao {

   public final static int cod_loja = 0;
   public final static int controle = 1;
   public final static int cod_mercadoria = 2;
   public final static int forma_decomposicao = 3;
   public final static int tipo_decomposicao = 4;
   public final static int usuario = 5;
   public final static int data_cadastro = 6;
   public final static int data_ultima_alteracao = 7;
   public final static String tabela = "tab_produto_decomposicao";
  
   public static final String[] colunas = { 

      "cod_loja", 
      "controle", 
      "cod_mercadoria", 
      "forma_decomposicao", 
      "tipo_decomposicao", 
      "usuario", 
      "data_cadastro", 
      "data_ultima_alteracao"

   };
}
