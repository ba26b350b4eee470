/*
 * Declares a 21-field record layout for Estrutura through the constructor's array of rows: field
 * name, value type, default text, column. Each int constant is the index of its field's row. For
 * example, constant 5 picks the Quantidade row, which is typed double, defaults to 0 and is bound
 * to colunas[quantidade]. Reordering or inserting a row requires every later constant to be
 * shifted to match.
 */
package br.pridalor.lib.webservice.estrutura;

import br.pridalor.lib.db.tabela.ZanPedidoItem;

public class STZPedidoItem extends Estrutura implements ZanPedidoItem {
    
    public final String tipo = "STZPedidoItem";
    
    /**
     * Constants 0 to 17 follow the same order as the rows passed to super.
     */
    public final int CodLoja = 0;
    public final int CodPedido = 1;
    public final int CodPedidoItem = 2;
    public final int CodMercadoria = 3;
    public final int CodVendedor = 4;
    public final int Quantidade = 5;
    public final int PrecoUnitario = 6;
    public final int ValorDesconto = 7;
    public final int Observacoes = 8;
    public final int CodDepartamento = 9;
    public final int CodTributacao = 10;
    public final int AliquotaTributacao = 11;
    public final int ComplementoDescricao = 12;
    public final int GrupoGarantia = 13;
    public final int OpcaoGrupo = 14;
    public final int ValorGarantia = 15;
    public final int VigenciaGarantia = 16;
    public final int TipoAssistenciaTecnica = 17;
    
    /**
     * The trailing three fields are not bound through colunas, and their rows end with an empty
     * string.
     */
    public final int BDType = 18;
    public final int Usuario = 19;
    public final int Senha = 20;

    // Os índices de colunas seguem a ordem da tabela, não a dos campos da estrutura
    public STZPedidoItem() {

        // Numeric defaults are the text 0 and text defaults are empty strings.
        // ComplementoDescricao is the one row before BDType whose column entry is a single space
        // rather than a colunas lookup. GrupoGarantia reads the grupo_garantia_extendida column.
        super(new String[][]{
              {"CodLoja", "int", "0", colunas[cod_loja]}, 
              {"CodPedido", "int", "0", colunas[cod_pedido]}, 
              {"CodPedidoItem", "int", "0", colunas[cod_pedido_item]}, 
              {"CodMercadoria", "string", "", colunas[cod_mercadoria]},
              {"CodVendedor", "int", "0", colunas[cod_vendedor]},
              {"Quantidade", "double", "0", colunas[quantidade]},
              {"PrecoUnitario", "double", "0", colunas[preco_unitario]},
              {"ValorDesconto", "double", "0", colunas[valor_desconto]},
              {"Observacoes", "string", "", colunas[observacoes]},
              {"CodDepartamento", "int", "0", colunas[cod_departamento]},
              {"CodTributacao", "int", "0", colunas[cod_tributacao]},
              {"AliquotaTributacao", "double", "0", colunas[aliquota_tributacao]},
              {"ComplementoDescricao", "string", "", " "},
              {"GrupoGarantia", "int", "0", colunas[grupo_garantia_extendida]},
              {"OpcaoGrupo", "int", "0", colunas[opcao_grupo]},
              {"ValorGarantia", "double", "0", colunas[valor_garantia]},
              {"VigenciaGarantia", "int", "0", colunas[vigencia_garantia]},
              {"TipoAssistenciaTecnica", "int", "0", colunas[tipo_assistencia_tecnica]},
              {"BDType", "TBDType", "bdPostgres", ""},
              {"Usuario", "string", "", ""},
              {"Senha", "string", "", ""}});
    }
}
