/*
 * Checked exception carrying SOAP fault text; only package code constructs it.
 */
package br.pridalor.desktop.zmw;

public class SoapExceptionFault extends Exception{
	private static final long serialVersionUID = 4632996102744223080L;
	SoapExceptionFault (String msg){
		super(msg);
	}
}
