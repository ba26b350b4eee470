/*
 * Inserts the address of an order. The constructor fills the store code, the given order code, and
 * the login in slots 21 and 22. The other fields are set through setEndereco or the structure from
 * getStrEndereco. solicitacao then sends it through the BaseEdit call with the
 * InsertInEnderecoResponse filter and returns resultado or null.
 */
package br.pridalor.desktop.zm.ws.izpedido;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.BaseEdit;
import br.pridalor.lib.webservice.estrutura.STZEnderecoPedido;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

/**
 * Insere o endereco de um pedido.
 */
public class PedidoInsereEndereco extends BaseEdit implements WsPREF {

   final String arquivo = "pref.properties";
   final String filtro = "NS1:InsertInEnderecoResponse";

   STZEnderecoPedido stped;
   Properties prop;
   int cont = 1;

   public PedidoInsereEndereco(String codPed) {

      super("IZPedido", "zmws_urn_Pedido", "zmws_metodo_InsertInEnder");
      prop = new Properties(arquivo, new ArquivoProperties());

      stped = new STZEnderecoPedido();

      stped.setEstrBuf(0, prop.pegaProperties("zmws_codLoja"));
      stped.setEstrBuf(1, codPed);

      stped.setEstrBuf(21, prop.pegaProperties("zmws_BDUsr"));
      stped.setEstrBuf(22, prop.pegaProperties("zmws_BDPasswd"));

   }
   
   public STZEnderecoPedido getStrEndereco(){
      return stped;
   }
   
   public  boolean setEndereco(int pos, String data) {

      if (pos < stped.estrBuf.length) {
         stped.setEstrBuf(pos, data);
         return true;
      } else
         return false;
   }
   
   
   public String solicitacao() {

      // The structure is sent as it stands, so every field must be set before this call.
      preparaEstrutura("STZEnderecoPedido", stped.pegaEstrutura());

      if (solicitaEdit(filtro))
         return resultado;
      else
         return null;
   }



}
