/*
 * Inserts items into an order through the IZPedido web service. The constructor fills the store
 * code, order code and login, reads the paramUnidade and paramPreco factors, and starts the
 * counter at the highest item number already stored for the order. Each insereProduto call writes
 * one item into the single shared structure and advances the counter, so solicitacao must run
 * after each call, before the next call overwrites the item.
 */
package br.pridalor.desktop.zm.ws.izpedido;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.zm.ws.comum.Insert;
import br.pridalor.lib.webservice.estrutura.STZPedidoItem;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

import java.math.BigDecimal;

public class PedidoInsereItem extends Insert implements WsPREF {

   final String arquivo = "pref.properties";
   final String filtro = "NS1:InsertInItemResponse";

   STZPedidoItem stped;

   BigDecimal unid;
   BigDecimal prec;

   /**
    * Next value for slot 2; set by buscaItemMaiorNumero and raised by one on each insereProduto
    * call.
    */
   int cont = 0;

   public PedidoInsereItem(String codPed) {

      super("IZPedido", "zmws_urn_Pedido", "zmws_metodo_InsertInItem");

      Properties prop = new Properties(arquivo, new ArquivoProperties());

      this.unid = new BigDecimal(prop.pegaProperties("paramUnidade"));
      this.prec = new BigDecimal(prop.pegaProperties("paramPreco"));

      stped = new STZPedidoItem();

      stped.setEstrBuf(0, prop.pegaProperties("zmws_codLoja"));
      stped.setEstrBuf(1, codPed);

      stped.setEstrBuf(19, prop.pegaProperties("zmws_BDUsr"));
      stped.setEstrBuf(20, prop.pegaProperties("zmws_BDPasswd"));

      cont = buscaItemMaiorNumero(codPed);

   }
   
   public void insereProduto(String codMerc, String qtd, String preco) {

      stped.setEstrBuf(3, codMerc);
      stped.setEstrBuf(5, unid.multiply(new BigDecimal(qtd)).toString());
      stped.setEstrBuf(6, prec.multiply(new BigDecimal(preco)).toString());
      // Post-increment: if the highest stored item is 4, the first call writes "4" and leaves cont
      // at 5.
      stped.setEstrBuf(2, String.valueOf(cont++));
   }

   public int insereProduto2(String codMerc, String qtd, String preco) {

      stped.setEstrBuf(3, codMerc);
      stped.setEstrBuf(5, unid.multiply(new BigDecimal(qtd)).toString());
      stped.setEstrBuf(6, prec.multiply(new BigDecimal(preco)).toString());
      stped.setEstrBuf(2, String.valueOf(cont++));
      
      // Returns the counter after the increment, which is the number the next call will write.
      return cont;
   }

   public String solicitacao() {

      preparaEstrutura("STZPedidoItem", stped.pegaEstrutura());

      if (solicitaInsert(filtro))
         return resultado;
      else
         return null;
   }

   /**
    * Returns 0 when the order has no items or the result set is null; otherwise returns the
    * largest value in column 2, and negative values never replace the starting 0. A non-integer in
    * that column throws NumberFormatException out of the constructor.
    */
   public int buscaItemMaiorNumero(String pedido){
      
      int itemMax = 0;
      
      ConsultaPedido cp = new ConsultaPedido();
      
      if (cp.verificaDadosItens(pedido)){
         PridalorResultSet zrset = cp.buscaItensPorPedido(pedido);

         if (zrset != null){
            
            int item = 0; 
            while(zrset.hasNext()){
               for (int i = 0; i < zrset.getNumColunas(); i ++){
                  // coluna do codigo do item
                  if (i == 2) {
                     item = Integer.parseInt(zrset.getColuna(i));
                     itemMax = item > itemMax ? item : itemMax;                  
                  }
               }
            }
         }
      }
      return itemMax;
   }
   
   
   public STZPedidoItem getSTZPedidoItem() {
      return stped;
   }

   public boolean setDadosPedidoItem(int pos, String data) {

      if (pos < stped.estrBuf.length) {
         stped.setEstrBuf(pos, data);
         return true;
      } else
         return false;
   }
}
