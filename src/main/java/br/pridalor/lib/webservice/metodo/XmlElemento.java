/*
 * Reads the text of the first element whose tag the caller names from a byte buffer, using the
 * XmlLeitor given at construction, and returns null when converte yields null.
 */
package br.pridalor.lib.webservice.metodo;

import br.pridalor.lib.xml.soap.XmlLeitor;

public class XmlElemento
{
    private XmlLeitor         xml;
    
    public XmlElemento(XmlLeitor _xml)
    {
    	xml = _xml;
    }
    //**********************************************************************
    public String pegaConteudoElemento(String elem,byte[] bx)
    {
    	byte b[] = xml.converte(xml.pegaElementoXML(bx, elem, 0));
        if(b != null)
        {
            byte res[] = xml.pegaDataXML(b, 0);
            return new String(res,0,res.length);
        }
    	return null;
    }    
}
