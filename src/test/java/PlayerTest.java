/*
 * Opens a recitation from the carousel and drives the player screen with keys, calls and the
 * clock. It reads the screen's private player through reflection and checks its MIDP states and
 * media time, which is counted in microseconds. It also checks the indexes Eqra keeps and, through
 * one painted pixel, whether the overlay is shown. Each test starts its own Eqra, so players from
 * earlier tests play no part.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Test;

public class PlayerTest {

    /** From the carousel, opens recitation entry of the first reciter. */
    static MC3 open(Phone phone, int entry) throws Exception {
        // SELECT opens the list of the reciter the carousel shows, reciter 0 on a fresh start;
        // each DOWN moves one entry before the second SELECT plays it.
        phone.press(Phone.SELECT);
        for (int i = 0; i < entry; i++) {
            phone.press(Phone.DOWN);
        }
        phone.press(Phone.SELECT);
        MC3 screen = phone.waitFor(MC3.class);
        phone.settle();
        return screen;
    }

    static Player player(MC3 screen) throws Exception {
        // mp is private to MC3, so it is read by reflection to reach its Player.
        return ((Media_Player) Phone.field(screen, "mp")).player;
    }

    static int overlayPixel(Phone phone, MC3 screen) {
        Image shot = Image.createImage(phone.eqra.WIDTH, phone.eqra.HEIGHT);
        screen.paint(shot.getGraphics());
        int[] pixel = new int[1];
        // Samples one fixed pixel in the lower middle of the painted screen with alpha masked off;
        // tests compare it with a known colour to tell whether the overlay is drawn.
        shot.getRGB(pixel, 0, 1, (phone.eqra.WIDTH - 92) / 2 + 3, phone.eqra.HEIGHT - 42 + 14, 1, 1);
        return pixel[0] & 0xFFFFFF;
    }

    @Test
    public void recitationOpensWithItsPageScrolledAndTheOverlayForThreeSeconds() throws Exception {
        Phone phone = Phone.onCarousel();
        MC3 screen = open(phone, 2);
        assertEquals(0, Phone.field(screen, "reciterIndex"));
        assertEquals(2, Phone.field(screen, "entryIndex"));
        assertEquals(Player.STARTED, player(screen).getState());
        Image page = (Image) Phone.field(screen, "image_2");
        // The page is scaled to 12 pixels narrower than the display and 600 pixels tall.
        assertEquals(phone.eqra.WIDTH - 12, page.getWidth());
        assertEquals(600, page.getHeight());
        phone.press(Phone.DOWN);
        // One DOWN scrolls the page one step of 15, from 21 to 6.
        assertEquals(21 - 15, ((menu3) Phone.field(screen, "menu")).Y);
        assertEquals(6669268, overlayPixel(phone, screen));
        // Moving timer_1 back 3000 makes the overlay three seconds old, so the next paint leaves
        // it out.
        screen.timer_1 -= 3000;
        assertTrue(overlayPixel(phone, screen) != 6669268);
    }

    @Test
    public void selectPausesAndResumes() throws Exception {
        Phone phone = Phone.onCarousel();
        MC3 screen = open(phone, 1);
        phone.press(Phone.SELECT);
        long paused = player(screen).getMediaTime();
        // A pause leaves the player PREFETCHED, and its media time must not move during the
        // settle.
        assertEquals(Player.PREFETCHED, player(screen).getState());
        phone.settle();
        assertEquals(paused, player(screen).getMediaTime());
        phone.press(Phone.SELECT);
        assertEquals(Player.STARTED, player(screen).getState());
    }

    @Test
    public void leftAndRightSeekTenSeconds() throws Exception {
        Phone phone = Phone.onCarousel();
        MC3 screen = open(phone, 1);
        phone.press(Phone.LEFT);
        // LEFT seeks back ten seconds from under a second in; setMediaTime clamps at 0, so the
        // time stays below 1,000,000 microseconds.
        assertTrue(player(screen).getMediaTime() < 1000000);
        phone.press(Phone.RIGHT);
        // RIGHT then moves at least ten seconds, 10,000,000 microseconds, forward.
        assertTrue(player(screen).getMediaTime() >= 10000000);
    }

    @Test
    public void endOfTheLastClipOpensTheNextReciter() throws Exception {
        Phone phone = Phone.onCarousel();
        // Entry 3 is the last of reciter 0, since RECITATIONS[0] is 3, and the seek is expected to
        // run it to its end.
        MC3 screen = open(phone, 3);
        Player first = player(screen);
        phone.press(Phone.RIGHT);
        // Polls for up to three seconds until the screen notices the stopped clip and moves on.
        for (int i = 0; i < 30 && phone.eqra.reciterIndex == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, phone.eqra.reciterIndex);
        assertEquals(1, phone.eqra.entryIndex);
        // The finished clip's player has to be closed and replaced, not reused.
        assertEquals(Player.CLOSED, first.getState());
        assertNotSame(first, player(screen));
    }

    @Test
    public void nextKeyClosesTheClipAndOpensTheNext() throws Exception {
        Phone phone = Phone.onCarousel();
        MC3 screen = open(phone, 1);
        Player first = player(screen);
        // RIGHT_SOFT closes the running clip before the next one starts.
        phone.press(Phone.RIGHT_SOFT);
        assertEquals(Player.CLOSED, first.getState());
        assertEquals(2, Phone.field(screen, "entryIndex"));
        assertEquals(Player.STARTED, player(screen).getState());
    }

    @Test
    public void nextWalksEveryRecitationAndWrapsToTheFirst() throws Exception {
        Phone phone = Phone.onCarousel();
        MC3 screen = open(phone, 1);
        for (int i = 0; i < 20; i++) {
            // Calls next() directly, once per catalogue entry: 75 calls in all, the sum of
            // RECITATIONS. After the last one it must land on reciter 0, entry 1.
            for (int j = 1; j <= Phone.RECITATIONS[i]; j++) {
                assertEquals(i, phone.eqra.reciterIndex);
                assertEquals(j, phone.eqra.entryIndex);
                assertNotNull(phone.eqra.mediafiles[i][j]);
                screen.next();
            }
        }
        assertEquals(0, phone.eqra.reciterIndex);
        assertEquals(1, phone.eqra.entryIndex);
    }

    @Test
    public void popupClosesAndItsBackStopsAndReturnsToTheList() throws Exception {
        Phone phone = Phone.onCarousel();
        MC3 screen = open(phone, 2);
        // This popup sequence pauses the player rather than closing it.
        phone.press(Phone.LEFT_SOFT, Phone.LEFT_SOFT, Phone.SELECT);
        assertEquals(Player.PREFETCHED, player(screen).getState());
        // This sequence takes the popup's second item. The player stays paused, and the list comes
        // back with entry 2 still highlighted.
        phone.press(Phone.SELECT, Phone.LEFT_SOFT, Phone.DOWN, Phone.SELECT);
        assertEquals(Player.PREFETCHED, player(screen).getState());
        assertTrue(phone.current() instanceof MC2);
        assertEquals(2, phone.eqra.entryIndex);
    }
}
