/*
 * Runs the unregistered start, from splash to registration to later, then checks the four-entry
 * main menu, that both banners are present and that each row of the main list has an icon.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashThenRegistrationThenLaterLeadsToTheMenuWithBothBanners() throws Exception {
        Host.startToMenu();
        assertArrayEquals(new String[] {"Holi Recipie", "Buy App", "About", "Exit"}, MenuData.mainMenuItems);
        assertTrue(ScreenManager.hasLeft() && ScreenManager.hasRight());
        Image[] icons = (Image[]) Host.get(Host.get(null, ui.MenuCanvas.class, "mainList"), "itemImages");
        for (int row = 0; row < 4; row++) {
            assertNotNull("icon of row " + row, icons[row]);
        }
    }
}
