/*
 * Lays out a 20-row Estrutura of status fields whose rows hold only name, XSD type and value, with
 * no source column. Values are therefore set by position through setEstrBuf(int, String) using the
 * constants below.
 */
package br.pridalor.lib.webservice.estrutura;

public class STZListaPDV
    extends Estrutura {
  public final String tipo = "STZListaPDV";

  public final int CodLoja = 0;
  public final int CodPDV = 1;
  public final int CodProprietario = 2;
  public final int TimeStampPDV = 3;
  /**
   * TipoAviso and the remote command state and result rows are typed unsignedShort, and the five
   * rows from Cadastro to Operador are unsignedByte; all start at "0", and the stored text is sent
   * as-is under that xsi:type.
   */
  public final int TipoAviso = 4;
  public final int ValorAviso = 5;
  public final int CodComandoRemoto = 6;
  public final int IDComandoRemoto = 7;
  public final int TimeStampComandoRemoto = 8;
  public final int EstadoComandoRemoto = 9;
  public final int ResultadoComandoRemoto = 10;
  public final int Cadastro = 11;
  public final int TEF = 12;
  public final int Caixa = 13;
  public final int Transmissao = 14;
  public final int Operador = 15;
  public final int StatusCmdRemoto = 16;

  /**
   * A position of 20 or more makes setEstrBuf(int, String) return false, since the table ends at
   * Senha (19).
   */
  public final int BDType = 17;
  public final int Usuario = 18;
  public final int Senha = 19;

  public STZListaPDV() {
    super(new String[][] {
          {
          "CodLoja", "int", "0"}
          , {
          "CodPDV", "int", "0"}, {
          "CodProprietario", "int", "0"}, {
          "TimeStampPDV", "int", "0"}, {
          "TipoAviso", "unsignedShort", "0"}, {
          "ValorAviso", "string", ""}, {
          "CodComandoRemoto", "int", "0"}, {
          "IDComandoRemoto", "int", "0"}, {
          "TimeStampComandoRemoto", "int", "0"}, {
          "EstadoComandoRemoto", "unsignedShort", "0"}, {
          "ResultadoComandoRemoto", "unsignedShort", "0"}, {
          "Cadastro", "unsignedByte", "0"}, {
          "TEF", "unsignedByte", "0"}, {
          "Caixa", "unsignedByte", "0"}, {
          "Transmissao", "unsignedByte", "0"}, {
          "Operador", "unsignedByte", "0"}, {
          "StatusCmdRemoto", "int", "0"}, {
          "BDType", "TBDType", "bdPostgres"}, {
          "Usuario", "string", ""}, {
          "Senha", "string", ""}}
        );
  }

}
