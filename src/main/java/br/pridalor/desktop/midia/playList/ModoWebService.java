package br.pridalor.desktop.midia.playList;

import br.pridalor.lib.midia.playList.PlayListInt;

/**
 * Playlist of a single file sent by the server, with its type code in the same string.
 */
public class ModoWebService implements PlayListInt {
   private boolean hamedia=false;
   private int tipo=0;
   private int tempo=15000;  
   private String arquivo="";

   public ModoWebService(){
      super();
   }

   /**
    * incializa o objeto
    * @param serv (String)dado recebido pelo servidor                
    */  
   @Override
   public void inicialize(String serv){
      /*
         serv.nome_arquivo(String)|tipo(int)
      */
      final int pos=serv.indexOf('|');
      // Expects "name|type", for example "a.jpg|1". A string with no '|' queues nothing.
      if(pos!=-1){
         hamedia=true;
         arquivo=serv.substring(0,pos);
         // A type that is not only digits becomes -1, which getTipo maps to 0.
         tipo=stringToInt(serv.substring(pos+1,serv.length()));
         }
         
   }
   
   /**
    * avisa se tem uma informação para pegar
    * @return Verdadeiro ou Falso
    */
   @Override
   public boolean hasNext(){
      // Returns true only once after each inicialize that queued a file.
      if(hamedia){
         hamedia=false;
         return true;
      }      
      return hamedia;     
   }
   
   /**
    * pega o arquivo
    * @return uma String com o caminho do arquivo
    */
   @Override
   public String getArquivo(){
      return arquivo;
   }
   
   /**
    * pega o tipo da midia
    * @return um inteiro com o tipo de midia
    */
   @Override
   public int getTipo(){
      // This call also sets tempo, so call it before getTempo. Type 1 gives 1 with 120 s, type 2
      // gives 3 with 15 s. Any other type gives 0 and leaves tempo as it was.
      int tp=0;
      switch(tipo){
         case 1://slide
            tp=1;
            tempo=120000;               
            break;
         case 2://html
            tp=3;
            tempo=15000;
            break; 
      }
      return tp;
   }

   /**
    * pega o tempo da midia
    * @return um inteiro
    */
   @Override
   public int getTempo(){
      return tempo;
   }
   
   /**
    * seta um novo tempo para a função getTempo.
    * @param tempo novo tempo
    */
   @Override
   public void setTempo(int tempo){
      this.tempo=tempo;
   }
   
   private int stringToInt(String dado){
      int res=-1;
      if(dado!=null && ! dado.isEmpty() ){
         if(dado.matches( "[0-9]+" ) ){
            res=Integer.parseInt(dado);
         }
      }
      return res;
   }
}
