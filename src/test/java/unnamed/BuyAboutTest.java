/*
 * Checks main menu rows 1 and 2. Row 1 hands the suite's info URL to the device and leaves the
 * menu up; row 2 shows the suite's name, version and vendor on the ad screen with Back.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ui.MenuCanvas;

public class BuyAboutTest {
    @Test
    public void buyAppOpensTheStorePageAndAboutShowsNameVersionVendorWithBack() throws Exception {
        Host.startToMenu();
        MenuCanvas menu = Host.menu();
        Host.choose(1);
        Host.waitFor(() -> Host.urls.size() == 1);
        // The expected URL is the MIDlet-Info-URL from the attributes file named by the
        // midlet.attributes property.
        assertEquals("http://store.example.com/holi-recipe", Host.urls.get(0));
        assertTrue(Host.current() == menu);

        Host.choose(2);
        Host.waitFor(() -> Host.current() instanceof unnamed.MenuCanvas);
        unnamed.MenuCanvas about = (unnamed.MenuCanvas) Host.current();
        assertArrayEquals(new String[] {"Holi Recipe", "Version 1.0.0", "examplevendor"}, new String[] {
            (String) Host.get(about, "topText"), (String) Host.get(about, "middleText"), (String) Host.get(about, "bottomText")});
        // About passes the info URL as details and passes no download, hence these flags.
        assertTrue(Engine.detailsAvailable && Engine.backEnabled);
        assertFalse(Engine.downloadAvailable);
        Host.ui(() -> about.keyPressed(-7));
        Host.waitFor(() -> Host.current() == menu);
    }
}
