/*
 * Loads an image from a file path or a URL and returns it as an ImageIcon, scaled on each axis by
 * a percentage added to 100. A source whose lowercase text contains both "descanso" and ".gif" is
 * scaled with getScaledInstance. Any other source is decoded by ImageIO and redrawn with bilinear
 * interpolation into a new ARGB image. A missing file, a read error or a format ImageIO cannot
 * decode yields null.
 */
package br.pridalor.desktop.lib.ui;

import br.pridalor.desktop.pdv.util.EscreverConsole;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * A classe carrega as imagens e as redimensiona pelo percentual
 * informado. Imagens gif de descanso sao redimensionadas pelo
 * ImageIcon, mantendo a animacao; as demais passam por um
 * BufferedImage e ficam estaticas.
 *
 */
public class ImagemReDimensiona
{
    private final int PorCento = 100; // para ampliar
    private int tipoRGB = BufferedImage.TYPE_INT_ARGB;
    
	public ImagemReDimensiona() {};
    
    private ImageIcon ampliaBufImagem(BufferedImage image, int xporcento, int yporcento)
    {
        int wfator = PorCento + xporcento;
        int hfator = PorCento + yporcento;
        
        // Integer division truncates: a 300-pixel width with xporcento 25 gives 300*125/100 = 375,
        // and with -50 gives 150. A percentage of -100 or less makes the size zero or negative,
        // which the BufferedImage constructor rejects.
        int w = image.getWidth() * wfator / PorCento;
        int h = image.getHeight() * hfator / PorCento;
       
        BufferedImage ampImage = new BufferedImage(w, h, tipoRGB);
		Graphics2D graphics2D = ampImage.createGraphics();
        
        graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // drawImage with the target w and h does the resize itself; the rendering hint only sets
        // how the pixels are blended.
        graphics2D.drawImage(image, 0, 0, w, h, null);

        // Releases the graphics context and the source image's resources; the returned icon holds
        // only the new image.
        graphics2D.dispose();
        graphics2D = null;
        
        image.flush();
        image = null;
        
        return new ImageIcon(ampImage);
    }

    private ImageIcon ampliaBufImagem(ImageIcon image, int xporcento, int yporcento)
    {
        int wfator = PorCento + xporcento;
        int hfator = PorCento + yporcento;
        
        int width  = image.getIconWidth() * wfator / PorCento;
        int height = image.getIconHeight() * hfator / PorCento;
        
        Image bkp_img = image.getImage();
        
        image.getImage().flush();
        // The ImageIcon passed in is itself changed and returned, not a copy.
        image.setImage(bkp_img.getScaledInstance(width, height, Image.SCALE_DEFAULT));
        
		bkp_img.flush();
		bkp_img = null;
		
        return  image;
    }
    
    /**
     * Esse método amplia as imagens que estão em arquivos.
     * 
     * @param pathimage
     * @param xporcento
     * @param yporcento
     * 
     * @return ImageIcon
     */
    public ImageIcon ampliaImagem(String pathimage, int xporcento, int yporcento)
    {
    	// The test looks at substrings of the whole lowercase path, so /img/descanso/logo.gif also
    	// takes this branch.
    	if ((pathimage.toLowerCase().contains("descanso")) && (pathimage.toLowerCase().contains(".gif"))) {
    		ImageIcon image = null;
    		
    		try {
    			File f = new File(pathimage);

    			// The existence check turns a missing file into null before ImageIcon or ImageIO
    			// is ever called.
    			if (!f.exists()) {
    				f = null;
    				return null;
    			} else {
		     		image = new ImageIcon(pathimage);
    			}
    		} catch(IllegalArgumentException ie) {
				EscreverConsole.println("url ie da Imagem nao encontrado " + pathimage);
				return null;
			}
    		
    		return ampliaBufImagem(image, xporcento, yporcento);
    	} else {
    		BufferedImage image = null;
    		
    		try {
    			File f = new File(pathimage);

    			if (!f.exists()) {
    				f = null;
    				return null;
    			} else {
    				image = ImageIO.read(f);
    			}
    		} catch (IOException e) {
    			return null;
    		}
    		
    		// formato nao suportado pelo ImageIO
    		if (image == null) return null;
    		
    		return ampliaBufImagem(image, xporcento, yporcento);
    	}
    }
    
    /**
     * Método amplia imagens que estão em uma URL.
     * 
     * @param urlimage
     * @param xporcento
     * @param yporcento
     * 
     * @return ImageIcon
     */
    public ImageIcon ampliaImagem(URL urlimage, int xporcento, int yporcento)
    {
    	// The same descanso and .gif test, applied to the full URL text, query string included.
    	if ((urlimage.toString().toLowerCase().contains("descanso")) && (urlimage.toString().toLowerCase().contains(".gif"))) {
    		ImageIcon image = null;
    		
    		try {
    			image = new ImageIcon(urlimage);
    		} catch(IllegalArgumentException ie) {
				EscreverConsole.println("url ie da Imagem nao encontrado " + urlimage);
				return null;
			}
    		
    		return ampliaBufImagem(image, xporcento, yporcento);
    	} else {
    		BufferedImage image = null;
    		
    		try {
	    		// ImageIO.read opens the URL stream itself, so an unreachable URL or a read error
	    		// arrives as an IOException and is logged.
	    		image = ImageIO.read(urlimage);
	    	} catch(IllegalArgumentException ie) {
				EscreverConsole.println("url ie da Imagem nao encontrado " + urlimage);
				image = null;
				return null;
			} catch(IOException e) {
				EscreverConsole.println("url ex da Imagem nao encontrado " + urlimage);
				image = null;
				return null;
			}
    		
    		// formato nao suportado pelo ImageIO
    		if (image == null) return null;
    		
			return ampliaBufImagem(image, xporcento, yporcento);
    	}
    }
}
