/*
 * Checks an incoming character message and builds a byte reply. The constructor copies fields out
 * of the message. mensagemValida recomputes a digest from the identifier text and rule character
 * and compares it with the received one. mensagemResposta runs a random character through Regra
 * and packs its digest into the reply. Both share one lazily created CriptoUtil.
 */
package br.pridalor.desktop.pdv.valida;

import br.pridalor.lib.pdv.valida.Regra;

public class Validacao
{
  private final int nMaxRandom=255;
  private char[] dataCripMd5 = new char[16];
  private char[] textoId = new char[30];
  private char chRegra;
  private final byte SentIni = 0;
  private final int TAMResp = 19;
  /**
   * With TAMResp 19, the low byte is 19 & 255 = 19 and the high byte is 19 >> 8 = 0.
   */
  private final byte TLSBResp = (byte)(TAMResp&255);
  private final byte TMSBResp = (byte)(TAMResp>>8);
  private final byte NIVEL = 100;
  private CriptoUtil crip = null;

  public Validacao(char[] rasc) {
    pegaCampoMsg(rasc);
  }

  /**
   * Needs at least 51 chars: 30 identifier chars start at offset 4, and the rule char at 42 sits
   * between digest chars 34–41 and 43–50; shorter input throws ArrayIndexOutOfBoundsException.
   */
  private void pegaCampoMsg(char[] msg) {
    System.arraycopy(msg, 4, textoId, 0, 30);
    System.arraycopy(msg, 34, dataCripMd5, 0, 8);
    System.arraycopy(msg, 43, dataCripMd5, 8, 8);
    chRegra = msg[42];
  }

  public boolean mensagemValida(){
    if(crip==null)crip = new CriptoUtil();
    char[] res = crip.geraCaracMD5_Chave(this.textoId,this.chRegra);
    return comparaByteBuffer(res,dataCripMd5);
  }

  /**
   * Monta a resposta: gera um caractere aleatorio, calcula o MD5 do
   * resultado da regra e o distribui nas posicoes livres do pacote.
   */
  public byte[] mensagemResposta() {
    if(crip==null)crip = new CriptoUtil();
    char chRand = (char)crip.geraChaveRandom(nMaxRandom);
    Regra regra = new Regra(chRegra,chRand);

    byte[] respCripMd5 = crip.geraBytesMD5(regra.bufResultado);
    byte[] byteResp = {SentIni,TLSBResp,TMSBResp,77,NIVEL,SentIni,SentIni,
                       SentIni,SentIni,SentIni,SentIni,SentIni,SentIni,SentIni,
                       (byte)chRand,SentIni,SentIni,SentIni,SentIni,SentIni,
                       SentIni,SentIni};
    // The first 16 digest bytes fill positions 5–13 and 15–21, and position 14 keeps the random
    // char, in a 22-byte reply.
    System.arraycopy(respCripMd5, 0, byteResp, 5, 9);
    System.arraycopy(respCripMd5, 9, byteResp, 15, 7);
    return byteResp;
  }

  private boolean comparaByteBuffer(char[] ch1,char[] ch2){
    if(ch1.length!=ch2.length)return false;
    for (int i = 0; i < ch1.length; i++) {
      if(ch1[i]!=ch2[i])return false;
    }
    return true;
  }
}
