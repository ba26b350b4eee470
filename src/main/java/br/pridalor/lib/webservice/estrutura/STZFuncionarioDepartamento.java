package br.pridalor.lib.webservice.estrutura;

/**
 * The fourth entry of a row is the column of tab_funcionario_departamento that
 * setEstrBuf(String[][]) fills it from; the last three rows have none.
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
          "CodLoja", "int", "0", "cod_loja"}
          , {
          "CodFuncionario", "int", "0", "cod_funcionario"}
          , {
          "CodDepartamento", "int", "0", "cod_departamento"}, {
          "Ativo", "string", "", "ativo"}
          , {
          "BDType", "TBDType", "bdPostgres", ""}
          , {
          "Usuario", "string", "", ""}, {
          "Senha", "string", "", ""}}
        );
  }

}
