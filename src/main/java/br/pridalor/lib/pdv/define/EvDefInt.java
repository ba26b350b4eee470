package br.pridalor.lib.pdv.define;

public interface EvDefInt {

     //Expressoes
   static final String VersaoXML = "<?xml version='1.0' encoding='iso-8859-1'?>";
   static final String CHAVE_Validacao="?";
   static final String VALIDO_TIPO = "0";
   static final String INVALIDO_TIPO = "1";

      // Solicitacao exporta dado (100)
   static final String CLIENTE_SolOp = "100";
   static final String CLIENTE_RetOp = "102";

      // Solicita importa dado (10013)
   static final String CLIENTE_SolFc = "10013";
   static final String CLIENTE_RetFc = "10014";

      // Workflow de endereco (10020)
   static final String Endereco_SolOp = "10020";
   static final String Endereco_RetOp = "10022";

      // Workflow de funcionario (10033)
   static final String FUNCIONARIO_SolFc = "10033";
   static final String FUNCIONARIO_RetFc = "10034";


      // Operacao solicita/guarda campo
   static final int CLIEN_OP = 0;
   static final int CLIEN_FC = 1;
   static final int ENDER_OP = 2;
   static final int FUNCI_FC = 3;

    //Workflow de parametro e Import
   static final String[] TIPO_PAR={
      CLIENTE_SolOp,
      CLIENTE_RetFc,
      Endereco_SolOp,
      FUNCIONARIO_RetFc
   };

   static final String[] TIPO_IMP={
      CLIENTE_RetOp,
      CLIENTE_SolFc,
      Endereco_RetOp,
      FUNCIONARIO_SolFc
   };

    /* Ordem das strings base para criar a matriz de dados de cliente
           default        {"idCliente", "nomCliente", "dddPar", "telPar"};
   */
   static final int dadoId = 0;
   static final int dadoNome = 1;
   static final int dadoFone = 2 ;
   static final int dadoEnd = 3;

   //Ordem das strings base para criar a matriz de dados de endereco
   static final int logradouro = 0;
   static final int numero = 1;
   static final int complemento = 2;
   static final int referencia = 3;
   static final int bairro = 4;
   static final int municipio = 5;
   static final int uf = 6;
   static final int cep = 7;

    //Indicador de matriz
   static final int strIndef = -1;
   static final int strResp = 0;
   static final int strDado =1;
   static final int strSoli = 2;

}
