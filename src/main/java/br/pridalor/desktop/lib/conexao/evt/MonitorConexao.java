/*
 * Runs a polling loop that keeps a persistent link to the host and opens a second, short-lived
 * link on demand. Each pass restarts the main link if it dropped, passes received text to
 * trataEvento, and sends enviaEvento while temEvento holds. When temEventoFc holds and no request
 * is pending, it opens the second link, sends enviaEventoFc once, and closes that link after
 * handing its reply to trataEvento. Both ports come from the properties' base port plus the PDV
 * number.
 */
package br.pridalor.desktop.lib.conexao.evt;

import br.pridalor.desktop.lib.conexao.SocketClient;
import br.pridalor.desktop.lib.conexao.SocketIntEx;
import br.pridalor.lib.pdv.define.DefineInt;
import br.pridalor.lib.pdv.define.PdvPropertiesInt;

public abstract class MonitorConexao implements Runnable, DefineInt {
  private volatile boolean stopThread = false;
  private Thread thread = null;
  private SocketIntEx socket = null;
  private SocketBasico tsocket = null;
  private SocketIntEx socket1 = null;
  private SocketBasico tsocket1 = null;
  private final int portaBaseImput = 256;
  private boolean fsocket1 = false;
  // Um pedido enviado no segundo canal espera a resposta antes do proximo
  private boolean pedido1 = false;
  private String hostip1 = "";
	private int porta1 = 0;
  private PdvPropertiesInt prop ;


  public abstract boolean temEvento();
  public abstract boolean temEventoFc();
  public abstract String enviaEvento();
  public abstract String enviaEventoFc();
  public abstract void trataEvento(String msg);

  public MonitorConexao(PdvPropertiesInt pp) { 
    prop = pp;
    this.iniSocketProp();
  }

  private void iniSocketProp() {
    if( prop != null ) {
    	prop.lePdvProp();
			// For example, a base port of 9000 and PDV 3 give 9003 for the main link and 9259 for
			// the second.
			socket = new SocketClient(prop.pegaHost(), prop.pegaXmlPortaBase() + prop.pegaPdv());
      hostip1 = prop.pegaHost();
      porta1 = portaBaseImput + prop.pegaXmlPortaBase() + prop.pegaPdv();
    }
  }
  
  /**
   * The main worker is created once in continuous mode; once it reports DISCONNECTED, a new
   * SocketClient built from reread properties is swapped in and the worker restarted.
   */
  private void iniciaSocket(){
    if (tsocket == null) {
      this.iniSocketProp();
      tsocket = new SocketBasico(socket);
      tsocket.setaContinuo(true);
      tsocket.startRunThread();
    }
    if (tsocket.pegaStatusConexao() == DISCONNECTED) {
      this.iniSocketProp();
      tsocket.atualizaSocket(socket);
      tsocket.startRunThread();
    }
  }
  
  private void finalizaSocket() {
    if (tsocket != null) {
      tsocket.stopRunThread();
      socket = null;
      tsocket = null;
    }
  }
  
  /**
   * fsocket1 tells run to poll this link for a reply, and a new SocketClient is made whenever the
   * link has dropped.
   */
  private void iniciaSocket1() {
    fsocket1 = true;
    if (socket1 == null) {
      this.iniSocketProp();
			socket1 = new SocketClient(hostip1, porta1);
    }
    if (tsocket1 == null) {
      tsocket1 = new SocketBasico(socket1);
      tsocket1.startRunThread();
    }
    if (tsocket1.pegaStatusConexao() == DISCONNECTED) {
      this.iniSocketProp();
			socket1 = new SocketClient(hostip1, porta1);
      tsocket1.atualizaSocket(socket1);
      tsocket1.startRunThread();
    }
  }
  
  private void finalizaSocket1() {
    fsocket1 = false;
    pedido1 = false;
    if (tsocket1 != null) {
      tsocket1.stopRunThread();
      socket1 = null;
      tsocket1 = null;
    }
  }
  
  public void iniciaThread() {
    stopThread = false;
    if (thread == null) {
      thread = new Thread(this,this.getClass().getName());
      thread.setPriority(Thread.NORM_PRIORITY);
      thread.start();
    }
  }
  
  /**
   * The first call only sets the stop flag and lets run close both links as it exits; links are
   * closed here only when the flag was already set.
   */
  public void paraThread() {
    if (stopThread) {
      this.finalizaSocket();
      this.finalizaSocket1();
    }
    stopThread = true;
    thread = null;
  }
  
  public void run() {
    while(!stopThread) {
      this.iniciaSocket();
      if (tsocket.temDataDisponivel()) {
        this.trataEvento(tsocket.pegaDataSbuf());
      }
      if (this.temEvento() &&
          tsocket.estaConectado()) {
        tsocket.enviaDataSbuf(this.enviaEvento());
      }
      if (!pedido1 && this.temEventoFc()) {
     		this.iniciaSocket1();
        if (tsocket1.estaConectado())
          pedido1 = tsocket1.enviaDataSbuf(this.enviaEventoFc());
      }
      if (fsocket1 && tsocket1.temDataDisponivel()) {
        this.trataEvento(tsocket1.pegaDataSbuf());
        this.finalizaSocket1();
      }
      try {
        Thread.sleep(1);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    this.finalizaSocket();
    this.finalizaSocket1();
  }
}
