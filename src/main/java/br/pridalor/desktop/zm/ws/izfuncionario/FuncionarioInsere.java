/*
 * Inserts a new employee through the web service, sending the employee structure and its
 * department complement in one request. The constructor fills in the database user and password
 * from pref.properties, and callers set the other fields through the setDados methods. Callers
 * then call solicitacao with the new code, which writes it into both structures before they are
 * serialized. The profile structure can be filled and read, but solicitacao does not send it.
 */
package br.pridalor.desktop.zm.ws.izfuncionario;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.Insert;
import br.pridalor.lib.webservice.estrutura.STZFuncionario;
import br.pridalor.lib.webservice.estrutura.STZFuncionarioDepartamento;
import br.pridalor.lib.webservice.estrutura.STZPerfilFuncionario;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class FuncionarioInsere extends Insert implements WsPREF {
	final String arquivo = "pref.properties";
	final String filtro = "NS1:InsertResponse";
	STZFuncionario stfunc;
	STZFuncionarioDepartamento stfunccompl;
	STZPerfilFuncionario stcperf;
	Properties prop = new Properties(arquivo, new ArquivoProperties());

	public FuncionarioInsere() {
		super("IZFuncionario", "zmws_urn_Funcionario", "zmws_metodo_Insert");
		stfunc = new STZFuncionario();
		stfunccompl = new STZFuncionarioDepartamento();
		stcperf = new STZPerfilFuncionario();
		// The user and password take slots 12 and 13 of the employee and slots 5 and 6 of the
		// complement; calling a setter on those positions replaces them.
		stfunc.setEstrBuf(12, prop.pegaProperties("zmws_BDUsr"));
		stfunc.setEstrBuf(13, prop.pegaProperties("zmws_BDPasswd"));
		stfunccompl.setEstrBuf(5, prop.pegaProperties("zmws_BDUsr"));
		stfunccompl.setEstrBuf(6, prop.pegaProperties("zmws_BDPasswd"));
	}

	/**
	 * Returns the service reply, or null when the insert request fails.
	 */
	public String solicitacao(final String codFuncionario) {
		stfunc.setEstrBuf(2, codFuncionario);
		stfunccompl.setEstrBuf(1, codFuncionario);		
		final String param[][] = {{"Estrutura", "STZFuncionario", stfunc.pegaEstrutura()}, {"Complemento", "STZFuncionarioDepartamento", stfunccompl.pegaEstrutura()}};
		preparaEstrutura(param);
		return (solicitaInsert(filtro) ? resultado:null);
	}

	public STZFuncionario getSTZFuncionario() {
		return stfunc;
	}

	public STZPerfilFuncionario getSTZPerfilFuncionario() {
		return stcperf;
	}

	/**
	 * Accepts only a position below the buffer length; otherwise it returns false and changes
	 * nothing. The other setters follow the same rule.
	 */
	public boolean setDadosFuncionarioDados(final int pos,final String data) {
		if (pos < stfunc.estrBuf.length) {
			stfunc.setEstrBuf(pos, data);
			return true;
		} else {
			return false;
		}
	}

	public boolean setDadosPerfilFuncionario(final int pos,final String data) {
		if (pos < stcperf.estrBuf.length) {
			stcperf.setEstrBuf(pos, data);
			return true;
		} else {
			return false;
		}
	}

	public STZFuncionarioDepartamento getSTZFuncionarioDepartamento() {
		return stfunccompl;
	}

	public boolean setDadosFuncionarioComplemento(final int pos,final String data) {
		if (pos < stfunccompl.estrBuf.length) {
			stfunccompl.setEstrBuf(pos, data);
			return true;
		} else {
			return false;
		}
	}
}
