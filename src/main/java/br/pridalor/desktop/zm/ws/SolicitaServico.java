package br.pridalor.desktop.zm.ws;

import br.pridalor.desktop.lib.xml.soap.SoapHttpConexao;
import br.pridalor.desktop.lib.xml.soap.SoapPreferencia;
import br.pridalor.lib.webservice.properties.WsPREF;
import br.pridalor.lib.xml.ElementoXml;

public class SolicitaServico implements WsPREF{
    private final int NS1 = 0;
    
    private String servico;
    
    protected int tempoEspera=10;
    
    SoapPreferencia soap;
    
    public SolicitaServico(String serv) {
        servico=serv;
    }
    
    /**
     * A fresh SoapPreferencia is built on every call, so earlier elements do not carry over. Each
     * parm row is {name, type, value} and becomes one element, in order; the value is escaped
     * (an SQL with "<" or "&" stays well-formed XML).
     */
    public boolean inicia(String urn, String metodo, final String parm[][]) {
        soap=new SoapPreferencia(1, parm.length);
        if(soap.setPreferencia(1, urn, metodo)) {
            soap.servicoWS(servico);
            soap.setNameSpace(NS1, soap.wsMetodo, soap.httpURN);

            for(int elem=0;elem<parm.length;elem++) {
                soap.setElemento(elem,parm[elem][0],parm[elem][1],(parm[elem][2]==null)?null:new ElementoXml().valida(parm[elem][2]));
            }
            return true;
        }
        return false;
    }
    
    /**
     * Needs inicia to have been called first, because soap is created there.
     */
    public byte[] mensagemConexao() {
        String msg=soap.getMensagemHttp();
        SoapHttpConexao scon;
        byte[] b;
        
        if(msg!=null) {
            scon=new SoapHttpConexao(soap.host, soap.port);
            
            // Two send attempts. After an accepted send, pegaMensagem is polled 20 times with
            // tempoEspera ms between polls (about 200 ms at the default 10) before disconnecting
            // and retrying.
            for(int i=0;i<2;i++) //tenta obter resposta
                if(scon.enviaMensagem(msg)) {
                    for(int j=0;j<20;j++) { //aguarda resposta
                        if((b=scon.pegaMensagem())!=null)
                            return b;
                        espera(tempoEspera);
                    }
                    scon.desconecta();
                }
            scon.desconecta();
        }
        return null;
    }
    
    protected void espera(int w) {
        try {
            Thread.sleep(w);
        }catch(InterruptedException e){
            e.printStackTrace();
        }
    }
    
    protected void setTempoEspera(int tempo) {
        tempoEspera=tempo;
    }
}
