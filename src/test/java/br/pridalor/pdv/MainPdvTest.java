/*
 * Starts one MainPdv in this JVM against a loopback ServerSocket and plays the other end of its
 * binary protocol. Commands go out through envia and pacote, answers come back through frame, and
 * espera polls the Swing side until the expected state shows. The PDV, its socket streams and
 * whatever each test leaves behind (interface flags, open selections) are shared by all tests. For
 * that reason tests close their selections with TERMINA_SELECAO and the key test puts the
 * interface back. Some checks read /proc/self/fd, which exists only on Linux.
 */
package br.pridalor.pdv;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.pridalor.desktop.lib.io.Arquivo;
import br.pridalor.desktop.pdv.protocolo.ProtocoloIn;
import br.pridalor.desktop.pdv.valida.CriptoUtil;
import br.pridalor.lib.pdv.valida.Regra;
import br.pridalor.pdv.container.MainContainer;
import br.pridalor.pdv.visor.win.visores.VisorLista;
import br.pridalor.pdv.visor.win.visores.VisorSelecao;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Menu;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Drives the real MainPdv over a loopback socket, playing the AC's side of the protocol.
 */
class MainPdvTest {
    static MainPdv pdv;
    /**
     * frame() and the raw in.read() calls consume this one stream, so a frame one test leaves
     * unread is what the next read sees.
     */
    static DataInputStream in;
    static OutputStream out;

    @BeforeAll
    static void conecta() throws Exception {
        // Port 0 lets the system pick a free port, which is then handed to the PDV as the port to
        // connect to.
        ServerSocket ac = new ServerSocket(0);
        pdv = new MainPdv("127.0.0.1", ac.getLocalPort(), 0);
        // main runs on a daemon thread so the running PDV does not keep the test JVM alive after
        // the last test.
        Thread t = new Thread(pdv::main);
        t.setDaemon(true);
        t.start();
        // With these timeouts, accept fails after 20 s and each read after 10 s instead of hanging
        // the run.
        ac.setSoTimeout(20000);
        Socket s = ac.accept();
        s.setSoTimeout(10000);
        in = new DataInputStream(s.getInputStream());
        out = s.getOutputStream();
        assertArrayEquals(new byte[] {1, 1, 127, 0, 0}, frame(), "FLAG");
        // The container and the output side appear asynchronously after connecting, so tests wait
        // for both before using them.
        espera(() -> pdv.getMainContainer() != null && pdv.getOut() != null);
    }

    @Test
    void writesTheTextOfAWindowDefinedAndDrawnByTheAc() throws Exception {
        // Window key 3 is defined, drawn and written to; the same key indexes getVisores below.
        envia(ProtocoloIn.DEFINE_JANELA, i16(3), i16(1), i16(20));
        envia(ProtocoloIn.DESENHA_JANELA, i16(3));
        envia(ProtocoloIn.ESCREVE_STRING, i16(3), "ARROZ".getBytes());
        JTextField campo = (JTextField) pdv.getMainContainer().getJPanelPdv().getVisores()[3].getObjeto();
        // The text reaches the field on another thread, hence the poll instead of a direct
        // assertion.
        espera(() -> campo.getText().contains("ARROZ"));
    }

    @Test
    void aSituationCodeLoadsThatSituationsLayoutFromTheProject() throws Exception {
        envia(ProtocoloIn.CODIGO_SITUACAO, i16(1));
        espera(() -> fundo(230, 220, 200));
        Path cod00 = Path.of("guiConfigProj/loja/cod00.xmlZ"), guardado = Path.of("cod00.guardado");
        // cod00.xmlZ is moved aside so situation 0 has no layout file; the finally puts it back
        // even when an assertion fails.
        Files.move(cod00, guardado);
        try {
            envia(ProtocoloIn.CODIGO_SITUACAO, i16(0));
            espera(() -> fundo(250, 250, 250)); // no cod00.xmlZ: the built-in screen
            // VendaFacil reads the layouts from the jar, not from guiConfigProj
            envia(ProtocoloIn.DEFINE_INTERFACE, new byte[] {0, 1, 0});
            envia(ProtocoloIn.CODIGO_SITUACAO, i16(1));
            espera(() -> fundo(230, 220, 200));
            envia(ProtocoloIn.CODIGO_SITUACAO, i16(0));
            espera(() -> fundo(204, 204, 204));
        } finally {
            Files.move(guardado, cod00);
        }
        // Each open descriptor of this process is a link in /proc/self/fd; none may still point at
        // projStart.cfg after the loads above.
        try (Stream<Path> abertos = Files.list(Path.of("/proc/self/fd"))) {
            assertEquals(0, abertos.filter(f -> aponta(f, "projStart.cfg")).count(),
                "each layout load closes projStart.cfg");
        }
    }

    /**
     * A descriptor closed between listing and reading throws, and then counts as not pointing at
     * the file.
     */
    static boolean aponta(Path fd, String nome) {
        try {
            return Files.readSymbolicLink(fd).toString().endsWith(nome);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Exact colour match on the PDV panel's background; espera calls it until the new layout is
     * applied.
     */
    static boolean fundo(int r, int g, int b) {
        return new Color(r, g, b).equals(pdv.getMainContainer().getJPanelPdv().getBackground());
    }

    @Test
    void anErrorListShowsTheAcsErrorCodeInTheErrorWindow() throws Exception {
        // Options follow, one OPCAO_SELECAO per index 0 to 2, and TERMINA_DEFINICAO closes the
        // list.
        envia(ProtocoloIn.DEFINE_INTERFACE, new byte[] {0, 0, 2}); // the PDV shows the AC's errors
        envia(ProtocoloIn.DEFINE_SELECAO, i16(6), i16(3), i16(0), new byte[] {27, 0, 0, 0, 1, 0},
            "|Falha||||".getBytes());
        String[] itens = {"1234", "Cartao recusado", "9.9.1"};
        for (int i = 0; i < 3; i++)
            envia(ProtocoloIn.OPCAO_SELECAO, i16(6), i16(i), new byte[] {0}, ("|" + itens[i] + "|").getBytes());
        envia(ProtocoloIn.TERMINA_DEFINICAO, i16(6), i16(0));
        // Option 0's text appears as the error code in a label somewhere in the window tree, so
        // rotulos gathers every label to search.
        espera(() -> rotulos(pdv.getMainContainer()).contains("C\u00f3digo de erro: 1234"));
        envia(ProtocoloIn.TERMINA_SELECAO, i16(6));
    }

    /**
     * Depth-first concatenation of every JLabel's text, one per line, descending into each nested
     * container.
     */
    static String rotulos(Container c) {
        String s = "";
        for (Component f : c.getComponents())
            s += (f instanceof JLabel ? ((JLabel) f).getText() + "\n" : "") + (f instanceof Container ? rotulos((Container) f) : "");
        return s;
    }

    @Test
    void enterAfterMovingDownAnswersGWithTheChosenIndex() throws Exception {
        envia(ProtocoloIn.DEFINE_SELECAO, i16(7), i16(3), i16(0), new byte[] {27, 0, 0, 0, 0, 0},
            "|Cab||Rod||Tit|".getBytes());
        for (int i = 0; i < 3; i++)
            envia(ProtocoloIn.OPCAO_SELECAO, i16(7), i16(i), new byte[] {0}, ("|Item " + i + "|").getBytes());
        envia(ProtocoloIn.TERMINA_DEFINICAO, i16(7), i16(0));
        espera(() -> pdv.getVisorSelecao() != null);
        // 0xD0 is the byte the down key produces in the raw key test, moving to option 1; 13 then
        // confirms.
        envia(ProtocoloIn.ENTRADA_PERIFERICO, i16(7), new byte[] {1, (byte) 0xD0});
        envia(ProtocoloIn.ENTRADA_PERIFERICO, i16(7), new byte[] {1, 13});
        // The G answer carries the list key and the chosen index, both little-endian 16-bit: key
        // 7, index 1.
        assertArrayEquals(new byte[] {'G', 7, 0, 1, 0}, frame());
        envia(ProtocoloIn.ENTRADA_PERIFERICO, i16(7), new byte[] {1, 27});
        // With three options (indexes 0 to 2), Esc answers index 3.
        assertArrayEquals(new byte[] {'G', 7, 0, 3, 0}, frame(), "Esc desists: one past the options");
        envia(ProtocoloIn.TERMINA_SELECAO, i16(7));
    }

    @Test
    void aListOpeningWithQrcodeShowsTheRestAsAQrCodeSelectableOrNot() throws Exception {
        envia(ProtocoloIn.DEFINE_INTERFACE, new byte[] {0, 0, 4}); // images in lists
        assertEquals("https://127.0.0.1/pedido/42", qrCode(8, 0, "https://127.0.0.1/", "pedido/42"));
        // The list is redrawn on the Swing thread first, so the Enter below is answered after a
        // repaint.
        SwingUtilities.invokeAndWait(pdv.getVisorSelecao().getVisorLista()::desenhaVisor); // a redraw
        envia(ProtocoloIn.ENTRADA_PERIFERICO, i16(8), new byte[] {1, 13});
        // An index of -1 arrives as 0xFF 0xFF, which the byte literals -1, -1 match.
        assertArrayEquals(new byte[] {'G', 8, 0, -1, -1}, frame(), "Enter under a QR code: no option");
        envia(ProtocoloIn.TERMINA_SELECAO, i16(8));
        // Passing 1 for naoSelecionavel and no texts still paints a readable code; only its
        // presence is checked.
        assertNotNull(qrCode(9, 1), "no text: the visor's own text");
        envia(ProtocoloIn.TERMINA_SELECAO, i16(9));
    }

    /** A list paused, written to and cleared shows nothing of it once it runs again. */
    @Test
    void aListClearedWhileItsThreadIsStoppedDropsThePendingLines() throws Exception {
        // getVisor starts the list's thread; the sleep lets it run before it is stopped.
        VisorLista lista = new VisorLista();
        lista.getVisor();
        Thread.sleep(200);
        lista.paraRunThread();
        // The line is written while the thread is stopped, so it is only pending; limpaVisor must
        // drop it too.
        lista.escreve("ARROZ");
        lista.limpaVisor();
        lista.ativaThread(5);
        Thread.sleep(500);
        assertEquals(0, lista.getJList().getModel().getSize());
    }

    /** Sends a list ($QRCODE$, textos) and decodes the QR code painted in the panel the PDV shows. */
    static String qrCode(int chave, int naoSelecionavel, String... textos) throws Exception {
        // The selection shown before is remembered so the wait below accepts only a new one that
        // is on screen.
        VisorSelecao antes = pdv.getVisorSelecao();
        // The option count is one more than the texts because option 0 is the $QRCODE$ marker; the
        // fourth flag byte carries naoSelecionavel.
        envia(ProtocoloIn.DEFINE_SELECAO, i16(chave), i16(textos.length + 1), i16(0),
            new byte[] {27, 0, 0, (byte) naoSelecionavel, 0, 0}, "||||||".getBytes());
        envia(ProtocoloIn.OPCAO_SELECAO, i16(chave), i16(0), new byte[] {0}, "|$QRCODE$|".getBytes());
        for (int i = 0; i < textos.length; i++)
            envia(ProtocoloIn.OPCAO_SELECAO, i16(chave), i16(i + 1), new byte[] {0}, ("|" + textos[i] + "|").getBytes());
        envia(ProtocoloIn.TERMINA_DEFINICAO, i16(chave), i16(0));
        espera(() -> { VisorSelecao v = pdv.getVisorSelecao(); return v != null && v != antes && v.getVisor().isShowing(); });
        JPanel painel = pdv.getVisorSelecao().getVisor();
        // The panel is painted off screen into an RGB image of its current size, then ZXing
        // decodes it; decode throws when it finds no code.
        BufferedImage img = new BufferedImage(painel.getWidth(), painel.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> painel.paint(img.getGraphics()));
        int[] rgb = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
            new RGBLuminanceSource(img.getWidth(), img.getHeight(), rgb)))).getText();
    }

    @Test
    void keysGoRawUntilTheInterfaceAsksForKeyCommands() throws Exception {
        // Key events are built by hand and fed straight to the PDV's listener, with no window
        // focus involved.
        KeyEvent abaixo = new KeyEvent(pdv.getMainContainer(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DOWN,
            KeyEvent.CHAR_UNDEFINED);
        pdv.getOut().keyPressed(abaixo);
        // Before the interface asks for key commands, the key goes as a single byte with no frame
        // around it.
        assertEquals(0xD0, in.read());
        envia(ProtocoloIn.DEFINE_INTERFACE, new byte[] {1, 0, 0});
        // Reading this answer before the next key press makes sure the DEFINE_INTERFACE sent just
        // before has been handled.
        envia(ProtocoloIn.TESTA_URL, new byte[] {0, 0}); // answered once the interface is taken
        frame();
        pdv.getOut().keyPressed(abaixo);
        // Now the same key comes inside a frame, as 0 followed by the key byte.
        assertArrayEquals(new byte[] {0, (byte) 0xD0}, frame());
        // troca_numerica=1 in pdvJava.cfg: the keypad's 7 goes as 1
        pdv.getOut().setTrocaNumerica();
        pdv.getOut().keyPressed(new KeyEvent(pdv.getMainContainer(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_NUMPAD7, '7',
            KeyEvent.KEY_LOCATION_NUMPAD));
        // The press carries the numpad location and the typed event the character; the single
        // frame read holds '1'.
        pdv.getOut().keyTyped(new KeyEvent(pdv.getMainContainer(), KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '7'));
        assertArrayEquals(new byte[] {0, '1'}, frame());
        // First byte back to 0, so later tests get keys raw again.
        envia(ProtocoloIn.DEFINE_INTERFACE, new byte[] {0, 0, 0});
    }

    @Test
    void answersTheValidationChallengeWithTheRuleDigest() throws Exception {
        // The challenge is the space-padded id, the first eight digest characters, the rule
        // character, then the last eight.
        char[] id = "PDV-TESTE                     ".toCharArray();
        char regra = 'K';
        char[] md5 = new CriptoUtil().geraCaracMD5_Chave(id, regra);
        ByteArrayOutputStream d = new ByteArrayOutputStream();
        for (char c : id) d.write(c);
        for (int i = 0; i < 8; i++) d.write(md5[i]);
        d.write(regra);
        for (int i = 8; i < 16; i++) d.write(md5[i]);
        envia(ProtocoloIn.VALIDACAO, d.toByteArray());
        byte[] m = frame();
        assertEquals('M', m[0]);
        // The reply holds its own rule character at index 11; the expected digest is built from
        // the same pair, so any value there works.
        byte[] esperado = new CriptoUtil().geraBytesMD5(new Regra(regra, (char) (m[11] & 0xFF)).bufResultado);
        // The reply splits the 16-byte digest around that character: bytes 0 to 8 sit at indexes 2
        // to 10, bytes 9 to 15 at indexes 12 to 18.
        assertArrayEquals(Arrays.copyOfRange(esperado, 0, 9), Arrays.copyOfRange(m, 2, 11));
        assertArrayEquals(Arrays.copyOfRange(esperado, 9, 16), Arrays.copyOfRange(m, 12, 19));
    }

    @Test
    void aUrlTestAnswersRWith0WhenTheServerAnswers1WithNoUrlAnd2WhenUnreachable() throws Exception {
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger pedidos = new AtomicInteger();
        // The handler counts requests and answers 204 with no body, so the test can check that
        // exactly one request was made.
        web.createContext("/", t -> { pedidos.incrementAndGet(); t.sendResponseHeaders(204, -1); t.close(); });
        web.start();
        String url = "http://127.0.0.1:" + web.getAddress().getPort() + "/";
        try {
            // The two bytes after the command are echoed in the R answer before the result code.
            envia(ProtocoloIn.TESTA_URL, new byte[] {5, 9}, url.getBytes());
            assertArrayEquals(new byte[] {'R', 5, 9, 0}, frame());
            assertEquals(1, pedidos.get());
        } finally {
            web.stop(0);
        }
        envia(ProtocoloIn.TESTA_URL, new byte[] {5, 9}, url.getBytes());
        assertArrayEquals(new byte[] {'R', 5, 9, 2}, frame(), "nothing listens there now");
        envia(ProtocoloIn.TESTA_URL, new byte[] {5, 9}, "sem url".getBytes());
        assertArrayEquals(new byte[] {'R', 5, 9, 2}, frame(), "malformed");
        envia(ProtocoloIn.TESTA_URL, new byte[] {5, 9});
        assertArrayEquals(new byte[] {'R', 5, 9, 1}, frame(), "empty");
        // an empty proxy_ip= in pdvJava.cfg is no proxy, and a file read is closed again
        Path cfg = Path.of("pdvJava.cfg"), copia = Files.createTempFile("pdvJava", ".cfg");
        byte[] antes = Files.readAllBytes(cfg);
        try {
            // Appends an empty proxy_ip= in ISO-8859-1 so the rest of the file stays byte for
            // byte; the finally restores the original.
            Files.write(cfg, (new String(antes, "ISO-8859-1") + "\nproxy_ip=\n").getBytes("ISO-8859-1"));
            envia(ProtocoloIn.TESTA_URL, new byte[] {5, 9});
            assertArrayEquals(new byte[] {'R', 5, 9, 1}, frame(), "proxy_ip=");
        } finally {
            Files.write(cfg, antes);
        }
        Files.write(copia, antes);
        // leArquivo reads a private copy, then every open descriptor is compared with it.
        assertTrue(new Arquivo().leArquivo(copia.toString()));
        for (File fd : new File("/proc/self/fd").listFiles())
            assertNotEquals(copia.toRealPath().toString(), fd.getCanonicalPath(), "left open");
        Files.delete(copia);
    }

    @Test
    void finishingEndsTheProgramAlsoBeforeTheMainWindowIsUp() throws Exception {
        // Two runs: one after the main window is up and one right after connecting.
        for (int espera : new int[] {5000, 0}) // the main window is up 2.5 s after connecting
            try (ServerSocket ac = new ServerSocket(0)) {
                // A child JVM on the test class path runs the program, so its end and exit code
                // are read from the process.
                Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-Dfile.encoding=ISO-8859-1", "-cp", System.getProperty("java.class.path"), "unnamed.Heracles", "127.0.0.1", "" + ac.getLocalPort(), "0")
                    .inheritIO().start();
                ac.setSoTimeout(30000);
                try (Socket s = ac.accept()) {
                    Thread.sleep(espera);
                    // Only FINALIZA is written; the child's FLAG frame stays unread.
                    s.getOutputStream().write(pacote(ProtocoloIn.FINALIZA));
                    assertTrue(p.waitFor(30, TimeUnit.SECONDS), "the PDV ends after FINALIZA, " + espera + " ms after connecting");
                    assertEquals(0, p.exitValue());
                } finally {
                    // Kills the child if it is still running after a failure; after a clean exit
                    // it has no effect.
                    p.destroyForcibly();
                }
            }
    }

    @Test
    void aMenuLineWithACodeAndNoLabelIsAnItemOfItsOwn() throws Exception {
        Path geral = Path.of("geral.txt");
        byte[] guardado = Files.readAllBytes(geral);
        try {
            // A tab marks an item of the line above; "201" has no label and "202 Suprimento" does.
            Files.writeString(geral, "0 Caixa\n\t201\n\t202 Suprimento\n");
            // Set before acrescentaMenu so the menu is built again from the new geral.txt.
            MainContainer.setRefazMenu(true);
            pdv.getMainContainer().acrescentaMenu();
            Menu caixa = (Menu) pdv.getMainContainer().getMenuBar().getMenu(0).getItem(0);
            assertEquals("201 Suprimento", caixa.getItem(0).getLabel() + " " + caixa.getItem(1).getLabel());
        } finally {
            Files.write(geral, guardado);
            // Removing the menu bar keeps this test's menu off the shared window.
            pdv.getMainContainer().setMenuBar(null);
        }
    }

    static void envia(char cmd, byte[]... args) throws Exception {
        out.write(pacote(cmd, args));
        out.flush();
    }

    /** Length (2 bytes), then the same header as the PDV's frames: 0x00, length of the rest, command. */
    static byte[] pacote(char cmd, byte[]... args) {
        ByteArrayOutputStream arg = new ByteArrayOutputStream();
        for (byte[] b : args) arg.writeBytes(b);
        int resto = arg.size() + 1;
        ByteArrayOutputStream p = new ByteArrayOutputStream();
        p.writeBytes(i16(resto + 3));
        p.write(0);
        p.writeBytes(i16(resto));
        p.write(cmd);
        p.writeBytes(arg.toByteArray());
        return p.toByteArray();
    }

    /** A frame from the PDV: 0x00, length (2 bytes), body; returns the body. */
    static byte[] frame() throws Exception {
        assertEquals(0, in.read(), "frame marker");
        // Little-endian length: the first byte is low, the second shifted by 8.
        byte[] corpo = new byte[in.read() | (in.read() << 8)];
        in.readFully(corpo);
        return corpo;
    }

    static byte[] i16(int v) {
        // Little-endian 16 bits: 20 gives {20, 0}, -1 gives {-1, -1}; higher bits are dropped.
        return new byte[] {(byte) v, (byte) (v >> 8)};
    }

    static void espera(BooleanSupplier condicao) throws InterruptedException {
        // Polls up to 200 times, 50 ms apart (about 10 s), then asserts once more so a condition
        // met at the last moment still passes.
        for (int i = 0; i < 200 && !condicao.getAsBoolean(); i++)
            Thread.sleep(50);
        assertTrue(condicao.getAsBoolean());
    }
}
