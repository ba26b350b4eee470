/*
 * Turns a playlist XML, read through SAX events, into rows of strings: each element named
 * TABELA[0] becomes one row, and any child element whose name matches another TABELA entry fills
 * that column. startDocument resets all state, startElement picks the target column, characters
 * appends text to it, and endElement of an item stores a copy of the row and clears it.
 * endDocument sets fTerminou, and callers read the rows with pegaResultado.
 */
package br.pridalor.desktop.midia.playList;

import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.lib.midia.playList.PlayListDefine;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class XmlHandlerPlayList extends DefaultHandler implements PlayListDefine {
	/**
	 * Package-visible so the reader can poll it; it is set true at the end of every element and of
	 * the document, and false at each element start.
	 */
	boolean fTerminou = false;

	private int pos = 0;
	/**
	 * Column that receives text, or -1 when text is to be ignored.
	 */
	private int postab = 0;
	/**
	 * Running item counter whose value is written to column 0, so the first item gets "0" and the
	 * second "1".
	 */
	private int positem = 0;
	private String[] tabela = null;
	private Vector vetor = null;

	public XmlHandlerPlayList() {
		super();
		vetor = new Vector();
		tabela = new String[TABELA.length];
		limpaTabela();
	}

	private void limpaTabela() {
		for (int i = 0; i < tabela.length; i++) {
			tabela[i] = "";
		}
	}

	/**
	 * Returns the first TABELA index equal to the name, or -1 for unknown elements.
	 */
	private int pegaPosicao(final String nome) {
		// pega a posição do tab no vetor
		int i = 0;
		for (; i < TABELA.length; i++) {
			if (TABELA[i].equals(nome)) {
				return i;
			}
		}
		return -1;
	}

	private void inicializa() {
		vetor.clear();
		limpaTabela();
		pos = 0;
		postab = -1;
		positem = 0;
		fTerminou = false;
	}

	private void finaliza() {
		fTerminou = true;
	}

	/**
	 * Rows come out in document order, each holding TABELA.length strings.
	 */
	String[][] pegaResultado() {
		String[][] s = new String[vetor.size()][TABELA.length];

		// passa do vetor para a matrix --do primeiro para o ultimo
		for (int i = 0; i < vetor.size(); i++) {
			s[i] = (String[]) vetor.get(i);
		}
		return s;
	}

	// =========temos que ignorar os espaços em branco=========================
	public void ignorableWhitespace(char buffer[], int offset, int length)
			 {
	}

	public void skippedEntity(String name){
	}

	public void setDocumentLocator(Locator loc) {
	}

	public void endDocument() throws SAXException {
		finaliza();
	}

	public void processingInstruction(String target, String data)
			throws SAXException {
	}

	public void startDocument() throws SAXException {
		inicializa();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String texto = new String(ch, start, length);
		// insere no local do tabela
		if (postab != -1) {
			// Text of one element can arrive in several chunks, so later chunks are appended.
			tabela[postab] = (tabela[postab] == "" ? texto : tabela[postab]
					.concat(texto));
		}
	}

	public void endPrefixMapping(String prefix) throws SAXException {
	}

	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		// fim do elemento
		fTerminou = true;
		switch ((pos = pegaPosicao(qName))) {
		case -1:
			break;
		case 0:
			// termino do item
			final String tab[] = new String[TABELA.length];
			// The copy is required because tabela is cleared and reused for the next item.
			System.arraycopy(tabela, 0, tab, 0, tabela.length);
			vetor.add(tab);
			limpaTabela();
			postab = -1;// não usar
			break;
		default: {
			// Logs when the closing column differs from the last opened one.
			if (pos != postab) {
                EscreverConsole.println("Erro posicao:"+pos+"!="+postab);
			}
			postab = -1;// não usar
		}
		}
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		// inicio do elemento
		fTerminou = false;
		switch ((pos = pegaPosicao(qName))) {
		case -1:
			break;
		case 0:
			tabela[pos] = String.valueOf(positem++);
			break;
		default:
			postab = pos;
		}
	}

	public void startPrefixMapping(final String prefix, final String uri)
			throws SAXException {
	}
}
