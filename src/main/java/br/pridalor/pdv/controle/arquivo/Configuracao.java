package br.pridalor.pdv.controle.arquivo;

import br.pridalor.desktop.lib.io.Arquivo;

/**
 * Esta classe contem configuracoes do PDV para execuçoes de outros processos de
 * integracaoo com o sitema PDV, outras levituras de configuraçoes de parametros
 * para demais processos tambem devem ser incluidos aqui.
 * 
 */
public class Configuracao extends Arquivo {
	private boolean temArquivoCfg;

	public Configuracao() {
		temArquivoCfg = false;
	}

	/**
	 * Rereads pdvJava.cfg on every call.
	 */
	public boolean temConfigucao() {
		temArquivoCfg = leArquivo("pdvJava.cfg");
		return temArquivoCfg;
	}

	/**
	 * Objetivo: Le o codigo da tecla que vai permitir chamar o programa do
	 * menu.
	 */
	public int getTeclaExt() {
		// Returns -1 when the key is absent; a non-numeric value throws NumberFormatException.
		String sTecla = pegaLinhaComString("zmc_tecla");
		return sTecla == null ? -1 : Integer.parseInt(sTecla);
	}

	/**
	 * Objetivo: Pegar o caminho do programa de menu de opçoes.
	 */
	public String getPathZmc() {
		String sZmc = pegaLinhaComString("zmc_exec");
		return sZmc == null ? "" : sZmc;
	}

	/**
	 * Objetivo: Retornar a configuracao de troca de tecla numerica do teclado
	 * para processamento no pdv. 0 nao sera trocado e 1 ou outro numero sera
	 * trocado.
	 */
	public int getTrocaTeclaNumerica() {
		String stroca = pegaLinhaComString("troca_numerica");
		// Returns 0 when the key is absent; same parsing rule as getTeclaExt.
		return stroca == null ? 0 : Integer.parseInt(stroca);
	}

	public boolean permiteExibirBarraDeMenu() {
		// Only the exact text "1" enables the bar; absent or any other value gives false.
		String barraDeMenu = pegaLinhaComString("barra_menu");
		if (barraDeMenu != null && barraDeMenu.equals("1"))
			return true;

		return false;
	}
}
