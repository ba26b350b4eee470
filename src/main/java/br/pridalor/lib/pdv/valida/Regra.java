/*
 * Builds a byte buffer of 30 to 45 bytes from two character seeds, interleaved and counted upward.
 */
package br.pridalor.lib.pdv.valida;

public class Regra {

    private final int TamBase = 30;

    public Regra(char chRegra, char chRand) {
        // Define o tamanho do buffer
        int tamM = TamBase + ((chRegra ^ chRand) & 0x0F);
        bufResultado = new byte[tamM];
        boolean par = true;

        for (int i = 0; i < tamM; i++) {
            // Even indices take chRegra and odd ones take chRand, each incremented after use:
            // seeds 'A','B' give A,B,B,C,C,D.
            bufResultado[i] = (byte) ((par ? chRegra++ : chRand++) & 0xFF);
            par = !par;
        }
    }// fim do construtor;

    public byte[] bufResultado;
    
}
