/*
 * Deletes one item of an order through the IZPedido web service, then sends an SQL update through
 * GetDataXML to close the gap in item numbering. The constructor fills the store code and login
 * from pref.properties. solicitacao returns resultado only when both the delete and the
 * renumbering succeed.
 */
package br.pridalor.desktop.zm.ws.izpedido;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.Delete;
import br.pridalor.desktop.zm.ws.comum.GetDataXML;
import br.pridalor.lib.db.sql.GeraCmdSQL;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class PedidoDeleteItem extends Delete implements WsPREF {

   final String arquivo = "pref.properties";
   final String filtro = "NS1:DeleteInItemResponse";
   final String filtroUp = "DATAPACKET";
   

   String[][] param = { { "intCodLoja", "int", "0" }, { "intCodPedido", "int", "0" }, { "intCodItem", "int", "0" }, { "strUsr", "string", "postgres" },
         { "strPasswd", "string", "postgres" } };

   Properties prop = new Properties(arquivo, new ArquivoProperties());

   public PedidoDeleteItem() {

      super("IZPedido", "zmws_urn_Pedido", "zmws_metodo_DelInItem");
      param[0][2] = prop.pegaProperties("zmws_codLoja");
      param[3][2] = prop.pegaProperties("zmws_BDUsr");
      param[4][2] = prop.pegaProperties("zmws_BDPasswd");
   }

   /**
    * Returns null when item is zero or negative, when codPedido is null or not an integer, or when
    * either remote call fails.
    */
   public String solicitacao(String codPedido, int item) {
      
      String res = null;
      if (item > 0) {
         int numPedido;
         try {
            // Parsed only to validate the code and to place it as a number in the SQL condition; a
            // null code makes parseInt throw NumberFormatException, which ends here with null.
            numPedido = Integer.parseInt(codPedido == null ? null : codPedido.trim());
         } catch (NumberFormatException e) {
            return res;
         }
         param[1][2] = codPedido;
         // The caller numbers items from 1 and the service from 0, so item 3 is sent as 2.
         param[2][2] = String.valueOf(item -1);
         preparaParametro(param);

         if (solicitaDelete(filtro)) {
            // renumera os itens posteriores ao item removido
            GeraCmdSQL sql = new GeraCmdSQL();
            String tab = "zan_pedido_item";
            String set = "cod_pedido_item = cod_pedido_item - 1";
            // With store 1, order 50 and item 3, every row of order 50 whose cod_pedido_item is
            // above 3 is lowered by one, so 4 becomes 3 and 5 becomes 4.
            String cond = sql.where(new String[] { new StringBuffer("cod_loja = ").append(param[0][2]).toString(),
                                                   new StringBuffer("cod_pedido = ").append(numPedido).toString(),
                                                   new StringBuffer("cod_pedido_item > ").append(item).toString() });
            
            GetDataXML gdx = new GetDataXML("IZPedido", "zmws_urn_Pedido",String.valueOf(PostgreSQL));
            if ((gdx.solicitaGetData(sql.getUpdate(tab,set,cond), filtroUp))) {
               res = resultado;
            }
            
         } 
      }

      return res;
   }

}
