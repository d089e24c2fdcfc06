import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts a fresh Eqra in MicroEmulator, in this JVM and headless, and works its keys as a user
 * would: each key is pressed and released, then the screen's repaint loop gets time to paint.
 */
class Phone {

    static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, SELECT = -5;
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

    /** How many recitations each reciter has, as MC3.next() walks them and the catalogue holds them. */
    static final int[] RECITATIONS = {3, 6, 7, 5, 2, 1, 8, 9, 5, 7, 1, 2, 5, 2, 2, 2, 2, 2, 3, 1};

    final Eqra eqra;

    Phone() {
        Headless.main(new String[] {"--appclassloader", "system", "Eqra"});
        eqra = (Eqra) MIDletBridge.getCurrentMIDlet();
    }

    /** A fresh Eqra, past its cover and on the carousel. */
    static Phone onCarousel() throws Exception {
        Phone phone = new Phone();
        phone.waitFor(MC.class);
        phone.settle();
        return phone;
    }

    Displayable current() {
        return MIDletBridge.getMIDletAccess(eqra).getDisplayAccess().getCurrent();
    }

    void press(int... keys) throws InterruptedException {
        for (int key : keys) {
            DisplayAccess display = MIDletBridge.getMIDletAccess(eqra).getDisplayAccess();
            display.keyPressed(key);
            display.keyReleased(key);
            settle();
        }
    }

    void settle() throws InterruptedException {
        Thread.sleep(300);
    }

    <T> T waitFor(Class<T> screen) throws InterruptedException {
        for (int i = 0; i < 50 && !screen.isInstance(current()); i++) {
            Thread.sleep(100);
        }
        return screen.cast(current());
    }

    /** Slides the carousel to reciter n, the shorter way round. */
    void slideTo(int n) throws InterruptedException {
        while (eqra.reciterIndex != n) {
            press((n - eqra.reciterIndex + 20) % 20 <= 10 ? RIGHT : LEFT);
            Thread.sleep(400);
        }
    }

    /** Reads a field that the screen keeps to itself. */
    static Object field(Object screen, String name) throws Exception {
        Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }
}
