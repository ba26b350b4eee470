/*
 * Edits a product by loading its current record and decomposition data, letting callers change
 * fields by position, and sending both structures to the edit method in one request.
 * buscaDadosProduto must run first, because it remembers the product code and fills both buffers
 * from ProdutoPesquisa. solicitaAlteracao then stamps that code into slot 1 of each buffer and
 * returns the reply or null.
 */
package br.pridalor.desktop.zm.ws.izmercadoria;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.BaseEdit;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.lib.webservice.estrutura.STZMercadoria;
import br.pridalor.lib.webservice.estrutura.STZProdutoDecomposicao;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ProdutoEdit extends BaseEdit implements WsPREF{

	final String arquivo ="pref.properties";
	final String filtro="NS1:EditResponse";
	String codProduto=" ";
        STZMercadoria stmerc = new STZMercadoria();
        STZProdutoDecomposicao stprodec = new STZProdutoDecomposicao();

public ProdutoEdit(){
    super("manager","zmws_urn_Mercadoria","zmws_metodo_Edit");
    Properties prop = new Properties(arquivo,new ArquivoProperties());

    stmerc.setEstrBuf(50,prop.pegaProperties("zmws_BDUsr")); // Estrutura Usr
    stmerc.setEstrBuf(51,prop.pegaProperties("zmws_BDPasswd")); // Estrutura Passwd

    stprodec.setEstrBuf(5,prop.pegaProperties("zmws_BDUsr")); // Estrutura Usr
    stprodec.setEstrBuf(6,prop.pegaProperties("zmws_BDPasswd")); // Estrutura Passwd
}

	public boolean buscaDadosProduto(String codigo) throws SoapExceptionFault {
            codProduto=codigo;

            ProdutoPesquisa pesquisa = new ProdutoPesquisa();
            String[][]dados =pesquisa.buscaDBProduto(codProduto);
            String[][]dadosDecomposicao =pesquisa.buscaDBProdutoDecomposicao(codProduto);

            // Both searches run before this check, and if either returns null neither buffer is
            // touched, so their earlier contents stay as they were.
            if (dados ==null || dadosDecomposicao ==null  ) return false;

            stmerc.setEstrBuf(dados);
            stprodec.setEstrBuf(dadosDecomposicao);

            return true;
	}


	public String solicitaAlteracao(){

            // Until buscaDadosProduto has run, codProduto is a single space, and that value is
            // what gets sent.
            stmerc.setEstrBuf(1,codProduto);//estrBuf
            stprodec.setEstrBuf(1,codProduto);//estrBufDecomposicao
            String [][]param = {
                                {"Estrutura","STZMercadoria",stmerc.pegaEstrutura()},
                                {"Decomposicao","STZProdutoDecomposicao",stprodec.pegaEstrutura()}
                                };
        
            preparaEstrutura(param);

            if (solicitaEdit(filtro))return resultado;

            return null;

	}

        /**
         * The live buffer object is returned, so changes made through it go into the next
         * solicitaAlteracao.
         */
        public STZMercadoria getSTZMercadoria(){
            return stmerc;
        }

        public boolean setDadosProduto(int pos,String data){

            // Only positions below the buffer length are written; for a buffer of 52 entries, pos
            // 52 returns false and nothing changes.
            if (pos < stmerc.estrBuf.length){
                stmerc.setEstrBuf(pos,data);
                return true;
            }
            return false;
        }

        public STZProdutoDecomposicao getSTZProdutoDecomposicao(){
            return stprodec;
        }

        public boolean setDadosProdutoDecomposicao(int pos,String data){

            if (pos < stprodec.estrBuf.length){
                stprodec.setEstrBuf(pos,data);
                return true;
            }
            return false;
        }

  

}
