/*
 * Lays out the 64-row Estrutura for a customer record, where the int constants give each field's
 * row. The no-argument constructor adds a source column to each row so values can be filled by
 * column name; the boolean constructor builds the same rows without one. Rows 61 to 63 (BDType,
 * Usuario, Senha) come after the data fields and carry an empty column.
 */
package br.pridalor.lib.webservice.estrutura;

public class STZCliente
    extends Estrutura {
  /**
   * Holds the structure's type name, the same text as the class name.
   */
  public final String tipo = "STZCliente";

  /**
   * Each constant is the index of its field's row in estrBuf, so both constructors must list rows
   * in exactly this order; setEstrBuf(CEP, "12345000") writes row 6, and inserting a row anywhere
   * would put every later constant out of step.
   */
  public final int CodCliente = 0;
  public final int Descricao = 1;
  public final int CGC = 2;
  public final int InscricaoEstadual = 3;
  public final int Endereco = 4;
  public final int Bairro = 5;
  public final int CEP = 6;
  public final int CodCidade = 7;
  public final int DesCidade = 8;
  public final int Sigla = 9;
  public final int Telefone = 10;
  public final int Fax = 11;
  public final int Contato = 12;
  public final int CodClassificacao = 13;
  /**
   * The double and int rows start at "0" and are sent as text, so pegaEstrutura emits, for
   * example, <ValorLimiteCredito xsi:type="xsd:double">0</ValorLimiteCredito> until a value is
   * set.
   */
  public final int ValorLimiteCredito = 14;
  public final int ValorDesconto = 15;
  public final int NumCondicao = 16;
  public final int CodCondicao = 17;
  public final int CodStatusPDV = 18;
  /**
   * MicroEmpresa, FlagEmpresa, FlagConvenio, FlagChequeEspecial, FlagAutomovel and
   * FlagAutoAlienado default to "N", while FlagSexo and FlagEstadoCivil start empty.
   */
  public final int MicroEmpresa = 19;
  public final int Email = 20;
  public final int Web = 21;
  public final int Observacao = 22;
  public final int FlagEmpresa = 23;
  public final int FlagSexo = 24;
  public final int FlagEstadoCivil = 25;
  public final int DataNascimento = 26;
  public final int Nacionalidade = 27;
  public final int NumDependentes = 28;
  public final int Pai = 29;
  public final int Mae = 30;
  public final int Conjugue = 31;
  /**
   * In the no-argument constructor this row is filled from column num_cpf_conjuge, so filling by
   * column name sets it from that column's value.
   */
  public final int CPF = 32;
  public final int Dependente1 = 33;
  public final int Dependente2 = 34;
  public final int Dependente3 = 35;
  public final int Dependente4 = 36;
  public final int FlagResidencia = 37;
  public final int DataUltimoResid = 38;
  public final int FlagProfissao = 39;
  public final int EmpresaTrabalho = 40;
  public final int FoneTrabalho = 41;
  public final int ValorDebito = 42;
  public final int ValorCredito = 43;
  public final int ValorRenda = 44;
  public final int FlagConvenio = 45;
  public final int NumDiaFechamento = 46;
  public final int Fantasia = 47;
  public final int Matricula = 48;
  public final int Celular = 49;
  public final int CodBanco = 50;
  public final int Agencia = 51;
  public final int ContaCorrente = 52;
  public final int DataContaCorrente = 53;
  public final int FlagChequeEspecial = 54;
  public final int FlagAutomovel = 55;
  public final int FlagAutoAlienado = 56;
  public final int TipoCartaoCredito = 57;
  public final int AnoFabricacao = 58;
  /**
   * CodConvenio is the only row whose default is "-1"; every other numeric row starts at "0".
   */
  public final int CodConvenio = 59;
  public final int FlgOrgInst = 60;
  /**
   * The BDType row has XSD type TBDType and default bdPostgres, so it renders as <BDType
   * xsi:type="xsd:TBDType">bdPostgres</BDType>.
   */
  public final int BDType = 61;
  /**
   * Usuario and Senha start empty and have no named column, so they are set by position, as in
   * setEstrBuf(Usuario, ...); an attribute pair whose name is empty matches BDType, the first row
   * with an empty column, instead.
   */
  public final int Usuario = 62;
  public final int Senha = 63;

  /**
   * The flag is never read; this constructor builds three-entry rows with no source column, so
   * values are set by position through setEstrBuf(int, String).
   */
  public STZCliente(boolean dummy) {
    // Each row is {element name, XSD type, initial value}, and the element name is the tag
    // pegaEstrutura writes.
    super(new String[][] {
          {
          "CodCliente", "long", "0"}
          , {
          "Descricao", "string", ""}
          , {
          "CGC", "string", ""}
          , {
          "InscricaoEstadual", "string", ""}, {
          "Endereco", "string", ""}, {
          "Bairro", "string", ""}, {
          "CEP", "string", ""}, {
          "CodCidade", "int", "0"}, {
          "DesCidade", "string", ""}, {
          "Sigla", "string", ""}, {
          "Telefone", "string", ""}, {
          "Fax", "string", ""}, {
          "Contato", "string", ""}, {
          "CodClassificacao", "int", "0"}, {
          "ValorLimiteCredito", "double", "0"}, {
          "ValorDesconto", "double", "0"}, {
          "NumCondicao", "int", "0"}, {
          "CodCondicao", "int", "0"}, {
          "CodStatusPDV", "int", "0"}, {
          "MicroEmpresa", "string", "N"}, {
          "Email", "string", ""}, {
          "Web", "string", ""}, {
          "Observacao", "string", ""}, {
          "FlagEmpresa", "string", "N"}, {
          "FlagSexo", "string", ""}, {
          "FlagEstadoCivil", "string", ""}, {
          "DataNascimento", "string", ""}, {
          "Nacionalidade", "string", ""}, {
          "NumDependentes", "int", "0"}, {
          "Pai", "string", ""}, {
          "Mae", "string", ""}, {
          "Conjugue", "string", ""}, {
          "CPF", "string", ""}, {
          "Dependente1", "string", ""}, {
          "Dependente2", "string", ""}, {
          "Dependente3", "string", ""}, {
          "Dependente4", "string", ""}, {
          "FlagResidencia", "int", "0"}, {
          "DataUltimoResid", "string", ""}, {
          "FlagProfissao", "int", "0"}, {
          "EmpresaTrabalho", "string", ""}, {
          "FoneTrabalho", "string", ""}, {
          "ValorDebito", "double", "0"}, {
          "ValorCredito", "double", "0"}, {
          "ValorRenda", "double", "0"}, {
          "FlagConvenio", "string", "N"}, {
          "NumDiaFechamento", "int", "0"}, {
          "Fantasia", "string", ""}, {
          "Matricula", "string", ""}, {
          "Celular", "string", ""}, {
          "CodBanco", "int", "0"}, {
          "Agencia", "string", ""}, {
          "ContaCorrente", "string", ""}, {
          "DataContaCorrente", "string", ""}, {
          "FlagChequeEspecial", "string", "N"}, {
          "FlagAutomovel", "string", "N"}, {
          "FlagAutoAlienado", "string", "N"}, {
          "TipoCartaoCredito", "int", "0"}, {
          "AnoFabricacao", "string", ""}, {
          "CodConvenio", "int", "-1"}, {
          "FlgOrgInst", "int", "0"}
          , {
          "BDType", "TBDType", "bdPostgres"}, {
          "Usuario", "string", ""}, {
          "Senha", "string", ""}}
        );
  }

  /**
   * This constructor adds a fourth entry to each row, the column name that setEstrBuf(String[][])
   * compares with the first entry of each pair it receives; the pair {"des_bairro", "Centro"} sets
   * row Bairro (5), and a pair naming an unknown column changes nothing.
   */
  public STZCliente() {
    // Column names mostly differ from element names, for example ValorLimiteCredito comes from
    // val_limite_credito and Conjugue from des_conjuge, so matching is done on the column, not the
    // element name.
    super(new String[][] {
          {
          "CodCliente", "long", "0", "cod_cliente"}
          , {
          "Descricao", "string", "", "des_cliente"}, {
          "CGC", "string", "", "num_cgc"}, {
          "InscricaoEstadual", "string", "", "num_insc_est"}, {
          "Endereco", "string", "", "des_endereco"}, {
          "Bairro", "string", "", "des_bairro"}, {
          "CEP", "string", "", "num_cep"}, {
          "CodCidade", "int", "0", "cod_cidade"}, {
          "DesCidade", "string", "", "des_cidade"}, {
          "Sigla", "string", "", "des_sigla"}, {
          "Telefone", "string", "", "num_fone"}, {
          "Fax", "string", "", "num_fax"}, {
          "Contato", "string", "", "des_contato"}, {
          "CodClassificacao", "int", "0", "cod_classif"}, {
          "ValorLimiteCredito", "double", "0", "val_limite_credito"}, {
          "ValorDesconto", "double", "0", "val_desconto"}, {
          "NumCondicao", "int", "0", "num_condicao"}, {
          "CodCondicao", "int", "0", "cod_condicao"}, {
          "CodStatusPDV", "int", "0", "cod_status_pdv"}, {
          "MicroEmpresa", "string", "N", "micro_empresa"}, {
          "Email", "string", "", "des_email"}, {
          "Web", "string", "", "des_web"}, {
          "Observacao", "string", "", "des_observacao"}, {
          "FlagEmpresa", "string", "N", "flg_empresa"}, {
          "FlagSexo", "string", "", "flg_sexo"}, {
          "FlagEstadoCivil", "string", "", "flg_est_civil"}, {
          "DataNascimento", "string", "", "dta_nascimento"}, {
          "Nacionalidade", "string", "", "des_nacionalidade"}, {
          "NumDependentes", "int", "0", "num_dependente"}, {
          "Pai", "string", "", "des_pai"}, {
          "Mae", "string", "", "des_mae"}, {
          "Conjugue", "string", "", "des_conjuge"}, {
          "CPF", "string", "", "num_cpf_conjuge"}, {
          "Dependente1", "string", "", "des_depend_1"}, {
          "Dependente2", "string", "", "des_depend_2"}, {
          "Dependente3", "string", "", "des_depend_3"}, {
          "Dependente4", "string", "", "des_depend_4"}, {
          "FlagResidencia", "int", "0", "flg_residencia"}, {
          "DataUltimoResid", "string", "", "dta_ult_resid"}, {
          "FlagProfissao", "int", "0", "flg_profissao"}, {
          "EmpresaTrabalho", "string", "", "des_empresa_trab"}, {
          "FoneTrabalho", "string", "", "num_fone_trab"}, {
          "ValorDebito", "double", "0", "val_debito"}, {
          "ValorCredito", "double", "0", "val_credito"}, {
          "ValorRenda", "double", "0", "val_renda"}, {
          "FlagConvenio", "string", "N", "flg_convenio"}, {
          "NumDiaFechamento", "int", "0", "num_dia_fecha"}, {
          "Fantasia", "string", "", "des_fantasia"}, {
          "Matricula", "string", "", "des_matricula"}, {
          "Celular", "string", "", "num_celular"}, {
          "CodBanco", "int", "0", "cod_banco"}, {
          "Agencia", "string", "", "des_agencia"}, {
          "ContaCorrente", "string", "", "des_cc"}, {
          "DataContaCorrente", "string", "", "dta_cc"}, {
          "FlagChequeEspecial", "string", "N", "flg_chq_especial"}, {
          "FlagAutomovel", "string", "N", "flg_automovel"}, {
          "FlagAutoAlienado", "string", "N", "flg_auto_alienado"}, {
          "TipoCartaoCredito", "int", "0", "tipo_c_credito"}, {
          "AnoFabricacao", "string", "", "des_ano_fabr"}, {
          "CodConvenio", "int", "-1", "cod_convenio"}, {
          "FlgOrgInst", "int", "0", "flg_orginst"}, {
          "BDType", "TBDType", "bdPostgres", ""}, {
          "Usuario", "string", "", ""}, {
          "Senha", "string", "", ""}}
        );
  }
}
