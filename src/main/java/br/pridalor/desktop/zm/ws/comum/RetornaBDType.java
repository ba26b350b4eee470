/*
 * Asks the database web service for its database type as a number. buscaBDType sends an empty
 * RetornaBDType element through the inherited enviaMensagem, and pegaRespMsg finds the return
 * element in the reply and converts its text to an int. A missing reply or element gives -1, which
 * solicitaBDType turns into false.
 */
package br.pridalor.desktop.zm.ws.comum;

import br.pridalor.desktop.lib.util.Zutil;
import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerBase;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.desktop.zmw.SolicitaServico;

public class RetornaBDType extends SolicitaServico {
	
	final String Elem="return";
	
	public String resultado=null;
	
	public RetornaBDType(){
		super(1,"zmws_urn_Banco", "zmws_metodo_RetBDType");
	}
	/**
	 * @return
	 * @throws SoapExceptionFault
	 */
	public int buscaBDType() throws SoapExceptionFault{
		String resp=enviaMensagem(requestRetornaBDType());
		return resp==null?-1:pegaRespMsg(resp.getBytes());
	}
	/**
	 * @return
	 * @throws SoapExceptionFault
	 */
	public boolean solicitaBDType() throws SoapExceptionFault{
		if(buscaBDType()!=-1)
			return true;
		else
			return false;
	}
	/**
	 * @return
	 */
	private String requestRetornaBDType(){
		StringBuffer req=new StringBuffer();
		req.append("<ns1:RetornaBDType>");//<ns1:RetornaBDType>
		req.append("</ns1:RetornaBDType>");
		return req.toString();
	}
	/**
	 * @param resp
	 * @return
	 */
	private int pegaRespMsg(byte[] resp){

		XmlHandlerBase xml=new XmlHandlerBase();
		XmlLeitorSax sax=new XmlLeitorSax(xml);
		// Cleared first so that a failed parse leaves null rather than a previous reply's text.
		resultado=null;
		// The reply is only parsed when it contains a return element; otherwise -1 is returned.
		if(sax.temElemento(resp,Elem, 0)){
			sax.parserXml(resp,Elem);
			if(sax.parseok){
				for(int loop=0;loop<100;loop++){
					if(xml.fTerminou){
						resultado=xml.pegaResultado(Elem);
						return Zutil.stringToInt(resultado);//o termo tem que ser este
					}
				}
			}
		}
		return -1;
	}
}
