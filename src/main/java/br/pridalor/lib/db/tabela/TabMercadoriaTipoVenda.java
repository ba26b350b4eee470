/*
 * Maps the nine columns of tab_mercadoria_tipo_venda to positions 0 to 8, each matching its index
 * in colunas, and adds "mtv" alias strings built the same way as in TabMercadoria.
 */
package br.pridalor.lib.db.tabela;

public interface TabMercadoriaTipoVenda {

   public final static int cod_loja = 0;
   public final static int controle = 1;
   public final static int cod_mercadoria = 2;
   public final static int cod_tipo_venda = 3;
   public final static int preco_unitario = 4;
   public final static int percentual_comissao_vendedor = 5;
   public final static int usuario = 6;
   public final static int data_cadastro = 7;
   public final static int data_ultima_alteracao = 8;
   public final static String tabela = "tab_mercadoria_tipo_venda";
  
   public static final String[] colunas = { 

      "cod_loja", 
      "controle", 
      "cod_mercadoria", 
      "cod_tipo_venda", 
      "preco_unitario", 
      "percentual_comissao_vendedor", 
      "usuario", 
      "data_cadastro", 
      "data_ultima_alteracao"

   };
   public static final String tbl = "mtv";
   public static final String tblponto = tbl + ".";
   /**
    * Evaluates to "tab_mercadoria_tipo_venda mtv".
    */
   public static final String ttabela = tabela + " " + tbl;
}
