/*
 * Asks the terminal-consultation service which store a terminal IP belongs to. The request built
 * by IZTerminalConsulta is sent through the inherited enviaMensagem, and the text of the return
 * element is read with a SAX handler. solicitaLojaTerminal keeps that text in resultado and
 * reports whether it was found.
 */
package br.pridalor.desktop.zmw.izterminalConsulta;

import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerBase;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.desktop.zmw.SolicitaServico;
import br.pridalor.lib.zmw.servico.IZTerminalConsulta;

public class RetornarLojaTerminal extends SolicitaServico {
    final String Elem = "return";
    public String resultado = null;

    public RetornarLojaTerminal() {
        super(1, "zmws_urn_TermConsulta", "zmws_metodo_RetLojaTC");
        super.setTempoEspera(40);
        super.setNTenta(500);    
    }
    
    public String buscaLojaTerminal(String ip) throws SoapExceptionFault {
        String resp = null;
        IZTerminalConsulta iz = new IZTerminalConsulta();
        resp = super.enviaMensagem(iz.requestRetornarLojaTerminal(ip));
        return ((resp == null) ? null : pegaRespMsg(resp.getBytes()));
    }
    
    public boolean solicitaLojaTerminal(String ip) throws SoapExceptionFault {
        resultado = buscaLojaTerminal(ip);
        return ((resultado != null)?true: false);
    }

    private String pegaRespMsg(byte[] resp) {
        XmlHandlerBase xml = new XmlHandlerBase();
        XmlLeitorSax sax = new XmlLeitorSax(xml);
        
        // Null unless the reply holds a return element that parses. The fTerminou flag is checked
        // up to 100 times, and null is given if it is never set.
        if (sax.temElemento(resp,Elem,0)) {
            sax.parserXml(resp,Elem);
            if (sax.parseok) {
                for (int loop=0;loop<100;loop++) {
                    if (xml.fTerminou) {
                        return xml.pegaResultado(Elem);
                    }
                }
                return null;
            }
        }
        return null;
    }
}
