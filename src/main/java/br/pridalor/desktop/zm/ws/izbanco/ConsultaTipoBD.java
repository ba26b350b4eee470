/*
 * Writes the database type from the web service into pref.properties under zmws_tpBanco; nothing
 * is written unless the file reads first, and a failed lookup is stored as -1.
 */
package br.pridalor.desktop.zm.ws.izbanco;

import br.pridalor.desktop.lib.pref.GeraArqPreferencias;
import br.pridalor.desktop.zm.ws.comum.RetornaBDType;
import br.pridalor.desktop.zmw.SoapExceptionFault;

public class ConsultaTipoBD extends RetornaBDType {

	GeraArqPreferencias arqProp;
	
	public boolean atualizaArqPrefBancoTipo() throws SoapExceptionFault{
		arqProp=new GeraArqPreferencias("pref.properties");
		if(arqProp.leProperties("pref.properties")){
			arqProp.escreveDadoProperties("zmws_tpBanco", String.valueOf(buscaBDType()));
			arqProp.escreveProperties("pref.properties");
			return true;
		}else
			return false;
	}
}
