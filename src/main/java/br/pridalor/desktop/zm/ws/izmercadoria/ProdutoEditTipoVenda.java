/*
 * Edits a product's sale-type record through the method keyed zmws_metodo_EdInTVenda, in the same
 * load, adjust and send order as the other BaseEdit classes here. buscaDadosProduto fills the
 * buffer from buscaDBProdutoTipoDeVenda, the setter or the returned object changes single
 * positions, and solicitaAlteracao sends the record with the product code in position 1. The login
 * values sit at positions 7 and 8.
 */
package br.pridalor.desktop.zm.ws.izmercadoria;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.BaseEdit;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.lib.webservice.estrutura.STZMercadoriaTipoVenda;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ProdutoEditTipoVenda extends BaseEdit implements WsPREF{

	final String arquivo ="pref.properties";
	final String filtro="NS1:EditInTipoVendaResponse";
	String codProduto=" ";
        STZMercadoriaTipoVenda stmerc = new STZMercadoriaTipoVenda();

	public ProdutoEditTipoVenda(){
            super("manager","zmws_urn_Mercadoria","zmws_metodo_EdInTVenda");   
                
            Properties prop = new Properties(arquivo,new ArquivoProperties());

            stmerc.setEstrBuf(7,prop.pegaProperties("zmws_BDUsr")); // Estrutura Usr
            stmerc.setEstrBuf(8,prop.pegaProperties("zmws_BDPasswd")); // Estrutura Passwd		
	}	
	
	

	public boolean buscaDadosProduto(String codigo) throws SoapExceptionFault {

            codProduto=codigo;

            ProdutoPesquisa pesquisa = new ProdutoPesquisa();
            String[][]dados =pesquisa.buscaDBProdutoTipoDeVenda(codProduto);

            // On null the buffer keeps its earlier contents and false is returned, so the caller
            // can stop before sending.
            if (dados ==null) return false;

            stmerc.setEstrBuf(dados);

            return true;

	}


	public String solicitaAlteracao(){

            stmerc.setEstrBuf(1,codProduto);//Produto
            preparaEstrutura("STZMercadoriaTipoVenda",stmerc.pegaEstrutura());

            if (solicitaEdit(filtro))return resultado;

            return null;

	}

	/**
	 * The returned object is the one sent later, so edits made to it take effect without calling
	 * the setter.
	 */
	public STZMercadoriaTipoVenda getSTZMercadoriaTipoVenda(){
            return stmerc;
	}

        public boolean setDadosMercadoriaTipoVenda(int pos,String data){

            if (pos < stmerc.estrBuf.length){
                stmerc.setEstrBuf(pos,data);
                return true;
            }
            return false;    

        }


}
