/*
 * An in-memory cursor over a String matrix whose columns can be read by index or by name, with
 * names matched in upper case. The cursor starts before the first row at -1.
 */
package br.pridalor.desktop.lib.util;

import java.util.HashMap;
import java.util.Vector;

public class PridalorResultSet {
    private String[][] dados;
    private HashMap colunas;
    private int posCorrente = -1;
    private int numCols = 0;
    private String[] primkey;

    public PridalorResultSet(String[] colunas, String[][] res) {
        this.dados = res;
        this.colunas = new HashMap();

        // A null column array leaves no names mapped. Duplicate names keep the last index.
        numCols = colunas != null ? colunas.length : 0;
        
        for (int i = 0; i < numCols; i++) {
            this.colunas.put(colunas[i].toUpperCase(), new Integer(i));
       }

    }

    /**
     * Advances the cursor as well as testing for it, so it must be called once before reading each
     * row, including the first.
     */
    public boolean hasNext() {
        boolean possui = false;

        if (dados == null)
            return false;

        if ((dados.length - 1) > posCorrente){
            possui=true;
            posCorrente++;
        }

        return possui;
    }

    public String[] getRowData() {
        return dados[posCorrente];
    }

    public String getColuna(String coluna) {
        // An unmapped name makes get return null, so the unboxing throws NullPointerException.
        return dados[posCorrente][((Integer)colunas.get(coluna.toUpperCase())).intValue()];
    }
    
    public String getColuna(int coluna) {
       return dados[posCorrente][coluna];
    }

    public boolean isLast() {
        return posCorrente == dados.length -1;
    }

    public int getRow() {
        return posCorrente;
    }
    
    public int getNumColunas() {
    	return numCols;
    }

	/**
	 * Walks the rows from the current cursor position to the end, adding one Vector of primkey
	 * column values per row. The cursor is left on the last row.
	 */
	public Vector getPrimKeyDatas() {
		Vector retorno = new Vector();
		while (this.hasNext()) {
			Vector cols = new Vector();
			for (int i = 0; i < primkey.length; i++)
				cols.add(this.getColuna(primkey[i]));

			retorno.add(cols);
		}

		return retorno;

	}
}
