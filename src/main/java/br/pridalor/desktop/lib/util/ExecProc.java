/*
 * Starts an external program with Runtime.exec from a command string or an argument array, without
 * returning the Process. When exec throws IOException, it shows a Swing error dialog naming the
 * command, and for the array form only its first element.
 */
package br.pridalor.desktop.lib.util;

import java.io.IOException;

import javax.swing.JOptionPane;

public class ExecProc
{

    public void abreAplic(String s)
    {
	Runtime rtime = Runtime.getRuntime();
	try
	{
	    rtime.exec(s);
	} catch (IOException e)
	{
	    JOptionPane.showMessageDialog(null, "Não foi possível abrir o Aplicativo!\n" +
			    "\nVerifique se comando " + s + " esta correto:","Erro!", JOptionPane.ERROR_MESSAGE);
	}
    }

    public void abreAplic(String[] s)
    {
	Runtime rtime = Runtime.getRuntime();
	try
	{
	    rtime.exec(s);
	} catch (IOException e)
	{
	    JOptionPane.showMessageDialog(null, "Não foi possível abrir o Aplicativo!\n" +
			    "\nVerifique se comando " + s[0] + " esta correto:","Erro!", JOptionPane.ERROR_MESSAGE);
	}
    }

}
