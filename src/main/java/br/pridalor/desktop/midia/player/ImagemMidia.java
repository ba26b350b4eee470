package br.pridalor.desktop.midia.player;

import br.pridalor.desktop.lib.ui.ImagemReDimensiona;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.Parametro;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Label that shows one image. externo chooses a file path (true) or a classpath resource (false).
 */
public class ImagemMidia extends JLabel implements MidiaPlayerInt{
	private static final long serialVersionUID = 1L;
   private boolean externo=false;  
   private ClassLoader cl=getClass().getClassLoader();   
   private Parametro pvisor=null;
   private ImagemReDimensiona redimg=null;

   public ImagemMidia(final boolean externo,final Parametro pvisor){
      super();           
      // Must run before setaParametros, because setImagem uses redimg.
      inicializa();     
      this.externo=externo;
      setaParametros(pvisor);           
   }

   private void inicializa(){
      setFocusable(false);
      setFocusTraversalKeysEnabled(false);       
      redimg=new ImagemReDimensiona();
   }

   private void setImagem(final boolean ext,final String caminho){
      ImageIcon icon=null;              
      // An empty path leaves icon null, so setIcon clears the label.
      if(!caminho.isEmpty()){
         if(!ext){
            // The resource is looked up through the class loader; a missing resource leaves icon
            // null and the label cleared.
            final URL url=cl.getResource(caminho);
            if(url!=null){                 
               // verifica se tem que amplia a imagem
               icon=(pvisor.getModoDisplay().deveAmpliar?
                     redimg.ampliaImagem(url,
                        pvisor.getModoDisplay().pegaFatorPorCentoW(),
                        pvisor.getModoDisplay().pegaFatorPorCentoH()):
                     new ImageIcon(url)
                  );
            }
         }else{
          // A NullPointerException while loading is logged and leaves icon null, so the label is
          // cleared instead of the error spreading.
          try{
             // verifica se tem que amplia a imagem
	             icon=(pvisor.getModoDisplay().deveAmpliar?
	                   	      redimg.ampliaImagem(caminho,
	                         	  pvisor.getModoDisplay().pegaFatorPorCentoW(),
	                         	  pvisor.getModoDisplay().pegaFatorPorCentoH()):
	                     	  new ImageIcon(caminho)
	                  );
	         }catch(NullPointerException e){
               EscreverConsole.println("setimage.externo, Não foi possivel carregar imagem "+caminho);
	         }
         }                  
      }           
      setIcon(icon);
      if(icon!=null){
      	// flush drops the image's cached pixel data; the label still holds the icon, and the data
      	// is rebuilt when it is drawn.
      	icon.getImage().flush();
      	icon=null;
      }
   }   

   @Override
   public void setaParametros(final Parametro pvis){
      // pvisor must be set before setImagem, which reads the display mode from it to decide on
      // scaling.
      pvisor=pvis; 
      // seta a imagem com o flush the memory      
      setImagem(externo,pvisor.getCaminho().trim());
      setSize(pvisor.getDimensao());
      setHorizontalAlignment(pvisor.getAlinhamento());         
      setVisible(pvisor.getVisivel());                   
      setBorder(pvisor.getBorda());          
      setOpaque(pvisor.getOpaco());
      repaint();
   } 

   /**
    * @return(JComponent)pega o proprio componente
    */
   @Override
   public JComponent getComponente(){
      return(this);
   }      
   
   /**
    * Depois que é incializado este objeto
    * é chamado somente uma vez
    */
   @Override
   public boolean inicia(){
      //nada por enquanto
      return true;
   }
      
   /**
    * sempre que o player é fechado
    * Este método é chamado
    */
   @Override
   public boolean finaliza(){
      //nada por enquanto
      return true;
   }

   /**
    * Executa um player, de acordo com o tipo,
    * @param tipo (int)tipo do player, 0 não executa
    * @param origem(tipo origem caso ele seja um aplicativo, 
    * caso não seja usar null)
    * @return Verdadeiro ou Falso
    */
   @Override
   public boolean executa(int tipo,String origem){
      // A null origem or tipo 0 keeps the current image and returns false.
      if(origem==null)return false;
      if(tipo==0)return false;
      setImagem(externo,origem.trim());
      return true;
   }
   
   /**
    * Seta o parametro, Interno/Externo
    * @param bol (boolean)true :parametro externo 
    *  false : interno
    */
   @Override
   public void setaParametro(final boolean bol){
      // Only takes effect on the next image load; the image already shown is kept.
      this.externo=bol;
   }
   
   /**
    * Adiciona PlayerEvento ao MidiaPlayer.
    * @param pevt (Objeto de evento ainda não implementado)
    */
   @Override
   public void addListenerPlayer(Object pevt){
	//nada por enquanto    
   }
}
