/*
 * Pulls the text of the first "return" element out of a SOAP reply held as bytes, handing all
 * searching and decoding of markup to the XmlLeitor given at construction.
 */
package br.pridalor.lib.webservice.metodo;

import br.pridalor.lib.xml.soap.XmlLeitor;

public class XmlCliente
{
    private XmlLeitor         xml;

    public XmlCliente(XmlLeitor _xml) 
    {
        xml = _xml;
    }
    //**********************************************************************
    public String pegaResposta(byte x[])
    {
        // Only a non-null result from converte is read further; otherwise the method returns null.
        byte b[] = xml.converte(xml.pegaElementoXML(x, "return", 0));
        if(b != null)
        {
            byte res[] = xml.pegaDataXML(b, 0);
            // The bytes are decoded with the platform default charset.
            return new String(res,0,res.length);
        }
        return null;
    }
    //**********************************************************************
}
