/*
 * Declares a seven-field record layout for Estrutura: four fields bound to columns read from
 * colunas, then BDType, Usuario and Senha with empty column entries.
 */
package br.pridalor.lib.webservice.estrutura;

import br.pridalor.lib.db.tabela.TabProdutoDecomposicao;

public class STZProdutoDecomposicao extends Estrutura implements TabProdutoDecomposicao {

    public final String tipo = "STZProdutoDecomposicao";
    
    public final int CodLoja = 0;
    public final int CodMercadoria = 1;
    public final int FormaDecomposicao = 2;
    public final int TipoDecomposicao = 3;
  
    /**
     * Each constant must equal its row's position in the constructor array. For example, BDType 4
     * is the fifth row and defaults to bdPostgres.
     */
    public final int BDType = 4;
    public final int Usuario = 5;
    public final int Senha = 6;

    public STZProdutoDecomposicao() {
        super(new String[][]{{"CodLoja", "int", "0", 
          colunas[cod_loja]},
        {"CodMercadoria", "string", "", colunas[cod_mercadoria]},
        {"FormaDecomposicao", "string", "", colunas[forma_decomposicao]},
        {"TipoDecomposicao", "string", "", colunas[tipo_decomposicao]},
        {"BDType", "TBDType", "bdPostgres", ""}, {"Usuario", "string", "", ""},
        {"Senha", "string", "", ""}});
    }
}
