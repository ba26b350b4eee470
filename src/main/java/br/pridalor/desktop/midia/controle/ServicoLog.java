/*
 * Holds the text fields of one playback log entry, all starting as empty strings, filled by
 * MidiaControle and read back through the getters.
 */
package br.pridalor.desktop.midia.controle;

public class ServicoLog {
	private String idPdv = "";
	private String nomeArq = "";
	private String horaini = "";
	private String horafim = "";
	private String tipoexib = "";
	private String data = "";
	
	
	public String getData() {
		return data;
	}

	public String getHorafim() {
		return horafim;
	}
	
	public String getHoraini() {
		return horaini;
	}
	
	public String getIdPdv() {
		return idPdv;
	}
	
	public String getNomeArq() {
		return nomeArq;
	}
	
	public String getTipoexib() {
		return tipoexib;
	}
	

	public void setData(String data) {
		this.data = data;
	}

	public void setHorafim(String horafim) {
		this.horafim = horafim;
	}

	public void setHoraini(String horaini) {
		this.horaini = horaini;
	}

	public void setIdPdv(String idPdv) {
		this.idPdv = idPdv;
	}

	public void setNomeArq(String nomeArq) {
		this.nomeArq = nomeArq;
	}

	/**
	 * Stores the display type as its decimal text, so 2 becomes the string 2.
	 */
	public void setTipoexib(int tipoexib) {
		this.tipoexib = String.valueOf(tipoexib);
	}

	
	
}
