/*
 * Splash screen that paints a logo and then a second image on black, one step per paint, driven by
 * a one-second timer or by any key. Building it also records the screen size and builds the
 * MenuCanvas. From the sixth paint on, once icons are loaded, it stops the timer and calls
 * ScreenManager.checkRegistration.
 */
package ui;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.ImageLoader;
import unnamed.MenuData;
import unnamed.ScreenManager;

public final class SplashCanvas extends Canvas {
    private Timer timer;
    private int paintCount;
    private Image logo;
    private Image uiImage;
    public MenuCanvas menu;
    SplashCanvas(EngineMidlet midlet) {
        paintCount = 0;
        setFullScreenMode(true);
        try {
            logo = Image.createImage("/ui/logo.png");
            uiImage = Image.createImage("/ui/ui.png");
        } catch (Exception e) {
            System.out.println("Exception in loading image");
            e.printStackTrace();
        }
        new ImageLoader();
        // MenuCanvas reads the screen size as its width and height, so it must be set before
        // the menu is built.
        MenuData.screenWidth = getWidth();
        MenuData.screenHeight = getHeight();
        menu = new MenuCanvas(midlet);

        timer = new Timer();
        timer.schedule(new SplashTickTask(this), 100L, 1000L);
    }
    public final void paint(Graphics g) {
        paintCount++;
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        // Paints 1 and 2 show the logo, paints 3 to 6 show the second image, and later paints show
        // only black.
        if(paintCount < 3) {
            g.drawImage(logo, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
        }
        else if(paintCount >=  3 && paintCount <= 6) {
            g.drawImage(uiImage, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
        }

        if(paintCount >= 6 && ImageLoader.iconsLoaded) {
            timer.cancel();
            ScreenManager.checkRegistration();
        }
    }
    final void refresh() {
        // serviceRepaints waits for the pending paint, so each call advances paintCount.
        repaint();
        serviceRepaints();
    }
    public final void keyPressed(int key) {
        refresh();
    }
}
