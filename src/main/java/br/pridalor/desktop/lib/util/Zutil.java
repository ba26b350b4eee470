package br.pridalor.desktop.lib.util;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utilitarios de conversao, endereco local e data.
 */
public class Zutil {

	/**
	 * Converte o texto em inteiro; texto nulo ou invalido retorna -1.
	 */
	public static int stringToInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Endereco IP local, ou padrao quando nao puder ser obtido.
	 */
	public static String pegaIpLocal(String padrao) {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (Exception e) {
			return padrao;
		}
	}

	/**
	 * Data de hoje no formato dd/MM/yyyy.
	 */
	public static String getDataHoje() {
		return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
	}

	/**
	 * Hora atual no formato HH:mm:ss.
	 */
	public static String getDateInstance() {
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}
}
