package br.pridalor.desktop.pdv.teclado.modelo;

import br.pridalor.desktop.pdv.teclado.tecla.Alt;
import br.pridalor.desktop.pdv.teclado.tecla.Control;
import br.pridalor.desktop.pdv.teclado.tecla.Extras;
import br.pridalor.desktop.pdv.teclado.tecla.Shift;

/**
 * classe criada para converter o evento de tecla recebido em um char
 * para ser enviado ao servidor
 *
 */
public class TecZTM implements Extras, Shift, Control, Alt {

	/**
	 * metodo para converter a combinacao de tecla em um char que
	 * possa ser enviado ao servidor
	 * @param modif determina se a tecla esta modificada
	 * por alt, control ou shift ou nenhum
	 * @param tec o keycode da tecla pressionada
	 *
	 * @return o char caso possa ser enviado
	 */
	public char converteTecla(int modif, int tec){
		char tecla = 0x00;
		//testa se é possivel enviar
		if(tec >= 0x00){
			//testa o modificador para decidir qual array usar
			switch(modif){
			//nenhum modificador
			case 0x00:
				// Key codes past the end of a table also return 0.
				if(tec < extrasPress.length){
					tecla = extrasPress[tec];
				}
				break;
			//shift
			case 0x01:
				if(tec < shiftPress.length){
					tecla = shiftPress[tec];
				}
				break;
				//control
			case 0x02:
				if(tec < controlPress.length){
					tecla = controlPress[tec];
				}
				break;
				//alt
			case 0x08:
				if(tec < altPress.length){
					tecla = altPress[tec];
				}
				break;
			default:
				tecla = 0x00;
				break;
			}
		}

		return tecla;
	}
}
