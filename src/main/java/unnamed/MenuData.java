package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Shared static menu state: the screen size, fonts and the labels of menus, tabs and dishes.
 */
public final class MenuData {

    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static boolean loaded = false;
    /**
     * Section headers inside a dish screen.
     */
    public static String[] sectionNames = {"Servings", "Ingredients", "Method"};
    /**
     * Regular text font.
     */
    public static Font regularFont = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Bold text font.
     */
    public static Font boldFont = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_BOLD, Font.SIZE_SMALL);

    /**
     * Main menu labels.
     */
    public static String[] mainMenuItems = {
        "Holi Recipie",
        "Free App",
        "Buy App",
        "About",
        "Exit",};
    /**
     * Category labels for recipe groups.
     */
    public static String[] categories = {"Veg", "Non-Veg", "Sweets", "Special Drink"};
    /**
     * Dish names per category.
     */
    //0-veg,1-NonVeg,2-Sweets,3-Special Drink
    public static String[][] dishNames = {
        {
            "Bhang Ke pakode",
            "Malai Kofta",
            "Sahee Paneer"
        },
        {
            "Butter Chicken",
            "Fish Kachori",
            "Kadai Masala Gosht"
        },
        {
            "Gujia",
            "Puran Poli",
            "Rabri Malpua"
        },
        {
            "Bhang",
            "Thandai"
        }
    };
}
