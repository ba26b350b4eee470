/*
 * Parses an XML file once, at construction, by passing it through a SAX reader into a handler,
 * then answers value lookups by element name and reports whether the handler has finished.
 */
package br.pridalor.desktop.midia.conf;

import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerBase;
import br.pridalor.desktop.pdv.util.EscreverConsole;

import java.io.FileNotFoundException;
import java.io.FileReader;

import org.xml.sax.InputSource;

class LeitorBaseXml {
	/**
	 * Set true before opening the file and reset to false only when the file is not found.
	 */
	boolean temArq = false;
	private XmlHandlerBase xml;
	private XmlLeitorSax sax;
	
	LeitorBaseXml(String confxml) {
		temArq = true;
		xml = new XmlHandlerBase();
		sax = new XmlLeitorSax( xml );
	
		try {
			FileReader fr = new FileReader( confxml );
			InputSource is = new InputSource( fr );
			
			sax.parserXml( is );
		}
		catch (FileNotFoundException e) {
			EscreverConsole.println("Não encontrado arquivo "+confxml);
			temArq = false;
		}
	}
	
	public boolean haDado() {
		return xml.fTerminou;
	}
	
	String pegaDado(String elemNome) {
		return xml.pegaResultado( elemNome );
	}

}
