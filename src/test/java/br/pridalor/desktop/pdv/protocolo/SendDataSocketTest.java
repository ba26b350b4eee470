/*
 * Connects a SocketClient to a local ServerSocket that plays the AC side. The test queues 60
 * characters in SendDataSocket, and then in ComandOut, before starting each sender's thread, and
 * reads exactly that many bytes back. Both senders share one connection, so the second read sees
 * only ComandOut's bytes after the first 60 were fully consumed.
 */
package br.pridalor.desktop.pdv.protocolo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.pridalor.desktop.lib.conexao.SocketClient;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

/**
 * The two character senders over a loopback link: what is queued before their thread's pass
 * reaches the other side whole.
 */
class SendDataSocketTest {

    @Test
    void moreThanFiftyQueuedCharsAreSentWhole() throws Exception {
        // Port 0 lets the system pick a free port.
        try (ServerSocket ac = new ServerSocket(0)) {
            SocketClient cliente = new SocketClient("127.0.0.1", ac.getLocalPort());
            assertTrue(cliente.conecta());
            try (Socket s = ac.accept()) {
                // With a five-second timeout, readFully fails instead of hanging when fewer bytes
                // than expected arrive.
                s.setSoTimeout(5000);
                DataInputStream in = new DataInputStream(s.getInputStream());
                // 60 characters, more than the fifty named in the test.
                String texto = "0123456789".repeat(6);
                SendDataSocket envio = new SendDataSocket(cliente);
                envio.toSendData(texto.toCharArray());
                inicia(envio);
                assertEquals(texto, le(in, texto.length()), "SendDataSocket");
                ComandOut comando = new ComandOut(cliente);
                comando.adDataBuf(texto.toCharArray());
                inicia(comando);
                assertEquals(texto, le(in, texto.length()), "ComandOut");
                envio.stopRunThread();
                comando.stopRunThread();
            }
        }
    }

    /**
     * Daemon threads keep a sender loop that is still running from holding the test JVM open.
     */
    static void inicia(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    static String le(DataInputStream in, int tam) throws Exception {
        byte[] b = new byte[tam];
        in.readFully(b);
        // ISO-8859-1 maps each byte to exactly one char, so the string compares one to one with
        // the ASCII text that was sent.
        return new String(b, "ISO-8859-1");
    }
}
