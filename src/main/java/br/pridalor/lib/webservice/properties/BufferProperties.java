/*
 * Supplies the built-in default for each configuration key as a table of key and string-value
 * pairs, and finds a key by scanning that table. Properties consults it whenever the properties
 * file was not loaded or returns null for a key, so in that case a key with no row here comes back
 * as null.
 */
package br.pridalor.lib.webservice.properties;

public class BufferProperties {

    /**
     * Public and static, so one table is shared by every instance and any code can change it; each
     * row is [key, value], and keys match the WsPREF constants case-sensitively. Non-string
     * defaults are stored through String.valueOf, e.g. WsPREF.PostgreSQL 3 becomes "3" and
     * paramArredonda false becomes "false", so callers must parse them back, and
     * rtg_urn_WSDLPublish holds a single space as WsPREF asks.
     */
    public static String bufProp[][] = {

        // ZMS
        {"zms_ip", "127.0.0.1 "},
        {"zms_porta", String.valueOf(10000)},
        {"zms_aviso", String.valueOf(WsPREF.Aviso)},

        // ZMWS
        {"zmws_codLoja", "1"},
        {"zmws_tpBanco", String.valueOf(WsPREF.PostgreSQL)},
        {"zmws_BDUsr", ""},
        {"zmws_BDPasswd", ""},
        {"zmws_http", "/manager/web_services/ws_terminal/server.php5?wsdl"},
        {"zmws_ip", "127.0.0.1"},
        {"zmws_porta", "80"},
        {"zmws_urn_Funcionario", "unZFuncionario-IZFuncionario"},
        {"zmws_urn_Lista", "unZListaPDV-IZListaPDV"},
        {"zmws_urn_Cliente", "unZCliente-IZCliente"},
        {"zmws_urn_Banco", "unZBanco-IZBanco"},
        {"zmws_urn_Mercadoria", "managerTC"},
        {"zmws_urn_Mercadoria_LocalPort", "WSTerminal"},
        {"zmws_urn_Pedido", "unZPedido-IZPedido"},
        {"zmws_urn_Combo", "unZCombo-IZCombo"},
        {"zmws_urn_TermConsulta", "unZTerminalConsulta-IZTerminalConsulta"},
        {"zmws_metodo_Lista", "ListaPDVS"},
        {"zmws_metodo_Login", "LoginJava"},
        {"zmws_metodo_GetData", "GetData"},
        {"zmws_metodo_GetDataXML", "buscarPreco"},
        {"zmws_metodo_RetBDType", "RetornaBDType"},
        {"zmws_metodo_GetNextKey", "GetNextKey"},
        {"zmws_metodo_Insert", "Insert"},
        {"zmws_metodo_InsertInItem", "InsertInItem"},
        {"zmws_metodo_InsertInEnder", "InsertInEndereco"},
        {"zmws_metodo_InTipoVenda", "InsertInTipoVenda"},
        {"zmws_metodo_InInsumo", "InsertInInsumo"},
        {"zmws_metodo_Edit", "Edit"},
        {"zmws_metodo_EditInItem", "EditInItem"},
        {"zmws_metodo_EditInEnder", "EditInEndereco"},
        {"zmws_metodo_EdInTVenda", "EditInTipoVenda"},
        {"zmws_metodo_EdInInsumo", "EditInInsumo"},
        {"zmws_metodo_EditPreco", "EditPreco"},
        {"zmws_metodo_Delete", "Delete"},
        {"zmws_metodo_DelInItem", "DeleteInItem"},
        {"zmws_metodo_DelAllInItem", "DeleteAllInItem"},
        {"zmws_metodo_DelInEnder", "DeleteInEndereco"},
        {"zmws_metodo_DelInTpVen", "DeleteInTipoVenda"},
        {"zmws_metodo_DelInInsum", "DeleteInInsumo"},
        {"zmws_metodo_DelAInTpVen", "DeleteAllInTipoVenda"},
        {"zmws_metodo_DelAlInInsu", "DeleteAllInInsumo"},
        {"zmws_metodo_GetCliXML", "GetClientesXML"},
        {"zmws_metodo_BuscarCombo", "BuscarCombo"},
        {"zmws_metodo_RetLojaTC", "RetornarLojaTerminal"},
        {"zmws_metodo_RetTCs", "RetornarTerminais"},

        // ZMWEB
        {"zmWeb_http", "/manager/manager_webservices.php5?wsdl"},
        {"zmWeb_ip", "127.0.0.1"},
        {"zmWeb_porta", "80"},
        {"zmWeb_http_index", "/manager/index.php5"},
        {"zmWeb_urn_Manager", "manager"},
        {"zmWeb_metodo_GerTicketEntr", "GeraTicketEntrada"},
        {"zmWeb_metodo_ValComboXML", "getValoresComboasXML"},

        // RTG
        {"rtg_http", "/soapserver/SOAP/"},
        {"rtg_ip", "127.0.0.1"},
        {"rtg_porta", "80"},
        {"rtg_urn_IOperacoesZeus", "IOperacoesZeusIntf-IOperacoesZeus"},
        {"rtg_urn_WSDLPublish", " "},
        {"rtg_BuscarProduto", "BuscarProduto"},
        {"rtg_ExecutarMetodo", "ExecutarMetodo"},
        {"rtg_PegarEstructXML", "PegarEstructXML"},

        // Preferencias
        {"paramPreco", String.valueOf(WsPREF.paramPreco)},
        {"paramUnidade", String.valueOf(WsPREF.paramUnidade)},
        {"paramArredonda", String.valueOf(WsPREF.paramArredonda)},
        {"cod_Padrao", ""},
        {"casaDecimal", String.valueOf(WsPREF.casaDecimal)}
    };

    /**
     * Holds no per-instance state; every lookup reads the static table.
     */
    public BufferProperties() {
    }// fim do Construtor

    /**
     * Linear scan that returns the value of the first row whose key equals chave exactly, so a key
     * listed twice would only ever yield its first value.
     */
    public String getProperty(String chave) {
        for (int i = 0; i < bufProp.length; i++) {
            // equals is called on the row key, not on chave, so a null chave matches nothing and
            // falls through to null instead of throwing.
            if (bufProp[i][0].equals(chave))
                return bufProp[i][1];
        }

        // Null means no default exists, and Properties hands it straight to its own caller.
        return null;// se nao ouver a chave

    }// fim da funcao

}// fim da classe
