/*
 * Loads a playlist from an XML file and exposes its rows through typed getters. inicialize parses
 * the file with a SAX reader driven by XmlHandlerPlayList. Once the handler reports that it has
 * finished, inicialize wraps the handler's result matrix in a PridalorResultSet whose columns are
 * named by TABELA. hasNext delegates to that result set, and every getter reads one TABELA column
 * from its current row, converting numeric columns with Integer.parseInt. Data must therefore have
 * been loaded before any getter is called; until then zr is null.
 */
package br.pridalor.desktop.midia.playList;

import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.lib.midia.playList.PlayListDefine;
import br.pridalor.lib.midia.playList.PlayListInt;

import java.io.FileNotFoundException;
import java.io.FileReader;

import org.xml.sax.InputSource;

public class PlayListXml
	   implements PlayListDefine, PlayListInt {

int codigo=79;
int canal=156;
int equipamento=40;
int codarquivo=86;
int insercoes=1;  		
int tipo=4;
int tempo=10;
int tipoconteudo=0;
int ordemconteudo=0;
int sequencia=34;
int midiavinculada=0;
int tipo_midia_vinculada=0;
int ordem=1;
int sequencia1=1;
String arquivo="C:/Player/textos/P86.htm";
String tipovinheta="";
String horainicial="1900-01-01T03:00:00-03:00";
String horafinal="1900-01-01T22:00:00-03:00";
String datainicial="10/04/2007";
String datafinal="20/04/2007";
String data="10/04/2007";
String videohorainicial="1900-01-01T00:00:00-03:00";
String videohorafinal="1900-01-01T00:00:00-03:00";

/**
 * Holds the loaded rows. It stays null when the file is missing or the handler never finishes;
 * only hasNext checks for that, and the getters throw NullPointerException on a null zr.
 */
PridalorResultSet zr=null;

XmlHandlerPlayList xml;
XmlLeitorSax sax;		

public void inicialize(String arqxml) {

	xml=new XmlHandlerPlayList();
	sax=new XmlLeitorSax(xml);

	FileReader fr;
	InputSource is;

	try {
		fr=new FileReader(arqxml);
		is=new InputSource(fr);
		sax.parserXml(is);
	} catch (FileNotFoundException e) {
		System.err.println("Arquivo playlist.xml não encontrado");

		// Returning here leaves zr as it was, which is null on the first call, so hasNext answers
		// false.
		return;
	}

	// Polls fTerminou at most 10000 times with no pause. If the flag is still false after the last
	// check, nothing is stored and zr keeps its earlier value.
	for (long i=0; i<10000; i++) {
		if (xml.fTerminou) {
			// TABELA names the columns of each row, and the getters look up columns by those same
			// names.
			setDataPlayList(TABELA,xml.pegaResultado());
			break;
		}
	}

} // inicialize

/**
 * Replaces any previous result set, so rows loaded earlier are dropped. Rows can also be supplied
 * here directly without reading a file.
 */
public void setDataPlayList(String[] atrib, String[][] dado) {
	zr=new PridalorResultSet(atrib,dado);
} // setDataPlayList

public boolean isOrigemWS () {
	return false;
} // isOrigemWS

public boolean hasNext() {
	if (zr==null) return false;
	return zr.hasNext();
} // hasNext

public String getArquivo() {
	return zr.getColuna(TABELA[12]);
}

public int getTipo() {
	// Integer.parseInt throws NumberFormatException when the column is null or not an integer; for
	// example, "4" gives 4.
	return Integer.parseInt(zr.getColuna(TABELA[11]));
}

/**
 * Tempo da mídia em milissegundos.
 */
public int getTempo() {
	// The column holds seconds, so a value of "10" yields 10 * 1000 = 10000 ms.
	return Integer.parseInt(zr.getColuna(TABELA[13]))*1000;
}

public int getCanal() {
	return Integer.parseInt(zr.getColuna(TABELA[2]));
}

public int getCodarquivo() {
	return Integer.parseInt(zr.getColuna(TABELA[9]));
}

public int getCodigo() {
	return Integer.parseInt(zr.getColuna(TABELA[1]));
}

public String getData() {
	return zr.getColuna(TABELA[8]);
}

public String getDatafinal() {
	return zr.getColuna(TABELA[7]);
}

public String getDatainicial() {
	return zr.getColuna(TABELA[6]);
}

public int getEquipamento() {
	return Integer.parseInt(zr.getColuna(TABELA[3]));
}

public String getHorafinal() {
	return zr.getColuna(TABELA[5]);
}

public String getHorainicial() {
	return zr.getColuna(TABELA[4]);
}

public int getInsercoes() {
	return Integer.parseInt(zr.getColuna(TABELA[10]));
}

public int getMidiavinculada() {
	return Integer.parseInt(zr.getColuna(TABELA[17]));
}

public int getOrdem() {
	return Integer.parseInt(zr.getColuna(TABELA[22]));
}

public int getOrdemconteudo() {
	return Integer.parseInt(zr.getColuna(TABELA[15]));
}

public int getSequencia() {
	return Integer.parseInt(zr.getColuna(TABELA[16]));
}
public int getSequencia1() {
	return Integer.parseInt(zr.getColuna(TABELA[23]));
}

public int getTipo_midia_vinculada() {
	return Integer.parseInt(zr.getColuna(TABELA[18]));
}

public int getTipoconteudo() {
	return Integer.parseInt(zr.getColuna(TABELA[14]));
}

public String getTipovinheta() {
	return zr.getColuna(TABELA[19]);
}

public String getVideohorafinal() {
	return zr.getColuna(TABELA[21]);
}

public String getVideohorainicial() {
	return zr.getColuna(TABELA[20]);
}


/**
 * seters 
 */
public void setArquivo(String arquivo) {
	this.arquivo=arquivo;
}

public void setCanal(int canal) {
	this.canal=canal;
}

public void setCodarquivo(int codarquivo) {
	this.codarquivo=codarquivo;
}

public void setCodigo(int codigo) {
	this.codigo=codigo;
}

public void setData(String data) {
	this.data=data;
}
public void setDatafinal(String datafinal) {
	this.datafinal=datafinal;
}

public void setDatainicial(String datainicial) {
	this.datainicial=datainicial;
}

public void setEquipamento(int equipamento) {
	this.equipamento=equipamento;
}

public void setHorafinal(String horafinal) {
	this.horafinal=horafinal;
}

public void setHorainicial(String horainicial) {
	this.horainicial=horainicial;
}

public void setInsercoes(int insercoes) {
	this.insercoes=insercoes;
}

public void setMidiavinculada(int midiavinculada) {
	this.midiavinculada=midiavinculada;
}

public void setOrdem(int ordem) {
	this.ordem=ordem;
}

public void setOrdemconteudo(int ordemconteudo) {
	this.ordemconteudo=ordemconteudo;
}

public void setSequencia(int sequencia) {
	this.sequencia=sequencia;
}

public void setSequencia1(int sequencia1){
	this.sequencia1=sequencia1;
}

public void setTempo (int tempo) {
	
}

public void setTipo(int tipo) {
	this.tipo=tipo;
}

public void setTipo_midia_vinculada(int tipo_midia_vinculada) {
	this.tipo_midia_vinculada=tipo_midia_vinculada;
}

public void setTipoconteudo( int tipoconteudo ) {
	this.tipoconteudo=tipoconteudo;
}

public void setTipovinheta( String tipovinheta ) {
	this.tipovinheta=tipovinheta;
}

public void setVideohorafinal( String videohorafinal ) {
	this.videohorafinal=videohorafinal;
}

public void setVideohorainicial( String videohorainicial ) {
	this.videohorainicial=videohorainicial;
}
		
}	// PlayListXml
