package br.pridalor.lib.xml;

public class ElementoXml {

    private final char amp = '&';
    private final char lt = '<';
    private final char gt = '>';
    private final char quot = '"';
    private final char apos = '\'';
    
    public ElementoXml() {}

    /**
     * Neither the name nor the content is escaped here; run content through valida first if it may
     * hold &, <, >, or quotes. Null content becomes the text "null".
     */
    public String montaElemento(String elem, String conteudo) {
        return ("<" + elem + ">" + conteudo + "</" + elem + ">");
    }//fim do metodo

    /**
     * Para esta rotina o X é a quantidade de elementos que forem usados
     * 
     * @elem chave1 : conteudo1
     *                chave2 : conteudo2
     * @uso montaListaElemento([][{chave1,conteudo1},{chave2,conteudo2}]) 
     * @return <chave1>conteudo1</chave1><chave2>conteudo2</chave2>;
     * 
     * @param listaElem
     */
    public String montaListaElemento(String[][] listaElem) {
        String eFilho = "";
        // Only columns 0 and 1 of each row are read; a row shorter than two throws. An empty list
        // returns "".
        for (int i = 0; i < listaElem.length; i++) {
            eFilho += montaElemento(listaElem[i][0], listaElem[i][1]);
        }//fim do for
        return eFilho;
    }//fim do metodo

    /**
     * Para esta rotina o X é a quantidade de elementos que forem usados
     * Cria uma String do tipo <chave>conteudo</chave>
     * 
     * @elem chave : conteudo
     *       ... : .......
     *       ... : .......
     * @uso montaElementoPaiFilho("chave1",[][{chave1,conteudo1},{chave2,conteudo2}])
     * @return <chave1><chave1>conteudo1</chave1><chave2>conteudo2</chave2></chave1>;
     * 
     * @param elemPai
     * @param listaElemFilhos
     */
    public String montaElementoPaiFilho(String elemPai, String[][] listaElemFilhos) {
        String eFilho = "";
        for (int i = 0; i < listaElemFilhos.length; i++) {
            eFilho += montaElemento(listaElemFilhos[i][0], listaElemFilhos[i][1]);
        }//fim do for
        // An empty child list still produces "<pai></pai>".
        return ("<" + elemPai + ">" + eFilho + "</" + elemPai + ">");
    }//fim do metodo

    /**
     * Replaces the five XML reserved characters with entities, e.g. a<b & "c" becomes a&lt;b &amp;
     * &quot;c&quot;. A null dado throws NullPointerException.
     */
    public String valida(String dado) {
        StringBuffer isb = new StringBuffer(dado);
        StringBuffer osb = new StringBuffer(2 * dado.length());

        for (int i = 0; i < isb.length(); i++) {
            char c = isb.charAt(i);

            switch (c) {// as possivilidades de caracters reservados do xml sao substituidos por uma string equivalente
                case amp:
                    osb.append("&amp;");
                    break;
                case lt:
                    osb.append("&lt;");
                    break;
                case gt:
                    osb.append("&gt;");
                    break;
                case quot:
                    osb.append("&quot;");
                    break;
                case apos:
                    osb.append("&apos;");
                    break;
                default:
                    osb.append(c);
                    break;
            }//fim do switch
        }//fim do for

        return osb.toString();

    }//fim do metodo

}//fim da classe
