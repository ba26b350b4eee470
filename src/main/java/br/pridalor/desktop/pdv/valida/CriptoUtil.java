package br.pridalor.desktop.pdv.valida;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * MD5 e numeros aleatorios da validacao entre o AC e o PDV.
 */
public class CriptoUtil {
  private Random random = new Random();

  /**
   * MD5 do id seguido do caracter da regra, cada byte como um caracter de 0 a 255.
   */
  public char[] geraCaracMD5_Chave(char[] id, char regra) {
    byte[] dado = new byte[id.length + 1];
    for (int i = 0; i < id.length; i++)
      dado[i] = (byte) id[i];
    dado[id.length] = (byte) regra;
    byte[] md5 = geraBytesMD5(dado);
    char[] res = new char[md5.length];
    for (int i = 0; i < md5.length; i++)
      res[i] = (char) (md5[i] & 0xFF);
    return res;
  }

  /**
   * Inteiro aleatorio de 0 a max.
   */
  public int geraChaveRandom(int max) {
    return random.nextInt(max + 1);
  }

  public byte[] geraBytesMD5(byte[] dado) {
    try {
      return MessageDigest.getInstance("MD5").digest(dado);
    } catch (NoSuchAlgorithmException e) {
      return new byte[16];
    }
  }
}
