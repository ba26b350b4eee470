/*
 * Holds two reply commands: 'R' carries a two-char key and a result, and 'S' adds a table index
 * after them.
 */
package br.pridalor.lib.pdv.comando.out;

public class CmdRetTesteURL {

    private char[] retorno;
    private char[] retorno_comp;

    public CmdRetTesteURL () {
        // In both arrays, chars 1 and 2 count the chars that follow them (7 chars give 4, 8 chars
        // give 5).
        retorno = new char[]{0, 4, 0, 'R', 0, 0, 0};
        retorno_comp = new char[]{0, 5, 0, 'S', 0, 0, 0, 0};
    }

    public void setRetorno(int ret, char[] chave) {
        retorno[4] = chave[0];
        retorno[5] = chave[1];
        retorno[6] = (char)(ret & 0xFF);
    }


    /**
     * chave must have at least two chars. ret and idx_tabproc keep only their low 8 bits, so 258
     * is sent as 2.
     */
    public void setRetornoComp(int ret, char[] chave, int idx_tabproc) {
        retorno_comp[4] = chave[0];
        retorno_comp[5] = chave[1];
        retorno_comp[6] = (char)(ret & 0xFF);
        retorno_comp[7] = (char)(idx_tabproc & 0xFF);
    }

    public char[] getRetorno() {return retorno;}

    public char[] getRetornoComp() {return retorno_comp;}
}
