/*
 * Collects the column names and row values of a METADATA/DATA style document as SAX events arrive.
 * Each FIELD element adds the value of its attrname attribute to a column list. Each ROW element
 * becomes one row whose cells are filled by matching its attribute names against those columns, so
 * a column's position sets its cell's position. startDocument resets both buffers and endDocument
 * trims the row buffer to exactly the rows and columns seen. pegaResultado and pegaAttrname return
 * data only once at least one ROW attribute has matched a column. Element text and closing tags
 * are ignored.
 */
package br.pridalor.desktop.lib.xml.sax.handler;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**<pre>
Le XML no formato de METADATA/DATA:

    <METADATA>
     <FIELD attrname="campo1" />
     <FIELD attrname="campo2" />
    </METADATA>
    <DATA>
     <ROW campo1="001" campo2="002" />
     <ROW campo1="003" campo2="004" />
    </DATA>

   pegaAttrname() - retorna ["campo1","campo2"]
   pegaResultado()- retorna [0]- "001" "002"
                            [1]- "003" "004"
</pre>*/
//--------------------------------------------------------------------------
public class XmlHandlerGetDataXml extends DefaultHandler
{
  /**
   * These names are compared case-sensitively against qName, so prefixed or differently cased
   * names are not recognised.
   */
  private final String field      = "FIELD";
  private final String row        = "ROW";
  private final String attr       = "attrname";
  /**
   * bufat is allocated with TAMBufR slots, so the TAMBufAT check in startElement is the column
   * limit that applies.
   */
  private final int TAMBufAT =200;
  /**
   * Any ROW past the 500th is skipped without notice.
   */
  private final int TAMBufR  =500;
  /**
   * Only endDocument sets this, so it tells callers that the whole document was read.
   */
  public  boolean fTerminou  = false;
  /**
   * Set only when a ROW attribute matches a known column. Without it, both accessors return null.
   */
  private boolean fHaDado    = false;

  private String[]   bufat;
  private String[][] bufrw;
  private int        cntbufat=0;
  private int        cntbufrw=0;
//-------------------------------------------------------------------------
  public XmlHandlerGetDataXml(){
        // The constructor calls inicializa so the buffers exist and the accessors return null
        // before any parse.
        inicializa();
  }
//-------------------------------------------------------------------------
// P e g a r     R e s u l t a d o      d a    p e s q u i s a
//-------------------------------------------------------------------------
   public String[][] pegaResultado() {
       if (fHaDado) {
           // Returns the internal array, not a copy. Before endDocument this is the untrimmed
           // 500-row buffer. After it, the array is cntbufrw by cntbufat, and cells for columns a
           // row lacks stay null.
           return bufrw;
       }
       return null;
   }
//-------------------------------------------------------------------------
   public String[] pegaAttrname() {
       if (fHaDado) {
          // The copy is cut to the recorded names, e.g. two FIELD elements give a two-element
          // array.
          String tmp[] = new String[cntbufat];
          System.arraycopy(bufat,0,tmp,0,cntbufat);
          return  tmp;
       }
       return null;
   }
//-------------------------------------------------------------------------
// Inicializa / Finaliza
//-------------------------------------------------------------------------
   private void inicializa(){
      // The buffers are replaced rather than cleared, so arrays handed out earlier keep the
      // previous parse's data.
      bufat = new String[TAMBufR];
      bufrw = new String[TAMBufR][];

     cntbufrw   = 0;
     cntbufat   = 0;
     fHaDado    = false;
     fTerminou  = false;
   }
//-------------------------------------------------------------------------
   private void finaliza(){
     // Example: two FIELD elements and two ROW elements give a String[2][2].
     bufrw = ajustaArray(bufrw,cntbufrw,cntbufat);
     fTerminou  = true;
   }
//-------------------------------------------------------------------------
   private String[][]  ajustaArray(String buf[][],int lin,int col){
    // Every row is copied with col entries, so each buf[i] must have at least col entries. That
    // holds when all FIELD elements come before the first ROW.
    String newArray[][] = new String[lin][col];
     for(int i=0;i<lin;i++){
       System.arraycopy(buf[i],0,newArray[i],0,col);
     }
     return newArray;
   }
//-------------------------------------------------------------------------
// H a n d l e r   M e t o d o s   U t i l i z a d o s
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
   public void startElement(String namespaceURI,String localName,String qName,Attributes atts) throws SAXException   {
        // Only the first attrname attribute of a FIELD is taken, then the method returns. A FIELD
        // without attrname, or any FIELD past 200 columns, adds nothing.
        if (qName.equals(field)) {
            if (cntbufat < TAMBufAT) {
                for (int i = 0; i < atts.getLength(); i++) {
                     if (atts.getQName(i).equals(attr)) {
                         bufat[cntbufat++]  = atts.getValue(i);
                         return;
                     }
                }
            }
        } else if(qName.equals(row)) {
            if (cntbufrw < TAMBufR) {
                  // The row is sized by the columns known so far, which is why FIELD elements must
                  // come before ROW elements.
                  bufrw[cntbufrw] = new String[cntbufat];
                  // Existir o atributo? e retorna.
                  for (int i = 0; i < atts.getLength(); i++) {
                      // Each attribute is compared with every column and the inner loop never
                      // stops early, so duplicate column names both get the value. For example,
                      // columns campo1,campo2 and ROW campo1="001" campo2="002" give
                      // ["001","002"].
                      for (int j=0;j<cntbufat;j++)
                         if (atts.getQName(i).equals(bufat[j])) {
                                 bufrw[cntbufrw][j] = atts.getValue(i);
                                 fHaDado = true;
                         }
                  }
                  // The row is counted even when nothing matched, leaving a row of nulls.
                  cntbufrw++;
            }
        }
   }
//-------------------------------------------------------------------------
   public void startPrefixMapping(String prefix, String uri) throws SAXException{}
   public void setDocumentLocator(Locator locator){}
   public void processingInstruction(String target, String data) throws SAXException{}
   public void skippedEntity(String name) throws SAXException{}
   public void ignorableWhitespace(char[] ch,int start,int length) throws SAXException{}
   public void endPrefixMapping(String prefix) throws SAXException{}
   public void endElement(String namespaceURI,String localName,String qName) throws SAXException{}
}
