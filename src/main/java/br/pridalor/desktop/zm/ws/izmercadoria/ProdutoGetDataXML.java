/*
 * Runs ad hoc queries through the service's GetData call. SQL is assembled with GeraCmdSQL from
 * select, from and where arrays, sent with the DATAPACKET filter, and the reply comes back as a
 * raw table or as a PridalorResultSet. A single builder is kept per object, so the join type, ON
 * condition, order and limit must be set on it before the query method runs.
 */
package br.pridalor.desktop.zm.ws.izmercadoria;

import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.zm.ws.comum.BaseGetDataXML;
import br.pridalor.desktop.zmw.SoapExceptionFault;
import br.pridalor.lib.db.sql.GeraCmdSQL;
import br.pridalor.lib.webservice.properties.WsPREF;

public class ProdutoGetDataXML extends BaseGetDataXML implements WsPREF{

    final String filtro="DATAPACKET";
    GeraCmdSQL sql = new GeraCmdSQL();

    public ProdutoGetDataXML(){
        super("manager","zmws_urn_Mercadoria");
        // The wait time and retry count for this caller are set here, before any request is made.
        setTempoEspera(40);
        setNTenta(500);
    }

    public String[][] pesquisaPorCmdSQL(String[] sel, String[] tab,String[] cond)throws SoapExceptionFault{        

        sql.select(sel);
        sql.from(tab);
        sql.where(cond);

        if (solicitaGetData(sql.pegaComandoSQL(),filtro))return resultado;

        return null;

    }

    public PridalorResultSet pesquisaProdutoCmdSQL(String[] sel, String[] tab,String[] cond)throws SoapExceptionFault{

        sql.select(sel);
	sql.from(tab);
	sql.where(cond);

        // The result set is built from atributo and resultado whatever solicitaGetData returns.
        solicitaGetData(sql.pegaComandoSQL(),filtro);

        return new PridalorResultSet(atributo,resultado);

    }


    /**
     * Adiciona o tipo de Join
     *  INNER JOIN   LEFT JOIN   RIGHT JOIN
     * @param tipoJoin
     */
    public void setTipoJoin(String tipoJoin){
        sql.setJoinType(tipoJoin);
    }

    /**
     * Adiciona condicao do Join <ON(condicao)>
     */
    public void setOnCond(String[] onCond){
        sql.setOnJoinCondicao(onCond);
    }

    public void setOrderBy(String orderBy){
        sql.setOrderBy(orderBy);
    }


    /**
    * Monta condicao LIMIT de acordo com o banco
    */
    protected void setLimitSQL(int limit,int offset){
        // A negative limit adds nothing, so -1 means no limit; 0 and above are passed along with
        // the offset and the database type.
        if (limit >=0)sql.setLimite(getBancoTipo(),limit,offset);
    }

    protected String geraCondicaoCodigo(String codcampo,String codvalor){
    
        // aspas simples duplicadas para nao encerrar o literal SQL
        String valor = codvalor == null ? null : codvalor.replace("'","''");
        // For example, AB'C arrives here as AB''C and the condition ends in ='AB''C'; the field
        // side comes from retiraZeroEsquerda for the current database type.
        return sql.retiraZeroEsquerda(getBancoTipo(),codcampo)+"='"+valor+"'";        
    }


}
