/*
 * Looks up customers through ConsultaClienteXML by name, code, CPF or phone and keeps the
 * connection status of the lookup. It also offers two ways to print the resulting rows to the
 * console, and main runs a name search for "R" that is printed both ways.
 */
package br.pridalor.pdv.ws;

import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.zm.ws.izcliente.ConsultaClienteXML;
import br.pridalor.desktop.zmw.SoapExceptionFault;

import java.util.Vector;

public class ClientePesquisa {
	public final int NOME = 0; 
	public final int CODIGO = 1;
	public final int CPF = 2;
	private final int TELEFONE = 3;
	
	public boolean statusConexao = false;
	
	/**
	 * Any busca value other than the four constants leaves the result null. statusConexao is
	 * copied after the call, so it reflects only the latest search.
	 */
	public PridalorResultSet buscapor(int busca, String dado) throws SoapExceptionFault {		
		ConsultaClienteXML cli = new ConsultaClienteXML();
		PridalorResultSet zrs = null;
		switch (busca) {
			case NOME:
				zrs = cli.buscaPorNome(dado, "10");		
				break;
			case CODIGO :
				zrs = cli.buscaPorCodigo(dado, "1");
				break;
			case CPF :
				zrs = cli.buscaPorCPF(dado, "1");
				break;
			case TELEFONE :
				zrs = cli.buscaPorTelefone(dado, "1");
		}
		statusConexao = cli.statusConexao;
		return zrs;
		
	}
	
	private void mostra(PridalorResultSet zrs){
		if (zrs != null){
			while(zrs.hasNext()){
				// The column count is printed once per row, ahead of that row's values.
				EscreverConsole.println("zrs="+zrs.getNumColunas());
				for (int y = 0 ; y < zrs.getNumColunas();y++){
					System.out.print("    "+ zrs.getColuna(y));
				}
				EscreverConsole.println("");
			}
		}
	}
	// Copia as linhas do PridalorResultSet para um Vector e depois as imprime.
	private void converte(PridalorResultSet zr){
		Vector linha = new Vector();
		while (zr.hasNext()){
			linha.add(zr.getRowData());
		}
		for (int i = 0 ; i < linha.size();i++){
			// Each stored row is cast to String[], so a row of any other type throws
			// ClassCastException.
			String [] s = (String[])linha.get(i);
			for (int y = 0 ; y < s.length;y++){
				System.out.print("    "+ s[y]);
			}
			System.out.println("");
		}		
	}
	
	
	public static void main(String[] args) throws SoapExceptionFault{
		
		ClientePesquisa cliente = new ClientePesquisa();
		// Each printer gets its own search call instead of sharing one result set.
		cliente.mostra(cliente.buscapor(cliente.NOME, "R"));
		cliente.converte(cliente.buscapor(cliente.NOME, "R"));
	}

}
