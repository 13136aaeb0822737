package unnamed;

/**
 * Engine state that decides how the ad screen leaves: mode 2 while the start ad is up, so its
 * right key continues into the app; prepareExit turns it into the exit ad.
 */
final class Status {
    static int exitMode = 0;
    static int mode = 0;
    private static Engine engine;

    Status(Engine engine) {
        Status.engine = engine;
    }

    /**
     * In exit modes 0 and 2, a loaded ad comes up on the ad screen in its exit form.
     */
    static void prepareExit() {
        // Cleared first so the exit ad gets no Continue, since show reads mode into canContinue.
        mode = 0;
        if ((exitMode == 0 || exitMode == 2) && ScreenManager.isReady()) {
            engine.showAd(false);
        }
    }
}
