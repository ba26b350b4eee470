/*
 * Declares the byte-array XML reader the parsers use; callers read lePosFim after a search to know
 * where the next search should start.
 */
package br.pridalor.lib.xml.soap;

public interface XmlLeitor 
{
    public byte[] converte(byte[] dados);
    public byte[] pegaElementoXML(byte[] dados,String elemento,int pos);
    public byte[] pegaParametroXML(byte[] dados,String elemento,String delimitador,int pos);
    public byte[] pegaDataXML(byte[] dados,int pos);
    public int    lePosIni();
    public int    lePosFim();
}
