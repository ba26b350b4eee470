package br.pridalor.desktop.midia.playList;

import br.pridalor.lib.midia.playList.PlayListDefine;
import br.pridalor.lib.midia.playList.PlayListInt;

/**
 * Playlist of a single file given by name; its type and time come from the file extension.
 */
public class ModoWebServLocal implements PlayListInt{
   private final String PtEXT[]={".html",".htm",".mpg",".avi",".mid",
         ".mov",".mvr"};
   private boolean fmodo=true;//tipo slide=true
   private String pathcomum="";
   private boolean hamedia=false;
   private int tipo=0;
   private int tempo=15000;  
   private String arquivo="";

   public ModoWebServLocal(int modo,String pathc){
      super();
      // Mode 3 selects the non-slide type codes; any other value selects the slide codes.
      fmodo=(modo==3?false:true);
      if(pathc!=null){
         pathcomum=pathc;
      }
   }

   /**
    * incializa o objeto
    * @param serv (String)dado recebido pelo servidor                
    */  
   @Override
   public void inicialize(String serv){
	   // The extension starts at the first '.', so "a.b.html" gives ".b.html", which matches no
	   // entry and yields type 0. A name with no dot queues nothing.
	   final int pos=serv.indexOf('.');
	   if(pos!=-1){
		   hamedia=true;
		   tipo=procuraTipo(serv.substring(pos,serv.length()));
		   arquivo=pathcomum+serv;
	   }
   }
   
   /**
    * avisa se tem uma informação para pegar
    * @return Verdadeiro ou Falso
    */
   @Override
   public boolean hasNext(){
      // Returns true only once after each inicialize that found a file; later calls return false.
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
      return tipo;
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
   
   /**
    * procura o tipo da midia, pela extensão
    * @param dado String 
    */
   private int procuraTipo(String dado){
      // The match is case-sensitive. Web pages give 4 in slide mode or 3 otherwise, with 15 s;
      // media files give 2 or 1, with 120 s. This overwrites any setTempo value. An unknown
      // extension gives 0 and leaves tempo unchanged.
      int i=0;
      int ext=0;
      for(;i<PtEXT.length;i++){
         if(PtEXT[i].equals(dado)){
            switch(i){
               case 0:
               case 1:
                  ext=(fmodo?PlayListDefine.html_file:PlayListDefine.html_http);
                  tempo=15000;
                  break;
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
                  ext=(fmodo?PlayListDefine.video_file:PlayListDefine.video_http);
                  tempo=120000;//2 min
                  break;
            }
         }
      }
      return ext;
   }
}
