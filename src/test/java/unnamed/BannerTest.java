/*
 * Registers with an email through to the menu. It then checks that the menu paints both ad banners
 * on a 240 by 320 screen, that the up key puts the focus on the top banner, and that fire there
 * hands the ad's link to the device.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import ui.MenuCanvas;

public class BannerTest {
    @Test
    public void registerWithAnEmailLeadsToTheMenuThatPaintsTheAdBannersAndTheTopBannerOpensTheLink() throws Exception {
        RegistrationForm form = Host.startToRegistration();
        Host.waitFor(() -> ScreenManager.isReady());
        Host.ui(() -> {
            ((javax.microedition.lcdui.TextField) form.get(0)).setString("user@example.com");
            form.commandAction(form.registerCommand, form);
        });
        Host.waitFor(() -> Host.current() instanceof MenuCanvas);
        assertFalse(ScreenManager.isRegistered());
        MenuCanvas menu = (MenuCanvas) Host.current();

        Image screen = Image.createImage(240, 320);
        Host.ui(() -> menu.paint(screen.getGraphics()));
        Image top = Host.core().firstScreen;
        Image bottom = Host.core().secondScreen;
        // Inside the frame that marks the focused banner.
        assertArrayEquals(pixels(top, 0, 0), pixels(screen, 0, 2));
        // The bottom banner is expected to end at y 318, two pixels above the screen's bottom
        // edge.
        assertArrayEquals(pixels(bottom, 0, 0), pixels(screen, 0, 318 - bottom.getHeight()));

        Host.ui(() -> menu.keyPressed(-2));
        assertFalse(ScreenManager.isLeftHeld());
        Host.ui(() -> menu.keyPressed(-1));
        assertTrue(ScreenManager.isLeftHeld());
        // Fire on the held top banner opens the engine's download target, which is set from the
        // ad's fourth line; the host records the URL.
        Host.ui(() -> menu.keyPressed(-5));
        Host.waitFor(() -> Host.urls.size() == 1);
        assertEquals(Host.engine().ad[3], Host.urls.get(0));
    }

    private static int[] pixels(Image image, int x, int y) {
        int[] rgb = new int[238 * 20];
        image.getRGB(rgb, 0, 238, x + 1, y + 1, 238, 20);
        return rgb;
    }
}
