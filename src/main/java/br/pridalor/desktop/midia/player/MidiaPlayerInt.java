package br.pridalor.desktop.midia.player;

import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.lib.midia.player.PlayerInt;

import javax.swing.JComponent;

/**
 * Swing media player that takes its layout from Parametro and exposes its own component so the
 * caller can place it on screen.
 */
public interface MidiaPlayerInt extends PlayerInt{
   /**
    * seta os parametros do img
    */
   public void setaParametros(final Parametro pvis);
   
   /**
    * pega o proprio componente
    * @return(JComponent)
    */
   public JComponent getComponente();   
}
