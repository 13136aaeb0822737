package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import ui.EngineMidlet;

/**
 * Owns the full-screen ad screen and the fetched ad. The static flags say what the ad screen shows
 * now; every show sets them all.
 */
final class Engine {
    static boolean isActive = false;
    /**
     * Read once, when the class loads.
     */
    static String appName = Constants.productName;
    static boolean backEnabled = false;
    static boolean downloadAvailable = false;
    static boolean detailsAvailable = false;
    static boolean canContinue = false;
    String downloadTarget;
    String detailsTarget;
    Status status;
    /**
     * The ad as the network sent it, and its lines once applied: three labels, then the link.
     */
    private String fetched;
    String[] ad;
    private Core core;
    private MenuCanvas adScreen;
    private Displayable previous;

    Engine(Core core) {
        this.core = core;
        this.status = new Status(this);
        this.adScreen = new MenuCanvas(this);
        // Active from construction until a fetch fails or the app exits.
        isActive = true;
    }

    /**
     * Shows the ad screen; with back, its Back returns to the screen now current.
     */
    final void show(String top, String middle, String bottom, String download, String details, boolean back) {
        this.adScreen.setLabels(top, middle, bottom);
        this.downloadTarget = download;
        this.detailsTarget = details;
        downloadAvailable = download != null;
        detailsAvailable = details != null;
        backEnabled = back;
        // Taken from Status.mode at show time, so callers set mode first.
        canContinue = Status.mode == 2;
        // Without back, previous keeps the screen saved by an earlier show, and goBack returns
        // there.
        if (back) {
            this.previous = EngineMidlet.display.getCurrent();
        }
        EngineMidlet.display.setCurrent(this.adScreen);
    }

    final void showAd(boolean back) {
        // An ad has no details link; its fourth line is the download link.
        show(this.ad[0], this.ad[1], this.ad[2], this.ad[3], null, back);
    }

    /**
     * The app's screen comes up.
     */
    final void resume() {
        Status.mode = 0;
        EngineMidlet.display.setCurrent(this.core.manager.screen);
    }

    final void goBack() {
        EngineMidlet.display.setCurrent(this.previous);
    }

    final void openLink(String url) {
        // A failed platformRequest is printed and dropped; the current screen stays.
        try {
            ScreenManager.midlet.platformRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void exitApp() {
        // Cleared before destroyApp so isOffline and tick already see the engine stopped.
        isActive = false;
        ScreenManager.midlet.destroyApp(true);
    }

    /**
     * Fetches an ad, blocking, then queues its use on the display thread; without the network the
     * engine stops and the notice comes up.
     */
    static void runPrimaryTask(Engine e) {
        try {
            e.fetched = AdNetwork.fetch();
            // The ad touches screens, so it is applied on the display thread; fetched carries it
            // across.
            EngineMidlet.display.callSerially(new SecondaryTaskRunnable(e));
        } catch (Exception ex) {
            System.out.println("Ad network not reached " + ex);
            // Once this is cleared, later ticks start no fetch.
            isActive = false;
            new FreeAppNoticeForm();
        }
    }

    /**
     * Applies the fetched ad to the ad screen and the two banners, then repaints the current
     * screen.
     */
    static void runSecondaryTask(Engine e) {
        // split drops empty pieces, so all four fields must be non-empty to keep their places;
        // fewer pieces make the indexing below throw.
        e.ad = TextFileLoader.split(e.fetched, "\n");
        e.adScreen.setLabels(e.ad[0], e.ad[1], e.ad[2]);
        e.downloadTarget = e.ad[3];
        // Both banners share one image built from the first two lines.
        e.core.firstScreen = e.core.secondScreen = e.core.banner(e.ad[0], e.ad[1]);
        Displayable current = EngineMidlet.display.getCurrent();
        // Only a Canvas is asked to redraw; other screens are left as they are.
        if (current instanceof Canvas) {
            ((Canvas) current).repaint();
        }
    }
}
