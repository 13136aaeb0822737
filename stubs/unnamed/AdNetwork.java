package unnamed;

import java.io.IOException;

/**
 * Stand-in for the ad network, which this build cannot reach: it answers with one plain text ad,
 * three lines and a download link, one a line. A test may make it unreachable.
 */
final class AdNetwork {
    static boolean unreachable = false;

    static String fetch() throws IOException {
        if (unreachable) {
            throw new IOException("ad network unreachable");
        }
        return "Try Holi Games\nFree colour fun\nfor your phone\nhttp://ads.example.com/holi-games";
    }
}
