/*
 * Keeps a socket connection to a notice server, cuts the bytes it reads into lines and hands them
 * out as comma-split rows. runTimer steps a four-state connection machine. run is polled
 * repeatedly and, once connected, reads the socket every nwait calls, storing complete lines in
 * the inherited circular buffer. pegaAvisos drains that buffer into bufAviso. iniciaSocket or
 * started must create pSocket before runTimer or run is called.
 */
package br.pridalor.desktop.zm.server;

import br.pridalor.desktop.lib.conexao.ext.PdvSocket;
import br.pridalor.lib.util.BufferCircular;

public class ZmServer extends BufferCircular implements Runnable{

    private final int BEGIN_CONNECT=1;
    private final int CONNECTED=2;
    private final int DISCONNECTING=3;
    private final int DISCONNECTED=4;
    
    private int connectionStatus=DISCONNECTED;

    final int TAMANHO=500;
    
    byte b[]=new byte[TAMANHO];

    String bufAviso[][];
    private int posAviso;
    
    boolean stopThread=true;
    
    final int nwait=500;
    final int nWaitDesconecta=10000;
    int waitNotify=nwait;
      
    public String host="192.168.3.1";
    public int port=10000;      
    PdvSocket pSocket=null;
    
    public ZmServer(int n) {
        super(n);
        bufAviso=new String[TAMANHO][3];
        posAviso=0;
        // Starting in BEGIN_CONNECT rather than the field's DISCONNECTED makes the first runTimer
        // call try to open the connection at once.
        connectionStatus = BEGIN_CONNECT;
    }

    public void iniciaSocket() {
        // An existing socket is kept, so host and port must be set before the first call. Later
        // changes have no effect until stopped clears pSocket.
        if(pSocket == null)
            pSocket=new PdvSocket(host, port);
    }
    
    public PdvSocket getPdvSocket() {
        return pSocket;
    }
    
    public String[][] pegaAvisos() {
        if(flagHaData) {
            // Lines are drained only while the buffer has data and fewer than TAMANHO rows are
            // stored; lines beyond 500 stay in the circular buffer. Each row is the array from
            // split, so its length follows the number of commas.
            while((verifBuf()) && (posAviso<TAMANHO)) {
                bufAviso[posAviso]=retiraBuf().split(",");
                posAviso++;
            }
        }
        if(posAviso==0)
            return null;
        String s[][]=new String[posAviso][3];
        
        System.arraycopy(bufAviso,0,s,0,posAviso);
        return s;
    }

    public void limpaAvisoPdv() {
        posAviso=0;
    }
    
    public void limpaAvisoPdv(String pdv) {
        int j;
        String tmp[][]=new String[posAviso][3];

        System.arraycopy(bufAviso,0,tmp,0,posAviso);
        int n=0;
        // Rows whose first field differs from pdv are moved to the front in order. With first
        // fields "1","2","1" and pdv "1", only the "2" row stays, at index 0, and posAviso becomes
        // 1.
        for(int i=0;i<posAviso;i++) 
            if(!tmp[i][0].equals(pdv)) {
                for(j=0;j<3;j++)
                    bufAviso[n][j]=tmp[i][j];
                n++;
        }
        posAviso=n;
    }
    
    private String resto="";

    /**
     * -1 closes the socket and returns false; 0 means nothing was read. Otherwise lines end at the
     * second CR/LF byte: for "A,B,C\r\n" at offset 0, f is 6, the stored text is b[0..5), "A,B,C",
     * and the next search starts at 7. Text after the last line end waits in resto for the rest of
     * its line in the next read.
     */
    private boolean pegaDataAviso() {
        int t,ini,f;
        t=pSocket.pegaData(b);
        switch(t) {
            case -1:
                pSocket.fechaComunicacao();
                return false;
            case 0:
                break;
            default:
                ini=0;
                for(f=0;f<t;f++) {
                    f=pegaFimLinha(b,f,t);
                    if(f==-1) break;
                    armazBuf(resto+new String(b,ini,f-ini-1));
                    resto="";
                    ini=f+1;
                }
                if(ini<t) resto+=new String(b,ini,t-ini);
                break;
        }
        return true;
    }
    
    public boolean pegaFlag() {
        return flagHaData;
    }
    
    public String getStatusPDV() {
        String status = new String();
        switch (connectionStatus) {
            case BEGIN_CONNECT: status = "conectando";
            break;
            case CONNECTED: status = "conectado";
            break;
            case DISCONNECTING: status = "desconectando";
            break;
            case DISCONNECTED: status = "desconectado";
            break;
        }
        return status;
    }
    
    public void runTimer() {
        switch (connectionStatus) {
            case BEGIN_CONNECT: 
                if(pSocket.abreComunicacao()) {
                connectionStatus = CONNECTED;
                    // Setting waitNotify to zero makes the next run call read the socket
                    // immediately.
                    waitNotify = 0;
                    stopThread=false;
                } else 
                    connectionStatus = DISCONNECTED;
                break;
            case CONNECTED: 
                if(!pSocket.leStatusComunicacao()) {
                    connectionStatus = DISCONNECTING;
                    stopThread = true;
                }
                break;
            // A lost link takes three further ticks, through DISCONNECTED and BEGIN_CONNECT,
            // before the next open attempt. A failed open retries two ticks later.
            case DISCONNECTING: connectionStatus = DISCONNECTED;
                break;
            case DISCONNECTED: connectionStatus = BEGIN_CONNECT;
                break;
        }
    }

    public void started() {
        iniciaSocket();
    }
    
    public void run() {
        if(!stopThread) {
            // Reads happen only when the countdown reaches zero. After a good read waitNotify is
            // 500 and the decrement below leaves 499, so the next read comes 500 calls later. An
            // end-of-stream read sets 10000 instead.
            if(waitNotify==0) {
                if(!pSocket.estaConectado()) {
                    pSocket.fechaComunicacao();
                    waitNotify=nWaitDesconecta;
                    stopThread=true;
                    return;
                }
                waitNotify=(pegaDataAviso())?(nwait):(nWaitDesconecta);

	      		ndebug++;
            }
            waitNotify--;
        }
    }
    
    public void stopped() {
        stopThread=true;
        pSocket.desconecta();
        pSocket=null;
    }
    
    private final int CR=13;
    private final int LF=10;
    
    // returns the index of the second CR/LF found from ini up to the fim bytes read, or -1
    private int pegaFimLinha(byte[] b, int ini, int fim) {
      int achou=0;
      int i;

      for(i=ini;i<fim;i++) {
        if(procuraPor_CR_LF(b[i])) {
          if(achou==1) return i;
          achou++;
        }
      }
      return -1;
    }
    
    private boolean procuraPor_CR_LF(byte b) {
      boolean res=false;

      switch(b) {
        case LF:
          res=true;
          break;
        case CR:
          res=true;
          break;
        default:
      }
      return res;
    }
    
    int ndebug=0;
    
    public String ledebug() {
        // Masking keeps the low 16 bits, so 65537 is stored back and shown as "1".
        ndebug&=0xffff;
        return ""+ndebug;
    }
}
