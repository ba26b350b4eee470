/*
 * Turns a login result code into a Portuguese message: pegaMensagem sends zero and above to the
 * profile table and negative codes to the error table.
 */
package br.pridalor.lib.webservice;

public class MensagemPerfil {
  //----------------------------
  //   CONSTANTES VALORES
  //----------------------------
  final String Sucesso = "Login com sucesso";
  final String SemPermissao = "Usuario sem Permiss\u00e3o";
  final String ErrPerfil = "Erro Geral";
  final String ErrPerfil_1 = "Senha digitada \u00e9 inconsistente";
  final String ErrPerfil_2 = "Senha expirada";
  final String ErrPerfil_3 = "Senha incorreta";
  final String ErrPerfil_4 = "Perfil do usu\u00e1rio n\u00e3o permite";
  final String ErrPerfil_5 = "Senha deve ser trocada antes de ser usada";
  final String ErrPerfil_6 = "Usu\u00e1rio inativo";
  final String ErrPerfil_7 = "N\u00e3o encontrado usu\u00e1rio";
  final String ErrPerfil_8 = "Usu\u00e1rio sem perfil";

  public String pegaMensagem(int perfil) {
    return (perfil >= 0 ? pegaStringPerfil(perfil) : pegaStringErro(perfil));
  }
  private String pegaStringPerfil(int perfil) {
    // Profiles 0 to 3 all mean a successful login; any other non-negative value, such as 4, gets
    // the no-permission message.
    switch (perfil) {
    case 0:
    case 1:
    case 2:
    case 3:
      return Sucesso;
    default:
      return SemPermissao;
    }
  }
  private String pegaStringErro(int perfil) {
    // Codes -1 to -8 each have their own message; anything else, such as -9, falls back to the
    // general error.
    switch (perfil) {
    case -8:
      return ErrPerfil_8;
    case -7:
      return ErrPerfil_7;
    case -6:
      return ErrPerfil_6;
    case -5:
      return ErrPerfil_5;
    case -4:
      return ErrPerfil_4;
    case -3:
      return ErrPerfil_3;
    case -2:
      return ErrPerfil_2;
    case -1:
      return ErrPerfil_1;
    default:
      return ErrPerfil;
    }
  }
}
