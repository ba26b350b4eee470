/*
 * Declares a seven-field record layout for Estrutura whose rows hold only field name, value type
 * and default, with no column entry and no table interface. Each int constant is its row's index
 * in the array.
 */
package br.pridalor.lib.webservice.estrutura;

public class STZPerfilFuncionario extends Estrutura {
    
    public final String tipo = "STZPerfilFuncionario";
    
    public final int CodLoja = 0; // CodLoja
    public final int CodPerfil = 1; 
    public final int CodFuncionario = 2; 
    public final int FlagAtivo = 3;
  
    public final int BDType = 4;
    public final int Usuario = 5;
    public final int Senha = 6;

    public STZPerfilFuncionario() {

        super(new String[][]{{"CodLoja", "int", "0"}, 
                    {"CodPerfil", "int", "0"},
                    {"CodFuncionario", "int", "0"},
                    {"FlagAtivo", "string", ""},
                    {"BDType", "TBDType", "bdPostgres"}, 
                    {"Usuario", "string", ""},
                    {"Senha", "string", ""}});
    }
}
