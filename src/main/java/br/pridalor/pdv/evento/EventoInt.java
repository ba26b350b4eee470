/*
 * Contract for the event handlers: they expose type-valid and verified flags, consume a reply
 * together with its key, let the caller poll for and fetch the outgoing XML, and accept values
 * written into numbered structures.
 */
package br.pridalor.pdv.evento;

import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerEvento;

/**
 * ########### - interafce para gerenciamento de solicitacoes XML - ###########
 *
 */
public interface EventoInt {

    public void setTipoValido(boolean valido);

    public boolean isTipoValido();

    public void setVerificado(boolean verif);

    public boolean isVerificado();

    public void trataMensagemEvento(String chave, XmlHandlerEvento hxml);

    public void setTemMensagem(boolean tem);

    public boolean temMensagem();

    public String pegaMensagemEvento();

    public void setEstrutura(int nestr, int pos, String dado);
}
