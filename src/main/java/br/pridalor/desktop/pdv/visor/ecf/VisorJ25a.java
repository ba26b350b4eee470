/*
 * VisorDisplay preset with a dark blue background, white text and an initially hidden state,
 * exposing its text field directly.
 */
package br.pridalor.desktop.pdv.visor.ecf;

import javax.swing.JTextField;

class VisorJ25a extends VisorDisplay {
  VisorJ25a(int nwait,int linha,int coluna,boolean visivel){
    super(nwait,linha,coluna);
    escreveCorBack(25, 0, 103);
    escreveCorFore(255, 255, 255);
    escreveVisivel(false);
  }
  public JTextField getVisor(){
    return (JTextField)getObjeto();
  }
}
