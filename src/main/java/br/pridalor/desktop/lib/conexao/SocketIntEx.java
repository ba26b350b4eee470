/*
 * Adds host and port setup, char-array sending, address and port queries and the last status text
 * to the shared socket contract.
 */
package br.pridalor.desktop.lib.conexao;

import br.pridalor.lib.conexao.SocketInt;

public interface SocketIntEx extends SocketInt {
  void setSocket(String host, int port); 
  void enviaData(char[] data, int tam); 
  String pegaEndIPSocket();
  String pegaPortSocket();
  String pegaPortLocal();
  String pegaMensagem();
}
