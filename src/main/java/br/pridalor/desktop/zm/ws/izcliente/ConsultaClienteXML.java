package br.pridalor.desktop.zm.ws.izcliente;

import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.lib.db.tabela.TabCliente;
import br.pridalor.lib.db.tabela.TabClienteComplemento;
import br.pridalor.lib.webservice.properties.WsPREF;

/**
 * Search shortcuts over ClienteGetClientesXML. Each one fixes the search type (1 to 4) and passes
 * nreg on as the record limit.
 */
public class ConsultaClienteXML extends ClienteGetClientesXML implements WsPREF, TabCliente,TabClienteComplemento {

	/**
	 * Busca por Código<BR>
	 */
	private final String TipoCOD = "1";
	/**
	 * Busca por Nome<BR>
	 */
	private final String TipoNOME 	= "2";
	/**
	 * Busca por CPF<BR>
	 */
	private final String TipoCPF 	= "3";
	/**
	 * Busca por Telefone<BR>
	 */
	private final String TipoTEL 	= "4";

	public ConsultaClienteXML() {
		super();
	}
	/**
	 * Verifica se o cliente existe<BR>
	 * @param cod
	 * @return true - achou, false - nao achou
	 * @throws SoapExceptionFault 
	 */
	public boolean verificaCliente(String cod) throws SoapExceptionFault {
		// Asks by code for at most one record.
		return solicitaDadoCliente(TipoCOD, cod,"1").hasNext();
	}
	/**
	 * Busca um cliente por CODIGO<BR>
	 * @param cod - Código do cliente<BR>
	 * @param nreg - Número máximo de registros<BR>
	 * @return PridalorResultSet
	 * @see TabClienteComplemento
	 */
	public PridalorResultSet buscaPorCodigo(String cod,String nreg) throws SoapExceptionFault {
		return solicitaDadoCliente(TipoCOD, cod,nreg);
	}

	/**
	 * Busca um cliente por NOME<BR>
	 * @param nome - Parte do nome a ser usado como argumento
	 * @param nreg - Número máximo de registros<BR>
	 * @return PridalorResultSet
	 * @see TabClienteComplemento
	 */
	public PridalorResultSet buscaPorNome(String nome,String nreg) throws SoapExceptionFault {
		// The name is wrapped in %, so "ze" is sent as "%ze%" and matches any name that contains
		// it. A null name is sent as "%null%".
		return solicitaDadoCliente(TipoNOME, "%"+nome+"%",nreg);
	}
	/**
	 * Busca um cliente por CPF<BR>
	 * @param cpf - Parte do cpf a ser usado como argumento
	 * @param nreg - Número máximo de registros<BR>
	 * @return PridalorResultSet
	 * @see TabClienteComplemento
	 */
	public PridalorResultSet buscaPorCPF(String cpf,String nreg) throws SoapExceptionFault {
		// CPF and telephone are sent exactly as given, without the % wrapping used for names.
		return solicitaDadoCliente(TipoCPF, cpf,nreg);
	}
	/**
	 * Busca um cliente por TEL<BR>
	 * @param tel - Parte do telefone a ser procurada<BR>
	 * @param nreg - Número máximo de registros<BR>
	 * @return PridalorResultSet
	 * @see TabClienteComplemento
	 */
	public PridalorResultSet buscaPorTelefone(String tel,String nreg) throws SoapExceptionFault {
		return solicitaDadoCliente(TipoTEL, tel,nreg);
	}

}
