/*
 * Looks up an order, one order item or an order's address by running pesquisaPorCmdSQL, inherited
 * from PedidoDataXML, with one table and quoted equality conditions. It returns the first row as
 * name/value pairs. The names come from the inherited atributo array, which is read after each
 * search. A null search result or a null atributo gives null.
 */
package br.pridalor.desktop.zm.ws.izpedido;

import br.pridalor.desktop.lib.util.Converte;
import br.pridalor.lib.db.tabela.ZanEnderecoPedido;
import br.pridalor.lib.db.tabela.ZanPedido;
import br.pridalor.lib.db.tabela.ZanPedidoItem;
import br.pridalor.lib.webservice.properties.WsPREF;

public class PedidoPesquisa extends PedidoDataXML implements WsPREF {
    public PedidoPesquisa() {
    }
    
    /**
     * Wraps the value in single quotes and doubles any quote inside, so a'b becomes 'a''b'. A null
     * value becomes 'null' through String.valueOf.
     */
    private static String literal(String valor) {
        return "'" + String.valueOf(valor).replace("'", "''") + "'";
    }
    
    public String[][] buscaDBPedido(String cod){
        String[][] sres = pesquisaPorCmdSQL(new String[]{"*"},new String[]{"zan_pedido"},
                                            new String[]{ZanPedido.colunas[ZanPedido.cod_pedido]+"="+literal(cod)});
        if (sres == null)
            return null;
        
        if (atributo == null)
            return null;
        
        // Builds one pair per name in atributo, using only the first result row. An empty value,
        // or a position past the row's end, becomes "0", so with ten names and eight values the
        // last two read "0".
        String[][] tmp = new String[atributo.length][2];
        
        for (int i=0;i<tmp.length;i++) {
            tmp[i][0] = atributo[i];
            tmp[i][1] = ((i<sres[0].length) ? ((!"".equals(sres[0][i])) ? sres[0][i] : "0"): "0");
        }
        
        // Positions 4, 6 and 8 are passed through Converte.dateToDate, so atributo must hold at
        // least nine names here.
        tmp[4][1] = Converte.dateToDate(tmp[4][1]);
        tmp[6][1] = Converte.dateToDate(tmp[6][1]);
        tmp[8][1] = Converte.dateToDate(tmp[8][1]);
        return tmp;
    }
    
    public String[][] buscaDBPedidoItem(String codPedido, String codPedidoItem){
        String[][] sres = pesquisaPorCmdSQL(ZanPedidoItem.colunas,new String[]{"zan_pedido_item"},
                new String[]{ZanPedidoItem.colunas[ZanPedidoItem.cod_pedido]+"="+literal(codPedido),
                             ZanPedidoItem.colunas[ZanPedidoItem.cod_pedido_item]+"="+literal(codPedidoItem)});
        if (sres == null)
            return null;
        
        if (atributo == null)
            return null;
        
        String[][] tmp = new String[atributo.length][2];
        
        for (int i=0;i<tmp.length;i++) {
            tmp[i][0] = atributo[i];
            tmp[i][1] = ((i<sres[0].length) ? ((!"".equals(sres[0][i])) ? sres[0][i] : "0"): "0");
        }
        
        return tmp;
    }
    
    public String[][] buscaDBEnderecoPedido(String cod){
        String[][] sres = pesquisaPorCmdSQL(ZanEnderecoPedido.colunas,new String[]{"zan_endereco_pedido"},
                                    new String[]{ZanEnderecoPedido.colunas[ZanEnderecoPedido.cod_pedido]+"="+literal(cod)});
        if (sres == null)
            return null;
        
        if (atributo == null)
            return null;
        
        String[][] tmp = new String[atributo.length][2];
        
        for (int i=0;i<tmp.length;i++) {
            tmp[i][0] = atributo[i];
            tmp[i][1] = ((i<sres[0].length) ? ((!"".equals(sres[0][i])) ? sres[0][i] : "0"): "0");
        }
        
        return tmp;
    }
}
