/*
 * Starts the application: the constructor stores the shared Display and builds the splash screen,
 * which also builds the menu. startApp then wraps that menu in a ScreenManager, sets its viewport,
 * ticks it once and shows the splash.
 */
package ui;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.ScreenManager;

public class EngineMidlet extends MIDlet {
    private ScreenManager manager;
    public static Display display;
    public SplashCanvas splash;
    public EngineMidlet() {
        display = Display.getDisplay(this);
        splash = new SplashCanvas(this);
    }
    public final void showAbout() {
        manager.showAbout();
    }
    public static void buyApp() {
        ScreenManager.buyApp();
    }
    public void startApp() {
        manager = new ScreenManager(this, splash.menu);
        ScreenManager.setViewport(240, 320, 2, 320);
        manager.tick();
        System.out.println("Start App");
        display.setCurrent(splash);

    }
    public void pauseApp() {}
    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }
}
