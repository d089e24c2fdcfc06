/*
 * Each test starts its own Eqra through Phone, works its keys, and checks the screen that results.
 * It also checks Eqra's public catalogue arrays and indexes, or pixels that a screen paints into
 * an off-screen image the size of the display. Key presses are followed by a settle pause so that
 * slides and repaints finish before anything is read.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class CarouselTest {

    @Test
    public void coverFillsTheScreenThenGivesWayToTheCarousel() throws Exception {
        Phone phone = new Phone();
        Cover cover = phone.waitFor(Cover.class);
        Image screen = Image.createImage(phone.eqra.WIDTH, phone.eqra.HEIGHT);
        cover.paint(screen.getGraphics());
        int[] corner = new int[1];
        // Reads the single top-right pixel; the mask then drops alpha so that only the RGB value
        // is compared.
        screen.getRGB(corner, 0, 1, phone.eqra.WIDTH - 1, 0, 1, 1);
        assertEquals(0x145A3C, corner[0] & 0xFFFFFF);
        // waitFor polls for about five seconds, so the cover has to hand over to MC within that
        // time.
        assertTrue(phone.waitFor(MC.class) instanceof MC);
    }

    @Test
    public void catalogueHoldsEveryRecitationThatNextWalks() throws Exception {
        Eqra eqra = Phone.onCarousel().eqra;
        // Checks all 20 reciters; the last entry of each comes from Phone.RECITATIONS, and a null
        // slot just past it marks the end that next() relies on.
        for (int i = 0; i < 20; i++) {
            assertNotNull(eqra.lbl[i]);
            // The third label must hold a line break somewhere after its first character.
            assertTrue(eqra.lbl3[i].indexOf('\n') > 0);
            int last = Phone.RECITATIONS[i];
            assertNotNull(eqra.lbl2[i][last]);
            assertNull(eqra.lbl2[i][last + 1]);
            // The audio and page paths must resolve as classpath resources, so a renamed file
            // fails here.
            assertNotNull(getClass().getResourceAsStream(eqra.quran[i][last]));
            assertNotNull(getClass().getResourceAsStream(eqra.mediafiles[i][last]));
        }
        // Checks the last reciter's label character for character.
        assertEquals("\u0627\u0644\u062d\u0635\u0631\u06cc", eqra.lbl[19]);
    }

    @Test
    public void carouselSlidesBothWaysAndWraps() throws Exception {
        Phone phone = Phone.onCarousel();
        MC carousel = (MC) phone.current();
        // From reciter 0, LEFT wraps to 19; the two RIGHT presses then go 19, 0, 1, and each
        // settle lets the slide finish.
        phone.press(Phone.LEFT);
        phone.settle();
        assertEquals(19, carousel.menu.imgIndex1);
        phone.press(Phone.RIGHT);
        phone.settle();
        phone.press(Phone.RIGHT);
        phone.settle();
        assertEquals(1, carousel.menu.imgIndex1);
        // The carousel position and Eqra's reciterIndex have to stay in step.
        assertEquals(1, phone.eqra.reciterIndex);
    }

    @Test
    public void optionsPopupOpensFavouritesAndCancels() throws Exception {
        Phone phone = Phone.onCarousel();
        // LEFT_SOFT then SELECT on the carousel opens MC5, and LEFT_SOFT there goes back.
        phone.press(Phone.LEFT_SOFT, Phone.SELECT);
        assertTrue(phone.current() instanceof MC5);
        phone.press(Phone.LEFT_SOFT);
        assertTrue(phone.current() instanceof MC);
        // This sequence from the carousel ends on MC2.
        phone.press(Phone.LEFT_SOFT, Phone.LEFT_SOFT, Phone.SELECT);
        assertTrue(phone.current() instanceof MC2);
    }

    @Test
    public void aboutWrapsItsTextAndGoesBack() throws Exception {
        Phone phone = Phone.onCarousel();
        // DOWN moves the popup highlight to the second item before SELECT.
        phone.press(Phone.LEFT_SOFT, Phone.DOWN, Phone.SELECT);
        Mabout about = phone.waitFor(Mabout.class);
        Image screen = Image.createImage(phone.eqra.WIDTH, phone.eqra.HEIGHT);
        about.paint(screen.getGraphics());
        int[] fifthLine = new int[phone.eqra.WIDTH * 14];
        // Reads a band 14 pixels high starting at y = 10 + 4 * 14 = 66. A pure black pixel there
        // counts as text, since the viewer paints glyphs with colour 0.
        screen.getRGB(fifthLine, 0, phone.eqra.WIDTH, 0, 10 + 4 * 14, phone.eqra.WIDTH, 14);
        boolean text = false;
        for (int i = 0; i < fifthLine.length; i++) {
            text |= (fifthLine[i] & 0xFFFFFF) == 0;
        }
        assertTrue(text);
        phone.press(Phone.LEFT_SOFT);
        assertTrue(phone.current() instanceof MC);
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        Phone phone = Phone.onCarousel();
        phone.press(Phone.LEFT_SOFT, Phone.UP, Phone.SELECT);
        // After exit, the emulator's current MIDlet is no longer this Eqra.
        assertNotSame(phone.eqra, MIDletBridge.getCurrentMIDlet());
    }
}
