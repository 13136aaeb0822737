/*
 * Checks ad-layer rules inside the headless host, which is started once for the class and run
 * through to the menu. It covers nearest-pixel scaling, the wrap-round keys of the exit dialog,
 * and where the ad screen's right soft key leads under each state that Engine.show sets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.MenuCanvas;

public class AdLayerRulesTest {
    @BeforeClass
    public static void start() throws Exception {
        Host.startToMenu();
    }

    @Test
    public void resizeScalesByNearestPixelAndKeepsAnImageAlreadyThatSize() {
        int[] rgb = {0xff000001, 0xff000002, 0xff000003, 0xff000004};
        Image image = Image.createRGBImage(rgb, 2, 2, false);
        assertSame(image, Core.resize(image, 2, 2));
        // Doubling the width maps x to x*2/4, so columns 0 and 1 both read source column 0, and
        // out[7] (x 3 of row 1) reads source pixel 3.
        Image big = Core.resize(image, 4, 2);
        int[] out = new int[8];
        big.getRGB(out, 0, 4, 0, 0, 4, 2);
        assertEquals(0xff000001, out[1]);
        assertEquals(0xff000002, out[2]);
        assertEquals(0xff000004, out[7]);
        // Scaling down to one pixel keeps source index 0, the top-left pixel.
        Image small = Core.resize(big, 1, 1);
        small.getRGB(out, 0, 1, 0, 0, 1, 1);
        assertEquals(0xff000001, out[0]);
    }

    @Test
    public void exitDialogKeysWrapRoundItsButtons() throws Exception {
        ExitConfirmCanvas dialog = Host.core().exitScreen;
        dialog.setCommands();
        // From index 1, down is expected to wrap to 0 and key 52 to come back to 1; up followed by
        // left also ends on 1.
        ExitConfirmCanvas.selectedIndex = 1;
        dialog.keyPressed(-2);
        assertEquals(0, ExitConfirmCanvas.selectedIndex);
        dialog.keyPressed(52);
        assertEquals(1, ExitConfirmCanvas.selectedIndex);
        dialog.keyPressed(-1);
        dialog.keyPressed(-3);
        assertEquals(1, ExitConfirmCanvas.selectedIndex);
    }

    @Test
    public void adScreenRightKeyFollowsItsState() throws Exception {
        Engine engine = Host.engine();
        MenuCanvas menu = Host.menu();
        // Read by reflection because Engine keeps its ad screen private.
        unnamed.MenuCanvas ad = (unnamed.MenuCanvas) Host.get(engine, "adScreen");
        // Back returns to the screen it came from.
        Host.ui(() -> engine.showAd(true));
        Host.ui(() -> ad.keyPressed(-7));
        Host.waitFor(() -> Host.current() == menu);
        // The start ad continues into the app.
        Host.ui(() -> Host.core().showStartAd());
        Host.waitFor(() -> Host.current() == ad);
        Host.ui(() -> ad.keyPressed(-7));
        Host.waitFor(() -> Host.current() == menu);
        // Details: continue while the start ad is up, else exit.
        Host.ui(() -> {
            Status.mode = 2;
            engine.show("a", "b", "c", null, "http://example.com/details", false);
            ad.keyPressed(-7);
        });
        Host.waitFor(() -> Host.current() == menu);
        Host.ui(() -> {
            engine.show("a", "b", "c", null, "http://example.com/details", false);
            // No mode is set here. After the continue, Status.mode is expected to be no longer 2,
            // so canContinue is false and the same key ends the MIDlet.
            ad.keyPressed(-7);
        });
        Host.waitFor(() -> Host.ended());
    }
}
