package br.pridalor.desktop.pdv.util;

/**
 * Classe responsavel por imprimir mensagens na saida padrao.
 * So imprime quando ativar_debug estiver ligado.
 */

public class EscreverConsole {
	
	/**
	 * Off by default, so every println overload prints nothing until this package-private flag is
	 * set to true.
	 */
	static Boolean ativar_debug = false;
	
	public static void println(String x){
		if(ativar_debug){
			System.out.println(x);
		}
	}
	
	public static void println(char[] x){
		if(ativar_debug){
			System.out.println(x);
		}
	}
	
	public static void println(Double x){
		if(ativar_debug){
			System.out.println(x);
		}
	}
	
	public static void println(float x){
		if(ativar_debug){
			System.out.println(x);
		}
	}
	
	public static void println(long x){
		if(ativar_debug){
			System.out.println(x);
		}
	}

}
