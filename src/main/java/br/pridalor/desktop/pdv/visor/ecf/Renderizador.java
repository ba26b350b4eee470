package br.pridalor.desktop.pdv.visor.ecf;

import br.pridalor.desktop.lib.fx.Ifont;

import java.awt.AWTEvent;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Classe do renederizador que pega as imagens carregadas 
 * e coloca na tela
 */
class Renderizador extends JLabel implements ListCellRenderer, Ifont  {

  private static final long serialVersionUID = -4237841287270122389L;

  private VisorScroll visorScroll;

  /**
   * A single label is reused to paint every cell of the list.
   */
  Renderizador(VisorScroll visorScroll) {
    setOpaque(true);
    setHorizontalTextPosition(JLabel.LEFT);
    this.visorScroll = visorScroll;
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  /*
   * This method finds the image and text corresponding
   * to the selected value and returns the label, set up
   * to display the text and image.
   */
  public Component getListCellRendererComponent(
                                       JList list,
                                       Object value,
                                       int index,
                                       boolean isSelected,
                                       boolean cellHasFocus) {

    // Every list value must be an Item, or this cast throws ClassCastException.
    Item item = (Item)value;
    setText(item.toString());
    setIcon(item.getItemImagem());
    
    if (isSelected) {
      setBackground(list.getSelectionBackground());
      // When no enlarged-image label was registered, selection only changes the background.
      JLabel compImagemlistaSelecao = this.visorScroll.getCompImagemListaSelecao();
      if(compImagemlistaSelecao!=null){
        // Re-reads the files every time the selected cell is painted, then shows the enlarged
        // image in the separate label.
        item.forcarRelerImagemRenderizar();
        compImagemlistaSelecao.setIcon(item.getImagemAmpliada());
        compImagemlistaSelecao.updateUI();
        compImagemlistaSelecao.repaint();
      }
    } else {
      setBackground(list.getBackground());
    }
    
    return this;
  }
  
}
