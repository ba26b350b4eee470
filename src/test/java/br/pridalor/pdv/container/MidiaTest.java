/*
 * Tests the media area of a PdvContainer end to end. painel rewrites pdv.properties and
 * media/midconf.xml in the working directory to turn media on and choose a mode, builds the
 * container and starts the media visor thread. exibidos then polls the area's children every 100
 * ms and records the order of distinct items they show. The video tests drive VideoPlayerJMF and
 * VideoPlayer directly, using imagem to wait for a new picture component. restaura copies both
 * files back from ../../run after each test, so every test depends on that folder layout and on
 * the working directory.
 */
package br.pridalor.pdv.container;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.pridalor.desktop.midia.conf.MidiaConfig;
import br.pridalor.desktop.midia.controle.ServicoLog;
import br.pridalor.desktop.midia.player.browser.BrowserJEditorPane;
import br.pridalor.desktop.midia.player.video.VideoPlayer;
import br.pridalor.desktop.midia.player.video.VideoPlayerJMF;
import br.pridalor.desktop.midia.ws.SolicitaServico;
import br.pridalor.desktop.zm.ws.WsStubTeste;
import br.pridalor.pdv.controle.MontaProjeto;
import br.pridalor.pdv.define.DefineVInt;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 24: the media visor in slot 6 of the PDV panel, with the files shipped in run/media. */
class MidiaTest {

    @Test
    void theLocalPlayListShowsItsPagesAndVideoInTurnAlsoAfterAReconnect() throws Exception {
        // Mode 0 in midconf.xml with situation 1; the three expected items come from the files
        // under media.
        PdvContainer pdv = painel("0", 1);
        try {
            // exibidos only starts watching after the restart, so the list checks what the
            // restarted thread shows, and it must begin again at oferta.html.
            pdv.paraThreadVisorEsp(DefineVInt.VespMidia); // the link drops and comes back (MainPdv)
            pdv.ativaThreadVisorEsp(DefineVInt.VespMidia, 5);
            // Up to 40 s for three distinct items; repeats in a row collapse into one entry, so a
            // page seen on several polls still counts once.
            assertEquals(List.of("oferta.html", "video", "aviso.html"), exibidos(pdv, 3, 40000));
        } finally {
            // Stopping the threads in finally keeps a failed assertion from leaving the media
            // thread running while the next test rewrites the same files.
            pdv.finalizaThreads();
        }
    }

    @Test
    void theWebServiceListFollowsTheSituationAndEachItemIsLogged() throws Exception {
        WsStubTeste.inicia();
        PdvContainer pdv = painel("2", 1);
        try {
            assertEquals(List.of("oferta.html"), exibidos(pdv, 1, 20000), "situation 1: the 'descanso' list");
            // exibidos starts with an empty list, so the 'compra' list is checked from its first
            // item after the switch.
            pdv.atualizaSituacao(0);
            assertEquals(List.of("oferta.html", "aviso.html"), exibidos(pdv, 2, 30000), "situation 0: 'compra'");
            assertTrue(WsStubTeste.imprimiu("log de exibicao: pdv 199 oferta.html", 5000));
            MidiaConfig conf = new MidiaConfig();
            // Sends a log directly, with the host, port and path the config gives and service type
            // 5, to check that an accented file name reaches the service intact.
            SolicitaServico servico = new SolicitaServico(conf.getHost(), conf.getPorta());
            servico.iniciaServico(null, null, conf.getCaminho() + conf.getServLog());
            ServicoLog log = new ServicoLog();
            log.setIdPdv("199");
            log.setNomeArq("promo\u00e7\u00e3o.html");
            servico.setaTipoServico(5, log);
            // Passes only if the message is sent and the reply text is exactly "true".
            assertTrue(servico.enviaMensagem() && "true".equals(servico.pegaResposta()), "a file name with accents");
            assertTrue(WsStubTeste.imprimiu("log de exibicao: pdv 199 promo\u00e7\u00e3o.html", 5000));
        } finally {
            pdv.finalizaThreads();
        }
    }

    @Test
    void aVideoJmfCannotPlayIsClosedWithoutAPicture() throws Exception {
        // A temp .avi that holds plain text: executa still returns true, and finaliza must not
        // throw although no picture was made.
        Path lixo = Files.writeString(Files.createTempFile("midia", ".avi"), "nao e video");
        VideoPlayerJMF video = new VideoPlayerJMF();
        assertTrue(video.executa(0, lixo.toString()));
        assertDoesNotThrow(video::finaliza);
    }

    @Test
    void aSecondVideoClosesThePlayerBeforeItAndShowsItsOwnPicture() throws Exception {
        // Resolved against the working directory, so media/video.mov must exist there.
        String video = Path.of("media/video.mov").toAbsolutePath().toString();
        VideoPlayerJMF jmf = new VideoPlayerJMF();
        JPanel painel = new JPanel(new BorderLayout());
        VideoPlayer player = new VideoPlayer(painel);
        try {
            jmf.executa(0, video);
            player.iniciaPlayer(0, video);
            // The first pictures are kept so that the waits after the second start accept only a
            // different component.
            Component jmf1 = imagem(jmf, null), player1 = imagem(painel, null);
            jmf.executa(0, video);
            player.iniciaPlayer(0, video);
            assertNotNull(imagem(jmf, jmf1), "VideoPlayerJMF");
            assertNotNull(imagem(painel, player1), "VideoPlayer");
            // Each container must hold one component after the second start, so the first picture
            // was removed rather than kept beside the new one.
            assertEquals("1 1", jmf.getComponentCount() + " " + painel.getComponentCount(), "the first pictures are gone");
        } finally {
            jmf.finaliza();
            player.finaliza();
        }
    }

    /** Waits for a picture in c other than antes. */
    static Component imagem(Container c, Component antes) throws InterruptedException {
        // Up to 200 tries 100 ms apart, about 20 s; only child 0 is checked, and null on timeout
        // lets the caller's assertNotNull report it.
        for (int i = 0; i < 200; i++, Thread.sleep(100))
            if (c.getComponentCount() > 0 && c.getComponent(0) != antes)
                return c.getComponent(0);
        return null;
    }

    /** The panel as MainContainer builds it, with midia.ativa=1 and MODO modo, media started as MainPdv does. */
    static PdvContainer painel(String modo, int situacao) throws Exception {
        // A plain text replace: if the file lacks "midia.ativa=0" exactly, nothing changes and
        // media stays as the file sets it.
        troca("pdv.properties", "midia.ativa=0", "midia.ativa=1");
        troca("media/midconf.xml", "<MODO>0</MODO>", "<MODO>" + modo + "</MODO>");
        // The container and the thread started below read both files, so both troca calls must
        // come first.
        PdvContainer pdv = new PdvContainer(new JLayeredPane(), new MontaProjeto());
        pdv.atualizaSituacao(situacao);
        pdv.ativaThreadVisorEsp(DefineVInt.VespMidia, 5);
        return pdv;
    }

    /** The media thread reads both files when it runs, so they are put back only after each test. */
    @AfterEach
    void restaura() throws Exception {
        // Overwrites the files edited by troca with the copies in ../../run, relative to the
        // working directory.
        for (String f : new String[] {"pdv.properties", "media/midconf.xml"})
            Files.copy(Path.of("../../run", f), Path.of(f), StandardCopyOption.REPLACE_EXISTING);
    }

    static void troca(String arquivo, String de, String para) throws Exception {
        // Reads the whole file as UTF-8, replaces every occurrence of de and writes it back as
        // UTF-8.
        Files.writeString(Path.of(arquivo), Files.readString(Path.of(arquivo)).replace(de, para));
    }

    /** The items the media area shows in turn: the page's file name, or "video" once JMF shows its picture. */
    static List<String> exibidos(PdvContainer pdv, int n, long ms) throws Exception {
        // The media visor's object is the container whose children are the players.
        Container area = (Container) pdv.getVisoresEsp()[DefineVInt.VespMidia].getObjeto();
        List<String> vistos = new ArrayList<>();
        // Stops at n items or at the deadline, so it may return fewer than n and the caller's
        // assertEquals shows what was seen.
        for (long fim = System.currentTimeMillis() + ms; vistos.size() < n && System.currentTimeMillis() < fim; Thread.sleep(100)) {
            for (Component c : area.getComponents()) {
                String item = null;
                // The last path segment of the page, e.g. a page under media/oferta.html gives
                // "oferta.html".
                if (c instanceof BrowserJEditorPane && ((BrowserJEditorPane) c).getPage() != null)
                    item = Path.of(((BrowserJEditorPane) c).getPage().getPath()).getFileName().toString();
                // A VideoPlayerJMF counts only once it holds a child, its picture.
                if (c instanceof VideoPlayerJMF && ((Container) c).getComponentCount() > 0)
                    item = "video";
                // Adds only when the item differs from the last one: polls seeing oferta, oferta,
                // video give [oferta.html, video], while oferta, video, oferta give three entries.
                if (item != null && (vistos.isEmpty() || !item.equals(vistos.get(vistos.size() - 1))))
                    vistos.add(item);
            }
        }
        return vistos;
    }
}
