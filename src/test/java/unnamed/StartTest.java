package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ui.MenuCanvas;

public class StartTest {
    @Test
    public void splashThenRegistrationThenLaterLeadsToTheMenuWithBothBanners() throws Exception {
        RegistrationForm form = Host.startToRegistration();
        Host.waitFor(() -> ScreenManager.isReady());
        Host.ui(() -> form.commandAction(form.laterCommand, form));
        Host.waitFor(() -> Host.current() instanceof MenuCanvas);
        assertArrayEquals(new String[] {"Holi Recipie", "Buy App", "About", "Exit"}, MenuData.mainMenuItems);
        assertTrue(ScreenManager.hasLeft() && ScreenManager.hasRight());
    }
}
