package br.pridalor.desktop.midia.playList;

import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.lib.xml.sax.XmlLeitorSax;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.lib.midia.playList.PlayListDefine;
import br.pridalor.lib.midia.playList.PlayListInt;

import java.io.FileNotFoundException;
import java.io.FileReader;

import org.xml.sax.InputSource;

/**
 * Playlist read from an XML file. Rows are kept in zr with columns named by TABELA, and each
 * getter reads the current row of zr.
 */
public class ModoListaXml implements PlayListDefine,PlayListInt {
   private int tempo=15000;  
   private PridalorResultSet zr;
   private XmlHandlerPlayList xml;
   private XmlLeitorSax sax;
   
   public ModoListaXml(){
      super();
      zr=null;
      xml=null;
      sax=null;
   }
   
   /**
    * Returns -1 for null, empty or anything that is not only ASCII digits, so "-5" or " 7" give -1
    * and "042" gives 42. A digit string too long for an int makes parseInt throw
    * NumberFormatException.
    */
   private int stringToInt(String dado){
      int res=-1;
      if(dado!=null && ! dado.isEmpty() ){
         if(dado.matches( "[0-9]+" ) ){
            res=Integer.parseInt(dado);
         }
      }
      return res;
   }
   
   /**
    * incializa o objeto playlist
    * @param arqxml(arquivo xml)
    */
   @Override
   public void inicialize(String arqxml){      
      xml=new XmlHandlerPlayList();
      sax=new XmlLeitorSax(xml); 
       int i;
      try{
    	  // On a missing file the method returns here with zr still null, so the playlist reads as
    	  // empty. The message names playlist.xml whatever path was passed in.
    	  FileReader fr = new FileReader(arqxml);
    	  InputSource is=new InputSource(fr);
    	  sax.parserXml(is);
      }catch (FileNotFoundException e){
    	  EscreverConsole.println(
				"Arquivo playlist.xml não encontrado");
		 return;
      }
      // aguarda o termino da leitura do xml
      for(i=0;i<100;i++){
         if(xml.fTerminou){
            setDataPlayList(TABELA,xml.pegaResultado());
            break;
         }
         // An interruption is ignored and polling goes on.
         try{Thread.sleep(10);}catch(InterruptedException e){}
      }
   }
   /**
    * seta os dados da playlist 
    * @param atrib{String[]} vector com os atributos dos valores
    * @param dado {String[][]} Matrix com os dados separados pela sua coluna
    */
   private void setDataPlayList(String[] atrib,String[][] dado){
      zr=new PridalorResultSet(atrib,dado);
   }
   
   /**
    * checa se tem um informecao para pegar verdadeiro ou falso
    */
   @Override
   public boolean hasNext(){
      // A null zr, from a missing file or a timed-out parse, reads as an empty playlist.
      return (zr==null?false:zr.hasNext());
   }
   
   /**
    * pega o conteudo do arquivo
    */
   @Override
   public String getArquivo(){
      // The getters use zr without a null check, so inicialize must have built the result set
      // first.
      return(zr.getColuna( TABELA[12] ));
   }
   
   /**
    * pega do objeto corrente a tipo da midia    
    */
   @Override
   public int getTipo(){
      int dado=stringToInt(zr.getColuna(TABELA[11]));        
      // A type that does not parse maps to 0 instead of -1.
      return(dado==-1?0:dado);
   }
   
   /**
    * pega o tempo da midia
    */
   @Override
   public int getTempo(){
      //seta o tempo da midia
      int dado=stringToInt(zr.getColuna(TABELA[13]));  
      // The column holds seconds, so "20" gives 20000 ms. When it does not parse, tempo is used
      // instead: 15000 ms unless setTempo changed it.
      return (dado==-1?tempo:dado*1000);
   }
   
   /** 
    * seta um tempo externo para a midia
    * @param tempo{int} seta um tempo externo.   
    */
   @Override
   public void setTempo(int tempo){
      // Only the fallback time changes; rows with a valid time keep their own value.
      this.tempo=tempo;
   }
   
   /**
    * retorna o valor inteiro da vericação[02]
    * @return(int)
    */
   public int getCanal(){
      // This and the other int getters return -1 when the column is not a plain digit string.
      return(stringToInt(zr.getColuna( TABELA[2] )));
   }
   
   /**
    * retorna o valor inteiro da vericação[09] 
    * @return(int)
    */
   public int getCodarquivo(){
      return(stringToInt(zr.getColuna( TABELA[9] )));
   }
   
   /**
    * retorna o valor inteiro 
    * verificação[01]
    * @return(int)
    */
   public int getCodigo(){
      return(stringToInt(zr.getColuna( TABELA[1] )));
   }
   
   /**
    * Retorna a data, formato String
    * @return(String)
    */
   public String getData(){
      return(zr.getColuna( TABELA[8] ));
   }
   
   /**
    * Retorna a data final de validade, formato String
    * Verificação [07] 
    * @return(String)
    */
   public String getDatafinal(){
      return(zr.getColuna( TABELA[7] ));
   }
   
   /**
    * Retorna a data inicial de validade, formato String
    * Verificação [06] 
    * @return(String)
    */
   public String getDatainicial(){
      return(zr.getColuna( TABELA[6] ));
   }
   
   /**
    * retorna o valor inteiro da vericação[03]
    * @return(int)
    */
   public int getEquipamento(){
      return(stringToInt(zr.getColuna( TABELA[3] )));
   }
   
   /**
    * Retorna a hora final, formato String
    * verificação[05]  
    * @return(String)
    */
   public String getHorafinal(){
      return(zr.getColuna( TABELA[5] ));
   }
   
   
   /**
    * Retorna a hora inicial, formato String
    * verificação[04]  
    * @return(String)
    */
   public String getHorainicial(){
      return(zr.getColuna( TABELA[4] ));
   }
   
   /**
    * verificação[10] 
    * @return(int)
    */
   public int getInsercoes(){
      return(stringToInt(zr.getColuna( TABELA[10] )));
   }
   
   /**
    * verificação[17]    
    * @return(int)
    */
   public int getMidiavinculada(){
      return(stringToInt(zr.getColuna( TABELA[17] )));
   }
   
   /**
    * verificação[22]
    * @return(int)
    */
   public int getOrdem(){
      return(stringToInt(zr.getColuna( TABELA[22] )));
   }
   
   /**
    * verificação[15]  
    * @return(int)
    */
   public int getOrdemconteudo(){
      return (stringToInt(zr.getColuna( TABELA[15] )));
   }
   
   
   /**
    * verificação[16] 
    * @return(int)
    */
   public int getSequencia(){
      return(stringToInt(zr.getColuna( TABELA[16] )));
   }
   
   /**
    * verificação [23]
    * @return(int)
    */
   public int getSequencia1(){
      return(stringToInt(zr.getColuna( TABELA[23] )));
   }
   /**
    * verificação [18]
    * @return(int)
    */
   public int getTipo_midia_vinculada(){
      return(stringToInt(zr.getColuna( TABELA[18] )));	     
   }
   
   /**
    * verificação [14]
    * @return(int)
    */
   public int getTipoconteudo(){
      return(stringToInt(zr.getColuna( TABELA[14] )));
   }
   
   /**
    * verificação [19]
    * @return(String)
    * @obs tipovinheta=="N" a hora naõ é setada para zero
    * tipovinheta==S a hora é zerada
    */
   public String getTipovinheta(){
      return(zr.getColuna( TABELA[19] ));
   }
   
   /**
    * verificação [21]
    * @return(String)
    */
   public String getVideohorafinal(){
      return(zr.getColuna( TABELA[21] ));
   }
   
   /**
    * verificação [20]
    * @return(String)
    */
   public String getVideohorainicial(){
      return(zr.getColuna( TABELA[20] ));
   }
}
