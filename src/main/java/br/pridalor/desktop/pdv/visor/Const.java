/*
 * Shared index constants. The first groups index Parametro's dim, cor, fonte, stab and bool
 * arrays, and the second group indexes the string vector read by Parametro.setaParametro. Values
 * repeat across groups (Px, BackR, Ftam and Visivel are all 0) because each group addresses a
 * different array.
 */
package br.pridalor.desktop.pdv.visor;

public interface Const {

  final static int Px = 0;
  final static int Py=1;
  final static int Pw=2;
  final static int Ph=3;
  /**
   * cor holds the background RGB at 0–2 and the foreground RGB at 3–5.
   */
  final static int BackR=0;
  final static int BackG=1;
  final static int BackB=2;
  final static int ForeR=3;
  final static int ForeG=4;
  final static int ForeB=5;
  /**
   * Ftam and Festilo index fonte, while Fnome through PathAux index stab.
   */
  final static int Ftam=0;
  final static int Festilo=1;
  final static int Fnome=0;
  final static int Path=1;
  final static int Desc=2;
  final static int Txto=3;
  final static int PathAux=4;
  final static int Visivel=0;
  final static int Opaco=1;
  final static int Update=2;
  // indices dos campos no vetor de parametros do visor
  final static int id = 0;
  final static int descricao = 1;
  final static int tamanhoX = 2;
  final static int tamanhoY = 3;
  final static int posicaoX = 4;
  final static int posicaoY = 5;
  final static int corCampo = 6;
  final static int corFonte = 7;
  final static int tipo = 8;
  final static int texto = 9;
  final static int fonteNome = 10;
  final static int fonteTam = 11;
  final static int fonteEstilo = 12;
  final static int imgPath = 13;
  final static int visivel = 14;
  final static int opaco = 15;
  final static int alinha = 16;
  final static int bordatipo = 17;
  final static int corDoItemSelecionado = 18;
  final static int imgPath2= 19;

  public final static int IMAGEM = -1,  VIDEO = 2,  BROWSER = 3;
  public final static int ADD = 0,  SHOWN = 1,  REMOVED = 2,  
          HIDDEN = 3;
}
