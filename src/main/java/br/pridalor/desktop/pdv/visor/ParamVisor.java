/*
 * Holds the display settings of a visor element in small parallel arrays (position and size,
 * background and foreground RGB, font size and style, visibility flags, font name, path and
 * description), plus a border, an alignment and a margin. The escreve* setters route each value
 * through the atualizaTab* helpers, which write only when the new value differs. Any real change
 * copies the atualiza flag into bool[2], the update flag read by getUpdate. The getters build new
 * AWT Rectangle, Color and Font objects from the arrays on every call.
 */
package br.pridalor.desktop.pdv.visor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.border.Border;

//parametros do visor
public class ParamVisor implements br.pridalor.desktop.pdv.visor.Const{
    /**
     * dim[0] is x, dim[1] is y, dim[2] is width and dim[3] is height, the order getDimensao passes
     * to Rectangle; all start at zero.
     */
    protected int[] dim = new int[4];     /* x, y, largura e altura
                                           */
    protected int[] cor = {255,255,255,   /* Cor de fundo              */
                           0,0,0};        /* Cor da Fonte              */
    /**
     * Size sits at index 0 and style at index 1, so getFonte swaps them into Font(name, style,
     * size).
     */
    protected int[] fonte = {12,          /* tamanho da fonte          */
                             0};          /* tipo da fonte             */
    /**
     * bool[2] is overwritten by atualiza on every real change: with atualiza false a change clears
     * it, and with atualiza true it sets it.
     */
    protected boolean[] bool = {true,     /* Visivel                   */
                                true,     /* Opaco                     */
                                true};    /* update                    */
    protected boolean atualiza = false; /* Atualiza a qualquer alteracao */
    protected String[] stab = {"Lucida Sans Typewriter", /* tipo fonte   */
                               "",        /* Path                      */
                               ""};       /* descricao                 */
    protected Border borda = null;         //refere-se a borda do Container
    protected int alinhamento = 0;
    protected int nMargem = 4;          //margem de separacao entre borda e texto
    
    public ParamVisor(){
    }
    
    public Rectangle getDimensao(){
        return new Rectangle(this.dim[0],this.dim[1],
                             this.dim[2],this.dim[3]);
    }
    /**
     * Each component must be 0 to 255, or the Color constructor throws IllegalArgumentException.
     */
    public Color getColorBack(){
        return new Color(this.cor[0],this.cor[1],this.cor[2]);
    }
    public Color getColorFore(){
        return new Color(this.cor[3],this.cor[4],this.cor[5]);
    }
    public Font  getFonte(){
        return new Font(this.stab[0],this.fonte[1],this.fonte[0]);
    }
    public boolean getVisivel(){
        return this.bool[0];
    }
    public boolean getOpaco(){
        return this.bool[1];
    }
    public boolean getUpdate(){
        return this.bool[2];
    }
    public String getCaminho(){
        return this.stab[1];
    }
    public String getDescricao(){
        return this.stab[2];
    }
    public int getAlinhamento(){
        return this.alinhamento;
    }
    public int getnMargem(){
        return this.nMargem;
    }
    public Border getBorda(){
        return this.borda;
    }    
    public boolean getAtualiza(){
        return this.atualiza;
    }
    public void setAtualiza(boolean atua){
        this.atualiza = atua;
    }
    public void setUpdate(boolean up){
        this.bool[2] = up;
    }
    /**
     * A position past the table is ignored, and an equal value leaves bool[2] untouched; for
     * example, escreveDim(0,0,0,0) on a new object changes nothing.
     */
    private void atualizaTabInt(int[] tab, int pos, int data){
        if ( pos < tab.length && tab[pos] != data){
            tab[pos] = data;
            this.bool[2] = this.atualiza;
        }
    }
    private void atualizaTabBool(boolean[] tab, int pos, boolean data){
        if ( pos < tab.length && tab[pos] != data){
            tab[pos] = data;
            this.bool[2] = this.atualiza;
        }
    }
    private void atualizaTabString(String[] tab, int pos, String data){
        if ( pos < tab.length && !tab[pos].equals(data)){
            tab[pos] = data;
            this.bool[2] = this.atualiza;
        }
    }
    public void escreveDim(int x,int y,int w,int h){
        atualizaTabInt(dim,0,x);
        atualizaTabInt(dim,1,y);
        atualizaTabInt(dim,2,w);
        atualizaTabInt(dim,3,h);
    }
    public void escreveCorBack(int r,int g,int b){
        atualizaTabInt(cor,0,r);
        atualizaTabInt(cor,1,g);
        atualizaTabInt(cor,2,b);
    }
    public void escreveCorFore(int r,int g,int b){
        atualizaTabInt(cor,3,r);
        atualizaTabInt(cor,4,g);
        atualizaTabInt(cor,5,b);
    }
    /**
     * Arguments come as name, style, size, but are stored as stab[0], fonte[1] and fonte[0].
     */
    public void escreveFonte(String fnome, int ftipo, int ftam){
        atualizaTabString(stab,0,fnome);
        atualizaTabInt(fonte,1,ftipo);
        atualizaTabInt(fonte,0,ftam);
    }
    public void escreveVisivel(boolean visiv){
        atualizaTabBool(bool,0, visiv);
    }
    public void escreveOpaco(boolean opac){
        atualizaTabBool(bool,1, opac);
    }
    public void escrevePathDesc(String path,String desc){
        // Null path or description is skipped here, because atualizaTabString calls equals on the
        // stored entry.
        if (path!=null) atualizaTabString(stab,1,path);
        if (desc!=null) atualizaTabString(stab,2,desc);
    }
    public void escreveBorda(Border data){
        // Borders are compared by reference, so a different but equivalent Border object still
        // counts as a change.
        if (borda!=data){
            borda = data;
            this.bool[2] = this.atualiza;
        }
    }
    public void escreveAlinhamento(int data){
        if (alinhamento!=data){
            alinhamento = data;
            this.bool[2] = this.atualiza;
        }
    }
    public void escreveMargem(int data){
        if (nMargem!=data){
            nMargem = data;
            this.bool[2] = this.atualiza;
        }
    }
}
