package br.pridalor.desktop.pdv.teclado;

import br.pridalor.desktop.pdv.teclado.modelo.TecZTM;
import br.pridalor.desktop.pdv.teclado.tecla.Numericas;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
* Essa classe trata o evento de tecla lido
* ela le de acordo com o mapeamento definido
*
*/
public abstract class Teclado extends KeyAdapter{
	private char kTyped = 0x00;

	private boolean trocaNumericas = false;
	/**
	 * Set by keyPressed and read by the keyTyped that follows it for the same key, so the numpad
	 * check depends on that event order.
	 */
	private int location = KeyEvent.KEY_LOCATION_STANDARD;
	private boolean flagVerifExt = false;
	public boolean flagHaExt = false;
	private boolean temMenu = false;

	private int teclaExt;

	private TecZTM ztm = new TecZTM();
	private Numericas num;

	public Teclado(){

	}

	/** Metodo abstrato que deve ser implementado
	 * pois o tratamento do keycode deve ser feito
	 * pela chamdor da super - deve converter para char[], para
	 * ser enviado via protocolo ao PDV.
	 */

	public abstract void sendComandoTecla(char tecla);

	/** Define tecla do sistema que não deve ser
	 * enviada ao programa
	 * @param chave keycode que nao deve ser enviada para servidor
	 */
	public void setTeclaExt(int chave) {
			flagVerifExt = true;
			teclaExt = chave;
	}

	/** Define que as teclas do teclado numerico devem ser
	 * convertidas
	 */
	public void setTrocaNumerica(){
		trocaNumericas = true;
		if(num == null)
			num = new Numericas();
	}

	/** Metodo de evento da tecla pressionada (modificadores)
	 * gera o char correspodente a tecla pressionada caso seja
	 * possivel
	 *
	 * @param evt  evento de tecla
	 */
	@Override
	public void keyPressed(KeyEvent evt) {
		int modf = evt.getModifiers();
		location = evt.getKeyLocation();
		int tecla = evt.getKeyCode();
		
		// Modifier keys pressed alone send nothing; they only count through getModifiers of the
		// next key.
		switch(tecla){
		case KeyEvent.VK_SHIFT:
		case KeyEvent.VK_ALT:
		case KeyEvent.VK_CONTROL:
		case KeyEvent.VK_CAPS_LOCK:
			break;
		// With temMenu true, F10 is neither converted nor consumed, so it stays available for the
		// menu; otherwise it falls through to default.
		case KeyEvent.VK_F10:  
			if(temMenu) break; 
		default:
			teclado(modf, tecla);
			evt.consume();
		}

	}

	/** Metodo de evento da tecla digitada
	 * gera o char correspodente a tecla digitada caso seja
	 * possivel - tecla nao modificada
	 *
	 * @param evt  evento de tecla
	 */
	@Override
	public void keyTyped(KeyEvent evt){
		kTyped = evt.getKeyChar();
		if(kTyped != KeyEvent.CHAR_UNDEFINED){
			//testa se esta no numerico para mudar o caracter
			if(trocaNumericas && location == KeyEvent.KEY_LOCATION_NUMPAD){
				location = KeyEvent.KEY_LOCATION_STANDARD;
				// num is non-null here, because trocaNumericas is only set by setTrocaNumerica,
				// which creates it. A zero result means no mapping, so the original char is kept.
				char k= num.converteCodTecla(kTyped);
				if(k != 0x00){
					kTyped = k;
				}
			}
			// A typed Enter is dropped here; Enter is only sent through keyPressed, if TecZTM maps
			// it.
			if(kTyped != KeyEvent.VK_ENTER)
				sendComandoTecla(kTyped);
		}	
	}

	/* (non-Javadoc)
	 * @see java.awt.event.KeyAdapter#keyReleased(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyReleased(KeyEvent evt){

	}

	private void teclado(int modf, int tec){
		char tecla = ztm.converteTecla(modf, tec);
		//se nao nulo
		if(!(tecla == 0x00)){
			// teclaExt is compared with the converted char, not the raw key code. This class only
			// sets flagHaExt, never clears it.
			if(flagVerifExt && tecla == teclaExt){
				flagHaExt = true;
			}else{
				sendComandoTecla(tecla);
			}
		}
	}

	/** 
	* Define que possui menu
	* 
	* @param val true ou false
	*/
	public void setTemMenu(boolean val){
		temMenu = val;
	}
}
