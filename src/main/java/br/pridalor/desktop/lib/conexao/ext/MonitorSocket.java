package br.pridalor.desktop.lib.conexao.ext;

import br.pridalor.desktop.lib.conexao.SocketClient;
import br.pridalor.desktop.lib.conexao.SocketIntEx;
import br.pridalor.desktop.lib.conexao.evt.SocketBasico;
import br.pridalor.desktop.lib.pref.GeraArqPreferencias;
import br.pridalor.desktop.lib.util.Zutil;
import br.pridalor.lib.pdv.define.DefineInt;
import br.pridalor.lib.webservice.properties.BufferProperties;

/**
 * Monitora o Socket e trata dados a serem recebidos e enviados. Este Método abstrato utiliza Runnable, onde é aberto no construtor.
 * 
 */
public abstract class MonitorSocket 																			
					implements Runnable, DefineInt {

/**
 * Tempo em que a Thread Roda novamente
 */
	final int WAIT = 5000;
	
	/**
	 * Variável que indica se a Thread tem que parar
	 */
	volatile boolean stopThread=false;
	
	/**
	 * Objeto da Thread
	 */
	volatile Thread thread=null;
	
	/**
	 * Socket a ser conectado como servidor
	 */
	SocketIntEx socket=null;
	
	/**
	 * Thread do Socket para que este tenha tempo limite para enviar e receber dados
	 */
	SocketBasico tsocket=null;
	
	/**
	 * Kept between calls so the preferences file is opened only once and then reread on every
	 * reconnect.
	 */
	private GeraArqPreferencias pref=null;
	
	/* - : - : - : - : - : - : - : - : - : - : - : - : - : Metodos Abstratos - : - : - : - : - : - : - : - : - : - : - : - : - : - */
	
	/**
	 * Deve dizer se no momento existe dados a enviar ou não.
	 * 
	 * @see <b> public </b>
	 * @return <b>boolean:</b> Verdadeiro caso tenha dados a serrem enviados
	 */
	public abstract boolean flagDadoEnviar();
	
	/**
	 * Quando <code>flagDadoEnviar()</code> é verdadeiro, este método é ativado a fim de obter qual o dado a ser enviado pelo Socket e com o <code> SocketClient </code>
	 * 
	 * @see <b> public </b>
	 * @return <b>String:</b> Dado a ser enviado pelo Socket
	 */
	public abstract String dadoEnviar();
	
	
	/**
	 * Dado recebido pelo Socket do <code>SocketClient</code>
	 * 
	 * @see <b> public </b>
	 * @param dado - dado recebido pelo Socket
	 */
	public abstract void dadoReceber(String dado);

	/* - : - : - : - : - : - : - : - : - : - : - : - : - : Fim Metodos Abstratos - : - : - : - : - : - : - : - : - : - : - : - : - : */
	
	/*
	 * 
	 * Constutores
	 * - Abrir com socket, e o arquivo de preferências que tem o IP e a Porta.
	 * - Abrir recebendo o HOST e a Porta diretamente
	 */
	public MonitorSocket() {
		// The thread starts while the constructor is still running, so run() can call the abstract
		// methods before a subclass constructor has set its own fields.
		iniSocketPref();
		iniciaThread();
	}
	
	/**
	 * Cria a conexão através de parâmetros recebidos para a clase abstrata
	 * 
	 * @param hostip - hostip
	 * @param portBase - porta do Socket
	 */
	public MonitorSocket(String hostip, int portBase) {
		socket=new SocketClient(hostip,portBase);
		iniciaThread();
	}

	/**
	 * Inicializa o Socket através das prerencias do Zmweb.
	 * Pegas o IP e a porta, para criar o <code>SocketClient</code>
	 * 
	 * @see <b> private </b>
	 * @return <b>boolean:</b> Socket criado
	 */
	private boolean iniSocketPref(){
		// Each call builds a new SocketClient and replaces socket. If the file cannot be read, it
		// is first created from BufferProperties.bufProp.
		if (this.pref==null)
			this.pref=new GeraArqPreferencias("pref.properties");
		
		if (!this.pref.leProperties("pref.properties"))
			this.pref.geraArquivo(BufferProperties.bufProp);
		
		String host=this.pref.leDadoProperties("zmWeb_ip");
		int porta=Zutil.stringToInt(this.pref.leDadoProperties("zmWeb_porta"));
		// A missing zmWeb_ip or a port that reads as -1 leaves socket unchanged and returns false.
		if (host==null || porta==-1 || porta==-1)
			return false;
		
		socket=new SocketClient(host, porta);
		return true;
	}
	
	/**
	 * Inicializa o Socket chamando o método inicia Socket
	 * 
	 * @see <b> public </b>
	 */
	public void iniciaSocket() {
		// Builds the socket thread only when none exists. After finalizaSocket clears tsocket, the
		// next pass of run() builds a new one.
		if (this.tsocket==null )
			if (this.iniSocketPref()){
				this.tsocket=new SocketBasico(socket);
				this.tsocket.setaContinuo(true);
				this.tsocket.setaSemTamanho(true);
				this.tsocket.startRunThread();
			}
	}
	
	/**
	 * Finaliza o Socket de forma que para e destrói o Socket
	 * 
	 * @see <b> public </b>
	 */
	public void finalizaSocket() {
		if (this.tsocket!=null) {
			this.tsocket.stopRunThread();
			// Both references are cleared together so that iniciaSocket rebuilds both on its next
			// call.
			this.socket=null;
			this.tsocket=null;
		}
	}
	
	/**
	 * Verifica o status do Socket; quando o status é DISCONNECTED, recria o Socket a partir das preferências e reinicia a thread do Socket.
	 * 
	 * @see <b> public </b>
	 * @return <b>boolean:</b> Verdadeiro caso o Socket esteja disponível, falso caso não exista ou não tenha sido possível recriá-lo.
	 */
	public boolean verificaSocket() {
		if (this.tsocket!=null) {
			// Only DISCONNECTED leads to a rebuild; any other status counts as available. The same
			// SocketBasico is kept and gets the new SocketClient.
			if (this.tsocket.pegaStatusConexao()!=DISCONNECTED)
				return true;
			if (this.iniSocketPref()) {
				this.tsocket.atualizaSocket(this.socket);
				this.tsocket.startRunThread();
				return true;
			}
		}
		return false;
	}

	/**
	 * Inicia a Thread para a conexão com o Socket de forma que esta é iniciada chamando a referência de Runnable
	 * 
	 * @see <b> public </b>
	 */
	public void iniciaThread(){
		this.stopThread=false;
		// A second call while a thread exists only clears stopThread and starts nothing.
		if (this.thread==null) {
			this.thread=new Thread(this,this.getClass().getName());
			this.thread.setPriority(Thread.NORM_PRIORITY);
			this.thread.start();
		}
	}

	/**
	 * Indica à Thread que esta deve parar, ação realizada pela thread atrvés do modificado <code>stopThread</code>
	 * 
	 * @see <b> public </b>
	 */
	public void paraThread() {
		// The first call only raises the flag, and run() closes the socket when its loop ends. A
		// call made after the flag is already set closes the socket directly. Clearing thread lets
		// iniciaThread start a new one, and the old loop then ends and leaves it the socket.
		if (this.stopThread)
			this.finalizaSocket();
		this.stopThread=true;
		this.thread=null;
	}
	
	/**
	 * Executa objeto de Runnable para que este trate os dados de envio e recebimento de dados, de forma que o envio e o recebimento obedeçam controle de tempo estipulado pela thread
	 * 
	 * @see <b> public </b>
	 */
	public void run(){
		while (!this.stopThread && (this.thread == null || this.thread == Thread.currentThread())){
			this.iniciaSocket();
			// Incoming data is handed on before anything is sent in the same pass.
			if (this.verificaSocket()) {
				if (this.tsocket.temDataDisponivel())
					this.dadoReceber(this.tsocket.pegaDataSbuf());
				
				if (this.flagDadoEnviar() && this.tsocket.estaConectado())
					this.tsocket.enviaDataSbuf(this.dadoEnviar());
			}
			
			try{
				// 5000/500 gives a 10 ms pause between passes.
				Thread.sleep(WAIT/500); // Tempo que roda Threead
			}catch(InterruptedException e){
				// An interruption does not end the loop; only stopThread does.
				e.printStackTrace();
			}
		}
		if (this.thread == null)
			this.finalizaSocket();
	}
}
