/*
 * Checks that GeraCmdSQL builds one select statement from fields, tables, where conditions, order
 * and a row limit, where the first argument of setLimite picks the spot the limit takes.
 */
package br.pridalor.lib.db.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GeraCmdSQLTest {

    @Test
    void postgresLimitFollowsTheOrderByWhileOraclesStaysInTheWhere() {
        GeraCmdSQL sql = new GeraCmdSQL();
        sql.select(new String[] {"a", "b"});
        sql.from(new String[] {"tab_cliente"});
        sql.where(new String[] {"a=1", "b=2"});
        sql.setOrderBy("b");
        // Kind 3 puts "limit 10 offset 20" after the order by, and the where conditions are joined
        // with AND.
        sql.setLimite(3, 10, 20);
        assertEquals("select a,b from tab_cliente where a=1 AND b=2 order by b limit 10 offset 20", sql.pegaComandoSQL());
        sql.where(new String[] {"a=1"});
        sql.setLimite(1, 10, 0);
        assertEquals("select a,b from tab_cliente where a=1 AND ROWNUM <= 10 order by b", sql.pegaComandoSQL());
        // A second call gives the same text, so building the command does not add the ROWNUM
        // condition twice.
        assertEquals("select a,b from tab_cliente where a=1 AND ROWNUM <= 10 order by b", sql.pegaComandoSQL());
    }

    @Test
    void sqlServerPutsTopBeforeTheFieldsAndAnInnerJoinGetsItsOnClause() {
        GeraCmdSQL sql = new GeraCmdSQL();
        sql.setJoinType("inner join");
        sql.select(new String[] {"a"});
        sql.from(new String[] {"t1", "t2"});
        // With a join type set, the two tables of from come out joined and followed by this on
        // condition.
        sql.setOnJoinCondicao(new String[] {"t1.x=t2.x"});
        sql.setLimite(2, 5, 0);
        assertEquals("select top 5 a from t1 inner join t2 on t1.x=t2.x", sql.pegaComandoSQL());
    }
}
