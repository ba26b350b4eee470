package br.pridalor.pdv.controle;

import br.pridalor.desktop.pdv.visor.ecf.Item;

import java.io.File;

/**
 * Esta Classe trata a montagem do Menu de seleção e de lembrete. Utiliza um
 * vetor de Item para representar os itens do menu.
 */
public class Selecao {
	private int chave = 0;// chave
	private int numOpcoes = 0;// numero de opcoes
	private int opcaoIni = 0;// opçao inicial
	private char permiteDesis = 0x00;// permite desistencia
	private char permiteAnter = 0x00;// permite anterior
	private char permitePross = 0x00;// permite proximo
	private boolean opcaoSel = false;// opçao selecao
	private boolean deveExibirMensagemDeErro = false;
	private String textoCab = "";// texto cabecalho
	private String textoRodape = "";// texto rodapé
	private String textoTituloLista = "";// texto lista
	private char[] bDesabOp;// buffer desativacao opcao
	private Item[] itens;
	private Item item;
	public int tamOpMax = 0;// tamanho da opçao max
	public int nLinhaCab = 0;// numero de linhas do cabecalho
	public int nLinhaRod = 0;// numero de linhas do rodape
	public int nLinhaTit = 0;// numero de linhas do titulo
	private int itemComMaiorAltura;// maior altura de imagem entre os itens
	private int itemComMaiorLargura;// maior largura de imagem entre os itens

	/**
	 * 
	 * @param diretorioDeConfiguracoes
	 */
	public Selecao(String diretorioDeConfiguracoes) {
	}

	private int converteDoisBytesInteiro(int data1, int data2) {
		// This is little-endian with data1 as the low byte, so data1=0x05 and data2=0x01 give 261.
		// Each value is expected in 0..255, because nothing masks it.
		return (data2 << 8) + data1;
	}

	/**
	 * This splits on CRLF, widens tamOpMax to the longest line and returns the line count. An
	 * empty string still counts as 1 line, and a trailing CRLF adds no line. "AB\r\nCDE" gives 2
	 * and makes tamOpMax at least 3.
	 */
	private int atualizaTamOpMax(String s) {
		String[] res = s.split("\r\n");// gera vetor de quebras de linha
		int n = res.length;
		for (int i = 0; i < n; i++) {
			tamOpMax = (res[i].length() > tamOpMax ? res[i].length() : tamOpMax);
		}
		return n;
	}

	//
	// def = [0] = n opçoes [1] = n opçoes [2] = opçao inicial [3] = opçao
	// inicial
	//
	/**
	 * Inicializa instancia selecao com parametros genericos.
	 * 
	 * @param chav
	 * @param def
	 */
	public void trataSelecao(int chav, char[] def) {
		tamOpMax = 0;
		chave = chav;
		numOpcoes = converteDoisBytesInteiro(def[0], def[1]);
		opcaoIni = converteDoisBytesInteiro(def[2], def[3]);
		permiteDesis = def[4];
		permiteAnter = def[5];
		permitePross = def[6];
		// This is inverted: the option counts as selectable when byte 7 is zero.
		opcaoSel = (def[7] == 0x00);
		deveExibirMensagemDeErro = (def[8] != 0x00);

		// Byte 10 holds a delimiter character, and the header text runs until the next occurrence
		// of that same character. The character right after each terminator is the delimiter of
		// the next section, so the order is header, then footer, then list title. When a section
		// is absent, the method stops and leaves the previous text and line count in place.
		int posChDelim = 10;// posiçao delimitador
		int posChTermi = pegaPosCharTerminador(def, posChDelim);// posiçao
																// terminador

		if (posChTermi == -1)
			return;
		textoCab = new String(def, posChDelim + 1, posChTermi
				- (posChDelim + 1));
		if (textoCab != null)
			nLinhaCab = atualizaTamOpMax(textoCab);

		posChDelim = posChTermi + 1;
		posChTermi = pegaPosCharTerminador(def, posChDelim);

		if (posChTermi == -1)
			return;
		textoRodape = new String(def, posChDelim + 1, posChTermi
				- (posChDelim + 1));
		if (textoRodape != null)
			nLinhaRod = atualizaTamOpMax(textoRodape);

		posChDelim = posChTermi + 1;
		posChTermi = pegaPosCharTerminador(def, posChDelim);

		if (posChTermi == -1)
			return;
		textoTituloLista = new String(def, posChDelim + 1, posChTermi
				- (posChDelim + 1));
		if (textoTituloLista != null)
			nLinhaTit = atualizaTamOpMax(textoTituloLista);
	}

	private int pegaPosCharTerminador(char[] buf, int posCharDelim) {
		if (posCharDelim < buf.length) {
			char chDel = buf[posCharDelim];
			for (int i = (posCharDelim + 1); i < buf.length; i++) {
				if (buf[i] == chDel)
					return i;
			}
		}
		return -1;
	}

	/**
	 * Obtem valor abstraido
	 * 
	 * @return opcaoIni
	 */
	public int leOpcaoIni() {
		return opcaoIni;
	}

	/**
	 * Lê o numero de opcoes.
	 * 
	 * @return int (Número de opções).
	 */
	public int leNumOpcoes() {
		return numOpcoes;
	}

	/**
	 * Lê o valor relativo a opcao selecionavel
	 * 
	 * @return boolean (Valor da opção).
	 */
	public boolean leOpcaoSelecionavel() {

		return opcaoSel;
	}

	/**
	 * Lê a chave
	 * 
	 * @return int
	 */
	public int leChave() {

		return chave;
	}

	/**
	 * Lê o cabeçalho
	 * 
	 * @return String
	 */
	public String leCabecalho() {

		return textoCab;
	}

	/**
	 * Lê o rodapé
	 * 
	 * @return String
	 */
	public String leRodape() {

		return textoRodape;
	}

	/**
	 * Lê o titulo da tabela
	 * 
	 * @return String
	 */
	public String leTituloLista() {

		return textoTituloLista;
	}

	/**
	 * Cria estrutura para armazenar dados de itens do menu.
	 */
	public void criaEstruturaItens() {
		// Call this after trataSelecao and before criaItem or the giro methods. A new bDesabOp is
		// all zero, so every option starts enabled.
		bDesabOp = new char[numOpcoes];
		itens = new Item[numOpcoes];
	}

	/**
	 * Trata a montagem do Menu de seleção e de lembrete. Utiliza um vetor de
	 * Item para representar os itens do menu.
	 * 
	 * @param oppos
	 * @param opdes
	 * @param texto
	 * @param imagemTipo
	 * @param imagemId
	 * @param chav
	 * @return boolean
	 */
	public boolean criaItem(int chav, int oppos, char opdes, String texto,
			String imagemTipo, String imagemId, String imagemTipoAlternativo,
			String imagemIdAlternativo) {
		File pathImagemAmpliada = null;
		String dir = "guiConfigProj" + File.separator + "IMGSELEC"
				+ File.separator;
		File pathBaseImagem = new File(dir + imagemTipo);
		File pathImagemAmpliadaPadrao = new File(dir + imagemTipo
				+ File.separator + "AMP"
				+ File.separator + imagemId);
		File pathBaseImagemAlternativa = new File(dir + imagemTipoAlternativo);
		File pathImagemAmpliadaAlternativa = new File(dir
				+ imagemTipoAlternativo + File.separator
				+ "AMP" + File.separator
				+ imagemIdAlternativo);

		// Only items for the current key are stored. A matching key returns true even when oppos
		// is out of range and the item is dropped.
		if (chave == chav) {
			if (oppos < numOpcoes) {
				bDesabOp[oppos] = opdes;

				// The enlarged image prefers the primary AMP path, then the alternate, and
				// otherwise stays null.
				if (Item.imagemAmpliadaExiste(pathImagemAmpliadaPadrao)) {
					pathImagemAmpliada = pathImagemAmpliadaPadrao;
				} else if (Item
						.imagemAmpliadaExiste(pathImagemAmpliadaAlternativa)) {
					pathImagemAmpliada = pathImagemAmpliadaAlternativa;
				}
				// With no image parameters, the item is text only. Otherwise it tries the primary
				// base image, then the alternate, and falls back to text only.
				if (imagemTipo == null && imagemId == null
						&& imagemTipoAlternativo == null
						&& imagemIdAlternativo == null) {
					item = new Item(texto, null, null, pathImagemAmpliada);
					itens[oppos] = item;

					if (item.toString().length() > tamOpMax)
						tamOpMax = item.toString().length();
				} else if (Item.imagemExiste(pathBaseImagem, imagemId)) {
					item = new Item(texto, pathBaseImagem, imagemId,
							pathImagemAmpliada);
					itens[oppos] = item;

					if (item.toString().length() > tamOpMax)
						tamOpMax = item.toString().length();
				} else if (Item.imagemExiste(pathBaseImagemAlternativa,
						imagemIdAlternativo)) {
					item = new Item(texto, pathBaseImagemAlternativa,
							imagemIdAlternativo, pathImagemAmpliada);
					itens[oppos] = item;

					if (item.toString().length() > tamOpMax)
						tamOpMax = item.toString().length();
				} else {
					item = new Item(texto, null, null, pathImagemAmpliada);
					itens[oppos] = item;

					if (item.toString().length() > tamOpMax)
						tamOpMax = item.toString().length();
				}

			}
			// item keeps the last item created, and getItem returns it.
			return true;
		} else
			return false;
	}

	public Item getItem() {

		return item;

	}

	/**
	 * Lê os itens do menu de seleção
	 * 
	 * @return Item[]
	 */
	public Item[] leTextoOp() {
		return itens;
	}

	/**
	 * Trata se a definição terminou
	 * 
	 * @param chav
	 * @return boolean
	 */
	public boolean trataTerminaDefinicao(int chav) {
		return (chave == chav);
	}

	/**
	 * Trata se a seleção terminou
	 * 
	 * @param chav
	 * @return boolean
	 */
	public boolean trataTerminaSelecao(int chav) {
		return (chave == chav);
	}

	/**
	 * Verifica se existe uma chave
	 * 
	 * @param chav
	 * @return boolean
	 */
	public boolean verificaChave(int chav) {
		return (chave == chav);
	}

	/**
	 * Trata tipos de permissão (Desistencia, Anterior, Proximo)
	 * 
	 * @param dado
	 * @return int
	 */
	public int trataPermissao(char dado) {
		// The result is a pseudo-index just past the real options. With 5 options, desist gives 5,
		// previous gives 6 and next gives 7. Unmatched input gives -1. The checks run in this
		// order, so if two permission characters are equal, the earlier one wins.
		int perm = -1;

		if (dado == permiteDesis)
			perm = numOpcoes;
		else if (dado == permiteAnter)
			perm = numOpcoes + 1;
		else if (dado == permitePross)
			perm = numOpcoes + 2;
		return perm;
	}

	/**
	 * Incrementa o giro
	 * 
	 * @param index
	 * @return int
	 */
	public int incrementaGira(int index) {
		// The search starts at index itself, so an enabled index is returned unchanged. It runs
		// forward to the end and then wraps once to 0. A start at 0 already covers every option,
		// so i++ skips the second pass. With 4 options, index 2 and only option 0 enabled, it
		// checks 2, 3 and then 0, and returns 0. It returns -1 when no option is enabled.
		int temp = posValido(index) ? index : 0;
		for (int i = 0; i < 2; i++) {
			if (temp == 0)
				i++;
			while (posSuperior(temp)) {
				if (podeSelecionar(temp))
					return temp;
				temp++;
			}
			temp = 0;
		}
		return -1;
	}

	/**
	 * Decrementa o giro.
	 * 
	 * @param index
	 * @return int
	 */
	public int decrementaGira(int index) {
		// This mirrors incrementaGira. It searches backward from index inclusive and wraps once to
		// the last option. A start at the last option gets a single pass, and -1 means no option
		// is enabled.
		int num = (numOpcoes - 1); // Numero de opcoes -1
		int temp = posValido(index) ? index : num;

		for (int i = 0; i < 2; i++) {
			if (temp == num)
				i++;
			while (posInferior(temp)) {
				if (podeSelecionar(temp))
					return temp;
				temp--;
			}
			temp = num;
		}
		return -1;
	}

	private boolean podeSelecionar(int pos) {
		// A zero byte means enabled, and any other opdes value disables the option.
		return (bDesabOp[pos] == 0);
	}

	private boolean posSuperior(int pos) {
		return (pos < numOpcoes);
	}

	private boolean posInferior(int pos) {
		return (pos >= 0);
	}

	private boolean posValido(int pos) {
		return (pos < numOpcoes && pos >= 0);
	}

	/**
	 * Pos Selecao valido
	 * 
	 * @param pos
	 * @return boolean
	 */
	public boolean posSelecValido(int pos) {
		return (pos < numOpcoes && pos >= 0 && bDesabOp[pos] == 0);
	}

	/**
	 * Verifica se existe uma imagem na lista de ítens.
	 * 
	 * @return true, se existe imagem de item. false em caso contrário.
	 */
	public boolean existeImagemNaListaDeItens() {
		// Every slot of itens must be filled before this is called.
		for (int i = 0; i < itens.length; i++) {
			if (itens[i].getItemImagem() != null) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Verifica se existe uma imagem ampliada na lista de ítens.
	 * 
	 * @return true, se existe uma imagem ampliada na lista de ítens. false, em
	 *         caso contrário.
	 */
	public boolean existeImagemAmpliadaNaListaDeItens() {
		for (int i = 0; i < itens.length; i++) {
			if (itens[i].getImagemAmpliada() != null) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Verifica o tamanho ideal para a altura.
	 */
	public void setItemComMaiorAltura() {
		// This only raises the stored value. Use the int setter to lower or reset it.
		if (itens != null) {
			for (int i = 0; i < itens.length; i++) {
				if (itens[i] != null
						&& (itens[i].getItemImagemAltura() > itemComMaiorAltura)) {
					itemComMaiorAltura = itens[i].getItemImagemAltura();
				}
			}
		}
	}

	/**
	 * Seta o item com a maior altura.
	 * 
	 * @param valor
	 *            Valor preenchido.
	 */
	public void setItemComMaiorAltura(int valor) {
		itemComMaiorAltura = valor;
	}

	/**
	 * Obtém o item com a maior altura.
	 * 
	 * @return dimensão da altura.
	 */
	public int getItemComMaiorAltura() {
		return itemComMaiorAltura;
	}

	/**
	 * Verifica o tamanho ideal para a largura.
	 */
	public void setItemComMaiorLargura() {
		if (itens != null) {
			for (int i = 0; i < itens.length; i++) {
				if (itens[i] != null
						&& (itens[i].getItemImagemLargura() > itemComMaiorLargura)) {
					itemComMaiorLargura = itens[i].getItemImagemLargura();
				}
			}
		}
	}

	/**
	 * Obtém o item com a maior largura.
	 * 
	 * @return dimensão da largura.
	 */
	public int getItemComMaiorLargura() {
		return itemComMaiorLargura;
	}

	/**
	 * Seta o item com a maior largura.
	 * 
	 * @param valor
	 *            Valor preenchido.
	 */
	public void setItemComMaiorLargura(int valor) {
		itemComMaiorLargura = valor;
	}

	public boolean deveExibirMensagemDeErro() {
		return this.deveExibirMensagemDeErro;
	}

	public String getCodigoDeErro() {
		// In error mode, items 0, 1 and 2 carry the error code, the alternate message and the core
		// version, so at least 3 items are required.
		return this.itens[0].toString();
	}

	public String getTituloDaMensagemDeErro() {
		return this.textoCab;
	}

	public String getRodapeDaMensagemDeErro() {
		return this.textoRodape;
	}

	public String getMensagemDeErroAlternativa() {
		return this.itens[1].toString();
	}

	public String getVersaoDoNúcleoDoPDV() {
		return this.itens[2].toString();
	}

	public void setDeveExibirMensagemDeErro(boolean val) {
		this.deveExibirMensagemDeErro = val;
	}
}
