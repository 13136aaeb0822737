/*
 * Timer task forwarding every scheduled run to MenuCanvas.onTick.
 */
package ui;

import java.util.TimerTask;

final class MenuTickTask extends TimerTask {

    private MenuCanvas menu;

    public MenuTickTask(MenuCanvas m) {
        menu = m;
    }

    public final void run() {
        menu.onTick();
    }
}
