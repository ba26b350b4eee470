/*
 * Single text-field display backed by the inherited VisorLog buffer, run by a Thread built on this
 * object. Writes go into the log buffer, and escreveVisor is the step that copies buffer text into
 * the field. The field is created lazily by getObjeto or desenhaVisor and styled from the
 * inherited parameters in setObj. ativaThread only prepares the thread, which is started by the
 * first write the buffer accepts, or by a clear, while stopThread is set. paraRunThread discards
 * the field and the thread, and a later desenhaVisor prepares a new thread.
 */
package br.pridalor.desktop.pdv.visor.ecf;

import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.Const;
import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.desktop.pdv.visor.VisorInt;
import br.pridalor.desktop.pdv.visor.VisorLog;
import br.pridalor.desktop.pdv.visor.esp.VisorRotativo;

import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class VisorDisplay extends VisorLog implements VisorInt,Const {
  //****************************************************************
  protected int priority= 5; 
  protected JTextField obj = null;
  private VisorRotativo visorParaMensagemDeErro = null;
  private String textoSalvo=null;
  private Thread thread = null;
  //****************************************************************
  public VisorDisplay(int nwait,int linha,int coluna){
    setWait(nwait);
    defineVisorLog(linha,coluna);
  }
  //****************************************************************
  protected void setObj() {
    obj.setVisible(getVisivel());
    obj.setOpaque(getOpaco());
    obj.setBackground(getColorBack());
    obj.setForeground(getColorFore());
    obj.setBounds(getRetangulo());
    obj.setHorizontalAlignment(getAlinhamento());
    obj.setFont(getFonte());
    obj.setFocusable(false); // nao precisa, pois nao ter acao delas
    obj.setEditable(false); // nao precisa
    obj.setBorder(new CompoundBorder(getBorda(),new EmptyBorder(0,getnMargem(),0,getnMargem())));
    obj.setAction(null);
    obj.setActionMap(null);
    obj.setActionCommand(null);      
  }
  //****************************************************************
  public boolean escreveVisor(StringBuffer visorLog){
    int col;
    String tTexto = visorLog.toString();
    // alinhado a direita: descarta os espacos iniciais
    if(alinhamento == JTextField.RIGHT){
      // col stops at the first non-blank index, or at the length when the text is all blanks. For
      // example "   12,50" becomes "12,50", and an all-blank text becomes empty.
      for(col=0;col<visorLog.length() && visorLog.charAt(col)==' ';col++);
      tTexto= visorLog.substring(col);
    }
    try{
      // Returns true even when obj is null; it returns false only when setText throws, after
      // logging the text.
      if(obj!=null)
        obj.setText(tTexto);
      return true;
    }catch(Exception e){
      EscreverConsole.println("Estado Visor invalido, texto="+tTexto);
    }
    return false;
  } 
  
  //****************************************************************
  public void desenhaVisor() {
    // Creates the field if needed and reapplies the style once for each time bool[Update] is raised.
    if(bool[Update]){
      if(obj==null)
        obj = new JTextField();
      setObj();
      bool[Update] = false;
    }      
    // While stopped, each redraw drops the thread reference and prepares a new one, since a Java
    // Thread cannot be started twice.
    if(stopThread)
      recriaThread();
  }
  //****************************************************************
  public void defineVisor(int linha,int coluna){
    defineVisorLog(linha,coluna);
  } 
  //****************************************************************
  public void escreve(int posicao,char caracter){
    int lin = posicao / ncoluna;
    int col = posicao % ncoluna;
    if(lin>=0 && lin<nlinha)
      if(col>=0 && col<ncoluna)
        if(escreveVisorLog(posicao,caracter))
          startThread();
  }
  //****************************************************************
  public void escreve(String data){
    if(escreveVisorLog(data))
      startThread();
  }
  //****************************************************************
  public void limpaVisor(){
    limpaVisorLog();
    // A clear always tries to start the thread, whether or not the buffer changed.
    startThread();
  } 
  //********************************************************************  
  public void setVisorCfg(String s[]){
    setaParametro(s);
  }  
  //********************************************************************
  /**
   * Metodo que seta a referencia do visor rotativo para mensagem de erro.
   * 
   * @param visor
   */
  public void setVisorParaMensagemDeErro(VisorRotativo visor){
      visorParaMensagemDeErro = visor;
  }
  //******************************************************************** 
  public void ativaThread(int prioridade){
    // A thread is created only when none exists, and the priority is applied in both cases. The
    // thread is not started here.
    if(thread==null)
      thread= new Thread(this,getClass().getName());
    thread.setPriority(prioridade); 
  }
  //********************************************************************  
  public void paraRunThread(){
    // stopThread is set before the references are dropped. startThread then has no thread to start
    // until desenhaVisor calls recriaThread.
    stopThread=true;
    stopRunThread();
    obj = null;
    thread = null;
  }
  //********************************************************************  
  public Object getObjeto() {
    if(obj==null){
      obj = new JTextField();
      setObj();
      setAtualizavel(true);
    }  
    return obj;
  }
  //********************************************************************
  public void setaDefine(int def,boolean data){}
  //********************************************************************
  public void setaDefine(int def,String data){
  }
  //********************************************************************  
  public Parametro getParamVisor(){
    return this;
  } 
  
  //****************************************************************
  private void startThread(){
    // The thread starts only if the display is stopped and a thread has been prepared. stopThread
    // is cleared first, so later writes skip the start.
    if(stopThread)
      if(thread!=null){
        stopThread=false;
        thread.start();
      }  
  } 
  //****************************************************************
  private void recriaThread(){
    thread=null;
    ativaThread(priority);
  }  
}
