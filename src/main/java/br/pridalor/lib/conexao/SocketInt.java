package br.pridalor.lib.conexao;

/**
 * Metodos basicos de uma conexao socket, comuns ao servidor e ao cliente.
 */
public interface SocketInt {
  boolean conecta();
  boolean desconecta();
  boolean estaConectado();
  int disponivelData();
  boolean enviaData(byte[] data, int tam);
  byte[] pegaData(int tam);
  int pegaData(byte[] data);
}
