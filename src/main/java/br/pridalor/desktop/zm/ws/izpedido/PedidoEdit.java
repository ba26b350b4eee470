/*
 * Edits an order header through the IZPedido web service. buscaDadosPedido or verificaPedido
 * records the order code, and buscaDadosPedido also loads the stored fields into stped.
 * setDadosPedido changes single fields. solicitacaoAlteracao writes the code into slot 1, sends
 * the structure, and returns resultado or null.
 */
package br.pridalor.desktop.zm.ws.izpedido;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.ws.comum.BaseEdit;
import br.pridalor.lib.webservice.estrutura.STZPedido;
import br.pridalor.lib.webservice.properties.Properties;
import br.pridalor.lib.webservice.properties.WsPREF;

public class PedidoEdit extends BaseEdit implements WsPREF {

   final String arquivo = "pref.properties";
   final String filtro = "NS1:EditResponse";

   /**
    * Order code written into slot 1 on send; it stays "0" until one of the lookup methods is
    * called.
    */
   String codPedido = "0";

   STZPedido stped = new STZPedido();

   public PedidoEdit() {

      super("IZPedido", "zmws_urn_Pedido", "zmws_metodo_Edit");

      Properties prop = new Properties(arquivo, new ArquivoProperties());

      // The login goes into slots 25 and 26 of the structure that every edit sends.
      stped.setEstrBuf(25, prop.pegaProperties("zmws_BDUsr"));
      stped.setEstrBuf(26, prop.pegaProperties("zmws_BDPasswd"));

   }

   public boolean buscaDadosPedido(String codPed) {
      codPedido = codPed;

      PedidoPesquisa pp = new PedidoPesquisa();

      String[][] sp = pp.buscaDBPedido(codPedido);

      if (sp != null) {
         stped.setEstrBuf(sp);
         return true;
      } else
         return false;
   }

   public String solicitacaoAlteracao() {

      stped.setEstrBuf(1, codPedido);

      preparaEstrutura("STZPedido", stped.pegaEstrutura());

      if (solicitaEdit(filtro))
         return resultado;
      else
         return null;

   }

   public STZPedido getSTZPedido() {
      return stped;
   }

   public boolean setDadosPedido(int pos, String data) {

      // Only the upper bound is checked; a position at or past the buffer length is rejected with
      // false.
      if (pos < stped.estrBuf.length) {
         stped.setEstrBuf(pos, data);
         return true;
      } else
         return false;
   }
   
   public boolean verificaPedido(String codPed){
      
      if (codPed != null){
         codPedido = codPed;
         
         ConsultaPedido cp = new ConsultaPedido();
         return cp.verificaDados(codPedido);              

      }
      return false;
   }

}
