package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Row of equal-width rounded tabs drawn across the top; setTabs must run before paint.
 */
public final class TabBar {

    /**
     * Labels for each tab.
     */
    private String[] tabs;
    /**
     * Vertical position of the tabs.
     */
    private int tabY = 15;
    /**
     * Currently selected tab index.
     */
    public int selected = 0;
    /**
     * Width allocated for each tab.
     */
    private int tabWidth = 0;

    public TabBar() {
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    /**
     * Paints the tabs and highlights the selected one.
     */
    public final void paint(Graphics g) {
        for (int i = 0; i < tabs.length; i++) {
            if (i == selected) {
                g.setColor(0x3CB371);
                g.fillRoundRect(tabWidth * i, tabY, tabWidth, 20, 10, 10);
                g.setColor(0);
                g.drawRoundRect(tabWidth * i, tabY, tabWidth, 20, 10, 10);


                g.setColor(255, 255, 255);
                g.drawString(tabs[i], tabWidth * i + tabWidth / 2, tabY + 2, Graphics.HCENTER | Graphics.TOP);
            } else {
                g.setColor(0xEEE8DC);
                g.fillRoundRect(tabWidth * i, tabY, tabWidth, 20, 10, 10);
                g.setColor(0);
                g.drawRoundRect(tabWidth * i, tabY, tabWidth, 20, 10, 10);
                g.setColor(0);
                g.drawString(tabs[i], tabWidth * i + tabWidth / 2, tabY + 2, Graphics.HCENTER | Graphics.TOP);
            }
        }
    }

    /**
     * Sets the tab labels.
     */
    public final void setTabs(String[] tabs) {
        this.tabs = tabs;
        // Width comes from the screen width divided by the tab count. An empty array throws
        // ArithmeticException.
        this.tabWidth = MenuData.screenWidth / tabs.length;
    }

    /**
     * Selects the previous tab.
     */
    public final void selectPrevious() {
        this.selected--;
        if (this.selected < 0) {
            this.selected = this.tabs.length - 1;
        }

    }

    /**
     * Selects the next tab.
     */
    public final void selectNext() {
        this.selected++;
        if (this.selected > this.tabs.length - 1) {
            this.selected = 0;
        }

    }
}
