/*
 * Gets the next terminal code through the inherited buscaNextKey and keeps it in resultado. It
 * reports success when Zutil.stringToInt reads that code as zero or more.
 */
package br.pridalor.desktop.zmw.izterminalConsulta;

import br.pridalor.desktop.lib.util.Zutil;
import br.pridalor.desktop.zm.ws.comum.BaseGetNextKey;
import br.pridalor.desktop.zmw.SoapExceptionFault;

public class TermConsultaNextKey extends BaseGetNextKey {
    public String resultado = null;
    
    public TermConsultaNextKey() {
        super("zmws_urn_TermConsulta");
        super.setTempoEspera(40);
        super.setNTenta(500);
    }
    
    public boolean pegaCodTerminalConsulta() throws SoapExceptionFault {
        resultado = buscaNextKey();
        return ((Zutil.stringToInt(resultado) >= 0)? true : false);
    }
}
