/*
 * Reads a line from the socket one byte at a time, stopping after two consecutive line-terminator
 * bytes or when the buffer is full. It gives up and disconnects after repeated empty reads.
 */
package br.pridalor.desktop.lib.conexao.ext;

import br.pridalor.desktop.lib.conexao.SocketClient;

public class SoapSocket extends SocketClient {

	private final int CR = 0x0d;
	private final int LF = 0x0a;
	
	public SoapSocket(String nHost, int nPort) {
		
		super(nHost, nPort);
	}

	public int pegaLinhaBuf(byte [] buf) {

		byte [] c = new byte[1];
		int res = 0;
		int cont = 0;
		int i = 0;
		int achou = 0;
		
		// le ate encontrar dois terminadores de linha seguidos ou encher o buffer
		while (i < buf.length) {
			
			// For "OK\r\n" the CR sets achou to 1 and the LF sets it to 2, so the next pass stops
			// with i = 4.
			if (achou >= 2)
				break;
			
			res = pegaData(c);
			
			switch (res) {
			
				case -1:
					desconecta();
					return -1;

				case 0:
					// Ten zero-byte reads in total, not necessarily consecutive, close the
					// connection and return -1.
					cont++;
					if (cont >= 10) {
						desconecta();
						return -1;
					}
					break;
					
				default:
					buf[i] = c[0];
					if (procuraPor_CR_LF(c[0]))
						achou++;
					else
						achou = 0;
					i++;
					break;
			}
		}
		
		return i;
	}
	
	private boolean procuraPor_CR_LF(byte c) {
		
		boolean res = false;
		
		switch (c) {
		case CR:
		case LF:
			res = true;
			break;
		}
		
		return res;
	}
}
