package br.pridalor.desktop.zmw;

public class SoapExceptionFault extends Exception{
	private static final long serialVersionUID = 4632996102744223080L;
	/**
	 * The constructor is package-private, so only classes in this package can create this
	 * exception.
	 */
	SoapExceptionFault (String msg){
		super(msg);
	}
}
