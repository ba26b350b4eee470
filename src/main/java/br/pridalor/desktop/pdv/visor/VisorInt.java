/*
 * Operations a display implementation offers: sizing, clearing, writing text or single characters,
 * configuration, starting and stopping its update thread, and access to its Parametro.
 */
package br.pridalor.desktop.pdv.visor;

public interface VisorInt
{

  public void desenhaVisor();

  public void defineVisor(int lin, int col);

  public void limpaVisor();

  void escreve(String texto);

  public void escreve(int pos, char ch);

  public void setVisorCfg(String[] cfg);

  public void ativaThread(int nwait);

  public void paraRunThread();

  public Object getObjeto();

  public void setaDefine(int tipo,boolean valor);

  public void setaDefine(int tipo,String valor);

  public Parametro getParamVisor();
}
