package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import ui.EngineMidlet;

/**
 * The ad and registration layer behind ScreenManager: the engine, the exit dialog, the
 * registration screen, and two banners, the first (left pane) at the top of the viewport and the
 * second (right pane) at its bottom.
 */
final class Core {
    /**
     * Blank banners shown until an ad arrives.
     */
    static Image defaultFirst;
    static Image defaultSecond;
    static boolean checking = false;
    /**
     * Placeholders sent to the registration server; no real key.
     */
    static String productId = "0";
    static String secret = "0";
    /**
     * Banner mode; when off, the start ad comes up full screen instead.
     */
    static boolean twoPane = true;
    /**
     * The last Core built; the static pane checks and finish, recover and apply read it, so they
     * throw before any Core exists.
     */
    private static Core core;
    Image firstScreen;
    Image secondScreen;
    /**
     * Seconds between ad refreshes.
     */
    String timeout = "30";
    ScreenManager manager;
    Engine engine;
    ExitConfirmCanvas exitScreen;
    RegistrationForm registrationScreen;
    Navigation display;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int width;
    private int top;
    private int bottom;
    private boolean leftHeld = false;
    private boolean rightHeld = false;

    Core(ScreenManager manager) {
        core = this;
        this.manager = manager;
        // Banners take the screen's width until setViewport changes it.
        this.width = manager.screen.getWidth();
        this.engine = new Engine(this);
        this.exitScreen = new ExitConfirmCanvas(this.engine);
        this.registrationScreen = new RegistrationForm();
        this.display = new Navigation(this);
        // Both defaults are one shared blank image. banner needs the width set above, so this
        // stays after it.
        defaultFirst = defaultSecond = banner("", "");
    }

    /**
     * Two text lines on a white strip as wide as the viewport.
     */
    final Image banner(String first, String second) {
        // Two lines of the small system font high. The width is taken when the banner is made, so
        // banners made before a later setViewport keep the old width.
        Image image = Image.createImage(this.width, this.font.getHeight() * 2);
        Graphics g = image.getGraphics();
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(0);
        g.setFont(this.font);
        g.drawString(first, this.width / 2, 0, Graphics.HCENTER | Graphics.TOP);
        g.drawString(second, this.width / 2, this.font.getHeight(), Graphics.HCENTER | Graphics.TOP);
        return image;
    }

    /**
     * The image scaled to w x h by nearest pixel; one already that size is returned as it is.
     */
    static Image resize(Image image, int w, int h) {
        int oldW = image.getWidth();
        int oldH = image.getHeight();
        if (oldW == w && oldH == h) {
            return image;
        }
        // w and h must be positive, since createRGBImage takes no empty image; oldW*oldH and w*h
        // must fit an int.
        int[] in = new int[oldW * oldH];
        image.getRGB(in, 0, oldW, 0, 0, oldW, oldH);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Source pixel is (x*oldW/w, y*oldH/h), rounded down: widening 2 to 4 columns maps
                // columns 0,1,2,3 to 0,0,1,1.
                out[y * w + x] = in[(y * oldH / h) * oldW + x * oldW / w];
            }
        }
        // Alpha is kept, so transparent source pixels stay transparent.
        return Image.createRGBImage(out, w, h, true);
    }

    /**
     * height is not stored; banners are placed by top and bottom alone.
     */
    final void setViewport(int width, int height, int top, int bottom) {
        this.width = width;
        this.top = top;
        this.bottom = bottom;
    }

    private Image first() {
        return this.firstScreen != null ? this.firstScreen : defaultFirst;
    }

    private Image second() {
        return this.secondScreen != null ? this.secondScreen : defaultSecond;
    }

    final void paint(Graphics g) {
        // The top banner hangs from top and the bottom one rests on bottom, both centred on the
        // stored width.
        g.drawImage(first(), this.width / 2, this.top, Graphics.HCENTER | Graphics.TOP);
        g.drawImage(second(), this.width / 2, this.bottom, Graphics.HCENTER | Graphics.BOTTOM);
    }

    /**
     * Frames the banner that holds the focus.
     */
    final void paintOverlay(Graphics g) {
        g.setColor(255, 0, 0);
        if (this.leftHeld) {
            // width-1 and height-1 keep the frame inside the banner: a 240x40 banner gets a 239x39
            // rectangle covering its 240x40 pixels.
            g.drawRect((this.width - first().getWidth()) / 2, this.top, first().getWidth() - 1, first().getHeight() - 1);
        }
        if (this.rightHeld) {
            // Starts one banner height above bottom, to match the BOTTOM anchor paint uses.
            g.drawRect((this.width - second().getWidth()) / 2, this.bottom - second().getHeight(), second().getWidth() - 1, second().getHeight() - 1);
        }
    }

    static boolean isTwoPane() {
        return twoPane;
    }

    static boolean hasLeftPane() {
        // Only an applied ad sets these; the blank defaults do not count.
        return core.firstScreen != null;
    }

    static boolean hasRightPane() {
        return core.secondScreen != null;
    }

    final void setLeftPressed(boolean pressed) {
        this.leftHeld = pressed;
    }

    final void setRightPressed(boolean pressed) {
        this.rightHeld = pressed;
    }

    final boolean isLeftHeld() {
        return this.leftHeld;
    }

    final boolean isRightHeld() {
        return this.rightHeld;
    }

    /**
     * The top banner is clicked.
     */
    final void clickLeft() {
        // Both banners carry the same ad, so each opens its download link.
        this.engine.openLink(this.engine.downloadTarget);
    }

    /**
     * The bottom banner is clicked.
     */
    final void clickRight() {
        this.engine.openLink(this.engine.downloadTarget);
    }

    /**
     * While the engine is active, a fresh ad is fetched on its own thread.
     */
    final void tick() {
        if (Engine.isActive) {
            // The fetch blocks, so it runs on its own thread; the result comes back through
            // callSerially.
            new Thread(new PrimaryTaskRunnable(this.engine)).start();
        }
    }

    /**
     * "Free App": the fetched ad, with Back.
     */
    final void showFreeApp() {
        // Needs an applied ad, since showAd reads four lines of engine.ad.
        this.engine.showAd(true);
    }

    /**
     * "Buy App": the store page; the app holds no paid state.
     */
    final void buyApp() {
        // The store page is the descriptor's MIDlet-Info-URL.
        this.engine.openLink(ScreenManager.midlet.getAppProperty("MIDlet-Info-URL"));
    }

    /**
     * "About": the suite's name, version and vendor, with Back.
     */
    final void showAbout() {
        EngineMidlet m = ScreenManager.midlet;
        // The info URL goes in as details with no download, so About offers details and Back but
        // no download.
        this.engine.show(m.getAppProperty("MIDlet-Name"), "Version " + m.getAppProperty("MIDlet-Version"),
                m.getAppProperty("MIDlet-Vendor"), null, m.getAppProperty("MIDlet-Info-URL"), true);
    }

    final String getTitle() {
        return "Free Apps";
    }

    final boolean hasSession() {
        return this.registrationScreen.isRegistered();
    }

    final boolean canShowPane() {
        return Engine.isActive;
    }

    /**
     * True when the ad network could not be reached.
     */
    final boolean isOffline() {
        return !Engine.isActive;
    }

    final boolean isLoaded() {
        return this.engine.ad != null;
    }

    final void showApp() {
        this.engine.resume();
    }

    /**
     * The start ad, whose Continue leads to the app's screen.
     */
    final void showStartAd() {
        // Must come before showAd, which copies mode into canContinue.
        Status.mode = 2;
        this.engine.showAd(false);
    }

    /**
     * Builds the main menu; without the network, the notice comes up instead of the app.
     */
    static void finish() {
        ScreenManager.buildMainMenu();
        // Offline means the engine stopped, after a failed fetch or an exit.
        if (core.isOffline()) {
            new FreeAppNoticeForm();
        }
    }

    /**
     * The exit dialog could not be prepared, so the app exits.
     */
    static void recover() {
        Engine.exitApp();
    }

    /**
     * No banner stays held on a newly shown screen.
     */
    static void apply(Navigation nav) {
        // Cleared so paintOverlay draws no frame on the new screen.
        core.setLeftPressed(false);
        core.setRightPressed(false);
    }
}
