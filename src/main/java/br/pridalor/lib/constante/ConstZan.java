package br.pridalor.lib.constante;

public interface ConstZan {
    public final static String VersaoLib = "1.0.1.0";

    /** Indica que o serviço foi iniciado */
    public final static int BEGIN_CONNECT = 1;
    /** Indica que o serviço conectou */
    public final static int CONNECTED = 2;
    /** Indica que o serviço está desconectando */
    public final static int DISCONNECTING = 3;
    /** Indica que o serviço foi desconectado */
    public final static int DISCONNECTED = 4;
    
    //Situacao do terminal
    public final static int ABERTO = 0;
    public final static int FECHADO = 1;
    public final static int CANCELA = 2;
    public final static int AUTORIZA= 3;
}
