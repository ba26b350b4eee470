/*
 * Builds validation "evento" XML that always uses the fixed key CHAVE_Validacao. Both templates
 * are instance fields that each call overwrites, so one instance produces its messages one after
 * another.
 */
package br.pridalor.pdv.evento;

import br.pridalor.lib.pdv.define.EvDefInt;
import br.pridalor.lib.xml.ElementoXml;

/**
 * ############## - classe para gerenciamento das solicitacoes de verificacoes das taks - ################
 *
 */
class EventoValida implements EvDefInt {

    private String[][] validaSolic = {
        {"tipo", ""},
        {"chave", CHAVE_Validacao},};
    private String[][] validaResp = {
        {"tipo", ""},
        {"chave", CHAVE_Validacao},
        {"resultado", ""},
        {"mensagem", ""},};
    private ElementoXml xml;

    public EventoValida() {
        xml = new ElementoXml();
    }

    String montaSolicitacao(String tipo) {
        // The request type is inserted as given, without escaping.
        validaSolic[0][1] = tipo;
        return VersaoXML + xml.montaElementoPaiFilho("evento", validaSolic);
    }

    String montaResposta(String tipo, String res, String msg) {
        // Only the type passes through xml.valida; res and msg are inserted unescaped.
        validaResp[0][1] = xml.valida(tipo);
        validaResp[2][1] = res;
        validaResp[3][1] = msg;
        return VersaoXML + xml.montaElementoPaiFilho("evento", validaResp);
    }
}
