/*
 * Builds a selection panel that stacks optional header, list-title and footer text displays around
 * a scrolling list of Item entries, sizing each from font metrics. The constructor fixes the order
 * of work: iniciaPanel applies the configuration from mproj (or built-in colors and font), trims
 * the optional row counts to fit and computes the panel bounds in d. Next,
 * calculaDimencaoComponentes turns those bounds into the child width w and lower edge yr. Then
 * addComponentes creates the children, each converting its row count to pixels and moving the
 * shared cursor y down or yr up. The caller's nlin and bvisor arrays are changed in place.
 */
package br.pridalor.pdv.visor.win.visores;

import br.pridalor.desktop.pdv.visor.Const;
import br.pridalor.desktop.pdv.visor.ecf.Item;
import br.pridalor.desktop.pdv.visor.win.VisorPanel;
import br.pridalor.lib.pdv.define.DefineInt;
import br.pridalor.pdv.MainPdv;
import br.pridalor.pdv.controle.MontaProjeto;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Label;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

public class VisorSelecao extends VisorPanel implements Const,DefineInt {
	
	private final String nomeDaFonte   = "Lucida Sans Typewriter";
	private final int    tamanhoDaFonte = 16;
		
	/**
	 * Upper bounds for the panel size in pixels; calculaDimensaoPanel may replace MaxH from
	 * configuration, and QR-code mode overrides both.
	 */
	private int MaxW = 793;
	private int MaxH = 300;
	
	private final int PosX = 0;
    private final int PosY = 15;
    
    
    /**
     * Layout cursor: x is the fixed left margin and y the top of the next child, advanced as the
     * header and title are placed.
     */
    private int x=0;
	private int y=0;

	/**
	 * w is the width shared by every child (panel width minus x on each side); yr is the lower
	 * edge of the free area, moved up by the footer.
	 */
	private int w=0;
	private int yr=0;
	
	/**
	 * Panel bounds as x, y, width, height, filled by calculaDimensaoPanel and passed to
	 * escreveDim.
	 */
	private int[] d=new int[4];
	
	/**
	 * Row counts copied from nlin, later turned into pixel heights by the par methods using each
	 * child's own font.
	 */
	private int hCab=0;
	private int hRod=0;
	private int hTit=0;
	
	/**
	 * Configuration rows from MontaProjeto, indexed by SELECAO, LISTA, CABECALHO, RODAPE and
	 * TITLISTA.
	 */
	private String[][] param=null;
	
	/**
	 * opNumMax[0] is the default list row count and opNumMax[1] the width in characters; numLinha
	 * holds the header, footer and title row counts.
	 */
	private int[] opNumMax=null;
	private int[] numLinha=null;
	
	/**
	 * Entries at indexes 1, 2 and 3 choose whether the header, footer and title are added.
	 */
	private boolean[] extVisor=null;
    
	
	private VisorLista      vl=null;
	private VisorCab       cab=null;
	private VisorRodape    rpe=null;
	private VisorTituloLista til=null;
	
	protected boolean flgIsQRCode = false;
	protected String txtQrCode ="";
	
	
	
	private MontaProjeto mproj=null;
	private int itemImagemMaiorLargura;
	
	protected MainPdv mainPdv;
	
	public VisorSelecao(int[] opcao, boolean[] bvisor, int[] nlin,MontaProjeto mproj,int imagemLargura,boolean flgIsQRCode,String txtQrCode) {
		
		this.itemImagemMaiorLargura = imagemLargura;
		this.flgIsQRCode=flgIsQRCode;
		this.txtQrCode=txtQrCode;   
		this.mproj=mproj;
		param=this.mproj.getParamVisorSelecao();
		
		opNumMax=opcao;
		extVisor=bvisor;
		numLinha=nlin;
		
		y=6;
		x=6;
		
		// These three calls must stay in this order: the child width and edges need d, and the
		// children need w, y and yr.
		iniciaPanel(opNumMax,extVisor,numLinha);   	
		
		calculaDimencaoComponentes(numLinha);
				
		addComponentes(extVisor);
	}
      
	public void setMainPdv(MainPdv mainPdv) {
		this.mainPdv = mainPdv;
	}
	
	public Boolean  getFlgIsQRCode(){
		return this.flgIsQRCode;
	}
	
	public MainPdv getMainPdv() {
		return this.mainPdv;
	}
	
	private void iniciaPanel(int[] opcao,boolean[] b,int[] nlin) {
				
		// With configuration present, the panel's own row is applied; otherwise the fixed colors,
		// font, border and centered alignment below are used.
		if (param!=null) {
			
			atualiza=true;  
			setVisorCfg(param[SELECAO]);  
			   	        
		} else {
			
			escreveCorBack(25,0,103);
			escreveCorFore(255,255,255);   
			                                     
			escreveFonte(nomeDaFonte, Font.BOLD, tamanhoDaFonte);
			escreveBorda(BorderFactory.createLineBorder(Color.WHITE,1));
			escreveAlinhamento(JLabel.CENTER);
				
		}
		
		// This runs while MaxH is still 300, before calculaDimensaoPanel may replace MaxH from
		// param[SELECAO][tamanhoY].
		ajustaVisoresParametros(b,nlin);		
		calculaDimensaoPanel(opcao,b,nlin);			
		
		escreveDim(d[0],d[1],d[2],d[3]); 
		
		((JPanel)this.getObjeto()).setLayout(null);	  					
	}
	
	public JPanel getVisor() {
		
		return (JPanel)this.getObjeto();
	}
	
	/**
	 * Drops optional sections until their rows fit in MaxH less four lines: footer first, then
	 * header, then title, clearing both the row count and the matching bvisor flag at lin[i]+1.
	 * Example: a line height of 20 and MaxH 300 give a limit of 220; rows {3,5,4} total 240, so
	 * the footer's 5 rows go and the remaining 140 fit.
	 */
	private void ajustaVisoresParametros(boolean[] bvisor,int[] nlin) {
		
		
		int[] lin = {1,0,2};
		
		int u=calculaAltura(getFonte());
		int max=this.MaxH - (u*4);
		
		for (int i=0;i<lin.length;i++) {  
		    
		    int n = u*(nlin[0]+nlin[1]+nlin[2]);  		    
		    if (n < max) break;
		    
		    nlin[ lin[i] ]   =  0; 
		    bvisor[ lin[i]+1 ] = false;
		    
		}
						
	}
	
	/**
	 * Height is list rows plus section rows times the line height; width is opcao[1] widths of 'M'
	 * plus a 30-pixel margin (5 times x), plus 10 for the scrollbar or 25 once the content reaches
	 * MaxH, plus any image width, each clamped to MaxW or MaxH. Example: 12 rows at 20 pixels give
	 * 240, under 300, so lscroll is 10.
	 */
	private void calculaDimensaoPanel(int[] opcao,boolean[] b,int[] nlin) {
		
		
		  // A non-zero param[SELECAO][tamanhoY] replaces MaxH. A non-zero param[LISTA][tamanhoY]
		  // replaces the list row count; otherwise opcao[0] is used. Non-numeric text throws
		  // NumberFormatException.
		  int tamListaDeOpcoes=Integer.parseInt(param[SELECAO][tamanhoY]);
		  if(tamListaDeOpcoes != 0){
		  this.MaxH = Integer.parseInt(param[SELECAO][tamanhoY]);
		  }
		  tamListaDeOpcoes=Integer.parseInt(param[LISTA][tamanhoY]);
		  if(tamListaDeOpcoes == 0){
		  tamListaDeOpcoes=opcao[0];  
		  }
		  // QR-code mode forces a fixed 796 by 530 panel, ignores the image width and centers the
		  // panel.
		  if(flgIsQRCode){
		  this.MaxH = 530;
		  this.MaxW = 796;
		  this.itemImagemMaiorLargura = 0;
		  this.alinhamento = JLabel.CENTER;
		  }
		 
		  int n   = tamListaDeOpcoes + nlin[0] + nlin[1] + nlin[2]; 
		  int ph  = n * calculaAltura(getFonte());
		                                      
		  int tmargem = x*5;  
		  int lscroll = ph < this.MaxH ? 10 : 25;
		  
		  int pw  = calculaLargura(opcao[1],getFonte()) + tmargem + lscroll;
	    
		  if(this.itemImagemMaiorLargura > 0){
		      pw += this.itemImagemMaiorLargura;
		  }
		  
		  
		  if(flgIsQRCode){
		      d[2] =  this.MaxW;
		      d[3] =  this.MaxH;
		    
		  } else {
		      d[2] = (pw > this.MaxW ? this.MaxW : pw);  
		      d[3] = (ph > this.MaxH ? this.MaxH : ph);
		  }
		 
		  // LEFT keeps the configured rectangle origin; RIGHT offsets that origin by half the free
		  // space; any other value centers within MaxW and below PosY. Example: MaxW 793 and width
		  // 593 give d[0] = 100.
		  switch (this.getAlinhamento()) {
		  
		      case JLabel.LEFT:
		      	d[0] = getRetangulo().x;
		      	d[1] = getRetangulo().y;
		      	break;
		      case JLabel.RIGHT:
		      	d[0] = getRetangulo().x + ((this.MaxW - d[2]) / 2);
		      	d[1] = getRetangulo().y + ((this.MaxH - d[3]) / 2); 
		      	break;
		      default: 
		      	d[0] = 0 + ((this.MaxW  - d[2]) / 2);
		      	d[1] = this.PosY + ((this.MaxH - d[3]) / 2);
		  }
		    
		                                
    }
	
	
	/**
	 * Must run after calculaDimensaoPanel has filled d. Example: width 600 gives w 588, and height
	 * 240 with y 6 gives yr 234.
	 */
	private void calculaDimencaoComponentes(int[] lin) {
		
		this.hCab=lin[0];
		this.hRod=lin[1];
		this.hTit=lin[2];
		
		w=d[2] - (x*2);  
		yr = d[3] - y;
	
	}
	
	
	/**
	 * Line height for a font, taken from AWT FontMetrics through a throwaway Label; the descent is
	 * added again when the ascent does not exceed the point size.
	 */
	private int calculaAltura(Font f) {
		
		Label l = new Label("");   
        FontMetrics metrics = l.getFontMetrics(f);
               
   	    return (metrics.getAscent() > f.getSize() ? metrics.getHeight() : metrics.getHeight() + metrics.getDescent()); 
    }
	
	/**
	 * Width of nCarac copies of 'M', capped at MaxW.
	 */
	private int calculaLargura(int nCarac,Font f) {
		
		Label l = new Label("");   
        FontMetrics metrics = l.getFontMetrics(f);
        
        int resultado=metrics.charWidth('M') * nCarac;
        
        if(resultado >= MaxW){
            resultado = MaxW;
        }
   	    return resultado;
    }
	/**
	 * Order matters: the header moves y down and the footer moves yr up, the title then starts at
	 * the new y, and the list is added last to fill what is left between them.
	 */
	private void addComponentes(boolean[] b) {

		if (b[1]) {
			getVisorCab();			
			((JPanel)this.getObjeto()).add(cab.getVisor());
		}
				
		if (b[2]) {
			getVisorRodape();			
			((JPanel)this.getObjeto()).add(rpe.getVisor());
		}

		if (b[3]) {
			getVisorTitLista();			
			((JPanel)this.getObjeto()).add(til.getVisor());
		}

		getVisorLista();		
		((JPanel)this.getObjeto()).add(vl.getVisor());
	}
	
	public void setTxtQrcode(String value){
	   this.txtQrCode=value;
	}
	
	/**
	 * The list is created and configured only once; the image component is re-attached on every
	 * call once setMainPdv has run, which never happens during construction.
	 */
	public VisorLista getVisorLista() {
				
		if (vl==null) {
			
			vl=new VisorLista();   
			vl.setVisorSelecao(this);
			vl.setFlgIsQrCode(flgIsQRCode);
			vl.setTxtQrcode(this.txtQrCode);
			parVisorLista();	
		}
		
		
		if(getMainPdv() != null){
        	vl.setCompImagemListaSelecao(getMainPdv().getMainContainer().getCompImagemListaSelecao()); 
        }
        
		
		return vl;		
	}
	
	
	private void parVisorLista() {
		
		if (vl!=null) {
						
			if (param!=null) {
				 
				vl.getParamVisor().setAtualizavel(true);
				vl.setVisorCfg(param[LISTA]);
							
			}		
							     
			// The list spans from the current y down to 5 pixels above the footer edge yr.
			vl.getParamVisor().escreveDim(x, y, w,(yr - y - 5));
			vl.listaVisorSelecao(true);     
			// Draws a 1-pixel viewport border in the list's own background color.
			vl.getVisor().setViewportBorder(BorderFactory.createLineBorder(vl.getParamVisor().getColorBack(),1));
		}			
	}
		
		
	public VisorCab getVisorCab() {
		
		if (cab==null) {
						
			cab=new VisorCab();			
			parVisorCab();				
		}
		
		return cab;
	}

	/**
	 * Runs once per created header, since getVisorCab calls it only while cab is null; hCab goes
	 * from rows to pixels using the header's own font, then y moves past the header plus a 5-pixel
	 * gap.
	 */
	private void parVisorCab() {

		if (cab!=null) {
	    		                
			if (param!=null) {
				           
				cab.getParamVisor().setAtualizavel(true);
				cab.setVisorCfg(param[CABECALHO]);
								
			}
		         
			hCab *= calculaAltura(cab.getParamVisor().getFonte()); 
			
			cab.getParamVisor().escreveDim(x, y, w, hCab);
			
			y += hCab + 5;
       
		} 

	}	
	
	public VisorRodape getVisorRodape() {
		
		if (rpe==null) {
			
			rpe=new VisorRodape();
			parVisorRodape();				
		}
		
		return rpe;
	}

	private void parVisorRodape() {

		if (rpe!=null) {

			if (param!=null) {
	        	
				rpe.getParamVisor().setAtualizavel(true);
				rpe.setVisorCfg(param[RODAPE]);  
				
			}
		         
			// The footer takes hRod pixels at the bottom of the free area, so yr moves up by that
			// much and the list stops above it.
			hRod *= calculaAltura(rpe.getParamVisor().getFonte()); 
			
			yr  -= hRod;
			
			rpe.getParamVisor().escreveDim(x, yr, w, hRod);
       
		} 

	}
	
	public VisorTituloLista getVisorTitLista() {
			
		if (til==null) {
						
			til=new VisorTituloLista();			
			parVisorTitLista();					
		}
		
		return til;
	}
		
	private void parVisorTitLista() {

		if (til!=null) {
					             
			if (param!=null) {
				
				til.getParamVisor().setAtualizavel(true);
				til.setVisorCfg(param[TITLISTA]);
										   
			} 
			         
			// Unlike the header, the title leaves no gap before the list.
			hTit *= calculaAltura(til.getParamVisor().getFonte());
			
			til.getParamVisor().escreveDim(x, y, w, hTit);   
			y += hTit;
       
		}

	}	
	
	
	public void adicionaLista(Item[] lista){
	   // In QR-code mode the list content is left untouched.
	   if(!flgIsQRCode){   
		   JList jLista = vl.getJList();
		   jLista.setListData(lista);
		   // Puts the JList back as the viewport view after its data changes.
		   vl.getVisor().getViewport().setView(vl.getJList());
	   }
	}
	
	/**
	 * faz com com que o scrol descer caso o foco esteja em uma indice que nao esta na area visivel.
	 */
	public void selecionaElemento(int index) {
	      		
		// Does nothing once finaliza has cleared vl.
		if (vl!=null && vl.getJList()!=null) {
			vl.getJList().setSelectedIndex(index);   
			vl.getJList().ensureIndexIsVisible(index);
			vl.getJList().setRequestFocusEnabled(true);
			vl.getJList().repaint();
		} 
	
	}		

	/**
	 * Stops each child's thread and destroys the child before destroying the panel; the children
	 * are nulled, so a later getter call builds new ones.
	 */
	public void finaliza() {
		
		
		if (vl!=null) {
			vl.stopRunThread();
			vl.destruirObjeto();	   	
			vl=null;
		}		
		
		if (cab!=null) {
			cab.stopRunThread();
			cab.destruirObjeto();    
			cab=null;
		}
		
		if (rpe!=null) {
			rpe.stopRunThread();
			rpe.destruirObjeto();
			rpe=null;
		}		
		
		if (til!=null){
			til.stopRunThread();
			til.destruirObjeto();
			til=null;
		}		
		destruirObjeto();
	}
	
	public void setItemImagemLargura(int imagemLargura){
	    this.itemImagemMaiorLargura = imagemLargura;
	}
	
	/**
	 * Parses the configured selected-item color as "r,g,b", so "255,0,0" gives red; with no value
	 * it returns green. Non-numeric parts throw NumberFormatException, and fewer than three parts
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public Color getCorDoItemSelecioanado(){
	    
	  if(param[LISTA][corDoItemSelecionado] != null){
		  String[] rgb = param[LISTA][corDoItemSelecionado].split(",");
        return new Color( Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2]) );
       }
       return new Color(0,255,0);
	}
	
	/**
	 * Does nothing unless in QR-code mode; in that mode it destroys the panel and its children,
	 * then drops the mproj and mainPdv references.
	 */
	@Override
	   public void destruirObjeto() {
		
		if(!flgIsQRCode) return;
	   
	    super.destruirObjeto();
	       
	    if( vl != null ) {
	    	vl.destruirObjeto();
	    	vl=null;
	    }
	       
	    if( cab != null ) {
	    	cab.destruirObjeto();
	    	cab=null;
	    }
	       
	    if( rpe != null ) {
	    	rpe.destruirObjeto();
	    	rpe=null;
	    }
	    
	    if( til != null ) {
	    	til.destruirObjeto();
	    	til=null;
	    }
	      
	       this.mproj=null;
	       this.mainPdv=null;
	  }
}
