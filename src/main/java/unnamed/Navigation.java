package unnamed;

import javax.microedition.lcdui.Displayable;

import ui.EngineMidlet;

/**
 * The display layer ScreenManager.show goes through.
 */
final class Navigation {
    static int index = 0;
    private Core core;

    Navigation(Core core) {
        this.core = core;
    }

    final void show(Displayable d) {
        EngineMidlet.display.setCurrent(d);
    }

    /**
     * Starts loading a fresh ad; the first screen shown through here is the exit dialog, so the
     * exit ad is fresh.
     */
    final void start() {
        // tick fetches only while the engine is active; offline this does nothing.
        this.core.tick();
    }
}
