package br.pridalor.lib.webservice.properties;

/**
 * Key names and defaults for the web service configuration. The String constants are keys passed
 * to Properties.pegaProperties and matched case-sensitively against both the file and the
 * BufferProperties table, so renaming a key means changing it in both places. The int and boolean
 * values are defaults that BufferProperties keeps as strings (PostgreSQL 3 = "zmws_tpBanco",
 * paramPreco 100, paramUnidade 1000, paramArredonda false, casaDecimal 2).
 */
public interface WsPREF {

    /**
     * Holds the key "zmws_urn_Mercadoria_LocalPort", whose default in BufferProperties is
     * "WSTerminal".
     */
    public static final String ZmwsUrnMercadoriaLocalPort = "zmws_urn_Mercadoria_LocalPort";

    /**
     * A bare file name with no directory part.
     */
    public static final String arquivoConfigDesktop = "pref.properties";

    // constantes arquivo Properties
    public static final int PostgreSQL = 3;

    // Preferencias do sistema
    public static final int paramPreco = 100;
    // Preferencias do sistema
    public static final int paramUnidade = 1000;
    // Preferencias do sistema
    public static final boolean paramArredonda = false;
    // Preferencias do sistema
    public static final int casaDecimal = 2;

    /**
     * Same number as the "zms_aviso" default, which is read with the ZmsAviso key.
     */
    public static final int Aviso = 100;

    /**
     * Four distinct codes, 0 to 3. Their order (ZMS, ZMWS, RTG, ZMWEB) does not follow the section
     * order in BufferProperties, where ZMWEB comes before RTG.
     */
    public static final int pZMS = 0;
    public static final int pZMWS = 1;
    public static final int pRTG = 2;
    public static final int pZMWEB = 3;

    // Preferencias do sistema
    public static final String ch_paramPreco = "paramPreco";
    public static final String ch_paramUnidade = "paramUnidade";
    public static final String ch_arredonda = "paramArredonda";
    /**
     * Unlike its neighbours this key has no ch_ prefix. Its default is an empty string, so a
     * lookup gives "" rather than null when the file lacks it.
     */
    public static final String cod_Padrao = "cod_Padrao";
    public static final String ch_casaDecimal = "casaDecimal";

    public static final String ZmsIp = "zms_ip";
    /**
     * Defaults are 10000 and 100, returned as text.
     */
    public static final String ZmsPorta = "zms_porta";
    public static final String ZmsAviso = "zms_aviso";

    /**
     * The path, host and port are separate keys; the default path starts with "/".
     */
    public static final String ZmwsHttp = "zmws_http";
    public static final String ZmwsIp = "zmws_ip";
    public static final String ZmwsPorta = "zmws_porta";
    public static final String ZmwsCodLoja = "zmws_codLoja";
    public static final String ZmwsTpBanco = "zmws_tpBanco";
    /**
     * Both default to empty strings, not null, when the file lacks them.
     */
    public static final String ZmwsBancoUsr = "zmws_BDUsr";
    public static final String ZmwsBancoPasswd = "zmws_BDPasswd";

    // ZMWS UrnLista
    public static final String ZmwsUrnLista = "zmws_urn_Lista";
    // ZMWS MetodoLista
    public static final String ZmwsMetLista = "zmws_metodo_Lista";

    // ZMWS UrnFuncionario
    public static final String ZmwsUrnFunc = "zmws_urn_Funcionario";
    // ZMWS MetodoLogin
    public static final String ZmwsMetLogin = "zmws_metodo_Login";

    // ZMWS UrnCliente
    public static final String ZmwsUrnCliente = "zmws_urn_Cliente";
    // ZMWS MetGetDataXML
    public static final String ZmwsMetGetDataXML = "zmws_metodo_GetDataXML";
    // ZMWS MetGetData
    public static final String ZmwsMetGetData = "zmws_metodo_GetData";
    // ZMWS MetGetCliXML
    public static final String ZmwsMetGetCliXML = "zmws_metodo_GetCliXML";

    // ZMWS UrnBanco
    public static final String ZmwsUrnBanco = "zmws_urn_Banco";
    // ZMWS MetRetBDType
    public static final String ZmwsMetRetBDType = "zmws_metodo_RetBDType";

    // ZMWS UrnMercadoria
    public static final String ZmwsUrnMercadoria = "zmws_urn_Mercadoria";
    // ZMWS MetInsTipoVenda
    public static final String ZmwsMetInTipoVenda = "zmws_metodo_InTipoVenda";
    // ZMWS MetInInsumo
    public static final String ZmwsMetInInsumo = "zmws_metodo_InInsumo";
    // ZMWS MetEdInTVenda
    public static final String ZmwsMetEdInTVenda = "zmws_metodo_EdInTVenda";
    // ZMWS MetEdInInsumo
    public static final String ZmwsMetEdInInsumo = "zmws_metodo_EdInInsumo";
    // ZMWS MetEditPreco
    public static final String ZmwsMetEditPreco = "zmws_metodo_EditPreco";
    // ZMWS MetDelInTpVen
    public static final String ZmwsMetDelInTpVen = "zmws_metodo_DelInTpVen";
    // ZMWS MetDelInInsum
    public static final String ZmwsMetDelInInsum = "zmws_metodo_DelInInsum";
    // ZMWS MetDelAInTpVen
    public static final String ZmwsMetDelAInTpVen = "zmws_metodo_DelAInTpVen";
    // ZMWS MetDelAlInInsu
    public static final String ZmwsMetDelAlInInsu = "zmws_metodo_DelAlInInsu";

    // ZMWS UrnPedido
    public static final String ZmwsUrnPedido = "zmws_urn_Pedido";
    // ZMWS MetGetNextKey
    public static final String ZmwsMetGetNextKey = "zmws_metodo_GetNextKey";
    // ZMWS MetInsert
    public static final String ZmwsMetInsert = "zmws_metodo_Insert";
    // ZMWS MetInsertInItem
    public static final String ZmwsMetInsertInIte = "zmws_metodo_InsertInItem";
    // ZMWS MetInsertInEnder
    public static final String ZmwsMetInsertInEnd = "zmws_metodo_InsertInEnder";
    // ZMWS MetEdit
    public static final String ZmwsMetEdit = "zmws_metodo_Edit";
    // ZMWS MetEditInItem
    public static final String ZmwsMetEditInItem = "zmws_metodo_EditInItem";
    // ZMWS MetEditInEnde
    public static final String ZmwsMetEditInEnde = "zmws_metodo_EditInEnder";
    // ZMWS MetDelete
    public static final String ZmwsMetDelete = "zmws_metodo_Delete";
    // ZMWS MetDelInItem
    public static final String ZmwsMetDelInItem = "zmws_metodo_DelInItem";
    // ZMWS MetDelAllItem
    public static final String ZmwsMetDelAllItem = "zmws_metodo_DelAllInItem";
    // ZMWS MetDelInEnde
    public static final String ZmwsMetDelInEnde = "zmws_metodo_DelInEnder";

    // ZMWS UrnCombo
    public static final String ZmwsUrnCombo = "zmws_urn_Combo";
    // ZMWS Metodo MetBuscarCombo
    public static final String ZmwsMetBuscarCombo = "zmws_metodo_BuscarCombo";

    // ZMWS UrnTermConsulta
    public static final String ZmwsUrnTermConsulta = "zmws_urn_TermConsulta";
    // ZMWS Metodo RetLojaTermCons
    public static final String ZmwsMetRetLojaTermCons = "zmws_metodo_RetLojaTC";

    // ZMWS Metodo RetTermsCons
    public static final String ZmwsMetRetTermsCons = "zmws_metodo_RetTCs";

    // RTG RtgHttp
    public static final String RtgHttp = "rtg_http";
    // RTG RtgIp
    public static final String RtgIp = "rtg_ip";
    // RTG RtgPorta
    public static final String RtgPorta = "rtg_porta";
    // RTG RtgUrnIOperaZeus
    public static final String RtgUrnIOperaZeus = "rtg_urn_IOperacoesZeus";
    // RTG metodo
    public static final String RtgMetBuscProduto = "rtg_BuscarProduto";
    // RTG metodo
    public static final String RtgMetPegEstrXML = "rtg_PegarEstructXML";
    // RTG metodo
    public static final String RtgMetExecMetodo = "rtg_ExecutarMetodo";
    // RTG RtgUrnIWSDLPublish
    public static final String RtgUrnIWSDLPublish = "rtg_urn_WSDLPublish";// o valor deve ficar como espaço em branco

    // ZMWEB WS
    // http
    public static final String ZmWebHttp = "zmWeb_http";
    // ip
    public static final String ZmWebIp = "zmWeb_ip";
    // porta
    public static final String ZmWebPorta = "zmWeb_porta";
    // http index
    public static final String ZmWebHttpIndex = "zmWeb_http_index";
    // URN do manager
    public static final String ZmWebUrnManager = "zmWeb_urn_Manager";
    // Ticket de entrada
    public static final String ZmWebMetGTicketEnt = "zmWeb_metodo_GerTicketEntr";
    // Consulta dos valores do combo
    public static final String ZmWebMetValComboX = "zmWeb_metodo_ValComboXML";

}// fim da interface
