package br.pridalor.lib.xml.soap;

/**
 * Essa classe faz a montagem da mensagem do envelope Soap 
 * 
 */
class Envelope {
	/**
	 * Each nameSpace row holds [name, URN]; each parametro row holds [name, xsd type, value]. Both
	 * arrays are sized once here and never grow.
	 */
	private String nameSpace[][];
	private String parametro[][];
	private int nParametro;
	private int nNameSpace;
	
	
	/**
	 * Construtor da classe
	 * @param	numNameSpace  Numero de namespace do Xml 
	 * @param	numParametro  Numero de parametros do Xml 
	 * 		
	 */
	Envelope(int numNameSpace, int numParametro){
		nParametro = numParametro;
		nNameSpace = numNameSpace;
		nameSpace  = new String[nNameSpace][2];
		parametro = new String[nParametro][3];	
	}	
	
	/**
	 * Alimenta com o nome do namespace
	 * @param	nsID  Id do namespace dentro do Xml
	 * @param	nsName Nome do Name space
	 * @param	nsUrn URN do namespace
	 */	
	public void setNameSpace(int nsID, String nsName, String nsUrn){
		// Ids at or above the capacity are ignored without error; a negative id throws
		// ArrayIndexOutOfBoundsException.
		if (nsID< nNameSpace) {
			nameSpace[nsID][0] = nsName;
			nameSpace[nsID][1] = nsUrn;
		}		
	}
	
	/**
	 * Alimenta o parametro com o valor
	 * @param	idParm Id do parametro dentro do name space
	 * @param	nomeParm Nome do parametro
	 * @param	tipoParm Tipo do parametro
	 * @param	valorParm Valor do parametro
	 */		
	public void setElemento(int idParm,String nomeParm, String tipoParm,String valorParm){
		if (idParm<nParametro) {
			parametro[idParm][0] = nomeParm;
			parametro[idParm][1] = tipoParm;
			parametro[idParm][2] = valorParm;
		}	
	}
	
	//Gera a string do envelope Soap
	public String getEnvelope(){
	    String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
	    xml += "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\"\n"; 
	    xml += " SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n";
	    xml += getBody();
	    xml += "</SOAP-ENV:Envelope>\n";
	    return xml;
	}
	
	//Gera o body
	public String getBody(){
	    String body = "<SOAP-ENV:Body>\n";
	    body += getNameSpace();
	    body += "</SOAP-ENV:Body>\n";
	    return body;
	}
	
	/**
	 * Only namespace 0 is written, under the fixed prefix NS1, and it wraps every element. Call
	 * setNameSpace(0, ...) before building.
	 */
	public String getNameSpace(){
		String nsMetodo = "<NS1:"+nameSpace[0][0]+" xmlns:NS1=\"urn:"+nameSpace[0][1]+"\">\n";
		nsMetodo += getElemento() ;											  
		nsMetodo += "</NS1:"+nameSpace[0][0]+">\n";
		return nsMetodo;
		
	}

	public String getElemento(){
		String nsElemento = "";
		
		// Every slot up to nParametro is written, so all of them must be filled through
		// setElemento first; an empty slot is concatenated as the text null.
		for (int i = 0; i < nParametro; i++){
			// Name, type and value are inserted as given, so each must already be valid inside an
			// XML tag or element.
			nsElemento += "<"+parametro[i][0]+" xsi:type=\"xsd:"+parametro[i][1]+"\">"+parametro[i][2]+"</"+parametro[i][0]+">\n";
		}
		return nsElemento;
		
	}
	
}
