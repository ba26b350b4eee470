/*
 * Multi-line cupom display built by stacking one single-line VisorJ25a per line in a vertical
 * BoxLayout panel. getObjeto must run first, because it creates the vd array and the panel, and
 * the other methods index vd from 0 up to linha. Writes, clears, configuration and thread stops
 * are forwarded line by line, and a flat position is mapped to a line and a column. The panel's
 * own style comes from the inherited Parametro values and is reapplied in desenhaVisor whenever
 * the update flag is set.
 */
package br.pridalor.desktop.pdv.visor.ecf;

import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.desktop.pdv.visor.VisorInt;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class VisorCupom extends Parametro implements VisorInt {
  //******    atributos privados   ************************************
  private int nwait;
  private int linha;
  private int coluna;
  private JPanel jpanel = null;
  /**
   * Holds one single-line display per cupom line, top line first; it stays null until getObjeto
   * builds it.
   */
  private VisorJ25a vd[] = null;
  //******************************************************************** 
  public VisorCupom(int espera,int lin,int col){
    nwait  = espera;
    linha   = lin;
    coluna  = col;
  }
  //******************************************************************** 
  private void setObjPanel(){
    jpanel.setBackground(getColorBack());
    jpanel.setBounds(getRetangulo());
    jpanel.setOpaque(getOpaco());
    jpanel.setVisible(getVisivel());
    jpanel.setBorder(getBorda());
  } 
  //********************************************************************  
  public void desenhaVisor(){ 
    for(int i=0;i<linha;i++){
      vd[i].desenhaVisor();
    }
    if(getUpdate()){
      jpanel.updateUI();
      setObjPanel();
      setUpdate(false);
    }
  }
  //********************************************************************  
  public void defineVisor(int linha,int coluna){
    // The line count can only shrink here: asking for more lines than the current count keeps the
    // current count.
    if(linha<this.linha)
      this.linha = linha;
    this.coluna  = coluna;
    for(int i=0;i<this.linha;i++){
      // Each child is one line wide and receives the full column width.
      vd[i].defineVisor(1,this.coluna);
    }
  }
  //********************************************************************  
  public void limpaVisor(){
    for(int i=0;i<linha;i++){
      vd[i].limpaVisor();
    }
  }
  //********************************************************************  
  public void escreve(String data){
  }
  //********************************************************************  
  public void escreve(int posicao,char caracter){
    int lin = posicao / coluna;
    int col = posicao % coluna;
    if(lin>=0 && lin<linha)
      if(col>=0 && col<coluna)
        vd[lin].escreve(col,caracter);
  }
  //********************************************************************  
  public void setVisorCfg(String parametros[]){
    setaParametro(parametros);
    // The lines receive the configuration only when the inherited atualiza flag is set after
    // parsing.
    if(atualiza){
      // This changes the caller's array: the border type is set to "0" before it goes to each line.
      parametros[bordatipo] = "0";
      for(int i=0;i<linha;i++){
        vd[i].setVisorCfg(parametros);
      }
    }
  }
  //******************************************************************** 
  public void ativaThread(int prioridade){
  }
  //********************************************************************  
  public void paraRunThread(){
    for(int i=0;i<linha;i++){
      vd[i].stopRunThread();
    }
  }
  //********************************************************************  
  public Object getObjeto() {
    if(jpanel == null){
      vd = new VisorJ25a[linha];
      jpanel = new JPanel();
      jpanel.setLayout( new BoxLayout(jpanel,BoxLayout.Y_AXIS));
      for(int i=0;i<linha;i++){
        vd[i] = new VisorJ25a(nwait,linha,coluna,getVisivel());
        // Lines are added in order, so vd[0] is the top of the panel.
        jpanel.add(vd[i].getVisor());
      }
      setObjPanel();
      setAtualizavel(true);
    }
    return jpanel;
  }
  //********************************************************************
  public void setaDefine(int def,boolean data){}
  //********************************************************************
  public void setaDefine(int def,String data){}
  //********************************************************************
  public Parametro getParamVisor(){
    return this;
  }
}
