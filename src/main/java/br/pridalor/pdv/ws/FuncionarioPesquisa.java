package br.pridalor.pdv.ws;

import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.zm.ws.izfuncionario.ConsultaFuncionario;
import br.pridalor.desktop.zm.ws.izfuncionario.Login;

/**
 * 
 * Pesquisa funcionario por nome e código, e autentica
 * o funcionario pela webservice zmw
 *
 */
public class FuncionarioPesquisa {
	public final int NOME = 0;
	public final int CODIGO = 1;
	
	private int perfil;
	private String cod_loja;
	/**
	 * Pesquisa um funcionário por nome ou codigo do funcionário
	 * @param busca codigo da consulta  (NOME ou CODIGO)
	 * @param dado para realizar a consulta 
	 * @return PridalorResultSet que contém o nome e codigo do funcionário
	 */
	public PridalorResultSet buscapor(int busca, String dado ){
 	   ConsultaFuncionario func=new ConsultaFuncionario();
	   PridalorResultSet zrs=null;
	   
	   // Any value other than NOME or CODIGO returns null.
	   switch(busca){
		  case NOME:  
			  // A name search returns at most 20 rows.
			  func.setLimite(20);
		 	  zrs=func.buscaPorNome(dado);
		 	  break;
		  case CODIGO:
			  
	     	  zrs=new PridalorResultSet(func.atributo,func.buscaDBFuncionario(dado));
	     	  break;
		 default:
	  	 	break;
	   }
	   
	   return zrs;
	}
	
	
	/**
	 * Solicita a autenticacao do funcionario no zmw
	 * @param usr
	 * @param senha
	 * @return perfil do funcionario, ou -100 se a autenticacao falhar
	 */
	public int login(String usr,String senha) {
		Login login= new Login(usr, senha);
		boolean auth= login.solicitaAutenticacao();
		// cod_loja and perfil change only on success; after a failed login they keep earlier
		// values, or null and 0 if none.
		if(auth==true) {
			cod_loja=login.leCodLoja();
			perfil=login.perfil;
			return perfil;
		}
		return -100;
	}
	
	/**
	 * Verifica a permissão
	 * @param verperf tipo de perfil
	 * @return sempre false
	 */
	public boolean verificaPerfil(int verperf) {
	
		return false;
	}
	
	/**
	 * @return o se cod_loja
	 */
	public String getCod_loja() {
		return cod_loja;
	}

	/**
	 * @return o se perfil
	 */
	public int getPerfil() {
		return perfil;
	}
	
	
	
	public static void main(String[] args) {
		
	}

	
	
}
