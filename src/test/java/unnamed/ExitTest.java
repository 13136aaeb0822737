/*
 * Walks the exit dialog opened from main menu row 3. Fire on the button at index 1 returns to the
 * menu, while left then fire brings up the exit ad, whose right soft key ends the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ui.MenuCanvas;

public class ExitTest {
    @Test
    public void exitDialogCancelsToTheMenuAndOkShowsTheExitAdWhoseExitEndsTheMidlet() throws Exception {
        Host.startToMenu();
        MenuCanvas menu = Host.menu();
        Host.choose(3);
        Host.waitFor(() -> Host.current() instanceof ExitConfirmCanvas);
        ExitConfirmCanvas dialog = (ExitConfirmCanvas) Host.current();
        assertEquals(1, ExitConfirmCanvas.selectedIndex);

        Host.ui(() -> dialog.keyPressed(-5));
        Host.waitFor(() -> Host.current() == menu);

        Host.choose(3);
        Host.waitFor(() -> Host.current() == dialog);
        assertEquals(1, ExitConfirmCanvas.selectedIndex);
        Host.ui(() -> dialog.keyPressed(-3));
        Host.ui(() -> dialog.keyPressed(-5));
        Host.waitFor(() -> Host.current() instanceof unnamed.MenuCanvas);
        assertTrue(Engine.downloadAvailable);
        assertFalse(Engine.backEnabled);
        // The exit ad must not be in start-ad mode; otherwise its right soft key would continue
        // into the app instead of exiting.
        assertTrue(Engine.isActive && Status.mode != 2);
        unnamed.MenuCanvas ad = (unnamed.MenuCanvas) Host.current();
        // Same reference, because both values are filled from one element of the ad array.
        assertSame(Host.engine().ad[3], Host.engine().downloadTarget);

        Host.ui(() -> ad.keyPressed(-7));
        Host.waitFor(() -> Host.ended());
    }
}
