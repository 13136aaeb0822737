package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashThenRegistrationThenLaterLeadsToTheMenuWithBothBanners() throws Exception {
        Host.startToMenu();
        assertArrayEquals(new String[] {"Holi Recipie", "Buy App", "About", "Exit"}, MenuData.mainMenuItems);
        assertTrue(ScreenManager.hasLeft() && ScreenManager.hasRight());
    }
}
