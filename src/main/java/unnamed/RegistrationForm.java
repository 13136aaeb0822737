/*
 * Collects an email and a password and acts as its own command listener. Register asks the
 * registration server to check the email, and marks a session only when the answer is "1", which
 * Core.hasSession then reports. Later skips the check, and both commands move on through
 * ScreenManager.showNextScreen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Registration screen: Register checks the entered email with the registration server, Later skips
 * it; either goes on to the next screen.
 */
final class RegistrationForm extends Form implements CommandListener {
    RegistrationServer registration = new RegistrationServer();
    private TextField email = new TextField("Email", "", 64, TextField.EMAILADDR);
    private TextField password = new TextField("Password", "", 32, TextField.PASSWORD);
    Command registerCommand = new Command("Register", Command.OK, 1);
    Command laterCommand = new Command("Later", Command.CANCEL, 2);
    private boolean registered = false;

    RegistrationForm() {
        super("Register");
        this.append(this.email);
        this.append(this.password);
        this.addCommand(this.registerCommand);
        this.addCommand(this.laterCommand);
        this.setCommandListener(this);
    }

    final boolean isRegistered() {
        return this.registered;
    }

    final void setRegistered(boolean registered, String email, String password) {
        this.registered = registered;
        this.email.setString(email);
        this.password.setString(password);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.registerCommand) {
            // Only the email goes to the check, along with Core's placeholder product id and
            // secret and the product name; the password is not sent.
            String x = this.registration.check(this.email.getString(), Core.productId, Core.secret, Constants.productName, "examplevendor", "0");
            if (x.equals("1")) {
                setRegistered(true, this.email.getString(), this.password.getString());
            }
        }
        // Reached for any command, including after a check that did not answer "1", so both
        // Register and Later leave the form.
        ScreenManager.showNextScreen();
    }
}
