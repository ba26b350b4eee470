/*
 * Maps the 21 columns of zan_pedido_item to positions 0 to 20, each equal to the index of its name
 * in colunas, and adds alias strings built on "pit". Like ZanPedido it has cod_loja at 0, but
 * cod_pedido sits at 1 here and at 2 there.
 */
package br.pridalor.lib.db.tabela;

public interface ZanPedidoItem {

   public final static int cod_loja = 0;
   public final static int cod_pedido = 1;
   public final static int cod_pedido_item = 2;
   public final static int cod_mercadoria = 3;
   public final static int cod_vendedor = 4;
   public final static int observacoes = 5;
   public final static int usuario = 6;
   public final static int data_cadastro = 7;
   public final static int data_ultima_alteracao = 8;
   public final static int controle = 9;
   public final static int cod_departamento = 10;
   public final static int cod_tributacao = 11;
   public final static int grupo_garantia_extendida = 12;
   public final static int opcao_grupo = 13;
   public final static int vigencia_garantia = 14;
   public final static int tipo_assistencia_tecnica = 15;
   public final static int valor_garantia = 16;
   /**
    * Quantity, unit price, discount and tax rate take the last four positions, 17 to 20, after the
    * warranty fields.
    */
   public final static int quantidade = 17;
   public final static int preco_unitario = 18;
   public final static int valor_desconto = 19;
   public final static int aliquota_tributacao = 20;
   public final static String tabela = "zan_pedido_item";
  
   public static final String[] colunas = { 

      "cod_loja", 
      "cod_pedido", 
      "cod_pedido_item", 
      "cod_mercadoria", 
      "cod_vendedor", 
      "observacoes", 
      "usuario", 
      "data_cadastro", 
      "data_ultima_alteracao", 
      "controle", 
      "cod_departamento", 
      "cod_tributacao", 
      "grupo_garantia_extendida", 
      "opcao_grupo", 
      "vigencia_garantia", 
      "tipo_assistencia_tecnica", 
      "valor_garantia", 
      "quantidade", 
      "preco_unitario", 
      "valor_desconto", 
      "aliquota_tributacao"

   };
   /**
    * Short alias; tblponto turns it into "pit." for qualified names such as "pit.quantidade".
    */
   public static final String tbl = "pit";
   public static final String tblponto = tbl + ".";
   /**
    * Evaluates to "zan_pedido_item pit".
    */
   public static final String ttabela = tabela + " " + tbl;
}
