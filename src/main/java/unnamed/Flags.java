package unnamed;

/**
 * Switches read by ScreenManager; the app sets neither.
 */
final class Flags {
    /**
     * When set, ScreenManager paints and reports nothing of the ad layer.
     */
    static boolean disabled = false;
    /**
     * Picks how showNextScreen treats a loaded core in two-pane mode.
     */
    static int mode = 0;
}
