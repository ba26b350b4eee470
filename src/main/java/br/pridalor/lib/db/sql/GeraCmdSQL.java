/*
 * Builds SQL text from clause fragments kept in fields, and pegaComandoSQL joins them in the order
 * select, top, fields, from, ON, where, order by and limit. Call setJoinType before from and
 * setOnJoinCondicao after it, and call where after from, because from empties it. The order by,
 * top and limit fragments survive from and carry over to later queries on the same instance.
 */
package br.pridalor.lib.db.sql;

public class GeraCmdSQL {
    private String select = "select";
    private String campo = " * ";
    private String from = "from cod_mercadoria ";
    private String where = "";
    private String join_type = ",";
    private String on_join_cond = "";
    private String orderBy = "";
    private String limite = "";
    private String top = "";
    
    public GeraCmdSQL() {
    }
    
    public String pegaComandoSQL(){
        // The limit is added only when a where clause exists, because the Oracle form begins with
        // AND and belongs in the where; the PostgreSQL form goes after the order by.
        String fim = "", cond = where;
        if (!where.equalsIgnoreCase(""))
            if (limite.startsWith(" limit")) fim = limite; else cond += limite;
        return select+top+campo+from+on_join_cond+cond+orderBy+fim;
    }
    /**
     * Fields are joined by commas with a leading space, so {"a","b"} gives " a,b".
     */
    public String select(String[] campos) {
        campo = " ";
        for (int i=0;i<campos.length;i++)
            campo += campos[i]+((i+1<campos.length)?",":"");
        return campo;
    }
    
    public String from(String[] tabela) {
        // A new from starts a new query: the previous where goes, and so does the ON clause when
        // there is a single table.
        where = "";
        if (tabela.length < 2)
            on_join_cond = "";
        from = " from ";
        // Tables are joined by the join type, so {"t1","t2"} gives " from t1,t2" by default, or "
        // from t1 inner join t2" after setJoinType("inner join").
        for (int i=0;i<tabela.length;i++)
            from += tabela[i]+((i+1<tabela.length)?join_type:"");
        return from;
    }

    public String where(String[] condicao) {
        where = " where ";
        for (int i=0;i<condicao.length;i++)
            where += condicao[i]+((i+1<condicao.length)?" AND ":"");
        return where;
    }
    
    /**
     * The where text is appended as given, so whe must carry its own " where " prefix, such as the
     * string returned by where().
     */
    public String getUpdate(String tab,String set,String whe) {
        return "update "+tab+" set "+set+whe;
    }
    
    public void setJoinType(String jt) {
        join_type = " "+jt+" ";
    }

    public String setOnJoinCondicao(String[] condicao) {
        // With the default comma join no ON clause is built, and the previous on_join_cond is
        // returned unchanged.
        if (!join_type.equals(",")) {
            on_join_cond = " on ";
            for (int i=0;i<condicao.length;i++)
                on_join_cond += condicao[i]+((i+1<condicao.length)?" AND ":"");
        }
        return on_join_cond;
    }
    
    public String setOrderBy(String order){
        return orderBy = " order by "+order;
    }

    /**
     * A tam of zero removes the limit, and offset is used only for type 3. Type 3 with tam 10 and
     * offset 20 gives " limit 10 offset 20" after the order by. Type 2 with tam 10 gives "select
     * top 10 ...". Type 1 adds " AND ROWNUM <= 10" to the where.
     */
    public void setLimite(int tipoBanco,int tam, int offset) {
        switch (tipoBanco) {
            case 1: //ORACLE
                top = "";
                limite = (tam==0) ? "" : " AND ROWNUM <= "+tam;
                break;
            case 2: //SQLSERVER
                limite = "";
                top =  (tam==0) ? "" : " top "+tam;
                break;
            case 3: //POSTRESQL
                top = "";
                limite = (tam==0) ? "" : " limit "+tam+" offset "+offset;
                break;
            default:
                limite = "";
                top = "";
        }
    }
    
    /**
     * For a field c, type 2 gives cast(c as bigint), and an unknown type returns the field
     * unchanged.
     */
    public String retiraZeroEsquerda(int tipoBanco, String varcharCampo) {
        String cmd = "";
        switch (tipoBanco) {
            case 1: //ORACLE
                cmd = "trim(leading 0 from "+varcharCampo+")";
                break;
            case 2: //SQLSERVER
                cmd = "cast("+varcharCampo+" as bigint)";
                break;
            case 3: //POSTRESQL
                cmd = "cast(cast("+varcharCampo+" as text) as bigint)";
                break;
            default:
                cmd = varcharCampo;
        }
        return cmd;
    }
}
