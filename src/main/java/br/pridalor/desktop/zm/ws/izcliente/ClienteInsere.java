package br.pridalor.desktop.zm.ws.izcliente;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.Insert;
import br.pridalor.lib.webservice.estrutura.STZCliente;
import br.pridalor.lib.webservice.estrutura.STZClienteComplemento;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ClienteInsere extends Insert implements WsPREF {
	
	final String arquivo="pref.properties";
	final String filtro="NS1:InsertResponse";
	
	STZCliente stcli;
	
	STZClienteComplemento stclicompl;
	
	Properties prop=new Properties(arquivo,new ArquivoProperties());
	
	public ClienteInsere(){
		super("IZCliente", "zmws_urn_Cliente", "zmws_metodo_Insert");
		
		stcli=new STZCliente();
		stclicompl=new STZClienteComplemento();

		//seta as propriedades, que são repetidas e usadas em todas as estruturas
		//posicoes 62 (usuario) e 63 (senha) da estrutura
		stcli.setEstrBuf(62, prop.pegaProperties("zmws_BDUsr"));
		stcli.setEstrBuf(63, prop.pegaProperties("zmws_BDPasswd"));		
	}

	/**<b>Este metodo vai solicitar o insert esta funcao vai devolver o codigo do cliente inserido.</b>
	 * @param codCliente
	 * @return <ul> null - erro<br>
	 * outro v - codigo do cliente</ul>
	 */
	public String solicitacao(String codCliente){
		//posicao 0 das estruturas: codigo do cliente
		stcli.setEstrBuf(0,codCliente);
		stclicompl.setEstrBuf(0, codCliente);
		
		String param[][]=new String[][]{
				{"Estrutura","STZCliente",stcli.pegaEstrutura()},
				{"Complemento","STZClienteComplemento",stclicompl.pegaEstrutura()}
		};
		
		//basta fazer isso e preparaEstrutura(param); para enviar estruturas, formando o insert
		
		preparaEstrutura(param);
		
		if(solicitaInsert(filtro))
			return resultado;
		else
			return null;	
	}
	/**<b>Pega a estrutura de cliente desta classe para setar os dados da mesma.</b><br>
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
	public boolean setDadosClienteDados(int pos,String data){
		if(pos<stcli.estrBuf.length){
			stcli.setEstrBuf(pos, data);
			return true;
		}else
			return false;
	}
	
	/**<b>Pega a estrutura de complemento desta classe para setar os dados da mesma.</b><br>
	 * @return
	 */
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
