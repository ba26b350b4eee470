/*
 * Constants shared by the terminal code: connection states, keyboard codes, delay values, data
 * targets and screen areas, grouped by the comments above each block.
 */
package br.pridalor.lib.pdv.define;

public interface DefineInt {

    public static int DISCONNECTED = 1;
    public static int DISCONNECTING = 2;
    public static int BEGIN_CONNECT = 3;
    public static int CONNECTED = 4;
    public static int CONFIG_PDV = 5;

    //Definicoes para facilitar o "string manipulation
    public static int STATUS_CON = 3;
    /**
     * These indices form their own group, so STATUS_CON has the same value as BEGIN_CONNECT
     * without being tied to it.
     */
    public static int HOST_IP = 4;

    //Tratamento com teclado
    public static final char perifTeclado = 1;
    /**
     * Arrow key codes come in pairs for one, two and three presses, with up and down 8 apart.
     */
    public static final char setaCima = 200;
    public static final char setaBaixo = 208;
    public static final char setaCima2x = 201;
    public static final char setaBaixo2x = 209;
    public static final char setaCima3x = 199;
    public static final char setaBaixo3x = 207;
    public static final char Enter = 13;
    public static final char Cancela = 27;

    //valores de delay
    public static final int WAIT5 = 50;
    /**
     * Each value is ten times the number in its name (WAIT150 = 1500), and the units are not set
     * here.
     */
    public static final int WAIT100 = 1000;
    public static final int WAIT150 = 1500;
    public static final int WAIT250 = 2500;
    public static final int WAIT500 = 5000;

    // Destinos de dados
    public static final int CLIEN = 0;
    public static final int CLIFC = 1;
    public static final int CLIPQ = 2;
    public static final int ENDER = 3;

    //Destinos
    public static final int SELECAO = 0;
    /**
     * Screen areas reuse 0 to 4, the same numbers as the data targets above, so compare values
     * only within one group.
     */
    public static final int CABECALHO = 1;
    public static final int TITLISTA = 2;
    public static final int LISTA = 3;
    public static final int RODAPE = 4;

}
