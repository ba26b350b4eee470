/*
 * Edits one item of an order through the IZPedido web service. buscaDadosPedidoItem loads the
 * stored item into stped, editItemProduto or setDadosPedidoItem change fields, and
 * solicitacaoAlteracao writes the order code into slot 1 and sends the structure. Quantity and
 * price are multiplied by the paramUnidade and paramPreco factors before they are stored.
 */
package br.pridalor.desktop.zm.ws.izpedido;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.BaseEdit;
import br.pridalor.lib.webservice.estrutura.STZPedidoItem;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

import java.math.BigDecimal;

public class PedidoEditItem extends BaseEdit implements WsPREF {

   final String arquivo = "pref.properties";
   final String filtro = "NS1:EditInItemResponse";

   String codPedido = " ";

   STZPedidoItem stped = new STZPedidoItem();

   /**
    * Factors are read once in the constructor; a missing or non-decimal property makes the
    * BigDecimal constructor throw, so the object is never built.
    */
   BigDecimal unid;
   BigDecimal prec;
   
   
   public PedidoEditItem() {

      super("IZPedido", "zmws_urn_Pedido", "zmws_metodo_EditInItem");

      Properties prop = new Properties(arquivo, new ArquivoProperties());

      stped.setEstrBuf(19, prop.pegaProperties("zmws_BDUsr"));
      stped.setEstrBuf(20, prop.pegaProperties("zmws_BDPasswd"));

      this.unid = new BigDecimal(prop.pegaProperties("paramUnidade"));
      this.prec = new BigDecimal(prop.pegaProperties("paramPreco"));
      
      
   }

   public boolean buscaDadosPedidoItem(String codPed, int codPedItem) {
      
      this.codPedido = codPed;
      
      // Items are numbered from 1 here; zero or negative returns false without a lookup, though
      // codPedido has already been replaced.
      if (codPedItem > 0){
   
         PedidoPesquisa pp = new PedidoPesquisa();
         String[][] sp = pp.buscaDBPedidoItem(codPedido,String.valueOf(codPedItem));
   
         if (sp != null) {
            stped.setEstrBuf(sp);
            // Slot 2 holds the zero-based index the service expects, so item 3 is stored as "2".
            stped.setEstrBuf(2, String.valueOf(codPedItem -1));
            return true;
         } 
      }
      return false;
   }

   public String solicitacaoAlteracao() {

      stped.setEstrBuf(1, codPedido);

      preparaEstrutura("STZPedidoItem", stped.pegaEstrutura());

      if (solicitaEdit(filtro))
         return resultado;
      else
         return null;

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
   
   public boolean editItemProduto(int item, String codMerc, String qtd, String preco){
      // Returns false only for an item below 1 or a null buffer; qtd and preco must be decimal
      // strings or BigDecimal throws.
      if ((item > 0)  && (stped.estrBuf != null)) {
         
         stped.setEstrBuf(3, codMerc);
         stped.setEstrBuf(2, String.valueOf(item-1));
         // With paramUnidade 1000 and qtd "2.5", slot 5 gets "2500.0".
         stped.setEstrBuf(5, unid.multiply(new BigDecimal(qtd)).toString());
         stped.setEstrBuf(6, prec.multiply(new BigDecimal(preco)).toString());
          
         return true;
      }
      else return false;
     
   }

   // aplica os fatores de unidade e preco sobre a quantidade e o preco informados
   private void ajustaValores(){
      stped.setEstrBuf(5, unid.multiply(new BigDecimal(stped.estrBuf[5][2])).toString());
      stped.setEstrBuf(6, prec.multiply(new BigDecimal(stped.estrBuf[6][2])).toString());         
   }
}
