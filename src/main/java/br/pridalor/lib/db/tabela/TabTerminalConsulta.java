/*
 * Names the tab_terminal_consulta columns and builds the "tc" alias strings.
 */
package br.pridalor.lib.db.tabela;

public interface TabTerminalConsulta {

   /**
    * Indices start at 1 because colunas begins with "cod_loja", which has no constant of its own;
    * colunas[cod_terminal_consulta] is therefore "cod_terminal_consulta".
    */
   public final static int cod_terminal_consulta = 1;
   public final static int ip_terminal = 2;
   public final static int controle = 3;
   public final static int data_ultima_alteracao = 4;
   public final static int data_cadastro = 5;
   public final static String tabela = "tab_terminal_consulta";
  
   public static final String[] colunas = { 
      "cod_loja", 
      "cod_terminal_consulta", 
      "ip_terminal", 
      "controle", 
      "data_ultima_alteracao", 
      "data_cadastro"
   };
   public static final String tbl = "tc";
   public static final String tblponto = tbl + ".";
   public static final String ttabela = tabela + " " + tbl;
}
