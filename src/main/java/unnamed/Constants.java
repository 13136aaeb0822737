package unnamed;

/**
 * Product constants sent to the registration server and shown as the exit dialog's title.
 */
final class Constants {
    /**
     * Copied into Engine.appName once, when Engine loads, so later changes to this field do not
     * reach it.
     */
    static String productName = "Holi Recipe";
}
