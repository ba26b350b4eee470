package br.pridalor.lib.webservice.estrutura;

import br.pridalor.lib.db.tabela.ZanEnderecoPedido;

/**
 * Column names come from colunas in ZanEnderecoPedido. That array needs at least 20 entries, or
 * construction throws.
 */
public class STZEnderecoPedido
    extends Estrutura
    implements ZanEnderecoPedido {
  public final String tipo = "STZEnderecoPedido";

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

  public STZEnderecoPedido() {
    // Referencia (index 10) takes colunas[11] and Transportadora (index 11) takes colunas[10].
    // Keep this pairing if rows or columns are reordered. The last three rows carry no column
    // name.
    super(new String[][] {
          {
          "CodLoja", "int", "0", colunas[0]}
          , {
          "CodPedido", "int", "0", colunas[1]}, {
          "TelefoneEntrega", "string", "", colunas[2]}, {
          "Rua", "string", "", colunas[3]}, {
          "Numero", "string", "", colunas[4]}, {
          "Complemento", "string", "", colunas[5]}, {
          "Bairro", "string", "", colunas[6]}, {
          "Cidade", "string", "", colunas[7]}, {
          "UF", "string", "", colunas[8]}, {
          "CEP", "string", "", colunas[9]}, {
          "Referencia", "string", "", colunas[11]}, {
          "Transportadora", "string", "", colunas[10]}, {
          "TelefoneTransportadora", "string", "", colunas[12]}, {
          "RuaTransportadora", "string", "", colunas[13]}, {
          "NumeroTransportadora", "string", "", colunas[14]}, {
          "ComplementoTransportadora", "string", "", colunas[15]}, {
          "BairroTransportadora", "string", "", colunas[16]}, {
          "CidadeTransportadora", "string", "", colunas[17]}, {
          "UFTransportadora", "string", "", colunas[18]}, {
          "CEPTransportadora", "string", "", colunas[19]}, {
          "BDType", "TBDType", "bdPostgres", ""}, {
          "Usuario", "string", "", ""}, {
          "Senha", "string", "", ""}
    });
  }
}
