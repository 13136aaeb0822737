/*
 * With twoPane off, startup passes through the ad screen in mode 2, where -6 opens the ad's link
 * and -7 continues to the main menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ui.MenuCanvas;

public class StartAdTest {
    @Test
    public void withBannersOffTheStartAdComesFirstItsDownloadOpensTheLinkAndContinueLeadsIn() throws Exception {
        Core.twoPane = false;
        Host.startToMenuThrough(unnamed.MenuCanvas.class);
        unnamed.MenuCanvas ad = (unnamed.MenuCanvas) Host.current();
        assertTrue(Engine.downloadAvailable && Engine.canContinue && Status.mode == 2);

        Host.ui(() -> ad.keyPressed(-6));
        // Waits until exactly one URL has been opened, which must then be the engine's ad[3].
        Host.waitFor(() -> Host.urls.size() == 1);
        assertEquals(Host.engine().ad[3], Host.urls.get(0));

        Host.ui(() -> ad.keyPressed(-7));
        Host.waitFor(() -> Host.current() instanceof MenuCanvas);
    }
}
