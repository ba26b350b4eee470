/*
 * Deletes the address of one order through the IZPedido web service. The constructor fills the
 * store code and database login from pref.properties. solicitacao adds the order code, sends the
 * call, and returns resultado, or null when solicitaDelete reports false.
 */
package br.pridalor.desktop.zm.ws.izpedido;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.Delete;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class PedidoDeleteEndereco extends Delete implements WsPREF {

   final String arquivo = "pref.properties";
   final String filtro = "NS1:DeleteInEnderecoResponse";

   /**
    * Name, type and value triples sent as call arguments; the value column holds defaults until
    * the constructor and each call overwrite it.
    */
   String[][] param = { { "intCodLoja", "int", "0" }, { "intCodPedido", "int", "0" }, { "strUsr", "string", "postgres" }, { "strPasswd", "string", "postgres" } };

   Properties prop = new Properties(arquivo, new ArquivoProperties());

   public PedidoDeleteEndereco() {

      super("IZPedido", "zmws_urn_Pedido", "zmws_metodo_DelInEnder");
      param[0][2] = prop.pegaProperties("zmws_codLoja");
      param[2][2] = prop.pegaProperties("zmws_BDUsr");
      param[3][2] = prop.pegaProperties("zmws_BDPasswd");

   }

   public String solicitacao(String codPedido) {
      param[1][2] = codPedido;
      preparaParametro(param);

      if (solicitaDelete(filtro))
         return resultado;
      else
         return null;
   }

}
