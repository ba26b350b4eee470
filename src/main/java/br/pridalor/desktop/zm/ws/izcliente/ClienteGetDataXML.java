package br.pridalor.desktop.zm.ws.izcliente;

import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.lib.util.Zutil;
import br.pridalor.desktop.zm.ws.comum.GetDataXML;
import br.pridalor.lib.db.sql.GeraCmdSQL;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ClienteGetDataXML extends GetDataXML implements WsPREF {
	
	final String filtro="DATAPACKET";
	
	GeraCmdSQL sql=new GeraCmdSQL();
	
	public ClienteGetDataXML(){
		super("IZCliente","zmws_urn_Cliente");
	}
	
	public String[][] pesquisaPorCmdSQL(String[] sel,String[] tab,String[] cond){
		sql.select(sel);
		sql.from(tab);
		sql.where(cond);
		
		if(solicitaGetData(sql.pegaComandoSQL(), filtro))
			return resultado;
		else
			return null;
	}
	public PridalorResultSet pesquisaQuery(String[] sel,String[] tab,String[] cond){
		sql.select(sel);
		sql.from(tab);
		sql.where(cond);
		
		solicitaGetData(sql.pegaComandoSQL(), filtro);
		
		return new PridalorResultSet(atributo,resultado);
	}
	/**<b>Configura o tipo de join para enviar para o servidor.</b><br>
	 * @param tipoJoin
	 */
	public void setTipoJoin(String tipoJoin){
		sql.setJoinType(tipoJoin);
	}
	/**<b>Configura a condicao on.</b><br>
	 * @param onCond
	 */
	public void setOnCond(String[] onCond){
		sql.setOnJoinCondicao(onCond);
	}
	public void setOrderBy(String orderBy){
		sql.setOrderBy(orderBy);
	}
	/**<b>Pega o tipo de banco.</b><br>
	 * conversao de string para inteiro do tipo de banco
	 * @return
	 */
	public int getBancoTipo(){ return Zutil.stringToInt(buf[3][2]);}
	//limite SQL
	/**<b> Seta um limite de linhas.</b><br>
	 * limita o numero de linhas que a consulta pode retornar
	 * @param limit
	 * @param offset
	 */
	protected void setLimitSQL(int limit, int offset) {
		if(limit>=0)
			sql.setLimite(getBancoTipo(), limit, offset);
	}
}
