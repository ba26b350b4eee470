/*
 * ImageIcon subtype adding no behaviour beyond a fixed serialization identifier.
 */
package br.pridalor.desktop.pdv.visor.ecf;

import javax.swing.ImageIcon;

class ImageIconPridalor extends ImageIcon{
  private static final long serialVersionUID = -2402147034054841100L;
}
