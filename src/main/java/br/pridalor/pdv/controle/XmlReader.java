package br.pridalor.pdv.controle;

import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.Const;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class XmlReader implements Const {
	String novoframe = "";
	String corFrame = "";

	private Document document;

	private String nodeName;

	private int readPart = 0;// parte da leitura para ser lida

	private final int NParam = 20;

	private int campoID = 0;     // id do campo
	private String[][] campos = null;
	/**
	 * Row 0 is never filled because object ids must be greater than 0. contV is therefore the
	 * count of valid ids plus one, which is the number of rows kept.
	 */
	private int contV = 1;   // controla se houve leitura de nova referencia
	private boolean validoV = false;
	private final int NV = 40;

	private int campoIDSel = -1;
	private String[][] bufVsel = null;
	private int contVsel = 0;
	private boolean validoVsel = false;
	private final int NVsel = 10;

	public XmlReader() {
		campos = new String[NV][NParam];
	}

    /**
     * Retorna o buffer das definições de campos
     *
     * @return Buffer com definições dos campos
     */
	public String[][] getXMLString() {
		String[][] tmp;

		tmp = new String[contV][NParam];
		for (int i = 0; i < contV; i++)
			tmp[i] = campos[i];

		return tmp;
	}

    /**
     * Retorna o buffer das definições das opções de seleção
     *
     * @return Buffer das definicoes das selecoes
     */
	public String[][] getXMLSelecao() {
		String[][] tmp = null;

		if (bufVsel != null) {
			tmp = new String[contVsel][NParam + 1];
			for (int i = 0; i < contVsel; i++)
				tmp[i] = bufVsel[i];
		}
		return tmp;
	}

	/**
	 * Inicializa o buffer que receberah as informacoes do arquivo utilizando os valores padroes
	 */
	private void iniciaVariaveisBuF() {

		novoframe = "";

		// These defaults are applied to every row before parsing.
		for (int i = 0; i < NV; i++) {
			campos[i][texto] = "";
			campos[i][imgPath] = "";
			campos[i][alinha] = "2";
			campos[i][bordatipo] = "0";
			campos[i][visivel] = "false";
			campos[i][opaco] = "true";
		}

		campos[13][opaco] = "false";
		campos[14][opaco] = "false";

		campos[2][alinha] = "4";
		campos[3][alinha] = "4";
		campos[4][alinha] = "4";
		campos[6][alinha] = "4";
		campos[5][alinha] = "4";
		campos[11][alinha] = "4";
	}

	/**
	 * Identifica o arquivo como um arquivo de configuracao do sistema
	 *
	 * @param arquivo (Nome do arquivo)
	 * @return true ou false
	 */
	boolean leia(String arquivo, boolean interno) {

		iniciaVariaveisBuF();

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		InputStream in;

		try {
			// impede a resolucao de entidades externas
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Internal files are read from the classpath. A missing resource returns false.
			if (interno) {
				in = ClassLoader.getSystemClassLoader()
						.getResourceAsStream(arquivo);
				if (in == null)
					return false;
				try {
					document = builder.parse(in);
				} finally {
					in.close();
				}
			} else {
				File f = new File(arquivo);
				document = builder.parse(f);
			}
			extraiInformacoes(document);
			redimensionaArrays();
		} catch (Exception ex) {
			return false;
		}
		return true;
	}

	/**
	 * Extrai informacoes do arquivo e preenche os buffers de campos e de selecao
	 *
	 * @param node
	 */
	private void extraiInformacoes(Node node) {
		if (node == null)
			return;

		// identifica o tipo do no
		int type = node.getNodeType();

		switch (type) {
			case Node.ELEMENT_NODE: {

				// Text nodes are assigned to the most recent element name. readPart stays as it is
				// until another section element appears.
				nodeName = node.getNodeName();

				// identifica o nome da sessao para determinar o tipo de analise
				// a ser feito
	
				if ("configurador".equals(nodeName)) {

					readPart = 1;
				} else if ("frame".equals(nodeName)) {

					readPart = 2;
				} else if ("objetos".equals(nodeName)) {

					readPart = 3;
				} else if ("selecao".equals(nodeName)) {

					readPart = 4;
				}

				// leitura dos filhos do no para conseguir as variaveis dela

				NodeList childNodes = node.getChildNodes();

				if (childNodes != null) {
					int length = childNodes.getLength();
					for (int loopIndex = 0; loopIndex < length; loopIndex++) {
						extraiInformacoes(childNodes.item(loopIndex));
					}
				}
				break;
			}

			case Node.TEXT_NODE: {
				// The literal "null" stands for a null value. Empty texts and multi-line texts are
				// skipped, which drops the indentation between elements.
				String valor = node.getNodeValue().trim();

				if ("null".equals(valor))
					valor = null;

				if (valor == null || valor.isEmpty() || valor.indexOf("\n") >= 0)
					break;
				int chave = getToken(nodeName);

				switch (readPart) {
					case 1: // Parte do campo Configurador
						if (nodeName.equals("novoframe"))
							novoframe = valor;
						break;

					case 2:
						if (nodeName.equals("corFrame"))
							corFrame = valor;
						break;

					case 3: { // Parte do campo Objetos

						// An id opens a row, and the following fields go into it. An invalid id
						// ignores fields until the next id. Token 18 is not stored for objects.
						if (chave == 0) {
							campoID = Integer.parseInt(valor);

							validoV = (campoID > 0) && (campoID < campos.length);
							if (validoV) {
								campos[campoID][0] = valor;
								contV++;
							}
						} else if (validoV && chave >= 0 && chave <= imgPath2
								&& chave != corDoItemSelecionado) {
							campos[campoID][chave] = valor;
						}
						break;
					}

					case 4: { // Parte do campo Selecao

						if (chave == 0) {
							campoIDSel = Integer.parseInt(valor);

							if (bufVsel == null)
								bufVsel = new String[NVsel][NParam + 1];

							// Selection ids range from 0 to NVsel-1 and start from row 0.
							validoVsel = ((campoIDSel >= 0) && (campoIDSel < bufVsel.length));

							if (validoVsel) {
								bufVsel[campoIDSel][0] = valor;
								contVsel++;
							}
						} else if (validoVsel && chave >= 0) {
							// Tokens only reach column 19, so the last of the NParam+1 columns is
							// never set from the file.
							bufVsel[campoIDSel][chave] = valor;
						}

						break;
					}
				}

				break;
			}

			case Node.DOCUMENT_NODE: {
				extraiInformacoes(((Document) node).getDocumentElement());
				break;
			}

		}
	}

	/**
	 * The scan runs from the end. An unknown name gives -1, which no section stores.
	 */
	private int getToken(String s) {
		for (int i = TOKENS.length - 1; i >= 0; i--)
			if (TOKENS[i].equals(s))
				return i;
		return -1;
	}

	// @formatter:off
	private static final String[] TOKENS = { // ordem no arquivo XML de objetos
			"id", // 0
			"descricao", "tamanhoX", "tamanhoY", "posicaoX", "posicaoY", // posicao
			"corCampo", // cor do campo
			"corFonte", // cor da fonte
			"tipo", // tipo do objeto
			"texto", "fonteNome", "fonteTam", "fonteEstilo", "imgPath", // caminho da imagem
			"visivel", // se o objeto seria visivel
			"opaco", "alinhamento", "borda", "corDoItemSelecionado", "imgPathAux" // caminho auxiliar da imagem
};
	// @formatter:on

	private static void descreveEmBuffer(StringBuffer out, String sessao, String[][] campos) {

		out.append( "<" );
		out.append( sessao );
		out.append( ">\n" );

		for (int y = 0; y < campos.length; y++) {
			String[] campo = campos[y];
			out.append( "\t<campo>\n" );

			// Selection rows have one column more than TOKENS; it is never set from the file.
			for (int x = 0; x < TOKENS.length; x++) {
				out.append("\t\t<" );
				out.append(TOKENS[x] );
				out.append(  ">" );
				out.append(campo[x] == null ? "(null)" : campo[x]);
				out.append("</" );
				out.append(TOKENS[x] );
				out.append(  ">\n" );
			}

			out.append( "\t</campo>\n" );
		}

		out.append( "</" );
		out.append( sessao );
		out.append( ">\n" );

	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer(256);
		descreveEmBuffer(result, "campos", campos);
		if (bufVsel != null)
			descreveEmBuffer(result, "selecao", bufVsel);
		return result.toString();
	}

	private void redimensionaArrays() {
		if (campos != null) {
			String[][] tmp = new String[contV][];
			// Only the first contV rows are kept, so object ids must run consecutively from 1. Ids
			// 1, 2 and 5 give contV 4, and row 5 is dropped.
			System.arraycopy(campos, 0, tmp, 0, contV);
			campos = tmp;
		}

		if (bufVsel != null) {
			String[][] tmp = new String[contVsel][];
			System.arraycopy(bufVsel, 0, tmp, 0, contVsel);
			bufVsel = tmp;
		}
	}

	/**
	 * Mostra buffer de Interesse em tempo de execucao
	 *
	 * @param nome (Nome do buffer de Interesse)
	 * @param tmp  (Matriz de Interesse)
	 */

	protected void mostra(String nome, String[][] tmp) {
		EscreverConsole.println("Nome: " + nome);
		for (int i = 0; i < tmp.length; i++) {
			System.out.print("{");
			for (int j = 0; j < tmp[0].length; j++) {
				System.out.print('\t' + tmp[i][j] + '\n');

			}
			EscreverConsole.println("}");
		}
		EscreverConsole.println(10L);
	}
}
