/*
 * Extracts the fault message, the first SOAP-ENV:faultstring element, from a SOAP reply held as
 * bytes, and returns null when converte yields null for that search.
 */
package br.pridalor.lib.webservice.metodo;

import br.pridalor.lib.xml.soap.XmlLeitor;

public class XmlFault
{
    private XmlLeitor         xml;

    public XmlFault(XmlLeitor _xml) 
    {
        xml = _xml;
    }
    //**********************************************************************
    public String pegaResposta(byte x[])
    {
        byte b[] = xml.converte(xml.pegaElementoXML(x, "SOAP-ENV:faultstring", 0));
        if(b != null)
        {
            byte res[] = xml.pegaDataXML(b, 0);
            // Decoding uses the platform default charset, so non-ASCII fault text depends on that
            // setting.
            return new String(res,0,res.length);
        }
        return null;
    }
    //**********************************************************************
}
