/*
 * Decodes the five predefined XML entity references in a byte message and can cut out one named
 * element. tagConverte scans the bytes once and replaces each &amp;, &lt;, &gt;, &quot; and &apos;
 * with its single character. filtro, filtroConteudo and temElemento all run it first and then
 * search the decoded text as a String. filtro returns the element with its tags, preceded by the
 * message's own XML declaration or a default one; filtroConteudo returns what lies between the
 * first tag after the name and the closing tag. When the name is null or not found, both return
 * the whole decoded message.
 */
package br.pridalor.desktop.lib.xml.soap;

/**<pre>

* Descricao:  Filtro do Mensagem SOAP
*
</pre>*/
//-------------------------------------------------------------------------
public class FiltroSoap
{
   /**
    * These constants follow the same order as Entity, so switch case n writes the character for
    * Entity[n].
    */
   private final char   amp   = 38;
   private final char   lt    = 60;
   private final char   gt    = 62;
   private final char   quot  = 34;
   private final char   apos  = 39;
   /**
    * The order matters: Entity[1] (4 chars) and Entity[3] (6 chars) serve as the shortest and
    * longest entity lengths in tagConverte and procuraEntity.
    */
   private final String Entity[] = {
                                    "&amp;"
                                   ,"&lt;"
                                   ,"&gt;"
                                   ,"&quot;"
                                   ,"&apos;"
                                   } ;
//----------------------------------------------------------------------
// F I L T R O
//----------------------------------------------------------------------
 public byte[] filtro(final byte[] buf1,final String nome,final int pos) {

       if (nome != null) {
           StringBuffer  sb = new StringBuffer();
           // new String(byte[]) and getBytes() use the platform default charset, so non-ASCII
           // bytes round-trip only when that charset matches the message.
           sb.append(new String(tagConverte(buf1)));
           // The name is searched as plain text from pos, not only inside tags, so its first
           // occurrence anywhere wins.
           int      posIni  = sb.indexOf(nome, pos);
           if (posIni != -1) {
               int posFim = sb.indexOf("/"+nome, posIni + nome.length());
               if (posFim != -1) {
                   // This skips "/", the name and ">". Example: name "ret" with "/ret" at 50 gives
                   // posFim 55, so the substring ends right after the ">" at 54. This works only
                   // when the closing tag has no spaces.
                   posFim = posFim+nome.length()+2;
                   String  xmlversao  = pegaXmlVersao(sb);
                   xmlversao  = (xmlversao!=null)
                                 ? xmlversao
                                 : "<?xml version='1.0' encoding='iso-8859-1'?>" ;
                   // posIni-1 takes the character just before the name, which is the "<" when the
                   // name follows it directly.
                   String  desFile    = xmlversao+sb.substring(posIni-1,posFim);
                   return   desFile.getBytes();
               }
           }
       }
       // For a null name, or a name or closing tag that is not found, the result is the decoded
       // whole message.
       return tagConverte(buf1);
   }
//-------------------------------------------------------------------------
   public byte[] filtroConteudo(final byte buf1[],final String nome,final int pos) {

       if (nome != null) {
           StringBuffer     sb = new StringBuffer();
           sb.append(new String(tagConverte(buf1)));
           int    posTmp = sb.indexOf(nome, pos);
           if (posTmp != -1) {
              // Example: "<a><b>x</b></a>" with name "a" gives posIni 3 and "/a" at 12, so posFim
              // is 11 and the result is "<b>x</b>". For text-only content such as "<a>x</a>", the
              // result is empty.
              int   posIni    = sb.indexOf("<", posTmp);
              if (posIni != -1) {
                  int posFim  = sb.indexOf("/"+nome,posTmp+nome.length());
                  if (posFim != -1) {
                      posFim     = posFim-1;
                      return  sb.substring(posIni,posFim).getBytes();
                  }
              }
           }
       }
       return tagConverte(buf1);
  }
//----------------------------------------------------------------------
   // Troca as entidades XML pelos caracteres correspondentes
   private byte[] tagConverte(final byte xml[]){

       // A null input returns null.
       if (xml==null)
           return null;

      int   entMin      = Entity[1].length();
      int   entMax      = Entity[3].length();
      int   tx          = xml.length;

     // Any input shorter than 4 bytes, including an empty one, returns null rather than the bytes
     // unchanged.
     if ((tx-entMin) < 0)
         return null;

      // Each entity shrinks to one byte, so the output is never longer than the input.
      byte  tmp[]       = new byte[tx];
      int   cont        = 0;
      int   tam         = tx;
      for (int i = 0; i < tx; i++) {
          int ent = -1;

          tam     = tx - i;

          if (tam >= entMin) {
              // When fewer than 6 bytes remain, the rest is padded with "xx" so procuraEntity can
              // take substrings up to 6 long. For example, a final "&lt;" is checked as "&lt;xx".
              ent = procuraEntity((tam <= entMax)
                                   ?(new String(xml,i,tam) + "xx")
                                   : new String(xml,i,entMax)
                                 );
          }

          // On a match, i skips the rest of the entity and the loop's i++ moves past its last
          // byte. For example, "&lt;" at i=3 sets i to 6 and the next byte read is at 7.
          i += (ent == -1)
               ? 0
               : Entity[ent].length()-1;
          switch (ent)
          {
             case 0 : tmp[cont] = amp;     break;
             case 1 : tmp[cont] = lt;      break;
             case 2 : tmp[cont] = gt;      break;
             case 3 : tmp[cont] = quot;    break;
             case 4 : tmp[cont] = apos;    break;
             // Any byte not starting a known entity is copied as is, including a lone "&".
             default: tmp[cont] = xml[i];  break;
          }
         cont++;
      }
      byte  b[] = new byte[cont];
      System.arraycopy(tmp,0,b,0,cont);
      return  b;
   }
//----------------------------------------------------------------------
  private int procuraEntity(final String dado) {
     int tam;
     int tamMin = Entity[1].length();
     int tamMax = Entity[3].length();

     // Lengths 4, 5 and 6 are tried in order. Matching is case-sensitive, and numeric character
     // references are not decoded.
     for (tam = tamMin; tam <= tamMax; tam++) {
          for (int i = 0; i < Entity.length; i++) {
               if (Entity[i].equals(dado.substring(0,tam))) {
                   return i;
               }
          }
     }

     return -1;
  }
//----------------------------------------------------------------------
  private String pegaXmlVersao(final StringBuffer sb){
          // Returns the first "<?xml ... ?>" found anywhere, including the closing "?>"; the +2 is
          // its length.
          String nome = "<?xml";
          String fim  = "?>";
          int    posIni = sb.indexOf(nome, 0);
          if (posIni != -1) {
              int      posFim = sb.indexOf(fim, posIni+nome.length());
              if (posFim != -1) {
                   posFim = posFim + 2;
                   return sb.substring(posIni,posFim);
              }
          }
          return null;
  }
//----------------------------------------------------------------------
// M i s c e l a n e a
//----------------------------------------------------------------------
   public boolean temElemento(final byte buf1[],final String nome,final int pos){
     return (pegaPosElemento(buf1,nome,pos)==-1)?false:true;
   }
//----------------------------------------------------------------------
  private int pegaPosElemento(final byte[] buf1,final String nome,final int pos) {
       if (nome != null) {
           StringBuffer     sb = new StringBuffer();
           sb.append(new String(tagConverte(buf1)));
           // StringBuffer.indexOf returns -1 when pos is past the end and treats a negative pos as
           // 0.
           return  sb.indexOf(nome, pos);
       }
       return -1;
  }

//----------------------------------------------------------------------
}
