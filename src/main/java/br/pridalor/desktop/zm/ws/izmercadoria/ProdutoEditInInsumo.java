/*
 * Edits a product's input-decomposition record. buscaDadosProduto loads the current row for a
 * product code from ProdutoPesquisa, callers adjust positions through the setter or the returned
 * object, and solicitaAlteracao sends the structure to the edit method. The database login is
 * placed at positions 6 and 7 once, in the constructor.
 */
package br.pridalor.desktop.zm.ws.izmercadoria;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.BaseEdit;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.lib.webservice.estrutura.STZProdutoDecomposicaoInsumo;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ProdutoEditInInsumo extends BaseEdit implements WsPREF{

	final String arquivo ="pref.properties";
	final String filtro="NS1:EditInInsumoResponse";
	String codProduto=" ";
        STZProdutoDecomposicaoInsumo stprodec = new STZProdutoDecomposicaoInsumo();

	public ProdutoEditInInsumo(){
            super("manager","zmws_urn_Mercadoria","zmws_metodo_EdInInsumo");   
                
            Properties prop = new Properties(arquivo,new ArquivoProperties());

            stprodec.setEstrBuf(6,prop.pegaProperties("zmws_BDUsr")); // Estrutura Usr
            stprodec.setEstrBuf(7,prop.pegaProperties("zmws_BDPasswd")); // Estrutura Passwd
	}	
	

	public boolean buscaDadosProduto(String codigo) throws SoapExceptionFault {

            codProduto=codigo;

            ProdutoPesquisa pesquisa = new ProdutoPesquisa();
            String[][]dados =pesquisa.buscaDBProdutoDecomposicaoInsumo(codProduto);

            // A null search leaves the buffer unchanged and reports false, so a later
            // solicitaAlteracao would send the old contents.
            if (dados ==null) return false;

            stprodec.setEstrBuf(dados);
            return true;
	}

	public String solicitaAlteracao(){

            // Position 1 is overwritten with the remembered code, so any value put there through
            // the setter is replaced.
            stprodec.setEstrBuf(1,codProduto);//Produto

            preparaEstrutura("STZProdutoDecomposicaoInsumo",stprodec.pegaEstrutura());

            if (solicitaEdit(filtro))return resultado;

            return null;

	}

	public STZProdutoDecomposicaoInsumo getSTZProdDecompInsumo(){
            return stprodec;
	}

	public boolean setDadosProdDecompInsumo(int pos,String data){

            if (pos < stprodec.estrBuf.length){
                stprodec.setEstrBuf(pos,data);
                return true;
            }
            return false;
        }


}
