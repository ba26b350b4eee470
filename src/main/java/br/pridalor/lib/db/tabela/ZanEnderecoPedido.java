/*
 * Maps the 21 columns of zan_endereco_pedido to positions 0 to 20, each constant equal to the
 * index of its name in colunas. Only the table name and column list are defined, with no alias
 * strings.
 */
package br.pridalor.lib.db.tabela;

public interface ZanEnderecoPedido {

   public final static int cod_loja = 0;
   public final static int cod_pedido = 1;
   public final static int telefone_entrega = 2;
   public final static int rua = 3;
   public final static int numero = 4;
   public final static int complemento = 5;
   public final static int bairro = 6;
   public final static int cidade = 7;
   public final static int uf = 8;
   public final static int cep = 9;
   /**
    * Positions 12 to 19 repeat the delivery contact and address fields for the transportadora,
    * each ten places after its counterpart: telefone_entrega 2 pairs with telefone_transportadora
    * 12, and rua 3 with rua_transportadora 13.
    */
   public final static int transportadora = 10;
   public final static int referencia = 11;
   public final static int telefone_transportadora = 12;
   public final static int rua_transportadora = 13;
   public final static int numero_transportadora = 14;
   public final static int complemento_transportadora = 15;
   public final static int bairro_transportadora = 16;
   public final static int cidade_transportadora = 17;
   public final static int uf_transportadora = 18;
   public final static int cep_transportadora = 19;
   /**
    * horario_transacao is the last position, 20, so colunas holds 21 names.
    */
   public final static int horario_transacao = 20;
   public final static String tabela = "zan_endereco_pedido";
  
   public static final String[] colunas = { 

      "cod_loja", 
      "cod_pedido", 
      "telefone_entrega", 
      "rua", 
      "numero", 
      "complemento", 
      "bairro", 
      "cidade", 
      "uf", 
      "cep", 
      "transportadora", 
      "referencia", 
      "telefone_transportadora", 
      "rua_transportadora", 
      "numero_transportadora", 
      "complemento_transportadora", 
      "bairro_transportadora", 
      "cidade_transportadora", 
      "uf_transportadora", 
      "cep_transportadora", 
      "horario_transacao"

   };
}
