package br.pridalor.desktop.zm.ws.izcliente;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.BaseEdit;
import br.pridalor.lib.webservice.estrutura.STZCliente;
import br.pridalor.lib.webservice.estrutura.STZClienteComplemento;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ClienteEdit extends BaseEdit implements WsPREF {
	
	final String arquivo="pref.properties";
	final String filtro="NS1:EditResponse";
	
	String codCliente=" ";
	
	STZCliente stcli=new STZCliente();	
	
	STZClienteComplemento stclicompl=new STZClienteComplemento();

	Properties prop=new Properties(arquivo,new ArquivoProperties());
	
	//atualiza os campos de usuario e senha do bd, com o valor que o Properties estiver pegando
	public ClienteEdit(){
		super("IZCliente", "zmws_urn_Cliente", "zmws_metodo_Edit");

		//seta as propriedades, que são repetidas e usadas em todas as estruturas
		//posicoes 62 (usuario) e 63 (senha) da estrutura
		stcli.setEstrBuf(62, prop.pegaProperties("zmws_BDUsr"));
		stcli.setEstrBuf(63, prop.pegaProperties("zmws_BDPasswd"));
	}

	/**<b>Este metodo ira buscar os dados para editar</b>
	 * @param codigo
	 * @return
	 */
	public boolean buscaDadosCliente(String codigo){
		codCliente=codigo;
		ConsultaCliente cc=new ConsultaCliente();
		
		String[][] sc=cc.buscaDBCliente(codCliente);
		String[][] scompl=cc.buscaDBClienteComplemento(codCliente);
		
		if(sc!=null && scompl!=null){
			stcli.setEstrBuf(sc);
			stclicompl.setEstrBuf(scompl);
			return true;
		}else
			return false;
	}
	
	/**<b>Metodo que solicita alteracao dos dados do cliente</b>
	 * @return
	 */
	public String solicitaAlteracao(){

		//posicao 0 das estruturas: codigo do cliente
		stcli.setEstrBuf(0,this.codCliente);
		stclicompl.setEstrBuf(0, this.codCliente);
		
		/*parte que junta as estruturas para enviar*/		
		
		String param[][]=new String[][]{
				{"Estrutura","STZCliente",stcli.pegaEstrutura()},
				{"Complemento","STZClienteComplemento",stclicompl.pegaEstrutura()}
		};
		
		preparaEstrutura(param);
		
		if(solicitaEdit(filtro)){
			return resultado;
		}else
			return null;
	}
	/**<b>Este medoto ira pegar a estrutura</b>
	 * @return
	 */
	public STZCliente getSTZCliente(){
		return stcli;
	}
	
	/**<b>Seta dados de cliente.</b>
	 * seta o dado na array da estrutura, e a posicao a passar deve vir de 
	 * stcli.metodoParaPegarIdx<BR><BR>
	 * vc tem que ter a instancia da estrutura, alimenta-la e gravar esta instancia neste objeto<Br>
	 * o metodo vai retornar true se ter gravado o dado, senao vai retornar false
	 * @param pos
	 * @param data
	 * @return
	 */
	public boolean setDadosCliente(int pos,String data){
		if(pos<stcli.estrBuf.length){
			stcli.setEstrBuf(pos, data);
			return true;
		}else
			return false;
	}
	
	public STZClienteComplemento getSTZClienteComplemento(){
		return stclicompl;
	}
	
	/**<b>Seta dados de cliente.</b>
	 * seta o dado na array da estrutura, e a posicao a passar deve vir de 
	 * stclicompl.metodoParaPegarIdx<BR><BR>
	 * vc tem que ter a instancia da estrutura, alimenta-la e gravar esta instancia neste objeto<Br>
	 * o metodo vai retornar true se ter gravado o dado, senao vai retornar false
	 * @param pos
	 * @param data
	 * @return
	 */
	public boolean setDadosClienteComplemento(int pos,String data){
		if(pos<stclicompl.estrBuf.length){
			stclicompl.setEstrBuf(pos,data);
			return true;
		}else
			return false;
	}
}
