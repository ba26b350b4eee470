package br.pridalor.pdv.visor.esp.visores;

import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.esp.VisorImagem;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class VisorQRCode extends VisorImagem {

    private String qrCodeData = "xii... !";
    private String nomearquivo = "QrCodebla.png";

    /**
     * txtQrCode must not be null; the code is generated at once.
     */
    public VisorQRCode(String txtQrCode) {

        if (!txtQrCode.isEmpty()) 
            this.qrCodeData = txtQrCode;
                      
        setTxtQrCode(this.qrCodeData);
    }

    public void gerarQrCode() {

        // The label is cleared first, so if generation fails the visor shows no image.
        objIm = null;

        String filePath = getCaminho();

        String charset = "UTF-8";

        System.gc();
        Runtime.getRuntime().gc();
        System.runFinalization();

        try {
            
            Map hintMap = new HashMap();
            // Level L is the lowest QR error correction and gives the most capacity at a given
            // size.
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);

            // Falls back to 480 by 480 when the visor has no positive size.
            int h = 480,  w = 480;

            if (getDimensao().height > 0)
                h = getDimensao().height;
            if (getDimensao().width > 0)
                w = getDimensao().width;

            createQRCode(qrCodeData, filePath, charset, hintMap, h, w);

            hintMap.clear();
            hintMap = null;
            filePath = null;
            charset = null;

        } catch (Exception e) {
            // Encoding and file errors are only logged, never passed to the caller.
            EscreverConsole.println("Erro no qrcode " + e.getMessage());
        }      
    }

    public void desenhaVisor(BufferedImage img) {
        // Draws only when the update flag is set and clears it afterwards, so repeated calls do
        // nothing until the flag is raised again.
        if (getUpdate() && img!=null) {
            objIm = null;
            if (objIm == null) {
                objIm = new JLabel();
            }

            Rectangle bounds = getRetangulo();

            objIm.setBounds(bounds);

            try {
                objIm.setIcon(new ImageIcon(img));
            } catch (Exception e) {
                EscreverConsole.println("interno, Não foi possivel carregar imagem qrcode " +e.getMessage());
            }           

            objIm.setVisible(getVisivel());
            objIm.setOpaque(getOpaco());
            objIm.setBorder(getBorda());
            objIm.setHorizontalAlignment(getAlinhamento());

            objIm.repaint();
            objIm.validate();

            setUpdate(false);
        }
    }

    /**
    *Metodo que gera o qrCode
    * @param value texto que o qrcode vai conter
    */
    public void setTxtQrCode(String value) {
        this.qrCodeData = value;       
        gerarQrCode();
        // Raised after gerarQrCode, whose desenhaVisor call clears it, so the next call draws
        // again.
        this.setUpdate(true);
    }

    @Override
    public String getCaminho() {
        // A fixed path in the working directory; every instance overwrites the same file.
        return "./QRCode.png";
    }

    public void createQRCode(String qrCodeData, String filePath, String charset, Map hintMap, int qrCodeheight, int qrCodewidth) throws WriterException, IOException {

        // Round trip through UTF-8; unpaired surrogates come back as '?'.
        String str_encode = new String(qrCodeData.getBytes(charset), charset);

        BitMatrix matrix = new MultiFormatWriter().encode(str_encode,
            BarcodeFormat.QR_CODE, qrCodewidth, qrCodeheight, hintMap);

        /* BufferedImage tem os itens que estao indexados por numeros inteiros,
        os quais serao os pixels. Usara a origem no canto superior esquerdo.*/
        BufferedImage image = new BufferedImage(qrCodewidth, qrCodeheight, BufferedImage.TYPE_INT_RGB);

        // Mistura das cores que vamos usar no QRCODE
        Graphics2D graphics = (Graphics2D) image.getGraphics();
        //Deixamos o Grafico branco
        graphics.setColor(java.awt.Color.WHITE);
        //Pintamos o grafico
        graphics.fillRect(0, 0, qrCodewidth, qrCodeheight);

        //O proximo metodo eh usado para definir a cor 'frente' do grafico
        graphics.setColor(java.awt.Color.BLACK);

        /* 
        Percorre o eixo horizontal na primeira coluna e repete ate terminar
        a ultima coluna. O mesmo com a linha de cima.
        Possui uma verificacao que se verdadeira eh colorida na posicao linha,coluna
        */
        for (int i = matrix.getTopLeftOnBit()[0]; i < qrCodewidth; i++) {
            // Starts at the first dark module's column and row, skipping the margin already
            // painted white; each set bit becomes one black pixel.
            for (int j = matrix.getTopLeftOnBit()[1]; j < qrCodeheight; j++) {
                if (matrix.get(i, j)) {
                    graphics.fillRect(i, j, 1, 1);
                }
            }
        }
        // Salva nome e tipo do arquivo.
        File f = new File(filePath);
        // An IOException here skips the drawing below and reaches gerarQrCode's handler.
        ImageIO.write(image,"png", f);

        try {
            desenhaVisor(image);
        } catch (Exception e) {
            EscreverConsole.println("Erro ao destruir objeto 1 "+e.getMessage());
        }
        try {
            image.flush();// fecha a imagem
            image = null;
        } catch (Exception e) {
            EscreverConsole.println("Erro ao destruir objeto 2 "+e.getMessage());
        }
        try {
            graphics.dispose();
            graphics = null;
        } catch (Exception e) {
            EscreverConsole.println("Erro ao destruir objeto 3 "+e.getMessage());
        }
        try {
            matrix.clear();// limpa a matriz
            matrix = null;
        } catch (Exception e) {
            EscreverConsole.println("Erro ao destruir objeto 4 "+e.getMessage());
        }
        try {
            f = null;
        } catch (Exception e) {
            EscreverConsole.println("Erro ao destruir objeto 5 "+e.getMessage());
        }       
    }

   @Override
    public void destruirObjeto(){
        super.destruirObjeto();
        // Also drops the label so a later draw builds a new one.
        objIm = null;
    }
}
