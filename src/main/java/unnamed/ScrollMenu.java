/*
 * Lays out a vertical list of rows with optional icons, draws it, and moves a selection through it
 * by key code. setItems sets the row height, the visible row count and the first row's y (listY),
 * and it must run before paint or handleKey. handleKey changes selected, listY and scrolledRows.
 * In two-pane mode, selected also takes the values items.length and items.length + 1; these press
 * the right and left panes through ScreenManager instead of highlighting a row.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScrollMenu {
    private String[] items; //String item to display
    private Font font;
    private Image[] itemImages = null;
    public int selected = 0;
    private int rowHeight = 0;
    private int visibleRows = 0;
    /**
     * Y of the first row. It turns negative once the list is shifted past the top, and handleKey
     * uses that as its condition for scrolling back.
     */
    private int listY = 0;
    private boolean wrapped = false;
    private int areaHeight;
    private int scrolledRows = 0;
    private int topPadding = 0;
    private int totalHeight = 0;
    private int textX = 0;



    public ScrollMenu() {
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }


   


    /**
     * Sets the items.
     */
    public final void setItems(String title, String[] items, Image[] itemImg, int width, int height, String tm, String data) {

        this.wrapped = false;
        this.items = items;
        this.itemImages = itemImg;
        this.areaHeight = height;
        int lineHeight = font.getHeight();
        if (itemImages != null) {
            // Row height comes from the first image, so a non-null image array needs a non-null
            // entry 0. Without images, rows are 25 high below a 40 pixel top padding.
            rowHeight = itemImages[0].getHeight();
            topPadding = rowHeight;
        } else {
            rowHeight = 25;
            topPadding = areaHeight / 10;
            topPadding = 40;
        }

        // The visible count is one row fewer than fits. Example: height 320 with no images gives
        // (320 - 40) / 25 = 11, so visibleRows is 10.
        visibleRows = (areaHeight - topPadding) / rowHeight;
        visibleRows--;

        // Two-pane mode starts with no row highlighted, because paint matches selected only
        // against row indexes.
        if (ScreenManager.isTwoPane()) {
            this.selected = -1;
        } else {
            this.selected = 0;
        }
        totalHeight = 0;
        // The list is centred on the area height and clamped to the top padding. Example: 5 rows
        // of 25 in 320 give 160 - (50 + 25) = 85; 12 rows give -15, which becomes 40.
        listY = areaHeight / 2 - (rowHeight * (items.length / 2) + rowHeight);
        if (listY < topPadding) {
            listY = topPadding;
        }

        this.scrolledRows = 0;
        // The text x is half the screen width, the centre point of HCENTER text.
        textX = MenuData.screenWidth / 2;
    }

    /**
     * Paints the menu items with selection highlighting.
     */
    public final void paint(Graphics g) {
        // Any exception, such as a null bar image or items before setItems, silently ends painting
        // at that row.
        try {

            int i;
            g.setFont(font);
            for (i = 0; i < items.length; i++) {
                if (this.selected == i) {
                    g.drawImage(ImageLoader.menuBarDark, 0, listY + rowHeight * i, Graphics.LEFT | Graphics.TOP);
                    // With an icon, the icon sits at x 5 and the text starts at x 55, a quarter
                    // row down. Without an icon, the text is centred at textX.
                    if (this.itemImages != null && this.itemImages[i] != null) {
                        g.drawImage(itemImages[i], 5, listY + rowHeight * i, Graphics.LEFT | Graphics.TOP);
                         g.setColor(0);
                        g.drawString(items[i], 55, listY + rowHeight * i + (rowHeight / 4), Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.setColor(0);
                        g.drawString(items[i], textX, listY + rowHeight * i, Graphics.HCENTER | Graphics.TOP);
                    }
                } else {

                    g.drawImage(ImageLoader.menuBarLight, 0, listY + rowHeight * i, Graphics.LEFT | Graphics.TOP);
                    if (this.itemImages != null && this.itemImages[i] != null) {
                        g.drawImage(itemImages[i], 5, listY + rowHeight * i, Graphics.LEFT | Graphics.TOP);
                        g.setColor(0);
                        String showItem = items[i];
                        // Only unselected rows that have an icon shorten their labels, to 20
                        // characters plus " ...".
                        if (showItem.length() > 20) {
                            showItem = showItem.substring(0, 20);
                            showItem = showItem + " ...";
                        }
                        g.drawString(showItem, 55, listY + rowHeight * i + (rowHeight / 4), Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.setColor(0);
                        g.drawString(items[i], textX, listY + rowHeight * i, Graphics.HCENTER | Graphics.TOP);
                    }
                }
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Handles a key event and updates the selection.
     */
    public final void handleKey(final int key) {
        // Key -1 moves the selection back. Both panes are released first, so a pane stays pressed
        // only if the new selection lands on it.
        if (key == -1) {
            ScreenManager.setLeftPressed(false);
            ScreenManager.setRightPressed(false);
            this.selected--;
            if (ScreenManager.isTwoPane()) {
                // Going back past row 0 wraps to the left pane slot, else to the right pane slot,
                // else to the last row. From the unselected -1 start, the value -2 skips the left
                // pane choice. Landing at visibleRows + 1 or beyond shifts the list to show its
                // end: with 12 rows and visibleRows 10, listY drops by 50 and scrolledRows becomes
                // 2.
                if (this.selected < 0) {
                    if (ScreenManager.hasLeft() && this.selected == -1) {
                        this.selected = items.length + 1;
                    } else if (ScreenManager.hasRight()) {
                        this.selected = items.length;
                    } else {
                        this.selected = items.length - 1;
                    }
                    if (this.selected >= visibleRows + 1) {
                        listY = listY - (items.length - visibleRows) * rowHeight;
                        scrolledRows = items.length - visibleRows;
                    }
                    System.out.println("----------SELECTED ITEM---111//" + selected);
                } else if (this.selected == items.length) {
                    if ((ScreenManager.hasRight() == true && this.selected == items.length)) {
                    } else if (ScreenManager.hasRight() == true) {
                    } else {
                        this.selected = items.length - 1;
                    }
                } else if (this.selected < scrolledRows && listY < 0) {
                    listY = listY + rowHeight;
                    scrolledRows--;
                }

                // Landing on a pane slot presses that pane unless the right pane is held.
                if (selected == items.length + 1) {
                    if (ScreenManager.hasLeft() && !ScreenManager.isRightHeld()) {
                        ScreenManager.setLeftPressed(true);
                        ScreenManager.setRightPressed(false);
                    }
                } else if (selected == items.length) {
                    if (ScreenManager.hasRight() && !ScreenManager.isRightHeld()) {
                        //this part we right holded that why hide the left holded component
                        ScreenManager.setLeftPressed(false);
                        ScreenManager.setRightPressed(true);
                    }
                }

            } else if (!ScreenManager.isTwoPane()) {

                if (this.selected < 0) {
                    this.selected = items.length - 1;
                    if (this.selected >= visibleRows + 1) {
                        listY = listY - (items.length - visibleRows) * rowHeight;
                        scrolledRows = items.length - visibleRows;
                    }
                } else if (this.selected < scrolledRows && listY < 0) {
                    listY = listY + rowHeight;
                    scrolledRows--;
                }
            }
        } else if (key == Canvas.KEY_NUM2) {
            // KEY_NUM2 moves back in every pane mode without touching the panes. Its wrap scrolls
            // from visibleRows - 1 on, so with 10 rows and visibleRows 10 it sets scrolledRows to
            // 0 and leaves listY unchanged.
            this.selected--;
            if (this.selected < 0) {
                this.selected = items.length - 1;
                if (this.selected >= visibleRows - 1) {
                    listY = listY - (items.length - visibleRows) * rowHeight;
                    scrolledRows = items.length - visibleRows;
                }
            } else if (this.selected < scrolledRows && listY < 0) {
                listY = listY + rowHeight;
                scrolledRows--;
            }
        } else if (key == -2) {

            // Key -2 moves the selection forward and releases the panes, as key -1 does.
            this.selected++;
            ScreenManager.setLeftPressed(false);
            ScreenManager.setRightPressed(false);
            if (ScreenManager.isTwoPane()) {
                // Past the last row, the order depends on which panes exist. With both panes it
                // goes to n, then n + 1, then row 0. With only the right pane it goes to n, then
                // row 0; with only the left pane, to n + 1, then row 0; with none, straight to row
                // 0. Example with 5 rows and both panes: 4, 5, 6, 0.
                if (this.selected >= items.length) {
                    if (ScreenManager.hasRight() == true && this.selected == items.length) {
                    } else if (ScreenManager.hasRight() == false && this.selected == items.length) {

                        if (ScreenManager.hasLeft()) {
                            this.selected = items.length + 1;
                        } else {
                            this.selected = 0;
                        }
                    } else if (ScreenManager.hasLeft() && this.selected == items.length + 1) {
                        this.selected = items.length + 1;
                    } else {
                        this.selected = 0;
                    }
                    this.scrolledRows = 0;
                } else if (this.selected >= visibleRows + scrolledRows) {
                    if (this.selected == items.length + 1 || this.selected == items.length || this.selected == items.length - 2) {
                    } else {
                        listY = listY - rowHeight;
                    }
                    scrolledRows++;
                }

                if (this.selected == items.length + 1) {
                    if (ScreenManager.hasLeft() && !ScreenManager.isLeftHeld()) {
                        ScreenManager.setLeftPressed(true);
                        ScreenManager.setRightPressed(false);
                    }
                } else if (this.selected == items.length) {
                    if (ScreenManager.hasRight() && !ScreenManager.isRightHeld()) {
                        //after select the right softkey feature these key holded and left is deselect
                        ScreenManager.setLeftPressed(false);
                        ScreenManager.setRightPressed(true);

                    }
                }
                System.out.println("-------this.selectedItem--///" + this.selected);
            } else if (!ScreenManager.isTwoPane()) {
                // Wrapping to row 0 restores the centred start position from setItems.
                if (this.selected > items.length - 1) {
                    this.selected = 0;
                    listY = areaHeight / 2 - (rowHeight * (items.length / 2) + rowHeight);
                    if (listY < topPadding) {
                        listY = topPadding;
                    }
                    this.scrolledRows = 0;
                } else if (this.selected >= visibleRows + scrolledRows) {
                    listY = listY - rowHeight;
                    scrolledRows++;
                }
            }
        } else if (key == Canvas.KEY_NUM8) {
            // KEY_NUM8 moves forward in every pane mode, as single-pane mode does, without
            // touching the panes.
            this.selected++;
            if (this.selected > items.length - 1) {

                this.selected = 0;
                listY = areaHeight / 2 - (rowHeight * (items.length / 2) + rowHeight);
                if (listY < topPadding) {
                    listY = topPadding;
                }
                this.scrolledRows = 0;
            } else if (this.selected >= visibleRows + scrolledRows) {
                listY = listY - rowHeight;
                scrolledRows++;
            }
        } else if (key == -7) {
            // Key -7 in two-pane mode presses the left pane and clears the row highlight. In
            // single-pane mode it returns to row 0 without changing the scroll.
            if (ScreenManager.isTwoPane()) {
                ScreenManager.setLeftPressed(true);
                ScreenManager.setRightPressed(false);
                selected = -1;
            } else {
                this.selected = 0;
            }
        }
    }
}
