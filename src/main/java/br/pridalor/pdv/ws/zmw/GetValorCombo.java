package br.pridalor.pdv.ws.zmw;

import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.lib.xml.sax.handler.XmlHandlerBase;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.desktop.zmw.SolicitaServico;
import br.pridalor.lib.zmw.servico.IZCombo;

/** 
 * Serviço Web: zmWeb_metodo_ValComboXML 
 * Busca lista de valor para combo
 * 
 */
public class GetValorCombo extends SolicitaServico {
	final String Elem="COMBO";
	final String ElemVAZIO="COMBO/"; 
	final String EID="ID";
	final String EVALOR="VALOR";
	
	// contem o resultado processado
	private String[][] tabValorCombo=null; 
	
	/**
	 * Construtor 
	 */
	public GetValorCombo() {
		super("zmWeb_urn_Manager", "zmWeb_metodo_ValComboXML");
	}
	/**
	 * Busca lista de valor para combo
	 * @param cod
	 * @return
	 * @throws SoapExceptionFault
	 */
	public String[][] buscaValorComboCodigo(String cod) throws SoapExceptionFault {
		// Cleared first so that an empty or failed response returns null rather than the previous
		// call's table.
		tabValorCombo = null;
		IZCombo zcombo= new IZCombo();
		String resp = enviaMensagem( zcombo.requestValorCombo(cod) );
		String[][] buf=null;
		if(resp!=null){
			// getBytes() uses the platform default charset.
			buf=pegaRespMsg( resp.getBytes() );
			if(buf!=null)
				guardaValorCombo(buf);
		}
		return tabValorCombo;
	}
	

	
	
	//--------------------------------------------------------------
	// metodos privados 
	//--------------------------------------------------------------

	/**
	 * Obtem dados da class XmlHandlerBase e Analisa Xml
	 * @param resp
	 */
	private String[][] pegaRespMsg(byte[] resp) {
		XmlHandlerBase xml  = new XmlHandlerBase();
		XmlLeitorSax sax = new XmlLeitorSax(xml);
		//0 -> COMBO
		//1 ->     ELEMENTO
		//2 ->        ID
		//2 ->        VALOR
		//1 -> 	   FIM_ELEMENTO
		if(sax.temElemento(resp,ElemVAZIO,0))
			return null; // string vazia
		sax.parserXml(resp,Elem);
		if( !sax.parseok )
			return null;
		// espera terminar de monta array
		for(int loop=0; loop < 100 ;loop++){
			if(xml.fTerminou){
				return xml.pegaResultado(); 
			}
		}
		return null;
	}

	/**
	 * Ajeita montando o array para salvar em
	 * tabValorCombo
	 * @param v
	 */
    private void guardaValorCombo( String[][] v){
    	if(v==null) return;
    	// Sized for the worst case and trimmed to tam rows below.
    	String[][] tmp=new String[v.length][2];
    	//0 -> COMBO
    	//1 ->     ELEMENTO
    	//2 ->        [V]  ID 	  {0}->"ID"	   {1}->"<CODIGO>"
    	//3 ->        [V]  VALOR    {0}->"VALOR"  {1}->[descricao]
    	//4 ->        ...
    	//1 -> 	FIM_ELEMENTO
    	int tam=0;                                 
    	//recupera
	    for(int i=0; i< v.length;i++){              
	    	// Each ELEMENTO row must be followed by ID and VALOR rows. A missing ID gives "-1" and
	    	// a missing VALOR gives "". An ELEMENTO in either of the last two rows throws
	    	// ArrayIndexOutOfBoundsException. Example: COMBO, ELEMENTO, ID 5, VALOR a, ELEMENTO,
	    	// ID 7, VALOR b gives {{5,a},{7,b}}.
	    	if(v[i][0].equals("ELEMENTO")){
		    	tmp[tam][0]=(v[i+1][0].equals(EID))?v[i+1][1]:"-1"; //id
		    	tmp[tam][1]=(v[i+2][0].equals(EVALOR))?v[i+2][1]:"";//valor
		    	tam++; 
		    	// Skips the ID and VALOR rows just read.
		    	i=i+2;
	    	}
	    }
	    // No ELEMENTO rows leave tabValorCombo null.
	    if(tam>0){
	    	tabValorCombo=new String[tam][2];
	    	System.arraycopy(tmp,0,tabValorCombo,0,tam);
	    }
    }
    
    
	public void mostra(String cod,String[][] buf) {
     	  System.out.println("------------------------------------------------");
   	  	  if(buf!=null){
   	  		System.out.println("[              codigo="+cod+"                 ]");
 			for(int i=0; i<buf.length;i++){
	   	  		System.out.println("buf.resp={" + buf[i][0]+"," + buf[i][1] + "}");
	    	}
   	  	  }else{
   	  	  		System.out.println(" Nao encontrado codigo="+cod);
   	  	  }
     	  System.out.println("------------------------------------------------");
	}
	
	
	
	
	
}
