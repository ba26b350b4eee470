/*
 * Asks the GetNextKey web service for the next primary-key value and returns the text of the
 * reply's "return" element. It returns null when no reply arrives or when the element is missing
 * or not parsed.
 */
package br.pridalor.desktop.zm.ws.comum;

import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerBase;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.desktop.zmw.SolicitaServico;
import br.pridalor.lib.zmw.servico.IZComum;

/*Conecta com o servidor XML, buscando o proximo numero de chave primaria*/
public class BaseGetNextKey extends SolicitaServico{
    final String Elem="return";
    
    public BaseGetNextKey(String urn) {
        super(1, urn, "zmws_metodo_GetNextKey");
    }
    
    public String buscaNextKey() 
    throws SoapExceptionFault {
        String resp=enviaMensagem(new IZComum().requestGetNextKey());
        return (resp==null)?(null):(pegaRespMsg(resp.getBytes()));
    }
    
    private String pegaRespMsg(byte[] resp) {
        XmlHandlerBase xml = new XmlHandlerBase();
        XmlLeitorSax sax = new XmlLeitorSax(xml);
        
        // A value is returned only if the handler reports fTerminou within the 100 checks;
        // otherwise the result is null.
        if(sax.temElemento(resp, Elem, 0)) {
            sax.parserXml(resp, Elem);
            if(sax.parseok) {
                int loop=0;
                
                while(loop < 100 ) 
                    if(xml.fTerminou) 
                        return xml.pegaResultado(Elem);
                    else
                        loop++;
            }
        }
        return null;
    }
}
