/*
 * Same name/value table layout as the customer structure, but the constructor builds no tables, so
 * iniciaFc must run before setaEstrutura. Until then pegaEstrutura returns null for every
 * selector.
 */
package br.pridalor.lib.pdv.estrutura;

import br.pridalor.lib.pdv.define.EvDefInt;

public class STXmlFuncionario implements EvDefInt {
    // Estrutura de solicita
   protected String[][] solicita;
   // Estrutura de resposta
   private String[][] resposta;
   // Estrutura de operacoes de cadastro
   private String[][] dados;

   //Construtor da classe
   public STXmlFuncionario() {
     solicita = null;
     resposta = null;
     dados = null;
   }

   //Iniciacao Trivial de STXmlFuncionario
   protected void iniciaFc() {
	solicita = new String[][]{{"tipo",  FUNCIONARIO_SolFc},
							 {"chave",  ""},
							 {"dados",  ""},
						    };

	 // The reply type starts empty and has to be filled through setaEstrutura(strResp, 0, ...).
	 resposta = new String[][]{{"tipo",  ""},
							   {"chave", ""},
							   {"resultado",  ""},
							   {"mensagem",  ""},
							   {"dados",  ""},
						       };

	// The data table has a single row, so only pos 0 is valid with strDado.
	dados = new String[][]{   { "idOpera", ""},
						    };
	}

   //Finalizando STXmlFuncionario
   protected void finaliza() {
     dados = null;
     resposta = null;
     solicita = null;
   }

   //Set para as estruturas
   protected void setaEstrutura(int nestr, int pos, String dado) {
     // An unknown selector writes nothing. A pos outside the table, or a call before iniciaFc,
     // throws.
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
     return null;
   }
}
