/*
 * Runs the fiscal/CPF confirmation exchange for a client. The first pegaMensagemEvento call, while
 * unverified, returns a validation request of type CLIENTE_SolFc and marks the event verified.
 * Later calls generate a new key and send it with dados. trataMensagemEvento accepts a reply only
 * when its key equals the current key, then shows the result in a dialog.
 */
package br.pridalor.pdv.evento;

import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerEvento;
import br.pridalor.desktop.pdv.util.GeraChave;
import br.pridalor.lib.pdv.define.EvDefInt;
import br.pridalor.lib.pdv.estrutura.STXmlCliente;
import br.pridalor.lib.xml.ElementoXml;
import br.pridalor.pdv.container.MainContainer;

import javax.swing.JOptionPane;

/**
 * ############## - classe para gerenciamento de solicitacoes de consulta Fiscal/CPF - ##############
 *
 */
class EventoClienteFC extends STXmlCliente implements EventoInt, EvDefInt {

    private boolean tipovalido = false;
    private boolean verificado = false;
    private boolean fmensagem = false;
    private ElementoXml xml;
    private GeraChave gchave;
    private MainContainer mframe;

    EventoClienteFC(MainContainer mframe) {
        iniciaFc();
        this.mframe = mframe;
        xml = new ElementoXml();
        gchave = new GeraChave();
    }

    @Override
    public void setTipoValido(boolean valido) {
        tipovalido = valido;
    }

    @Override
    public boolean isTipoValido() {
        return tipovalido;
    }

    @Override
    public void setVerificado(boolean verif) {
        verificado = verif;
    }

    @Override
    public boolean isVerificado() {
        return verificado;
    }

    @Override
    public void trataMensagemEvento(String chave, XmlHandlerEvento hxml) {
        finaliza();
        iniciaFc();
        // The current key is read without generating a new one. A reply with any other key only
        // shows a mismatch dialog and is otherwise ignored.
        if (!chave.equals(getChave(false))) {
            mframe.getJOptionPane("Chave Solicitada(" + getChave(false) + ") diferente da chave Recebida(" + chave + ")", "Valida Chave", JOptionPane.OK_OPTION);
            return;
        }

        String result = hxml.pegaResultado("resultado");
        String mensag = hxml.pegaResultado("mensagem");
        // A result of "0" shows "<mensagem>, Confirmada" as information; any other result shows
        // "<mensagem>, Negada".
        mframe.getJOptionPane((result.equals("0") ? (mensag + ", Confirmada ") : (mensag + ", Negada")), "Resultado da Solicitação",
                (result.equals("0") ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.OK_OPTION));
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
        // The validation request goes out once; verificado is set first so the next call builds
        // the real request.
        if (!verificado) {
            verificado = true;
            return new EventoValida().montaSolicitacao(CLIENTE_SolFc);
        }
        fmensagem = false;
        // A fresh key is generated here and becomes the current key that the reply must match.
        solicita[1][1] = getChave(true);
        solicita[2][1] = xml.montaListaElemento(dados);
        return VersaoXML + xml.montaElementoPaiFilho("evento", solicita);
    }

    @Override
    public void setEstrutura(int nestr, int pos, String dado) {
        setaEstrutura(nestr, pos, dado);
    }

    public String[][] getEstrutura() {
        return pegaEstrutura(2);
    }

    private String getChave(boolean nova) {
        return String.valueOf(nova ? gchave.pegaChaveGerada() : gchave.pegaChaveAtual());
    }
}
