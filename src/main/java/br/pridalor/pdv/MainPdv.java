package br.pridalor.pdv;

import br.pridalor.desktop.lib.conexao.SocketClient;
import br.pridalor.desktop.lib.conexao.SocketIntEx;
import br.pridalor.desktop.lib.conexao.SocketServer;
import br.pridalor.desktop.lib.conexao.ext.BasicoSocket;
import br.pridalor.desktop.lib.io.ArquivoProperties;
import br.pridalor.desktop.lib.pref.StatProp;
import br.pridalor.desktop.lib.util.ExecProc;
import br.pridalor.desktop.lib.util.OperacoesDisplay;
import br.pridalor.desktop.lib.util.Zutil;
import br.pridalor.desktop.pdv.protocolo.ProtocolOut;
import br.pridalor.desktop.pdv.protocolo.ProtocoloIn;
import br.pridalor.desktop.pdv.valida.Validacao;
import br.pridalor.desktop.pdv.visor.VisorInt;
import br.pridalor.desktop.pdv.visor.ecf.Item;
import br.pridalor.pdv.container.CfgContainer;
import br.pridalor.pdv.container.JanelaDeErro;
import br.pridalor.pdv.container.MainContainer;
import br.pridalor.pdv.container.PdvContainer;
import br.pridalor.pdv.container.PdvPlainWindow;
import br.pridalor.pdv.controle.Exibicao;
import br.pridalor.pdv.controle.GerenciadorDeExibicao;
import br.pridalor.pdv.controle.RefreshProj;
import br.pridalor.pdv.controle.Selecao;
import br.pridalor.pdv.controle.arquivo.Configuracao;
import br.pridalor.pdv.controle.arquivo.PdvProperties;
import br.pridalor.pdv.define.DefineVInt;
import br.pridalor.pdv.evento.MainEvento;
import br.pridalor.pdv.visor.win.visores.VisorSelecao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JList;
import javax.swing.JPanel;

/**
 * Main classe de conexao cliente-servidor para interface pdv.
 */
public class MainPdv extends ProtocoloIn
        implements Runnable, WindowListener, GeralInt, DefineVInt {
    private final String diretorioDeConfiguracoes = "guiConfigProj";
    private int pdv, port;
    private String host;
    private int connectionStatus;
    private boolean flagConectado, stopThread;
    private int teclaExt;
    private String pathZMC;
    private int nwait;
    private boolean ativaFocus;
    private MainContainer mct;
    private PdvContainer jpdv;
    private CfgContainer fm;
    private MainEvento evento;
    private VisorSelecao vsel;
    private PdvPlainWindow ppwin;
    private VisorInt[] visor, visorEsp;
    private SocketIntEx socket;
    private BasicoSocket bsocket;
    private RefreshProj rf;
    private Selecao sel;
    private ExecProc exec;
    private ProtocolOut out;
    private Thread tm;
    private boolean barraDeMenuAtiva;
    private int codSituacao;
    private JanelaDeErro janelaDeErro;
    private GerenciadorDeExibicao gerenciadorDeExibicao;

    /**
     * Inicializa variaveis de conexao default.
     */
    public MainPdv() {
        super(NUM_JANELA);
        pdv = 199;
        port = 11011;
        host = "127.0.0.1";
        connectionStatus = DISCONNECTED;
        flagConectado = false;
        stopThread = false;
        teclaExt = -1;
        pathZMC = "";
        nwait = WAIT250;
        ativaFocus = true;
        mct = null;
        jpdv = null;
        fm = null;
        evento = null;
        vsel = null;
        ppwin = null;
        visorEsp = null;
        socket = null;
        bsocket = null;
        rf = null;
        sel = null;
        exec = null;
        tm = null;
        codSituacao = -1;
        janelaDeErro = null;
        gerenciadorDeExibicao = new GerenciadorDeExibicao();

        pegaSocketProperties();

    }// FIM MainPdv().

    /**
     * Inicializa parametros para uma aplicacao caso.
     */
    public MainPdv(int portBase) {
        super(NUM_JANELA);
        pdv = 199;
        port = portBase;
        host = "127.0.0.1";
        connectionStatus = DISCONNECTED;
        flagConectado = false;
        stopThread = false;
        teclaExt = -1;
        pathZMC = "";
        nwait = WAIT250;
        ativaFocus = true;
        mct = null;
        jpdv = null;
        fm = null;
        evento = null;
        vsel = null;
        ppwin = null;
        visorEsp = null;
        bsocket = null;
        rf = null;
        sel = null;
        exec = null;
        tm = null;
        codSituacao = -1;
        janelaDeErro = null;
        gerenciadorDeExibicao = new GerenciadorDeExibicao();

        socket = new SocketServer(port);
        new StatProp(new PdvProperties());
        StatProp.getPdvProperties(); // le o pdv.properties (modo.display, refresh.minuto)
    }// FIM MainPdv().

    /**
     * Inicializa parametros de conexao para cada uma das maquinas.
     */
    public MainPdv(String host, int port, int npdv) {
        super(NUM_JANELA);
        pdv = npdv;
        this.port = port;
        this.host = host;
        connectionStatus = DISCONNECTED;
        flagConectado = false;
        stopThread = false;
        teclaExt = -1;
        pathZMC = "";
        nwait = WAIT250;
        ativaFocus = true;
        mct = null;
        jpdv = null;
        fm = null;
        evento = null;
        vsel = null;
        ppwin = null;
        visorEsp = null;
        bsocket = null;
        rf = null;
        sel = null;
        exec = null;
        tm = null;
        codSituacao = -1;
        janelaDeErro = null;
        gerenciadorDeExibicao = new GerenciadorDeExibicao();

        socket = new SocketClient(this.host, this.port + pdv);
        new StatProp(new PdvProperties());
        StatProp.getPdvProperties(); // le o pdv.properties (modo.display, refresh.minuto)
    }// FIM MainPdv().

    /**
     * Pega as propriedades de conexao nos arquivos de configuracao.
     */
    private void pegaSocketProperties() {
        new StatProp(new PdvProperties());
        StatProp.getPdvProperties().lePdvProp();

        host = StatProp.getPdvProperties().pegaHost();
        port = StatProp.getPdvProperties().pegaPortaBase();
        pdv = StatProp.getPdvProperties().pegaPdv();

        if (socket == null)
            socket = new SocketClient(host, port + pdv);
        else
            socket.setSocket(host, port + pdv);
    }// FIM pegaSocketProperties().

    /**
     * Metodo de inicializacao interna da configuracao.
     */
    private void inicializa() {
        Configuracao cfg = new Configuracao();
        out = new ProtocolOut();

        if (cfg.temConfigucao()) {
            pathZMC = cfg.getPathZmc();
            teclaExt = cfg.getTeclaExt();

            // se a tecla initmc blocka o pdv fixa um padrao
            if (teclaExt != -1)
                out.setTeclaExt(teclaExt);

            // TROCA TECLA NUMERICA caso verdadeira
            if (cfg.getTrocaTeclaNumerica() != 0)
                out.setTrocaNumerica();

            barraDeMenuAtiva = cfg.permiteExibirBarraDeMenu();
        }

    }// FIM inicializa().

    /**
     * Instancia o container que contem as possiveis janelas do framework zm.
     */
    private void criaMainContainer() {
        if (mct == null) {
            mct = new MainContainer(barraDeMenuAtiva);
            mct.setMainPdv(this);

            // definir o mainContainer para o gerenciadorDeExibicao
            gerenciadorDeExibicao.setLayeredPane(mct.getDesktop());

            mct.tituloConexao = " <Porta de Conexão:" + (port + pdv) + "> ";

            // PROJETO PRINCIPAL(JPANELPDV)
            jpdv = mct.getJPanelPdv();
            visor = jpdv.getVisores();
            visorEsp = jpdv.getVisoresEsp();

            // JANELA
            mct.addWindowListener(this);
            mct.setFocusTraversalKeysEnabled(false);
            mct.addKeyListener(out);

            // ACTION EVENTS
            ActionAdapter action = new ActionAdapter();
            mct.getIconSair().addActionListener(action);

            if (StatProp.getModoDisplay() == 2) {
                mct.getIconBrowser().addActionListener(action);
                mct.getIconBrowser().addKeyListener(out);
            } else {
                jpdv.getButtonIcon().addActionListener(action);
                jpdv.getButtonIcon().addKeyListener(out);
            }
        }

        getMainThread();
    }// FIM criaMainContainer().

    /**
     * Instancia a thread MainPdv.
     */
    private Thread getMainThread() {
        if (tm == null) {
            tm = new Thread(this, this.getClass().getName());
            tm.setPriority(Thread.MAX_PRIORITY);
        }
        return tm;
    }// FIM getMainThread().

    /**
     * Acessa the basicosocket.
     */
    private void iniciaBasicoSocket() {
        if (bsocket == null)
            bsocket = new BasicoSocket(socket);
        else
            // troca o socket
            bsocket.atualizaSocket(socket);

        bsocket.startRunThread();
    }// FIM iniciaBasicoSocket().

    /**
     * Finaliza acesso ao basicosocket.
     */
    private void finalizaBasicoSocket() {
        if (bsocket != null) {
            bsocket.stopRunThread();
            bsocket = null;
        }
    }// FIM finalizaBasicoSocket().

    /**
     * Metodo principal que chama metodo criaMainContainer.
     */
    public void main() {
        inicializa();
        connectionStatus = BEGIN_CONNECT; // inicializa porta conexao
        fm = new CfgContainer(host, port, pdv);
        fm.getFrame();

        criaMainContainer();
        OperacoesDisplay OperDisplay = null;

        do {

            switch (connectionStatus) {
                case DISCONNECTED:
                    // le flag que opta finalizar main
                    if (fm.leFlagSaida()) {
                        saidaModo(0);
                    }

                    connectionStatus = BEGIN_CONNECT;
                    nwait = WAIT150;

                    break;
                case DISCONNECTING:
                    connectionStatus = DISCONNECTED;

                    if (visorEsp != null)
                        visorEsp[VespStaCon].escreve("Desconectado");

                    nwait = WAIT5;

                    break;
                case BEGIN_CONNECT:    // conecta com servidor de AC
                    if (socket.conecta()) {
                        connectionStatus = CONFIG_PDV;
                        flagConectado = true;
                        stopThread = false;
                        iniciaBasicoSocket();
                        getMainThread().start();

                        out.setaBasicoSocket(bsocket);
                        // comando de conexao
                        out.sendComando(out.FLAG);

                        nwait = WAIT250;

                    } else {
                        fm.getVisorMostra().append("\n" + socket.pegaMensagem());
                        fm.getVisorMostra().setCaretPosition(fm.getVisorMostra().getText().length());

                        connectionStatus = DISCONNECTED;

                        if (visorEsp != null)
                            visorEsp[VespStaCon].escreve("Desconectado");

                        // troca socket - desistencia em fornecer ZM
                        if (fm.novoSocket) {
                            pegaSocketProperties();

                            // reinicia flag
                            fm.novoSocket = false;
                        }
                    }
                    break;
                case CONNECTED:
                    if (!flagConectado) {
                        // nao rodou nenhuma vez - nao precisa zerar
                        saidaModo(1);
                        connectionStatus = DISCONNECTING;

                        if (visorEsp != null)
                            visorEsp[VespStaCon].escreve("Desconectando");

                        mct.setVisible(false);

                        fm.setVisible(true);
                        fm.getVisorMostra().setText("Encerramento. Desconectando...");

                        nwait = WAIT5;

                        break;
                    }

                    if (rf != null && rf.fazRefresh) {
                        jpdv.carregaProjeto();
                        rf.fazRefresh = false;
                    }

                    if (out.flagHaExt) {
                        executaProc();
                        out.flagHaExt = false;
                    }

                    if (ativaFocus)
                        mct.requestFocus();

                    break;
                case CONFIG_PDV:

                    // VendaFacil nao pode se prender ao PPWin
                    if (mct.nucleoEhVendaFacil()) {
                        fm.setVisible(false);
                        ppwin = new PdvPlainWindow();
                        ppwin.setVisible(true);

                        // fica visivel por 5 segundos
                        try {
                            Thread.sleep(WAIT500);
                        } catch (InterruptedException e) {
                        }

                        ppwin.setVisible(false);
                    }

                    connectionStatus = CONNECTED;

                    OperDisplay = new OperacoesDisplay(mct);

                    // tem prioridade sobre os outros frames
                    mct.requestFocus();

                    fm.getVisorMostra().setText("");
                    fm.setVisible(false);
                    visorEsp[VespHostIp].escreve(pegaServerConIP());
                    visorEsp[VespStaCon].escreve("Conectado");

                    rf = new RefreshProj(diretorioDeConfiguracoes);
                    rf.setPriority(Thread.MIN_PRIORITY);
                    rf.start();

                    pegaWSConIP();

                    // AGUARDA EVENTOS DO MOUSE
                    evento = new MainEvento(mct);

                    if (!mct.nucleoEhVendaFacil())
                        // ANIMA VISOR ESPECIAL
                        jpdv.ativaThreadVisorEsp(VespMidia, 5);

                    break;
            }

            try {
                Thread.sleep(connectionStatus == CONNECTED ? WAIT100 : nwait);
            } catch (InterruptedException e) {
            }
        } while (true);

    }// FIM main().

    /**
     * run implementado de Runnable.
     */
    public void run() {
        boolean esperar = false;

        while (!stopThread) {
            try {
                if (!socket.estaConectado()) {
                    // em caso de queda do tcp/ip a thread deve ser parada
                    desconectar();
                    return;
                }
                if (!this.runProtocolo()) {
                    Thread.yield();
                    esperar = true;
                }
            } catch (Throwable thw) {
                thw.printStackTrace();
            }

            try {
                if (esperar) {
                    Thread.sleep(1);
                    esperar = false;
                }
            } catch (InterruptedException e2) {
            }
        }
    }// FIM run().

    /**
     * Tratamento de fechamento do main caso conexao seja recusada.
     */
    private void saidaModo(int modo) {

        switch (modo) {
            case 0:
                if (evento != null) {
                    evento.paraThread();
                    evento.getEventos(3).setEstrutura(-1, 1, "");
                    evento = null;
                }
                if (mct != null) {
                    jpdv.finalizaThreads();
                    jpdv = null;
                    sel = null;
                    mct.destroiJPanelSelecao();
                    mct = null;
                }
                finalizaBasicoSocket();
                socket.desconecta();
                System.exit(0);
                break;
            case 1:
                if (rf != null) {
                    rf.stopRunningThread();
                    rf = null;
                }
                if (evento != null) {
                    evento.paraThread();
                    evento.getEventos(3).setEstrutura(-1, 1, "");
                    evento = null;
                }
                if (jpdv != null) {
                    jpdv.paraThreadVisorEsp(VespMidia);
                }
                // não nula (ou durante seleção)
                if (sel != null) {
                    sel = null;

                    // remove qualquer list existente na jpalQuadro
                    mct.destroiJPanelSelecao();
                }
                break;
            case 2:
                stopThread = true;
                if (rf != null) {
                    rf.stopRunningThread();
                    rf = null;
                }
            case 3:
                stopThread = true;
                tm = null;
                flagConectado = false;
                bsocket.stopRunThread();
                socket.desconecta();
                break;
        }// FIM switch().

    }// FIM saidaModo().

    /**
     * Pega o label de conexao que define a conexao com o servidorAC.
     */
    private String pegaServerConIP() {
        String ip = socket.estaConectado() ? Zutil.pegaIpLocal("#") : "#";
        ip += (socket.estaConectado() ? ":" + socket.pegaPortLocal() : "#");
        ip += (socket.estaConectado() ? "  " + socket.pegaEndIPSocket() : "#");
        ip += (socket.estaConectado() ? ":" + socket.pegaPortSocket() : "#");

        return ip;
    }// FIM pegaServerConIP()

    /**
     * Pega o label de conexao que define a conexao com o sistema tef.
     */
    private void pegaWSConIP() {
        ArquivoProperties pref = new ArquivoProperties();
        if (pref.leProperties("pref.properties")) {
            if (mct != null) {
                mct.getJTWSCon().setText(pref.leDadoProperties("zmws_ip") + ":"
                        + pref.leDadoProperties("zmws_porta"));
                mct.getJTMWeb().setText(pref.leDadoProperties("zmWeb_ip") + ":"
                        + pref.leDadoProperties("zmWeb_porta"));
            }
        }
    }// FIM pegaWSConIP()

    /**
     * Metodo implementado de GeralInt que pega o socket caracter.
     */
    public char[] pegaDataChar() {
        if (bsocket.temDataRecep())
            return bsocket.pegaDataChbuf();
        return null;
    }// FIM pegaDataChar().

    /**
     * Define os dados de acordo com a janela passada.
     * Metodo herdado de DefineVInt.
     */
    public void defineJanela(int janela, int linha, int coluna) {
        switch (JANELA_TIPO[janela]) {
            case 1:
            case 2:
            case 3:
            case 8:
                visor[janela].defineVisor(linha, coluna);
                break;
        }// FIM switch().

    }// FIM defineJanela().

    /**
     * Desenha as janelas de acordo com o index que o AC determina.
     * Metodo herdado de DefineVInt.
     */
    public void desenhaJanela(int janela) {
        switch (JANELA_TIPO[janela]) {
            case 1:
            case 2:
            case 3:
            case 8:
                visor[janela].desenhaVisor();
                break;
        }// FIM switch().

    }// FIM desenhaJanela().

    /**
     * Escreve uma mensagem de acordo com a linha determinada pelo AC.
     * Metodo herdado de DefineVInt.
     */
    public void escreveString(int janela, String msg) {
        switch (JANELA_TIPO[janela]) {
            case 1:
            case 2:
            case 3:
            case 8:
                visor[janela].escreve(msg);
                break;
        }// FIM switch().

    }// FIM escreveString().

    /**
     * Limpa a janela de acordo com a janela determinada pelo metodo acompanhado
     * de um cod de interceptacao.
     * Metodo herdado de DefineVInt.
     */
    public void limpaJanela(int janela) {
        switch (JANELA_TIPO[janela]) {
            case 1:
            case 2:
            case 3:
            case 8:
                visor[janela].limpaVisor();
                break;
        }// FIM switch().

    }// FIM limpaJanela().

    /**
     * Escreve caracter de acordo com a posicao da janela
     * determinada pelo metodo acompanhado de cod de interceptacao.
     * Metodo herdado de DefineVInt.
     */
    public void escreveCaracter(int janela, int pos, char cr) {
        switch (JANELA_TIPO[janela]) {
            case 1:
            case 3:
                visor[janela].escreve(pos, cr);
                break;
        }// FIM switch().

    }// FIM escreveCaracter().

    /**
     * Atualiza a janela de acordo com o codigosituacao.
     * Metodo herdado de DefineVInt.
     */
    public void codigoSituacao(int val) {
        if (codSituacao != val) {
            jpdv.atualizaSituacao(val);
            codSituacao = val;
        }
    }// FIM codigoSituacao().

    /**
     * Define variavel de desconexao para front-end.
     * Metodo herdado de DefineVInt.
     */
    public void desconectar() {
        saidaModo(3);
    }// FIM desconectar().

    /**
     * Define variavel de saida para front-end.
     * Metodo herdado de DefineVInt.
     */
    public void finaliza() {
        if (fm != null)
            fm.saida();
        saidaModo(2);
    }// FIM finaliza().

    /**
     * Padrao do protocolo de aviso de envio de data para servidorAC em caso de retorno
     * para um url.
     * Metodo herdado de DefineVInt.
     */
    public void enviaResultURL(int ret, char[] chave) {
        out.setCmdDispURL(ret, chave);
        out.sendComando('R');
    }// FIM enviaResultURL().

    /**
     * Padrao do protocolo de aviso de envio de data para servidorAC em caso de retorno
     * para um url de grunde escala.
     * Metodo herdado de DefineVInt.
     */
    public void enviaResultCompURL(int ret, char[] chave, int idx_tabproc) {
        out.setCmdDispCompURL(ret, chave, idx_tabproc);
        out.sendComando('S');
    }// FIM enviaResultCompURL().

    /**
     * Define a selecao para o seu tipo passado como parametro, tambem cria a selecao.
     * Metodo herdado de DefineVInt.
     */
    public void defineSelecao(int chave, char[] def) {
        if (sel == null) {
            sel = new Selecao(diretorioDeConfiguracoes);
        }

        sel.trataSelecao(chave, def);

        // cria todos os possiveis itens / descarta o que nao for pertinente
        sel.criaEstruturaItens();

        // pede para a estrutura descobrir qual tem maior altura(caso de imagens)
        sel.setItemComMaiorAltura(0);
        sel.setItemComMaiorLargura(0);
    }// FIM defineSelecao().

    /**
     * Opcao de selecao atua no painel de selecao e trata a exibicao da selecao.
     * Metodo herdado de DefineVInt.
     */
    public void opcaoSelecao(int chave, int oppos, char opdes, String op) {
        String imagemTipo = null;
        String imagemId = null;

        String imagemTipoAlternativo = null;
        String imagemIdAlternativo = null;

        char delimitador = op.charAt(0);

        int posicaoAtual = op.indexOf(delimitador, 1);
        String texto = op.substring(1, posicaoAtual);

        posicaoAtual++;
        if (posicaoAtual < op.length()) {
            int inicio = posicaoAtual;
            posicaoAtual = op.indexOf(delimitador, posicaoAtual);
            imagemTipo = op.substring(inicio, posicaoAtual);

            posicaoAtual++;
            inicio = posicaoAtual;
            posicaoAtual = op.indexOf(delimitador, posicaoAtual);
            imagemId = op.substring(inicio, posicaoAtual);

            posicaoAtual++;
            inicio = posicaoAtual;
            posicaoAtual = op.indexOf(delimitador, posicaoAtual);
            imagemTipoAlternativo = op.substring(inicio, posicaoAtual);

            posicaoAtual++;
            inicio = posicaoAtual;
            posicaoAtual = op.indexOf(delimitador, posicaoAtual);
            imagemIdAlternativo = op.substring(inicio, posicaoAtual);

            if (imagemTipo.equals("") || imagemId.equals("")) {
                imagemTipo = null;
                imagemId = null;
            }

            if (imagemTipoAlternativo.equals("") || imagemIdAlternativo.equals("")) {
                imagemTipoAlternativo = null;
                imagemIdAlternativo = null;
            }

        }

        if (sel != null) {
            if (sel.criaItem(chave, oppos, opdes, texto, imagemTipo, imagemId, imagemTipoAlternativo, imagemIdAlternativo)) {
                // pede para a estrutura descobrir qual tem maior altura(caso de imagens)
                sel.setItemComMaiorAltura();
                sel.setItemComMaiorLargura();
            }

        }

    }// FIM opcaoSelecao().

    /**
     * Termina a selecao, finalizando a criacao da selecao.
     * Metodo herdado de DefineVInt.
     */
    public void terminaDefinicaoDaSelecao(int chave, int codSituacao) {
        if (janelaDeErro != null) {
            janelaDeErro = null;
        }

        if (sel != null && sel.trataTerminaDefinicao(chave)) {
            this.codigoSituacao(codSituacao);

            // preparar MainContainer
            mct.iniciaSelecao(sel);
            mct.setSelecionavel(sel.leOpcaoSelecionavel());

            // preparar JPanelSelecao
            if (vsel != null) {
                vsel.destruirObjeto();
                vsel = null;
            }
            vsel = mct.getVisorSelecao(sel.existeImagemNaListaDeItens());
            vsel.setMainPdv(this);

            if (!sel.leCabecalho().equals("")) {
                vsel.getVisorCab().escreve(sel.leCabecalho());
            }

            if (!sel.leRodape().equals("")) {
                vsel.getVisorRodape().escreve(sel.leRodape());
            }

            if (!sel.leTituloLista().equals("")) {
                vsel.getVisorTitLista().escreve(sel.leTituloLista());
            }

            if (sel.deveExibirMensagemDeErro() && mct.nucleoSuportaTratamentoDeErros()) {
                // MENSAGEM DE ERRO

                int codigoDeErro = Integer.parseInt(sel.getCodigoDeErro());
                String mensagem = null;
                String msgerro = sel.getCodigoDeErro();

                if (codigoDeErro == -32109) {
                    mensagem = "Interface v" + versao + " \n\n" + "Modo " + StatProp.getModoDisplay() + ", "
                            + mct.getSize().width + "x" + mct.getSize().height + ".\n" + "Refresh=" + StatProp.getRefreshProj()
                            + "m, Saída=" + StatProp.getPdvProperties().leBufferProperties("saida.ativa") + ".";
                }

                if (mensagem == null || mensagem.isEmpty()) {
                    mensagem = sel.getMensagemDeErroAlternativa();
                }

                janelaDeErro = new JanelaDeErro(
                        vsel.getFonte(),
                        vsel.getColorBack(),
                        vsel.getColorFore(),
                        sel.getTituloDaMensagemDeErro(),
                        mensagem,
                        msgerro,
                        sel.getVersaoDoNúcleoDoPDV()
                );
                janelaDeErro.setVisible(true);

                // adiciona à estrutura de exibição
                Exibicao exibicao = new Exibicao();
                exibicao.setChave(chave);
                exibicao.setSelecao(sel);
                exibicao.setVisorSelecao(vsel);
                exibicao.setComponent(janelaDeErro);
                gerenciadorDeExibicao.addExibicao(exibicao);

                // requisita o foco
                mct.requestFocus();
            } else {
                // MENSAGEM NORMAL

                vsel.adicionaLista(sel.leTextoOp());

                if (sel.leOpcaoSelecionavel()) {
                    if (sel.posSelecValido(sel.leOpcaoIni()))
                        vsel.selecionaElemento(sel.leOpcaoIni());

                    mct.getJPanelSelecao();

                    // TODO: INCLUIR NO GERENCIADOR DE EXECUÇÕES?
                } else {
                    JPanel panel = vsel.getVisor();

                    // Cria a JList
                    Item[] itens = sel.leTextoOp();
                    JList list = new JList(itens);
                    panel.add(list);

                    // adiciona à estrutura de exibição
                    Exibicao exibicao = new Exibicao();
                    exibicao.setChave(chave);
                    exibicao.setSelecao(sel);
                    exibicao.setVisorSelecao(vsel);
                    exibicao.setComponent(panel);
                    gerenciadorDeExibicao.addExibicao(exibicao);
                }
            }
        }
    }// FIM terminaDefinicaoDaSelecao().

    /**
     * Entrada de periferico de acordo com um cod de interceptacao attr.
     * Metodo herdado de DefineVInt.
     */
    public void entradaPeriferico(int chave, char tipo, char[] d) {
        if (sel != null && sel.verificaChave(chave)) {
            switch (tipo) {
                case perifTeclado:
                    trataTeclado(mct.getJList().getSelectedIndex(), d);
                    break;
            }
        }
    }// FIM entradaPeriferico().

    /**
     * Termina a selecao e finaliza qualquer exibicao de componentes.
     * Metodo herdado de DefineVInt.
     */
    public void terminaSelecao(int chave) {
        // FIXME Precisa ser refatorado
        if (chave == 0 && !gerenciadorDeExibicao.getExibicoes().isEmpty()) {
            gerenciadorDeExibicao.getUltimaExibicao().setRemocao(true);
        } else if (gerenciadorDeExibicao.contemExibicao(chave) != null) {
            gerenciadorDeExibicao.removeTodos(chave);
        } else if (sel != null && sel.trataTerminaSelecao(chave)) {
            // remove qualquer list existente na jpalQuadro
            mct.destroiJPanelSelecao();

            // reativa o focus zm
            mct.requestFocus();
        }
    }// FIM terminaSelecao().

    /**
     * Define a interface baseado nas flags passadas pelo AC.
     * Metodo herdado de DefineVInt.
     */
    public void defineInterface(char[] flags) {
        if (flags.length >= 2) {
            out.setTipoTecla(flags[0]);

            switch (flags[1]) {
                case '\u0001': // venda facil
                    mct.setNucleoRodandoVendaFacil(true);
                    mct.getMontaProjeto().marca_como_VendaFacil();
                    break;
                default:
                    mct.setNucleoRodandoVendaFacil(false);
            }
        }

        if (flags.length >= 3) {
            if ((flags[2] & 0b00000100) == 0b00000100) {
                mct.setNucleoSuportaImagensNaSelecao(true);
            }

            if ((flags[2] & 0b00000010) == 0b00000010) {
                mct.setNucleoSuportaTratamentoDeErros(true);
            }

            if ((flags[2] & 0b00000001) == 0b00000001) {
                // Define se o núcleo suporta que fechemos o menu de função
                // Se o PDV não exibiu o menu de função no inicio, não temos o que mudar no final
                // Caso a configuração para o menu de função não esteja ativa, por se tratar de um
                //cliente antigo, há nucleo antigo etc. Não faz sentido permitir mudar o menu de função.
                mct.setNucleoSuportaMenuFuncao(true);
            }
        }

        // nucleos antigos nao suportam imagem
        // quem suporta, vai avisar depois enviando os protocolos certos.
        mct.setNucleoSuportaImagensNaSelecao(true);

        // processamento apenas quem tem acesso a enviar a barra de menu
        if (mct.nucleoSuportaExibirMenuFuncao() && ehBarraDeMenuAtiva()) {
            out.getCmdFlag();
            out.flag.setFlagUsaMenu(1);
            mct.acrescentaMenu();
            out.setTemMenu(true);
            mct.setMenuFuncaoHabilitado(false);
            mct.validate();
        }

        mct.setTitle(mct.titulo_da_janela());
    }// FIM defineInterface().

    /**
     * Verifica a validade de uma entrada.
     * Metodo herdado de DefineVInt.
     */
    public void verificaValidacao(char[] cval, int tam) {
        Validacao val = new Validacao(cval);
        if (val.mensagemValida()) {
            byte[] bres = val.mensagemResposta();
            socket.enviaData(bres, bres.length);
        }
    }// FIM verificaValidacao().

    /**
     * Metodo herdado de DefineVInt que ao receber um mensagem de recusa,
     * impressa uma mensagem.
     */
    public void mensagemRecusaConexao(char[] rcon, int tam) {
        char[] ch = new char[tam - 4];
        System.arraycopy(rcon, 4, ch, 0, tam - 4);
        visorEsp[VespStaCon].escreve(new String(ch));
    }// FIM mensagemRecusaConexao().

    /**
     * Metodo herdado de DefineVInt para posicionar o JList para selecao de uma
     * determinada posicao.
     */
    public void posicionaSelecao(int chave, int posel) {
        if (sel != null && sel.verificaChave(chave) && sel.posSelecValido(posel))
            vsel.selecionaElemento(posel);
    }// FIM posicionaSelecao().

    /**
     * Trata digitacao do teclado.
     */
    private void trataTeclado(int i, char[] d) {
        int ccodigo;

        for (int k = 0; k < d.length; k++) {
            switch (d[k]) {
                case '\0':
                    // caracter nulo e ignorado
                    break;
                case '\r':
                    ccodigo = sel.leOpcaoSelecionavel() ? i : -1;
                    out.setCmdFimSelecao(sel.leChave(), ccodigo);
                    out.sendComando('G');
                    break;
                // codigos de navegacao: sobe/desce 1, 2 ou 3 posicoes
                case setaCima:
                    setElemento(i, true, 1);
                    break;
                case setaCima2x:
                    setElemento(i, true, 2);
                    break;
                case setaCima3x:
                    setElemento(i, true, 3);
                    break;
                case setaBaixo:
                    setElemento(i, false, 1);
                    break;
                case setaBaixo2x:
                    setElemento(i, false, 2);
                    break;
                case setaBaixo3x:
                    setElemento(i, false, 3);
                    break;
                default:
                    int codigo = sel.trataPermissao(d[k]);
                    out.setCmdFimSelecao(sel.leChave(), codigo);
                    out.sendComando('G');
                    break;
            }// FIM switch().

        }// FIM for().

    }// FIM trataTeclado().

    /**
     * Trata a selecao para setar o elemento selecionado.
     */
    private void setElemento(int ix, boolean paracima, int incremento) {
        int index;
        if (sel.leOpcaoSelecionavel()) {
            index = paracima ? sel.decrementaGira(ix - incremento) : sel.incrementaGira(ix + incremento);
            if (index != -1) {
                vsel.selecionaElemento(index);
            }
        }

    }// FIM setElemento().

    /**
     * MouseListener que implementa uma classe MouseAdapter, selecao do mouse.
     * using a MouseAdapter.
     */
    public void adicionaMouseListener() {
        MouseListener mouseListener = new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int quantos = e.getClickCount();
                if (quantos == 1) {
                    int indice = mct.getJList().locationToIndex(e.getPoint());
                    setElemento(indice, false, 0);
                    int selecao = mct.getJList().getSelectedIndex();
                    out.setCmdSelecAtual(sel.leChave(), selecao);
                    out.sendComando('N');
                } else if (quantos == 2) {
                    int indice = mct.getJList().locationToIndex(e.getPoint());
                    setElemento(indice, false, 0);
                    int selecao = mct.getJList().getSelectedIndex();

                    char[] ev = {'\r'};
                    trataTeclado(selecao, ev);
                }
            }
        };

        mct.getJList().addMouseListener(mouseListener);
    }// FIM adicionaMouseListener().

    /**
     * Executa um processo no sistema operacional.
     */
    private void executaProc() {
        // abre aplic externa
        if (!pathZMC.equals("")) {
            if (exec == null)
                exec = new ExecProc();

            exec.abreAplic(pathZMC);
        }
    }// FIM executaProc().

    /**
     * ActionListener implementado como classe interna ActionEvent.
     */
    private class ActionAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Object obj = e.getSource();

            if (obj == jpdv.getButtonIcon()) {
                executaProc();
            } else if (obj == mct.getIconBrowser()) {
                evento.getEventos(3).setTemMensagem(true);
            } else if (obj == mct.getIconSair())
                finaliza();

        }
    }// FIM ActionAdapter().

    /**
     * WindowActivated.
     */
    public void windowActivated(WindowEvent e) {
        mct.requestFocus();
        ativaFocus = true;
    }// FIM windowActivated().

    /**
     * WindowDeiconified.
     */
    public void windowDeiconified(WindowEvent e) {
    }

    /**
     * WindowIconified.
     */
    public void windowIconified(WindowEvent e) {
    }

    /**
     * WindowClosing.
     */
    public void windowClosing(WindowEvent e) {
        switch (Zutil.stringToInt(StatProp.getPdvProperties().leBufferProperties("saida.ativa"))) {
            case 0:
                // nao finaliza o pdv
                break;
            default:
                // finaliza o pdv
                finaliza();
                break;
        }

    }// FIM windowClosing().

    /**
     * WindowOpened.
     */
    public void windowOpened(WindowEvent e) {
    }

    /**
     * WindowClosed.
     */
    public void windowClosed(WindowEvent e) {
    }

    /**
     * WindowDeactivated.
     */
    public void windowDeactivated(WindowEvent e) {
        ativaFocus = false;
    }

    /**
     * GetSelecao, retorna a estrutura de selecao ativa e por sua necessidae retornar sem o escopo private.
     */
    public Selecao getSelecao() {
        return sel;
    }// FIM getSelecao().

    /**
     * GetMainContainer que obtem o container principal.
     */
    public MainContainer getMainContainer() {
        return mct;
    }

    /**
     * GetVisorSelecao que inicia uma visor de selecao.
     */
    public VisorSelecao getVisorSelecao() {
        return vsel;
    }

    /**
     * GetOut que obtem a variavel de saida de dados.
     */
    public ProtocolOut getOut() {
        return out;
    }// FIM getOut().

    /**
     * Verifica se a barra de menu esta ativa.
     */
    private boolean ehBarraDeMenuAtiva() {
        return barraDeMenuAtiva;
    }// FIM ehBarraDeMenuAtiva().

    /**
     * Definir quem controla se o menu de função está disponível ou não.
     * Quando desabilitado, deve ser apresentado o submenu "Outras Funções" do Menu Fábrica.
     *
     * @param estado Indica se o menu de função está disponível.
     */
    @Override
    public void definirMenuFuncao(boolean estado) {
        mct.setMenuFuncaoHabilitado(estado);
    }


}// MainPdv()
