/*
 * Declares an eight-field record layout for Estrutura. Rows give field name, value type, default
 * text and a column from colunas, and each int constant is that row's index.
 */
package br.pridalor.lib.webservice.estrutura;

import br.pridalor.lib.db.tabela.TabProdutoDecomposicaoInsumo;

public class STZProdutoDecomposicaoInsumo extends Estrutura implements TabProdutoDecomposicaoInsumo {

    public final String tipo = "STZProdutoDecomposicaoInsumo";
    
    public final int CodLoja = 0;
    public final int CodMercadoria = 1;
    public final int CodInsumo = 2;
    /**
     * QuantidadeInsumo and PercentualInsumo are the only double fields here, both defaulting to
     * the text 0. CodInsumo stays a string, like CodMercadoria.
     */
    public final int QuantidadeInsumo = 3;
    public final int PercentualInsumo = 4;
  
    public final int BDType = 5;
    public final int Usuario = 6;
    public final int Senha = 7;

    public STZProdutoDecomposicaoInsumo() {
        super(new String[][]{{"CodLoja", "int", "0", 
          colunas[cod_loja]},
        {"CodMercadoria", "string", "", colunas[cod_mercadoria]},
        {"CodInsumo", "string", "", colunas[cod_insumo]},
        {"QuantidadeInsumo", "double", "0", colunas[quantidade_insumo]},
        {"PercentualInsumo", "double", "0", colunas[percentual_insumo]},
        {"BDType", "TBDType", "bdPostgres", ""}, {"Usuario", "string", "", ""},
        {"Senha", "string", "", ""}});
    }
}
