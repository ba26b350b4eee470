/*
 * Holds fixed settings tables for the PDV's graphical screen and hands them out through getters,
 * together with a frame title and a background color. The three tables are static string grids: a
 * main table with a filler row 0, a selection table and a dialog table, each row beginning with
 * its own position as text. Nothing is computed or stored per instance, so every instance returns
 * the same arrays.
 */
package br.pridalor.pdv.situacao;

import br.pridalor.desktop.lib.fx.Ifont;

import java.awt.Color;

/**
 * Title:        Zeus<p>
 * Tabelas de parametros da interface grafica do Pdv<p>
 */

public class ParamZeusFree implements Ifont
{
  private final static String LogoPRIDALOR    = "img/pridalor.gif";
  /**
   * Row 23 of TABZFree repeats this path in column 13 as its own literal, so changing one does not
   * change the other.
   */
  private final static String FundoZEUSFREE  = "img/PDV_principal_free_II.jpg";
  private final static String titulo         = "Pridalor Zeus Free";
  private final static String MENSAGEM       = "Para ajuda, pressione [ALT]+[F9]";
  /**
   * Each row has 18 columns and starts with its own index as text, equal to its position in the
   * array. Row 0 is an all-empty filler, so real entries start at 1. Column 1 is a descriptive
   * label.
   */
  private final static String[][] TABZFree =
{
{"0","","","","","","","","","","","","","","","","",""},
{"1","DESCRITIVO DA MERCADORIA","437","45","9","141","25,0,103","170,22,22","1","","Lucida Sans","20","0","","false","false","4","5,0,0,0,0"},
{"2","TITULO: QUANTIDADE","140","23","265","180","255,255,255","0,102,102","2","QUANTIDADE","Lucida Sans","14","1","","false","false","2","0"},
{"3","QUANTIDADE","170","60","235","208","25,0,103","0,102,153","1","","Lucida Sans","22","1","","false","false","4","5,0,0,0,0"},
{"4","TITULO: PRECO UNITARIO","140","23","255","290","255,255,255","0,102,102","2","PREÇO UNITÁRIO","Lucida Sans","14","1","","false","false","2","0"},
{"5","PRECO UNITARIO","280","40","145","314","255,255,255","0,102,153","1","","Lucida Sans","22","1","","false","false","4","5,0,0,0,0"},
{"6","TITULO: PRECO TOTAL","130","13","225","181","255,255,255","0,0,102","2","PREÇO TOTAL","Lucida Sans","14","1","","false","false","2","0"},
{"7","PRECO TOTAL","180","60","200","290","25,0,103","51,153,0","1","","Lucida Sans","16","1","","false","false","4","5,0,0,0,0"},
{"8","TITULO: TOTAL CUPOM","100","50","469","384","255,255,255","0,102,102","2","Total:","Lucida Sans","25","1","","true","false","2","0"},
{"9","TOTAL:","250","50","531","384","25,0,113","204,0,51","1","","Lucida Sans","25","1","","true","false","4","5,0,0,0,0"},
{"10","DIGITACAO","401","50","19","384","25,0,103","0,102,153","1","","Lucida Sans","22","1","","true","false","4","5,0,0,0,0"},
{"11","DISPLAY ROTATIVO","785","40","3","470","127,151,173","0,102,102","4","Zeus Free,  www.caixa-loja.example","Lucida Sans","22","1","","true","false","4","0"},
{"12","NUMERO DO OPERADOR/PDV","110","17","59","544","255,255,255","0,102,153","1","","Lucida Sans","12","1","","true","false","0","5,0,0,0,0"},
{"13","NUMERO FUNCAO","140","17","320","544","255,255,255","0,102,153","1","","Lucida Sans","12","1","","true","false","0","5,0,0,0,0"},
{"14","MENSAGEM DO MODULO FISCAL","140","17","495","518","204,204,255","255,0,0","1","","Lucida Sans","12","0","","false","true","0","3,255,255,255,0,0,0,0"},
{"15","MENSAGEM DA RETAGUARDA","140","17","486","544","255,255,255","204,0,51","1","","Lucida Sans","12","1","","true","false","0","5,0,0,0,0"},
{"16","RELOGIO/CALENDARIO","140","17","646","544","255,255,255","0,102,153","1","","Lucida Sans","12","1","","true","false","0","5,0,0,0,0"},
{"17","STATUS DA CONEXAO","137","17","512","535","192,192,192","0,0,102","7","Status da Conexão","Lucida Sans","12","0","","false","false","0","1,0,0,102,255,255,255,255,255,255,0,0,102,0"},
{"18","NUMERO DO IP","330","17","319","518","204,204,204","0,0,102","7","192.168.0.1:11011192.168.0.2:11012","Lucida Sans","12","0","","false","false","0","1,0,0,102,255,255,255,255,255,255,0,0,102,0"},
{"19","GIRA-GIRA","54","17","595","535","238,238,238","51,51,51","7","[0000]","Lucida Sans","12","1","","false","false","0","1,0,0,102,255,255,255,255,255,255,0,0,102,0"},
{"20","CUPOM NA TELA","310","370","477","6","25,0,103","255,255,255","3","","Lucida Sans","12","0","","false","false","0","0"},
{"21","IMAGEM PRINCIPAL","252","257","249","129","238,238,238","51,51,51","5","","Lucida Sans","12","1","","false","false","0","0"},
{"22","LOGO PRIDALOR","40","40","5","519","238,238,238","51,51,51","5","","Lucida Sans","12","1","","true","false","0","0"},
{"23","IMAGEM DE FUNDO","800","575","0","0","238,238,238","51,51,51","5","","Lucida Sans","12","1","img/PDV_principal_free_II.jpg","true","false","0","0"},
{"24","CUPOM NA TELA COM SCROLL","326","303","456","81","255,255,255","0,102,153","8","","Lucida Sans Typewriter","14","1","","true","false","","5,0,0,0,0"},
{"25","NOME OPERADOR","120","17","172","544","255,255,255","0,102,153","1","","Lucida Sans","12","1","","true","false","2","5,0,0,0,0"},
{"26","VERSAO NUCLEO","168","22","47","508","255,255,255","0,0,64","1","","Lucida Sans","12","0","","false","false","2","4,153,153,153,1,0"},
{"27","MENSAGEM SIMPLES","168","22","619","508","255,255,255","0,0,64","1","","Lucida Sans","12","1","","false","false","2","4,153,153,153,1,0"},
{"28","IMAGEM LOGO","265","315","4","81","238,238,238","51,51,51","5","","Lucida Sans","12","1","","false","false","0","0"},
{"29","MENSAGEM ESTATICA","100","18","200","555","255,255,255","0,0,64","7","Zeus Free","Lucida Sans","12","0","","false","false","0","0"},
{"30","IMAGEM DA LISTA DE SELECAO","265","315","200","200","238,238,238","51,51,51","5","","Lucida Sans","12","1","","false","true","0","0"}
};

  /**
   * 19 columns per row, one more than the other tables: after 18 columns shaped like those of
   * TABZFree, column 18 adds a further triple of values from 0 to 255. Rows run 0 to 4 with no
   * filler row, column 8 is 0 in every row, and rows 2 to 4 put 0 in several of columns 2 to 5
   * where row 0 has nonzero numbers.
   */
  private final static String[][] TABZFreeSel =
{
{"0","VISOR SELECAO","793","300","60","40","0,102,102","255,255,255","0","","Lucida Sans","16","1","","true","true","0","4,255,255,255,1,1","153,204,255"},
{"1","VISOR CABECALHO","40","2","0","0","255,255,255","153,0,51","0","","Lucida Sans","16","1","","true","true","2","4,220,220,220,1,0","153,204,255"},
{"2","VISOR TITULOLISTA","0","1","0","0","255,255,255","153,0,51","0","","Lucida Sans","16","1","","true","true","0","4,220,220,220,1,0","153,204,255"},
{"3","VISOR LISTA","0","10","0","0","255,255,255","0,102,102","0","","Lucida Sans","16","1","","true","true","0","4,220,220,220,1,0","153,204,255"},
{"4","VISOR RODAPE","0","0","0","0","100,130,160","255,255,255","0","","Lucida Sans","16","1","","true","false","2","4,220,220,220,1,0","153,204,255"}
};

  /**
   * 18 columns per row like TABZFree, but indexed from 0 with no filler row.
   */
  private final static String[][] TABZFreeEvn =
{
{"0","VISOR CLIENTE","600","380","0","0","201,201,201","0,0,64","0","Cliente - Informação Básica","Lucida Sans Typewriter","16","1","","false","false","2","5,4,30,2,20"},
{"1","VISOR CLIENTEFC","600","350","0","0","201,201,201","0,0,64","0","Cliente - Informação Básica","Lucida Sans Typewriter","16","1","","false","false","2","5,4,30,2,20"},
{"2","VISOR CLIENTEPSQ","700","350","0","0","210,210,210","0,0,96","0","Pesquisa Cliente","Lucida Sans Typewriter","16","1","","false","false","0","5,4,30,2,20"},
{"3","VISOR ENDERECO","600","400","0","0","201,201,201","0,0,64","0","Endereço de Entrega","Lucida Sans Typewriter","16","1","","false","false","0","5,4,30,2,20"},
{"4","VISOR CONFIGURA","650","400","0","0","201,201,201","0,0,64","0","Configura","Lucida Sans Typewriter","16","1","","false","false","2","5,4,30,2,20"},
{"5","VISOR LOGIN","500","300","0","0","201,201,201","0,0,64","0","Login","Lucida Sans Typewriter","16","1","","false","false","2","5,4,30,2,20"}
};

  public ParamZeusFree()
  {
  }
  /**
   * In rows 1 to 30, columns 2 to 5, 11 and 12 hold whole numbers as text, columns 6 and 7 hold
   * three comma-separated values from 0 to 255, column 10 a font name, columns 14 and 15 true or
   * false, and column 17 a comma list whose length varies. Column 9 holds text only where column 8
   * is 2, 4 or 7, and column 13 only in row 23. Row 24 leaves column 16 empty, so a numeric parse
   * of that column must handle it.
   */
  public String[][] getTabZFree()
  {
    return TABZFree;
  }
  /**
   * Like the other two table getters, this hands back the shared static array itself rather than a
   * copy, so a write into any cell changes the table for every caller and every instance.
   */
  public String[][] getTabZFreeSel()
  {
    return TABZFreeSel;
  }
  /**
   * In all six rows columns 4 and 5 are 0, column 8 is 0 and column 17 reads 5,4,30,2,20; the rows
   * differ mainly in columns 2 and 3 and in the title text of column 9.
   */
  public String[][] getTabZFreeEvn()
  {
    return TABZFreeEvn;
  }
  /**
   * A new Color is built on each call, so results are never the same object; compare them with
   * equals.
   */
  public Color      getBackground()
  {
   return new Color(250,250,250);
  }
  /**
   * Returns the titulo constant; reading a static through this is allowed and resolves to the
   * class field.
   */
  public String getTituloFrame()
  {
    return this.titulo;
  }
}
