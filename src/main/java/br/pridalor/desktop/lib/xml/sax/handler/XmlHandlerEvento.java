package br.pridalor.desktop.lib.xml.sax.handler;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**<pre>
    Handler SAX de eventos: guarda, para cada elemento, o nome de abertura,
    o texto e o nome de fechamento.

    Exemplo de XML
            "<STATUS>valor</STATUS>"
</pre>*/
//--------------------------------------------------------------------------
public class XmlHandlerEvento extends DefaultHandler
{
  private final int TAMBufXML =200;
  private final int TAMBufPT  = 20;
  private int     pt     = 0;
  private int[]   ptbuf;
  private int     index  = 0;
  private String  xmlBuf[][];
  private boolean fHaDado = false;
  public  boolean fTerminou = false;
//-------------------------------------------------------------------------
  public XmlHandlerEvento()
  {
        xmlBuf    = new String[TAMBufXML][3];
        ptbuf     = new int[TAMBufPT];
        inicializa();
  }
//-------------------------------------------------------------------------
// P e g a r     R e s u l t a d o      d a    p e s q u i s a
//-------------------------------------------------------------------------
   public String pegaResultado(String elem) {
       if (fHaDado) {
          for(int i=0; i<index; i++) {
               if (elem.equals(xmlBuf[i][0]))
                   return xmlBuf[i][1];
          }
       }
       return null;
   }
//-------------------------------------------------------------------------
// Inicializa / Finaliza
//-------------------------------------------------------------------------
   private void inicializa(){
     fHaDado    = false;
     fTerminou  = false;
     pt         = 0;
     index      = 0;
   }
//-------------------------------------------------------------------------
   private void finaliza(){
     fTerminou  = true;
   }
//-------------------------------------------------------------------------
// H a n d l e r   M e t o d o s   U t i l i z a d o s
//-------------------------------------------------------------------------
   public void characters(char[] ch,int start,int length) throws SAXException{
        String carac = new String(ch,start,length);
        xmlBuf[ptbuf[pt-1]][1] = xmlBuf[ptbuf[pt-1]][1]==null
                             ?carac
                             :xmlBuf[ptbuf[pt-1]][1]+carac;
   }
//-------------------------------------------------------------------------
   public void endDocument() throws SAXException{
        finaliza();
   }
//-------------------------------------------------------------------------
   public void startDocument() throws SAXException{
        inicializa();
   }
//-------------------------------------------------------------------------
/* Pega o nome do campo.
*/
   public void startElement(String namespaceURI,String localName,String qName,Attributes atts) throws SAXException {
        // ptbuf[pt] = index; pt++         -> pt++ depois da atribuicao
        ptbuf[pt++]          = index;

        // [index][0] = nome do elemento
        xmlBuf[index++][0]   = qName;
        fHaDado = true;
   }
//-------------------------------------------------------------------------
   public void startPrefixMapping(String prefix, String uri) throws SAXException{}
   public void setDocumentLocator(Locator locator){}
   public void processingInstruction(String target, String data) throws SAXException{}
   public void skippedEntity(String name) throws SAXException{}
   public void ignorableWhitespace(char[] ch,int start,int length) throws SAXException{}
   public void endPrefixMapping(String prefix) throws SAXException{}
   public void endElement(String namespaceURI,String localName,String qName) throws SAXException {

        // [2] = nome do elemento de fechamento
        xmlBuf[ptbuf[--pt]][2] = qName;
   }
}
