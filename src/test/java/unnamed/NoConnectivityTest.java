package unnamed;

import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;

import ui.SplashCanvas;

public class NoConnectivityTest {
    @Test
    public void withoutTheAdNetworkTheNoteComesUpAndItsOkEndsTheMidlet() throws Exception {
        // Set before start so the first fetch fails. It is static and never reset here, so it
        // stays for the rest of the JVM.
        AdNetwork.unreachable = true;
        Host.start();
        // The failed fetch brings the note up at once; when the splash comes up over it, the note
        // comes up again once the registration screen is left.
        long end = System.currentTimeMillis() + 10000;
        // Moves splash and registration forward until the notice is current, for at most 10 s.
        while (!(Host.current() instanceof FreeAppNoticeForm) && System.currentTimeMillis() < end) {
            Displayable d = Host.current();
            if (d instanceof SplashCanvas) {
                Host.ui(() -> ((SplashCanvas) d).keyPressed(0));
            } else if (d instanceof RegistrationForm) {
                RegistrationForm form = (RegistrationForm) d;
                Host.ui(() -> form.commandAction(form.laterCommand, form));
            }
            Thread.sleep(20);
        }
        assertFalse(Engine.isActive);
        FreeAppNoticeForm note = (FreeAppNoticeForm) Host.current();
        // okCommand is private, so it is read by reflection.
        Host.ui(() -> note.commandAction((Command) Host.get(note, "okCommand"), note));
        Host.waitFor(() -> Host.ended());
    }
}
