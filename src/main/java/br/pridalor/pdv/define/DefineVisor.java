/*
 * Builds and caches the two sets of display panes (visores) of the PDV screen: the core panes,
 * placed at the slots given by DefineVInt.JANELA_INI, and the special panes, placed at the Vesp
 * slot constants. Each array is created on the first call to its getter, and later calls return
 * the same objects. getVisoresEsp reads vNucleo to link the J3 pane to the rotating pane, so
 * getVisores must run first. inicializaVisorParametroVisivel writes into both arrays, so it needs
 * both getters to have run.
 */
package br.pridalor.pdv.define;

import br.pridalor.desktop.pdv.visor.VisorInt;
import br.pridalor.desktop.pdv.visor.ecf.VisorDisplay;
import br.pridalor.desktop.pdv.visor.esp.VisorRotativo;
import br.pridalor.pdv.visor.ecf.visores.VisorJ11;
import br.pridalor.pdv.visor.ecf.visores.VisorJ13;
import br.pridalor.pdv.visor.ecf.visores.VisorJ15;
import br.pridalor.pdv.visor.ecf.visores.VisorJ16;
import br.pridalor.pdv.visor.ecf.visores.VisorJ17;
import br.pridalor.pdv.visor.ecf.visores.VisorJ18;
import br.pridalor.pdv.visor.ecf.visores.VisorJ19;
import br.pridalor.pdv.visor.ecf.visores.VisorJ20;
import br.pridalor.pdv.visor.ecf.visores.VisorJ21;
import br.pridalor.pdv.visor.ecf.visores.VisorJ22;
import br.pridalor.pdv.visor.ecf.visores.VisorJ23;
import br.pridalor.pdv.visor.ecf.visores.VisorJ25;
import br.pridalor.pdv.visor.ecf.visores.VisorJ27;
import br.pridalor.pdv.visor.ecf.visores.VisorJ29;
import br.pridalor.pdv.visor.ecf.visores.VisorJ3;
import br.pridalor.pdv.visor.ecf.visores.VisorJ31;
import br.pridalor.pdv.visor.ecf.visores.VisorJ33;
import br.pridalor.pdv.visor.ecf.visores.VisorJ35;
import br.pridalor.pdv.visor.ecf.visores.VisorJ37;
import br.pridalor.pdv.visor.ecf.visores.VisorJ39;
import br.pridalor.pdv.visor.ecf.visores.VisorJ41;
import br.pridalor.pdv.visor.ecf.visores.VisorJ5;
import br.pridalor.pdv.visor.ecf.visores.VisorJ7;
import br.pridalor.pdv.visor.ecf.visores.VisorJ9;
import br.pridalor.pdv.visor.esp.visores.VisorHostIp;
import br.pridalor.pdv.visor.esp.visores.VisorImagemSelecao;
import br.pridalor.pdv.visor.esp.visores.VisorImg1;
import br.pridalor.pdv.visor.esp.visores.VisorImg2;
import br.pridalor.pdv.visor.esp.visores.VisorImg3;
import br.pridalor.pdv.visor.esp.visores.VisorMsgEstatico;
import br.pridalor.pdv.visor.esp.visores.VisorMsgRotativo;
import br.pridalor.pdv.visor.esp.visores.VisorMultiMedia;
import br.pridalor.pdv.visor.esp.visores.VisorSitua;
import br.pridalor.pdv.visor.esp.visores.VisorStatusCon;

/**
 * Esta Classe constroe os visores do Modelo PDV e reune o tratamento dos
 * visores do sistema.
 */

public class DefineVisor implements DefineVInt {
	/**
	 * Core panes. The field stays null until getVisores fills it.
	 */
	private VisorInt vNucleo[];
	/**
	 * Special panes. The field stays null until getVisoresEsp fills it.
	 */
	private VisorInt vEspec[];
	/**
	 * Kept apart from vEspec so callers can reach the selection-list image pane by its own type,
	 * without a cast.
	 */
	private VisorImagemSelecao visorImagemSelecao;

	public DefineVisor() {
		vNucleo = null;
		vEspec = null;
		visorImagemSelecao = null;
	}

	/**
	 * Builds the array once, assigning the 24 panes J3 through J41 to JANELA_INI[0] through
	 * JANELA_INI[23]. Any slot of the NUM_JANELA array not named by those 24 indices stays null.
	 */
	public VisorInt[] getVisores() {
		if (vNucleo == null) {
			vNucleo = new VisorInt[DefineVInt.NUM_JANELA];
			vNucleo[DefineVInt.JANELA_INI[0]] = new VisorJ3();
			vNucleo[DefineVInt.JANELA_INI[1]] = new VisorJ5();
			vNucleo[DefineVInt.JANELA_INI[2]] = new VisorJ7();
			vNucleo[DefineVInt.JANELA_INI[3]] = new VisorJ9();
			vNucleo[DefineVInt.JANELA_INI[4]] = new VisorJ11();
			vNucleo[DefineVInt.JANELA_INI[5]] = new VisorJ13();
			vNucleo[DefineVInt.JANELA_INI[6]] = new VisorJ15();
			vNucleo[DefineVInt.JANELA_INI[7]] = new VisorJ16();
			vNucleo[DefineVInt.JANELA_INI[8]] = new VisorJ17();
			vNucleo[DefineVInt.JANELA_INI[9]] = new VisorJ18();
			vNucleo[DefineVInt.JANELA_INI[10]] = new VisorJ19();
			vNucleo[DefineVInt.JANELA_INI[11]] = new VisorJ20();
			vNucleo[DefineVInt.JANELA_INI[12]] = new VisorJ21();
			vNucleo[DefineVInt.JANELA_INI[13]] = new VisorJ22();
			vNucleo[DefineVInt.JANELA_INI[14]] = new VisorJ23();
			vNucleo[DefineVInt.JANELA_INI[15]] = new VisorJ25();
			vNucleo[DefineVInt.JANELA_INI[16]] = new VisorJ27();
			vNucleo[DefineVInt.JANELA_INI[17]] = new VisorJ29();
			vNucleo[DefineVInt.JANELA_INI[18]] = new VisorJ31();
			vNucleo[DefineVInt.JANELA_INI[19]] = new VisorJ33();
			vNucleo[DefineVInt.JANELA_INI[20]] = new VisorJ35();
			vNucleo[DefineVInt.JANELA_INI[21]] = new VisorJ37();
			vNucleo[DefineVInt.JANELA_INI[22]] = new VisorJ39();
			vNucleo[DefineVInt.JANELA_INI[23]] = new VisorJ41();
		}
		return vNucleo;
	}

	/**
	 * Precondition: getVisores must have run, because the J3 link below reads vNucleo. If vNucleo
	 * is still null, the first call throws and vEspec is left built but unlinked. Later calls then
	 * skip the whole block, since vEspec is no longer null.
	 */
	public VisorInt[] getVisoresEsp() {
		if (vEspec == null) {
			vEspec = new VisorInt[NUMERO_DE_VISORES_ESPECIAIS];
			vEspec[VespMSG] = new VisorMsgEstatico();
			vEspec[VespRota] = new VisorMsgRotativo();
			vEspec[VespSitua] = new VisorSitua();
			vEspec[VespStaCon] = new VisorStatusCon();
			vEspec[VespHostIp] = new VisorHostIp();
			vEspec[VespIcone] = new VisorImg1();
			vEspec[VespMidia] = new VisorMultiMedia();
			vEspec[VespPapel] = new VisorImg3();
			vEspec[VespLogo] = new VisorImg2();

			// Goes through the setter so the field and the array slot hold the same instance.
			this.setVisorImagemSelecao(new VisorImagemSelecao());
			vEspec[VespIMAGEM_DA_LISTA_DE_SELECAO] = this.getVisorImagemSelecao();
			
			// o visor J3 exibe as mensagens de erro no visor rotativo
			((VisorDisplay) vNucleo[DefineVInt.JANELA_INI[0]])
					.setVisorParaMensagemDeErro((VisorRotativo) vEspec[VespRota]);
		}
		return vEspec;
	}

	/**
	 * Hides panes according to tipotag. Each case adds hidden core slots on top of the next one,
	 * and cases 0 to 3 all also hide VespMSG and VespLogo. For example, tipotag 1 hides
	 * JANELA_INI[16] through [23], which is eight core panes, plus those two special panes. Both
	 * arrays must already be built.
	 */
	public void inicializaVisorParametroVisivel(int tipotag) {
		switch (tipotag) {
		// Widest case: it hides JANELA_INI[2], [4] and [16] through [23], which is ten core panes.
		case 0:
			vNucleo[DefineVInt.JANELA_INI[2]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[4]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[16]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[17]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[18]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[19]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[20]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[21]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[22]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[23]].getParamVisor().escreveVisivel(
					false);

			vEspec[VespMSG].getParamVisor().escreveVisivel(false);
			vEspec[VespLogo].getParamVisor().escreveVisivel(false);
			break;
		// Same as case 0, but JANELA_INI[2] and [4] stay as they were.
		case 1:
			vNucleo[DefineVInt.JANELA_INI[16]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[17]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[18]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[19]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[20]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[21]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[22]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[23]].getParamVisor().escreveVisivel(
					false);

			vEspec[VespMSG].getParamVisor().escreveVisivel(false);
			vEspec[VespLogo].getParamVisor().escreveVisivel(false);
			break;
		// Values 2 and 3 share this branch and also leave JANELA_INI[16] as it was, so seven core
		// panes are hidden.
		case 2:
		case 3:
			vNucleo[DefineVInt.JANELA_INI[17]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[18]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[19]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[20]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[21]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[22]].getParamVisor().escreveVisivel(
					false);
			vNucleo[DefineVInt.JANELA_INI[23]].getParamVisor().escreveVisivel(
					false);

			vEspec[VespMSG].getParamVisor().escreveVisivel(false);
			vEspec[VespLogo].getParamVisor().escreveVisivel(false);
			break;
		// Any other tipotag leaves every pane's visibility unchanged.
		default:
			break;
		}
	}

	/**
	 * Replaces only the field. Once vEspec is built, its VespIMAGEM_DA_LISTA_DE_SELECAO slot keeps
	 * the earlier instance.
	 */
	public void setVisorImagemSelecao(VisorImagemSelecao visorImagemSelecao) {
		this.visorImagemSelecao = visorImagemSelecao;
	}

	/**
	 * Returns null until getVisoresEsp or the setter has run.
	 */
	public VisorImagemSelecao getVisorImagemSelecao() {
		return visorImagemSelecao;
	}
}
