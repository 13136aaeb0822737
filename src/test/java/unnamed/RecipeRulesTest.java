/*
 * Checks recipe-side rules against the suite, started once to the menu. It covers how
 * TextFileLoader.split cuts text, how TextScroller breaks lines at '#' and wraps them to a width,
 * how TabBar and ScrollMenu wrap their selection, and that each main menu row runs the item shown
 * at its index in every layout and session state. Tests that change Core.twoPane or
 * Engine.isActive set them back, because these statics are shared across the JVM.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.EngineMidlet;
import ui.MenuCanvas;

public class RecipeRulesTest {
    private static MenuCanvas menu;

    @BeforeClass
    public static void start() throws Exception {
        Host.startToMenu();
        menu = Host.menu();
    }

    @Test
    public void splitDropsEmptyPiecesTrimsThemAndKeepsTheLastAsItIs() {
        // Splitting on "!" gives "", "a ", "", " b\n" and " c ". The empty pieces are dropped, "a
        // " and " b\n" are trimmed, and the last piece " c " stays as it is.
        assertArrayEquals(new String[] {"a", "b", " c "}, TextFileLoader.split("!a !! b\n! c ", "!"));
        // A trailing separator adds no empty last piece, and empty input gives an empty array.
        assertArrayEquals(new String[] {"a", "b"}, TextFileLoader.split("a~b~", "~"));
        assertArrayEquals(new String[0], TextFileLoader.split("", "~"));
    }

    @Test
    public void textBreaksAfterAWordMarkedWithHashAndWrapsToTheWidth() throws Exception {
        TextScroller text = new TextScroller();
        String[][] lines = new String[4][];
        Host.ui(() -> {
            // The '#' ends the line after "Serves: 4" and is itself dropped.
            text.setText("Serves: 4 # Cooking: 20 minutes", 240, 320);
            lines[0] = (String[]) Host.get(text, "lines");
            text.setText("one two three four five six seven eight nine ten eleven twelve", 100, 320);
            lines[1] = (String[]) Host.get(text, "lines");
            text.setText("Chana dal: 1 cup, soaked for 2 hours # Jaggery: 1 cup", 240, 320);
            lines[2] = (String[]) Host.get(text, "lines");
            text.setText("Cooking: 20 minutes # Go", 240, 320);
            lines[3] = (String[]) Host.get(text, "lines");
        });
        assertArrayEquals(new String[] {"Serves: 4", "Cooking: 20 minutes"}, lines[0]);
        assertEquals("one two three four five six seven eight nine ten eleven twelve", String.join(" ", lines[1]));
        for (String line : lines[1]) {
            // At width 100, every line fits inside a margin of one font height on each side.
            assertTrue(MenuData.regularFont.stringWidth(line) <= 100 - 2 * MenuData.regularFont.getHeight());
        }
        assertEquals("Chana dal: 1 cup, soaked for 2 hours Jaggery: 1 cup", String.join(" ", lines[2]));
        assertEquals("Jaggery: 1 cup", lines[2][lines[2].length - 1]);
        for (String line : lines[2]) {
            assertTrue(line, MenuData.regularFont.stringWidth(line) <= (Integer) Host.get(text, "textWidth"));
        }
        assertArrayEquals(new String[] {"Cooking: 20 minutes", "Go"}, lines[3]);
    }

    @Test
    public void tabsAndListsWrapRoundBothWays() throws Exception {
        TabBar tabs = new TabBar();
        tabs.setTabs(MenuData.sectionNames);
        // With three section names, previous from 0 wraps to 2 and next from 2 wraps back to 0.
        tabs.selectPrevious();
        assertEquals(2, tabs.selected);
        tabs.selectNext();
        assertEquals(0, tabs.selected);

        Core.twoPane = false;
        ScrollMenu list = new ScrollMenu();
        Host.ui(() -> list.setItems("", MenuData.categories, null, 240, 320, "", ""));
        // With four categories, up from 0 wraps to 3 and down returns to 0; keys 50 and 56 do the
        // same.
        list.handleKey(-1);
        assertEquals(3, list.selected);
        list.handleKey(-2);
        assertEquals(0, list.selected);
        list.handleKey(50);
        assertEquals(3, list.selected);
        list.handleKey(56);
        assertEquals(0, list.selected);
        Core.twoPane = true;
    }

    @Test
    public void eachMainMenuIndexRunsTheActionOfTheItemShownThereInEveryStateAndLayout() throws Exception {
        RegistrationForm registration = Host.core().registrationScreen;
        for (boolean twoPane : new boolean[] {true, false}) {
            Core.twoPane = twoPane;
            for (int state = 0; state < 4; state++) {
                // state/2 gives the session (states 2 and 3), and state%2 == 0 gives an active
                // engine (states 0 and 2).
                registration.setRegistered(state / 2 == 1, "", "");
                Engine.isActive = state % 2 == 0;
                Host.ui(() -> MenuCanvas.buildMainMenu());
                String[] items = MenuData.mainMenuItems;
                String[] actions = new String[items.length];
                for (int i = 0; i < items.length; i++) {
                    actions[i] = action(i);
                }
                assertArrayEquals("two panes " + twoPane + ", state " + state, items, actions);
            }
        }
        Core.twoPane = true;
        Engine.isActive = true;
    }

    /**
     * Selects row i of the main list and names the menu item whose action it ran.
     */
    private static String action(int i) throws Exception {
        ScrollMenu list = (ScrollMenu) Host.get(null, MenuCanvas.class, "mainList");
        int requests = Host.urls.size();
        Host.ui(() -> {
            // Cleared so that only a screen shown with Back, as About and Free App do, can set it
            // again.
            Engine.backEnabled = false;
            list.selected = i;
            menu.keyPressed(-6);
        });
        // Waits for any sign of an action: state leaves 1, another screen comes up, a URL is
        // requested, or Back is enabled.
        Host.waitFor(() -> (Integer) Host.get(menu, "state") != 1 || Host.current() != menu || Host.urls.size() > requests || Engine.backEnabled);
        Displayable shown = Host.current();
        // A state of 2 counts as the "Holi Recipie" item. Of the ad-screen actions only About
        // passes details, so a Back-enabled screen without details counts as Free App.
        String name = (Integer) Host.get(menu, "state") == 2 ? "Holi Recipie"
                : shown instanceof ExitConfirmCanvas ? "Exit"
                : Host.urls.size() > requests ? "Buy App"
                : Engine.detailsAvailable ? "About" : "Free App";
        Host.ui(() -> {
            // Returns the menu to state 1 and puts it on screen before the next row is tried.
            Host.set(menu, "state", 1);
            EngineMidlet.display.setCurrent(menu);
        });
        Host.waitFor(() -> Host.current() == menu);
        return name;
    }
}
