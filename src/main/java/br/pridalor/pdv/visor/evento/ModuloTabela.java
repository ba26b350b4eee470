/*
 * Panel that shows rows of strings in a single-selection JTable and records which row the user
 * picks. The constructor only sets colors and border from the Parametro. The table is built by
 * initialize(String[][], String[]), which discards any earlier table and creates a new one through
 * the lazy getters. getJButtonSeleciona must be called before that initialize, because initialize
 * sets the button's visibility; the panel never adds the button itself. Selection changes keep
 * index current, Space sets fimSelecao and hands focus to the button, and Escape clears the choice
 * and moves focus back.
 */
package br.pridalor.pdv.visor.evento;

import br.pridalor.desktop.pdv.visor.Parametro;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ModuloTabela extends JPanel implements ListSelectionListener, KeyListener, FocusListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Set true only by Space; cleared again whenever the selection becomes empty or the table is
	 * reinitialized.
	 */
	boolean fimSelecao = false; //indica que a selecao de valores terminou.
	
	/**
	 * Row of the current selection, or -1 when nothing is selected.
	 */
	private int index = -1;  
	private String[][] datas = null;
	private String[] campos = null; 
	private JScrollPane jScrollPaneTabela = null;
    private JTable jTableTabela = null;
    private JButton jButtonSeleciona = null;
    
    private Parametro param = null;

	ModuloTabela(Parametro par) {
		initialize(par);
	}
    
	/**
     * Metodo de inicializacao do nosso objeto Modulo Tabela
     * 
	 */
	private void initialize(Parametro par) {
		param = par;
		BorderLayout borderLayout = new BorderLayout();
		borderLayout.setHgap(0);
		borderLayout.setVgap(2);
        setLayout(borderLayout);
        setBackground(param.getColorBack());
        setBorder( BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(Color.lightGray, 1),
                BorderFactory.createEmptyBorder(1, 1, 1, 1))
                );
	}
    
	/**
	 * Replaces the shown data. dado must not be null, because its length decides whether the
	 * select button is shown: two rows show it, zero rows hide it. The index and fimSelecao are
	 * reset so a choice from earlier data is not carried over.
	 */
	void initialize(String[][] dado, String[] nomeCampo) {
        this.datas = dado;
        this.campos = nomeCampo;
        finaliza();
    	iniciaIndex();
    	setBorder(null);
    	add( getJScrollPaneTabela(), BorderLayout.CENTER );
		jButtonSeleciona.setVisible(datas.length > 0);
    }

    /**
     * Drops the current table and scroll pane so the lazy getters build new ones from the new
     * data; without this the old pane, still holding the old rows, would be reused.
     */
    private void finaliza() {
        if( jScrollPaneTabela!=null ) {
            jTableTabela.removeAll();
            jTableTabela = null;
            remove(jScrollPaneTabela);
        	jScrollPaneTabela = null;
        }
	}
    
    public int getIndex() {
    	return index;
    }
    
	void iniciaIndex() {
		index = -1;
		fimSelecao = false;
	}

    private JScrollPane getJScrollPaneTabela() {
        if( jScrollPaneTabela==null ) {
        	jScrollPaneTabela = new JScrollPane();
        	jScrollPaneTabela.setBackground( param.getColorBack() );
        	jScrollPaneTabela.setViewportView( getJTableTabela() );
        }
        return jScrollPaneTabela;
    }

	public JTable getJTableTabela() {
        if( jTableTabela==null ) {
            jTableTabela = (datas==null) ? (new JTable()) : (new JTable(datas, campos)) ;
    		jTableTabela.setRowHeight(20);
    		jTableTabela.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jTableTabela.getSelectionModel().addListSelectionListener(this);
            jTableTabela.setFocusable( datas.length > 0 );
            jTableTabela.addKeyListener(this);
            jTableTabela.addFocusListener(this);
        }
        return jTableTabela;
    }
    
    public JButton getJButtonSeleciona() {
    	if( jButtonSeleciona== null) {
    		jButtonSeleciona = new JButton();
    		jButtonSeleciona.setForeground( param.getColorFore() );
    		jButtonSeleciona.setVisible(false);
    	}
    	return jButtonSeleciona;
    }
    
	@Override
	public void valueChanged(ListSelectionEvent e) {
        // Waits for the final event of a drag or keyboard move, so index is set once per change.
        if (e.getValueIsAdjusting()) return;
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (lsm.isSelectionEmpty()) {
        	iniciaIndex();
        } else {
        	// With SINGLE_SELECTION the lowest selected index is the only selected row.
        	index = lsm.getMinSelectionIndex();
        }
	}

	@Override
	public void keyPressed(KeyEvent e) {}

	@Override
	public void keyReleased(KeyEvent e) {}

	@Override
	public void keyTyped(KeyEvent e) {
    	// Compares the typed character with the VK constants; for Escape and Space the key codes
    	// equal the character codes, so the match works.
    	switch(e.getKeyChar()) {
    	case KeyEvent.VK_ESCAPE :
    		jTableTabela.clearSelection();
    		transferFocusBackward();
    		break;
    	case KeyEvent.VK_SPACE :
    		fimSelecao = true;
    		jButtonSeleciona.requestFocus();
    		break;
    	} 
	}

	@Override
	public void focusGained(FocusEvent e) {
		if( e.getSource() == jTableTabela ) {
			// With one row, that row is selected and focus jumps straight to the button. With
			// several rows, the first is preselected and focus stays on the table for the user to
			// move. With zero rows nothing happens.
			switch( jTableTabela.getRowCount() ) {
			case -1 : break;
			case 0 : break;
			case 1 : jTableTabela.setRowSelectionInterval(0, 0);
					 jButtonSeleciona.requestFocus();
					 break;
			default: jTableTabela.setRowSelectionInterval(0, 0); //seleciona aqui
	 				 break;
			}
		}
	}

	@Override
	public void focusLost(FocusEvent e) {}
       
    /**
     * Shows the panel in a dialog with two blank rows and four columns; the button is created
     * before initialize, as required.
     */
    public static void main(String[] args) {  
        JDialog frame  = new JDialog();  
        ModuloTabela tabela = new ModuloTabela(new Parametro());
        String[][] dat = {{"","","",""},{"","","",""}};
        String[] camp = {"Codigo","Nome","CPF","Endereco"};
        tabela.getJButtonSeleciona();
        tabela.initialize(dat, camp);
        frame.getContentPane().add(tabela);  
        frame.pack();  
        frame.setVisible(true);  
    }

}
