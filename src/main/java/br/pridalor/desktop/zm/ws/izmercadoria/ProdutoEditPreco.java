/*
 * Changes a product's price mode by loading the current product record from ProdutoPesquisa,
 * replacing positions 22 and 24 with the caller's two values, and sending the whole record to the
 * EditPreco method. buscaDadosProduto must run before solicitaAlteracao, since it supplies the
 * product code and the rest of the record.
 */
package br.pridalor.desktop.zm.ws.izmercadoria;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.BaseEdit;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.lib.webservice.estrutura.STZMercadoria;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ProdutoEditPreco extends BaseEdit implements WsPREF{

	final String arquivo ="pref.properties";
	final String filtro="NS1:EditPrecoResponse";
	String codProduto=" ";
	STZMercadoria stmerc = new STZMercadoria();

        public ProdutoEditPreco(){
            super("manager","zmws_urn_Mercadoria","zmws_metodo_EditPreco");
            Properties prop = new Properties(arquivo,new ArquivoProperties());


            stmerc.setEstrBuf(50,prop.pegaProperties("zmws_BDUsr")); // Estrutura Usr
            stmerc.setEstrBuf(51,prop.pegaProperties("zmws_BDPasswd")); // Estrutura Passwd
        }

	public boolean buscaDadosProduto(String codigo) throws SoapExceptionFault {

            codProduto=codigo;

            ProdutoPesquisa pesquisa = new ProdutoPesquisa();
            String[][]dados =pesquisa.buscaDBProduto(codProduto);

            if(dados ==null)return false;

            stmerc.setEstrBuf(dados);

            return true;
	}

	/**
	 * Apart from the two arguments, every other field is sent as loaded or as changed through
	 * setDadosSTZMercadoria, with position 1 forced to the remembered code.
	 */
	public String solicitaAlteracao(String modopreco,String horaModopreco){

            stmerc.setEstrBuf(1,codProduto);//Produto
            stmerc.setEstrBuf(22,modopreco);
            stmerc.setEstrBuf(24,horaModopreco);
            preparaEstrutura("STZMercadoria",stmerc.pegaEstrutura());
            if (solicitaEdit(filtro))return resultado;

            return null;

	}

        public STZMercadoria getSTZMercadoria(){
            return stmerc;
        }

        public boolean setDadosSTZMercadoria(int pos,String data){

            // Positions at or beyond the buffer length are refused with false and nothing is
            // written.
            if (pos < stmerc.estrBuf.length){
                stmerc.setEstrBuf(pos,data);
                return true;
            }
            return false;    
        }



}
