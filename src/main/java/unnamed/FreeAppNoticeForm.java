/*
 * Shows a notice titled "Note" with a fixed free-application message and one Ok command, and makes
 * itself the current display as soon as it is constructed. Ok destroys the MIDlet through
 * ScreenManager.midlet.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import ui.EngineMidlet;

final class FreeAppNoticeForm extends Form implements CommandListener {
    private Command okCommand = new Command("Ok", Command.OK, 5);
    private String noticeText = "This is a free application, it can run only when a proper connectivity is found.";

    public FreeAppNoticeForm() {
        super("Note");
        this.noticeText = "This is a free application, it can run only when a proper connectivity is found.";
        this.append(this.noticeText);

        // deleteAll clears the text appended above, so after the re-append the message appears
        // once. Removing a command that was never added leaves the form unchanged.
        try {
            this.removeCommand(this.okCommand);
            this.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.append(this.noticeText);
        this.addCommand(this.okCommand);
        this.setCommandListener(this);
        EngineMidlet.display.setCurrent(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.okCommand) {
            ScreenManager.midlet.destroyApp(true);
        }

    }
}
