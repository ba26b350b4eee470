/*
 * Shared constants for the playlist: media type codes (0 to 5) and the column positions of the
 * database rows, with TABELA holding the matching column names so a position constant can be
 * turned into its name.
 */
package br.pridalor.lib.midia.playList;

public interface PlayListDefine {
  /**
   * Media type codes run from 0 to 5 and are plain ints, so nothing here keeps a stored type
   * inside that range.
   */
  public static int     imag_file = 0;     //Arquivo local de figura
  public static int     video_http = 1;    //Arquivo de video webcam (http)
  public static int     video_file = 2;    //Arquivo arquivo  de video
  public static int     html_http = 3;     //Arquivo de pagina html remota
  public static int     html_file = 4;     //Arquivo de pagina html local
  public static int     log_http = 5;      //Arquivo de de logs proprietarios do Aplicativo

  //Nomes das colunas oriundas do Banco de dados
  public static final int  codigo = 1;
  /**
   * Column positions start at 1 and grow by one up to sequencia1 = 23, with no gaps.
   */
  public static final int  canal = 2;
  public static final int  equipamento = 3;
  public static final int  horainicial = 4;
  public static final int  horafinal = 5;
  public static final int  datainicial = 6;
  public static final int  datafinal = 7;
  public static final int  data = 8;
  public static final int  codarquivo = 9;
  public static final int  insercoes = 10;
  public static final int  tipo = 11;
  public static final int  arquivo = 12;
  public static final int  tempo = 13;
  public static final int  tipoconteudo = 14;
  public static final int  ordemconteudo = 15;
  public static final int  sequencia = 16;
  public static final int  midiavinculada = 17;
  public static final int  tipo_midia_vinculada = 18;
  public static final int  tipovinheta = 19;

  public static final int  videohorainicial = 20;
  public static final int  videohorafinal = 21;
  public static final int  ordem  = 22;
  public static final int  sequencia1 = 23;

  /**
   * Entry 0 is the placeholder "Table", so each position constant indexes its own name:
   * TABELA[tempo] is TABELA[13], "tempo", and TABELA[sequencia1] is "sequencia1". A new column
   * needs both a constant and a name at that same index, or every later lookup shifts by one.
   */
  public static final String[] TABELA = new String[]{"Table",
                                           "codigo",
                                           "canal",
                                           "equipamento",
                                           "horainicial",
                                           "horafinal",
                                           "datainicial",
                                           "datafinal",
                                           "data",
                                           "codarquivo",
                                           "insercoes",
                                           "tipo",
                                           "arquivo",
                                           "tempo",
                                           "tipoconteudo",
                                           "ordemconteudo",
                                           "sequencia",
                                           "midiavinculada",
                                           "tipo_midia_vinculada",
                                           "tipovinheta",
                                           "videohorainicial",
                                           "videohorafinal",
                                           "ordem",
                                           "sequencia1"
                                           };
}
