/*
 * Keeps an nlinha×ncoluna character buffer that writer methods change under a lock on the buffer,
 * and a background run loop hands it to the abstract escreveVisor. Writers set terminouLin and
 * notify the loop. The loop batches single-character writes: it waits 50 ms while characters keep
 * changing and flushes once a pass sees no new change or the last cell is written. stopThread
 * starts true, so run returns at once unless a subclass sets it false before the thread starts.
 */
package br.pridalor.desktop.pdv.visor;

public abstract class VisorLog extends Parametro implements Runnable
{

  private final int MAX_COLUNAS = 80;
  protected int nlinha = 1;
  protected int ncoluna = MAX_COLUNAS;
  /**
   * The default 1×80 gives 80 cells, with last index 79.
   */
  private int tamanho = nlinha * ncoluna;
  private int posMaxCol = tamanho - 1;
  private boolean terminouLin = false;
  private boolean mudouCarac = false;
  protected boolean stopThread = true;
  private int contChar = 0;
  private int nWait = 5000;//5 segundos
  private final int lwait = 50; //0,05 seg.
  private StringBuffer vlog = new StringBuffer(tamanho);

  public VisorLog()
  {
    vlog.setLength(tamanho);
    limpaBuf();
  }

  public void setWait(int nwait)
  {
    nWait = nwait;
  }

  public void defineVisorLog(int lin, int col)
  {
    if (nlinha == lin && ncoluna == col) {
      return;
    }
    nlinha = lin;
    ncoluna = col;
    tamanho = nlinha * ncoluna;
    posMaxCol = tamanho - 1;
    vlog.setLength(tamanho);
    limpaBuf();
  }

  public boolean escreveVisorLog(int pos, char ch)
  {
    boolean res = false;
    if (pos < tamanho) {
      synchronized (vlog) {
        // A whole-text write may have left the buffer shorter or longer, so it is reset to tamanho
        // and any new cells are filled with spaces before indexing. A negative pos throws.
        int tam = vlog.length();
        vlog.setLength(tamanho);
        for (; tam < tamanho; tam++) {
          vlog.setCharAt(tam, ' ');
        }
        if ((res = (vlog.charAt(pos) != ch))) {
          vlog.setCharAt(pos, ch);
          mudouCarac = true;
          contChar++;
        }
        if (contChar > 0) {
          // Writing the last cell ends the batch right away instead of waiting for the idle pass.
          if (pos >= posMaxCol) {
            mudouCarac = false;
            terminouLin = true; //chegou ao fim do buffer
            contChar = 0;
          }
          if (!stopThread) {
            vlog.notify();
          }
        }
      }
    }
    return res;
  }

  public boolean escreveVisorLog(String texto)
  {
    boolean res = false;
    synchronized (vlog) {
      // The text replaces the buffer as is, so its length may differ from tamanho until the next
      // single-character write.
      if ((res = !texto.equals(vlog.toString()))) {
        vlog.setLength(0);
        vlog.append(texto);
        terminouLin = true;
        if (!stopThread) {
          vlog.notify();
        }
      }
    }
    return res;
  }

  public void limpaVisorLog()
  {
    synchronized (vlog) {
      limpaBuf();
      terminouLin = true;
      if (!stopThread) {
        vlog.notify();
      }
    }
  }

  public void detectaMensagens()
  {
  }

  private void limpaBuf()
  {
    for (int i = 0; i < vlog.length(); i++) {
      vlog.setCharAt(i, ' ');
    }
  }

  @Override
  public void run()
  {
    while (!stopThread) {
      int waitL = nWait; //espera longa

      if (contChar > 0) {
        Thread.yield();
        if (mudouCarac) {
          mudouCarac = false;
          waitL = lwait; //0,05 seg.
        } else {//não mudou um char desde a última volta
          terminouLin = true;
        }
      }

      if (terminouLin) { //limita a velocidade de atualização do visor
        synchronized (vlog) {
          contChar = 0;
          // If escreveVisor returns false, the flag stays set and the write is retried after
          // lwait; true drops back to the long nWait.
          waitL = (terminouLin = !escreveVisor(vlog)) ? lwait : nWait;
        }
      }
      waitL = (contChar > 0 ? lwait : waitL);
      synchronized (vlog) {
        try {
          vlog.wait(waitL);
        } catch (InterruptedException e) {
          stopThread = true;
          return;
        }
      }
      try {
        Thread.sleep(1L);
      } catch (InterruptedException ex) {
      }
    }
  }

  public abstract boolean escreveVisor(StringBuffer sbuf);

  public void stopRunThread()
  {
    stopThread = true;
  }

  @Override
  protected void finalize()
  {
    stopThread = true;
  }

  public void destruirObjeto()
  {
    stopThread = true;
  }
}
