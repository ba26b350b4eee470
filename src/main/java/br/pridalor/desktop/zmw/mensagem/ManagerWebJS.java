/*
 * Writes the entry-ticket page that a browser opens to reach appIndex. geraArquivoJS URL-encodes
 * the ticket and the employee into the query string and writes a small HTML file under a fixed
 * relative name. getNomeArquivoJS returns that name, so a caller can open the file and later pass
 * it to deletaArquivo.
 */
package br.pridalor.desktop.zmw.mensagem;

import br.pridalor.desktop.pdv.util.EscreverConsole;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URLEncoder;

/**
 * Arquivo do ticket de entrada entregue ao browser: uma pagina com JavaScript que abre o
 * ManagerWeb (appIndex) com o ticket e o funcionario.
 */
public class ManagerWebJS {
	private final String nomeArquivoJS = "ticketEntrada.html";
	private String appIndex;

	public ManagerWebJS(String appIndex) {
		this.appIndex = appIndex;
	}

	public boolean geraArquivoJS(String funcionario, String ticket) {
		String url;
		try {
			// With a charset name, encode can throw UnsupportedEncodingException, which is an
			// IOException, so the method returns false before any file is written. Spaces become
			// '+': ticket "12 34" gives senha=12+34.
			url = appIndex + "?senha=" + URLEncoder.encode(ticket, "ISO-8859-1")
				+ "&funcionario=" + URLEncoder.encode(funcionario, "ISO-8859-1");
		} catch (IOException e) {
			return false;
		}
		// The relative name puts the file in the process working directory, and each call replaces
		// it. try-with-resources closes the writer before true reaches the caller.
		try (FileWriter fw = new FileWriter(nomeArquivoJS)) {
			fw.write("<html><head><script type=\"text/javascript\">\n");
			fw.write("window.location.replace(\"" + url + "\");\n");
			fw.write("</script></head><body></body></html>\n");
			return true;
		} catch (IOException e) {
			EscreverConsole.println("Erro ao gravar " + nomeArquivoJS);
			return false;
		}
	}

	public boolean deletaArquivo(String nome) {
		File f = new File(nome);
		// True whenever the file is absent afterwards; a file that never existed counts as
		// success, so a second call is harmless.
		return !f.exists() || f.delete();
	}

	public String getNomeArquivoJS() {
		return nomeArquivoJS;
	}
}
