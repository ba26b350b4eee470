/*
 * Reads media settings from media/midconf.xml by element name and converts them to typed values:
 * numbers, a flag and comma-separated integer lists. Missing or non-numeric numbers become -1, and
 * missing lists become empty arrays or a default supplied by the caller.
 */
package br.pridalor.desktop.midia.conf;

public class MidiaConfig extends LeitorBaseXml {
	private final String modo = "MODO";
	private final String playlist = "PLAYLIST";
	private final String host = "HOST";
	private final String porta = "PORT";
	private final String caminho = "CAMINHO";
	private final String servdesc = "SERVDESC";
	private final String servcomp = "SERVCOMP";
	private final String servlog = "SERVLOG";
	private final String pathcomum = "PATHCOMUM";
	private final String flagrestr = "FLAGRESTRIC";
	private final String situaoper = "SITUAOPERA";
	private final String situadesc = "SITUADESC";
	
	public MidiaConfig() {
		super("media/midconf.xml");
	}
	
	public boolean haConfig() {
		if ( temArq ) {
			//Nao deve esperar muito tempo...
			for ( int i=0; i<100; i++ ){
				if ( this.haDado() ) return true;
			}
		}
		return false;
	}

	public int getModo() {
		return stringToInt( pegaDado( modo ) );
	}

	public String getPlayList() {
		return pegaDado( playlist );
	}

	public String getHost() {
		return pegaDado( host );
	}

	public int getPorta() {
		return stringToInt( pegaDado( porta ) );
	}

	public String getCaminho() {
		return pegaDado( caminho );
	}
	
	public String getServDescanco() {
		return pegaDado( servdesc );
	}
	
	public String getServCompra() {
		return pegaDado( servcomp );
	}

	public String getServLog() {
		return pegaDado( servlog );
	}

	public String getPathcomum() {
		return pegaDado( pathcomum );
	}

	public boolean isFlagRestr() {
		String srest = pegaDado( flagrestr );
		// Only the exact text 1 enables the restriction; absent, 0 or anything else gives false.
		return (srest == null ? false : srest.equals( "1" ));
	}
	
	public int[] getSituaDesc() {
		String verif = pegaDado( situadesc );
		if ( verif == null || verif.equalsIgnoreCase( "" ) ) return new int[0];
		return convertStringArrayInt( verif );
	}
	
	public int[] getSituaOper() {
		String verif = pegaDado( situaoper );
		if ( verif == null || verif.isEmpty() ) return new int[0];
		return convertStringArrayInt( verif );
	}

	/**
	 * Falls back to idefault, returned as given, when the element is absent or empty.
	 */
	public int[] getSituaOper( int[] idefault ) {
		String verif = pegaDado( situaoper );
		if ( verif == null || verif.isEmpty() ) return idefault;
		return convertStringArrayInt( verif );
	}
	
	private int[] convertStringArrayInt( String dado ) {
		// No trimming: 0,136 gives {0, 136}, but 0, 136 gives {0, -1} because the space fails the
		// digit check.
		String[] sx = dado.split( "," );
		int[] ix = new int[ sx.length ];
		
		for ( int i=0; i<sx.length; i++ ) {
			ix[i] = stringToInt( sx[i] );
		}
		return ix;
	}

	private int stringToInt( String dado ) {
		int res = -1;
		// Only plain digit strings parse; signs or spaces give -1, and digit strings beyond the
		// int range make parseInt throw NumberFormatException.
		if ( dado != null && !dado.isEmpty() ) {
			if ( dado.matches( "[0-9]+" ) )
				res = Integer.parseInt( dado );
		}
		return res;
	}
	
}
