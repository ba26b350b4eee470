/*
 * Runs a worker thread that connects a SocketIntEx, retries failed connections and moves text
 * through two circular buffers shared with the caller. enviaDataSbuf queues outgoing strings,
 * which are sent with a two-byte length prefix unless semTam is set; incoming frames are read the
 * same way into the receive buffer and taken out by pegaDataSbuf. The worker waits on this
 * object's monitor and is woken by notify when there is something to send or the caller polls for
 * data.
 */
package br.pridalor.desktop.lib.conexao.evt;

import br.pridalor.desktop.lib.conexao.SocketIntEx;
import br.pridalor.desktop.lib.util.BufferCircular;
import br.pridalor.lib.pdv.define.DefineInt;

class SocketBasico implements Runnable, DefineInt {
  private final int TAMANHO_MAXIMO = 2048;
  private final int TIMEOUT = 5;
  private final int WAIT = 2000;
  private final int WAIT1 = 10000;
  private boolean stopThread = true;
  private boolean flagRx = false;
  private boolean flagTx = false;
  private boolean hadata = false;
  private boolean continuo = false;
  private boolean semTam = false;
  private int passo = 0;
  private int tamRx = 0;
  private int timeout = 0;
  // 1: desconectado, 2: erro, 3: aguardando conexao, 4: conectado
  private int connectionStatus = DISCONNECTED;
  private BufferCircular bufcRx = null;
  private BufferCircular bufcTx = null;
  private SocketIntEx socket;
  private Thread thread = null;
  
  SocketBasico(SocketIntEx si) {
    socket = si;
    bufcRx = new BufferCircular(TAMANHO_MAXIMO);
    bufcTx = new BufferCircular(TAMANHO_MAXIMO);
  }
  
  void atualizaSocket(SocketIntEx si) {
    socket = si;
  }
  
  int pegaStatusConexao() {
    return connectionStatus;
  }
  
  boolean estaConectado() {
    return connectionStatus == CONNECTED;
  }
   
  void setaContinuo(boolean cont) {
    continuo = cont;
  }
  
  /**
   * Polling also asks the worker to read by setting flagRx; the result covers only data already
   * buffered, so new data shows up on a later call.
   */
  boolean temDataDisponivel() {
    if (connectionStatus == CONNECTED) {
      if (!flagRx)
        synchronized (this) {
          flagRx = true;
          notify();
        }
      return hadata;
    }
    return false;    
  }
  
  /**
   * Maps signed bytes to chars 0..255, so byte -1 becomes 255.
   */
  private boolean pegaDataChar(char[] ch, int tam) {
    int i;
    byte[] rasc = socket.pegaData(tam);
    if (rasc == null)
      return false;
    
    for (i = 0; i < tam; i++)
      ch[i] = (char) (rasc[i] < 0 ? 256 + rasc[i] : rasc[i]);
    return true;
  }
  
  /**
   * passo keeps the frame state between calls: 0 and 1 read the header, and 2 waits for the whole
   * payload. Returns true while more bytes are waiting, so run keeps reading.
   */
  private boolean recebeSocket() {
    char[] ch;
    switch(passo) {
      case 0:
        if (semTam) {
          int tam2 = socket.disponivelData();
          if (tam2 > 0) {
            char[] ch2 = new char[tam2];
            if(pegaDataChar(ch2, tam2)) {
              synchronized (this) {
                hadata = bufcRx.armazBuf(ch2);
              }
            }
          }
          break;
        }
      case 1: // verifica tamanho dos dados recebidos
        tamRx = 0;
        ch = new char[2];
        if (pegaDataChar(ch, 2))
          tamRx = (ch[1] << 8) + ch[0];
        if (tamRx > 0 && tamRx <= TAMANHO_MAXIMO)
          passo = 2;
        else
          break;
      case 2: // recebe dados
        int sktam = socket.disponivelData();
        // A partial payload is left unread, and passo stays 2 so the next call checks again.
        if(sktam >= tamRx) {
          ch = new char[tamRx];
          if(pegaDataChar(ch, tamRx)) {
            synchronized (this) {
              hadata = bufcRx.armazBuf(ch);
            }
          }
          passo = 0;
        }
        break;
    }
    if (socket.disponivelData() > 0)
      return true;
    return false;
  }
  
  /**
   * Returns null when the buffer is empty, and refreshes hadata so temDataDisponivel follows any
   * messages still left.
   */
  String pegaDataSbuf() {
    String s = null;
    if (bufcRx.flagHaData)
      synchronized (this) {
        s = bufcRx.retiraBuf();
      }
    hadata = bufcRx.flagHaData;
    return s;
  }

  /**
   * Returns false when the send buffer cannot take the message, and otherwise wakes the worker
   * unless it is already sending.
   */
  boolean enviaDataSbuf(String msg) {
  	synchronized (this) {
	    if (bufcTx.armazBuf(msg)) {
	    	if (!flagTx) {
					flagTx = true;
					this.notify();
				}
	      return true;
	    }
  	}
    return false;
  }

  /**
   * Sends one buffered message per call and returns whether more remain; run stores this result in
   * flagTx.
   */
  private boolean enviaSocket() {
    char[] sdado;
    if(bufcTx.flagHaData) {
      synchronized (this) {
        sdado = bufcTx.retiraBufArray();
      }
      if (sdado != null && sdado.length > 0) {
        char[] ch = semTam ? sdado : geraBytesComTamanho(sdado);
        socket.enviaData(ch, ch.length);
      }
    }
    return bufcTx.flagHaData;
  }
  
  /**
   * For example, a 300-char message becomes 302 chars with the header bytes 0x2C and 0x01.
   */
  private char[] geraBytesComTamanho(char[] msg) {
    int tam = msg.length;
    char[] ch = new char[tam + 2];
    System.arraycopy(msg, 0, ch, 2, tam);
    ch[0] = (char) (0xFF & tam);
    ch[1] = (char) (0xFF & (tam >> 8));
    return ch;
  }
  
  /**
   * Each call resets the status to BEGIN_CONNECT; a thread is started only when the worker is
   * stopped, so calls from inside run just begin a new connection attempt.
   */
  void startRunThread() {
    connectionStatus = BEGIN_CONNECT;
    if (thread == null) {
      thread = new Thread(this,this.getClass().getName());
      thread.setPriority(Thread.NORM_PRIORITY);
    }
    if (stopThread) {
      stopThread = false;
      thread.start();
    }
  }

  public void run() {
    boolean status;
    timeout = 0;
    while(!stopThread) {
      switch (connectionStatus) {
      case DISCONNECTED: // desconectado
        if (continuo) {
          socket.desconecta();
          this.startRunThread();
        }
        break;
      // Continuous links pause 10 s before reconnecting, while one-shot links stop the worker and
      // close the socket.
      case DISCONNECTING: // erro
        connectionStatus = DISCONNECTED;
        if (continuo) {
          try {
            synchronized (this) {
              wait(WAIT1);
            }
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
        else
          this.stopRunThread();
        break;
      case BEGIN_CONNECT: // aguardando conexao
        status = socket.conecta();
        // On the seventh failed attempt in a row, after six 2 s pauses, the status moves to
        // DISCONNECTING.
        if (!status)
          if (timeout++ > TIMEOUT) {
            connectionStatus = DISCONNECTING;
            timeout = 0;
          }
          else
            try {
              Thread.sleep(WAIT);
            } catch (InterruptedException e) {
              e.printStackTrace();
              connectionStatus = DISCONNECTING;
            }

        else
          connectionStatus = CONNECTED;
        break;
      case CONNECTED: // conectado
        if (socket.estaConectado()) {
          if (flagTx)
            flagTx = enviaSocket();
          
          if (flagRx)
            flagRx = recebeSocket();
          
          // Idle: sleeps until enviaDataSbuf or temDataDisponivel notifies, or for 10 s; the flags
          // are read again under the monitor, so a notify just before the wait is not lost.
          if (!flagTx && !flagRx)
            try {
              synchronized (this) {
                if (!flagTx && !flagRx) wait(WAIT1);
              }
            } catch (InterruptedException e) {
              e.printStackTrace();
              connectionStatus = DISCONNECTING;
            }
        }
        else
          connectionStatus = DISCONNECTING;
        break;
      }
    }
  }
    
  void stopRunThread() {
    stopThread = true;
    thread = null;
    socket.desconecta();
  }
}
