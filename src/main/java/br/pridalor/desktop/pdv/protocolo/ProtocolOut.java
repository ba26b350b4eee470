package br.pridalor.desktop.pdv.protocolo;

import br.pridalor.desktop.lib.conexao.ext.BasicoSocket;
import br.pridalor.desktop.pdv.teclado.Teclado;
import br.pridalor.lib.pdv.comando.out.CmdFimSelecao;
import br.pridalor.lib.pdv.comando.out.CmdFlag;
import br.pridalor.lib.pdv.comando.out.CmdMenu;
import br.pridalor.lib.pdv.comando.out.CmdRetTesteURL;
import br.pridalor.lib.pdv.comando.out.CmdSelecAtual;
import br.pridalor.lib.pdv.comando.out.CmdTecla;

public class ProtocolOut extends Teclado {
	public final char FLAG = 0x01;
	public final char FIMSELEC = 'G';
	public final char SELATUAL = 'N';
	public final char DISP_URL = 'R';
	public final char DISP_COMP_URL = 'S';

	private char tipoTecla;

	private BasicoSocket bsocket;
	private CmdTecla tecla;
	public CmdFlag flag;
	private CmdMenu comandoMenu;
	private CmdFimSelecao fsel;
	private CmdSelecAtual satual;
	private CmdRetTesteURL dispURL;
	
	public ProtocolOut(){
		tipoTecla = 0x00;
		bsocket = null;
		tecla = null;
		flag = null;
		comandoMenu = null;
		fsel = null;
		satual = null;
		dispURL = null;
	}

	public void setaBasicoSocket(BasicoSocket soc){
		bsocket = soc;
	}

	public void enviaDado(char[] c){
		if(bsocket != null)
			bsocket.enviaDataChbuf(c);
	}

	private void enviaDado(char c){
		if(bsocket != null)
			bsocket.enviaDataChbuf(c);
	}

/**
 * Metodo para enviar para o socket um comando do PDV
 */
	public void sendComando(char cmd){

		switch(cmd){
		case FLAG:
			enviaDado(getCmdFlag().getComando());
			break;

		case '\u0002':
			enviaDado(getCmdMenu().getComandoMenu());
			break;

		case FIMSELEC:
			enviaDado(getCmdFimSelecao().getComando());
			break;

		case SELATUAL:
			enviaDado(getCmdSelecAtual().getComando());
			break;

		case DISP_URL:
			enviaDado(getCmdDispURL().getRetorno());
			break;

		case DISP_COMP_URL:
			enviaDado(getCmdDispURL().getRetornoComp());
			break;

		}
	}

	private CmdTecla getCmdTecla(){
		if(tecla == null)
			tecla = new CmdTecla();
		return tecla;
	}

	public CmdFlag getCmdFlag(){
		if(flag == null)
			flag = new CmdFlag();
		return flag;
	}

	public CmdMenu getCmdMenu(){
		if(comandoMenu == null)
			comandoMenu = new CmdMenu();
		return comandoMenu;
	}

	private CmdFimSelecao getCmdFimSelecao(){
		if(fsel == null)
			fsel = new CmdFimSelecao();
		return fsel;
	}

	private CmdSelecAtual getCmdSelecAtual() {
		if(satual == null)
			satual = new CmdSelecAtual();
		return satual;
	}

	private CmdRetTesteURL getCmdDispURL(){
		if(dispURL == null)
			dispURL = new CmdRetTesteURL();
		return dispURL;
	}

	public void setCmdDispURL(int ret, char[] chave){
		getCmdDispURL().setRetorno(ret, chave);
	}

	public void setCmdDispCompURL(int ret, char[] chave, int idx_tabproc){
		getCmdDispURL().setRetornoComp(ret, chave, idx_tabproc);
	}

/**
 * Metodo para armazenar o tipo de tecla junto ao protocolo
 */
	public void setTipoTecla(char tipo){
		tipoTecla = tipo;
	}

	@Override
	public void sendComandoTecla(char c){
		switch(tipoTecla){
		case FLAG:
			getCmdTecla().setTecla(c);
			enviaDado(tecla.getComando());
			break;
		default:
			enviaDado(c);
			break;
		}
	}

	public void setCmdFimSelecao(int chave, int ops){
		getCmdFimSelecao().setOpcaoSelecionada(chave, ops);
	}

	public void setCmdSelecAtual(int chave, int posa) {
		getCmdSelecAtual().setSelecAtual(chave, posa);

	}
}
