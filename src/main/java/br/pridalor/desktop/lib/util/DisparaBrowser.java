/*
 * Launches a browser on a URL by building one command line and running it with Runtime.exec,
 * keeping the started Process. It can also check whether a URL answers over HTTP, optionally
 * through a proxy. The browser and the proxy come from method arguments, falling back to keys in
 * pdvJava.cfg. setBrowser and setProxy must run before disparaURL and testaConexaoComURL if
 * non-default values are wanted, since the browser starts as firefox and the proxy fields start
 * null.
 */
package br.pridalor.desktop.lib.util;

import br.pridalor.desktop.lib.io.Arquivo;
import br.pridalor.desktop.pdv.util.EscreverConsole;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

public class DisparaBrowser
{
    static final String DSPB_NOME_ARQCFG = "pdvJava.cfg";
    static final String DSPB_CMD_WINDOWS = "cmd /S /C";
    static final String DSPB_CMD_WINSTART = "start";
    static final String DSPB_BROWSER_DEFAULT = "firefox";

    private String cmd_start;
    private String aux_browser;

    /**
     * Re-reads the config file on every call and returns null when the file cannot be read, the
     * key is null or empty, or the found value is null or empty.
     */
    private String retValor(String chave)
    {
	String valor;
	Arquivo arq = new Arquivo();
	if (arq.leArquivo(DSPB_NOME_ARQCFG) && chave != null && !chave.isEmpty())
	{
	    valor = arq.pegaLinhaComString(chave);
	    if(valor != null && !valor.isEmpty())
		return valor;
	}
	return null;
    }

    public DisparaBrowser()
    {
	cmd_start = "";
	aux_browser = DSPB_BROWSER_DEFAULT;
    }

    /**
     * Appends to cmd rather than replacing it. With no comando on Windows and the URL a?x=1&y=2,
     * it appends: cmd /S /C "start firefox a?x=1^&y=2". When a comando is given, no quoting or
     * escaping is added.
     */
    public void setCmdStart(String comando,String uma_url,StringBuilder cmd) 
    {
	boolean inseriu_comando = false;
	boolean rodando_no_windows = false;

	if (comando != null && !comando.isEmpty())
	{
	    inseriu_comando = true;
	}

	if (!inseriu_comando)
	{
	    // The OS is checked only when no command was passed. On other systems the line starts with
	    // the browser name.
	    if (System.getProperty("os.name").toUpperCase().startsWith("WINDOWS"))
	    {
		comando = DSPB_CMD_WINDOWS;
		inseriu_comando = true;
		rodando_no_windows = true;
	    }
	}

	if (inseriu_comando)
	{
	    cmd.append(comando);
	    cmd.append(' ');
	}

	if(rodando_no_windows) // Precisa de uma coisinha a mais
	{
	  cmd.append("\"");
	  cmd.append(DSPB_CMD_WINSTART);
	  cmd.append(' ');
	}

	cmd.append(aux_browser);
	cmd.append(' ');
	if (rodando_no_windows)
	    cmd.append(escapaCmdWindows(uma_url));
	else
	    cmd.append(uma_url);


	if(rodando_no_windows)
	{
	    cmd.append("\"");
	}

    }

    private static String escapaCmdWindows(String valor)
    {
	if (valor == null)
	    return null;
	StringBuilder sb = new StringBuilder(valor.length() + 16);
	for (int i = 0; i < valor.length(); i++)
	{
	    char c = valor.charAt(i);
	    // Prefixes each cmd.exe special character with a caret, so 50% becomes 50^%.
	    if ("&|<>^()%!\"".indexOf(c) >= 0)
		sb.append('^');
	    sb.append(c);
	}
	return sb.toString();
    }

    public void setBrowser(String browser)
    {
	boolean inseriu_browser = false;
	if (browser != null && !browser.isEmpty())
	{
	    aux_browser = browser;
	    inseriu_browser = true;
	}
	if (!inseriu_browser)
	{
	    // A null or empty argument falls back to the config key browser, then to firefox.
	    aux_browser = retValor("browser");
	    if(aux_browser == null || aux_browser.isEmpty())
		aux_browser = DSPB_BROWSER_DEFAULT;
	}
    }

    public void setProxy(String proxyIP,String proxyPort)
    {
	boolean inseriu_ip = false;
	if (proxyIP != null && !proxyIP.isEmpty())
	{
	    proxy_ip = proxyIP;
	    inseriu_ip = true;
	}
	if (!inseriu_ip)
	{
	    // proxy_ip can stay null when the config lacks the key, which disables the proxy in
	    // testaConexaoComURL.
	    proxy_ip = retValor("proxy_ip");
	}
	boolean inseriu_port = false;
	if (proxyPort != null && !proxyPort.isEmpty())
	{
	    proxy_port = proxyPort;
	    inseriu_port = true;
	}
	if (!inseriu_port)
	{
	    proxy_port = retValor("proxy_port");
	}
    }

    /**
     * Returns 0 when the server answers an HTTP request (through proxy_ip:proxy_port when both
     * are set), 1 for a null or empty URL, 2 when the URL is malformed or cannot be reached.
     */
    public int testaConexaoComURL(String murl)
    {
	if (murl == null || murl.isEmpty())
	    return 1;
	try
	{
	    Proxy proxy = Proxy.NO_PROXY;
	    // The proxy is used only when both values are set. A non-numeric port throws
	    // NumberFormatException, which is caught below and yields 2.
	    if (proxy_ip != null && proxy_port != null)
		proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy_ip, Integer.parseInt(proxy_port.trim())));
	    HttpURLConnection con = (HttpURLConnection) new URL(murl).openConnection(proxy);
	    con.setConnectTimeout(3000);
	    con.setReadTimeout(3000);
	    // Any status code, including 404 or 500, counts as reachable. Only an exception, such as
	    // passing the 3-second timeouts, yields 2.
	    con.getResponseCode();
	    con.disconnect();
	    return 0;
	}
	catch(IOException | RuntimeException ex)
	{
	    EscreverConsole.println(ex.getMessage());
	    return 2;
	}
    }

    /**
     * Returns 0 once the process starts, 1 for a null or empty URL, and 3 when exec throws
     * IOException.
     */
    public int disparaURL(String murl)
    {
	StringBuilder cmd = new StringBuilder();
	if (murl != null && !murl.isEmpty())
	{
	    setCmdStart(null,murl,cmd);
	    try
	    {
		proc_corrente = Runtime.getRuntime().exec(cmd.toString());
		return 0;
	    }
	    catch(IOException ex)
	    {
		EscreverConsole.println(ex.getMessage());
		return 3;
	    }
	}
	return 1;
    }

    public Process getProcCorrenteURL()
    {
	return proc_corrente;
    }


    /**
     * Stays null until the first successful disparaURL, and each later launch replaces it.
     */
    private Process proc_corrente = null;
    private String proxy_ip;
    private String proxy_port;



}
