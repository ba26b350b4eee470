package br.pridalor.desktop.lib.util;

/**
 * Buffer circular com Strings.<p>
 * 
 */
public class BufferCircularString {

    /**
     * Tamanho do buffer.
     */
    public final int TAMBuf=512;

    /**
     * Tem dado no buffer
     */
    public boolean flagHaData=false;

    /**
     * One slot more than the capacity is allocated. qtData, not the positions, tells full from
     * empty.
     */
    private String[] bCirc;

    private int posArm=0;
    private int posRet=0;
    private int qtData=0;
    
    private int tambuf=TAMBuf;

/* ---------------------------------------------------------------------------------- */
	
	/**
	 * Construtor com tamanho default.
	 */
    public BufferCircularString() {
	     bCirc=new String[TAMBuf+1];
	}
  
	/**
	 * Construtor.
	 * @param tam - tamanho do buffer.
	 */
	public BufferCircularString(int tam) {
		tambuf=tam;
	    bCirc=new String[tambuf+1];
	}

/* ---------------------------------------------------------------------------------- */
	
	/**
	 * Descobre se o buffer possui dados.
	 * @return Tem dados: true, Não tem dados: false.
	 */
	public boolean verifBuf() {
		  if (qtData>0) return true;
		  return false;
	}

	/**
	 * Retira do buffer todos os dados guardados.
	 * @return dados do buffer em array de strings.<p>
	 * Null caso não tenha nem um conteúdo!
	 */
	public String[] retiraBufArray() {
		  String ch[] = null;

		  String[] rasc = new String[tambuf];

		  int tam = 0;

		  // Empties the whole buffer in one call. The returned array holds exactly the items
		  // taken.
		  while (flagHaData) {
		 	 synchronized(bCirc) {
			   rasc[tam]=bCirc[posRet];
			   qtData--;
			   if (qtData<=0) flagHaData=false;
			 } // sinc
		     // Positions wrap after tambuf-1 back to 0, whatever tam was given.
		     posRet = (posRet+1)%tambuf;
		     tam++;
		  }

		  if (tam>0)   {   
			  ch = new String[tam]; 
		      System.arraycopy( rasc, 0, ch, 0, tam );
		   }

		  return ch;
	}  

	/**
	 * Retira uma String do buffer toda vez que chamado.<p>
	 * @return Dado do buffer, ou null caso não tenha nada no buffer.
	 */
	public String retiraBuf() {
	  String rasc = null;


	  if (flagHaData) {
		   synchronized(bCirc) {
		     rasc=bCirc[posRet];
		     qtData--;
		     if (qtData<=0) flagHaData=false;
		   }
		   posRet = (posRet+1)%tambuf;
		}

	    return rasc;

	}  

	/**
	 * Armazena dado no buffer.
	 * @param cdata - data a guardar.
	 * @return true se for possivel realizar com sucesso a operação.
	 * Falso quando o buffer está cheio.
	 */
	public boolean armazBuf(String cdata) {

	   if (qtData<tambuf) {
		     synchronized(bCirc) {
		        bCirc[posArm]=cdata;
		        qtData++;
		        flagHaData=true;
		     }
		     posArm = (posArm+1)%tambuf;
		     return true;
		} else {
		    return false;
		}
	}
}
