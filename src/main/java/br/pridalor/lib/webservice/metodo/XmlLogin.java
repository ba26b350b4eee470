/*
 * Pulls the text of the first "return" element out of a login reply held as bytes, returning null
 * when converte yields null for that search.
 */
package br.pridalor.lib.webservice.metodo;

import br.pridalor.lib.xml.soap.XmlLeitor;

public class XmlLogin
{
    private XmlLeitor         xml;

    public XmlLogin(XmlLeitor _xml) 
    {
        xml = _xml;
    }
    //**********************************************************************
    public String pegaResposta(byte x[])
    {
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
