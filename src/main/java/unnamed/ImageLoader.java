/*
 * Loads the images the menus draw and keeps them in static fields shared across the program. The
 * constructor loads the first menu icon. loadImages loads the background, menu bar and arrow
 * images. loadRuntimeIcons fills the other icon slots according to ScreenManager's two-pane,
 * registration and active state. ScrollMenu.paint draws menuBarDark and menuBarLight, so
 * loadImages has to run before a menu is painted.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageLoader {

    /**
     * Background image.
     */
    public static Image backImage;
    /**
     * Background image for recipe screen.
     */
    public static Image recipeBackImage;
    /**
     * Light menu bar image.
     */
    public static Image menuBarLight;
    /**
     * Dark menu bar image.
     */
    public static Image menuBarDark;
    /**
     * Arrow image.
     */
    public static Image arrowImage;
    /**
     * Icons for the menu.
     */
    public static Image[] icons = new Image[MenuData.mainMenuItems.length];
    /**
     * Whether icons have been loaded.
     */
    public static boolean iconsLoaded = false;

    /**
     * Loads the first menu icon.
     */
    public ImageLoader() {
        try {
            // Slot 0 matches the first of the five main menu labels, and iconsLoaded turns true
            // only if this image loads.
            icons[0] = Image.createImage("/Icon/icon0.png");
            iconsLoaded = true;
        } catch (Exception ex) {
            System.out.println("Image Loading in ImageLoader=" + ex);
        }
    }

    public static void loadRuntimeIcons() {

        try {
            System.out.println("---Length-----" + MenuData.mainMenuItems.length);
            // Both pane modes choose the same files, so only registration and active state decide.
            // When neither holds, no slot is written.
            if (ScreenManager.isTwoPane()) {
                if (!ScreenManager.isRegistered() && ScreenManager.isActive()) {
                    // Unregistered but active: icon1 is skipped, so icons 2 to 4 go in slots 1 to
                    // 3, and slot 4 keeps any earlier image.
                    icons[1] = Image.createImage("/Icon/icon2.png");
                    icons[2] = Image.createImage("/Icon/icon3.png");
                    icons[3] = Image.createImage("/Icon/icon4.png");
                } else if (ScreenManager.isRegistered() && ScreenManager.isActive()) {
                    // Registered and active: each file goes into the slot of its own number, which
                    // fills all five slots.
                    icons[1] = Image.createImage("/Icon/icon1.png");
                    icons[2] = Image.createImage("/Icon/icon2.png");
                    icons[3] = Image.createImage("/Icon/icon3.png");
                    icons[4] = Image.createImage("/Icon/icon4.png");
                } else if (ScreenManager.isRegistered() && !ScreenManager.isActive()) {
                    // Registered but inactive: icon2 is skipped, and slot 4 is again left
                    // unwritten.
                    icons[1] = Image.createImage("/Icon/icon1.png");
                    icons[2] = Image.createImage("/Icon/icon3.png");
                    icons[3] = Image.createImage("/Icon/icon4.png");
                } else if (!ScreenManager.isRegistered() && !ScreenManager.isActive()) {
                }
            } else if (!ScreenManager.isTwoPane()) {
                if (!ScreenManager.isRegistered() && ScreenManager.isActive()) {
                    icons[1] = Image.createImage("/Icon/icon2.png");
                    icons[2] = Image.createImage("/Icon/icon3.png");
                    icons[3] = Image.createImage("/Icon/icon4.png");
                } else if (ScreenManager.isRegistered() && ScreenManager.isActive()) {
                    icons[1] = Image.createImage("/Icon/icon1.png");
                    icons[2] = Image.createImage("/Icon/icon2.png");
                    icons[3] = Image.createImage("/Icon/icon3.png");
                    icons[4] = Image.createImage("/Icon/icon4.png");
                } else if (ScreenManager.isRegistered() && !ScreenManager.isActive()) {
                    icons[1] = Image.createImage("/Icon/icon1.png");
                    icons[2] = Image.createImage("/Icon/icon3.png");
                    icons[3] = Image.createImage("/Icon/icon4.png");
                } else if (!ScreenManager.isRegistered() && !ScreenManager.isActive()) {
                }
            }

            System.out.println("IMAGES LOADED AT RUN TIME SUCCESSFULLY");
        } catch (Exception ex) {
            // An exception stops the remaining loads, and slots already written keep their new
            // images.
            System.out.println("Image Loading at run time loadImageRunTime EXCEPTION====" + ex);
        }
    }

    public static void loadImages() {
        try {
            // Only IOException is caught. A failure leaves the failing field and the fields after
            // it unchanged, and any other exception propagates to the caller.
            backImage = Image.createImage("/ui/back.jpg");
            recipeBackImage = Image.createImage("/ui/recipieback.jpg");
            menuBarLight = Image.createImage("/ui/menubar1.png");
            menuBarDark = Image.createImage("/ui/menubar.png");
            arrowImage = Image.createImage("/ui/arrow.png");
        } catch (IOException ex) {
            System.out.println("Exception in loading Icon Image " + ex);
            ex.printStackTrace();
        }

    }

}
