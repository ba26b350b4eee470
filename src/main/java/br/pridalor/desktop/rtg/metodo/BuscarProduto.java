/*
 * Sends a SOAP request for the IOperacoesZeus service carrying a CNPJ and an EAN, and stores the
 * parsed reply in mensagfault. The constructor runs inicia once to register the preference, the
 * namespace and the two string elements. solicitaBuscaProduto then fills those elements, builds
 * the HTTP message and hands it to enviaRecebeMensagem.
 */
package br.pridalor.desktop.rtg.metodo;

import br.pridalor.desktop.lib.xml.soap.SoapHttpConexao;
import br.pridalor.desktop.lib.xml.soap.SoapPreferencia;
import br.pridalor.desktop.lib.xml.soap.XmlLeitorDesktop;
import br.pridalor.lib.webservice.metodo.XmlFault;
import br.pridalor.lib.webservice.properties.WsPREF;

public class BuscarProduto extends SoapPreferencia implements WsPREF{
    private final int NS1 = 0;
    private final int elemLPdv = 0;
    private final String empresa = " ";
    private final String ean = " ";
    
    public String mensagfault;

    private boolean iniciou = false;

    private XmlFault xml;

    public BuscarProduto() {
      super(1, 2);
      // When setup fails, iniciou stays false and every later request returns false without
      // touching the network.
      iniciou = inicia();
 	}

 private boolean inicia() {
              if(setPreferencia(2, "rtg_urn_IOperacoesZeus", "rtg_BuscarProduto")) {
              servicoWS("IOperacoesZeus");
              setNameSpace(NS1, wsMetodo, httpURN);
	      setElemento(elemLPdv, "CNPJEmpresa", "string", empresa);
	      setElemento(1, "EAN", "string", ean);
              xml = new XmlFault(new XmlLeitorDesktop());
              return true;
              }
              return false;
	  }

    public boolean solicitaBuscaProduto(String cnpj, String ean) {
      byte[] b;
      if(iniciou) {
        escreveConteudo(elemLPdv, cnpj);
        // Index 1 matches the EAN element registered in inicia, so element indices must follow the
        // setElemento order.
        escreveConteudo(1, ean);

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
	for(i = 0; i < 5; i++) {
          if(scon.enviaMensagem(msg)) {
            return scon.pegaMensagem();
          }
        }
        return null;
      }
}
