/*
 * Lays out a 23-row Estrutura for an order's delivery address: rows 0 to 10 hold the shop, order
 * and recipient address, rows 11 to 19 the carrier's address, then come BDType, Usuario and Senha.
 * The column names used for filling by setEstrBuf(String[][]) come from ZanEnderecoPedido rather
 * than being written here.
 */
package br.pridalor.lib.webservice.estrutura;

import br.pridalor.lib.db.tabela.ZanEnderecoPedido;

public class STZEnderecoPedido
    extends Estrutura
    implements ZanEnderecoPedido {
  public final String tipo = "STZEnderecoPedido";

  /**
   * Each constant is the row index its field has in the constructor's list; CEP = 9 is this
   * class's row index, distinct from the lowercase cep used to pick a column name.
   */
  public final int CodLoja = 0;
  public final int CodPedido = 1;
  public final int TelefoneEntrega = 2;
  public final int Rua = 3;
  public final int Numero = 4;
  public final int Complemento = 5;
  public final int Bairro = 6;
  public final int Cidade = 7;
  public final int UF = 8;
  public final int CEP = 9;
  public final int Referencia = 10;
  public final int Transportadora = 11;
  public final int TelefoneTransportadora = 12;
  public final int RuaTransportadora = 13;
  public final int NumeroTransportadora = 14;
  public final int ComplementoTransportadora = 15;
  public final int BairroTransportadora = 16;
  public final int CidadeTransportadora = 17;
  public final int UFTransportadora = 18;
  public final int CEPTransportadora = 19;

  public final int BDType = 20;
  public final int Usuario = 21;
  public final int Senha = 22;

  /**
   * Every column entry is colunas[...] indexed by a lowercase name; this class declares neither,
   * so both come from ZanEnderecoPedido. Only CodLoja and CodPedido are int rows, while Numero and
   * CEP are strings like the rest.
   */
  public STZEnderecoPedido() {
    super(new String[][] {
          {
          "CodLoja", "int", "0", colunas[cod_loja]}
          , {
          "CodPedido", "int", "0", colunas[cod_pedido]}, {
          "TelefoneEntrega", "string", "", colunas[telefone_entrega]}, {
          "Rua", "string", "", colunas[rua]}, {
          "Numero", "string", "", colunas[numero]}, {
          "Complemento", "string", "", colunas[complemento]}, {
          "Bairro", "string", "", colunas[bairro]}, {
          "Cidade", "string", "", colunas[cidade]}, {
          "UF", "string", "", colunas[uf]}, {
          "CEP", "string", "", colunas[cep]}, {
          "Referencia", "string", "", colunas[referencia]}, {
          "Transportadora", "string", "", colunas[transportadora]}, {
          "TelefoneTransportadora", "string", "", colunas[telefone_transportadora]}, {
          "RuaTransportadora", "string", "", colunas[rua_transportadora]}, {
          "NumeroTransportadora", "string", "", colunas[numero_transportadora]}, {
          "ComplementoTransportadora", "string", "", colunas[complemento_transportadora]}, {
          "BairroTransportadora", "string", "", colunas[bairro_transportadora]}, {
          "CidadeTransportadora", "string", "", colunas[cidade_transportadora]}, {
          "UFTransportadora", "string", "", colunas[uf_transportadora]}, {
          "CEPTransportadora", "string", "", colunas[cep_transportadora]}, {
          "BDType", "TBDType", "bdPostgres", ""}, {
          "Usuario", "string", "", ""}, {
          "Senha", "string", "", ""}
    });
  }
}
