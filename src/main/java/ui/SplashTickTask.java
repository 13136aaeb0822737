/*
 * Timer task calling SplashCanvas.refresh on every run to advance the splash.
 */
package ui;

import java.util.TimerTask;

final class SplashTickTask extends TimerTask {

    private SplashCanvas splash;

    public SplashTickTask(SplashCanvas s) {
        splash = s;
    }

    public final void run() {
        splash.refresh();
    }
}
