/*
 * Queues lines in a ring of eight StringBuffers, and a background run loop passes them oldest
 * first to the abstract escreveVisor, then calls atualizaBarraRolagem. escreveVisorLog stores a
 * line and notifies the loop through the array's monitor. The loop drains what is pending, then
 * waits 250 ms while more remains, or nWait otherwise. stopThread starts true, so run returns at
 * once unless it is set false before the thread starts.
 */
package br.pridalor.desktop.pdv.visor;

public abstract class VisorLogScroll extends Parametro implements Runnable
{

  private final int MAX_COLUNAS = 80;
  private int nlinha = 1;
  private int ncoluna = MAX_COLUNAS;
  private int tamanho = nlinha * ncoluna;
  private boolean terminouLin = false;
  public boolean stopThread = true;
  private int nWait = 5000;//5 segundos
  private final int waitL = 250; //0,25 seg.
  private StringBuffer[] vlog = null;
  private final int TAMBuf = 8;
  private int posArm = 0;
  private int posRet = 0;
  private int qData = 0;

  public VisorLogScroll()
  {
    inicia();
  }

  private void inicia()
  {
    if (vlog == null) {
      // Only indices 0–7 are created, and masking with 0x07 keeps posArm and posRet in that range,
      // so index 8 is never read.
      vlog = new StringBuffer[TAMBuf + 1]; //uma posição fica vazia
      for (int i = 0; i < TAMBuf; i++) {
        vlog[i] = new StringBuffer(ncoluna);
        vlog[i].setLength(ncoluna);
      }
      for (int i = 0; i < TAMBuf; i++) {
        vlog[i].append(" ");
      }
    }
  }

  public void setWait(int nwait)
  {
    nWait = nwait;
  }

  public void defineVisorLog(int lin, int col)
  {
    nlinha = lin;
    ncoluna = col;
    tamanho = ncoluna; //cada linha do buffer tem o tamanho de uma coluna
    for (int i = 0; i < TAMBuf;) {
      synchronized (vlog) {
        vlog[i].setLength(tamanho);
        i++;
      }
    }
    for (int i = 0; i < TAMBuf;) {
      synchronized (vlog) {
        vlog[i].append(" ");
        i++;
      }
    }
  }

  public void escreveVisorLog(String texto)
  {
    // The result of armazBuf is dropped, so a line offered while eight are pending is lost.
    armazBuf(texto);
  }

  public void limpaVisorLog()
  {
    for (int i = 0; i < TAMBuf;) {
      synchronized (vlog) {
        vlog[i].setLength(0);
        vlog[i].append(" ");
        i++;
      }
    }
    synchronized (vlog) {
      posArm = posRet = qData = 0; //descarta as linhas pendentes
    }
  }

  private boolean verifBuf()
  {
    return (qData > 0);
  }

  private String retiraBuf()
  {
    String s;
    synchronized (vlog) {
      // Reads only a slot that armazBuf filled, since qData > 0, so the initial buffer contents
      // never reach escreveVisor.
      s = vlog[posRet].toString();
    }
    // Wraps like modulo 8: posRet 7 becomes (7 + 1) & 7 = 0.
    posRet = (posRet + 1) & 0x07;
    qData--;
    return s;
  }

  private boolean armazBuf(String item)
  {
    if (qData < TAMBuf) {
      synchronized (vlog) {
        vlog[posArm].setLength(0);
        vlog[posArm].append(item);
        qData++;
        terminouLin = true;
        vlog.notify();
      }
      posArm = (posArm + 1) & 0x07;
      return true;
    } else {
      return false; //nao armazenou nada
    }
  }

  private void atualizaVisor()
  {
    int i = 0;
    // Caps one pass at eight lines, the ring's capacity.
    while (verifBuf() && i < TAMBuf) {//escreve no máximo TAMBuf dados
      escreveVisor(retiraBuf());
      i++;
    }
  }

  @Override
  public void run()
  {
    while (!stopThread) {
      if (terminouLin) { //limita a velocidade de atualização do visor
        synchronized (vlog) {
          atualizaVisor();
          atualizaBarraRolagem();
          Thread.yield();
        }
        // Lines stored during the pass keep terminouLin set, which gives the short wait.
        terminouLin = verifBuf();
      }
      synchronized (vlog) {
        try {
          vlog.wait((terminouLin ? waitL : nWait));
        } catch (InterruptedException e) {
          return; //allow thread to exit early
        }
      }
      try {
        Thread.sleep(1L);
      } catch (InterruptedException ex) {
      }
    }
  }

  public abstract void escreveVisor(String texto);

  public abstract void atualizaBarraRolagem();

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
