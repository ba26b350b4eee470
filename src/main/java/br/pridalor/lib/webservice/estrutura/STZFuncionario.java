/*
 * Lays out a 14-row Estrutura for an employee record at a shop. Each data row has a source column
 * for filling by column name, and the three trailing rows, BDType, Usuario and Senha, have an
 * empty column.
 */
package br.pridalor.lib.webservice.estrutura;

public class STZFuncionario
    extends Estrutura {
  public final String tipo = "STZFuncionario";

  public final int CodLoja = 0;
  public final int Controle = 1;
  public final int CodFuncionario = 2;
  public final int Nome = 3;
  public final int FlagInativo = 4;
  /**
   * SenhaFunc (row 5) is filled from column senha, whereas Senha (row 13) has no column, so the
   * latter is set by position with setEstrBuf(Senha, ...).
   */
  public final int SenhaFunc = 5;
  public final int CodAutorizacaoArquivo = 6;
  public final int DataValidadeSenha = 7;
  public final int NumDiasSenha = 8;
  /**
   * DataUltimaTroca is filled from column data_ultima_alteracao, and NumDiasSenha from
   * num_dias_val_senha.
   */
  public final int DataUltimaTroca = 9;
  public final int Logado = 10;

  public final int BDType = 11;
  public final int Usuario = 12;
  public final int Senha = 13;

  public STZFuncionario() {
    super(new String[][] {
          {
          "CodLoja", "int", "0", "cod_loja"}
          , {
          "Controle", "int", "0", "controle"}
          , {
          "CodFuncionario", "int", "0", "cod_funcionario"}, {
          "Nome", "string", "", "nome"}, {
          "FlagInativo", "string", "", "flag_inativo"}, {
          "SenhaFunc", "string", "", "senha"}, {
          "CodAutorizacaoArquivo", "string", "", "cod_autorizacao_arquivo"}, {
          "DataValidadeSenha", "string", "", "data_validade_senha"}, {
          "NumDiasSenha", "int", "0", "num_dias_val_senha"}, {
          "DataUltimaTroca", "string", "", "data_ultima_alteracao"}, {
          "Logado", "int", "0", "logado"}
          , {
          "BDType", "TBDType", "bdPostgres", ""}
          , {
          "Usuario", "string", "", ""}, {
          "Senha", "string", "", ""}}
        );
  }

}
