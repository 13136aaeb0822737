/*
 * Drives the recipe menu only by key presses and checks each level through the menu's state: 2 for
 * categories, 3 for dishes, 4 for a recipe and 1 after leaving the categories, going down, through
 * the tabs and scrolling, then back out.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import javax.microedition.lcdui.Canvas;

import ui.MenuCanvas;

public class RecipeTest {
    /**
     * Set once from Host.menu(), so that every helper below reads and presses the same canvas.
     */
    private MenuCanvas menu;

    @Test
    public void categoriesLeadToDishesAndTheRecipeTabByTabAndBackOneLevelAtATime() throws Exception {
        Host.startToMenu();
        menu = Host.menu();
        Host.choose(0);
        assertEquals(2, state());
        assertArrayEquals(MenuData.categories, (String[]) Host.get(list("categoryList"), "items"));
        // Nothing is selected yet, so the left soft key stays on the categories.
        key(-6);
        assertEquals(2, state());

        // Since the first down press selects the first row, two presses land on the second row and
        // -6 opens it, just as one press then -5 opens the first dish.
        key(-2);
        key(-2);
        key(-6);
        assertEquals(3, state());
        assertEquals("Holi Non-Veg Item", Host.get(menu, "categoryTitle"));
        assertArrayEquals(new String[] {"Butter Chicken", "Fish Kachori", "Kadai Masala Gosht"},
                (String[]) Host.get(list("itemList"), "items"));

        key(-2);
        key(-5);
        assertEquals(4, state());
        assertEquals("Butter Chicken Menu", Host.get(menu, "itemTitle"));
        assertEquals("Serves: 4", shown()[0]);
        // -4 steps through the tabs, from serves to ingredients to steps, and wraps from the last
        // back to the first, while -3 steps back, here from the first to the last.
        key(-4);
        assertTrue(shown()[0].startsWith("Chicken: 500 g"));
        key(-4);
        assertTrue(shown()[0].startsWith("1. Marinate"));
        key(-4);
        assertEquals("Serves: 4", shown()[0]);
        key(-3);
        assertTrue(shown()[0].startsWith("1. Marinate"));

        // In the text view -2 scrolls down by 25 and -1 scrolls back to 0; scrollY is static on
        // TextScroller, so no instance is passed.
        key(-2);
        assertEquals(25, Host.get(null, TextScroller.class, "scrollY"));
        key(-1);
        assertEquals(0, Host.get(null, TextScroller.class, "scrollY"));

        // Each -7 goes up one level, and a dish reopened with the number 5 key starts again on the
        // first tab.
        key(-7);
        assertEquals(3, state());
        key(-2);
        key(Canvas.KEY_NUM5);
        assertEquals(4, state());
        assertEquals("Serves: 4", shown()[0]);
        key(-7);
        key(-7);
        assertEquals(2, state());
        key(-7);
        assertEquals(1, state());
    }

    private void key(int code) throws Exception {
        Host.ui(() -> menu.keyPressed(code));
    }

    private int state() {
        return (Integer) Host.get(menu, "state");
    }

    private ScrollMenu list(String name) {
        return (ScrollMenu) Host.get(menu, name);
    }

    private String[] shown() {
        return (String[]) Host.get(Host.get(menu, "textView"), "lines");
    }
}
