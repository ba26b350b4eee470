/*
 * Maps the 28 columns of zan_pedido to positions 0 to 27, each constant equal to the index of its
 * name in colunas, so colunas[nome_cliente] (9) is "nome_cliente". Only the table name and column
 * list are defined, with no alias strings. The order is specific to this table: controle sits at
 * 26, near the end, while in TabMercadoria it is 1.
 */
package br.pridalor.lib.db.tabela;

public interface ZanPedido {

   public final static int cod_loja = 0;
   public final static int cod_funcionario_liberador = 1;
   /**
    * cod_pedido is at 2 here but at 1 in ZanPedidoItem and ZanEnderecoPedido, so an index from one
    * of these interfaces does not fit another's colunas.
    */
   public final static int cod_pedido = 2;
   public final static int cod_loja_saida_mercadoria = 3;
   public final static int data_pedido = 4;
   public final static int entrega = 5;
   public final static int data_entrega = 6;
   public final static int termo_encomenda = 7;
   public final static int data_montagem = 8;
   public final static int nome_cliente = 9;
   public final static int observacoes = 10;
   public final static int cnpj = 11;
   public final static int inscricao_estadual = 12;
   public final static int codigo_cliente = 13;
   public final static int situacao = 14;
   public final static int presente = 15;
   public final static int nome_presenteador = 16;
   public final static int telefone_presenteador = 17;
   public final static int numero_ajuste_roupa = 18;
   public final static int cod_lista_noiva = 19;
   public final static int usuario = 20;
   public final static int data_cadastro = 21;
   public final static int horario_transacao = 22;
   public final static int forma_geracao_pedido = 23;
   public final static int cod_vendedor = 24;
   public final static int data_ultima_alteracao = 25;
   public final static int controle = 26;
   /**
    * valor_desconto is the last position, 27, so colunas.length is 28; a column appended to the
    * array would take the constant 28.
    */
   public final static int valor_desconto = 27;
   public final static String tabela = "zan_pedido";
  
   public static final String[] colunas = { 
      "cod_loja", 
      "cod_funcionario_liberador", 
      "cod_pedido", 
      "cod_loja_saida_mercadoria", 
      "data_pedido", 
      "entrega", 
      "data_entrega", 
      "termo_encomenda", 
      "data_montagem", 
      "nome_cliente", 
      "observacoes", 
      "cnpj", 
      "inscricao_estadual", 
      "codigo_cliente", 
      "situacao", 
      "presente", 
      "nome_presenteador", 
      "telefone_presenteador", 
      "numero_ajuste_roupa", 
      "cod_lista_noiva", 
      "usuario", 
      "data_cadastro", 
      "horario_transacao", 
      "forma_geracao_pedido", 
      "cod_vendedor", 
      "data_ultima_alteracao", 
      "controle", 
      "valor_desconto"

   };
}
