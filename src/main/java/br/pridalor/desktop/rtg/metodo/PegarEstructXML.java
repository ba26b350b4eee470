/*
 * Sends a SOAP request for the IOperacoesZeus service with a single string element, Classe, and
 * keeps the parsed reply in mensagfault. inicia runs once from the constructor and registers the
 * element with the default "Tcliente". solicitaPegarEstrucutXML overwrites that value with the
 * caller's class name before each send.
 */
package br.pridalor.desktop.rtg.metodo;

import br.pridalor.desktop.lib.xml.soap.SoapHttpConexao;
import br.pridalor.desktop.lib.xml.soap.SoapPreferencia;
import br.pridalor.desktop.lib.xml.soap.XmlLeitorDesktop;
import br.pridalor.lib.webservice.metodo.XmlFault;
import br.pridalor.lib.webservice.properties.WsPREF;

public class PegarEstructXML extends SoapPreferencia implements WsPREF{
    private final int NS1 = 0;
    private final int elemLPdv = 0;
    private final String classe = "Tcliente";

    public String mensagfault;

    private boolean iniciou = false;

    private XmlFault xml;

public PegarEstructXML() {
       super(1, 1);
       iniciou = inicia();
    }

private boolean inicia() {
if(setPreferencia(2, "rtg_urn_IOperacoesZeus", "rtg_PegarEstructXML")) {
 servicoWS("IOperacoesZeus");
 setNameSpace(NS1, wsMetodo, httpURN);
 setElemento(elemLPdv, "Classe", "string", classe);
              xml = new XmlFault(new XmlLeitorDesktop());
              return true;
              }
              return false;
	  }

    public boolean solicitaPegarEstrucutXML(String clas) {
      byte[] b;
      if(iniciou) {
        escreveConteudo(elemLPdv, clas);

        b = enviaRecebeMensagem(getMensagemHttp());
        if (b != null) {
          mensagfault = xml.pegaResposta(b);
          b = null;
          return true;
        }
      }
      return false;
    }

private byte[] enviaRecebeMensagem(final String msg) {
        int i;
	SoapHttpConexao scon;

        scon = new SoapHttpConexao(host, port);
	// One connection object serves up to five send attempts. The first accepted send returns
	// whatever pegaMensagem yields, and five refusals give null, so the caller returns false.
	for(i = 0; i < 5; i++) {
          if(scon.enviaMensagem(msg)) {
            return scon.pegaMensagem();
          }
        }
        return null;
      }
}
