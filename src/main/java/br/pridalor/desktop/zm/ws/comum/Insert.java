/*
 * Sends an insert request to a web service and keeps the text of the reply. A caller first stores
 * the request rows with either preparaEstrutura overload, then calls solicitaInsert, which passes
 * them with the URN and method name from the constructor to the inherited inicia and SAX-parses
 * the reply bytes into resultado.
 */
package br.pridalor.desktop.zm.ws.comum;

import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandler;
import br.pridalor.desktop.zm.ws.SolicitaServico;
import br.pridalor.lib.webservice.properties.WsPREF;

public class Insert extends SolicitaServico implements WsPREF {
	//variaveis de pre-busca de valores
	private String buf[][];
	
	public String resultado=null;
	
	private String urn;
	private String metodo;
	
	public Insert(String serv,String urn,String met){
		super(serv);//gera as conexoes e infos do abstract 
		
		this.urn=urn;
		this.metodo=met;
	}
	
	/**
	 * @param tipo
	 * @param estrutura
	 */
	public void preparaEstrutura(String tipo,String estrutura){
		buf=new String[][]{{"Estrutura",tipo,estrutura}};
	}
	/**
	 * @param param
	 */
	public void preparaEstrutura(String param[][]){
		buf=param;
	}
	/**
	 * @param filtro
	 * @return
	 */
	public boolean solicitaInsert(String filtro){
		// Without a prior preparaEstrutura call buf is null, nothing is sent and false is
		// returned.
		if(buf!=null){
			if(inicia(urn,metodo, buf)){
				byte[] b=mensagemConexao();
				if(b!=null){
					XmlHandler xml=new XmlHandler();
					XmlLeitorSax sax=new XmlLeitorSax(xml);
					sax.parserXml(b,filtro);
					// True is returned whenever reply bytes arrived, even if the handler did not
					// finish, so resultado can keep an earlier value.
					if(xml.fTerminou)
					 resultado=xml.caracter;
					return true;
				}
			}
		}
		return false;
	}
}
