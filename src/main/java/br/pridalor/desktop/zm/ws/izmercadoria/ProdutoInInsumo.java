/*
 * Inserts a new input-decomposition entry for a product through the Insert base class. The
 * structure is created in the constructor with the login at positions 6 and 7. Callers fill other
 * positions through the setter or the returned object, and solicitacao writes the product code
 * into position 1, sends the structure and returns the reply or null.
 */
package br.pridalor.desktop.zm.ws.izmercadoria;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.Insert;
import br.pridalor.lib.webservice.estrutura.STZProdutoDecomposicaoInsumo;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ProdutoInInsumo extends Insert implements WsPREF{

	final String arquivo ="pref.properties";
	final String filtro="NS1:InsertInInsumoResponse";
        STZProdutoDecomposicaoInsumo stpro;

	Properties prop = new Properties(arquivo,new ArquivoProperties());
        
	public ProdutoInInsumo(){
            super("manager","zmws_urn_Mercadoria","zmws_metodo_InInsumo");   

            stpro = new STZProdutoDecomposicaoInsumo();
		
            stpro.setEstrBuf(6,prop.pegaProperties("zmws_BDUsr")); // Estrutura Usr
            stpro.setEstrBuf(7,prop.pegaProperties("zmws_BDPasswd")); // Estrutura Passwd
        }	
	
	/**
	 * Solicitacao
	 * @param codMerc
	 * @return
	 */
	public String solicitacao(String codMerc){

            stpro.setEstrBuf(1,codMerc);
       
            preparaEstrutura("STZProdutoDecomposicaoInsumo",stpro.pegaEstrutura());

            if(solicitaInsert(filtro)) return resultado;

            return null;
	}


        public STZProdutoDecomposicaoInsumo getSTZProdDecomInsumo(){
            return stpro;
	}

	public boolean setDadosProdDecomInsumo(int pos,String data){

            // When pos is past the end of the buffer, false is returned and nothing is written.
            if (pos < stpro.estrBuf.length){
                stpro.setEstrBuf(pos,data);
                return true;
            }
            return false;
        }

}
