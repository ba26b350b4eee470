/*
 * Handles address requests of type 10022 with its own three tables: resposta holds the reply,
 * dados holds the client fields, and endereco holds the address fields. If the request has an
 * idcliente, the client's address, name and phone are looked up and used to prefill the address
 * viewer; otherwise the viewer opens with just the id. After the viewer closes, endereco is nested
 * as a list inside dados, and dados inside resposta, to form one "evento" XML reply. The reply is
 * stored and flagged for the caller to poll.
 */
package br.pridalor.pdv.evento;

import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerEvento;
import br.pridalor.desktop.zm.ws.izcliente.ConsultaClienteXML;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.lib.db.tabela.TabClienteXML;
import br.pridalor.lib.pdv.define.EvDefInt;
import br.pridalor.lib.xml.ElementoXml;
import br.pridalor.pdv.container.MainContainer;
import br.pridalor.pdv.visor.evento.VisorEndereco;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ############## - classe para gerenciamento de solicitacoes XML - ##############
 *
 */
class EventoEndereco implements EventoInt, EvDefInt, TabClienteXML {

    private String[][] resposta = null;
    private String[][] dados = null;
    private String[][] endereco = null;
    /**
     * Table selectors for setEstrutura: 0 writes into resposta, 1 into endereco.
     */
    private final int strRes = 0;
    private final int strEnd = 1;
    private boolean tipovalido = true;
    private boolean verificado = true;
    private boolean fmensagem = false;
    /**
     * Set only as a side effect of pegaEnderecoCliente and not cleared by inicia. They are read
     * only when that lookup returned a buffer.
     */
    private String nome = "";
    private String fone = "";
    private String mensagemXml = "";
    private ElementoXml xml;
    private VisorEndereco visor;
    private MainContainer mframe;

    EventoEndereco(MainContainer mframe) {
        this.mframe = mframe;
        xml = new ElementoXml();
        inicia();
    }

    /**
     * Rebuilds all three tables with empty values, so each event starts from blanks rather than
     * the previous reply.
     */
    private void inicia() {
        resposta = null;
        dados = null;
        endereco = null;
        resposta = new String[][]{
            {"tipo", "10022"},
            {"chave", ""},
            {"resultado", ""},
            {"mensagem", ""},
            {"dados", ""}
        };

        dados = new String[][]{
            {"idcliente", ""},
            {"nome", ""},
            {"telefone", ""},
            {"endereco", ""}
        };

        endereco = new String[][]{
            {"logradouro", ""},
            {"numero", ""},
            {"complemento", ""},
            {"referencia", ""},
            {"bairro", ""},
            {"municipio", ""},
            {"uf", ""},
            {"cep", ""}
        };
    }

    @Override
    public void setTipoValido(boolean valido) {
    }

    @Override
    public boolean isTipoValido() {
        return tipovalido;
    }

    @Override
    public void setVerificado(boolean verif) {
    }

    @Override
    public boolean isVerificado() {
        return verificado;
    }

    @Override
    public void trataMensagemEvento(String chave, XmlHandlerEvento hxml) {

        inicia();
        resposta[1][1] = chave;
        String id = hxml.pegaResultado("idcliente");
        String[] buf = null;
        if (id != null) {
            try {
                dados[dadoId][1] = id;
                // On a fault the error is only logged and buf stays null, so the viewer is
                // prepared with the id alone.
                buf = pegaEnderecoCliente(id);
            } catch (SoapExceptionFault ex) {
                Logger.getLogger(EventoEndereco.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        visor = mframe.getVisorEndereco();
        if (buf != null) {
            visor.prepara(buf, new String[]{id, nome, fone});
        } else {
            // id may be null here when the request had no idcliente.
            visor.prepara(id);
        }
        visor.setVisible(true);
        // tmp is sized like dados so the viewer can return id, name and phone at their dados
        // positions.
        String[] tmp = new String[dados.length];
        if (visor.getDados(endereco, tmp)) {
            // A requested id, and the name found for it, win over what the viewer returns. The phone
            // always comes from the viewer.
            dados[dadoId][1] = (id == null ? tmp[dadoId] : id);
            dados[dadoNome][1] = (buf == null ? tmp[dadoNome] : nome);
            dados[dadoFone][1] = tmp[dadoFone];
            // Result code "0" with "OK" on confirmation, otherwise "1" with "CANCELADO".
            resposta[2][1] = "0";//resultado
            resposta[3][1] = "OK";//mensagem
        } else {
            resposta[2][1] = "1";//resultado
            resposta[3][1] = "CANCELADO";//mensagem
        }
        // The viewer is destroyed in both branches before the reply is built.
        mframe.destroiVisorEndereco();
        visor = null;
        mensagemXml = montaMensagemEvento();
        fmensagem = true;
    }

    private String montaMensagemEvento() {
        // Escaping must run before nesting. The dados loop skips its last row (endereco) and the
        // resposta loop skips its last row (dados), because those rows then receive generated
        // markup that must not be escaped.
        validaDadosXML();
        dados[dadoEnd][1] = xml.montaListaElemento(endereco);
        resposta[4][1] = xml.montaListaElemento(dados);
        return VersaoXML + xml.montaElementoPaiFilho("evento", resposta);
    }

    private boolean validaDadosXML() {
        //endereco....
        for (int i = 0; i < endereco.length; i++) {
            endereco[i][1] = xml.valida(endereco[i][1]);
        }
        //dados
        for (int i = 0; i < dados.length - 1; i++) {
            dados[i][1] = xml.valida(dados[i][1]);
        }
        //outros
        for (int i = 0; i < resposta.length - 1; i++) {
            resposta[i][1] = xml.valida(resposta[i][1]);
        }
        return true;
    }

    @Override
    public String pegaMensagemEvento() {
        fmensagem = false;
        return mensagemXml;
    }

    @Override
    public void setTemMensagem(boolean tem) {
        fmensagem = tem;
    }

    @Override
    public boolean temMensagem() {
        return fmensagem;
    }

    @Override
    public void setEstrutura(int nestr, int pos, String dado) {
        // Any other nestr value is ignored. pos must be a valid row of the chosen table, or the
        // array access throws.
        switch (nestr) {
            case strRes:
                resposta[pos][1] = dado;
                break;
            case strEnd:
                endereco[pos][1] = dado;
                break;
        }
    }

    /**
     * Returns the live resposta array, so changes made by the caller affect the next reply.
     */
    public String[][] getEstrutura() {
        return resposta;
    }

    private String[] pegaEnderecoCliente(String codCliente) throws SoapExceptionFault {
        String[] bufender = null;
        ConsultaClienteXML cliente = new ConsultaClienteXML();
        if (cliente.verificaCliente(codCliente)) {
            PridalorResultSet zrs = cliente.buscaPorCodigo(codCliente, "1");
            if (zrs != null && zrs.hasNext()) {
               // Eight slots in endereco order. Logradouro, numero, complemento and referencia
               // start empty, while bairro, municipio, uf and cep come straight from columns.
               bufender = new String[]{"", "", "", "", zrs.getColuna(colunas[5]),
                    zrs.getColuna(colunas[63]),
                    zrs.getColuna(colunas[8]),
                    zrs.getColuna(colunas[6])};
                String ende = zrs.getColuna(colunas[4]);
                if (ende != null) {

                    // The address column is split on commas: the first part becomes logradouro,
                    // the second numero, and every further part is appended to complemento with
                    // the commas dropped. For example "Rua A,12,Bloco B,Apto 3" gives "Rua A",
                    // "12", "Bloco BApto 3".
                    String[] ender = ende.split(",");
                    for (int i = 0; i < ender.length; i++) {
                        switch (i) {
                            case 0://                  "logradouro",
                                bufender[i] = ender[i];
                                break;
                            case 1://                  "numero",
                                bufender[i] = ender[i];
                                break;
                            default:
                                bufender[2] += ender[i];
                                break;
                        }
                    }
                }
                nome = zrs.getColuna(colunas[1]);
                fone = zrs.getColuna(colunas[9]);
            }
        }
        return bufender;
    }
}
