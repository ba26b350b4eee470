package br.pridalor.pdv.controle;

import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.pdv.define.DefineVInt;
import br.pridalor.pdv.situacao.ParamCodXmlz;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;

/** Classe que monta os parametros de um projeto PDV
 * Basicamente esparsa os dados.
 * 
 */
public class MontaProjeto implements DefineVInt {
	
	static final String diretorioDeConfiguracoes = "guiConfigProj"; // diretorio dos arquivos XmlReader	
		
	/**
	 * The New layout is the default until a frame tag selects another.
	 */
	private int[] nJanela = XJANELANew;           // indices das janelas do projeto
    private int   nJanelaMax = XJANELANew.length; // numero de janelas do projeto
    private boolean flagVFacil = false;		      // projeto VendaFacil
    private boolean flagPadrao = false;		      // nao usa xml
    private String[][]  tabVsPdv = null;      // Matriz com algumas informacoes do frame
    private String[][]  tabVsSel = null;      // Matriz com algumas informacoes do frame
    private String[][]  tabVsEvn = null;      // Matriz com algumas informacoes do frame
    private int tagNovoFrame       = 0;
	private Color frameBackground = new Color(204,204,204);     // Configuracao padrao 	
	private ProjNameReader proj = null;   // define o nome do projeto
	private ParamCodXmlz padrao = null;   // configuracao padrao
	private XmlReader xml;                // leitura dos parametros
	
	public MontaProjeto() {	
		proj = new ProjNameReader();  
		padrao = new ParamCodXmlz(); 
		// Ate a primeira situacao carregada a selecao usa a tabela padrao
		tabVsSel = padrao.getTabPadraoSel();
	}
	
	public void marca_como_VendaFacil() {
		flagVFacil = true;
	}
	
	public boolean getFlagPadrao() {
		return flagPadrao;
	}
	
	public boolean getFlagInterno() {
		return (flagVFacil || flagPadrao);
	}	
	
	public boolean getTelaParametros(int situacao, boolean interno) {
		boolean res;
		// Cleared on every call; only carregaParamPadrao sets it back to true.
		flagPadrao = false;
		
        // Only situation 0 falls back to built-in defaults; for any other code a failed read
        // returns false and the previous tables remain.
        switch(situacao) {
    		case 0 : 
    			res = carregaParamXML(situacao, interno);  
    			if (!res) res = carregaParamPadrao(); // Caso nao tenha configuracao para a frame 0..
    			break;
        	default :        		
        		res = carregaParamXML(situacao, interno);
        		break;
        }
        
        return res;
	}
	
	private String getProjName() {
	    // VendaFacil uses a fixed project name and does not read projStart.cfg.
	    if (flagVFacil) {
	    	return "vendafacil";
	    }	
	    else if (proj.projNameReader()) {
	    	return proj.projNames[0];
	    }
	    
	    return null;
	}
	
	/**
	 * A value outside 0..3 keeps the previous nJanela and returns its length.
	 */
	private int getNumeroJanela(int njan) {
		// seleciona os indices das janelas conforme o tipo do frame
		switch(njan)    {	
	        case 0: nJanela = XJANELAOld; break;
	        case 1: nJanela = XJANELANew; break;
	        case 2: nJanela = XJANELAScroll; break;
	        case 3: nJanela = XJANELAPDV; break;
	    }	
		
		return nJanela.length;
	}	
	
	private int getTipoTagNovoFrame(String tipo) {
		for (int i=0; i < TipoTagFrame.length; i++) {
			if(tipo.equals(TipoTagFrame[i])) return i;
		} 
		
		// An unknown tag counts as index 0.
		return 0;
	}
	
	private String montaPath(int situacao) {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append(MontaProjeto.diretorioDeConfiguracoes).append('/');
		// For example, situation 7 of project "loja" gives "guiConfigProj/loja/cod07.xmlZ", and
		// 123 gives "cod123.xmlZ".
		buffer.append(getProjName()).append("/cod");
		if (situacao < 10) {
			buffer.append('0');
		}	
		
		buffer.append(situacao).append(".xmlZ");	
		
		return buffer.toString();
	}
	
	private boolean carregaParamXML(int situacao, boolean interno) {
		// Negative codes, including the container's initial -1, never reach the file.
		if (situacao < 0) {
			return false;
		}		

		String projName = getProjName();
		if (projName != null) {
			xml = new XmlReader();
			String path = montaPath(situacao);
			boolean ok = xml.leia(path, interno);
			if (ok) {
				tagNovoFrame = getTipoTagNovoFrame(xml.novoframe);
				nJanelaMax = getNumeroJanela(tagNovoFrame);
				
				// cor do frame no formato r,g,b
				String[] cor = xml.corFrame.split(",");
				// On a non-numeric part the previous frameBackground is kept and the load still
				// succeeds.
				try {
					int r = Integer.parseInt(cor[0].trim());
					int g = Integer.parseInt(cor[1].trim());
					int b = Integer.parseInt(cor[2].trim());
					frameBackground = new Color(r, g, b);
				} catch(NumberFormatException ex) {  
					EscreverConsole.println("Erro no projeto: " + projName + " Codigo Situacao: " + situacao);
					EscreverConsole.println("Problemas ao converter o conteudo : " + new ArrayList(Arrays.asList(cor)) );
				}

				tabVsPdv = xml.getXMLString();
				String[][] configXML = xml.getXMLSelecao();
				// The selection table falls back to the defaults when the XML has none; the event
				// table is cleared.
				if (configXML != null) {
					tabVsSel = configXML;
				} else {
					tabVsSel = padrao.getTabPadraoSel();
				}
				tabVsEvn = null;
				return true;
			} else {
				EscreverConsole.println("Falha na leitura de " + path  + (interno ? " interno" : " externo"));
			}	
		}	
		
		return false;
	}
	
	private boolean carregaParamPadrao() {
		// Configuracoes padroes para tela
		tagNovoFrame = getTipoTagNovoFrame("extendido");
		nJanelaMax= getNumeroJanela(tagNovoFrame);			
	
		// pega background padrao definido em parametros do frame..
		frameBackground = padrao.getBackground();
		// Matriz com algumas informacoes do frame
		tabVsPdv = padrao.getTabPadrao();
		tabVsSel = padrao.getTabPadraoSel();
		tabVsEvn = padrao.getTabPadraoEvn();
		// Makes getFlagInterno return true while these defaults are in use.
		flagPadrao = true; // foi carregada internamente uma configuracao para a tela
		return true;
	}	
	
	public String[][] getParamVisorPDV() {
		return tabVsPdv;
	}	
	
	public String[][] getParamVisorSelecao() {
		return tabVsSel;
	}	
	
	public String[][] getParamVisorEvento() {
		return tabVsEvn;
	}	
	
	public Color getBackground() {
		return frameBackground;
	}
	
	// indices das janelas do projeto
	public int[] getnJanela() {
		return nJanela;
	}	
	
	// numero de janelas do projeto
	public int getnJanelaMax() {
		return nJanelaMax;
	}
	
	public int getTipoTagFrame() {
		return tagNovoFrame;
	}
	
}
