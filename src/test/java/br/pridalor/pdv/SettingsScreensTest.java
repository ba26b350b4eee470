/*
 * Runs two PDVs in the test JVM against loopback sockets and drives their Swing windows by finding
 * components by type and button text. The static setup order matters: pdv2 starts while
 * pdv.properties says modo.display=2. The file is then rewritten for pdv0 with mode 0 and a port
 * where nothing listens, so pdv0 opens its connection window and GRAVA moves it to a live port.
 * The settings files are saved first and written back after all tests, and the files created are
 * deleted.
 */
package br.pridalor.pdv;

import static org.junit.jupiter.api.Assertions.*;

import br.pridalor.desktop.pdv.protocolo.ProtocoloIn;
import br.pridalor.pdv.container.CfgContainer;
import br.pridalor.pdv.container.MainContainer;
import br.pridalor.pdv.controle.arquivo.PdvProperties;
import br.pridalor.pdv.visor.config.*;
import br.pridalor.pdv.visor.evento.VisorConfigura;

import java.awt.*;
import java.io.*;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/**
 * Settings screens, project refresh, the icon and the screen modes on two real PDVs: pdv2 given its
 * address and modo.display=2, pdv0 started from pdv.properties (mode 0) at a dead port and moved by
 * GRAVA in the connection window. The working directory's settings are put back afterwards.
 */
class SettingsScreensTest {
    /**
     * Each file here is read before setup and written back afterwards, so tests may overwrite
     * them.
     */
    static final String[] ARQUIVOS = {"pdv.properties", "pdvJava.cfg", "pref.properties", "aplic.properties"};
    static final Map<String, byte[]> guardados = new HashMap<>();
    /**
     * Absent before the run; the project refresh copies it from comum and restaura deletes it.
     */
    static final Path COD02 = Path.of("guiConfigProj/loja/cod02.xmlZ");
    /**
     * Static, so the same folder serves as pdv0's common path for the whole class.
     */
    @TempDir
    static Path comum;
    static MainPdv pdv0, pdv2;
    static Socket ac0, ac2;
    static int novaPorta;

    @BeforeAll
    static void inicia() throws Exception {
        for (String a : ARQUIVOS)
            guardados.put(a, Files.readAllBytes(Path.of(a)));
        PdvProperties prop = new PdvProperties();
        prop.lePdvProp();
        prop.escreveBufferProperties("modo.display", "2");
        prop.escrevePdvProp();
        ServerSocket s2 = new ServerSocket(0);
        pdv2 = inicia(new MainPdv("127.0.0.1", s2.getLocalPort(), 0));
        ac2 = aceita(s2);
        // Waiting until pdv2 shows its web service address lets it finish starting before
        // pdv.properties is changed for pdv0.
        MainPdvTest.espera(() -> !pdv2.getMainContainer().getJTWSCon().getText().isEmpty());

        // mode 0, a dead port, a program for the icon, a project folder with a layout for situation 2
        Files.writeString(Path.of("pdvJava.cfg"), new String(guardados.get("pdvJava.cfg"))
            .replaceAll("(?m)^zmc_exec=.*$", "") + "\nzmc_exec=touch zmc.ok\n");
        try (Stream<Path> s = Files.walk(Path.of("guiConfigProj")).skip(1)) {
            for (Path p : (Iterable<Path>) s::iterator)
                Files.copy(p, comum.resolve(Path.of("guiConfigProj").relativize(p).toString()));
        }
        // cod02 is cod01 with its background colour swapped, so a screen showing (90,170,110) can
        // only come from this file.
        Files.writeString(comum.resolve("loja/cod02.xmlZ"),
            Files.readString(Path.of("guiConfigProj/loja/cod01.xmlZ")).replace("230,220,200", "90,170,110"));
        int morta;
        // The socket is opened just to get a free port and closed at once, leaving a port where
        // nothing listens.
        try (ServerSocket s = new ServerSocket(0)) {
            morta = s.getLocalPort();
        }
        prop.escreveBufferProperties("modo.display", "0");
        // pdv0 is built with no arguments, so it takes this dead address from pdv.properties and
        // cannot connect.
        prop.escrevePdvProp("127.0.0.1", "" + morta, "0", null);
        ServerSocket s0 = new ServerSocket(0);
        novaPorta = s0.getLocalPort();
        pdv0 = inicia(new MainPdv());
        CfgContainer janela = janela(CfgContainer.class);
        SwingUtilities.invokeAndWait(() -> {
            // The second text field of the connection window is the port; GRAVA is clicked on the
            // Swing thread.
            componentes(janela, JTextField.class).get(1).setText("" + novaPorta);
            botao(janela, "GRAVA").doClick();
        });
        ac0 = aceita(s0);
        // path_comum.cfg and the situation come before the project refresh starts, 2.5 s after connecting
        Files.writeString(Path.of("path_comum.cfg"), comum + "\n");
        // Situation 2 is sent at once so the reload after the refresh uses the cod02 layout.
        ac0.getOutputStream().write(MainPdvTest.pacote(ProtocoloIn.CODIGO_SITUACAO, MainPdvTest.i16(2)));
    }

    @AfterAll
    static void restaura() throws Exception {
        for (String a : ARQUIVOS)
            Files.write(Path.of(a), guardados.get(a));
        for (String a : new String[] {"path_comum.cfg", "zmc.ok", COD02.toString()})
            Files.deleteIfExists(Path.of(a));
    }

    /** inicia() reaches pdv0 at the new port only through GRAVA. */
    @Test
    void gravaInTheConnectionWindowWritesPdvPropertiesAndThePdvReconnectsThere() throws Exception {
        // The port typed in the window was written to pdv.properties, and ac0 exists only because
        // the PDV connected there.
        assertEquals("" + novaPorta, carrega("pdv.properties").getProperty("pdv.portaBase"));
        assertTrue(ac0.isConnected());
    }

    @Test
    void gravaWithAPortThatIsNoNumberSaysItCouldNotWrite() throws Exception {
        byte[] antes = Files.readAllBytes(Path.of("pdv.properties"));
        // A separate window with fixed values; the empty port field makes the write fail.
        CfgContainer janela = new CfgContainer("127.0.0.1", 1, 0);
        try {
            SwingUtilities.invokeAndWait(() -> {
                janela.getFrame();
                componentes(janela, JTextField.class).get(1).setText("");
                botao(janela, "GRAVA").doClick();
            });
            assertEquals("Nao foi possivel gravar no arquivo pdv.properties", janela.getVisorMostra().getText());
            // The file is byte for byte as before the click.
            assertArrayEquals(antes, Files.readAllBytes(Path.of("pdv.properties")));
        } finally {
            janela.dispose();
        }
    }

    @Test
    void theFolderInPathComumIsMirroredAndTheScreenReloadsTheCurrentSituation() throws Exception {
        // The background turns to cod02's colour only after the refresh copied it and reloaded
        // situation 2.
        MainPdvTest.espera(() -> new Color(90, 170, 110).equals(pdv0.getMainContainer().getJPanelPdv().getBackground()));
        assertTrue(Files.exists(COD02));
    }

    @Test
    void theIconStartsTheProgramNamedByZmcExec() throws Exception {
        // The click runs zmc_exec, whose touch leaves zmc.ok in the working directory.
        SwingUtilities.invokeAndWait(() -> pdv0.getMainContainer().getJPanelPdv().getButtonIcon().doClick());
        MainPdvTest.espera(() -> Files.exists(Path.of("zmc.ok")));
    }

    /** pdv2 also shows that an address given as arguments still takes modo.display from pdv.properties. */
    @Test
    void mode0IsAPlainWindowAndMode2HasTheToolbarAndTheWebServiceFooter() throws Exception {
        MainContainer m0 = pdv0.getMainContainer(), m2 = pdv2.getMainContainer();
        // The 19 pixels over 800x600 are the menu bar; in mode 0 the exit icon has no parent at
        // all.
        assertEquals(new Dimension(800, 619), m0.getSize(), "800x600 and the menu bar");
        assertNull(m0.getIconSair().getParent(), "no toolbar");

        Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();
        // Mode 2 fills the screen less the same 19 pixels, and the toolbar holding the exit icon
        // has exactly these three buttons in this order.
        assertEquals(new Dimension(tela.width, tela.height - 19), m2.getSize());
        assertTrue(m2.getJPanelPdv().getWidth() > 800, "the layout is enlarged");
        List<String> barra = new ArrayList<>();
        for (JButton b : componentes((JToolBar) m2.getIconSair().getParent(), JButton.class))
            barra.add(b.getText());
        assertEquals(List.of("ManW", "Confg", "Sair"), barra);
        Properties pref = new Properties();
        pref.load(new ByteArrayInputStream(guardados.get("pref.properties")));
        // The footers show ip:port from pref.properties as saved before the run, not from the file
        // tests change.
        assertEquals(pref.getProperty("zmws_ip") + ":" + pref.getProperty("zmws_porta"), m2.getJTWSCon().getText());
        assertEquals(pref.getProperty("zmWeb_ip") + ":" + pref.getProperty("zmWeb_porta"), m2.getJTMWeb().getText());
    }

    @Test
    void theSettingsDialogFromTheToolbarShowsTheStoredValuesAndEachTabSavesThem() throws Exception {
        Properties pdvp = carrega("pdv.properties"), pref = carrega("pref.properties");
        // invokeLater lets the test thread go on to look for the dialog while the click runs on
        // the Swing thread.
        SwingUtilities.invokeLater(botao(pdv2.getMainContainer(), "Confg")::doClick);
        VisorConfigura dialogo = janela(VisorConfigura.class);
        JTabbedPane abas = componentes(dialogo, JTabbedPane.class).get(0);
        SwingUtilities.invokeAndWait(() -> {
            // Tabs are taken by index in the order PainelPdv, PainelManagerWS, PainelManagerWeb,
            // PainelPdvGui, PainelAplicacao; each is checked, changed and saved with its own
            // button.
            PainelPdv pdv = (PainelPdv) abas.getComponentAt(0);
            assertEquals(pdvp.getProperty("pdv.portaBase"), pdv.getPorta().getText());
            pdv.getPortaXml().setText("19555");
            pdv.getJButton().doClick();
            PainelManagerWS ws = (PainelManagerWS) abas.getComponentAt(1);
            assertEquals(pref.getProperty("zmws_porta"), ws.getPorta().getText());
            ws.getPorta().setText("18081");
            ws.getJButton().doClick();
            PainelManagerWeb web = (PainelManagerWeb) abas.getComponentAt(2);
            assertEquals(pref.getProperty("zmWeb_http_index"), web.getHttpIndex().getText());
            web.getPorta().setText("18082");
            web.getJButton().doClick();
            PainelPdvGui gui = (PainelPdvGui) abas.getComponentAt(3);
            assertEquals(pdvp.getProperty("refresh.minuto"), gui.getRefresh().getText());
            gui.getRefresh().setText("5");
            gui.getJButton().doClick();
            PainelAplicacao ap = (PainelAplicacao) abas.getComponentAt(4);
            assertEquals("sensible-browser", ap.getAplicat(0).getText());
            ap.getAplicat(1).setText("xmessage");
            ap.getJButton().doClick();
            botao(dialogo, "Sai").doClick();
        });
        Properties p = carrega("pdv.properties"), w = carrega("pref.properties");
        // Both pdv tabs wrote pdv.properties, the two manager tabs pref.properties, and the
        // application tab aplic.properties.
        assertEquals("19555 5", p.getProperty("xml.portaBase") + " " + p.getProperty("refresh.minuto"));
        assertEquals("18081 18082", w.getProperty("zmws_porta") + " " + w.getProperty("zmWeb_porta"));
        assertEquals("xmessage", carrega("aplic.properties").getProperty("AplicCh1"));
    }

    static MainPdv inicia(MainPdv pdv) {
        // Daemon threads let the JVM end after the tests with both PDVs still running.
        Thread t = new Thread(pdv::main);
        t.setDaemon(true);
        t.start();
        return pdv;
    }

    /** Accepts the PDV and reads its FLAG frame. */
    static Socket aceita(ServerSocket ac) throws Exception {
        ac.setSoTimeout(20000);
        Socket s = ac.accept();
        s.setSoTimeout(10000);
        byte[] flag = new byte[8];
        new DataInputStream(s.getInputStream()).readFully(flag);
        // The FLAG frame read raw: marker 0, length 5 little-endian, then the five-byte body
        // MainPdvTest checks.
        assertArrayEquals(new byte[] {0, 5, 0, 1, 1, 127, 0, 0}, flag);
        return s;
    }

    static Properties carrega(String arquivo) throws IOException {
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(Path.of(arquivo))) {
            p.load(in);
        }
        return p;
    }

    static <T extends Window> T janela(Class<T> tipo) throws InterruptedException {
        // The sleep sits in the loop update, so each pass that finds no window waits 50 ms, about
        // 10 s in all before failing.
        for (int i = 0; i < 200; i++, Thread.sleep(50))
            for (Window w : Window.getWindows())
                if (tipo.isInstance(w) && w.isShowing())
                    return tipo.cast(w);
        throw new AssertionError(tipo.getSimpleName() + " nao apareceu");
    }

    static AbstractButton botao(Container c, String texto) {
        // First match in depth-first order with exactly this text.
        for (AbstractButton b : componentes(c, AbstractButton.class))
            if (texto.equals(b.getText()))
                return b;
        throw new AssertionError(texto);
    }

    /**
     * Pre-order depth-first, so a container comes before its children and indexes such as get(1)
     * follow that order.
     */
    static <T> List<T> componentes(Container c, Class<T> tipo) {
        List<T> r = new ArrayList<>();
        for (Component f : c.getComponents()) {
            if (tipo.isInstance(f))
                r.add(tipo.cast(f));
            if (f instanceof Container)
                r.addAll(componentes((Container) f, tipo));
        }
        return r;
    }
}
