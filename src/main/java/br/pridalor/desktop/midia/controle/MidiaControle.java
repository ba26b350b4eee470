/*
 * Chooses and builds the media playlist from MidiaConfig: depending on the configured mode it
 * either asks a web service, with or without the terminal number, or reads a local XML playlist.
 * Before each request, the situation from setSituacao is mapped through the operation and rest
 * lists to a service type. In modes 2 to 4 it also fills a ServicoLog that enviaLog later
 * completes and sends as service type 5; enviaLog sends nothing unless the last pegaPlayList chose
 * one of those modes.
 */
package br.pridalor.desktop.midia.controle;

import br.pridalor.desktop.lib.util.Zutil;
import br.pridalor.desktop.midia.conf.MidiaConfig;
import br.pridalor.desktop.midia.playList.ModoListaXml;
import br.pridalor.desktop.midia.playList.ModoWebServLocal;
import br.pridalor.desktop.midia.playList.ModoWebService;
import br.pridalor.desktop.midia.ws.SolicitaServico;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.lib.midia.playList.PlayListDefine;
import br.pridalor.lib.midia.playList.PlayListInt;

public class MidiaControle implements PlayListDefine {
	/**
	 * Operation situations accepted when the config lists none and no restriction is set.
	 */
	private final int[] voperAtivoDefault = { 0, 136 };
	private int modo = 0;
	private int situacao = 0;
	private int tiposerv = -1;
	private boolean comPdv = false;
	private String pdv = "0";
	private boolean restricao = false;
	private int[] voperAtivo = null;
	private int[] vdescAtivo = null;
	private MidiaConfig conf = null;
	private PlayListInt plist = null;
	private SolicitaServico serv = null;
	private ServicoLog log = null;
	
	public MidiaControle() {
		// inicia must run first: it creates conf and serv, which every later call uses.
		this.inicia();
		log = new ServicoLog();
	}

	public MidiaControle(int pdv) {
		this.inicia();
		this.pdv = String.valueOf( pdv );
		log = new ServicoLog();
		log.setIdPdv( String.valueOf( pdv ) );
	}
	

	private void inicia() {	
		conf = new MidiaConfig();
		serv = new SolicitaServico( conf.getHost(), conf.getPorta() );
		serv.iniciaServico( conf.getCaminho() + conf.getServDescanco(), 
				conf.getCaminho() + conf.getServCompra(), conf.getCaminho() + conf.getServLog() );

		restricao = conf.isFlagRestr();
		// With the restriction on, an unconfigured operation list is empty rather than the
		// default, so no situation is accepted through it.
		voperAtivo = conf.getSituaOper( (restricao ?  new int[0] : this.voperAtivoDefault) );
		vdescAtivo = conf.getSituaDesc();
	}
	
	public PlayListInt pegaPlayList() {
		plist = null;
		if ( conf.haConfig() ) {
			// modo is stored before the service call because pegaSituaAtivo reads it; a missing or
			// non-numeric mode gives -1 and falls to the local default.
			switch ( modo = conf.getModo() ) {
			case 1:
				comPdv = false;
				String resp = this.ServicoWebService();
				if ( resp != null ) {
					plist = new ModoWebService();
					plist.inicialize( resp );
				}
				break;
			case 2:
			case 3:
			case 4:
				comPdv = true;
				String resp2 = this.ServicoWebService();
				if ( resp2 != null ) {
					plist = new ModoWebServLocal( modo, conf.getPathcomum() );
					plist.inicialize( resp2 );
					
					//Alimenta log.
					log.setNomeArq( resp2 );
					// tiposerv 3, an operation situation outside mode 4, logs display type 2;
					// every other type logs 1.
					log.setTipoexib( tiposerv==3 ? 2 : 1 );
					log.setHoraini( Zutil.getDateInstance() );
					log.setData( Zutil.getDataHoje() );
				}
				break;
			default:
				//Considera local
				modo = 0;
				if ( conf.getPlayList() != null && !conf.getPlayList().isEmpty() ) {
					plist = new ModoListaXml();
					plist.inicialize( conf.getPlayList() );
				}
			}
		}
		return plist;
	}
	
	public boolean setSituacao( int sit ) {
		// -1 is rejected and the previous situation is kept.
		if ( sit != -1 ) {
			situacao = sit; 
			return true;
		}
		return false;
	}
	
	public int getModo() {
		return modo;
	}

	private String ServicoWebService() {
		
		tiposerv = pegaSituaAtivo( situacao );
		if ( tiposerv != -1 ) {
			serv.setaTipoServico( tiposerv, (comPdv ? pdv : null) );
			
			if ( serv.enviaMensagem() ) {
				return serv.pegaResposta();
			}
			else {
				EscreverConsole.println( ">> Nao Encontrado Mensagem <<" );
			}
		}
		return null;
	}

	private String ServicoWebServiceLog() {
		
		if ( comPdv ) {
			//Servico de log
			serv.setaTipoServico( 5, log );
				
			if ( serv.enviaMensagem() ) {
				return serv.pegaResposta();
			}
			else {
				EscreverConsole.println( ">> Nao Encontrado Mensagem <<" );
			}
		}
		return null;
	}

	public boolean enviaLog() {
		log.setHorafim( Zutil.getDateInstance() );	
		return ServicoWebServiceLog() != null;
	}
	
	private int pegaSituaAtivo( int sit ) {
		for ( int i=0; i<voperAtivo.length; i++ ) {
			if ( sit == voperAtivo[i] ) {
				// Example: with the default list {0, 136}, situation 136 gives 3 in modes 2 and 3
				// but 1 in mode 4.
				return (modo == 4 ? 1 : 3);
			}
		}
		for ( int i=0; i<vdescAtivo.length; i++ ) {
			if ( sit == vdescAtivo[i] ) {
				return 1;
			}
		}
		// Unlisted situations get type 1 unless restricted, in which case -1 stops the request.
		return (restricao ? -1 : 1);
	}

	public boolean verifSituaAtivo( int sit ) {
		for ( int i=0; i<voperAtivo.length; i++ ) {
			if ( sit == voperAtivo[i] ) {
				return true;
			}
		}
		for ( int i=0; i<vdescAtivo.length; i++ ) {
			if ( sit == vdescAtivo[i] ) {
				return true;
			}
		}
		return !restricao;
	}


}
