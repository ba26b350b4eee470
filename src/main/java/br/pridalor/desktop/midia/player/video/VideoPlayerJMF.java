/*
 * Plays a video file or stream with the Java Media Framework inside a Swing component. executa
 * closes any earlier player, creates a new one and asks it to realize. controllerUpdate then
 * drives the rest as events arrive: it prefetches after realize, and after prefetch it adds the
 * picture and starts playback. At end of media it rewinds to zero and notifies the object given to
 * addListenerPlayer. finaliza undoes executa by detaching, stopping and closing the player.
 */
package br.pridalor.desktop.midia.player.video;

import br.pridalor.desktop.midia.player.MidiaPlayerInt;
import br.pridalor.desktop.pdv.util.EscreverConsole;
import br.pridalor.desktop.pdv.visor.Parametro;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.IOException;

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
import javax.media.Time;
import javax.swing.JComponent;

public class VideoPlayerJMF extends JComponent implements MidiaPlayerInt,
		ControllerListener {

	private static final long serialVersionUID = 1L;

	private Component visual = null;

	private Player mplayer;
	
	private Object objeto;

	public VideoPlayerJMF() {
		super();
		setLayout(new BorderLayout());
		initialize();
	}

	private void initialize() {
		// Set before any player is created so the visual component JMF returns is lightweight and
		// mixes with the Swing components around it.
		Manager.setHint(Manager.LIGHTWEIGHT_RENDERER, new Boolean(true));
	}

	private void Fatal(String s) {
		EscreverConsole.println(s);
	}

	@Override
	public boolean inicia() {
		return false;
	}

	
	@Override
	public boolean finaliza() {
		if (mplayer != null) {
			// The listener is removed first so no events reach controllerUpdate for a player that
			// is being closed.
			mplayer.removeControllerListener(this);
			if (visual != null) this.remove(visual);
			mplayer.stop();
			mplayer.close();
			mplayer = null;
			visual = null;
			return true;
		}
		return false;
	}

	@Override
	public boolean executa(int tipo, String origem) {
		// For type 0 origem is a local path: "/media/a.mpg" becomes the locator
		// "file:/media/a.mpg".
		String mediaFile = tipo == 0 ? "file:" + origem : origem;

		// A player still active from an earlier call is stopped and closed, and its picture removed.
		finaliza();
		mplayer = null;

		try {
			MediaLocator medLoc = new MediaLocator(mediaFile);
			mplayer = Manager.createPlayer(medLoc);
		} catch (NoPlayerException e) {
			Fatal("Error: " + e);
			return false;
		} catch (java.io.IOException e) {
			Fatal("Error:" + e);
			return false;
		}

		if (mplayer != null) {
			mplayer.addControllerListener(this);
			mplayer.realize();
		} else {
			return false;
		}
		return true;
	}

	@Override
	public JComponent getComponente() {
		return this;
	}

	@Override
	public void setaParametros(Parametro pvisor) {
	}

	@Override
	public void setaParametro(boolean bol) {

	}

	@Override
	public void addListenerPlayer(Object pevt) {
		objeto = pevt;
	}

	@Override
	public void controllerUpdate(ControllerEvent ce) {
		if (ce instanceof RealizeCompleteEvent) { // 1 first method
			mplayer.prefetch();
		} else if (ce instanceof PrefetchCompleteEvent) { // 2
			// A non-null visual means the picture is already in place, so a repeated
			// prefetch-complete neither adds it twice nor restarts playback.
			if (visual != null)
				return;
			setVisible(false);
			if ((visual = mplayer.getVisualComponent()) != null) {
				add(visual, BorderLayout.CENTER);
			}
			validate();
			mplayer.start(); // 3
			setVisible(true);
		} else if (ce instanceof StartEvent) {// 4 Started method
		} else if (ce instanceof EndOfMediaEvent) {
			mplayer.setMediaTime(new Time(0));
			// addListenerPlayer must have supplied a non-null object by now; a thread waiting on
			// it, such as the media panel, is woken when the video ends.
			synchronized (objeto) {
				objeto.notify();
			}
		}
	}
}
