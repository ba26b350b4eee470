/*
 * Runs a SAX parse of an XML message into the DefaultHandler given to the constructor and records
 * whether it succeeded in parseok. The parsed data lives in that handler, so callers read results
 * from the handler and not from this class. parserXml(byte[], tag) first passes the bytes through
 * the inherited filtro, which decodes entity references and may cut out the named element;
 * parserPuroXml parses the bytes as given; parserXml(InputSource) parses a source the caller
 * prepared. Each call builds its own factory and parser and turns off external entities and
 * external DTD loading before parsing.
 */
package br.pridalor.desktop.lib.xml.sax;

import br.pridalor.desktop.lib.xml.soap.FiltroSoap;
import br.pridalor.desktop.pdv.util.EscreverConsole;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**<pre>
  XmlLeitorSax - Parser de informacoes
   Uso: 1)  objHandler = new XmlHandlerBase();
        2)  objSax = new XmlLeitorSax(objHandler);
        3)  objSax.parserXml(msg,tag);

   Entrada 1) XML byte a ser parser
   Saida   1) parseok = true/false
</pre>*/
//--------------------------------------------------------------------------
public class XmlLeitorSax extends FiltroSoap
{
   /**
    * Every parse call overwrites this flag: true when parse returns normally, false when anything
    * is thrown. It reflects only the last call, and because it starts as true, reading it before
    * any parse reports success.
    */
   public    boolean parseok=true;
   /**
    * All three parse methods share this handler, so every parse reuses the same instance and feeds
    * its callbacks into it.
    */
   private   DefaultHandler defhandler;
//--------------------------------------------------------------------------
   public XmlLeitorSax(DefaultHandler defhand){
                             // XmlHandlerBase()
          defhandler = defhand;
   }
//--------------------------------------------------------------------------
   public void  parserXml(byte xml[],String tag)
   {
       ByteArrayInputStream bais;
       SAXParserFactory     factory;
       SAXParser            saxParser;

       // The search starts at position 0. When tag is null or is not found, filtro returns the
       // whole message with entities decoded.
       bais    = new ByteArrayInputStream(filtro(xml,tag,0));
       factory = SAXParserFactory.newInstance();
       try{
                   // bloqueia entidades externas (XXE)
                   factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                   factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                   // The last feature name is specific to the Apache parser. A factory that does
                   // not recognise a feature throws from setFeature, and the catch then reports
                   // the input as not XML without parsing it.
                   factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                   saxParser  = factory.newSAXParser();
                   // parse blocks until the document ends. Exceptions thrown inside the handler's
                   // callbacks also come out of this call.
                   saxParser.parse(bais, defhandler);
                   parseok = true;
       } catch (Throwable t) {
                   // Catching Throwable makes parse errors, configuration failures and handler
                   // exceptions all end the same way. The message gives the length of the
                   // unfiltered input.
                   parseok = false;
                   EscreverConsole.println("Não e´arquivo formato XML T("+xml.length+")");
       }
   }
//--------------------------------------------------------------------------
  public void  parserPuroXml(byte xml[])
   {
       ByteArrayInputStream bais;
       SAXParserFactory     factory;
       SAXParser            saxParser;

       // With no filtering, entity references stay escaped and the parser decodes them itself.
       bais    = new ByteArrayInputStream(xml);
       factory = SAXParserFactory.newInstance();
       try{
                   // bloqueia entidades externas (XXE)
                   factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                   factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                   factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                   saxParser  = factory.newSAXParser();
                   saxParser.parse(bais, defhandler);
                   parseok = true;
       } catch (Throwable t) {
                   parseok = false;
                   EscreverConsole.println("Não e´arquivo formato XML T("+xml.length+")");
       }
   }
//--------------------------------------------------------------------------
   public void  parserXml(InputSource is)
   {
       SAXParserFactory     factory;
       SAXParser            saxParser;

       factory = SAXParserFactory.newInstance();
       try{
                   // bloqueia entidades externas (XXE)
                   factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                   factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                   factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                   saxParser  = factory.newSAXParser();
                   // An InputSource lets the caller choose between a byte stream and a character
                   // stream, or set the encoding. The size is not known here, so the error message
                   // has no length.
                   saxParser.parse(is, defhandler);
                   parseok = true;
       } catch (Throwable t) {
                   parseok = false;
                   EscreverConsole.println("Não e´arquivo formato XML");
       }
   }
}
