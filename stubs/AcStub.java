// STAND-IN for the outside POS core ("AC") that drives the PDV. Not the real AC: a small console
// program for trying the PDV on this machine. It listens on 127.0.0.1 only, on the PDV port
// (pdv.portaBase + pdv.numero, 19199 by default), turns the commands typed at it into protocol
// packets (codes in br.pridalor.desktop.pdv.protocolo.ProtocoloIn), prints every frame the PDV
// sends, echoes keys back as peripheral input while a list is open, and checks validation answers.
// It also plays the AC's side of the XML event link: it listens on the event port (xml.portaBase +
// pdv.numero, 19499 by default) and on that port + 256, pushes customer (100) and delivery address
// (10020) events when told to, prints and keeps the 102 / 10022 replies, and answers the PDV's "?"
// validation queries, its customer CPF request (10013 -> 10014) and its employee permission
// request (10033 -> 10034 with an idOpera). Each XML message goes behind a 2-byte length.
//
// Run after `mvn -B package`:  java -cp target/classes stubs/AcStub.java [port [event port]]
// or, when the PDV listens (Heracles started with one argument):  ... stubs/AcStub.java conecta <port>
// Type `ajuda` for the commands.

import br.pridalor.desktop.pdv.valida.CriptoUtil;
import br.pridalor.lib.pdv.valida.Regra;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class AcStub {
    static final String AJUDA = String.join("\n",
        "interface <tecla> <vendaFacil> <bits>   tecla 1 = teclas em comando; bits 4 imagens, 2 erros, 1 menu",
        "situacao <n>                            codigo de situacao",
        "define <janela> <linha> <coluna> | desenha <janela> | limpa <janela>",
        "escreve <janela> <texto>                escreve um texto",
        "caracter <janela> <posicao> <c>         escreve um caracter",
        "lista <chave> <n> <inicial> <naoSel> <erro> <desiste> <anterior> <proximo> [cab|rodape|titulo]",
        "                                        define lista; teclas de permissao em decimal (27 = Esc)",
        "opcao <chave> <n> <desab> <texto>       opcao; texto iniciado por | vai como esta (|texto|tipo|id|tipo2|id2|)",
        "fimlista <chave> <situacao>             termina a definicao e mostra a lista",
        "posiciona <chave> <n> | termina <chave> | periferico <chave> <texto>",
        "menu <0|1> | valida | testaurl <chave> <url> | abreurl <chave> <indice> <url>",
        "recusa <texto> | desconecta | finaliza | sair",
        "cliente [codigo]                        evento 100 (com o codigo em A10AC, ou sem: pesquisa)",
        "endereco [idcliente]                    evento 10020, endereco de entrega",
        "consulta <tipo>                         pergunta ao PDV se trata o tipo (chave ?)",
        "operador <id>                           idOpera das respostas 10034 (padrao 1)",
        "respostas                               as respostas 102 / 10022 recebidas");

    static OutputStream saida, saidaEventos;
    static int chaveEvento = 0;
    static String idOpera = "1";
    static java.util.List<String> respostas = new java.util.ArrayList<>();
    static int listaAberta = -1;
    static char regraEnviada;

    public static void main(String[] args) throws Exception {
        // "conecta <porta>": o PDV escuta (Heracles com um argumento) e o AC conecta nele
        boolean cliente = args.length > 1 && args[0].equals("conecta");
        if (cliente)
            args = Arrays.copyOfRange(args, 1, args.length);
        int porta = Integer.parseInt(args.length > 0 ? args[0] : "19199");
        int portaEventos = Integer.parseInt(args.length > 1 ? args[1] : "19499");
        eventos(new ServerSocket(portaEventos, 1, InetAddress.getLoopbackAddress()), true);
        eventos(new ServerSocket(portaEventos + 256, 1, InetAddress.getLoopbackAddress()), false);
        ServerSocket servidor = cliente ? null : new ServerSocket(porta, 1, InetAddress.getLoopbackAddress());
        System.out.println("AC stand-in " + (cliente ? "conectando a" : "em") + " 127.0.0.1:" + porta + " - digite ajuda");
        Thread aceita = new Thread(() -> {
            while (true) {
                try {
                    Socket s = cliente ? new Socket(InetAddress.getLoopbackAddress(), porta) : servidor.accept();
                    System.out.println("PDV conectado de " + s.getRemoteSocketAddress());
                    saida = s.getOutputStream();
                    le(new DataInputStream(s.getInputStream()));
                } catch (IOException e) {
                    if (saida != null || !cliente)
                        System.out.println("conexao: " + e.getMessage());
                }
                if (saida != null)
                    System.out.println("PDV desconectado");
                saida = null;
                listaAberta = -1;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        aceita.setDaemon(true);
        aceita.start();

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String linha; (linha = console.readLine()) != null; ) {
            try {
                if (!comando(linha.trim()))
                    break;
            } catch (RuntimeException e) {
                System.out.println("comando invalido: " + e);
            }
        }
        System.exit(0);
    }

    /** Le os frames do PDV: 0x00, tamanho (2 bytes), corpo; um byte diferente de 0 e uma tecla crua. */
    static void le(DataInputStream in) throws IOException {
        while (true) {
            int b = in.read();
            if (b < 0)
                return;
            if (b != 0) {
                tecla((char) b, "crua");
                continue;
            }
            int tam = in.read() | (in.read() << 8);
            byte[] corpo = new byte[tam];
            in.readFully(corpo);
            frame(corpo);
        }
    }

    static void frame(byte[] c) throws IOException {
        switch (c[0]) {
        case 0: tecla((char) (c[1] & 0xFF), "comando"); break;
        case 1: System.out.println("<< FLAG sub=" + c[1] + " suporte=" + (c[2] & 0xFF)); break;
        case 3: System.out.println("<< MENU codigo=" + int16(c, 1)); break;
        case 'G':
            System.out.println("<< G fim de selecao chave=" + int16(c, 1) + " opcao=" + (short) int16(c, 3));
            if (listaAberta == int16(c, 1)) {
                envia(pacote('K', i16(listaAberta)));
                listaAberta = -1;
            }
            break;
        case 'N': System.out.println("<< N selecao atual chave=" + int16(c, 1) + " opcao=" + (short) int16(c, 3)); break;
        case 'R': System.out.println("<< R teste de URL chave=" + (c[1] & 0xFF) + "," + (c[2] & 0xFF) + " resultado=" + c[3]); break;
        case 'S': System.out.println("<< S abre URL chave=" + (c[1] & 0xFF) + "," + (c[2] & 0xFF) + " resultado=" + c[3] + " indice=" + c[4]); break;
        case 'M': System.out.println("<< M validacao " + (validacaoOk(c) ? "correta" : "INCORRETA")); break;
        default: System.out.println("<< comando " + (c[0] & 0xFF) + " " + Arrays.toString(c));
        }
    }

    static void tecla(char t, String modo) throws IOException {
        System.out.println("<< tecla (" + modo + ") " + nomeTecla(t));
        if (listaAberta >= 0) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            b.writeBytes(i16(listaAberta));
            b.write(1);
            b.write(t);
            envia(pacote('P', b.toByteArray()));
        }
    }

    static String nomeTecla(char t) {
        switch (t) {
        case 13: return "Enter";
        case 27: return "Esc";
        case 8: return "Backspace";
        case 9: return "Tab";
        case 0xC8: return "Acima";
        case 0xD0: return "Abaixo";
        case 0xC9: return "PageUp";
        case 0xD1: return "PageDown";
        case 0xC7: return "Home";
        case 0xCF: return "End";
        default:
            if (t >= 0xBB && t <= 0xC4)
                return "F" + (t - 0xBA);
            return t >= 32 && t < 127 ? "'" + t + "'" : String.format("0x%02X", (int) t);
        }
    }

    /** Resposta 'M': MD5 da Regra(regra, aleatorio) nos bytes 2-10 e 12-18 do corpo, aleatorio no 11. */
    static boolean validacaoOk(byte[] c) {
        char aleatorio = (char) (c[11] & 0xFF);
        byte[] md5 = new CriptoUtil().geraBytesMD5(new Regra(regraEnviada, aleatorio).bufResultado);
        return Arrays.equals(Arrays.copyOfRange(md5, 0, 9), Arrays.copyOfRange(c, 2, 11))
            && Arrays.equals(Arrays.copyOfRange(md5, 9, 16), Arrays.copyOfRange(c, 12, 19));
    }

    static boolean comando(String linha) throws IOException {
        String[] p = linha.split(" +", 2);
        String resto = p.length > 1 ? p[1] : "";
        String[] a = resto.split(" +");
        switch (p[0]) {
        case "": return true;
        case "sair": return false;
        case "ajuda": System.out.println(AJUDA); return true;
        case "interface": envia(pacote('I', bytes(a, 0, a.length))); break;
        case "situacao": envia(pacote('T', i16(a[0]))); break;
        case "define": envia(pacote('D', i16(a[0]), i16(a[1]), i16(a[2]))); break;
        case "desenha": envia(pacote('W', i16(a[0]))); break;
        case "limpa": envia(pacote('L', i16(a[0]))); break;
        case "escreve": envia(pacote('E', i16(a[0]), texto(resto, 1))); break;
        case "caracter": envia(pacote('C', i16(a[0]), i16(a[1]), texto(resto, 2))); break;
        case "lista": {
            // n (2), inicial (2), desiste, anterior, proximo, nao selecionavel, erro, 0, delimitadas
            ByteArrayOutputStream d = new ByteArrayOutputStream();
            d.writeBytes(i16(a[1]));
            d.writeBytes(i16(a[2]));
            d.writeBytes(bytes(a, 5, 8));
            d.writeBytes(bytes(a, 3, 5));
            d.write(0);
            for (String s : (a.length > 8 ? texto(resto, 8, "") : "||").split("\\|", -1))
                d.writeBytes(("|" + s + "|").getBytes(StandardCharsets.ISO_8859_1));
            envia(pacote('A', i16(a[0]), d.toByteArray()));
            break;
        }
        case "opcao": {
            String t = texto(resto, 3, "");
            envia(pacote('O', i16(a[0]), i16(a[1]), bytes(a, 2, 3),
                (t.startsWith("|") ? t : "|" + t + "|").getBytes(StandardCharsets.ISO_8859_1)));
            break;
        }
        case "fimlista":
            envia(pacote('Z', i16(a[0]), i16(a[1])));
            listaAberta = Integer.parseInt(a[0]);
            break;
        case "posiciona": envia(pacote('Y', i16(a[0]), i16(a[1]))); break;
        case "termina":
            envia(pacote('K', i16(a[0])));
            listaAberta = -1;
            break;
        case "periferico": envia(pacote('P', i16(a[0]), new byte[] {1}, texto(resto, 1))); break;
        case "menu": envia(pacote('U', bytes(a, 0, 1))); break;
        case "valida": {
            // id (30), MD5 do id e da regra em duas metades de 8 com a regra entre elas
            char[] id = String.format("%-30s", "PDV" + System.nanoTime()).toCharArray();
            regraEnviada = (char) ('A' + (int) (Math.random() * 26));
            char[] md5 = new CriptoUtil().geraCaracMD5_Chave(id, regraEnviada);
            ByteArrayOutputStream d = new ByteArrayOutputStream();
            for (char c : id) d.write(c);
            for (int i = 0; i < 8; i++) d.write(md5[i]);
            d.write(regraEnviada);
            for (int i = 8; i < 16; i++) d.write(md5[i]);
            envia(pacote('V', d.toByteArray()));
            break;
        }
        case "testaurl": envia(pacote('H', i16(a[0]), texto(resto, 1))); break;
        case "abreurl": envia(pacote('B', i16(a[0]), bytes(a, 1, 2), texto(resto, 2))); break;
        case "recusa": envia(pacote('Q', resto.getBytes(StandardCharsets.ISO_8859_1))); break;
        case "desconecta": envia(pacote('X')); break;
        case "finaliza": envia(pacote('F')); break;
        case "cliente": evento("100", a[0].isEmpty() ? "" : "<dados><A10AC>" + a[0] + "</A10AC></dados>"); break;
        case "endereco": evento("10020", a[0].isEmpty() ? "" : "<dados><idcliente>" + a[0] + "</idcliente></dados>"); break;
        case "consulta": mensagem(saidaEventos, "<evento><tipo>" + a[0] + "</tipo><chave>?</chave></evento>"); break;
        case "operador": idOpera = a[0]; break;
        case "respostas": respostas.forEach(System.out::println); break;
        default: System.out.println("comando desconhecido; digite ajuda"); return true;
        }
        return true;
    }

    /**
     * Canal de eventos: o principal fica aberto e leva os eventos do AC e as respostas do PDV; o
     * segundo (porta + 256) leva um pedido do PDV por conexao, respondido aqui.
     */
    static void eventos(ServerSocket servidor, boolean principal) {
        Thread t = new Thread(() -> {
            while (true) {
                try (Socket s = servidor.accept()) {
                    DataInputStream in = new DataInputStream(s.getInputStream());
                    if (principal) {
                        System.out.println("canal de eventos do PDV conectado");
                        saidaEventos = s.getOutputStream();
                    }
                    for (String xml; (xml = leMensagem(in)) != null; ) {
                        if (principal)
                            respostaEvento(xml);
                        else
                            mensagem(s.getOutputStream(), pedidoDoPdv(xml));
                    }
                } catch (IOException e) {
                    System.out.println("eventos: " + e.getMessage());
                }
                if (principal)
                    saidaEventos = null;
            }
        });
        t.setDaemon(true);
        t.start();
    }

    static String leMensagem(DataInputStream in) throws IOException {
        int b0 = in.read();
        if (b0 < 0)
            return null;
        byte[] xml = new byte[b0 | (in.read() << 8)];
        in.readFully(xml);
        return new String(xml, StandardCharsets.ISO_8859_1);
    }

    static void mensagem(OutputStream out, String xml) throws IOException {
        if (out == null) {
            System.out.println("canal de eventos do PDV nao conectado");
            return;
        }
        byte[] b = ("<?xml version='1.0' encoding='iso-8859-1'?>" + xml).getBytes(StandardCharsets.ISO_8859_1);
        out.write(i16(b.length));
        out.write(b);
        out.flush();
    }

    static void evento(String tipo, String dados) throws IOException {
        mensagem(saidaEventos, "<evento><tipo>" + tipo + "</tipo><chave>" + (++chaveEvento) + "</chave>" + dados + "</evento>");
    }

    static String campo(String xml, String nome) {
        int i = xml.indexOf("<" + nome + ">"), f = xml.indexOf("</" + nome + ">");
        return i < 0 || f < i ? null : xml.substring(i + nome.length() + 2, f);
    }

    /** Respostas do PDV no canal principal: 102 / 10022 (guardadas) ou a validacao de um tipo. */
    static void respostaEvento(String xml) {
        String tipo = campo(xml, "tipo");
        if ("?".equals(campo(xml, "chave"))) {
            System.out.println("<< validacao do tipo " + tipo + ": resultado=" + campo(xml, "resultado") + " " + campo(xml, "mensagem"));
            return;
        }
        respostas.add(xml);
        System.out.println("<< resposta " + tipo + " chave=" + campo(xml, "chave") + " resultado=" + campo(xml, "resultado")
            + " " + campo(xml, "mensagem") + "\n   " + campo(xml, "dados"));
    }

    /** Pedidos do PDV no segundo canal: validacao dos tipos 10013 / 10033, 10013 (CPF) e 10033. */
    static String pedidoDoPdv(String xml) {
        String tipo = campo(xml, "tipo"), chave = campo(xml, "chave");
        System.out.println("<< pedido " + tipo + " chave=" + chave + (campo(xml, "dados") == null ? "" : "\n   " + campo(xml, "dados")));
        if ("?".equals(chave))
            return "<evento><tipo>" + tipo + "</tipo><chave>?</chave><resultado>0</resultado><mensagem></mensagem></evento>";
        if ("10013".equals(tipo))
            return "<evento><tipo>10014</tipo><chave>" + chave + "</chave><resultado>0</resultado><mensagem>CPF "
                + campo(xml, "cpfCnpj") + "</mensagem></evento>";
        return "<evento><tipo>10034</tipo><chave>" + chave + "</chave><resultado>0</resultado><mensagem>OK</mensagem>"
            + "<dados><idOpera>" + idOpera + "</idOpera></dados></evento>";
    }

    /** Pacote: tamanho (2 bytes) e o corpo 0x00, tamanho do resto (2 bytes), comando, argumentos. */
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

    static void envia(byte[] p) throws IOException {
        if (saida == null) {
            System.out.println("nenhum PDV conectado");
            return;
        }
        saida.write(p);
        saida.flush();
    }

    static byte[] i16(int v) { return new byte[] {(byte) v, (byte) (v >> 8)}; }
    static byte[] i16(String v) { return i16(Integer.parseInt(v)); }
    static int int16(byte[] c, int p) { return (c[p] & 0xFF) | ((c[p + 1] & 0xFF) << 8); }

    static byte[] bytes(String[] a, int de, int ate) {
        byte[] b = new byte[ate - de];
        for (int i = de; i < ate; i++) b[i - de] = (byte) Integer.parseInt(a[i]);
        return b;
    }

    /** O texto a partir da n-esima palavra (conta a partir de 0), como foi digitado. */
    static String texto(String resto, int n, String padrao) {
        String[] p = resto.split(" +", n + 1);
        return p.length > n ? p[n] : padrao;
    }

    static byte[] texto(String resto, int n) {
        return texto(resto, n, "").getBytes(StandardCharsets.ISO_8859_1);
    }
}
