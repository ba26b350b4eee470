/*
 * Lays out an 11-row Estrutura of extra customer data keyed by CodCliente, where the constants
 * give row positions. The no-argument constructor adds source columns for filling by column name;
 * the boolean constructor leaves them out. Unlike STZCliente, it has no BDType, Usuario or Senha
 * rows.
 */
package br.pridalor.lib.webservice.estrutura;

public class STZClienteComplemento
    extends Estrutura {
  public final String tipo = "STZClienteComplemento";

  public final int CodCliente = 0;
  public final int ProibicaoVenda1 = 1;
  public final int ProibicaoVenda2 = 2;
  public final int ProibicaoVenda3 = 3;
  public final int ProibicaoVenda4 = 4;
  public final int ProibicaoVenda5 = 5;
  public final int CalculaPontoCliente = 6;
  public final int FatorAcrescimo = 7;
  public final int TotalPontos = 8;
  public final int Situacao = 9;
  public final int ValorUsado = 10;

  /**
   * The flag is never read; these rows have three entries and no column, so values are set by
   * position.
   */
  public STZClienteComplemento(boolean dummy) {
    super(new String[][] {
          {
          "CodCliente", "long", "0"}
          , {
          "ProibicaoVenda1", "string", ""}, {
          "ProibicaoVenda2", "string", ""}, {
          "ProibicaoVenda3", "string", ""}, {
          "ProibicaoVenda4", "string", ""}, {
          "ProibicaoVenda5", "string", ""}, {
          "CalculaPontoCliente", "int", "0"}, {
          "FatorAcrescimo", "double", "0"}, {
          "TotalPontos", "double", "0"}, {
          "Situacao", "string", ""}, {
          "ValorUsado", "double", "0"}}
        );
  }

  /**
   * Columns track the element names, for example ProibicaoVenda3 comes from proibicao_venda_tipo_3
   * and ValorUsado from valor_usado.
   */
  public STZClienteComplemento() {
    super(new String[][] {
          {
          "CodCliente", "long", "0", "cod_cliente"}
          , {
          "ProibicaoVenda1", "string", "", "proibicao_venda_tipo_1"}, {
          "ProibicaoVenda2", "string", "", "proibicao_venda_tipo_2"}, {
          "ProibicaoVenda3", "string", "", "proibicao_venda_tipo_3"}, {
          "ProibicaoVenda4", "string", "", "proibicao_venda_tipo_4"}, {
          "ProibicaoVenda5", "string", "", "proibicao_venda_tipo_5"}, {
          "CalculaPontoCliente", "int", "0", "calcula_ponto_cliente"}, {
          "FatorAcrescimo", "double", "0", "fator_acrescimo"}, {
          "TotalPontos", "double", "0", "total_pontos"}, {
          "Situacao", "string", "", "situacao"}, {
          "ValorUsado", "double", "0", "valor_usado"}}
        );
  }

}
