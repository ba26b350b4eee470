package br.pridalor.desktop.lib.xml.soap;

import br.pridalor.lib.xml.soap.XmlLeitor;

/**
 * Le dados em XML de Entrada e Retorno.
 * Esta referência deve ser implementada a fim de auxiliar a obter as informação que
 * são enviadas e recebidas via XML.
 * 
 */
public class XmlLeitorDesktop implements XmlLeitor {
	
	private int posIni;
	private int posFim;
	
	/**
	 * No construtor somente inicializa as posições.
	 */
	public XmlLeitorDesktop(){
		inicia();
	}
	
	public void inicia() {
		posIni=0;
		posFim=0;
	}

	/**
	 * Turns "&lt;" and "&gt;" into '<' and '>'; "a&lt;b" (6 bytes) becomes "a<b" (3 bytes). Input
	 * shorter than 4 bytes returns null.
	 */
	public byte[] converte(byte[] xml) {
	    if (xml==null) return null;

		String slt="&lt;";
		String sgt="&gt;";
		
		int tx=xml.length;
		int ts=slt.length();
		int tv=tx-ts;
		if (tv<0) return null;
		byte[] tmp=new byte[tx];
		int cont=0;
		for (int i=0;i<tx; i++,cont++) {
			if (i<=tv) {
				String s=new String(xml,i,ts);
				tmp[cont]=(byte)(slt.equals(s)?'<':(sgt.equals(s)?'>':xml[i]));
				// A replaced entity is 4 bytes, so 3 are skipped here and the loop step skips the
				// 4th.
				i+=(tmp[cont]==xml[i])?0:3;
			} else {
				tmp[cont]=xml[i];
			}
		}
		byte[] b=new byte[cont];
		System.arraycopy(tmp,0,b,0,cont);
		return b;
	}
	
	private int achaString(String s, byte[] b, int pos) {
		int ts=s.length();
        // Returns -1 both when s is absent and when pos leaves less than s.length() bytes.
        for (int i=pos; (i+ts)<=b.length ; i++) {
			if (s.equals(new String(b,i,ts))) {
				return i;
			}
		}
		return -1;
	} // achaString

	/**
	 * Returns the bytes between the end of nome and "/"+nome. On "<A>12</A>" with nome "A" this is
	 * ">12<". posFim then points just past "/A".
	 */
	public byte[] pegaElementoXML(byte[] xml, String nome, int pos) {
		this.posIni	=achaString(nome,xml,pos);
		if (this.posIni ==-1) return null;
		this.posIni +=nome.length();
		this.posFim	=achaString("/"+nome,xml, posIni );
		if (this.posFim	==-1) return null;
		int tam=this.posFim	-this.posIni;
		byte[] b=new byte[tam];
		System.arraycopy(xml,this.posIni ,b,0,tam);
		this.posFim	+=nome.length()+1;
		return b;
	} // pegaElementoXML

	/**
	 * The value lies between two occurrences of parm after nome; on x id="7" with nome "id=" and
	 * parm "\"" it is 7.
	 */
	public byte[] pegaParametroXML(byte[] xml, String nome, String parm, int pos) {
		int posN=achaString(nome,xml,pos);
		if (posN==-1) return null;
		this.posIni=achaString(parm,xml,posN);
		if (this.posIni==-1) return null;
		this.posIni+=parm.length();
		this.posFim=achaString(parm,xml,this.posIni);
		if (this.posFim==-1) return null;
		int tam=this.posFim-this.posIni;
		byte[] b=new byte[tam];
		System.arraycopy(xml,this.posIni,b,0,tam);
		this.posFim+=parm.length();
		return b;
	} // pegaParametroXML

	/**
	 * Returns the text between the next '>' and the following '<'. On "<A>12</A>" this is "12",
	 * with posFim 6.
	 */
	public byte[] pegaDataXML(byte[] xml, int pos) {
		this.posIni=achaString(">",xml ,pos);
		if (this.posIni==-1) return null;
		this.posIni++;
		this.posFim=achaString("<",xml,this.posIni);
		if (this.posFim==-1) return null;
		int tam=this.posFim-this.posIni;
		byte[] b=new byte[tam];
		System.arraycopy(xml,this.posIni,b,0,tam);
		this.posFim++;
		return b;
	} // pegaDataXML

	public int lePosIni() {
		return this.posIni;
	}
	
	public int lePosFim() {
		return this.posFim;
	}

} // XmlLeitorDesktop
