package br.pridalor.desktop.midia.playList;

import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerBase;
import br.pridalor.lib.midia.playList.PlayListInt;

import java.io.FileNotFoundException;
import java.io.FileReader;

import org.xml.sax.InputSource;

public class PlayListWebService 
               implements PlayListInt {

	/**
	 * The order matters: the index in the switch below selects which field each entry fills.
	 */
	private final String[] ELEMENTO={"MAQUINA","CAMINHO","SERVDESC","SERVCOMP"};

	private boolean hamedia=false;

	private String maquina="";
	private String caminho="";
	private String servdesc="";
	private String servcomp="";
	private String arquivo="";
	private int tipo=0;
	private int porta=80;
	private int tempo=15*1000;
	
	private XmlHandlerBase xml;
	private XmlLeitorSax sax;		

	public PlayListWebService () {
		// The path is relative to the working directory.
		inicialize("media/conf.xml");
    }	
    
	public void inicialize(String confxml) {

		xml=new XmlHandlerBase();
		sax=new XmlLeitorSax(xml);

		FileReader fr;
		InputSource is;
	
		try {
			fr=new FileReader(confxml);
			is=new InputSource(fr);
			sax.parserXml(is);
		} catch (FileNotFoundException e) {
			System.err.println("Não encontrado arquivo "+confxml);
			return;
		}
		
		// Checks fTerminou up to 10000 times without pausing. If parsing has not finished, or the
		// file is missing, the fields keep their empty defaults.
		for (long i=0; i<10000; i++) {
			if (xml.fTerminou) {
				for (int i1=0; i1<ELEMENTO.length; i1++) {
					switch (i1) {
						case 0: // Maquina
							maquina=xml.pegaResultado(ELEMENTO[i1]);
							break;
						case 1: // Caminho
							caminho=xml.pegaResultado(ELEMENTO[i1]);
							break;
						case 2: // Servdesc
							servdesc=xml.pegaResultado(ELEMENTO[i1]);
							break;
						case 3: // Servcomp
							servcomp=xml.pegaResultado(ELEMENTO[i1]);
							break;
					} // switch
				} // for
				return;
			} // if
		} // for
	}	// inicialize			
	
	/**
	 * Grava se é midia (via parametro web)
	 * @param desc - informação na forma nome|tipo Ex.: "midia01|0"
	 */
	public void setTipoServico(String desc) {
		// "midia01|0" gives arquivo "midia01" and tipo 0. Text after '|' that is not only digits
		// gives -1. Without '|', nothing changes. A null desc throws NullPointerException.
		int pos=desc.indexOf('|');
		if (pos!=-1) {
			hamedia=true;
			arquivo=desc.substring(0,pos);
			tipo=stringToInt(desc.substring(pos+1,desc.length())); // id do arquivo
		}
	} // setTipoServico

	public String getMaquina () {
		return maquina;
	}

	public int getPorta () {
		return porta;
	}

	public String getServDescanco () {
		// Joined with no separator, so caminho must end in whatever servdesc needs.
		return caminho+servdesc;
	}

	public String getServCompra () {
		return caminho+servcomp;
	}	
	
	public boolean isOrigemWS () {
		return true;
	}
	
	/**
	 * Indica uma única vez que há mídia gravada por setTipoServico.
	 */
	public boolean hasNext() {
		// True only on the first call after setTipoServico; later calls return false until it is
		// called again.
		if (hamedia) {
			hamedia=false;
			return true;
		}
		return hamedia;
	}
	
	public String getArquivo() {
		return arquivo;
	}

	public int getTipo() {
		return tipo;
	}

	public int getTempo() {
		return tempo;
	}

	public void setTempo(int tempo) {
		this.tempo=tempo;
	}
	
	/**
	 * Verificar o mecanismo abaixo, pois caso o valor não seja um número retorna -1.
	 * 
	 * @param dado - dado string que pode conter números
	 * @return <b>int:</b> valor do valor em forma inteira
	 */
	private int stringToInt(String dado) {
		int res=-1;
		// Only unsigned digits pass, so "-5" gives -1. Too many digits for an int make parseInt
		// throw NumberFormatException.
		if (dado!=null && !dado.equalsIgnoreCase("") && dado.matches("[0-9]+")) {
			res=Integer.parseInt(dado);
		}
		return res;
	}
	
} // PlayListWebService
