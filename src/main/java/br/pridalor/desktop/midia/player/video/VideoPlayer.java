/*
 * Plays a media file with the Java Media Framework inside a given JPanel. Each iniciaPlayer call
 * first closes any earlier player through finaliza, then creates a Player, registers this object
 * as its listener and asks it to realize. controllerUpdate carries on from there: it prefetches
 * once the player is realized. Once it is prefetched, controllerUpdate puts the visual component
 * in the panel's center and starts playback. Creation errors are only printed to standard error.
 */
package br.pridalor.desktop.midia.player.video;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.StartEvent;
import javax.swing.JPanel;

public class VideoPlayer implements ControllerListener {
	
	int videoWidth = 0;
	int videoHeight = 0;
	int insetWidth = 10, insetHeight = 10;
	JPanel panel = null;
	Component visual = null;
	Component control = null;
	Player mplayer;
	
	public VideoPlayer(JPanel pane) {
		panel = pane;
		initialize();
	}
	
	private void initialize() {
			
		// Asks JMF for lightweight renderers so the video component mixes with the Swing
		// components in the panel. The hint is global to Manager, so it affects every player
		// created afterwards.
		Manager.setHint(Manager.LIGHTWEIGHT_RENDERER, new Boolean(true));
	
	}
		
	public void finaliza() {
		if (mplayer != null) {
			mplayer.removeControllerListener(this);	
			if (visual != null) panel.remove(visual);
			mplayer.stop();
			mplayer.close();
			mplayer = null;
			visual = null;
			control = null;
		}
	}
	
	public void iniciaPlayer(int tipo, String nome) {
		// Type 0 treats nome as a local path and prefixes "file:", so "/videos/a.mpg" becomes
		// "file:/videos/a.mpg". Any other type uses nome unchanged as a full locator.
		String mediaFile = (tipo == 0) ? new StringBuffer("file:").append(nome).toString() : nome; 

		// A player still active from an earlier call is stopped and closed, and its picture removed.
		finaliza();
		mplayer = null;
			// Open a Player for the specified media file.
		try {
			MediaLocator medLoc = new MediaLocator(mediaFile);
			mplayer = Manager.createPlayer(medLoc);
		} catch (NoPlayerException e) {
			Fatal(new StringBuffer("Error: ").append(e).toString());
			return;
		} catch (IOException e) {
			Fatal(new StringBuffer("Error:").append(e).toString());
			return;
		}
		
		// Register as a listener for Player events.
		if (mplayer != null) {
			mplayer.addControllerListener(this);
			mplayer.realize();
		}		
	}
	
	public void iniciaPlayer(String filename) {
		finaliza();
		mplayer = null;
			// Open a Player for the specified media file.
		URL url = null;
		try {
			if((url = new URL(
					new StringBuffer("file:").append(filename).toString()
			)) == null) {
				
			}
			
			try {
				mplayer = Manager.createPlayer(url);
			} catch (NoPlayerException e) {
				Fatal(new StringBuffer("Error: ").append(e).toString());
				return;
			}
			
		} catch (MalformedURLException e) {
			Fatal(new StringBuffer("Error:").append(e).toString());
			return;
		} catch (IOException e) {
			Fatal(new StringBuffer("Error:").append(e).toString());
			return;
		}
		
		// Register as a listener for Player events.
		if (mplayer != null) {
			mplayer.addControllerListener(this);
			mplayer.realize();
		}		
	}
	
    private void Fatal(String s) {
        System.err.println(s);
    }
    
    public void controllerUpdate(ControllerEvent ce) {
        if (ce instanceof RealizeCompleteEvent) {
            mplayer.prefetch();
            return;
        }
        else if (ce instanceof PrefetchCompleteEvent) {
            // A visual component that is already present means the panel was set up by an earlier
            // event, so the panel is not rebuilt and start is not repeated.
            if (visual != null)
                return;
            
            // The panel stays hidden while the component is added and the layout is validated, and
            // it is shown again after start.
            panel.setVisible(false);
            
            if ((visual = mplayer.getVisualComponent()) != null)
            	panel.add(visual, BorderLayout.CENTER);

            panel.validate();
            mplayer.start();
            panel.setVisible(true);
            
            return;
        }
        else if (ce instanceof StartEvent) {
            return;
        }
        else if (ce instanceof EndOfMediaEvent) {
        	//Vídeo Chegou no Final
            return;
        }
    }

}
