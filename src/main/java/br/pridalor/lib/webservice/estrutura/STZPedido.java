package br.pridalor.lib.webservice.estrutura;

import br.pridalor.lib.db.tabela.ZanPedido;

/**
 * Each constant is the row position of its field in the constructor array, not the column it
 * binds.
 */
public class STZPedido extends Estrutura implements ZanPedido {

    public final String tipo = "STZPedido";
    
    public final int CodLoja = 0; // CodLoja
    public final int CodPedido = 1; // Pedido
    public final int CodFuncionarioLiberador = 2; // FuncionárioLiberador
    public final int CodLojaSaidaMercadoria = 3; // Saída
    public final int DataPedido = 4; // Data do pedido
    public final int DataEntrega = 5; // Data de entrega
    public final int DataMontagem = 6; // Data de montagem
    public final int Entrega = 7; // Entrega
    public final int TermoEncomenda = 8; // Código do termo de encomenda
    public final int NumeroAjusteRoupa = 9; // Número do ajuste de roupa
    public final int CodListaNoiva = 10; // Código da lista de presentes
    public final int NomePresenteador = 11; // Nome do presenteador
    public final int TelefonePresenteador = 12; // Telefone do presenteador
    public final int CodCliente = 13; // Código do cliente
    public final int NomeCliente = 14; // Nome do cliente
    public final int Observacoes = 15; // Observação
    public final int CNPJ = 16; // CNPJ
    public final int InscricaoEstadual = 17; // Inscrição estadual
    public final int ValorDesconto = 18; // ValorDesconto
    public final int Situacao = 19; // Situação
    public final int Presente = 20; // Presente
    public final int HoraTransacao = 21; // Hora da transação
    public final int FormaGeracaoPedido = 22; // Forma de geração do pedido
    public final int CodVendedor = 23; // Código do vendedor
  
    /**
     * These three rows have an empty column name and stay after the last data row, CodVendedor
     * (23).
     */
    public final int BDType = 24;
    public final int Usuario = 25;
    public final int Senha = 26;

    // Os índices de colunas seguem a ordem da tabela, não a dos campos da estrutura
    public STZPedido() {

        // CodPedido and CodFuncionarioLiberador take colunas[2] and colunas[1], the reverse of
        // their row order. Several string rows default to "0" instead of "": the dates, Entrega,
        // TermoEncomenda, NumeroAjusteRoupa, CodListaNoiva, Presente and FormaGeracaoPedido.
        // ValorDesconto binds colunas[27], and colunas[20], [21], [25] and [26] are left unbound.
        super(new String[][]{{"CodLoja", "int", "0", colunas[cod_loja]}, // CodLoja
        {"CodPedido", "int", "0", colunas[cod_pedido]}, // Pedido
        {"CodFuncionarioLiberador", "int", "0", colunas[cod_funcionario_liberador]}, // FuncionárioLiberador
        {"CodLojaSaidaMercadoria", "int", "0", colunas[cod_loja_saida_mercadoria]}, // Saída
        {"DataPedido", "string", "0", colunas[data_pedido]},
        {"DataEntrega", "string", "0", colunas[data_entrega]},
        {"DataMontagem", "string", "0", colunas[data_montagem]},
        {"Entrega", "string", "0", colunas[entrega]},
        {"TermoEncomenda", "string", "0", colunas[termo_encomenda]},
        {"NumeroAjusteRoupa", "string", "0", colunas[numero_ajuste_roupa]},
        {"CodListaNoiva", "string", "0", colunas[cod_lista_noiva]},
        {"NomePresenteador", "string", "", colunas[nome_presenteador]},
        {"TelefonePresenteador", "string", "", colunas[telefone_presenteador]},
        {"CodCliente", "string", "", colunas[codigo_cliente]}, 
        {"NomeCliente", "string", "", colunas[nome_cliente]}, 
        {"Observacoes", "string", "", colunas[observacoes]}, 
        {"CNPJ", "string", "", colunas[cnpj]}, 
        {"InscricaoEstadual", "string", "", colunas[inscricao_estadual]}, 
        {"ValorDesconto", "double", "0", colunas[valor_desconto]},
        {"Situacao", "string", "", colunas[situacao]}, 
        {"Presente", "string", "0", colunas[presente]},
        {"HoraTransacao", "string", "", colunas[horario_transacao]},
        {"FormaGeracaoPedido", "string", "0", colunas[forma_geracao_pedido]},
        {"CodVendedor", "int", "0", colunas[cod_vendedor]},
        {"BDType", "TBDType", "bdPostgres", ""}, {"Usuario", "string", "", ""},
        {"Senha", "string", "", ""}});
    }
}
