/*
 * Starts the web-service stub once per JVM as a child java process, after rewriting
 * pref.properties and media/midconf.xml in the working directory with freshly found ports. It then
 * waits for the stub's "Avisos em" line before returning. After that, a daemon thread echoes every
 * output line and keeps it for imprimiu, while console lets aviso write into the child's standard
 * input.
 */
package br.pridalor.desktop.zm.ws;

import java.io.*;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Starts stubs/WsStub.java once per test JVM (database pdvws_teste, free ports) and points
 * pref.properties and media/midconf.xml of the working directory (target/test-run) at it.
 */
public final class WsStubTeste {
    /**
     * Stays null until inicia completes, and serves as its started flag.
     */
    private static Writer console;
    /**
     * Holds output lines received after startup. It is locked on itself because the reader thread
     * appends while imprimiu scans.
     */
    private static final List<String> linhas = new ArrayList<>();

    private WsStubTeste() {
    }

    public static synchronized void inicia() throws Exception {
        if (console != null) return;
        Properties pref = new Properties();
        try (InputStream in = new FileInputStream("pref.properties")) { pref.load(in); }
        int http = portaLivre(), aviso = portaLivre();
        pref.setProperty("zmws_porta", String.valueOf(http));
        pref.setProperty("zmWeb_porta", String.valueOf(http));
        pref.setProperty("zms_porta", String.valueOf(aviso - 100));
        try (OutputStream out = new FileOutputStream("pref.properties")) { pref.store(out, null); }
        Path midconf = Path.of("media/midconf.xml");
        // Only the first <PORT> element is set to the HTTP port.
        Files.writeString(midconf, Files.readString(midconf).replaceFirst("<PORT>\\d+</PORT>", "<PORT>" + http + "</PORT>"));
        // The child runs two directories above the working directory, which is why the preferences
        // path is given as target/test-run/pref.properties.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-Dfile.encoding=ISO-8859-1", "-cp", System.getProperty("java.class.path"),
            "-Dws.db.url=jdbc:postgresql://127.0.0.1:5432/pdvws_teste",
            "stubs/WsStub.java", "target/test-run/pref.properties", "stubs/ws-schema.sql")
            .directory(new File("../..")).redirectErrorStream(true).start();
        // Ends the stub when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        BufferedReader saida = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String linha;
        // Startup lines are echoed until one starts with "Avisos em"; reaching end of stream first
        // means the child exited.
        while ((linha = saida.readLine()) != null && !linha.startsWith("Avisos em"))
            System.out.println("WsStub: " + linha);
        if (linha == null) throw new IllegalStateException("WsStub nao iniciou");
        Thread t = new Thread(() -> saida.lines().forEach(l -> {
            System.out.println("WsStub: " + l);
            synchronized (linhas) { linhas.add(l); }
        }));
        t.setDaemon(true);
        t.start();
        // Assigned last, so if any earlier step throws, console stays null and a later inicia call
        // tries again.
        console = new OutputStreamWriter(p.getOutputStream(), StandardCharsets.ISO_8859_1);
    }

    /** Types a notice line at the stand-in's console. */
    public static void aviso(String linha) throws IOException {
        console.write(linha + "\n");
        console.flush();
    }

    /** Waits up to ms for a line of the stand-in's output that contains trecho. */
    public static boolean imprimiu(String trecho, long ms) throws InterruptedException {
        // Checks every 100 ms until the deadline; with ms of 0 or less the body never runs and the
        // method returns false.
        for (long fim = System.currentTimeMillis() + ms; System.currentTimeMillis() < fim; Thread.sleep(100))
            synchronized (linhas) { if (linhas.stream().anyMatch(l -> l.contains(trecho))) return true; }
        return false;
    }

    private static int portaLivre() throws IOException {
        // Binds port 0 to get a free port from the system, then closes the socket so the stub can
        // bind that port.
        try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
    }
}
