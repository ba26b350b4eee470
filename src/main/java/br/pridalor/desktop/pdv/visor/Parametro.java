/*
 * Holds the geometry, colors, font, texts, image paths, border, alignment and flags of one display
 * element. It is fed either from a string vector through setaParametro or from typed escreve
 * setters, and it is read back through getters. Every setter writes only when the value differs
 * and then copies atualiza into bool[Update], so getUpdate reports a change only while the object
 * is marked updatable. setaParametro does nothing until setAtualizavel(true). The geometry and
 * font-size getters scale through the ModoDisplay built in the constructor when its deveAmpliar is
 * set.
 */
package br.pridalor.desktop.pdv.visor;

import br.pridalor.desktop.lib.pref.StatProp;
import br.pridalor.desktop.lib.ui.GeraBorda;
import br.pridalor.desktop.lib.util.ModoDisplay;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.Border;

public class Parametro implements Const
{

  /**
   * x, y, width and height, indexed by Px to Ph; all are zero until set.
   */
  protected int[] dim = {
    0, 0, 0, 0
  };
  protected int[] cor = {
    255, 255, 255, 0, 0, 0
  };
  protected int[] fonte = {
    12, 0
  };
  protected final int upda = 2;
  /**
   * The visible, opaque and pending-update flags, indexed by Visivel, Opaco and Update.
   */
  protected boolean[] bool = {
    true, true, true
  };
  protected boolean atualiza = false;
  protected boolean podeAlterarImg = true;
  /**
   * Font name, image path, description, text and second image path. These start non-null because
   * atualizaTabString calls equals on the stored entry.
   */
  protected String[] stab = {
    "Lucida Sans Typewriter", "", "", "", ""
  };
  private Border borda = null;
  protected int alinhamento = 0;
  protected int nMargem = 4;
  private int visorTipo = 0;
  protected ModoDisplay modo = null;

  public Parametro()
  {
    // Reads the display mode from StatProp once, at construction.
    modo = new ModoDisplay();
    modo.setaModo(StatProp.getModoDisplay());
  }

  public void setaParametro(String[] param)
  {
    // Indices up to bordatipo (17) are read without a length check, so param needs at least 18
    // entries; imgPath2 (19) is optional. Numeric fields go through Integer.parseInt and throw
    // NumberFormatException on non-numeric text. Null or empty entries leave the old value.
    if (atualiza) {
      atualizaTabInt(dim, Px, param[Const.posicaoX]);
      atualizaTabInt(dim, Py, param[Const.posicaoY]);
      atualizaTabInt(dim, Pw, param[Const.tamanhoX]);
      atualizaTabInt(dim, Ph, param[Const.tamanhoY]);
      atualizaCor(Const.corCampo, param[Const.corCampo]);
      atualizaCor(Const.corFonte, param[Const.corFonte]);
      atualizaTabString(stab, Fnome, param[Const.fonteNome]);
      atualizaTabInt(fonte, Festilo, param[Const.fonteEstilo]);
      atualizaTabInt(fonte, Ftam, param[Const.fonteTam]);

      // When podeAlterarImg is false, both image paths keep their current values.
      if (podeAlterarImg) {
        String path = param[Const.imgPath];
        atualizaTabString(stab, Path, path);


        if (Const.imgPath2 < param.length) {
          String path2 = param[Const.imgPath2];
          atualizaTabString(stab, PathAux, path2);
        }
      }
      atualizaTabString(stab, Txto, param[Const.texto]);
      atualizaTabString(stab, Desc, param[Const.descricao]);
      atualizaBorda(param[Const.bordatipo]);
      atualizaAlinhamento(param[Const.alinha]);
      atualizaTabBool(bool, Visivel, param[Const.visivel]);
      atualizaTabBool(bool, Opaco, param[Const.opaco]);
      // The type is stored without touching the update flag.
      salvaTipo(param[Const.tipo]);
    }
  }

  private void atualizaTabInt(final int[] tab, final int pos, final String sdata)
  {
    // Example: with tab[pos] = 10, sdata "10" stores nothing and leaves the flag alone. "12"
    // stores 12 and sets bool[Update] to atualiza, which is false when the object is not
    // updatable.
    if (sdata != null && !sdata.isEmpty() && pos < tab.length) {
      final int data = Integer.parseInt(sdata);
      if (tab[pos] != data) {
        tab[pos] = data;
        bool[Update] = atualiza;
      }
    }
  }

  private void atualizaTabInt(final int[] tab, final int pos, final int data)
  {
    if (pos < tab.length && tab[pos] != data) {
      tab[pos] = data;
      bool[Update] = atualiza;
    }
  }

  private void atualizaTabBool(final boolean[] tab, final int pos, final String sdata)
  {
    if (sdata != null && pos < tab.length) {
      // Any text other than exactly "true", including "TRUE", reads as false.
      final boolean data = sdata.equals("true");
      if (tab[pos] != data) {
        tab[pos] = data;
        bool[Update] = atualiza;
      }
    }
  }

  private void atualizaTabBool(final boolean[] tab, final int pos, final boolean data)
  {
    if (pos < tab.length && tab[pos] != data) {
      tab[pos] = data;
      bool[Update] = atualiza;
    }
  }

  private void atualizaTabString(final String[] tab, final int pos, final String data)
  {
    // A null data never replaces an entry, so stab entries stay non-null for the equals call.
    if (data != null && (pos < tab.length) && !tab[pos].equals(data)) {
      tab[pos] = data;
      bool[Update] = atualiza;
    }
  }

  private void atualizaCor(final int cortipo, final String sdata)
  {
    if (sdata != null && !sdata.isEmpty()) {
      // Expects three comma-separated parts, so "255,128,0" sets red 255, green 128 and blue 0.
      // Fewer parts throw ArrayIndexOutOfBoundsException, and a cortipo other than corCampo or
      // corFonte changes nothing.
      final String[] scor = sdata.split(",");
      if (cortipo == corCampo) {
        atualizaTabInt(cor, BackR, scor[0]);
        atualizaTabInt(cor, BackG, scor[1]);
        atualizaTabInt(cor, BackB, scor[2]);
      } else if (cortipo == corFonte) {
        atualizaTabInt(cor, ForeR, scor[0]);
        atualizaTabInt(cor, ForeG, scor[1]);
        atualizaTabInt(cor, ForeB, scor[2]);
      }
    }
  }

  private void atualizaBorda(final String sdata)
  {
    if (sdata != null && !sdata.isEmpty()) {
      final Border data = new GeraBorda().pegaBorda(sdata.split(","));
      // Borders are compared by reference, so a different Border object counts as a change even if
      // it draws the same.
      if (borda != data) {
        borda = data;
        bool[Update] = atualiza;
      }
    }
  }

  private void atualizaAlinhamento(final String sdata)
  {
    if (sdata != null && !sdata.isEmpty()) {
      final int data = Integer.parseInt(sdata);
      if (alinhamento != data) {
        alinhamento = data;
        bool[Update] = atualiza;
      }
    }
  }

  public void atualizaMargem(final String sdata)
  {
    if (sdata != null && !sdata.isEmpty()) {
      final int data = Integer.parseInt(sdata);
      if (nMargem != data) {
        nMargem = data;
        bool[Update] = atualiza;
      }
    }
  }

  public void escreveDim(final int x, final int y, final int w, final int h)
  {
    atualizaTabInt(dim, Px, x);
    atualizaTabInt(dim, Py, y);
    atualizaTabInt(dim, Pw, w);
    atualizaTabInt(dim, Ph, h);
  }

  public void escreveCorBack(final int c0, final int c1, final int c2)
  {
    atualizaTabInt(cor, BackR, c0);
    atualizaTabInt(cor, BackG, c1);
    atualizaTabInt(cor, BackB, c2);
  }

  public void escreveCorFore(final int c0, final int c1, final int c2)
  {
    atualizaTabInt(cor, ForeR, c0);
    atualizaTabInt(cor, ForeG, c1);
    atualizaTabInt(cor, ForeB, c2);
  }

  public void escreveFonte(final String fnome, final int ftipo, final int ftam)
  {
    atualizaTabString(stab, Fnome, fnome);
    atualizaTabInt(fonte, Festilo, ftipo);
    atualizaTabInt(fonte, Ftam, ftam);
  }

  public void escreveVisivel(final boolean visiv)
  {
    atualizaTabBool(bool, Visivel, visiv);
  }

  public void escreveOpaco(final boolean opac)
  {
    atualizaTabBool(bool, Opaco, opac);
  }

  /**
   * Se a string for null, não muda o arg anterior.
   */
  public void escrevePathDesc(final String path, final String desc)
  {
    if (path != null) {
      atualizaTabString(stab, Path, path);
    }
    if (desc != null) {
      atualizaTabString(stab, Desc, desc);
    }
  }

  public void escreveTexto(final String texto)
  {
    atualizaTabString(stab, Txto, texto);
  }

  public void escreveBorda(final Border data)
  {
    if (borda != data) {
      borda = data;
      bool[Update] = atualiza;
    }
  }

  public void escreveAlinhamento(final int data)
  {
    if (alinhamento != data) {
      alinhamento = data;
      bool[Update] = atualiza;
    }
  }

  public void escreveMargem(final int data)
  {
    if (nMargem != data) {
      nMargem = data;
      bool[Update] = atualiza;
    }
  }

  private void salvaTipo(final String sdata)
  {
    if (sdata != null && !sdata.isEmpty()) {
      visorTipo = Integer.parseInt(sdata);
    }
  }

  public Rectangle getRetangulo()
  {
    // When deveAmpliar is set, x and width scale through redimensionaW and y and height through
    // redimensionaH; otherwise the stored values come back unchanged.
    if (modo.deveAmpliar) {
      return new Rectangle(modo.redimensionaW(dim[Px]), modo.redimensionaH(dim[Py]),
              modo.redimensionaW(dim[Pw]), modo.redimensionaH(dim[Ph]));
    }
    return new Rectangle(dim[Px], dim[Py], dim[Pw], dim[Ph]);
  }

  public Point getLocalizacao()
  {
    if (modo.deveAmpliar) {
      return new Point(modo.redimensionaW(dim[Px]), modo.redimensionaH(dim[Py]));
    }
    return new Point(dim[Px], dim[Py]);
  }

  public Dimension getDimensao()
  {
    if (modo.deveAmpliar) {
      return new Dimension(modo.redimensionaW(dim[Pw]), modo.redimensionaH(dim[Ph]));
    }
    return new Dimension(dim[Pw], dim[Ph]);
  }

  public Color getColorBack()
  {
    // java.awt.Color throws IllegalArgumentException if any stored component lies outside 0–255.
    return new Color(cor[BackR], cor[BackG], cor[BackB]);
  }

  public Color getColorFore()
  {
    return new Color(cor[ForeR], cor[ForeG], cor[ForeB]);
  }

  public Font getFonte()
  {
    // The font size scales by the height factor, like y and height in getRetangulo.
    return new Font(stab[Fnome], fonte[Festilo], (modo.deveAmpliar ? modo.redimensionaH(fonte[Ftam]) : fonte[Ftam]));
  }

  public boolean getVisivel()
  {
    return bool[Visivel];
  }

  public boolean getOpaco()
  {
    return bool[Opaco];
  }

  public boolean getUpdate()
  {
    return bool[Update];
  }

  public String getCaminho()
  {
    return stab[Path];
  }
  public String getCaminho2()
  {
    return stab[PathAux];
  }

  public String getDescricao()
  {
    return stab[Desc];
  }

  public String getTexto()
  {
    return stab[Txto];
  }

  public int getAlinhamento()
  {
    return alinhamento;
  }

  public int getnMargem()
  {
    return nMargem;
  }

  public Border getBorda()
  {
    return borda;
  }

  public boolean isAtualizavel()
  {
    return atualiza;
  }

  public void setAtualizavel(final boolean atua)
  {
    atualiza = atua;
  }

  /**
   * Lets callers clear the flag after acting on a change; setters set it again only when a value
   * differs and atualiza is true.
   */
  public void setUpdate(final boolean up)
  {
    bool[Update] = up;
  }

  public void setPodeAlterarImg(final boolean altimg)
  {
    podeAlterarImg = altimg;
  }

  public int getTipo()
  {
    return visorTipo;
  }

  public ModoDisplay getModoDisplay()
  {
    return modo;
  }
}
