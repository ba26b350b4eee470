/*
 * Builds the PDV main panel: it sizes itself from the display mode, takes the regular and special
 * visor arrays from a DefineVisor, places their Swing components at absolute positions and starts
 * the special situation visor's thread. Each time atualizaSituacao receives a new situation code,
 * it asks MontaProjeto for that screen's parameters, applies the per-visor configuration rows,
 * redraws the active visors and writes the code into the situation and media visors. The
 * DefineVisor lives in a static field, so getCompImagemSelecao reads the one made by the most
 * recently built container.
 */
package br.pridalor.pdv.container;

import br.pridalor.desktop.lib.pref.StatProp;
import br.pridalor.desktop.lib.ui.JPanel2d;
import br.pridalor.desktop.lib.util.ModoDisplay;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.VisorInt;
import br.pridalor.pdv.controle.MontaProjeto;
import br.pridalor.pdv.define.DefineVInt;
import br.pridalor.pdv.define.DefineVisor;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PdvContainer extends JPanel implements DefineVInt {
	
	private static final long serialVersionUID = 1L;
	private Color background;	
	private int[] Dim = {0,0,800,600};             // dimensao x y (canto sup esq corner) largura altura 	
	/**
	 * Starts at -1 so the first real code passed to atualizaSituacao always differs and triggers a
	 * load; MontaProjeto rejects negative codes, so the load made during construction finds no
	 * parameters and draws nothing.
	 */
	private int situacao = -1;	
    private int[] xJanela;                         // array com o indice das janelas do projeto
    private int xJanelaMax = 0;                    // numero de janelas na tela
    private MontaProjeto mproj = null;
    private JLayeredPane desk = null;
    private static DefineVisor defv = null;
    private VisorInt[] visor = null;
    private VisorInt[] visorEsp = null;
        
	PdvContainer(JLayeredPane desktop, MontaProjeto mp)  {
		desk = desktop;
		background = new Color(204,204,204);
		mproj = mp;

		ModoDisplay modo = new ModoDisplay();
		modo.setaModo(StatProp.getModoDisplay());
		if (modo.deveAmpliar) {
			Dim[2] = modo.redimensionaW(Dim[2]);
			Dim[3] = modo.redimensionaH(Dim[3]);
		}		
		
		inicia();
	}	
	
	private void inicia() {
		setLayout(null);
		setSize(Dim[2], Dim[3]);
		setBackground(background);
		desk.setBackground(background);
		
		getComponentes();
	}
	
	private void getComponentes() {
		defv = new DefineVisor();
		visor =  defv.getVisores();
		visorEsp = defv.getVisoresEsp();

		// Order matters: visors are created and added to the panel before carregaProjeto
		// configures and draws them, and the situation thread is started last.
		addComponentesVisor();
		addComponentesVisorEsp();
		
		carregaProjeto();
		
		ativaThreadVisorEsp(VespSitua, 1);
		
		setVisible(true);
	}	
	
	public void atualizaSituacao(int val) {
		if (situacao != val) {
			situacao = val;
			carregaProjeto();
		}
	}
	
	public JButton getButtonIcon() {
		// Assumes the VespIcone special visor wraps a JButton; the cast fails otherwise.
		return (JButton)visorEsp[VespIcone].getObjeto();
	}

	public VisorInt[] getVisores() {
		return visor;
	}
	
	public VisorInt[] getVisoresEsp() {
		return visorEsp;
	}
	
	/**
	 * The parameter shadows the visor field and is an index into visorEsp; only the route,
	 * situation and media special visors get a thread, and any other index is ignored.
	 */
	public void ativaThreadVisorEsp(int visor, int prio) {
		switch (visor) {
		case VespRota:
		case VespSitua:
		case VespMidia:
			visorEsp[visor].ativaThread(prio);
			break;
		}		
	}	
	
	public void finalizaThreads() {
		paraThreadVisores();
		paraThreadVisorEsp(VespRota);
		paraThreadVisorEsp(VespSitua);
		paraThreadVisorEsp(VespMidia);	
	}
	
	private void paraThreadVisores() {
		for (int i=0; i < JANELA_INI.length; i++) {
    		visor[JANELA_INI[i]].paraRunThread();
    	}	
	}
	
	/**
	 * VespMidia is also cleared and redefined with -1 after its thread stops.
	 */
	public void paraThreadVisorEsp(int visor) {
		switch (visor) {
		case VespRota:
		case VespSitua:
			visorEsp[visor].paraRunThread();
			break;
		case VespMidia:
			visorEsp[visor].paraRunThread();
			visorEsp[visor].limpaVisor();
			visorEsp[visor].defineVisor(-1, 0);
			break;
		}		
	}	
	
	
	
	private void addComponentesVisor() {
		for (int i=0; i < JANELA_INI.length; i++) {
			// The window type picks the cast before adding; windows of types other than 1, 2, 3, 5
			// and 8 are not placed on the panel.
			switch (JANELA_TIPO[JANELA_INI[i]]) {
	        	case 1 :
	        	case 2 :
	        	case 5 :
	        	    // adiciona um visor definido
	        		add((JComponent) visor[JANELA_INI[i]].getObjeto(), null);
	        		break;
	        	case 3 :
	        		add((JPanel) visor[JANELA_INI[i]].getObjeto(), null);
	        		break;
	        	case 8 :
	        		add((JScrollPane) visor[JANELA_INI[i]].getObjeto(), null);
	        		break;
			}
		}
	}
	
	private void addComponentesVisorEsp() {	
		for (int i=0; i < VESP_INI.length; i++) {
			// Unlike addComponentesVisor, the type is read by position i in VESP_INI rather than
			// by the visor index it holds; types outside 4, 5, 6, 7 and 9 are skipped.
			switch (VESP_TIPO[i]) {
	        case 4 :
	        	// adiciona JPanel2d definida em DefineVisor
	        	add((JPanel2d) visorEsp[VESP_INI[i]].getObjeto(), null);
	        	break;
	        case 5 :
	        	// adiciona label definido em DefineVisor
 	        	add((JLabel) visorEsp[VESP_INI[i]].getObjeto(), null);
	        	break;
	        case 6 :
	        	add((JButton) visorEsp[VESP_INI[i]].getObjeto(), null);
	        	break;
	        case 7 : 
	        	add((JTextField) visorEsp[VESP_INI[i]].getObjeto(), null);
	        	break;
	        case 9 : 
	        	add((JComponent) visorEsp[VESP_INI[i]].getObjeto(), null);
	        	break;
	        }
		}
	}
	
	static JLabel getCompImagemSelecao() {
		return (JLabel)defv.getVisorImagemSelecao().getObjeto();
	}	
	
	public void frameUpdate() {
		// Defini a cor da janela onde os componentes serao adicionados
		desk.setBackground(background);
		setBackground(background);
		
		updateVisores();

		desk.setVisible(true);
	}
	
	private void updateVisores() {
		// atualiza visores ativos, ativados no desenha visor...
		for (int i=0; i < JANELA_ATUA.length; i++) {
			if ((JANELA_ATUA[i] < NUM_JANELA) && (visor[JANELA_ATUA[i]] != null))
				visor[JANELA_ATUA[i]].desenhaVisor();
		}
		
		for (int i=0; i < VESP_ATUA.length; i++) {
			if ((VESP_ATUA[i] < NUMERO_DE_VISORES_ESPECIAIS) && (visorEsp[VESP_ATUA[i]] != null))	
				visorEsp[VESP_ATUA[i]].desenhaVisor(); 
		}
	}	

	public void carregaProjeto() {
		boolean interno = mproj.getFlagInterno();
		
		// The redraw and the situation display happen only when parameters were found and every
		// configuration row was applied.
		if (carregaFrame(situacao, interno)) {
			// atualiza visores do pdv
			frameUpdate();
			
			// exibe situacao atual nos visores configurados pra isso
			exibeSituacaoNosVisores(situacao);	
		}	
	}
	
	private boolean carregaFrame(int codsitua, boolean interno) {
		boolean ok = false;
		
		if (mproj.getTelaParametros(codsitua, interno)) {
			ok = setaParamFrame();
			if (ok) {
				// Altera a propriedade interno para os visores...
				visorEsp[VespMidia].setaDefine(0, interno);
				visorEsp[VespPapel].setaDefine(0, interno);	
				visorEsp[VespLogo].setaDefine(0, interno);
			}
		}
		
		return ok;
	}	
	
	private void exibeSituacaoNosVisores(int sit) {
		// de 1 a 9 adiciona um 0 na frente.
		visorEsp[VespSitua].setaDefine(0, sit < 10 ? "0" + sit : String.valueOf(sit));
		
		visorEsp[VespMidia].setaDefine(0, String.valueOf(sit));
		visorEsp[VespMSG].setaDefine(1, null);		
	}	
	
	private boolean setaParamFrame() {
        // recebe os indices das janelas do projeto
        xJanela = mproj.getnJanela();
        xJanelaMax = mproj.getnJanelaMax();
        
		// pega background padrao definido em parametros do frame..
		background = mproj.getBackground();
        
		// inicia os tipos de visores de acordo com o num indice definido
		defv.inicializaVisorParametroVisivel(mproj.getTipoTagFrame()); 
        // Visor types are reset for the frame tag just above, before the configuration rows reach
        // them; the result is what carregaFrame reports.
        return atualizaVisores(mproj.getParamVisorPDV()); 
	}
	
	private boolean atualizaVisores(String[][] ss) {	
		// Row 0 is never applied, and the first row that fails stops the loop, leaving the later
		// rows unapplied.
		for (int v=1; v < ss.length; v++)  {
            // Seta os parametros dos Visores a partir da configuracao do frame
			if (!setaCfgVisores(v, ss[v]))
				return false;
		}
		
		return true;
	}
	
	private boolean setaCfgVisores(int v, String[] sdata) {	
		try {
			// Column 8 holds the visor type: types 1, 2, 3 and 8 configure a regular window and 4,
			// 5 and 7 a special visor, both addressed through the frame's window index xJanela[v],
			// while any other type is accepted with no effect.
			int tipo = Integer.parseInt(sdata[8]);
			switch (tipo) {
	        	case 1 : 
	        	case 2 : 
	   	        case 3 :
	   	        case 8 :
	        		// Seta parametros de VisorTextArea, VisorTextArea Model...	
	        		if (xJanela[v] < NUM_JANELA) {
	        			if (visor[xJanela[v]] != null)
	        				visor[xJanela[v]].setVisorCfg(sdata);
	        		}	
	        		break;
	   	        case 4 :
	   	        case 5 :
	   	        case 7 :
	   	    		// Seta parametros de VisorEsp
	   	    		if (xJanela[v] < NUMERO_DE_VISORES_ESPECIAIS) {
	   	    			VisorInt vdb = visorEsp[xJanela[v]];
	   	    			if (vdb != null) 
	   	    				vdb.setVisorCfg(sdata);
	   	    		}	
	        		break;
	        }	
		} catch(Exception ex) {
			// Any failure, such as a non-numeric type or a row shorter than nine columns, is
			// logged and returns false, which aborts the whole frame load.
			EscreverConsole.println("xJanelaMax="+xJanelaMax+", xJanela="+xJanela[v]+", tipo="+sdata[8]);
			return false;
		}
		
		return true;
	}
	
}
