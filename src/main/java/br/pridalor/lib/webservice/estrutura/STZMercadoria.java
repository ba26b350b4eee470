package br.pridalor.lib.webservice.estrutura;

import br.pridalor.lib.db.tabela.TabMercadoria;

/**
 * Each int constant is the position of a row in the array passed to the constructor. It is not a
 * table column index. If you renumber a constant or reorder rows, change the other to match, or
 * lookups by that constant reach the wrong field.
 */
public class STZMercadoria extends Estrutura implements TabMercadoria {
   
  public final String tipo = "STZMercadoria";
   
  public final int CodLoja = 0; // CodLoja
  public final int CodMercadoria = 1; // CodMercadoria
  public final int Descricao = 2; // Descricao
  public final int CodDepartamento = 3; // CodDepartamento
  public final int QuantidadeAutenticacao = 4; // QuantidadeAutenticacao
  public final int CodTributacaoMercadoria = 5; // CodTributacaoMercadoria
  public final int PercentualDescVenda = 6; // PercentualDescVenda
  public final int CodTecla = 7; // CodTecla
  public final int CodMercadoriaAssociada = 8; // CodMercadoriaAssociada
  public final int IndicadorPrecoIndexado = 9; // IndicadorPrecoIndexado
  public final int ProibeVendaFracionada = 10; // ProibeVendaFracionada
  public final int PermissaoVenda = 11; //PermissaoVenda
  public final int ControlaDigitacaoQuant = 12; //ControlaDigitacaoQuant
  public final int ControlaRepeticaoProduto = 13; //ControlaRepeticaoProduto
  public final int PercentualReduzBCalculo = 14; //PercentualReduzBCalculo
  public final int CustoUnitario = 15; //CustoUnitario
  public final int IndicaMercPesoVariavel = 16; //IndicaMercPesoVariavel
  public final int ControlaImpressoraRemota = 17; //ControlaImpressoraRemota
  public final int CodMercadoriaAlternativo = 18; //CodMercadoriaAlternativo
  public final int PrecoCodificado = 19;// PrecoCodificado
  public final int FatorSegurancaVendaEstoque = 20;// FatorSegurancaVendaEstoque
  public final int RestricaoPagVenda = 21;// RestricaoPagVenda
  /**
   * This is declared out of sequence, but 35 is still its row position. Its row sits after
   * ValorTotalPrecoPromocao (34) and before TempoGarantiaFabricante (36).
   */
  public final int GrupoGarantia = 35;// GrupoGarantia
  public final int ModoPreco = 22;//Modo de preço
  public final int DataModoPreco = 23;//Data do modo de preço
  public final int HoraModoPreco = 24;//Hora do modo de preço
  public final int MargemMercadoria = 25;//Margem da mercadoria
  public final int QuantidadeEmbalagem = 26;//Quantidade da embalagem
  public final int CodFornecedor = 27;//Fornecedor do produto
  public final int CustoMoedaEstavel = 28;//Custo em moeda estável
  public final int IndicaTratamentoVasilham = 29;//Indica vasilhame
  public final int AliquotaICMS = 30;// Aliquota ICMS
  public final int QuantidadeBonusVenda = 31;// Quantidade do bônus da venda
  public final int TipoBonus = 32;// Tipo do bônus
  public final int QuantidadeMaxPrecoPromo = 33;// Quantidade máxima para o preço promocional
  public final int ValorTotalPrecoPromocao = 34;// Valor total da promoção
  
  public final int TempoGarantiaFabricante = 36; 
  public final int CustoContabil = 37; // CustoContabil
  public final int QuantidadeMaximaVenda = 38; // QuantidadeMaximaVenda
  public final int MultiplicaPontosValorLiq = 39;// MultiplicaPontosValorLiq
  public final int QuantidadePontosVenda = 40;// QuantidadePontosVenda
  public final int CodSituacaoTributaria = 41;// SituacaoTributaria
  public final int UnidadeVenda = 42;// UnidadeVenda
  
  public final int TipoBonus2 = 43;// TipoBonus2
  public final int PosicaoPreco = 44;// PosicaoPreco
  public final int TipoPreco = 45;// TipoPreco
  public final int SelecaoUsoVariosPrecos = 46;// Seleção de uso de vários preços
  public final int IsentoPisCofins = 47;// IsentoPisCofins
  
  public final int InfoComplementar = 48;// Informação complementar
  
    /**
     * These three rows come last and have an empty column name, so no table column is bound to
     * them. Their constants continue right after the last data row, InfoComplementar (48).
     */
    public final int BDType = 49;
    public final int Usuario = 50;
    public final int Senha = 51;

    // Os índices de colunas seguem a ordem da tabela, não a dos campos da estrutura
    public STZMercadoria() {

        // Each row is {field name, type, default, column}, and the default is a string even for
        // int and double fields. colunas must be static because it is read as an argument to
        // super, before the instance exists. For example, row 1 (CodMercadoria) binds colunas[2],
        // so a field index and its column index can differ. No row here binds colunas[1] or
        // colunas[44] to [46].
        super(new String[][]{{"CodLoja", "int", "0", colunas[cod_loja]}, // CodLoja
        {"CodMercadoria", "string", "", colunas[cod_mercadoria]}, // CodMercadoria
        {"Descricao", "string", "", colunas[descricao]}, // Descricao
        {"CodDepartamento", "int", "0", colunas[cod_departamento]}, // CodDepartamento
        {"QuantidadeAutenticacao", "string", "", colunas[quantidade_autenticacao]}, // QuantidadeAutenticacao
        {"CodTributacaoMercadoria", "int", "0", colunas[cod_tributacao_mercadoria]}, // CodTributacaoMercadoria
        {"PercentualDescVenda", "double", "0", colunas[percentual_desc_venda]}, // PercentualDescVenda
        {"CodTecla", "int", "0", colunas[cod_tecla]}, // CodTecla
        {"CodMercadoriaAssociada", "string", "", colunas[cod_mercadoria_associada]}, // CodMercadoriaAssociada
        {"IndicadorPrecoIndexado", "string", "", colunas[indicador_preco_indexado]}, // IndicadorPrecoIndexado
        {"ProibeVendaFracionada", "string", "", colunas[proibe_venda_fracionada]}, // ProibeVendaFracionada
        {"PermissaoVenda", "string", "", colunas[permissao_venda]}, // PermissaoVenda
        {"ControlaDigitacaoQuant", "string", "", colunas[controla_digitacao_quant]}, // ControlaDigitacaoQuant
        {"ControlaRepeticaoProduto", "string", "", colunas[controla_repeticao_produto]}, // ControlaRepeticaoProduto
        {"PercentualReduzBCalculo", "double", "0", colunas[percentual_reduz_b_calculo]}, // PercentualReduzBCalculo
        {"CustoUnitario", "double", "0", colunas[custo_unitario]}, // CustoUnitario
        {"IndicaMercPesoVariavel", "string", "", colunas[indica_merc_peso_variavel]}, // IndicaMercPesoVariavel
        {"ControlaImpressoraRemota", "string", "", colunas[controla_impressora_remota]}, // ControlaImpressoraRemota
        {"CodMercadoriaAlternativo", "string", "", colunas[cod_mercadoria_alternativo]}, // CodMercadoriaAlternativo
        {"PrecoCodificado", "string", "", colunas[preco_codificado]},// PrecoCodificado
        {"FatorSegurancaVendaEstoque", "double", "0", colunas[fator_seguranca_venda_estoque]},// FatorSegurancaVendaEstoque
        {"RestricaoPagVenda", "string", "", colunas[restricao_pag_venda]},// RestricaoPagVenda
        {"ModoPreco", "string", "", colunas[modo_preco]},//Modo de preço
        {"DataModoPreco", "string", "", colunas[data_modo_preco]},//Data do modo de preço
        {"HoraModoPreco", "string", "", colunas[hora_modo_preco]},//Hora do modo de preço
        {"MargemMercadoria", "int", "0", colunas[margem_mercadoria]},//Margem da mercadoria
        {"QuantidadeEmbalagem", "double", "0", colunas[quantidade_embalagem]},//Quantidade da embalagem
        {"CodFornecedor", "string", "", colunas[cod_fornecedor]},//Fornecedor do produto
        {"CustoMoedaEstavel", "double", "0", colunas[custo_moeda_estavel]},//Custo em moeda estável
        {"IndicaTratamentoVasilhame", "string", "", colunas[indica_tratamento_vasilhame]},//Indica vasilhame
        {"AliquotaICMS", "double", "0", colunas[aliquota_icms]},// Aliquota ICMS
        {"QuantidadeBonusVenda", "double", "0", colunas[quantidade_bonus_venda]},// Quantidade do bônus da venda
        {"TipoBonus", "string", "", colunas[tipo_bonus]},// Tipo do bônus
        {"QuantidadeMaxPrecoPromo", "double", "0", colunas[quantidade_max_preco_promo]},// Quantidade máxima para o preço promocional
        {"ValorTotalPrecoPromocao", "double", "0", colunas[valor_total_preco_promocao]},// Valor total da promoção
        {"GrupoGarantia", "int", "0", colunas[grupo_garantia]},// GrupoGarantia
        {"TempoGarantiaFabricante", "string", "", colunas[tempo_garantia_fabricante]},
        {"CustoContabil", "double", "0", colunas[custo_contabil]},// CustoContabil
        {"QuantidadeMaximaVenda", "double", "0", colunas[quantidade_maxima_venda]},// QuantidadeMaximaVenda
        {"MultiplicaPontosValorLiq", "double", "0", colunas[multiplica_pontos_valor_liq]},// MultiplicaPontosValorLiq
        {"QuantidadePontosVenda", "double", "0", colunas[quantidade_pontos_venda]},// QuantidadePontosVenda
        {"CodSituacaoTributaria", "string", "", colunas[cod_situacao_tributaria]},// SituacaoTributaria
        {"UnidadeVenda", "string", "", colunas[unidade_venda]}, //UnidadeVenda
        {"TipoBonus2", "int", "0", colunas[tipo_bonus_2]},// TipoBonus2
        {"PosicaoPreco", "int", "0", colunas[posicao_preco]},// PosicaoPreco
        {"TipoPreco", "int", "0", colunas[tipo_preco]},// TipoPreco
        {"SelecaoUsoVariosPrecos", "int", "0", colunas[selecao_uso_varios_precos]},// Seleção entre vários preços
        {"IsentoPisCofins", "int", "0", colunas[isento_pis_cofins]},// IsentoPisCofins
        {"InfoComplementar", "string", "", colunas[info_complementar]},// Informação complementar
        {"BDType", "TBDType", "bdPostgres", ""}, {"Usuario", "string", "", ""},
        {"Senha", "string", "", ""}});
    }
}
