/*
 * Edits the address of an order through the IZPedido web service. buscaDadosEnderecoPedido records
 * the order code and loads the stored address into stped, and setEndereco changes single fields.
 * solicitacaoAlteracao writes the code into slot 1, sends the structure, and returns resultado or
 * null.
 */
package br.pridalor.desktop.zm.ws.izpedido;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.BaseEdit;
import br.pridalor.lib.webservice.estrutura.STZEnderecoPedido;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class PedidoEditEndereco extends BaseEdit implements WsPREF {

   final String arquivo = "pref.properties";
   final String filtro = "NS1:EditInEnderecoResponse";

   /**
    * Sent as the order code if solicitacaoAlteracao runs before buscaDadosEnderecoPedido.
    */
   String codPedido = " ";

   STZEnderecoPedido stped = new STZEnderecoPedido();

   public PedidoEditEndereco() {

      super("IZPedido", "zmws_urn_Pedido", "zmws_metodo_EditInEnder");

      Properties prop = new Properties(arquivo, new ArquivoProperties());

      // The address structure carries the login in slots 21 and 22.
      stped.setEstrBuf(21, prop.pegaProperties("zmws_BDUsr"));
      stped.setEstrBuf(22, prop.pegaProperties("zmws_BDPasswd"));

   }

   public boolean buscaDadosEnderecoPedido(String codPed) {
      // The code is kept even when the lookup returns null and the method returns false.
      codPedido = codPed;
      
      PedidoPesquisa pp = new PedidoPesquisa();

      String[][] sp = pp.buscaDBEnderecoPedido(codPedido);

      if (sp != null) {
         stped.setEstrBuf(sp);
         return true;
      } else
         return false;
   }
   
   public String solicitacaoAlteracao(){

      stped.setEstrBuf(1, codPedido);

      preparaEstrutura("STZEnderecoPedido", stped.pegaEstrutura());
      
      if (solicitaEdit(filtro))
         return resultado;
      else 
         return null;
      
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
   
}
