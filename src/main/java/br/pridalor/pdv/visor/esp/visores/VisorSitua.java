/*
 * Status label that shows a code in brackets and blinks by swapping its foreground between two
 * colors on its own thread. setaDefine(0, data) stores "[data]", raises flagAltera and wakes the
 * thread, which writes the new text on its next pass. ativaThread starts the loop. paraRunThread
 * and finalize set stopThread and drop the thread, so the loop ends after its current wait. The
 * blink and the pending write happen only while the label is visible.
 */
package br.pridalor.pdv.visor.esp.visores;

import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.esp.VisorSimples;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

public class VisorSitua extends VisorSimples implements Runnable {

    private Color c1, c2;
    private String situa = "[00]";
    private boolean controle = true;
    private boolean flagAltera = false;
    private boolean stopThread = true;
    private int dorme = 6000;
    private Thread thread = null;

    public VisorSitua() {
        escreveAlinhamento(JLabel.RIGHT);			// Alinhamento visor
        escreveMargem(0);					// Margem
        c1 = new Color(255, 255, 255);
        // Read before escreveCorFore below, so c2 holds the foreground value in effect before
        // black is applied.
        c2 = this.getColorFore();
        escreveDim(737, 555, 50, 18);
        escreveCorBack(204, 204, 204);   	// Cor do Fundo
        escreveCorFore(0, 0, 0);		// Cor da Letra
        escreveFonte("Lucida Sans Typewriter", Font.PLAIN, 11);

        escreveTexto(situa);

        escreveVisivel(true);			// Definindo se o visor será visivel
        escreveOpaco(false);			// Definindo se o visor será opaco
    }

    @Override
    public void run() {
        while (!stopThread) {
            if (getVisivel()) {
                // A pending text stays queued until the component is actually showing, so a change
                // made while hidden is written later.
                if ((flagAltera) && (obj.isShowing())) {
                    synchronized (this) {
                        escreve(situa);
                        flagAltera = false;
                    }
                }
                // Each pass flips controle, so the text alternates between c1 and c2 about every
                // dorme milliseconds.
                getVisor().setForeground(controle ? c1 : c2);
                controle = !controle;
            }
            synchronized (this) { 
                try {
                    // Sleeps up to 6000 ms, or less when setaDefine notifies. An interrupt stops
                    // the loop for good.
                    wait(dorme);
                } catch (InterruptedException ie) {
                    this.finalize();
                    EscreverConsole.println("VisorSitua, desligando a thread");
                    break;
                }
            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException ie) {
            }
        }
    }

    @Override
    public void ativaThread(int priority) {
        if (thread == null)
            thread = new Thread(this, this.getClass().getName());
        thread.setPriority(priority);
        if (stopThread) {
            stopThread = false;
            thread.start();
        }
    }

    @Override
    public void paraRunThread() {
        this.finalize();
    }

    @Override
    public void setaDefine(int def, String data) {
        if (data != null) {
            switch (def) {
                case 0:
                    c1 = getColorBack();
                    c2 = getColorFore();
                    synchronized (this) {
                        situa = "[" + data + "]";
                        // Several updates before the thread writes only overwrite situa. One
                        // notify is sent, and the latest value is the one displayed.
                        if (!flagAltera) {
                            flagAltera = true;
                            if (!stopThread) {
                                this.notify();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void finalize() {
        stopThread = true;
        thread = null;
    }
}
