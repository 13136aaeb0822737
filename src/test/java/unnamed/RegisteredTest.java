/*
 * Registers the user on the form and then checks two routes to the ad screen: the main menu's Free
 * App entry, from which -7 returns to the menu, and the exit dialog's third button, from which -7
 * returns to the dialog.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ui.MenuCanvas;

public class RegisteredTest {
    @Test
    public void registeredMenuAndExitDialogOfferFreeAppsOnTheAdScreenWithBack() throws Exception {
        RegistrationForm form = Host.startToRegistration();
        Host.waitFor(() -> ScreenManager.isReady());
        form.setRegistered(true, "user@example.com", "secret");
        Host.ui(() -> form.commandAction(form.laterCommand, form));
        Host.waitFor(() -> Host.current() instanceof MenuCanvas);
        MenuCanvas menu = (MenuCanvas) Host.current();
        // Once registered, the list has five entries, with Free App at index 1 and Exit at index
        // 4, which are the indexes chosen below.
        assertArrayEquals(new String[] {"Holi Recipie", "Free App", "Buy App", "About", "Exit"}, MenuData.mainMenuItems);

        Host.choose(1);
        Host.waitFor(() -> Host.current() instanceof unnamed.MenuCanvas);
        unnamed.MenuCanvas ad = (unnamed.MenuCanvas) Host.current();
        assertTrue(Engine.downloadAvailable && Engine.backEnabled);
        Host.ui(() -> ad.keyPressed(-7));
        Host.waitFor(() -> Host.current() == menu);

        Host.choose(4);
        Host.waitFor(() -> Host.current() instanceof ExitConfirmCanvas);
        ExitConfirmCanvas dialog = (ExitConfirmCanvas) Host.current();
        assertEquals("Free Apps", ((String[]) Host.get(dialog, "buttons"))[2]);
        // -2 then -5 has to press the Free Apps button, because the ad screen is the next thing
        // expected.
        Host.ui(() -> dialog.keyPressed(-2));
        Host.ui(() -> dialog.keyPressed(-5));
        Host.waitFor(() -> Host.current() == ad);
        assertTrue(Engine.downloadAvailable && Engine.backEnabled);
        Host.ui(() -> ad.keyPressed(-7));
        Host.waitFor(() -> Host.current() == dialog);
    }
}
