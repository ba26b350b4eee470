// Stand-in for the outside SOAP web services the PDV calls, on 127.0.0.1 only:
//  - zmws (zmws_ip:zmws_porta): GetDataXML / buscarPreco (runs the client's SQL on PostgreSQL and
//    answers a DATAPACKET), GetClientesXML, RetornaBDType, GetNextKey, RetornarLojaTerminal,
//    RetornarTerminais, Insert / Edit of a terminal (STZTerminalConsulta);
//  - zmWeb (zmWeb_ip:zmWeb_porta): GeraTicketEntrada (INICIO / PROCESSAR) and the ManagerWeb index
//    page the ticket file opens;
//  - the notice server of ZmServer / Aviso on zms_porta+100: each line typed here ("pdv,tipo,texto")
//    goes to the connected pollers with CR LF;
//  - the media play-list service (HOST:PORT of media/midconf.xml beside pref.properties):
//    mobserv01 / mobserv02 answer the next item of the tab_midia_playlist list 'descanso' / 'compra'
//    (the file name with the PDV's intCod, else "http URL|tipo"), mobserv03 stores and prints the
//    playback log; GET /media/<file> serves the files of that media folder. Its replies follow
//    SoapConexao: HTTP/1.1 200, one write, the envelope from <?xml version="1.0" encoding="utf-8"?>.
// Both client transports are served: the hand-written HTTP/1.0 POST of desktop/zm/ws (reply: status
// line, Content-Length, Content-Type last, one write) and the HttpURLConnection POST of desktop/zmw.
// Run: java [-Dws.db.url=... -Dws.db.user=... -Dws.db.password=...] -cp 'target/stubs-lib/*'
//      stubs/WsStub.java [pref.properties (default run/pref.properties)] [schema (stubs/ws-schema.sql)]
// The database (default jdbc:postgresql://127.0.0.1:5432/pdvws, postgres/postgres) is created if
// missing, and the schema file is run when one of the tables it creates is missing.
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.sql.*;
import java.util.*;
import java.util.regex.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Listens only on the loopback address and hands each accepted connection to its own thread. Each
 * HTTP request is parsed by hand and then handled in one of three ways: a GET under /media/ is
 * served from the media folder, any other GET gets the ticket index page, and a POST is dispatched
 * through METODOS. The POST lookup uses the local name of the SOAP body's first element, or the
 * SOAPAction header's urn:X#Name when that name is not a known method. Every handler shares the
 * one JDBC connection in db, and handler calls, the index lookup and the notice lists all run
 * under the class lock, so the database and the proximoItem counters are only touched by one
 * thread at a time. Any exception thrown inside trataSoap becomes a SOAP-ENV:Server fault envelope
 * rather than a dropped connection. main runs conectaBanco before opening any socket, because
 * every handler reads db.
 */
public class WsStub {
    interface Metodo { String trata(Map<String, String> p, String urn) throws Exception; }

    /** Methods by the name in the SOAP body (or in SOAPAction); each returns the reply's inner XML. */
    static final Map<String, Metodo> METODOS = new HashMap<>();
    static Connection db;
    static final List<OutputStream> avisados = new ArrayList<>();
    static final List<String> avisosPendentes = new ArrayList<>();
    static final String XML_UTF8 = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
    static Path pastaMidia;
    static String urlMidia;
    static final Map<String, Integer> proximoItem = new HashMap<>();

    static {
        METODOS.put("GetDataXML", WsStub::getDataXml);
        METODOS.put("buscarPreco", WsStub::getDataXml);
        METODOS.put("GetClientesXML", WsStub::getClientesXml);
        METODOS.put("RetornaBDType", (p, urn) -> retorno("int", "3"));
        METODOS.put("GetNextKey", WsStub::getNextKey);
        METODOS.put("RetornarLojaTerminal", WsStub::retornarLojaTerminal);
        METODOS.put("RetornarTerminais", (p, urn) -> retorno("string", esc(datapacket(
            consulta("select * from tab_terminal_consulta where cod_loja = ? order by cod_terminal_consulta",
                inteiro(p.get("ACodLoja")))))));
        METODOS.put("Insert", WsStub::insereTerminal);
        METODOS.put("Edit", WsStub::editaTerminal);
        METODOS.put("GeraTicketEntrada", WsStub::geraTicketEntrada);
        METODOS.put("mobserv01", (p, urn) -> proximaMidia("descanso", "mobserv01", p));
        METODOS.put("mobserv02", (p, urn) -> proximaMidia("compra", "mobserv02", p));
        METODOS.put("mobserv03", WsStub::logMidia);
    }

    public static void main(String[] args) throws Exception {
        Properties pref = new Properties();
        try (InputStream in = new FileInputStream(args.length > 0 ? args[0] : "run/pref.properties")) {
            pref.load(in);
        }
        conectaBanco(args.length > 1 ? args[1] : "stubs/ws-schema.sql");
        Set<Integer> portas = new TreeSet<>(List.of(Integer.parseInt(pref.getProperty("zmws_porta").trim()),
            Integer.parseInt(pref.getProperty("zmWeb_porta").trim())));
        pastaMidia = Path.of(args.length > 0 ? args[0] : "run/pref.properties").toAbsolutePath().resolveSibling("media");
        Path midconf = pastaMidia.resolve("midconf.xml");
        if (Files.exists(midconf)) {
            int porta = Integer.parseInt(texto(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(midconf.toFile()).getDocumentElement(), "PORT"));
            portas.add(porta);
            urlMidia = "http://127.0.0.1:" + porta + "/media/";
        }
        InetAddress local = InetAddress.getByName("127.0.0.1");
        for (int porta : portas) {
            ServerSocket ss = new ServerSocket(porta, 50, local);
            aceita(ss, WsStub::atendeHttp);
            System.out.println("SOAP em 127.0.0.1:" + porta);
        }
        int portaAviso = Integer.parseInt(pref.getProperty("zms_porta").trim()) + 100;
        aceita(new ServerSocket(portaAviso, 50, local), WsStub::registraAvisado);
        System.out.println("Avisos em 127.0.0.1:" + portaAviso + " (digite pdv,tipo,texto)");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String linha; (linha = console.readLine()) != null; )
            if (!linha.isBlank()) enviaAviso(linha.trim());
        Thread.currentThread().join();
    }

    interface Atende { void atende(Socket s) throws Exception; }

    static void aceita(ServerSocket ss, Atende a) {
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = ss.accept();
                    new Thread(() -> {
                        try { a.atende(s); } catch (Exception e) { System.out.println("erro: " + e); }
                    }).start();
                } catch (IOException e) { return; }
            }
        });
        t.start();
    }

    // ---------------------------------------------------------------- notices (ZmServer / Aviso)
    static synchronized void registraAvisado(Socket s) throws IOException {
        OutputStream out = s.getOutputStream();
        avisados.add(out);
        System.out.println("aviso: cliente conectado " + s.getRemoteSocketAddress());
        for (String l : avisosPendentes) out.write((l + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        avisosPendentes.clear();
    }

    /** Lines typed with no poller connected wait for the next one. */
    static synchronized void enviaAviso(String linha) {
        if (avisados.isEmpty()) { avisosPendentes.add(linha); System.out.println("aviso guardado"); return; }
        for (Iterator<OutputStream> it = avisados.iterator(); it.hasNext(); ) {
            try {
                OutputStream out = it.next();
                out.write((linha + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            } catch (IOException e) { it.remove(); }
        }
        System.out.println("aviso enviado a " + avisados.size() + " cliente(s)");
    }

    // ---------------------------------------------------------------- HTTP
    static void atendeHttp(Socket s) throws Exception {
        try (s) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] pedido = linha(in).split(" ");
            Map<String, String> cab = new HashMap<>();
            for (String l; !(l = linha(in)).isEmpty(); ) {
                int i = l.indexOf(':');
                if (i > 0) cab.put(l.substring(0, i).trim().toLowerCase(), l.substring(i + 1).trim());
            }
            byte[] corpo = in.readNBytes(Integer.parseInt(cab.getOrDefault("content-length", "0")));
            String resposta, tipo = "text/xml; charset=ISO-8859-1", status = "HTTP/1.0 200 OK";
            byte[] b;
            if (pedido[0].equals("GET") && pedido[1].startsWith("/media/")) {
                Path f = pastaMidia == null ? null : pastaMidia.resolve(pedido[1].substring(7)).normalize();
                boolean ha = f != null && f.startsWith(pastaMidia) && Files.isRegularFile(f);
                b = ha ? Files.readAllBytes(f) : "nao encontrado".getBytes(StandardCharsets.ISO_8859_1);
                tipo = !ha ? "text/plain" : f.toString().endsWith("html") ? "text/html"
                    : f.toString().endsWith(".mov") ? "video/quicktime" : "application/octet-stream";
                status = ha ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found";
                System.out.println("GET " + pedido[1] + (ha ? "" : " nao encontrado"));
            } else {
                if (pedido[0].equals("GET")) {
                    resposta = paginaIndex(pedido[1]);
                    tipo = "text/html; charset=ISO-8859-1";
                } else {
                    resposta = trataSoap(corpo, cab.getOrDefault("soapaction", ""));
                }
                b = resposta.getBytes(StandardCharsets.ISO_8859_1);
                if (resposta.startsWith(XML_UTF8)) {   // the media service (SoapConexao, one read)
                    b = resposta.getBytes(StandardCharsets.UTF_8);
                    tipo = "text/xml; charset=utf-8";
                    status = "HTTP/1.1 200 OK";
                }
            }
            ByteArrayOutputStream r = new ByteArrayOutputStream();
            r.write((status + "\r\nContent-Length: " + b.length + "\r\nContent-Type: " + tipo + "\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
            r.write(b);
            OutputStream out = s.getOutputStream();
            out.write(r.toByteArray());
            out.flush();
        }
    }

    /** One header line; the raw-socket client ends its lines with LF only. */
    static String linha(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) if (c != '\r') b.write(c);
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    static String trataSoap(byte[] corpo, String soapAction) {
        String metodo = "?", urn = "";
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(corpo));
            Element body = (Element) doc.getElementsByTagNameNS("*", "Body").item(0);
            Element m = primeiroFilho(body);
            metodo = m.getLocalName();
            urn = m.getNamespaceURI() != null ? m.getNamespaceURI().replaceFirst("^urn:", "") : "";
            Matcher a = Pattern.compile("urn:([^#\"]*)#([^\"]*)").matcher(soapAction);
            if (!METODOS.containsKey(metodo) && a.find()) { urn = a.group(1); metodo = a.group(2); }
            Map<String, String> p = new HashMap<>();
            NodeList nos = m.getElementsByTagName("*");
            for (int i = 0; i < nos.getLength(); i++)
                p.putIfAbsent(nos.item(i).getLocalName(), nos.item(i).getTextContent());
            Metodo h = METODOS.get(metodo);
            if (h == null) throw new IllegalArgumentException("metodo desconhecido: " + metodo);
            String r;
            synchronized (WsStub.class) { r = h.trata(p, urn); }
            System.out.println(metodo + " ok " + resumo(p));
            if ("http://tempuri.org/".equals(m.getNamespaceURI()))
                return XML_UTF8 + "\n<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><"
                    + metodo + "Response xmlns=\"http://tempuri.org/\">" + r + "</" + metodo + "Response></soap:Body></soap:Envelope>";
            return envelope("<NS1:" + metodo + "Response xmlns:NS1=\"urn:" + esc(urn) + "\">" + r
                + "</NS1:" + metodo + "Response>");
        } catch (Exception e) {
            System.out.println(metodo + " falha: " + e.getMessage());
            return envelope("<SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode><faultstring>"
                + esc(String.valueOf(e.getMessage())) + "</faultstring></SOAP-ENV:Fault>");
        }
    }

    static String resumo(Map<String, String> p) {
        String s = p.containsKey("strSQL") ? p.get("strSQL") : p.toString();
        return s.length() > 160 ? s.substring(0, 160) + "..." : s;
    }

    static Element primeiroFilho(Node n) {
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element) return (Element) c;
        throw new IllegalArgumentException("corpo SOAP vazio");
    }

    static String envelope(String corpo) {
        return "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<SOAP-ENV:Envelope"
            + " xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
            + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
            + "<SOAP-ENV:Body>" + corpo + "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
    }

    static String retorno(String tipo, String valor) {
        return "<return xsi:type=\"xsd:" + tipo + "\">" + valor + "</return>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- database
    static void conectaBanco(String esquema) throws Exception {
        String url = System.getProperty("ws.db.url", "jdbc:postgresql://127.0.0.1:5432/pdvws");
        String usr = System.getProperty("ws.db.user", "postgres"), pwd = System.getProperty("ws.db.password", "postgres");
        try {
            db = DriverManager.getConnection(url, usr, pwd);
        } catch (SQLException e) {
            if (!"3D000".equals(e.getSQLState())) throw e;
            String nome = url.substring(url.lastIndexOf('/') + 1).replaceFirst("\\?.*", "");
            try (Connection c = DriverManager.getConnection(url.substring(0, url.lastIndexOf('/') + 1) + "postgres", usr, pwd);
                 Statement st = c.createStatement()) {
                st.execute("create database \"" + nome.replace("\"", "") + "\"");
            }
            System.out.println("banco " + nome + " criado");
            db = DriverManager.getConnection(url, usr, pwd);
        }
        String sql = Files.readString(Path.of(esquema));
        Matcher m = Pattern.compile("(?i)create (?:table if not exists|or replace view) (\\w+)").matcher(sql);
        boolean falta = false;
        while (m.find() && !falta) {
            try (ResultSet rs = consulta("select to_regclass(?)", m.group(1))) {
                rs.next();
                falta = rs.getString(1) == null;
            }
        }
        if (falta) {
            try (Statement st = db.createStatement()) { st.execute(sql); }
            System.out.println("esquema " + esquema + " carregado");
        }
    }

    static ResultSet consulta(String sql, Object... valores) throws SQLException {
        PreparedStatement ps = db.prepareStatement(sql);
        for (int i = 0; i < valores.length; i++) ps.setObject(i + 1, valores[i]);
        ps.closeOnCompletion();
        return ps.executeQuery();
    }

    static int altera(String sql, Object... valores) throws SQLException {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) ps.setObject(i + 1, valores[i]);
            return ps.executeUpdate();
        }
    }

    static Integer inteiro(String s) {
        return Integer.valueOf(s.trim());
    }

    /** METADATA/FIELDS/FIELD attrname + ROWDATA/ROW, as XmlHandlerGetDataXml reads it; nulls left out. */
    static String datapacket(ResultSet rs) throws SQLException {
        try (rs) {
            ResultSetMetaData md = rs.getMetaData();
            String[] nome = new String[md.getColumnCount() + 1];
            Set<String> usados = new HashSet<>();
            for (int i = 1; i < nome.length; i++) {   // a repeated column name (a join) gets _1, _2...
                nome[i] = md.getColumnLabel(i);
                for (int n = 1; !usados.add(nome[i]); n++) nome[i] = md.getColumnLabel(i) + "_" + n;
            }
            StringBuilder x = new StringBuilder("<?xml version=\"1.0\" standalone=\"yes\"?><DATAPACKET Version=\"2.0\"><METADATA><FIELDS>");
            for (int i = 1; i <= md.getColumnCount(); i++)
                x.append("<FIELD attrname=\"").append(nome[i]).append("\" fieldtype=\"")
                 .append(tipoCampo(md.getColumnType(i))).append("\"/>");
            x.append("</FIELDS><PARAMS/></METADATA><ROWDATA>");
            while (rs.next()) {
                x.append("<ROW");
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    String v = rs.getString(i);
                    if (v != null) x.append(' ').append(nome[i]).append("=\"").append(esc(v).replace("\"", "&quot;")).append('"');
                }
                x.append("/>");
            }
            return x.append("</ROWDATA></DATAPACKET>").toString();
        }
    }

    static String tipoCampo(int t) {
        switch (t) {
            case Types.INTEGER: case Types.SMALLINT: return "i4";
            case Types.BIGINT: return "i8";
            case Types.NUMERIC: case Types.DECIMAL: return "fixed";
            case Types.REAL: case Types.DOUBLE: case Types.FLOAT: return "r8";
            case Types.DATE: return "date";
            case Types.TIMESTAMP: return "dateTime";
            case Types.BIT: case Types.BOOLEAN: return "boolean";
            default: return "string";
        }
    }

    // ---------------------------------------------------------------- zmws methods
    /** Runs the SQL as the client built it: a DATAPACKET for a query, the row count for an update. */
    static String getDataXml(Map<String, String> p, String urn) throws SQLException {
        try (Statement st = db.createStatement()) {
            if (st.execute(p.get("strSQL"))) return retorno("string", esc(datapacket(st.getResultSet())));
            return retorno("int", String.valueOf(st.getUpdateCount()));
        }
    }

    /** Tipo 1 code, 2 name (LIKE, any case), 3 CPF/CNPJ, 4 phone; at most numReg rows. */
    static String getClientesXml(Map<String, String> p, String urn) throws SQLException {
        String[] onde = {null, "cod_cliente = ?", "upper(des_cliente) like upper(?)", "num_cgc = ?", "num_fone = ?"};
        int tipo = inteiro(p.get("Tipo")), n = inteiro(p.get("numReg"));
        if (tipo < 1 || tipo > 4) throw new IllegalArgumentException("Tipo invalido: " + tipo);
        Object criterio = p.get("criterio");
        if (tipo == 1) criterio = Long.valueOf(criterio.toString().trim());
        String sql = "select * from vw_clientes_xml where " + onde[tipo] + " order by cod_cliente"
            + (n > 0 ? " limit " + n : "");
        return retorno("string", esc(datapacket(consulta(sql, criterio))));
    }

    /** The next free key of the table the service's URN names. */
    static String getNextKey(Map<String, String> p, String urn) throws SQLException {
        if (!urn.contains("TerminalConsulta")) throw new IllegalArgumentException("GetNextKey sem tabela para " + urn);
        try (ResultSet rs = consulta("select coalesce(max(cod_terminal_consulta), 0) + 1 from tab_terminal_consulta")) {
            rs.next();
            return retorno("int", rs.getString(1));
        }
    }

    static String retornarLojaTerminal(Map<String, String> p, String urn) throws SQLException {
        try (ResultSet rs = consulta("select cod_loja from tab_terminal_consulta where ip_terminal = ? and habilitado",
                p.get("IPTerminal"))) {
            if (!rs.next()) throw new IllegalArgumentException("Terminal " + p.get("IPTerminal") + " nao cadastrado");
            return retorno("int", rs.getString(1));
        }
    }

    static String insereTerminal(Map<String, String> p, String urn) throws SQLException {
        altera("insert into tab_terminal_consulta (cod_loja, cod_terminal_consulta, ip_terminal, habilitado,"
            + " controle, data_cadastro, data_ultima_alteracao) values (?, ?, ?, ?, 1, now(), now())",
            inteiro(p.get("CodLoja")), inteiro(p.get("CodTerminalConsulta")), p.get("IP"), Boolean.valueOf(p.get("Habilitado")));
        return retorno("boolean", "true");
    }

    static String editaTerminal(Map<String, String> p, String urn) throws SQLException {
        int n = altera("update tab_terminal_consulta set ip_terminal = ?, habilitado = ?, controle = controle + 1,"
            + " data_ultima_alteracao = now() where cod_loja = ? and cod_terminal_consulta = ?",
            p.get("IP"), Boolean.valueOf(p.get("Habilitado")), inteiro(p.get("CodLoja")), inteiro(p.get("CodTerminalConsulta")));
        if (n == 0) throw new IllegalArgumentException("Terminal " + p.get("CodTerminalConsulta") + " nao encontrado");
        return retorno("boolean", "true");
    }

    // ---------------------------------------------------------------- zmWeb
    /**
     * strXML carries &lt;XML&gt;&lt;FUNCAO&gt;INICIO|PROCESSAR...; INICIO opens a position,
     * PROCESSAR gives that position's ticket (SENHA) to an employee of tab_funcionario.
     */
    static String geraTicketEntrada(Map<String, String> p, String urn) throws Exception {
        Element xml = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(p.get("strXML").getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        String funcao = texto(xml, "FUNCAO"), res;
        if ("INICIO".equals(funcao)) {
            try (ResultSet rs = consulta("insert into tab_ticket_entrada default values returning posicao")) {
                rs.next();
                res = "<RESULT>0</RESULT><POSICAO>" + rs.getInt(1) + "</POSICAO>";
            }
        } else if ("PROCESSAR".equals(funcao)) {
            int senha = 100000 + new Random().nextInt(900000);
            int n = altera("update tab_ticket_entrada t set cod_funcionario = f.cod_funcionario, senha = ?"
                + " from tab_funcionario f where t.posicao = ? and t.senha is null and f.cod_funcionario = ?"
                + " and f.flag_inativo <> 'S'",
                senha, inteiro(texto(xml, "POSICAO")), inteiro(texto(xml, "FUNCIONARIO")));
            res = n > 0 ? "<RESULT>0</RESULT><SENHA>" + senha + "</SENHA>" : "<RESULT>1</RESULT>";
        } else {
            res = "<RESULT>1</RESULT>";
        }
        return retorno("string", esc("<XML><FUNCAO>" + funcao + "</FUNCAO>" + res + "</XML>"));
    }

    static String texto(Element e, String nome) {
        NodeList l = e.getElementsByTagName(nome);
        return l.getLength() > 0 ? l.item(0).getTextContent().trim() : "";
    }

    /** The ManagerWeb index page that the ticket file opens: tells whether the ticket is valid. */
    static String paginaIndex(String caminho) throws Exception {
        Map<String, String> q = new HashMap<>();
        int i = caminho.indexOf('?');
        if (i >= 0)
            for (String par : caminho.substring(i + 1).split("&")) {
                String[] kv = par.split("=", 2);
                q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.ISO_8859_1) : "");
            }
        String msg = "Ticket de entrada invalido";
        synchronized (WsStub.class) {
            try (ResultSet rs = consulta("select f.nome from tab_ticket_entrada t join tab_funcionario f"
                    + " on f.cod_funcionario = t.cod_funcionario where t.senha = ? and t.cod_funcionario = ?",
                    inteiro(q.getOrDefault("senha", "-1")), inteiro(q.getOrDefault("funcionario", "-1")))) {
                if (rs.next()) msg = "Ticket de entrada " + q.get("senha") + ": " + rs.getString(1);
            } catch (NumberFormatException e) { }
        }
        System.out.println("index: " + msg);
        return "<html><body><h2>ManagerWeb</h2><p>" + esc(msg) + "</p></body></html>";
    }

    // ---------------------------------------------------------------- media play-list service
    /** The next item of the list (per PDV): the file name when the PDV sends intCod (modes 2-4), else "url|tipo" (2 html, 1 video). */
    static String proximaMidia(String servico, String metodo, Map<String, String> p) throws SQLException {
        List<String> lista = new ArrayList<>();
        try (ResultSet rs = consulta("select arquivo from tab_midia_playlist where servico = ? order by ordem", servico)) {
            while (rs.next()) lista.add(rs.getString(1));
        }
        if (lista.isEmpty()) throw new IllegalArgumentException("lista " + servico + " vazia");
        String pdv = p.get("intCod"), chave = servico + "/" + pdv;
        int i = proximoItem.merge(chave, 1, Integer::sum) - 1;
        String arq = lista.get(i % lista.size());
        System.out.println("play list " + servico + " do pdv " + (pdv == null ? "-" : pdv) + ": " + arq);
        if (pdv == null) arq = urlMidia + arq + "|" + (arq.endsWith("html") ? 2 : 1);
        return "<" + metodo + "Result>" + esc(arq) + "</" + metodo + "Result>";
    }

    static String logMidia(Map<String, String> p, String urn) throws SQLException {
        altera("insert into tab_midia_log (cod_pdv, nome_arq, hora_ini, hora_fim, tipo_exib, data) values (?, ?, ?, ?, ?, ?)",
            p.get("CodPdv"), p.get("NomeArq"), p.get("HoraIni"), p.get("HoraFim"), p.get("TipoExib"), p.get("Data"));
        System.out.println("log de exibicao: pdv " + p.get("CodPdv") + " " + p.get("NomeArq") + " " + p.get("Data") + " "
            + p.get("HoraIni") + "-" + p.get("HoraFim") + " tipo " + p.get("TipoExib"));
        return "<mobserv03Result>true</mobserv03Result>";
    }
}
