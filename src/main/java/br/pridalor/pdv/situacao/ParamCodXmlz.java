package br.pridalor.pdv.situacao;

import br.pridalor.desktop.lib.fx.Ifont;

import java.awt.Color;

/**
 * Holds three default layout tables, numbered 0, 1 and 2 in their own comments: the main screen,
 * the selection display and the event windows.
 */
public class ParamCodXmlz implements Ifont {

	/**
	 * These image paths go into column 13 of the rows that show an image.
	 */
	private final String LogoPRIDALOR = "img/pridalor.gif";
	private final String LogoZEUS = "img/zeusLogo.jpg";
	private final String NewLogoZEUS = "img/zeusNewLogo.jpg";

	/**
	 * Each row's first column equals its position in the array, and row 0 is reserved with every
	 * other column blank. Columns 6 and 7 hold colours as "R,G,B" text, column 9 holds display
	 * text, column 10 a font name and column 13 an image path. Every row has 18 columns. Row 24
	 * leaves column 16 empty where the other rows hold a number, so any reader of that column
	 * meets an empty string there.
	 */
	private final String TABPadrao[][] = {
		// ARRAY com os Parâmetros Principal TAB - 0
		{"0","","","","","","","","","","","","","","","","",""}, // Reserva
		{"1","DESCRITIVO DA MERCADORIA","457","67","3","6","100,130,160","255,255,255","1","","Lucida Sans Typewriter","30","1","","true","true","2","0"}, // Descritivo da mercadoria
		{"2","TITULO: QUANTIDADE","175","16","275","90","255,255,255","0,0,0","2","QUANTIDADE","Lucida Sans","14","0","","true","true","2","0"}, // Titulo das Quantidade
		{"3","QUANTIDADE","185","60","275","108","100,130,160","255,255,255","1","","Lucida Sans Typewriter","24","1","","true","true","4","0"}, // Quantidade
		{"4","TITULO: PRECO UNITARIO","175","16","275","194","255,255,255","0,0,0","2","PREÇO UNITÁRIO","Lucida Sans","14","0","","true","true","2","0"}, // Titulo Preço Unitario
		{"5","PRECO UNITARIO","185","60","275","212","100,130,160","255,255,255","1","","Lucida Sans Typewriter","24","1","","true","true","4","0"}, // Preço Unitário
		{"6","TITULO: PRECO TOTAL","175","16","275","301","255,255,255","0,0,0","2","PREÇO TOTAL","Lucida Sans","14","0","","true","true","2","0"}, // Titulo Preço Total
		{"7","PRECO TOTAL","185","60","275","319","100,130,160","255,255,255","1","","Lucida Sans Typewriter","24","1","","true","true","4","0"}, // Preço Total
		{"8","TITULO: TOTAL CUPOM","309","16","465","385","255,255,255","0,0,0","2","","Lucida Sans","14","0","","true","true","2","0"}, // Titulo DO TOTAL DO CUPOM
		{"9","TOTAL CUPOM","323","60","465","404","100,130,160","0,255,255","1","","Lucida Sans Typewriter","36","1","","true","true","4","0"}, // TOTAL DO CUPOM
		{"10","DIGITACAO","457","60","3","404","100,130,160","255,255,255","1","","Lucida Sans Typewriter","36","1","","true","true","4","0"}, // DIGITACAO DA MERCADORIA
		{"11","DISPLAY ROTATIVO","785","36","3","469","255,255,255","100,130,160","4","LOJA MODELO SISTEMAS.","Lucida Sans Typewriter","22","1","","true","true","4","0"}, // DISPLAY ROTATIVO
		{"12","NUMERO DO OPERADOR/PDV","168","22","47","532","100,130,160","255,255,255","1","","Lucida Sans Typewriter","15","1","","true","true","2","0"}, // AREA DO OPERADOR
		{"13","NUMERO FUNCAO","219","22","222","532","100,130,160","255,255,255","1","","Lucida Sans Typewriter","15","1","","true","true","2","0"}, // AREA DA FUNCAO DO CAIXA
		{"14","MENSAGEM DO MODULO FISCAL","164","22","448","508","100,130,160","255,255,255","1","","Lucida Sans Typewriter","15","1","","true","true","2","0"}, // AREA DA MENSAGEM DO MODULO FISCAL
		{"15","MENSAGEM DA RETAGUARDA","164","22","448","532","100,130,160","255,255,255","1","","Lucida Sans Typewriter","15","1","","true","true","2","0"}, // AREA DA MENSAGEM DA RETAGUARDA
		{"16","RELOGIO/CALENDARIO","168","22","619","532","100,130,160","255,255,255","1","","Lucida Sans Typewriter","15","1","","true","true","0","0"}, // AREA DO RELOGIO/CALENDARIO
		{"17","STATUS DA CONEXAO","141","18","47","555","255,255,255","0,0,64","7","Status da Conexão","Lucida Sans Typewriter","12","0","","true","true","2","0"}, // AREA DO STATUS DA CONEXAO
		{"18","NUMERO DO IP","300","18","410","555","255,255,255","0,0,64","7","192.168.0.1:11011 192.168.0.2:11012","Lucida Sans Typewriter","12","0","","true","true","4","0"}, // AREA DO NUMERO DO IP
		{"19","GIRA-GIRA","78","18","711","555","204,204,204","0,0,0","7","[0000]","Lucida Sans","12","1","","true","false","0","0"}, // AREA DO GIRA-GIRA
		{"20","CUPOM NA TELA","310","370","477","6","255,255,255","0,0,64","3","","Lucida Sans Typewriter","12","0","","false","true","0","4,0,0,0,1,0"}, // AREA DO CUPOM NA TELA
		{"21","IMAGEM PRINCIPAL","265","315","4","81","204,204,204","0,0,0","5","","Lucida Sans","12","1",LogoZEUS,"true","false","0","0"}, // AREA DA IMAGEM PRINCIPAL
		{"22","LOGO PRIDALOR","38","38","3","532","204,204,204","0,0,0","5","","Lucida Sans","12","1",LogoPRIDALOR,"true","false","0","4,0,0,0,1,0"}, // AREA DO LOGO
		{"23","IMAGEM DE FUNDO","800","600","0","0","204,204,204","0,0,0","5","","Lucida Sans","12","1","","true","false","0","0"}, // AREA DA IMAGEM DE FUNDO
		{"24","CUPOM NA TELA COM SCROLL","323","373","465","6","100,130,160","255,255,255","8","","Lucida Sans Typewriter","10","0","","true","true","","0"}, // AREA DO TICKET
		{"25","NOME OPERADOR","219","22","222","508","255,255,255","0,0,64","1","","Lucida Sans","12","1","","true","false","2","4,153,153,153,1,0"}, // AREA DO NOME DO OPERADOR
		{"26","CONSUMIDOR","168","22","47","508","255,255,255","0,0,64","1","","Lucida Sans","12","0","","true","false","2","4,153,153,153,1,0"}, // AREA PARA IDENTIFICACAO DO CLIENTE
		{"27","SALDO PONTOS","168","22","619","508","255,255,255","0,0,64","1","","Lucida Sans","12","0","","true","false","2","4,153,153,153,1,0"}, // AREA PARA IDENTIFICACAO DO PONTOS DO CLIENTE
		{"28","IMAGEM LOGO","265","315","4","81","204,204,204","0,0,0","5","","Lucida Sans","12","1",NewLogoZEUS,"false","false","0","0"}, // AREA DA IMAGEM LOGO
		{"29","MENSAGEM ESTATICA","100","18","200","555","255,255,255","0,0,64","7","","Lucida Sans Typewriter","12","0","","false","false","0","0"}, // AREA PARA MENSAGEM ESTATICA DA LOJA
		{"30","IMAGEM DA LISTA DE SELECAO","265","315","200","200","204,204,204","0,0,0","5","","Lucida Sans","12","1",NewLogoZEUS,"true","true","0","0"}, // AREA DE IMAGEM DA LISTA DE SELECAO
		{"31","PRECO DIFERENCIADO","265","315","200","200","204,204,204","0,0,0","5","","Lucida Sans","12","0","","true","true","0","0"}, // AREA DO PRECO DIFERENCIADO
		{"32","VERSAO PDV","265","315","200","200","204,204,204","0,0,0","5","","Lucida Sans","12","0","","true","true","0","0"}, // AREA DA VERSAO DO PDV
		{"33","CODIGO CLIENTE","265","315","200","200","204,204,204","0,0,0","5","","Lucida Sans","12","0","","true","true","0","0"} // AREA DA IDENTIFICACAO DO CLIENTE
	};
	
	/**
	 * These rows have 19 columns, one more than TABPadrao. The last column is empty except in row
	 * 3, which holds an "R,G,B" colour. Columns 2 to 5 are zero in every row.
	 */
	private final String TABPadraoSel[][] = {
		// ARRAY com os Parâmetros Secundario do TAB seleção - 1
		{"0","VISOR SELECAO","0","0","0","0","100,130,160","255,255,255","0","","Lucida Sans Typewriter","16","1","","true","true","0","4,255,255,255,1,0",""}, // Area da Janela Selecao
		{"1","VISOR CABECALHO","0","0","0","0","100,130,160","255,255,255","0","","Lucida Sans Typewriter","16","1","","true","false","2","4,220,220,220,1,0",""}, // Area do Cabecalho do Visor de Selecao
		{"2","VISOR TITULOLISTA","0","0","0","0","255,255,255","0,0,64","0","","Lucida Sans Typewriter","16","1","","true","true","0","4,220,220,220,1,0",""}, // Area do Titulo da Lista do Visor de Selecao
		{"3","VISOR LISTA","0","0","0","0","255,255,255","0,0,64","0","","Lucida Sans Typewriter","16","1","","true","true","0","4,220,220,220,1,0","0,255,0"}, // Area da Lista do Visor de Selecao
		{"4","VISOR RODAPE","0","0","0","0","100,130,160","255,255,255","0","","Lucida Sans Typewriter","16","1","","true","false","2","4,220,220,220,1,0",""} // Area do Rodape do Visor de Selecao
	};
	
	private final String TABPadraoEvn[][] = {
			// ARRAY com os Parâmetros para Eventos - 2
			{"0","VISOR CLIENTE","600","380","0","0","201,201,201","0,0,64","0","Cliente - Informação Básica","Lucida Sans Typewriter","16","1","","true","true","2","5,4,30,2,20" }, // Cliente - Informação Básica
			{"1","VISOR CLIENTEFC","600","350","0","0","201,201,201","0,0,64","0","Cliente - Informação Básica","Lucida Sans Typewriter","16","1","","true","false","2","5,4,30,2,20" }, // Cliente - Informação Pedi o CPF
			{"2","VISOR CLIENTEPSQ","700","350","0","0","210,210,210","0,0,96","0","Pesquisa Cliente","Lucida Sans Typewriter","16","1","","true","true","0","5,4,30,2,20" }, // Cliente - Pesquisa
			{"3","VISOR ENDERECO","600","400","0","0","201,201,201","0,0,64","0","Endereço de Entrega","Lucida Sans Typewriter","16","1","","true","true","0","5,4,30,2,20" }, // Endereço de Entrega
			{"4","VISOR CONFIGURA","650","400","0","0","201,201,201","0,0,64","0","Configura","Lucida Sans Typewriter","16","1","","true","false","2","5,4,30,2,20" }, // Configuração
			{"5","VISOR LOGIN","500","300","0","0","201,201,201","0,0,64","0","Login","Lucida Sans Typewriter","16","1","","true","false","2","5,4,30,2,20" }, // Login
	};
	
	public String [][] getTabPadrao () { return TABPadrao; }
	public String [][] getTabPadraoSel () { return TABPadraoSel; }
	public String [][] getTabPadraoEvn () { return TABPadraoEvn; }

	public Color getBackground() {
		return new Color(250, 250, 250);
	}
}
