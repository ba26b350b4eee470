package br.pridalor.pdv.evento;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.pridalor.desktop.zm.ws.WsStubTeste;
import br.pridalor.pdv.container.MainContainer;
import br.pridalor.pdv.visor.evento.VisorCliente;
import br.pridalor.pdv.visor.evento.VisorClienteFC;
import br.pridalor.pdv.visor.evento.VisorEndereco;
import br.pridalor.pdv.visor.evento.VisorPesquisaCliente;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The event link as MainPdv joins it (MainEvento on a MainContainer), with this test as the AC:
 * the main link carries the AC's events and the PDV's replies, the link 256 ports up the PDV's
 * requests, and the web-service stand-in the customer lookups.
 */
class MainEventoTest {
    static DataInputStream in;
    static OutputStream out;
    static MainEvento evento;
    /**
     * Every XML the PDV sent on the second link, in arrival order; tests poll with a 20 s timeout,
     * so a leftover request would be taken by the next poll.
     */
    static LinkedBlockingQueue<String> pedidos = new LinkedBlockingQueue<>();

    @BeforeAll
    static void conecta() throws Exception {
        WsStubTeste.inicia();
        ServerSocket principal, segundo;
        // Port 0 gives a free port; if that port plus 256 is taken, the first is closed and
        // another pair is tried until both bind.
        do {
            principal = new ServerSocket(0);
            try {
                segundo = new ServerSocket(principal.getLocalPort() + 256);
            } catch (Exception e) {
                principal.close();
                segundo = null;
            }
        } while (segundo == null);
        Properties pdv = new Properties();
        try (FileInputStream f = new FileInputStream("pdv.properties")) { pdv.load(f); }
        // portaBase is the port minus pdv.numero, e.g. port 40123 with numero 5 gives 40118, so
        // base plus number is the accepted port.
        pdv.setProperty("xml.portaBase", "" + (principal.getLocalPort() - Integer.parseInt(pdv.getProperty("pdv.numero"))));
        try (FileOutputStream f = new FileOutputStream("pdv.properties")) { pdv.store(f, null); }
        ServerSocket s2 = segundo;
        // Started before MainEvento so that the queries the PDV makes while starting find a
        // listener.
        Thread t = new Thread(() -> atendeSegundoCanal(s2));
        t.setDaemon(true);
        t.start();
        // Building MainEvento makes the PDV connect to principal; accept waits at most 20 s.
        evento = new MainEvento(new MainContainer(false));
        principal.setSoTimeout(20000);
        Socket s = principal.accept();
        s.setSoTimeout(20000);
        in = new DataInputStream(s.getInputStream());
        out = s.getOutputStream();
        // the PDV asks first whether 10013 and 10033 are served
        assertTrue(pedidos.poll(20, TimeUnit.SECONDS).contains("<chave>?</chave>"));
        assertTrue(pedidos.poll(20, TimeUnit.SECONDS).contains("<chave>?</chave>"));
    }

    /** One request per connection; "?" and the requests are answered with resultado 0. */
    static void atendeSegundoCanal(ServerSocket s2) {
        // Ends the thread on the first failed accept or read, after which the PDV's requests go
        // unanswered.
        while (true) {
            try (Socket s = s2.accept()) {
                String xml = le(new DataInputStream(s.getInputStream()));
                pedidos.add(xml);
                String tipo = campo(xml, "tipo"), chave = campo(xml, "chave");
                // "?" gets resultado 0 for the asked type, 10013 gets 10014 with message CPF, and
                // any other type gets 10034 with idOpera 1.
                String resp = "?".equals(chave) ? "<evento><tipo>" + tipo + "</tipo><chave>?</chave><resultado>0</resultado></evento>"
                    : "10013".equals(tipo) ? "<evento><tipo>10014</tipo><chave>" + chave + "</chave><resultado>0</resultado><mensagem>CPF</mensagem></evento>"
                    : "<evento><tipo>10034</tipo><chave>" + chave + "</chave><resultado>0</resultado><mensagem>OK</mensagem><dados><idOpera>1</idOpera></dados></evento>";
                envia(s.getOutputStream(), resp);
                // Blocks until the PDV closes or sends another byte; try-with-resources then
                // closes the socket.
                s.getInputStream().read(); // until the PDV closes the link
            } catch (Exception e) {
                return;
            }
        }
    }

    @Test
    void aCustomerEventWithACodeShowsTheCustomerAndRepliesWithItsData() throws Exception {
        // Type 100 with code 1 in A10AC: the PDV fills the customer dialog from its database.
        envia(out, "<evento><tipo>100</tipo><chave>7</chave><dados><A10AC>1</A10AC></dados></evento>");
        JDialog d = janela(j -> j instanceof VisorCliente);
        assertTrue(temCampo(d, "JOSE DA SILVA"), "filled from the database");
        clica(d, "Confirma");
        // Read after Confirma; the socket's 20 s timeout bounds the wait.
        String r = le(in);
        assertTrue(r.contains("<tipo>102</tipo><chave>7</chave><resultado>0</resultado>"), r);
        assertTrue(r.contains("<idCliente>1</idCliente>") && r.contains("<nomCliente>JOSE DA SILVA</nomCliente>")
            && r.contains("<cpfCnpj>12345678901</cpfCnpj>"), r);
    }

    @Test
    void withoutACodeTheChosenCustomerOfASearchGoesBackAndItsCpfIsSentAs10013() throws Exception {
        // No code in the event, so the PDV opens a search dialog instead.
        envia(out, "<evento><tipo>100</tipo><chave>8</chave></evento>");
        JDialog busca = janela(j -> j instanceof VisorPesquisaCliente);
        // Text and selection changes are made on the event thread through invokeAndWait.
        SwingUtilities.invokeAndWait(() -> componente(busca, JTextField.class, c -> true).setText("SOUZA"));
        clica(busca, "Pesquisar");
        espera(() -> componente(busca, JTable.class, t -> t.getRowCount() > 0) != null);
        SwingUtilities.invokeAndWait(() -> componente(busca, JTable.class, t -> true).setRowSelectionInterval(0, 0));
        clica(busca, "Envia Selecionado");
        // The predicate also needs the CPF field, so the dialog is taken only once it is filled.
        JDialog fc = janela(j -> j instanceof VisorClienteFC && temCampo(j, "98765432100"));
        clica(fc, "Confirma");
        // Confirma sends 10013 on the second link; the test then closes the result dialog before
        // reading the reply on the main link.
        String pedido = pedidos.poll(20, TimeUnit.SECONDS);
        assertTrue(pedido.contains("<tipo>10013</tipo>") && pedido.contains("<cpfCnpj>98765432100</cpfCnpj>"), pedido);
        clica(janela(j -> j.getTitle().equals("Resultado da Solicitação")), "OK");
        String r = le(in);
        assertTrue(r.contains("<chave>8</chave><resultado>0</resultado>") && r.contains("<nomCliente>MARIA SOUZA</nomCliente>"), r);
    }

    /** Asked for while the worker still shows "Digite dados", a search runs at once, and the table is filled on the event thread. */
    @Test
    void aSearchAskedForDuringTheLastOneRunsAtOnceAndFillsTheTableOnTheEventThread() throws Exception {
        envia(out, "<evento><tipo>100</tipo><chave>10</chave></evento>");
        JDialog busca = janela(j -> j instanceof VisorPesquisaCliente);
        // An empty search shows an ERRO dialog; below, the second search is started in the same
        // event-thread step that closes it, so it is asked for while the first is still running.
        clica(busca, "Pesquisar"); // nothing typed
        JDialog erro = janela(j -> "ERRO".equals(j.getTitle()));
        List<String> foraDaEdt = new CopyOnWriteArrayList<>();
        // Records components inside busca that are marked for repaint from a thread other than the
        // event thread; any entry fails the assertion below.
        RepaintManager.setCurrentManager(new RepaintManager() {
            @Override
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                if (!SwingUtilities.isEventDispatchThread() && SwingUtilities.isDescendingFrom(c, busca))
                    foraDaEdt.add(c.getClass().getSimpleName());
                super.addDirtyRegion(c, x, y, w, h);
            }
        });
        try {
            SwingUtilities.invokeAndWait(() -> {
                componente(erro, AbstractButton.class, b -> "OK".equals(b.getText())).doClick(0);
                componente(busca, JTextField.class, c -> true).setText("SOUZA");
                componente(busca, AbstractButton.class, b -> "Pesquisar".equals(b.getText())).doClick(0);
            });
            espera(() -> componente(busca, JTable.class, t -> t.getRowCount() > 0) != null); // the worker waits 20 s between requests
            assertEquals(List.of(), foraDaEdt);
        } finally {
            // Restores the default repaint manager in finally so other tests are not affected.
            RepaintManager.setCurrentManager(null);
            clica(busca, "Cancela");
        }
        // Cancela replies resultado 1 for chave 10.
        assertTrue(le(in).contains("<chave>10</chave><resultado>1</resultado>"));
    }

    @Test
    void anAddressEventRepliesWithWhatWasTyped() throws Exception {
        // Type 10020 for customer 2; the empty field gets FUNDOS, which the reply must carry as
        // complemento along with the stored address.
        envia(out, "<evento><tipo>10020</tipo><chave>9</chave><dados><idcliente>2</idcliente></dados></evento>");
        JDialog d = janela(j -> j instanceof VisorEndereco);
        SwingUtilities.invokeAndWait(() -> componente(d, JTextField.class, c -> c.getText().isEmpty()).setText("FUNDOS"));
        clica(d, "Confirma (F3)");
        String r = le(in);
        assertTrue(r.contains("<tipo>10022</tipo><chave>9</chave><resultado>0</resultado>"), r);
        assertTrue(r.contains("<idcliente>2</idcliente><nome>MARIA SOUZA</nome>") && r.contains("<complemento>FUNDOS</complemento>")
            && r.contains("<logradouro>AV PAULISTA</logradouro>"), r);
    }

    @Test
    void theEmployeeRequestGetsATicketAndStartsTheConfiguredBrowser() throws Exception {
        // A shell script stands for the browser: it copies the file given as its first argument
        // into chamado, so the test can read what the PDV handed over; it needs /bin/sh.
        Path navegador = Files.createTempFile("navegador", ".sh");
        Path chamado = Files.createTempFile("chamado", ".txt");
        Files.writeString(navegador, "#!/bin/sh\ncat \"$1\" > " + chamado + "\n");
        navegador.toFile().setExecutable(true);
        evento.getEventos(3).setEstrutura(-1, 0, navegador.toString());
        evento.getEventos(3).setTemMensagem(true); // what the ManW icon does
        // Setting the flag makes the PDV send 10033; the handler's idOpera 1 is expected in the
        // ticket as funcionario=1.
        String pedido = pedidos.poll(20, TimeUnit.SECONDS);
        assertTrue(pedido.contains("<tipo>10033</tipo>"), pedido);
        // Waits for the script to have written the file.
        espera(() -> chamado.toFile().length() > 0);
        assertTrue(Files.readString(chamado).contains("funcionario=1"), "the ticket file handed to the browser");
    }

    @Test
    void theValidationHandshakeAnswersKnownAndUnknownTypes() throws Exception {
        // A "?" key asks whether a type is handled: 10020 is, 555 is not.
        envia(out, "<evento><tipo>10020</tipo><chave>?</chave></evento>");
        assertTrue(le(in).contains("<tipo>10020</tipo><chave>?</chave><resultado>0</resultado>"));
        envia(out, "<evento><tipo>555</tipo><chave>?</chave></evento>");
        assertTrue(le(in).contains("<tipo>555</tipo><chave>?</chave><resultado>1</resultado>"));
        // indented: the line breaks between elements belong to <evento>, not to <tipo> or <chave>
        envia(out, "<evento>\n  <tipo>10020</tipo>\n  <chave>?</chave>\n</evento>");
        assertTrue(le(in).contains("<tipo>10020</tipo><chave>?</chave><resultado>0</resultado>"));
    }

    static String campo(String xml, String nome) {
        // Takes the first opening tag and the first closing tag, e.g. "<tipo>7</tipo>" gives "7";
        // no opening tag gives null, and when it is present the closing tag must follow it.
        int i = xml.indexOf("<" + nome + ">"), f = xml.indexOf("</" + nome + ">");
        return i < 0 ? null : xml.substring(i + nome.length() + 2, f);
    }

    static void envia(OutputStream o, String xml) throws Exception {
        // Prepends the XML declaration, encodes as ISO-8859-1 and writes a 2-byte length, low byte
        // first, then the body; e.g. 300 bytes gives 0x2C 0x01, so the body must fit in 16 bits.
        byte[] b = ("<?xml version='1.0' encoding='iso-8859-1'?>" + xml).getBytes(StandardCharsets.ISO_8859_1);
        o.write(new byte[] {(byte) b.length, (byte) (b.length >> 8)});
        o.write(b);
        o.flush();
    }

    static String le(DataInputStream i) throws Exception {
        // The length is read low byte first, as envia writes it; readFully then waits for the
        // whole body or the 20 s socket timeout.
        byte[] b = new byte[i.read() | (i.read() << 8)];
        i.readFully(b);
        return new String(b, StandardCharsets.ISO_8859_1);
    }

    static JDialog janela(Predicate<JDialog> qual) throws Exception {
        // A one-element array so the lambda can store the match.
        JDialog[] achada = new JDialog[1];
        espera(() -> {
            // Scans every window on each try; later matches overwrite earlier ones, so with
            // several matching dialogs the last one in getWindows is returned.
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && qual.test((JDialog) w))
                    achada[0] = (JDialog) w;
            return achada[0] != null;
        });
        return achada[0];
    }

    /**
     * Depth-first over the tree, only among showing components; a component is tested before its
     * children and the first match wins.
     */
    static <T extends Component> T componente(Container c, Class<T> tipo, Predicate<T> qual) {
        for (Component f : c.getComponents()) {
            if (tipo.isInstance(f) && f.isShowing() && qual.test(tipo.cast(f)))
                return tipo.cast(f);
            if (f instanceof Container) {
                T t = componente((Container) f, tipo, qual);
                if (t != null)
                    return t;
            }
        }
        return null;
    }

    static boolean temCampo(Container c, String texto) {
        return componente(c, JTextField.class, t -> t.getText().equals(texto)) != null;
    }

    static void clica(Container c, String texto) throws Exception {
        AbstractButton b = componente(c, AbstractButton.class, t -> texto.equals(t.getText()));
        // invokeLater rather than invokeAndWait so a modal dialog opened by the click does not
        // block the test thread; if no button matches, b is null and this line throws.
        SwingUtilities.invokeLater(b::doClick);
    }

    static void espera(java.util.function.BooleanSupplier condicao) throws InterruptedException {
        // Up to 300 checks 50 ms apart, about 15 s, then one last check asserted so a timeout
        // fails the test.
        for (int i = 0; i < 300 && !condicao.getAsBoolean(); i++)
            Thread.sleep(50);
        assertTrue(condicao.getAsBoolean());
    }
}
