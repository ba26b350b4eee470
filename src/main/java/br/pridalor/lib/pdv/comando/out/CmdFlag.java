package br.pridalor.lib.pdv.comando.out;

public class CmdFlag {

    private char[] chflag;
    //comando detalhado (p1.p2.p3.p4.p5)
	//p1: opcional para nao enviar caso desnecessario
	//p2: tipo comando
	//p2.3: byte de tamanho da informacao
	//p4.5: sub-comando (lista de para cada strutura)
	//p6: digito 1 para permitir uso de menu de funcao
	//p7: digito 1 oara Erros nas informações

	//	Flag de comado
	private final byte SUPORTA_USO_DE_MENU_FUNCAO = 1;
	private final byte SUPORTA_TRATAMENTO_DE_MENSAGENS_DE_ERRO = 2;
	private final byte SUPORTA_LISTA_DE_SELECAO_COM_IMAGENS = 4;
	private final byte SUPORTA_ESCRITA_EM_BLOCO = 8;
	private final byte SUPORTA_COMANDO_SHELL = 16;
	private final byte SUPORTA_ACESSO_A_URL = 32;
	private final byte SUPORTA_ACESSAR_FECHAR_URL = 64;

    public CmdFlag() {
        chflag = new char[8];
        chflag[0] = 0;
        chflag[1] = 5; //3+2
        chflag[2] = 0;
        chflag[3] = 1; //comando 1
        chflag[4] = 1; //subcomando
        chflag[5] = 127; //todas as flags de suporte setadas
        chflag[6] = 0;
        chflag[7] = 0;
    }

    public char[] getComando() {
        return chflag;
    }

    public void setFlagUsaMenu(int modo) {
        if (modo == 1)
            chflag[5] |= SUPORTA_USO_DE_MENU_FUNCAO;
        else if (modo == 0)
               chflag[5] &= ~SUPORTA_USO_DE_MENU_FUNCAO;
    }
}
