/*
 * Parses a PDV list reply into a table with one row per PDV holding its NUM, SITUACAO, IP and
 * PORTA values. The reply is converted, the LISTAPDV element is cut out, the count comes from its
 * NUMPDVS parameter, and then PDV elements are read one after another. Every step shares the
 * reader's end-position cursor: each search starts at the lePosFim left by the previous one, so
 * the calls must keep this order. Any missing piece turns the whole result into null.
 */
package br.pridalor.lib.webservice.metodo;

import br.pridalor.lib.util.Converte;
import br.pridalor.lib.xml.soap.XmlLeitor;

public class XmlListaPDVS
{
    private XmlLeitor         xml;
    private Converte          conv;

    public XmlListaPDVS(XmlLeitor _xml, Converte _conv) 
    {
        xml     = _xml;
        conv    = _conv;
    }
    //**********************************************************************
    public String[][] getListaPDVS(byte[] b)
    {
        byte bx[] = xml.pegaElementoXML(xml.converte(b), "LISTAPDV", 0);
        if(bx == null)
            return null;
        int num = getNumPDVS(bx);
        if(num == -1)
            return null;
        return getTodosPDVS(num, bx);
    }
    //**********************************************************************
    private int getNumPDVS(byte[] bx)
    {
        // RES only has to be present; its value is not used, but its search places the cursor from
        // which NUMPDVS is looked up.
        byte bn[] = xml.pegaParametroXML(bx,"RES","\"",0);
        if(bn == null)
            return -1;
        byte bp[] = xml.pegaParametroXML(bx,"NUMPDVS","\"",xml.lePosFim());
        if(bp == null)
            return -1;
        return conv.toInt(new String(bp,0,bp.length));
    }
    //**********************************************************************
    private String[][] getTodosPDVS(int num,byte[] b)
    {
        String [][] pdv = new String[num][4];
        byte bx[];
        // The first PDV search starts where the NUMPDVS lookup left the cursor.
        int posF = xml.lePosFim();
        for(int i=0;i<num;i++)
        {
            bx = xml.pegaElementoXML(b,"PDV",posF);
            if(bx == null)
                return null;
            posF = xml.lePosFim();
            // Each row is filled in place; a count of 0 skips the loop and returns an empty array.
            if(!getPDVS(0, bx, pdv[i]))
                return null;
        }
    	return pdv;
    }
    //**********************************************************************
    private boolean getPDVS(int pos,byte[] b,String [] pdv)
    {
        String tag[] = new String[] {"NUM","SITUACAO","IP","PORTA"};
        byte x[] = xml.pegaParametroXML(b,tag[0],"\"",pos);
        if(x == null)
            return false;
        pdv[0] = new String(x,0,x.length);
        byte bx[];
        for(int i=1;i<tag.length;i++)
        {
            bx = xml.pegaElementoXML(b, tag[i], xml.lePosFim());
            if(bx == null)
                return false;
            // The first and last byte are dropped, so a 6-byte element keeps bytes 1 to 4.
            pdv[i] = new String(bx,1,bx.length-2);
        }
    	return true;
    }
    //**********************************************************************
}
