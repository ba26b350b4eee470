/*
 * Handles a client request: when the incoming XML carries a client id (field "A10AC"), it looks
 * the client up, shows the client viewer and reads the edited data back; otherwise it opens the
 * client search viewer and takes the selected row. Either way the inherited dados and resposta
 * tables are filled, escaped through ElementoXml and nested into one "evento" reply. That reply is
 * stored in mensagemXml and fmensagem is raised, so the caller can poll temMensagem and fetch the
 * text once through pegaMensagemEvento. The type-valid and verified flags start true and their
 * setters ignore the argument.
 */
package br.pridalor.pdv.evento;

import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerEvento;
import br.pridalor.desktop.zm.ws.izcliente.ConsultaClienteXML;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.lib.db.tabela.TabClienteXML;
import br.pridalor.lib.pdv.define.EvDefInt;
import br.pridalor.lib.pdv.estrutura.STXmlCliente;
import br.pridalor.lib.xml.ElementoXml;
import br.pridalor.pdv.container.MainContainer;
import br.pridalor.pdv.visor.evento.VisorCliente;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ############## - classe para gerenciamento de solicitacoes XML - ##############
 *
 */
class EventoCliente extends STXmlCliente implements EventoInt, EvDefInt, TabClienteXML {

    private boolean tipovalido = true;
    private boolean verificado = true;
    private boolean fmensagem = false;
    /**
     * Last reply built by trataMensagemEvento; it is kept after being read, and only fmensagem
     * tells whether it is new.
     */
    private String mensagemXml = "";
    private ElementoXml xml;
    private VisorCliente visor;
    private MainContainer mframe;

    EventoCliente(MainContainer mframe) {
        this.mframe = mframe;
        xml = new ElementoXml();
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
        boolean res = false;
        // Both inherited resets run before any field is written, so this event's values go into
        // the tables as inicia leaves them.
        finaliza();
        inicia();
        // The received key is echoed back in the reply so the sender can match it.
        resposta[1][1] = chave;
        String id = hxml.pegaResultado("A10AC");
        if (id != null) {
            dados[0][1] = id;
            visor = mframe.getVisorCliente();
            try {
                // pegaDadosCliente returns null when the client is unknown or the query has no
                // row. If it throws, the fault is only logged, initialize is skipped, and the
                // viewer is still shown.
                visor.initialize(id, pegaDadosCliente(id));
            } catch (SoapExceptionFault ex) {
                Logger.getLogger(EventoCliente.class.getName()).log(Level.SEVERE, null, ex);
            }
            visor.setVisible(true);
            // getDados writes the viewer's fields into dados and reports whether the user
            // confirmed. The viewer is destroyed only after this read.
            res = visor.getDados(dados);
            mframe.destroiVisorCliente();
            visor = null;
        } else {
            mframe.getVisorPesquisaCliente().setVisible(true);
            // Null when nothing was selected (null or empty result set). In that case res stays
            // false and the reply says CANCELADO.
            String[] dadosel = converteParaSTXCliente(mframe.getVisorPesquisaCliente().getZRSDadoSelecionado());
            mframe.setClienteSelecionado(mframe.getVisorPesquisaCliente().getZRSDadoSelecionado());
            mframe.destroiVisorPesquisaCliente();
            if (dadosel != null) {
                // The converted row has 25 entries in dados row order, so dados must have at least
                // that many rows.
                for (int i = 0; i < dadosel.length; i++) {
                    dados[i][1] = dadosel[i];
                }
                res = true;
                // O fiscal confirma o CPF do cliente escolhido (10013)
                mframe.getVisorClienteFC().setVisible(true);
            }
        }
        // Result code "0" with "OK" on confirmation, otherwise "1" with "CANCELADO".
        resposta[2][1] = res ? "0" : "1";//resultado
        resposta[3][1] = res ? "OK" : "CANCELADO";//mensagem
        mensagemXml = montaMensagemEvento();
        fmensagem = true;
    }

    private String montaMensagemEvento() {
        // Escaping runs before row 4 of resposta receives the dados list. The resposta loop also
        // stops before the last row, so markup built here is not escaped a second time.
        validaDadosXML();
        resposta[4][1] = xml.montaListaElemento(dados);
        return VersaoXML + xml.montaElementoPaiFilho("evento", resposta);
    }

    /**
     * Only non-null values are escaped; null entries are left as they are. The method always
     * returns true.
     */
    private boolean validaDadosXML() {
        //dados
        for (int i = 0; i < dados.length; i++) {
            if (dados[i][1] != null) {
                dados[i][1] = xml.valida(dados[i][1]);
            }
        }
        //outros
        for (int i = 0; i < resposta.length - 1; i++) {
            if (resposta[i][1] != null) {
                resposta[i][1] = xml.valida(resposta[i][1]);
            }
        }
        return true;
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
    public String pegaMensagemEvento() {
        // Reading clears the flag; later calls return the same string until a new event is
        // handled.
        fmensagem = false;
        return mensagemXml;
    }

    @Override
    public void setEstrutura(int nestr, int pos, String dado) {
        setaEstrutura(nestr, pos, dado);
    }

    public String[][] getEstrutura() {
        return pegaEstrutura();
    }

    /**
     * Returns null when verificaCliente rejects the code or the query yields no row; a
     * SoapExceptionFault from the query propagates to the caller.
     */
    private String[] pegaDadosCliente(String codCliente) throws SoapExceptionFault {
        String[] bufcliente = null;
        ConsultaClienteXML cliente = new ConsultaClienteXML();
        if (cliente.verificaCliente(codCliente)) {
            bufcliente = converteParaSTXCliente(cliente.buscaPorCodigo(codCliente, "1"));
        }
        return bufcliente;
    }

    // converte a linha do resultado da consulta para a ordem dos campos da estrutura de dados do cliente
    private String[] converteParaSTXCliente(PridalorResultSet zrs) {
        // Only the current row is read. Entry 1 is always an empty string, and the other entries
        // pick columns in the order the client structure expects, not in column order.
        if (zrs != null && zrs.hasNext()) {
            return new String[]{
                        verificaPonto(zrs.getColuna(colunas[0])),
                        "",
                        zrs.getColuna(colunas[62]),
                        zrs.getColuna(colunas[73]),
                        zrs.getColuna(colunas[13]),
                        zrs.getColuna(colunas[74]),
                        zrs.getColuna(colunas[1]),
                        zrs.getColuna(colunas[4]),
                        zrs.getColuna(colunas[5]),
                        zrs.getColuna(colunas[6]),
                        zrs.getColuna(colunas[63]),
                        zrs.getColuna(colunas[8]),
                        zrs.getColuna(colunas[9]),
                        zrs.getColuna(colunas[2]),
                        zrs.getColuna(colunas[3]),
                        zrs.getColuna(colunas[65]),
                        zrs.getColuna(colunas[66]),
                        zrs.getColuna(colunas[67]),
                        zrs.getColuna(colunas[68]),
                        zrs.getColuna(colunas[69]),
                        zrs.getColuna(colunas[70]),
                        zrs.getColuna(colunas[71]),
                        zrs.getColuna(colunas[72]),
                        zrs.getColuna(colunas[75]),
                        zrs.getColuna(colunas[76])
                    };
        }
        return null;
    }

    private String verificaPonto(String codCliente) {
        // Normalises the code through BigDecimal: "00123" becomes "123". Text that is not numeric
        // throws NumberFormatException.
        return new BigDecimal(codCliente).toString();
    }
}
