/*
 * Sends an edit of a consultation terminal to the terminal-consultation service: store code,
 * terminal code, IP and an enabled flag sent as the text true or false. Success is judged by the
 * absence of a faultstring element in the reply. When one is present and parses, its text is
 * stored in msgErro.
 */
package br.pridalor.desktop.zmw.izterminalConsulta;

import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerBase;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.desktop.zmw.SolicitaServico;
import br.pridalor.lib.zmw.servico.IZTerminalConsulta;

public class TermConsultaEdit extends SolicitaServico {
    final String Elem ="faultstring";
    public String resultado = null;
    public String msgErro = null;

    public TermConsultaEdit() {
        super(1, "zmws_urn_TermConsulta", "zmws_metodo_Edit");
        super.setTempoEspera(40);
        super.setNTenta(500);
    }
    
    public boolean editTerminalConsulta(String codloja, String codTerminal,String ipterminal,boolean habilitado) throws SoapExceptionFault {
        String resp = null;
        IZTerminalConsulta iz = new IZTerminalConsulta();
        String habdo = ((habilitado) ? "true" : "false");
        resp = super.enviaMensagem(iz.requestEdit(codloja, codTerminal, ipterminal, habdo));
        return ((resp == null) ? false : pegaRespMsg(resp.getBytes()));
    }

    /**
     * Returns true only when the reply has no faultstring; any fault, parsed or not, gives false.
     */
    private boolean pegaRespMsg(byte[] resp) {
        XmlHandlerBase xml = new XmlHandlerBase();
        XmlLeitorSax sax = new XmlLeitorSax(xml);
        // Cleared first so the check below depends on this parse alone.
        sax.parseok = false;
        
        if (sax.temElemento(resp,Elem,0)) {
            sax.parserXml(resp,Elem);
            if (sax.parseok) {
                for (int loop=0;loop<100;loop++) {
                    if (xml.fTerminou) {
                        msgErro = xml.pegaResultado(Elem);
                        return false;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
