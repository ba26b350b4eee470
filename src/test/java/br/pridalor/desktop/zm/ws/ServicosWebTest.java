/*
 * Runs the web-service query classes against the stub that WsStubTeste starts, and checks the
 * rows, counts and flags they return against the data in the test database. coluna collects one
 * column from every row of a result. Two tests use their own local ServerSocket instead: one sends
 * an HTTP reply with headers in an unusual order, and the other sends notices split across several
 * reads. Some tests write files in the working directory, such as pref.properties and the ticket
 * page.
 */
package br.pridalor.desktop.zm.ws;

import static org.junit.jupiter.api.Assertions.*;

import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.lib.xml.soap.SoapHttpConexao;
import br.pridalor.desktop.lib.util.PridalorResultSet;
import br.pridalor.desktop.zm.server.metodo.Aviso;
import br.pridalor.desktop.zm.ws.izbanco.ConsultaTipoBD;
import br.pridalor.desktop.zm.ws.izcliente.ConsultaCliente;
import br.pridalor.desktop.zm.ws.izcliente.ConsultaClienteXML;
import br.pridalor.desktop.zm.ws.izfuncionario.ConsultaFuncionario;
import br.pridalor.desktop.zm.ws.izmercadoria.ConsultaProduto;
import br.pridalor.desktop.zm.ws.izmercadoria.Produto;
import br.pridalor.desktop.zm.ws.izpedido.PedidoDataXML;
import br.pridalor.desktop.zmw.izterminalConsulta.*;
import br.pridalor.lib.db.tabela.TabClienteXML;
import br.pridalor.lib.db.tabela.ZanPedido;
import br.pridalor.pdv.ws.ClientePesquisa;
import br.pridalor.pdv.ws.zmw.TicketEntradaJS;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 25-31 through the query classes against stubs/WsStub.java (PostgreSQL must be running). */
class ServicosWebTest {

    @BeforeAll
    static void standIn() throws Exception {
        // inicia returns at once after its first successful run, so it starts one stub however
        // many classes call it.
        WsStubTeste.inicia();
    }

    /**
     * The loop ends only because hasNext moves to the next row, so the result set is used up
     * afterwards.
     */
    private static List<String> coluna(PridalorResultSet z, String nome) {
        List<String> l = new ArrayList<>();
        while (z.hasNext()) l.add(z.getColuna(nome));
        return l;
    }

    @Test
    void clientes() throws Exception {
        ConsultaCliente cc = new ConsultaCliente();
        assertEquals(List.of("JOSE DA SILVA"), coluna(cc.buscaPorNome("SILVA"), "des_cliente"));
        assertEquals(1, cc.buscaPorTelefoneConta("1155556666"));
        assertEquals(2, cc.buscaPorRendaMenorConta("3000"));     // "<=" travels escaped
        assertEquals(List.of("3"), coluna(cc.buscaPorCPFJoin("11122233344"), "cod_cliente"));
        // accented text intact both ways on both transports (the JVM runs with -Dfile.encoding=ISO-8859-1)
        assertEquals(List.of("ANA D'ÁVILA"), coluna(cc.buscaPorNome("ÁVILA"), "des_cliente"));
        // On the XML transport, columns are named through TabClienteXML, where index 1 is
        // des_cliente.
        assertEquals(List.of("ANA D'ÁVILA"), coluna(new ConsultaClienteXML().buscaPorNome("ÁVILA", "10"), TabClienteXML.colunas[1]));
        assertTrue(cc.verificaClienteJoin("4"));
        assertFalse(cc.verificaClienteJoin("999"));
        cc.setOrderBy("des_cliente");     // PostgreSQL: the limit goes after the order by
        assertTrue(cc.verificaCliente("1"));
        ConsultaClienteXML xml = new ConsultaClienteXML();
        // The first row returned for "r" must be MARIA SOUZA, so this check depends on the order
        // in which the stub returns rows.
        PridalorResultSet z = xml.buscaPorNome("r", "10");
        assertTrue(z.hasNext());
        assertEquals("MARIA SOUZA", z.getColuna(TabClienteXML.colunas[1]));
        // Index 63 is des_cidade, which the XML layout appends after dta_alteracao instead of
        // keeping it at its tab_cliente position.
        assertEquals("SAO PAULO", z.getColuna(TabClienteXML.colunas[63]));
        // Index 72 is total_pontos, which arrives with three decimals: 320.000.
        assertEquals("320.000", z.getColuna(TabClienteXML.colunas[72]));
        assertTrue(xml.verificaCliente("1"));
        assertFalse(xml.verificaCliente("77"));
    }

    @Test
    void pesquisaDeClientePorNomeCodigoECpf() throws Exception {
        ClientePesquisa p = new ClientePesquisa();
        // p.NOME, p.CODIGO and p.CPF choose the field to search; statusConexao must still be true
        // after all three searches.
        assertEquals(List.of("ROBERTO LIMA"), coluna(p.buscapor(p.NOME, "LIMA"), "des_cliente"));
        assertEquals(List.of("MARIA SOUZA"), coluna(p.buscapor(p.CODIGO, "2"), "des_cliente"));
        assertEquals(List.of("1"), coluna(p.buscapor(p.CPF, "12345678901"), "cod_cliente"));
        assertTrue(p.statusConexao);
        // main runs with no arguments; the test only requires that it returns without throwing.
        ClientePesquisa.main(new String[0]);
    }

    @Test
    void funcionarios() {
        ConsultaFuncionario cf = new ConsultaFuncionario();
        assertEquals(List.of("1"), coluna(cf.buscaPorNome("ANA"), "cod_funcionario"));
        // conta takes raw SQL conditions; three employees belong to store 1.
        assertEquals(3, cf.conta(new String[] {"cod_loja='1'"}));
        // The query joins tables, so the column comes back qualified as tab_perfil.descricao.
        assertEquals(List.of("GERENTE"), coluna(cf.buscaPerfilFuncionario("2", "1"), "tab_perfil.descricao"));
        assertEquals(List.of("OPERADOR", "GERENTE"), coluna(cf.buscaPerfis(), "descricao"));
    }

    @Test
    void produtos() throws Exception {
        // Row 0, column 3 of the product answer holds the description.
        assertEquals("PAO FRANCES", new Produto().solicitacaoCodProduto("123")[0][3]);
        ConsultaProduto cp = new ConsultaProduto();
        assertEquals(List.of("12.990"), coluna(cp.buscaProdutoPreco("123"), "preco_unitario"));
        assertEquals(3, cp.buscaPorDescricaoConta("A"));
        assertTrue(cp.verificaTabMercadoriaTipoVenda("123"));
        // the biscuit is sold in stores 1 and 2: the count with price follows the store like its list
        assertEquals(1, coluna(cp.buscaPorDescricaoComPreco("BISCOITO"), "cod_mercadoria").size());
        assertEquals(1, cp.buscaPorDescricaoComPrecoConta("BISCOITO"));
        assertTrue(cp.verificaMercadoria("7891000300307"));      // asks for one row
        assertEquals(2, coluna(cp.buscaPorPreco("3.49"), "cod_mercadoria").size());
        cp.setLimit(1);
        cp.setOffset(1);                                         // second page of one
        // With limit 1 and offset 1 the list holds one row, while the count below stays 3: paging
        // limits the rows but not the count.
        assertEquals(1, coluna(cp.buscaPorDescricao("A"), "cod_mercadoria").size());
        assertEquals(3, cp.buscaPorDescricaoConta("A"));
    }

    @Test
    void respostaComOContentTypeAntesDoContentLength() throws Exception {
        // A backlog of 1 on loopback is enough, because the fake server serves a single
        // connection.
        try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket s = ss.accept()) {
                    s.getInputStream().read(new byte[4096]);
                    // Content-Length 8 matches the length of <r>1</r>, and Content-Type comes
                    // before it, the order this test targets.
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Type: text/xml\r\nContent-Length: 8\r\nServer: teste\r\n\r\n<r>1</r>".getBytes());
                    // The socket stays open for a second, so the client must end the body by
                    // Content-Length and cannot rely on end of stream.
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
            }).start();
            SoapHttpConexao c = new SoapHttpConexao("127.0.0.1", ss.getLocalPort());
            // The fake server ignores the request apart from reading up to 4096 bytes.
            assertTrue(c.enviaMensagem("POST / HTTP/1.0\n\n"));
            assertEquals("<r>1</r>", new String(c.pegaMensagem()));
        }
    }

    @Test
    void pedidos() {
        String[][] r = new PedidoDataXML().pesquisaPorCmdSQL(ZanPedido.colunas, new String[] {"zan_pedido"},
            new String[] {"cod_pedido='1'"});
        // The customer name of pedido 1 is expected in column 9 of the answer.
        assertEquals("JOSE DA SILVA", r[0][9]);
    }

    @Test
    void tipoDoBancoGravadoNasPreferencias() throws Exception {
        ArquivoProperties pref = new ArquivoProperties();
        pref.leProperties("pref.properties");
        // Setting the value to 0 first makes the later "3" show that atualizaArqPrefBancoTipo
        // rewrote the file.
        pref.escreveDadoProperties("zmws_tpBanco", "0");
        pref.escreveProperties("pref.properties");
        assertTrue(new ConsultaTipoBD().atualizaArqPrefBancoTipo());
        // Reading from disk again checks the file rather than the copy already in memory.
        pref.leProperties("pref.properties");
        assertEquals("3", pref.leDadoProperties("zmws_tpBanco"));
    }

    @Test
    void terminais() throws Exception {
        TermConsultaNextKey nk = new TermConsultaNextKey();
        assertTrue(nk.pegaCodTerminalConsulta());
        assertTrue(new TermConsultaInsere().insereTerminalConsulta("2", nk.resultado, "127.0.0.2", false));
        assertTrue(new TermConsultaEdit().editTerminalConsulta("2", nk.resultado, "127.0.0.3", true));
        RetornarLojaTerminal loja = new RetornarLojaTerminal();
        assertTrue(loja.solicitaLojaTerminal("127.0.0.3"));
        assertEquals("2", loja.resultado);
        RetornarTerminais t = new RetornarTerminais();
        assertTrue(t.buscaTerminais("2"));
        // The new terminal is expected last in store 2's list, with its code in column 1.
        assertEquals(nk.resultado, t.resultado[t.resultado.length - 1][1]);
    }

    @Test
    void avisosLidosPeloZmServer() throws Exception {
        // Each notice line is typed into the stub's console as three comma-separated fields;
        // pegaAvisos returns them split the same way.
        WsStubTeste.aviso("199,1,PROMOCAO");
        WsStubTeste.aviso("200,2,OUTRO PDV");
        Aviso a = new Aviso();
        a.inicia();
        a.started();
        String[][] av = null;
        // Polls up to 5000 rounds and stops as soon as two notices are held.
        for (int i = 0; i < 5000 && (av == null || av.length < 2); i++) {
            a.runTimer();
            a.run();
            av = a.pegaAvisos();
        }
        a.stopped();
        assertArrayEquals(new String[] {"199", "1", "PROMOCAO"}, av[0]);
        // Clearing by the first field "199" leaves only notice 200.
        a.limpaAvisoPdv("199");
        assertArrayEquals(new String[][] {{"200", "2", "OUTRO PDV"}}, a.pegaAvisos());
    }

    @Test
    void avisoPartidoEmDuasLeituras() throws Exception {
        try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Aviso a = new Aviso();
            // Setting host and port points Aviso at this test socket instead of the stub's notice
            // port.
            a.host = "127.0.0.1";
            a.port = ss.getLocalPort();
            a.started();
            a.runTimer();
            try (Socket s = ss.accept()) {
                String[][] av = null;
                // The first write is a whole long line; the other notice is cut mid-word across
                // two writes, so the reader must join partial reads and split lines on CRLF.
                for (String parte : new String[] {"200,2,AVISO COM UM TEXTO MAIS LONGO\r\n", "199,1,PRO", "MOCAO\r\n"}) {
                    s.getOutputStream().write(parte.getBytes());
                    for (int i = 0; i < 1500; i++) {         // three reads at least
                        a.run();
                        // A pause of 100 microseconds between polls.
                        Thread.sleep(0, 100000);
                    }
                    av = a.pegaAvisos();
                }
                a.stopped();
                // The notices are kept in order of arrival, and the split line comes back joined
                // as PROMOCAO.
                assertArrayEquals(new String[][] {{"200", "2", "AVISO COM UM TEXTO MAIS LONGO"}, {"199", "1", "PROMOCAO"}}, av);
            }
        }
    }

    @Test
    void ticketDeEntrada() throws Exception {
        TicketEntradaJS t = new TicketEntradaJS();
        t.setIdFuncionario("2");
        assertTrue(t.geraJSTicketEntrada());
        // (?s) lets .* cross the newlines of the HTML page.
        assertTrue(Files.readString(Path.of(t.nomeJSTicketEntrada())).matches("(?s).*index\\.php5\\?senha=\\d{6}&funcionario=2.*"));
        t.deletaJSTicketEntrada();
        t.setIdFuncionario("99");
        // Employee 99 is expected to make ticket generation fail, so no page is produced.
        assertFalse(t.geraJSTicketEntrada());
    }
}
