/*
 * Asks the IZPedido web service for the next order key; solicitacaoProximoPedido returns
 * resultado, or null when solicitaNextKey reports false.
 */
package br.pridalor.desktop.zm.ws.izpedido;

import br.pridalor.desktop.zm.ws.comum.GetNextKey;
import br.pridalor.lib.webservice.properties.WsPREF;

public class PedidoNextKey extends GetNextKey implements WsPREF {

   final String filtro = "NS1:GetNextKeyResponse";
   
   public PedidoNextKey() {
      super("IZPedido","zmws_urn_Pedido");        
   }   
   
   public String solicitacaoProximoPedido(){

      if (solicitaNextKey(filtro))
         return resultado;

      return null;  
   }
   
 
}
