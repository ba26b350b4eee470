/*
 * Inserts a new order header through the IZPedido web service. The constructor fills the store
 * code, the given order code and the login from pref.properties. The caller fills the other fields
 * through setDadosPedido or the returned structure, and solicitacao sends it and returns resultado
 * or null.
 */
package br.pridalor.desktop.zm.ws.izpedido;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.Insert;
import br.pridalor.lib.webservice.estrutura.STZPedido;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

/**
 *Insere um novo pedido.
 */
public class PedidoInsere extends Insert implements WsPREF {

   final String arquivo = "pref.properties";
   final String filtro = "NS1:InsertResponse";

   STZPedido stped;
   Properties prop;
   int cont = 1;

   public PedidoInsere(String codPed) {

      super("IZPedido", "zmws_urn_Pedido", "zmws_metodo_Insert");
      prop = new Properties(arquivo, new ArquivoProperties());

      stped = new STZPedido();

      stped.setEstrBuf(0, prop.pegaProperties("zmws_codLoja"));
      stped.setEstrBuf(1, codPed);

      // The login sits in slots 25 and 26 of STZPedido, the same slots PedidoEdit uses.
      stped.setEstrBuf(25, prop.pegaProperties("zmws_BDUsr"));
      stped.setEstrBuf(26, prop.pegaProperties("zmws_BDPasswd"));

   }

   public String solicitacao() {

      preparaEstrutura("STZPedido", stped.pegaEstrutura());

      if (solicitaInsert(filtro))
         return resultado;
      else
         return null;
   }

   public STZPedido getSTZPedido() {
      return stped;
   }

   public boolean setDadosPedido(int pos, String data) {

      // Positions at or past the buffer length are rejected with false.
      if (pos < stped.estrBuf.length) {
         stped.setEstrBuf(pos, data);
         return true;
      } else
         return false;
   }

}
