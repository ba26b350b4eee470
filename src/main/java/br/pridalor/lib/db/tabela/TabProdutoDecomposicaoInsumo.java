/*
 * Maps the nine columns of tab_produto_decomposicao_insumo to positions 0 to 8 in colunas.
 */
package br.pridalor.lib.db.tabela;

public interface TabProdutoDecomposicaoInsumo {

   public final static int cod_loja = 0;
   public final static int cod_mercadoria = 1;
   public final static int cod_insumo = 2;
   public final static int usuario = 3;
   public final static int data_cadastro = 4;
   public final static int data_ultima_alteracao = 5;
   /**
    * controle sits at 6, after the date columns, not at 1 as in TabMercadoria. Positions therefore
    * cannot be carried across interfaces; colunas follows this same order.
    */
   public final static int controle = 6;
   public final static int percentual_insumo = 7;
   public final static int quantidade_insumo = 8;
   public final static String tabela = "tab_produto_decomposicao_insumo";
  
   public static final String[] colunas = { 

      "cod_loja", 
      "cod_mercadoria", 
      "cod_insumo", 
      "usuario", 
      "data_cadastro", 
      "data_ultima_alteracao", 
      "controle", 
      "percentual_insumo", 
      "quantidade_insumo"

   };
}
