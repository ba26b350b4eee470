/*
 * Asks whether an employee may perform an operation and acts on the answer. The constructor
 * prepares the key generator and an entrance ticket, installs AplicProperties as the shared
 * StatProp instance, and reads the application path from "AplicCh0". pegaMensagemEvento sends a
 * validation request first (type FUNCIONARIO_SolFc), then a keyed request. A matching approved
 * reply that carries idOpera stores that id in the ticket and launches the configured application
 * with the ticket file's path. A refusal is shown in a dialog. setEstrutura with nestr -1 can
 * replace the path or end the ticket.
 */
package br.pridalor.pdv.evento;

import br.pridalor.desktop.lib.pref.StatProp;
import br.pridalor.desktop.lib.util.ExecProc;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerEvento;
import br.pridalor.desktop.pdv.util.GeraChave;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.lib.pdv.define.EvDefInt;
import br.pridalor.lib.pdv.estrutura.STXmlFuncionario;
import br.pridalor.lib.xml.ElementoXml;
import br.pridalor.pdv.container.MainContainer;
import br.pridalor.pdv.controle.arquivo.AplicProperties;
import br.pridalor.pdv.ws.zmw.TicketEntradaJS;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * ############## - classe para verificar se o funcionario tem permissao para fazer uma determinada opercao e exibir o resultado - ##############
 *
 */
class EventoFuncionarioFC extends STXmlFuncionario implements EventoInt, EvDefInt {

    private boolean tipovalido = false;
    private boolean verificado = false;
    private boolean fmensagem = false;
    private String aplicPath = "";
    private ElementoXml xml;
    private GeraChave gchave;
    private MainContainer mframe;
    private ExecProc exec = null;
    private TicketEntradaJS ticket = null;

    EventoFuncionarioFC(MainContainer mframe) {
        iniciaFc();
        this.mframe = mframe;
        xml = new ElementoXml();
        gchave = new GeraChave();
        ticket = new TicketEntradaJS();
        ticket.deletaJSTicketEntrada();
        // Replaces the process-wide StatProp properties object, which other code reading StatProp
        // will then see.
        StatProp.setAplicPropertiesInt(new AplicProperties());
        aplicPath = StatProp.getAplicPropertiesInt().leBufferProperties("AplicCh0");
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
        // A reply whose key differs from the current key only shows a mismatch dialog; nothing
        // else happens.
        if (!chave.equals(getChave(false))) {
            mframe.getJOptionPane("Chave Solicitada(" + getChave(false) + ") diferente da chave Recebida(" + chave + ")", "Valida Chave", JOptionPane.OK_OPTION);
            return;
        }

        String result = hxml.pegaResultado("resultado");
        String mensag = hxml.pegaResultado("mensagem");
        String idOpera = hxml.pegaResultado("idOpera");

        if (result.equals("0")) {
            // An approved reply without idOpera does nothing and shows no dialog. A launch fault
            // is only logged.
            if (idOpera != null) {
                try {
                    ticket.setIdFuncionario(idOpera);
                    execBrowser(aplicPath);
                } catch (SoapExceptionFault ex) {
                    Logger.getLogger(EventoFuncionarioFC.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        } else {
            // This branch runs only when result is not "0", so the text is always the denial form,
            // for example "<mensagem>, Negada id = 7" with OK_OPTION.
            mframe.getJOptionPane((result.equals("0") ? (" Funcionario id = ") : (mensag + ", Negada id = ")) + idOpera, "Resultado da Solicitação",
                    (result.equals("0") ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.OK_OPTION));
        }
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
        if (!verificado) {
            verificado = true;
            return new EventoValida().montaSolicitacao(FUNCIONARIO_SolFc);
        }
        fmensagem = false;
        // A fresh key becomes the current one that the reply must match. Unlike the client
        // request, no data list is attached.
        solicita[1][1] = getChave(true);
        return VersaoXML + xml.montaElementoPaiFilho("evento", solicita);
    }

    @Override
    public void setEstrutura(int nestr, int pos, String dado) {
        // nestr -1 is a control channel: pos 0 with non-null dado replaces aplicPath, and pos 1
        // with any non-null dado ends the ticket.
        if (nestr == -1) {
            if (dado != null && pos == 0) {
                aplicPath = dado;
            }
            if (dado != null && pos == 1) {
                finalizaTicket();
            }
        } else {
            setaEstrutura(nestr, pos, dado);
        }
    }

    public String[][] getEstrutura() {
        return pegaEstrutura(2);
    }

    private String getChave(boolean nova) {
        return String.valueOf(nova ? gchave.pegaChaveGerada() : gchave.pegaChaveAtual());
    }

    private void execBrowser(String path) throws SoapExceptionFault {
        // An empty path skips the launch. ExecProc is created on first use and reused afterwards.
        if (!path.equals("")) {
            if (exec == null) {
                exec = new ExecProc();
            }
            // Any earlier ticket is deleted before a new one is generated. The application is
            // started only when generation reports success, with the path and the ticket file's
            // absolute path as arguments.
            ticket.deletaJSTicketEntrada();
            if (ticket.geraJSTicketEntrada()) {
                exec.abreAplic(new String[]{path, new File(ticket.nomeJSTicketEntrada()).getAbsolutePath()});
            }
        }
    }

    private void finalizaTicket() {
        if (ticket != null) {
            ticket.deletaJSTicketEntrada();
            ticket = null;
        }
        // exec is dropped here and recreated on the next launch.
        exec = null;
    }
}
