/*
 * Fetches the terminals of a store from the terminal-consultation service and parses the
 * DATAPACKET element of the reply. On success the rows go to resultado and the column names to
 * atributo, both taken from the XmlHandlerGetDataXml handler. On any failure false is returned and
 * both fields keep their earlier values.
 */
package br.pridalor.desktop.zmw.izterminalConsulta;

import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerGetDataXml;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.desktop.zmw.SolicitaServico;
import br.pridalor.lib.zmw.servico.IZTerminalConsulta;

public class RetornarTerminais extends SolicitaServico {
    final String Elem = "DATAPACKET";
    public String[][] resultado = null;
    public String[] atributo = null;

    public RetornarTerminais() {
        super(1,"zmws_urn_TermConsulta","zmws_metodo_RetTCs");
        super.setTempoEspera(40);
        super.setNTenta(500);    
    }
    
    public boolean buscaTerminais(String loja) throws SoapExceptionFault {
        String resp = null;
        IZTerminalConsulta iz = new IZTerminalConsulta();
        resp = super.enviaMensagem(iz.requestRetornarTerminais(loja));
        // A null reply from enviaMensagem counts as failure without parsing.
        return ((resp == null) ? false : pegaRespMsg(resp.getBytes()));
    }

    private boolean pegaRespMsg(byte[] resp) {
        XmlHandlerGetDataXml xml = new XmlHandlerGetDataXml();
        XmlLeitorSax sax = new XmlLeitorSax(xml);
        
        if (sax.temElemento(resp,Elem,0)) {
            sax.parserXml(resp,Elem);
            if (sax.parseok) {
                // The handler's fTerminou flag is checked up to 100 times; if it is never set, the
                // fields are left untouched.
                for (int loop=0;loop<100;loop++) {
                    if (xml.fTerminou) {
                        resultado = xml.pegaResultado();
                        atributo = xml.pegaAttrname();
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }
}
