package br.pridalor.desktop.pdv.visor.ecf;

import javax.swing.JTextField;

public class VisorTitulo extends VisorDisplay {
  public VisorTitulo(int nwait,int linha,int coluna){
    super(nwait,linha,coluna);
  }
  public Object getObjeto() {
    if(obj==null){
      // Starts with stab[Path] as text; the thread is prepared here but not started.
      obj = new JTextField(stab[Path]);
      setObj();
      ativaThread(priority);
      setAtualizavel(true);
    } 
    return obj;
  }
}
