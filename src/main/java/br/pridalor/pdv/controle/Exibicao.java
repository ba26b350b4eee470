package br.pridalor.pdv.controle;

import br.pridalor.pdv.visor.win.visores.VisorSelecao;

import java.awt.Component;

/**
 * Classe que representa uma exibicao em um JLayeredPane.
 * A exibicao por sua vez contem a {@link Selecao} que iniciou a opcao.
 * E o objeto {@link Component} que deve ser adicionado ao JLayeredPane
 */
public class Exibicao {
	private Selecao selecao;
	private VisorSelecao visorSelecao;
	private Component component;
	/**
	 * GerenciadorDeExibicao removes marked entries from its stack and pane right after it shows
	 * the next Exibicao.
	 */
	private boolean remocao;
	
	/**
	 * Key used by GerenciadorDeExibicao to find, replace and remove entries; addExibicao keeps one
	 * entry per key, while removeTodos removes every match.
	 */
	private int chave;

	/**
	 * Retorna o objeto {@link Component} desta exibicao.
	 * @return Retorna o objeto {@link Component} desta exibicao.
	 */
	public Component getComponent() {
		return component;
	}

	/**
	 * Define o objeto {@link Component} que exibicao representada por essa classe
	 * deve fazer.
	 * @param component O objeto {@link Component} que exibicao representada por essa classe
	 * deve fazer.
	 */
	public void setComponent(Component component) {
		this.component = component;
	}

	/**
	 * Retorna a {@link Selecao} que exibe o seu Component contato da classe
	 * @return Retorna a {@link Selecao} que exibe o seu Component contato da classe 
	 */
	public Selecao getSelecao() {
		return selecao;
	}

	/**
	 * Define a {@link Selecao} que exibe o seu Component contato da classe
	 * @param selecao A {@link Selecao} que exibe o seu Component contato da classe
	 */
	public void setSelecao(Selecao selecao) {
		this.selecao = selecao;
	}

	/**
	 * Retorna o VisorSelecao que possui a Selecao contida por essa Exibicao
	 * @return Retorna o VisorSelecao que possui a Selecao contida por essa Exibicao
	 */
	public VisorSelecao getVisorSelecao() {
		return visorSelecao;
	}

	/**
	 * Define o VisorSelecao que possui a Selecao contida por essa Exibicao
	 * @param visorSelecao O VisorSelecao que possui a Selecao contida por essa Exibicao
	 */
	public void setVisorSelecao(VisorSelecao visorSelecao) {
		this.visorSelecao = visorSelecao;
	}
	
	/**
	 * Indica se quer remover da pilha esta Exibicao
	 * @return a Exibicao foi marcada para ser excluida
	 */
	public boolean isRemocao() {
		return remocao;
	}

	/**
	 * Marca esta Exibicao para ser excluida da proxima vez que uma nova Exibicao for exibida
	 * @param remocao a Exibicao deve ser marcada para ser excluida
	 */
	public void setRemocao(boolean remocao) {
		this.remocao = remocao;
	}

	public int getChave() {
		return chave;
	}

	public void setChave(int chave) {
		this.chave = chave;
	}

}
