package br.pridalor.desktop.pdv.visor;

import br.pridalor.desktop.lib.ui.GeraBorda;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.border.Border;

/**
 * Same settings as ParamVisor, plus a text slot stab[3] and loading from a string array.
 */
public class ParametroVisor implements Const{
    protected int[] dim = new int[4];     /* x, y, largura e altura
                                           */
    protected int[] cor = {255,255,255,   /* Cor de fundo              */
                           0,0,0};        /* Cor da Fonte              */
    protected int[] fonte = {12,          /* tamanho da fonte          */
                             0};          /* tipo da fonte             */
    protected boolean[] bool = {true,     /* Visivel                   */
                                true,     /* Opaco                     */
                                true};    /* update                    */
    protected boolean atualiza = false; /* Atualiza a qualquer alteracao */
    
    /**
     * In setaParametro this gates only the image path, stab[1].
     */
    protected boolean podeAlterarImg = true; /* ajuda para o objeto nao mudar
                                                sua carga intencionalmente.
                                                Para utilizar bastará atribuir o
                                                valor 'true' para poder mudar.
                                                Caso contrário utilize 'false'    */
    final int Txto = 3;
    protected String[] stab = {"Lucida Sans Typewriter", /* tipo fonte   */
                               "",        /* Path                      */
                               "",        /* descricao                 */
                               ""};       /* texto                     */
    protected Border borda = null;         //refere-se a borda do Container
    protected int alinhamento = 0;
    protected int nMargem = 4;          //margem de separacao entre borda e texto
    
    /***********************************************************
     * Parametros da String:
     *
     * [1]  - rname       nome do elemento de leitura
     * [2]  - sizeX       dimensao no eixo X
     * [3]  - sizeY       dimensao no eixo Y
     * [4]  - xLabel      posicao no eixo X
     * [5]  - yLabel      posicao no eixo Y
     * [6]  - corfundo    cor do fundo
     * [7]  - corfonte    cor da fonte
     * [9]  - labelName   rotulo para o objeto
     * [10] - tipoFonte   tipo da fonte
     * [11] - tamLetra    tamanho do texto
     * [12] - forma       estilo da fonte
     * [13] - loadImage   carrega a imagem de fundo ou perda do campo
     * [14] - visible     inibe ou não o objeto
     * [15] - opaque      determina a opacidade do objeto
     * [16] - alinhamento alinhamento do texto e contido no objeto
     * [17] - borda       tipo da borda na qual o objeto sera colocado
     *
     ***********************************************************/
    
    public ParametroVisor(){
    }
    
    /**
     * The whole array is ignored unless atualiza is true, so every applied change sets bool[2] to
     * true. param needs at least 18 entries, and entries 0 and 8 are never read. A null entry
     * leaves its field unchanged. Example: param[4], [5], [2], [3] become x, y, width and height.
     */
    public void setaParametro(String[] param){
        
        if (this.atualiza){
            atualizaTabInt(this.dim,0,param[4]);
            atualizaTabInt(this.dim,1,param[5]);
            atualizaTabInt(this.dim,2,param[2]);
            atualizaTabInt(this.dim,3,param[3]);
            // Cor do Fundo
            atualizaCor(6,param[6]);
            // Cor da Fonte
            atualizaCor(7,param[7]);
            atualizaTabString(this.stab,0,param[10]);
            atualizaTabInt(this.fonte,1,param[12]);
            atualizaTabInt(this.fonte,0,param[11]);
            // Carga da Imagem
            if(podeAlterarImg){
                atualizaTabString(this.stab,1,param[13]);
            }
            // Carga do Rotulo
            atualizaTabString(this.stab,Txto,param[9]);
            // Carga da Descricao
            atualizaTabString(this.stab,2,param[1]);
            atualizaBorda(param[17]);
            atualizaAlinhamento(param[16]);
            atualizaTabBool(this.bool,0,param[14]);
            atualizaTabBool(this.bool,1,param[15]);
        }
    }
    
    public Rectangle getRetangulo(){
        return new Rectangle(this.dim[0],this.dim[1],
                             this.dim[2],this.dim[3]);
    }
    public Dimension getDimensao(){
        return new Dimension(this.dim[2],this.dim[3]);
    }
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
    public String getTexto(){
        return this.stab[Txto];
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
    public boolean isAtualizavel(){
        return this.atualiza;
    }
    public void setAtualizavel(boolean atua){
        this.atualiza = atua;
    }
    public void setUpdate(boolean up){
        this.bool[2] = up;
    }
    public void setPodeAlterarImg(boolean altimg){
        this.podeAlterarImg = altimg;
    }
    private void atualizaTabInt(int[] tab, int pos, String sdata){
        if (sdata != null){
            if ( pos < tab.length){
                // parseInt throws NumberFormatException on text that is not a number.
                int data = Integer.parseInt(sdata);
                if (tab[pos] != data){
                    tab[pos] = data;
                    this.bool[2] = this.atualiza;
                }
            }
        }
    }
    private void atualizaTabBool(boolean[] tab, int pos, String sdata){
        if (sdata != null){
            if ( pos < tab.length){
                // Only the exact string "true" gives true. Any other text, such as "TRUE", gives
                // false.
                boolean data = sdata.equals("true");
                if (tab[pos] != data){
                    tab[pos] = data;
                    this.bool[2] = this.atualiza;
                }
            }
        }
    }
    private void atualizaTabString(String[] tab, int pos, String data){
        if (data != null){
            if ( pos < tab.length && !tab[pos].equals(data)){
                tab[pos] = data;
                this.bool[2] = this.atualiza;
            }
        }
    }
        
    private void atualizaCor(int cortipo, String sdata){
        if (sdata != null){
            // Expects "r,g,b", for example "255,0,0". Fewer than three parts throws
            // ArrayIndexOutOfBoundsException. cortipo uses the param indices: 6 for background, 7
            // for font.
            String[] scor = sdata.split(",");
            if (cortipo == 6){
                atualizaTabInt(cor,0,scor[0]);
                atualizaTabInt(cor,1,scor[1]);
                atualizaTabInt(cor,2,scor[2]);
            }else if(cortipo == 7){
                atualizaTabInt(cor,3,scor[0]);
                atualizaTabInt(cor,4,scor[1]);
                atualizaTabInt(cor,5,scor[2]);
            }
        }
    }
         
    private void atualizaBorda(String sdata){
        if (sdata != null){
            // A new border is built on each call and compared by reference, so a change is flagged
            // unless pegaBorda returns the very same instance.
            Border data = new  GeraBorda().pegaBorda(sdata.split(","));
            if (borda!=data){
                borda = data;
                this.bool[2] = this.atualiza;
            }
        }
    }     
    private void atualizaAlinhamento(String sdata){
        if (sdata != null){
            int data = Integer.parseInt(sdata);
            if (alinhamento!=data){
                alinhamento = data;
                this.bool[2] = this.atualiza;
            }
        }
    }
    /**
     * setaParametro does not call this, so the margin changes only through this method.
     */
    public void atualizaMargem(String sdata){
        if (sdata != null){ 
            int data = Integer.parseInt(sdata);
            if (nMargem!=data){
                nMargem = data;
                this.bool[2] = this.atualiza;
            }
        }
    }    

}
