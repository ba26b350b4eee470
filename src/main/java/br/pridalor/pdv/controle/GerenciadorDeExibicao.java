package br.pridalor.pdv.controle;

import br.pridalor.desktop.pdv.util.EscreverConsole;

import java.awt.Component;
import java.util.Stack;

import javax.swing.JLayeredPane;

/**
 * Keeps the shown Exibicao objects on a stack in insertion order and mirrors them on a
 * JLayeredPane; setLayeredPane must be called before any add or remove.
 */
public class GerenciadorDeExibicao {
	private JLayeredPane layeredPane;
	private Stack stack = new Stack();

	

	/**
	 * Adiciona a Exibicao passada no JLayeredPane
	 * @param exibicao
	 */
	private void exibe(Exibicao exibicao) {
		Component component = exibicao.getComponent();
		layeredPane.add(component, JLayeredPane.PALETTE_LAYER);
		// Position 0 puts the new component in front of the others in PALETTE_LAYER.
		layeredPane.setPosition(component, 0);
		layeredPane.validate();
		layeredPane.repaint();
		// Pruning runs after the new one is shown, so it removes that one too if it is already
		// marked. The count-- is needed because remove shifts later entries down by one.
		for (int count = 0; count < stack.size(); count++) {
			Exibicao e = (Exibicao) stack.get(count);
			if (e.isRemocao()) {
				remove(e);
				count--;
			} 
		}
	}
	
	/**
	 * Remove todas as exibicoes com a chave especificada.
	 * @param chave Remove todas as exibicoes com a chave especificada.
	 */
	public void removeTodos(int chave) {
		// Same count-- step so the entry that moved into this slot is still checked.
		for (int count = 0; count < stack.size(); count++) {
			Exibicao e = (Exibicao) stack.get(count);
			if (e.getChave() == chave) {
				EscreverConsole.println("Removeu o idx [" + count + "]  chave [" + e.getChave() + "]");
				remove(e);	
				count--;
			} else {
				EscreverConsole.println("procurando todos idx [" + count + "]  chave [" + e.getChave() + "]");
			}
		}
	}
	
	/**
	 * Remove a Exibicao com a chave passada da layeredPane atual.
	 * @param chave Remove a Exibicao com a chave passada da layeredPane atual.
	 */
	public void remove(int chave) {
		// An entry with this key is expected to be on the stack.
		Exibicao exibicao = getExibicao(chave);
		remove(exibicao);
	}
	
	private void remove(Exibicao exibicao) {
		stack.remove(exibicao);
		
		Component component = exibicao.getComponent();
		layeredPane.remove(component);
		layeredPane.validate();
		layeredPane.repaint();
	}
	
	/**
	 * Adiciona a Exibicao na pilha e exibe o seu Component na layeredPane.
	 * @param exibicao
	 */
	public void addExibicao(Exibicao exibicao) {
		// An entry with the same key is replaced, and the new one goes to the top of the stack.
		Exibicao obj = contemExibicao(exibicao.getChave());
		if (obj != null) {
			remove(obj);
		}
		stack.add(exibicao);
		exibe(exibicao);
	}
	

	
	/**
	 * @param pane O layeredPane onde as exibicoes serao feitas.
	 */
	public void setLayeredPane(JLayeredPane pane) {
		layeredPane = pane;
		
		layeredPane.setDoubleBuffered(false);
		
	}
	
	
	/**
	 * Retorna a ultima Exibicao adicionada.
	 * @return Retorna a ultima Exibicao adicionada.
	 */
	public Exibicao getUltimaExibicao() {
		return (Exibicao) stack.peek();
	}
	
	/**
	 * Verifica se a exibicao alvo esta no Stack.
	 * @param chave A chave da exibicao alvo.
	 * @return Retorna a Exibicao alvo se ela estiver no Stack. Caso contrario retorna null.
	 */
	public Exibicao contemExibicao(int chave) {
		// Returns the first match counting from the bottom of the stack.
		return getExibicao(chave);
	}

	/**
	 * Procura e retorna a Exibicao a partir da chave especificada.
	 * @param chave Procura e retorna a Exibicao a partir da chave especificada.
	 * @return Retorna a Exibicao a partir da chave especificada.
	 */
	private Exibicao getExibicao(int chave) {
		for (int count = 0; count < stack.size(); count++) {
			Exibicao e = (Exibicao) stack.get(count);
			if (e.getChave() == chave) {
				return e;
			}
		}
		return null;
	}

	public Stack getExibicoes() {
		return stack;
	}

	
	
}
