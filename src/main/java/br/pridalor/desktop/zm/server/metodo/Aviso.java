/*
 * Configures the notice client from pref.properties before its socket is created.
 */
package br.pridalor.desktop.zm.server.metodo;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.zm.server.ZmServer;
import br.pridalor.lib.webservice.properties.WsPREF;

public class Aviso extends ZmServer implements WsPREF{
    final int Aviso=100;
    final String arquivo="pref.properties";
    
    public Aviso() {
        super(32);
    }
  
    public void inicia() {
        ArquivoProperties prop = new ArquivoProperties();

        if(prop.leProperties(arquivo)) {
            host = prop.leDadoProperties("zms_ip");
            // The port is zms_porta plus 100, so 5000 gives 5100. An unreadable file leaves the
            // inherited defaults.
            port = Integer.parseInt(prop.leDadoProperties("zms_porta"))+Aviso;
        }
        prop=null;
        iniciaSocket();
    }
}
