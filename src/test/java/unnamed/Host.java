package unnamed;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import ui.EngineMidlet;
import ui.SplashCanvas;

/**
 * Runs the suite in MicroEmulator's headless host inside the test JVM (one MIDlet per JVM) and
 * drives it on the display thread.
 */
final class Host {
    /**
     * Start of the emulator's message for a platformRequest; the URL follows it.
     */
    private static final String REQUEST = "MIDlet requests that the device handle the following URL: ";
    /**
     * The URLs the MIDlet handed to the device, in order.
     */
    static final List<String> urls = new Vector<String>();

    static void start() throws Exception {
        Message.addListener((level, title, text, e) -> {
            if (text != null && text.startsWith(REQUEST)) {
                urls.add(text.substring(REQUEST.length()));
            }
        });
        // The 240x320 screen is what the tests paint and read. The descriptor attributes come from
        // the midlet.attributes system property.
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320",
                "ui.EngineMidlet", "--propertiesjad", System.getProperty("midlet.attributes")});
        // display is set once the MIDlet starts, so wait for it and a current screen before
        // driving anything.
        waitFor(() -> EngineMidlet.display != null && current() != null);
    }

    /**
     * Starts the suite and runs the splash through to the registration screen.
     */
    static RegistrationForm startToRegistration() throws Exception {
        start();
        waitFor(() -> current() instanceof SplashCanvas);
        SplashCanvas splash = (SplashCanvas) current();
        // The same splash gets keys until the registration form is current.
        while (!(current() instanceof RegistrationForm)) {
            ui(() -> splash.keyPressed(0));
        }
        return (RegistrationForm) current();
    }

    /**
     * Starts the suite and goes on from the registration screen with Later to the menu.
     */
    static void startToMenu() throws Exception {
        startToMenuThrough(ui.MenuCanvas.class);
    }

    /**
     * Starts the suite and goes on from the registration screen with Later, until the screen of
     * that class comes up.
     */
    static void startToMenuThrough(Class<?> screen) throws Exception {
        RegistrationForm form = startToRegistration();
        // Waits for ScreenManager to be ready before the form is left.
        waitFor(() -> ScreenManager.isReady());
        ui(() -> form.commandAction(form.laterCommand, form));
        waitFor(() -> screen.isInstance(current()));
    }

    static Displayable current() {
        return EngineMidlet.display.getCurrent();
    }

    static ui.MenuCanvas menu() {
        return (ui.MenuCanvas) get(core().manager, "screen");
    }

    /**
     * Moves down the main list to the row and selects it with the left soft key.
     */
    static void choose(int row) throws Exception {
        ui.MenuCanvas menu = menu();
        // mainList is static in ui.MenuCanvas, so it is read with no owner.
        ScrollMenu list = (ScrollMenu) get(null, ui.MenuCanvas.class, "mainList");
        // A row outside the list keeps this looping.
        while (list.selected != row) {
            ui(() -> menu.keyPressed(-2));
        }
        ui(() -> menu.keyPressed(-6));
    }

    static Core core() {
        // core is a private static of ScreenManager.
        return (Core) get(null, ScreenManager.class, "core");
    }

    static Engine engine() {
        return core().engine;
    }

    static boolean ended() {
        // Ended once the emulator no longer holds an EngineMidlet.
        return !(MIDletBridge.getCurrentMIDlet() instanceof EngineMidlet);
    }

    /**
     * Runs r on the display thread, as the host delivers key and command events, and waits for it.
     */
    static void ui(Runnable r) throws Exception {
        Throwable[] failure = new Throwable[1];
        Object done = new Object();
        // The lock is taken before queueing so the notify cannot come before the wait.
        synchronized (done) {
            EngineMidlet.display.callSerially(() -> {
                try {
                    r.run();
                } catch (Throwable t) {
                    failure[0] = t;
                }
                synchronized (done) {
                    done.notify();
                }
            });
            // Waits at most 10 s; on timeout the test goes on whether or not r has finished.
            done.wait(10000);
        }
        if (failure[0] != null) {
            // A failure on the display thread is rethrown here so the test fails.
            throw new AssertionError(failure[0]);
        }
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 s, polling every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    static Object get(Object o, String name) {
        // Looks only at fields declared by the object's own class; inherited ones need the
        // three-argument form.
        return get(o, o.getClass(), name);
    }

    static void set(Object o, String name, Object value) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(o, value);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static Object get(Object o, Class<?> c, String name) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
