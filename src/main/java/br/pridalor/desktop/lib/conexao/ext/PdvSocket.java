package br.pridalor.desktop.lib.conexao.ext;

import br.pridalor.desktop.lib.conexao.SocketClient;

/**
 * Comunicação via socket com o PDV.
 * 
 */
public class PdvSocket extends SocketClient {

/**
 * Status informando se o PDV está conectado.
 */
private boolean estaConectado=false;

/**
 * Construtor da classe, informando apenas host e porta como parâmetro.
 * @param host - host a ser conectado.
 * @param port - porta que será informada para o host.
 */
public PdvSocket(String host, int port) {
	super(host,port);
}

/**
 * Abre comunicação com o PDV.
 * O PDV é cliente!
 * 
 * @return boolean: Se a comunicação foi estabelecida, false caso não tenha acontecida.
 * @see public 
 */
public boolean abreComunicacao() {
	// conecta runs only while the flag is false, so repeated calls return true without checking
	// the link again.
	if (estaConectado==false) {
		if (conecta()==false) {
			estaConectado=false;	
			return false;
		}			
		estaConectado=true;
	}
	return true;
} // abreComunicacao

/**
 * Termina comunicação com o PDV.
 * 
 * @return boolean: Se a comunicação terminou, false caso não
 * @see public 
 */
public boolean fechaComunicacao() {
	if (estaConectado==true) {
		desconecta();		
		estaConectado=false;
	}
	return true;
} // fechaComunicacao

/**
 * Estado da comunicação com o PDV.
 * 
 * @return boolean: Se a comunicação foi estabelecida, false caso não tenha acontecida.
 * @see public 
 */
public boolean leStatusComunicacao() {
	return estaConectado;
} // leStatusComunicacao

/**
 * Envia bytes para o PDV via comunicação.
 * Se o envio falhar, a comunicação será terminada.
 * 
 * @param bytes - bytes de envio.
 * @param tam - quantidade de bytes.
 * @return boolean: true se conseguiu enviar, ou false caso não tenha conseguido
 * @see public 
 */
public boolean enviaDataChar(byte[] bytes, int tam) {
	if (enviaData(bytes,tam)==false) {
		// The flag is cleared so that the next abreComunicacao connects again.
		fechaComunicacao();
		return false;
	} else {
		return true;
	}
} // enviaDataChar

/**
 * Pega dados do PDV.
 * Caso ocorra erro na leitura, a comunicação será encerrada.
 * 
 * @param b - char de recebimento.
 * @param tam - tamanho do dado a ser lido.
 * @return boolean: Se o dado foi pego, false caso não tenha sido possível.
 * @see public 
 */
public boolean pegaDataChar(char[] b, int tam) {

	// With tam 0, nothing is read, 0 comes back and the result is false. b must hold at least tam
	// chars.
	byte[] rasc=new byte[tam];
	int tds=pegaDataByte(rasc);

	switch (tds) {
		case -1:
			fechaComunicacao();
			break;
		case 0:
			return false;
		default:
			// A short read returns false and the bytes already read are dropped.
			if (tds<tam) {
				return false;
			}
			for (int i=0;i<tam;i++) {
				// Maps signed bytes to 0..255, for example -1 to 255 and -128 to 128.
				b[i]=(char)(rasc[i]<0?256+rasc[i]:rasc[i]);
			}
			return true;						
	} // tds

	return false;
} // pegaDataChar

/**
 * Pega data do PDV representado em byte.
 * @param b - byte a ser lido.
 * @return int - quantidade lida, ou -1 em caso de erro.
 * @see private 
 */
private int pegaDataByte(byte[] b) {
	if (!estaConectado() )
		return -1;

	int r=0;
	int p=0;
	int t=b.length;
	
	try {
		int tenta=0;
		// A read of 0 before any byte arrives returns 0 at once. After a partial read, the 11th
		// read of 0 ends the loop and the partial count is returned. A read of -1 returns -1 even
		// after partial data.
		while (t>0) {
			switch (r=dis.read(b,p,t)) {
				case -1:
					return r;
				case 0:
					if (p>0) {
						if (++tenta>10) {
							return p;
						}
					} else {
						return r;
					}
					break;
				default:
					t-=r;
					p+=r;
					break;
			}
		} // while
	} catch (Exception e) {
		desconecta();
		return -1;
	}
	return b.length;
} // pegaDataByte
	
} // PdvSocket
