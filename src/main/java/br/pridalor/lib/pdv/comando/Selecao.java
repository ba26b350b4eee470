package br.pridalor.lib.pdv.comando;

/**
 * Holds one selection list built from a definition buffer (trataSelecao) and per-option calls
 * (opcaoSelecao), and moves a cursor over options that are not disabled. Calls carrying another
 * key are told apart by comparing chave.
 */
public class Selecao {

   /** Código da Selecao. */
   int chave;
   /** Número de Opções para apresentar. */
   int numOpcoes;
   /** Opção inicial da Seleção. */
   int opcaoIni;
   /** Permite Desistência. */
   char permiteDesis;
   /** Permite Opção Anterior. */
   char permiteAnter;
   /** Permite Próxima Opção. */
   char permitePross;
   /** Indica se a opção atual é selecionável (sim = true). */
   boolean opcaoSel;
   /** Reservado. */
   char reservado1;
   /** Reservado. */
   char reservado2;
   /** Texto de Cabeçalho. */
   String textoCab = "";
   /** Texto de Rodapé. */
   String textoRodape = "";
   /** Texto de título de lista. */
   String textoTituloLista = "";

   /** Posição da Opção. */
   int posOp;
   /** Vetor de char que indica se a Opção está desabilitada. */
   char[] bDesabOp;
   /** Vetor de String que indica o texto a ser exibido para cada opção. */
   String[] bTextoOp;

   /** Método Construtor que inicializa os atributos da classe. */
   public Selecao() {

      chave = 0;
      numOpcoes = 0;
      opcaoIni = 0;
      permiteDesis = '\0';
      permiteAnter = '\0';
      permitePross = '\0';
      opcaoSel = false;
      reservado1 = '\0';
      reservado2 = '\0';

   }

   /**
    * Two bytes, low first: data1 0x2C and data2 0x01 give 0x012C = 300. Each argument is expected
    * to fit in 8 bits, since nothing is masked.
    */
   private int converteDoisBytesInteiro(int data1, int data2) {

      return (data2 << 8) + data1;
   }

   /**
    * Width in chars of the widest line among header, footer, list title and option texts. It is
    * reset at each trataSelecao and raised by opcaoSelecao.
    */
   public int tamOpMax=0;


   /**
    * Line counts of the three texts. They are not reset by trataSelecao, so a text that fails to
    * parse keeps the earlier count.
    */
   public int nLinhaCab=0;
   public int nLinhaRod=0;
   public int nLinhaTit=0;

   /** Atualiza tamOpMax com a maior linha do texto (separada por \r\n) e retorna o número de linhas. */
   private int atualizaTamOpMax(String texto){

      int nLinha=1;
      int i=0;


      int ind0=0, ind1=0;

      // At most 20 line breaks are examined, and anything after the 20th stays in the last
      // segment, "\r\n" included. Example: "ab\r\ncde" gives widths 2 and 3 and returns 2.
      for(i=0; i<20;i++){

         ind1 = texto.indexOf("\r\n",ind0);
         if(ind1==-1)break;

         tamOpMax=(ind1-ind0)>tamOpMax?(ind1-ind0):tamOpMax;
         nLinha++;
         ind0=ind1+2;

      }

      // The text after the last break, or the whole text when there is none, is the final line.
      tamOpMax=((texto.length()-ind0)>tamOpMax?(texto.length()-ind0):tamOpMax);

      return nLinha;
   }

   /**
    * def layout: [0..1] option count and [2..3] initial option, low byte first. [4..6] are the
    * give-up, previous and next keys. [7] zero means the current option is selectable. [8..9] are
    * reserved. From [10] come three texts (header, footer, list title), each opened and closed by
    * the same delimiter char. def must hold at least 10 chars.
    */
   public void trataSelecao(int chav,char def[]) {

      tamOpMax=0;

      //trata chave de selecao
      chave = chav;

      //trata numero de opcoes
      numOpcoes = converteDoisBytesInteiro(def[0], def[1]);

      //trata opcao inicial da selecao
      opcaoIni = converteDoisBytesInteiro(def[2], def[3]);

      //trata permite desistencia
      permiteDesis = def[4];

      //trata permite anterior
      permiteAnter = def[5];

      //trata permite proxima
      permitePross = def[6];

      //trata booleano da opcao atual
      opcaoSel = (def[7] == 0)?true:false;

      //trata 1o char reservado
      reservado1 = def[8];

      //trata 2o char reservado
      reservado2 = def[9];

      //processa cabecalho

      int posChDelim = 10;
      int posChTermi = pegaPosCharTerminador(def, posChDelim);
      // A missing delimiter or terminator stops parsing. The remaining texts keep their earlier
      // values, "" when new.
      if (posChTermi == -1)
         return;

      // Takes the chars strictly between the delimiters, so a text cannot contain its own
      // delimiter.
      textoCab = new String(def, posChDelim + 1, posChTermi - (posChDelim + 1));
      if(textoCab!=null){
         // Lines are counted before '\r' becomes '|', since counting looks for "\r\n". The '\n' is
         // left in place.
         nLinhaCab = atualizaTamOpMax(textoCab);
         textoCab=textoCab.replace('\r','|');
      }

      //atualiza posChDelim para proxima string
      posChDelim = posChTermi + 1;
      // The next text's delimiter is the char right after the previous terminator.
      posChTermi = pegaPosCharTerminador(def, posChDelim);
      if (posChTermi == -1)
         return;

      textoRodape = new String(def, posChDelim + 1, posChTermi - (posChDelim + 1));
      if(textoRodape!=null){
         nLinhaRod = atualizaTamOpMax(textoRodape);
         textoRodape=textoRodape.replace('\r','|');
      }

      //atualiza posChDelim para proxima string
      posChDelim = posChTermi + 1;
      posChTermi = pegaPosCharTerminador(def, posChDelim);
      if (posChTermi == -1)
         return;

      textoTituloLista = new String(def, posChDelim + 1, posChTermi - (posChDelim + 1));
      if(textoTituloLista!=null){
         nLinhaTit = atualizaTamOpMax(textoTituloLista);
         textoTituloLista=textoTituloLista.replace('\r','|');
      }

   }

   /**
    * Returns the index of the next occurrence of the char at posCharDelim. Returns -1 if that
    * position is past the buffer or the char never recurs.
    */
   private int pegaPosCharTerminador(char[] buf, int posCharDelim) {
      if (posCharDelim < buf.length) {
         char chDel = buf[posCharDelim];
         for (int pos = posCharDelim +1; pos < buf.length; pos++) {
            if (buf[pos] == chDel)
               return pos;
         }
         return -1; //não achou terminador
      } else
         return -1;//não é string
   }

   /** @return Opção inicial da Seleção. */
   public int leOpcaoIni() {
      return opcaoIni;
   }
   /** @return Número de opções da Seleção. */
   public int leNumOpcoes() {
      return numOpcoes;
   }
   /** @return Indica se permite Desistência. */
   public char lepermiteDesis() {
      return permiteDesis;
   }
   /** @return Indica se permite Opção Anterior. */
   public char lepermiteAnter() {
      return permiteAnter;
   }
   /** @return Indica se permite Próxima Opção. */
   public char lepermitePross() {
      return permitePross;
   }
   /** @return Indica se Opção está selecionável. */
   public boolean leOpcaoSelecionavel() {
      return opcaoSel;
   }
   /** @return Código da Seleção. */
   public int leChave() {
      return chave;
   }
   /** @return Cabeçalho da Seleção. */
   public String leCabecalho() {
      return textoCab;
   }
   /** @return Rodapé da Seleção. */
   public String leRodape() {
      return textoRodape;
   }
   /** @return Título da Lista. */
   public String leTituloLista() {
      return textoTituloLista;
   }
   /** Método que cria o Buffer de Opções com o tamanho correto de acordo com o Número de Opções. */
   public void criaBufOpcoes() {
       // Must run after trataSelecao sets numOpcoes and before opcaoSelecao. It replaces any
       // earlier options with all-enabled ('\0') entries and null texts.
       bDesabOp = new char[numOpcoes];
       bTextoOp = new String[numOpcoes];
   }

   /**
    * Returns true whenever the key matches, even when oppos is past the list and the option is
    * ignored. A negative oppos throws.
    */
   public boolean opcaoSelecao(int chav, int oppos, char opdes, String s) {

      if (chave == chav) {

         if (oppos < numOpcoes) {
            bDesabOp[oppos] = opdes;
            bTextoOp[oppos] = pegaStringOpcoes(s);

            if(bTextoOp[oppos].length() > tamOpMax){
               tamOpMax = bTextoOp[oppos].length();
            }

         }
         return true;
      } else
         return false;
   }

   /**
    * s is expected to be wrapped in one delimiter char on each side, which is removed; otherwise
    * "" is stored. s needs at least two chars, or charAt/substring throw.
    */
   private String pegaStringOpcoes(String s) {
      StringBuffer sb = new StringBuffer(s);
      if (sb.charAt(0) == sb.charAt(s.length() - 1))
         return s.substring(1, s.length() - 1);
      else
         return "";
   }
   /** @param pos Posição na Lista.
    * @return Indicador de desabilitado da Opção na Lista. */
   public char leDesabOp(int pos) {
      // Positions past the list read as 0xFFFF, i.e. not selectable. Negative positions throw.
      return (pos < numOpcoes) ? bDesabOp[pos] : 0xFFFF;
   }
   /** @param pos Posição na Lista.
    * @return Texto da Opção na Lista. */
   public String leTextoOp(int pos) {
      return (pos < numOpcoes) ? bTextoOp[pos] : "";
   }

   public String[] leTextoOp(){
      return bTextoOp;
   }

   public boolean trataTerminaDefinicao(int chav) {
      return (chave == chav);
   }

   public boolean trataTerminaSelecao(int chav) {
      return (chave == chav);
   }

   public boolean verificaChave(int chav) {
      return (chave == chav);
   }

   /** Verifica se a Seleção permite mudança de opções através da entrada.
   * @param dado Dado lido
   * @return Índice de lista ou -1 se não for permitido. */
   public int trataPermissao(char dado) {
      // Returns codes just past the option range: numOpcoes means give up, +1 previous, +2 next.
      // Checks run in that order, so a char matching several keys means give up. With keys left at
      // '\0', an input of '\0' means give up.
      int perm = -1;
      if (dado == permiteDesis) perm = numOpcoes;
      else if (dado == permiteAnter) perm = numOpcoes + 1;
      else if (dado == permitePross) perm = numOpcoes + 2;
      return perm;
   }

   /** Incrementa posição até atingir uma opção selecionável; se não houver, procura para trás a partir da posição inicial.
    * @return Posição da Lista ou -1 se não existir opções selecionáveis. */
   public int incrementa(int index){

      int temp = index;

      // With index inside the list, scan upward from it, then downward from it. Example: 5 options
      // with 3 and 4 disabled, index 3 gives 2.
      for(int j = 0; j < 2 && (posValido(temp)); j++){
         for( ; posSuperior(temp); temp++){
            if(podeSelecionar(temp)) return temp;
         }
         temp = index;
      }

      // With an index past the end, this downward scan starts from the last option. With a
      // negative index nothing is found.
      for( ; posInferior(temp); temp--){
         if(posValido(temp)){
            if(podeSelecionar(temp)) return temp;
         }
      }

      return -1;
   }
   /** Decrementa posição até atingir uma opção selecionável; se não houver, procura para frente a partir da posição inicial.
    * @return Posição da Lista ou -1 se não existir opções selecionáveis. */
   public int decrementa(int index){

      int temp = index;

      // With index inside the list, scan downward from it, then upward from it.
      for(int j = 0; j < 2 && (posValido(temp)); j++){
         for( ; posInferior(temp); temp--){
            if(podeSelecionar(temp)) return temp;
         }
         temp = index;
      }

      // A negative index starts this upward scan at option 0. An index past the end finds nothing.
      for( ; posSuperior(temp); temp++){
         if(posValido(temp)){
            if(podeSelecionar(temp)) return temp;
         }
      }

      return -1;
   }
   /** Incrementa posição até atingir uma opção selecionável, ao atingir a última opção volta para a primeira.
    * @return Posição da Lista ou -1 se não existir opções selecionáveis. */
   public int incrementaGira(int index){

      // An index outside the list starts the search at 0.
      int temp = (posValido(index)) ? index : 0;

      for(int j = 0; j < 2; j++){
         // Starting at 0, one pass covers the whole list, so the wrap pass is skipped. Example: 4
         // options with only 0 enabled, index 2 scans 2, 3, then 0.
         if(temp == 0) j++;
         for( ; posSuperior(temp); temp++){
            if(podeSelecionar(temp)) return temp;
         }
         temp = 0;
      }

      return -1;
   }
   /** Decrementa posição até atingir uma opção selecionável, ao atingir a primeira opção volta para a última.
    * @return Posição da Lista ou -1 se não existir opções selecionáveis. */
   public int decrementaGira(int index){

      // With no options, num is -1 and -1 is returned.
      int num = numOpcoes - 1;
      int temp = (posValido(index))? index : num;

      for(int j = 0; j < 2; j++){
         // Starting at the last option, one pass covers the list, so the wrap pass is skipped.
         if(temp == num) j++;
         for( ; posInferior(temp); temp--){
            if(podeSelecionar(temp)) return temp;
         }
         temp = num;
      }

      return -1;
   }
   /** Retorna se a opção pode ser selecionada.
    * @param pos Posição do item na lista.
    * @return Booleano indicando se a opção é selecionável. */
   private boolean podeSelecionar(int pos){

      // '\0' marks an enabled option. bDesabOp must already be allocated.
      return (bDesabOp[pos] == 0);
   }
   /** Verifica se a posição é menor que o número de opções da Seleção.
    * @param pos Posição do item na lista.
    * @return Resultado do teste aritmético. */
   public boolean posSuperior(int pos) { return (pos < numOpcoes); }
   /** Verifica se a posição é maior ou igual que 0.
    * @param pos Posição do item na lista.
    * @return Resultado do teste aritmético. */
   public boolean posInferior(int pos) { return (pos >= 0); }
   /** Verifica se a posição está dentro da lista.
    * @param pos Posição do item na lista.
    * @return Resultado do teste aritmético. */
   public boolean posValido(int pos) { return (pos < numOpcoes && pos >= 0); }
   /** Verifica se a posição é selecionável da lista.
    * @param pos Posição do item na lista.
    * @return Resultado da operação lógica. */
   public boolean posSelecValido(int pos) { return (pos < numOpcoes && pos >= 0 && bDesabOp[pos] == '\0'); }
}
