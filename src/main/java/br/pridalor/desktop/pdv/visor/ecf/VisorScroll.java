/*
 * Scrolling display that shows either a JList of logged lines or a QR code, chosen by flgIsQRCode
 * when getObjeto first builds the scroll pane. In list mode, selection lists use Renderizador,
 * which draws item images and, on selection, puts the enlarged image into compImagemListaSelecao.
 * getObjeto also starts the background thread and marks the display updatable, and desenhaVisor
 * reapplies styling when the update flag is set. setObjScroll(true) and destruirObjeto drop the
 * components so that the next getObjeto rebuilds them. setFlgIsQrCode and setTxtQrcode take effect
 * only at that rebuild.
 */
package br.pridalor.desktop.pdv.visor.ecf;

import br.pridalor.desktop.pdv.visor.Const;
import br.pridalor.desktop.pdv.visor.Parametro;
import br.pridalor.desktop.pdv.visor.VisorInt;
import br.pridalor.desktop.pdv.visor.VisorLogScroll;
import br.pridalor.pdv.visor.esp.visores.VisorQRCode;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class VisorScroll extends VisorLogScroll implements VisorInt,Const { 
  //****************************************************************
  protected int priority = 5; 
  protected JList list;
  private DefaultListModel listModel = null;
  private JScrollPane scroll = null;
  /**
   * Requested cell height in pixels. It is 0 until setItemAltura is called, so until then the
   * font-based minimum applies.
   */
  private int alturaDoItem;

  /**
   * Componente do visor de seleção para exibição da imagem ampliada do item selecionado.
   */
  private JLabel compImagemListaSelecao=null;
  /**
   * Flag que indica se a lista é de um visor de seleção (usa o renderizador de imagens).
   */
  private boolean listaVisorSelecao;
  private boolean flgIsQRCode          = false;
  private VisorQRCode vqrcode          = null;
  //****************************************************************
  private Thread thread=null;
  
  /**
   * Text encoded in the QR code at the next build; setObjScroll(true) resets it to empty.
   */
  private String txtQrcode="";
  
  public VisorScroll(int nwait,int linha,int coluna){
    setWait(nwait);
    // The log always has one logical line, whatever linha is; the list grows by items instead.
    defineVisorLog(1,coluna);
  }
  
  public Parametro getParamVisor(){
    return this;
  }
  
  public void setTxtQrcode(String value){
     txtQrcode =value;
  } 
  
  public boolean getFlgIsQRCode(){
    return flgIsQRCode;
  }
  
  public VisorQRCode getObjVisorQrCode(){
    return vqrcode;
  }
  
  public void setFlgIsQrCode(boolean value){
    this.flgIsQRCode=value;
  }
  //****************************************************************
  private void setObjList() {
    list.setBackground(getColorBack());
    list.setForeground(getColorFore());
    list.setFont(getFonte());
    // The cell height is the larger of alturaDoItem and the font size plus 4. A 12-point font with
    // an item height of 40 gives 40, and with an item height of 10 it gives 16.
    int alturaDaFonte = getFonte().getSize() + 4;
    if(this.alturaDoItem > alturaDaFonte){
      list.setFixedCellHeight(this.alturaDoItem);
    }else{
      list.setFixedCellHeight(alturaDaFonte);
    }  
  }
  //*******************************************************************  
  public void setItemAltura(int itemAltura) {
    // The height is stored so that later setObjList calls keep it whenever it exceeds the font
    // minimum.
    this.alturaDoItem=itemAltura;
    // A QR code has no list; otherwise this overrides the font-based minimum.
    if(list != null) list.setFixedCellHeight(itemAltura);
  } 
  //**********************************************************************
  public void setObjScroll(boolean limpar) {
    // Clearing drops every component reference and the QR text, so the next getObjeto builds from
    // scratch. Without clearing, scroll must already exist.
    if(limpar){
      scroll = null;
      if(vqrcode!=null){
        vqrcode.destruirObjeto();
        vqrcode=null;
      }
      list   = null;
      compImagemListaSelecao=null;
      txtQrcode="";
    }else{
      scroll.setBackground(getColorBack());
      scroll.setBounds(getRetangulo());
      scroll.setBorder(getBorda());
      scroll.setOpaque(getOpaco());
      scroll.setVisible(getVisivel());
    }
  }
  //************************************************************************************
  public void escreveVisor(String s){
    // Each entry is followed by two blank lines, and the previous pair of blanks is removed first,
    // so blanks only trail the last text. Writing "A" and then "B" leaves the model as A, B, "",
    // "".
    int tamanho = listModel.getSize();
    if(tamanho > 1){
      listModel.remove(tamanho - 1);
      listModel.remove(tamanho - 2);
      list.repaint();
    }    
    listModel.addElement(s);
    listModel.addElement("");
    listModel.addElement("");
    list.repaint();
  }
  //*************************************************************************************
  public void atualizaBarraRolagem(){
    try{
      // Scrolls to the last item, which is a trailing blank. Exceptions here, such as when the
      // list is null, are ignored, but scroll must still be non-null.
      list.ensureIndexIsVisible(listModel.getSize() - 1);
      list.repaint();
    }catch(Exception e){
    }
    scroll.repaint();
  }  
  //********************************************************************
  public void desenhaVisor(){ 
    if(getUpdate()){
      // A QR code has no list.
      if(list != null) setObjList();
      setObjScroll(false);
      setUpdate(false);
    }
  }
  //********************************************************************
  public void defineVisor(int linha,int coluna){
    defineVisorLog(1,coluna);
  }  
  //********************************************************************
  public void escreve(int posicao,char caracter){}
  //********************************************************************
  public void limpaVisor(){
    // Clears both the visible list and the log buffer. listModel must exist, so getObjeto must
    // already have run in list mode.
    listModel.clear();
    limpaVisorLog();
  }
  //********************************************************************  
  public void escreve(String data){
    escreveVisorLog(data);
  }
  //********************************************************************  
  public void setVisorCfg(String s[]){
    setaParametro(s);
  } 
  //******************************************************************** 
  public void ativaThread(int prioridade){
    // A new thread is created and started on every call, and stopThread is cleared; getObjeto
    // calls this only when it builds the scroll pane.
    thread = new Thread(this,getClass().getName());
    thread.setPriority(prioridade);
    stopThread = false;
    thread.start();
  }
  //********************************************************************  
  public void paraRunThread(){
      stopRunThread();
  }
  //********************************************************************  
  public Object getObjeto() {
    if(scroll==null){
      if(flgIsQRCode){
        if(vqrcode!=null){
          vqrcode = null;
        }
        vqrcode = new VisorQRCode(txtQrcode);
        scroll = new JScrollPane(vqrcode.getVisor());
        // The inherited modo.deveAmpliar setting is turned on whenever a QR code is built.
        modo.deveAmpliar=true;
      }else{
        listModel = new DefaultListModel();
        list = new JList(listModel);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The image renderer is chosen only at build time, so listaVisorSelecao must be set before
        // getObjeto runs.
        if(isListaVisorSelecao()){
          //Instantiate and set the custom renderer.
          Renderizador renderizador = new Renderizador(this);
          renderizador.setFont(getFonte());
          renderizador.setForeground(getColorFore());
          list.setCellRenderer(renderizador);
        }
        setObjList();
        list.setFocusable(false); // nao precisa, pois nao ter acao delas
        list.setVisible(getVisivel());
        scroll = new JScrollPane(list);
        
      }
      // The new pane is styled from the inherited parameters before the thread starts and the
      // display is flagged updatable.
      setObjScroll(false);
      ativaThread(priority);
      setAtualizavel(true);
    } 
    return scroll;
  }
  //********************************************************************
  public void setaDefine(int def,boolean data){}
  //********************************************************************
  public void setaDefine(int def,String data){}
  //********************************************************************
  
  public void setCompImagemListaSelecao(JLabel compImagemListaSelecao) {
    this.compImagemListaSelecao = compImagemListaSelecao;
  }
  public JLabel getCompImagemListaSelecao() {
    return compImagemListaSelecao;
  }

  public void listaVisorSelecao(boolean resultado) {
    listaVisorSelecao = resultado;
  }
  
  private boolean isListaVisorSelecao(){
    return listaVisorSelecao;
  }
  
  public Color getCorDeFundo(){
    return getColorBack();
  }
  
  public Color getCorDaFonte(){
    return getColorFore();
  }

  public int getTamanhoDaFonte(){
    return  getFonte().getSize();
  }

  public Dimension getDimensoes(){
    return getDimensao();
  }
  
  @Override
  public void destruirObjeto(){
    // Only QR code displays are torn down here; a list display returns without calling the
    // inherited destruirObjeto.
    if(!flgIsQRCode){
      return;
    }
    super.destruirObjeto();
    // The run loop is stopped before the thread and component references are dropped, and the next
    // getObjeto rebuilds the pane.
    stopRunThread();
    if(vqrcode!=null){
      vqrcode.destruirObjeto();
      vqrcode=null;
    }
    thread = null;
    list   = null;
    listModel = null;
    if(scroll!=null){
      scroll=null;
    }
    compImagemListaSelecao=null;
  }
}
