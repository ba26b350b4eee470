package br.pridalor.lib.webservice.estrutura;

/**
 * Rows carry no column name, so only setEstrBuf(int, String) applies.
 */
public class STZFuncionarioDepartamento
    extends Estrutura {
  public final String tipo = "STZFuncionarioDepartamento";

  public final int CodLoja = 0;
  public final int CodFuncionario = 1;
  public final int CodDepartamento = 2;
  public final int Ativo = 3;

  public final int BDType = 4;
  public final int Usuario = 5;
  public final int Senha = 6;

  public STZFuncionarioDepartamento() {
    super(new String[][] {
          {
          "CodLoja", "int", "0"}
          , {
          "CodFuncionario", "int", "0"}
          , {
          "CodDepartamento", "int", "0"}, {
          "Ativo", "string", ""}
          , {
          "BDType", "TBDType", "bdPostgres"}
          , {
          "Usuario", "string", "postgres"}, {
          "Senha", "string", "postgres"}}
        );
  }

}
