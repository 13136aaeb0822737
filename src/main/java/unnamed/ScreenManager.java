package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import ui.EngineMidlet;
import ui.MenuCanvas;

/**
 * Static facade over a single Core; every static method reads the core built by the latest
 * constructor call, so none may run before a ScreenManager exists.
 */
public final class ScreenManager {

    protected Displayable screen;
    /**
     * The core.
     */
    private static Core core;
    /**
     * The midlet.
     */
    protected static EngineMidlet midlet;
    /**
     * Whether this is the first run.
     */
    private static boolean firstRun = true;

    /**
     * Creates a new screen manager.
     */
    public ScreenManager(EngineMidlet m, Displayable d) {
        // Stored statically, so a second manager replaces the midlet and core seen by all static
        // callers.
        midlet = m;
        screen = d;
        // Core receives this manager while it is built; the static fields above are already set
        // for it to use.
        core = new Core(this);
    }

    /**
     * Builds the main menu.
     */
    protected static void buildMainMenu() {
        MenuCanvas.buildMainMenu();
    }

    /**
     * Shows the specified displayable through the navigation layer.
     */
    public static final void show(Displayable d) {
        // The navigation index is reset to zero after each show, so every newly shown displayable
        // starts at its first entry.
        core.display.show(d);
        Navigation.index = 0;
        Core.apply(core.display);
        // The display is started only on the first show; later shows just switch content on the
        // running display.
        if (firstRun) {
            firstRun = false;
            core.display.start();
        }
    }

    public static final void setViewport(int x, int y, int w, int h) {
        core.setViewport(x, y, w, h);
    }

    /**
     * Paints the core content.
     */
    public static final void paint(Graphics g) {
        if (Flags.disabled) {
            return;
        }
        core.paint(g);
    }

    /**
     * Paints the overlay.
     */
    public static final void paintOverlay(Graphics g) {
        if (Flags.disabled) {
            return;
        }
        core.paintOverlay(g);
    }

    /**
     * Opens the left (top) banner's link.
     */
    public static final void clickLeft() {
        core.clickLeft();
    }

    /**
     * Returns the left pane height.
     */
    public static final int getFirstHeight() {
        // Falls back to the default first pane when none is set, so callers always get a size.
        int h;
        if (core.firstScreen != null) {
            h = core.firstScreen.getHeight();
        } else {
            h = Core.defaultFirst.getHeight();
        }
        return h;
    }

    /**
     * Returns the left pane width.
     */
    public static final int getFirstWidth() {
        int w;
        if (core.firstScreen != null) {
            w = core.firstScreen.getWidth();
        } else {
            w = Core.defaultFirst.getWidth();
        }
        return w;
    }

    /**
     * Returns the right pane height.
     */
    public static final int getSecondHeight() {
        int h;
        if (core.secondScreen != null) {
            h = core.secondScreen.getHeight();
        } else {
            h = Core.defaultSecond.getHeight();
        }
        return h;
    }

    /**
     * Returns the right pane width.
     */
    public static final int getSecondWidth() {
        int w;
        if (core.secondScreen != null) {
            w = core.secondScreen.getWidth();
        } else {
            w = Core.defaultSecond.getWidth();
        }
        return w;
    }

    /**
     * Resizes the left pane.
     */
    public static final void resizeFirst(int w, int h) {
        if (core.firstScreen != null) {
            // The requested height is ignored; the pane is always resized to height 30, and
            // nothing happens when no first pane exists.
            core.firstScreen = Core.resize(core.firstScreen, w, 30);
        }
    }

    /**
     * Resizes the right pane.
     */
    public static final void resizeSecond(int w, int h) {
        if (core.secondScreen != null) {
            // As with the first pane, height is fixed at 30 and a missing second pane is left
            // alone.
            core.secondScreen = Core.resize(core.secondScreen, w, 30);
        }
    }

    /**
     * Opens the right (bottom) banner's link.
     */
    public static final void clickRight() {
        core.clickRight();
    }

    /**
     * Returns whether the left pane is available.
     */
    public static final boolean hasLeft() {
        if (Flags.disabled) {
            return false;
        }
        // Both pane checks require two-pane mode; outside it, or when disabled, there is never a
        // left or right pane.
        return Core.isTwoPane() ? Core.hasLeftPane() : false;
    }

    /**
     * Returns whether the right pane is available.
     */
    public static final boolean hasRight() {
        if (Flags.disabled) {
            return false;
        }
        return Core.isTwoPane() ? Core.hasRightPane() : false;
    }

    /**
     * Returns whether two-pane mode is active.
     */
    public static final boolean isTwoPane() {
        if (Flags.disabled) {
            return false;
        }
        return Core.isTwoPane();
    }

    /**
     * Sets whether the left key is pressed.
     */
    public static final void setLeftPressed(boolean x) {
        // Outside two-pane mode the pressed state is forced to false, so no held key survives a
        // mode change.
        if (Core.isTwoPane()) {
            core.setLeftPressed(x);
            return;
        }

        core.setLeftPressed(false);
    }

    /**
     * Sets whether the right key is pressed.
     */
    public static final void setRightPressed(boolean b) {
        if (Core.isTwoPane()) {
            core.setRightPressed(b);
            return;
        }

        core.setRightPressed(false);
    }

    /**
     * Returns whether left is held.
     */
    public static final boolean isLeftHeld() {
        if (Core.isTwoPane()) {
            return core.isLeftHeld();
        }
        return false;
    }

    /**
     * Returns whether right is held.
     */
    public static final boolean isRightHeld() {
        if (Core.isTwoPane()) {
            return core.isRightHeld();
        }
        return false;
    }

    /**
     * Returns the timeout value.
     */
    public static final int getTimeout() {
        // A timeout of zero or an unparsable value both become 30, so callers always get a
        // positive-looking default.
        int t;
        try {
            t = Integer.parseInt(core.timeout);
            if (t == 0) {
                t = 30;
            }
        } catch (Exception ex) {
            t = 30;
            ex.printStackTrace();
        }
        return t;
    }

    /**
     * Runs a tick of the core.
     */
    public static final void tick() {
        if (Flags.disabled) {
            return;
        }
        core.tick();
    }

    /**
     * Shows the fetched ad (Free App).
     */
    public static final void showFreeApp() {
        core.showFreeApp();
    }

    /**
     * Opens the store page (Buy App).
     */
    public static final void buyApp() {
        core.buyApp();
    }

    /**
     * Shows About.
     */
    public static void showAbout() {
        core.showAbout();
    }

    /**
     * Returns whether registration is active.
     */
    public static final boolean isRegistered() {
        return core.hasSession();
    }

    /**
     * Returns whether the component is active.
     */
    public static final boolean isActive() {
        if (Flags.disabled) {
            return false;
        }
        return core.canShowPane();
    }

    /**
     * Returns the title.
     */
    public static final String getTitle() {
        return core.getTitle();
    }

    /**
     * Checks registration state and shows next screen.
     */
    public static final void checkRegistration() {
        // Marks that a check is running before any screen change; showNextScreen sets the same
        // flag.
        Core.checking = true;
        if (!core.registrationScreen.isRegistered()) {
            System.out.println("Hello isUserRegistered called");

            // The last argument selects the call: "0" asks whether the product is registered, "1"
            // is sent only after a "1" answer.
            String x = core.registrationScreen.registration.check("test@abc.com", Core.productId, Core.secret, Constants.productName, "examplevendor", "0");
            System.out.println("Response" + x + " for " + Constants.productName);
            boolean isRegistered = false;
            // Only an exact "1" counts as registered; any other response shows the registration
            // screen.
            if (x.equals("1")) {
                isRegistered = true;
            }
            if (isRegistered) {
                String temp = core.registrationScreen.registration.check("test@abc.com", Core.productId, Core.secret, Constants.productName, "examplevendor", "1");
                // The next screen is shown even when the second call does not return "1"; only the
                // stored registered state is skipped.
                if (temp.equals("1")) {
                    core.registrationScreen.setRegistered(true, "test@abc.com", "abc");
                }
                showNextScreen();
            } else {
                EngineMidlet.display.setCurrent(core.registrationScreen);
            }
        } else {
            showNextScreen();
        }
    }

    /**
     * Shows the next appropriate screen.
     */
    static final void showNextScreen() {
        Core.checking = true;
        // When the ad network could not be reached no screen is chosen here, and finish still
        // runs.
        boolean offline = core.isOffline();
        if (!offline) {
            if (!offline) {
                // In two-pane mode with a mode flag other than 0, showApp runs only if the core is
                // not yet loaded, so a loaded core keeps its current screen.
                if (isTwoPane()) {
                    if (Flags.mode == 0) {
                        core.showApp();
                    } else {
                        if (!core.isLoaded()) {
                            core.showApp();
                        }
                    }
                } else {
                    if (!isTwoPane()) {
                        core.showStartAd();
                    } else {
                        core.showApp();
                    }
                }
            } else {
                core.showApp();
            }
        }
        Core.finish();
    }

    /**
     * Returns the exit dialog.
     */
    public static final Displayable getExitScreen() {
        try {
            // Clears the checking flag and resets the exit dialog to index 1 before the exit
            // screen opens.
            Core.checking = false;
            ExitConfirmCanvas.selectedIndex = 1;
            core.exitScreen.setCommands();
            return core.exitScreen;
        } catch (Exception ex) {
            Core.recover();
            return core.exitScreen;
        }

    }

    /**
     * Returns whether the engine is ready.
     */
    protected static final boolean isReady() {
        return core.isLoaded();
    }
}
