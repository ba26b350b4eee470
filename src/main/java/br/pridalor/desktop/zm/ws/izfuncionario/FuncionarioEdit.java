/*
 * Edits an employee through the web service using three structures: employee data, department
 * complement and profile. A caller first loads the current values with buscaDadosFuncionario,
 * which also records the employee code. The caller may then change fields through the setDados
 * methods and finally calls solicitaAlteracao, which sends the employee and complement together.
 * The profile structure can be read and written but is not part of the edit request.
 */
package br.pridalor.desktop.zm.ws.izfuncionario;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.BaseEdit;
import br.pridalor.lib.webservice.estrutura.STZFuncionario;
import br.pridalor.lib.webservice.estrutura.STZFuncionarioDepartamento;
import br.pridalor.lib.webservice.estrutura.STZPerfilFuncionario;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class FuncionarioEdit extends BaseEdit implements WsPREF {
	final String arquivo = "pref.properties";
	final String filtro = "NS1:EditResponse";
	/**
	 * Stays a single space until buscaDadosFuncionario runs; solicitaAlteracao writes it into both
	 * structures.
	 */
	String codFuncionario = " ";
	STZFuncionario stfunc = new STZFuncionario();
	STZFuncionarioDepartamento stfunccompl = new STZFuncionarioDepartamento();
	STZPerfilFuncionario stcperf = new STZPerfilFuncionario();
	public FuncionarioEdit() {
		super("IZFuncionario", "zmws_urn_Funcionario", "zmws_metodo_Edit");
		// The database user and password go into slots 12 and 13 of the employee structure and
		// slots 5 and 6 of the complement.
		final Properties prop = new Properties(arquivo, new ArquivoProperties());
		stfunc.setEstrBuf(12, prop.pegaProperties("zmws_BDUsr"));
		stfunc.setEstrBuf(13, prop.pegaProperties("zmws_BDPasswd"));
		stfunccompl.setEstrBuf(5, prop.pegaProperties("zmws_BDUsr"));
		stfunccompl.setEstrBuf(6, prop.pegaProperties("zmws_BDPasswd"));
	}

	/**
	 * Returns false only when neither record is found; a record that is not found leaves its
	 * structure as it was.
	 */
	public boolean buscaDadosFuncionario(final String codigo) {
		codFuncionario = codigo;
		final ConsultaFuncionario cc = new ConsultaFuncionario();
		final String[][] sc = cc.buscaDBFuncionario(codFuncionario);
		final String[][] scompl = cc.buscaDBFuncionarioDepartamento(codFuncionario);
		if ((sc == null) && (scompl == null)) {
			return false;
		}
		if (sc != null) {
			stfunc.setEstrBuf(sc);
		}
		if (scompl != null) {
			stfunccompl.setEstrBuf(scompl);
		}
		return true;
	}

	public String solicitaAlteracao() {
		// The code goes into slot 2 of the employee and slot 1 of the complement before both are
		// serialized. Returns null if the request fails.
		stfunc.setEstrBuf(2, codFuncionario);
		stfunccompl.setEstrBuf(1, codFuncionario);
		final String param[][] = {{"Estrutura", "STZFuncionario", stfunc.pegaEstrutura()}, {"Complemento", "STZFuncionarioDepartamento", stfunccompl.pegaEstrutura()}};
		preparaEstrutura(param);
		return (solicitaEdit(filtro) ? resultado:null);
	}

	public STZFuncionario getSTZFuncionario() {
		return stfunc;
	}

	public STZPerfilFuncionario getSTZPerfilFuncionario() {
		return stcperf;
	}

	/**
	 * A position at or past the buffer length is rejected with false and nothing changes; the
	 * other setters follow the same rule.
	 */
	public boolean setDadosFuncionario(final int pos,final String data) {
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

	public boolean setDadosFuncionarioDepartamento(final int pos,final String data) {
		if (pos < stfunccompl.estrBuf.length) {
			stfunccompl.setEstrBuf(pos, data);
			return true;
		} else {
			return false;
		}
	}
}
