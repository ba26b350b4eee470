/*
 * Declares a nine-field record layout for Estrutura. The constructor passes one row per field:
 * field name, value type, default text, and a column read from colunas. Each int constant is the
 * index of its field's row, so UnidadeVenda 5 selects the sixth row.
 */
package br.pridalor.lib.webservice.estrutura;

import br.pridalor.lib.db.tabela.TabMercadoriaTipoVenda;

public class STZMercadoriaTipoVenda extends Estrutura implements TabMercadoriaTipoVenda {
  public final String tipo = "STZMercadoriaTipoVenda";
  public final int CodLoja = 0; // CodLoja
  public final int CodMercadoria = 1; // CodMercadoria
  public final int CodTipoVenda = 2; // CodTipoVenda
  public final int PrecoUnitario = 3; // PrecoUnitario
  public final int PercentualComissaoVendedor = 4; // PercentualComissaoVendedor
  public final int UnidadeVenda = 5; // UnidadeVenda
    /**
     * BDType, Usuario and Senha come last, and their rows end with an empty column entry, so
     * colunas binds none of them. BDType defaults to bdPostgres.
     */
    public final int BDType = 6;
    public final int Usuario = 7;
    public final int Senha = 8;

    public STZMercadoriaTipoVenda() {
        super(new String[][]{{"CodLoja", "int", "0", colunas[cod_loja]}, // CodLoja
        {"CodMercadoria", "string", "", colunas[cod_mercadoria]}, // CodMercadoria
        {"CodTipoVenda", "int", "0", colunas[cod_tipo_venda]}, // CodTipoVenda
        {"PrecoUnitario", "double", "0", colunas[preco_unitario]}, // PrecoUnitario
        {"PercentualComissaoVendedor", "double", "0", colunas[percentual_comissao_vendedor]}, // PercentualComissaoVendedor
        {"UnidadeVenda", "string", "", ""}, // sem coluna correspondente
                {"BDType", "TBDType", "bdPostgres", ""}, {"Usuario", "string", "", ""},
        {"Senha", "string", "", ""}});
    }
}
