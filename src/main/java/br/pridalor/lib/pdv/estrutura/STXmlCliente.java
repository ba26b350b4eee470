/*
 * Keeps customer messages as tables of name/value pairs, with the name in column 0 and the value
 * in column 1. The constructor builds the reply and the data table, and iniciaFc replaces them
 * with the import request, reply and data set. setaEstrutura and pegaEstrutura choose a table
 * through the strDado, strResp and strSoli selectors, and finaliza drops all three.
 */
package br.pridalor.lib.pdv.estrutura;

import br.pridalor.lib.pdv.define.EvDefInt;

public class STXmlCliente implements EvDefInt {
    // Estrutura de solicita
   protected String[][] solicita;
   // Estrutura de resposta
   protected String[][] resposta;
   // Estrutura de operacoes de cadastro
   protected String[][] dados;

   //Constante de posicoes de dados
      //Estrutura resposta
   public final int CodigoCliente = 0;
   /**
    * Row numbers in the data table: NomeCliente 6 is "nomCliente", CalculaPontos 20 is
    * "calculaPontos" and TotalPontos 22 is "totalPontos".
    */
   public final int NomeCliente = 6;
   public final int Endereco = 7;
   public final int Bairro = 8;
   public final int CEP = 9;
   public final int Municipio = 10;
   public final int UF = 11;
   public final int Telefone = 12;
   public final int CNPJ_CPF = 13;
   public final int CalculaPontos = 20;
   public final int TotalPontos = 22;


   //Construtor da classe
   public STXmlCliente() {
     // solicita stays null after the constructor and is only built by iniciaFc.
     solicita = null;
     resposta = null;
     dados = null;
     inicia();
   }

      //Iniciao trivial de STXmlCliente
   protected void inicia() {
	// This reply has five rows, the last being "dados". The reply built by iniciaFc has only four,
	// so row 4 exists only after inicia.
	resposta = new String[][]{{"tipo", CLIENTE_RetOp},
							 {"chave",""},
							 {"resultado",""},
							 {"mensagem",""},
							 {"dados",""},
						     };

	dados = criaDados();
	}


    //Iniciacao Trivial de STXmlCliente
   protected void iniciaFc() {
	solicita = new String[][]{{"tipo",  CLIENTE_SolFc},
							 {"chave",  ""},
							 {"dados",  ""},
						    };

	dados = criaDados();

	 // Rebuilding resets every value to empty, so values written before iniciaFc are lost.
	 resposta = new String[][]{{"tipo",  CLIENTE_RetFc},
							   {"chave", ""},
							   {"resultado",  ""},
							   {"mensagem",  ""},
						       };
	}

   // Dados do cliente, nas posicoes das constantes acima
   private String[][] criaDados() {
	// There are 25 names, one per row in this order, and each row starts with an empty value.
	String[] nomes = {"idCliente", "idAuxiliar", "dataAlteracao", "situacao", "limiteCredito",
			"valorUsado", "nomCliente", "endereco", "bairro", "cep", "municipio", "uf", "telefone",
			"cpfCnpj", "inscEstadual", "proibicaoVenda1", "proibicaoVenda2", "proibicaoVenda3",
			"proibicaoVenda4", "proibicaoVenda5", "calculaPontos", "fatorAcrescimo", "totalPontos",
			"dataCadastro", "dataUltimaAlteracao"};
	String[][] d = new String[nomes.length][];
	for (int i = 0; i < nomes.length; i++)
		d[i] = new String[] {nomes[i], ""};
	return d;
   }

   //Finalizando STXmlCliente
   protected void finaliza() {
     dados = null;
     resposta = null;
     solicita = null;
   }

   //Set para as estruturas
   protected void setaEstrutura(int nestr, int pos, String dado) {
     // An unknown selector such as strIndef (-1) writes nothing. A pos outside the table, or a
     // table still null, throws.
     switch (nestr) {
       case strDado:
        {
          dados[pos][1] = dado;
          break;
        }
       case strResp:
        {
          resposta[pos][1] = dado;
          break;
        }
       case strSoli:
        {
          solicita[pos][1] = dado;
          break;
        }
     };
   }

    //Get da estrutura resposta
   protected String[][] pegaEstrutura() {
     return resposta;
   }

    //Get das estruturas pelo No
   protected String[][] pegaEstrutura(int nestr) {
     switch (nestr) {
       case strDado:
        {
          return dados;
        }
       case strResp:
        {
          return resposta;
        }
       case strSoli:
        {
          return solicita;
        }
       }
     // Reached for an unknown selector. A known selector can also return null if its table has not
     // been built.
     return null;
   }
}
