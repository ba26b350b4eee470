/*
 * Loads a list item's thumbnail and enlarged image from disk and reports the thumbnail's size for
 * layout. Each image is found by probing a path with each extension in ExtensoesDeImagem, in
 * order, and the first file that exists is loaded. The constructor loads both images, and
 * forcarRelerImagemRenderizar repeats the same lookup from the stored paths so files changed on
 * disk are picked up. The static checks use the same probing without loading anything.
 */
package br.pridalor.desktop.pdv.visor.ecf;

import java.io.File;

import javax.swing.ImageIcon;

/**
 * Carrega e gerencia as imagens do item
 */
public class Item {
  private String texto;
  private ImageIcon imagem;
  private ImageIcon imagemAmpliada;
  /**
   * Probe order matters: for id 7 in directory X, X/7.gif is tried before X/7.jpg, so a .gif hides
   * any other format with the same stem.
   */
  private static String[] ExtensoesDeImagem = {".gif",".jpg",".jpeg",".png",".bmp"};
  public static final String DIRETORIO_BASE_DE_IMAGENS             = "IMGSELEC";
  public static final String DIRETORIO_DAS_IMAGENS_AMPLIADAS       = "AMP";
  private File pathBaseImagem;
  private String imagemId;
  private File pathImagemAmpliada;
  
  public Item(String texto,File pathBaseImagem,String imagemId,File pathImagemAmpliada) {
    this.texto = texto;
    this.pathBaseImagem=pathBaseImagem;
    this.imagemId = imagemId;
    this.pathImagemAmpliada = pathImagemAmpliada;
    // Both images are loaded at construction; a null path or a missing file leaves the matching
    // field null.
    this.setItemImagem(pathBaseImagem,imagemId);
    this.setItemImagemAmpliada(pathImagemAmpliada);
  }

  public String toString() {
     return texto;
  }
  
  public ImageIcon getItemImagem(){
    return imagem;
  }
  
  private void setItemImagem(File pathBaseImagem,String imagemAlvo){
    if(pathBaseImagem!=null && imagemAlvo!=null){
      for(int i=0;i<ExtensoesDeImagem.length;i++ ){
        // The path is built as directory plus separator plus id plus extension. When no candidate
        // exists, imagem keeps whatever it held before, which is null on the first load.
        File pathArquivoImagem = new File(pathBaseImagem+File.separator+imagemAlvo+ExtensoesDeImagem[i]);
        if(pathArquivoImagem.exists()){
          imagem = new ImageIcon(pathArquivoImagem.toString());
          break;
        }
      }
    }
  }
  
  public void forcarRelerImagemRenderizar(){
    this.setItemImagem(this.pathBaseImagem,this.imagemId);
    this.setItemImagemAmpliada(this.pathImagemAmpliada);
  }
  
  private void setItemImagemAmpliada(File pathImagemAmpliada) {
    if(pathImagemAmpliada!=null){
      for(int i=0;i<ExtensoesDeImagem.length;i++ ){
        // Unlike the thumbnail, the extension is appended straight to the given path, so
        // pathImagemAmpliada must already hold the directory and file stem: .../AMP/7 becomes
        // .../AMP/7.gif, then .../AMP/7.jpg, and so on.
        File pathArquivoImagem = new File(pathImagemAmpliada+ExtensoesDeImagem[i]);
        if(pathArquivoImagem.exists()){
          if(imagemAmpliada!=null){
            imagemAmpliada=null;
          }
          imagemAmpliada = new ImageIcon(pathArquivoImagem.toString());
          break;
        }
      }
    }
 }
  
  public ImageIcon getImagemAmpliada(){
    return imagemAmpliada;
  }
  
  /**
   * Pixel area of the image, for example 40 x 30 gives 1200. Returns 0 when no image was found.
   */
  public int getItemImagemArea(){
    return getItemImagemAltura() * getItemImagemLargura();
  }

  public int getItemImagemAltura(){
    int imagemAltura = 0;
    if(imagem!=null){
      imagemAltura = imagem.getIconHeight();
    }
    return imagemAltura;
  }

  public int getItemImagemLargura(){
    int itemImagemLargura = 0;
    if(imagem!=null){
      itemImagemLargura = imagem.getIconWidth();
    }
    return itemImagemLargura;
  }
  
  public static boolean imagemExiste(File pathBaseImagem,String imagemAlvo){
    boolean existe = false;
    // The directory is checked first; a missing directory gives false without probing any file.
    if(pathBaseImagem.exists()){
      for(int i=0;i<ExtensoesDeImagem.length;i++ ){
        File pathArquivoImagem = new File(pathBaseImagem+File.separator+imagemAlvo+ExtensoesDeImagem[i]);
        if(pathArquivoImagem.exists()){
          existe = true;
          break;
        }
      }
    }
    return existe;
  }
  
  public static boolean imagemAmpliadaExiste(File pathBaseImagemAmpliada){
    boolean existe = false;
    // There is no directory check here; the prefix is probed directly with each extension.
    for(int i=0;i<ExtensoesDeImagem.length;i++ ){
      File pathArquivoImagem = new File(pathBaseImagemAmpliada+ExtensoesDeImagem[i]);
      if(pathArquivoImagem.exists()){
        existe = true;
        break;
      }
    }
    return existe;
  }
  
}
