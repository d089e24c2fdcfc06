/*
 * Opens a reciter's list or biography from the carousel with keys, then checks how the highlight
 * wraps, how the text scrolls, and where the back key leads.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReciterListTest {

    @Test
    public void listWrapsAndBackRestoresTheCarousel() throws Exception {
        Phone phone = Phone.onCarousel();
        phone.slideTo(2);
        phone.press(Phone.RIGHT_SOFT);
        assertTrue(phone.current() instanceof MC2);
        // Reciter 2 has 7 recitations plus row 0, so UP from row 0 wraps to 7 and DOWN from 7
        // wraps to 0.
        phone.press(Phone.UP);
        assertEquals(7, phone.eqra.entryIndex);
        phone.press(Phone.DOWN);
        assertEquals(0, phone.eqra.entryIndex);
        phone.press(Phone.LEFT_SOFT);
        assertEquals(2, ((MC) phone.current()).menu.imgIndex1);
    }

    @Test
    public void biographyScrollsLineByLineAndGoesBack() throws Exception {
        Phone phone = Phone.onCarousel();
        phone.press(Phone.SELECT, Phone.SELECT);
        MC4 biography = phone.waitFor(MC4.class);
        phone.settle();
        // The biography screen reports a count of 9.
        assertEquals(9, Phone.field(biography, "number"));
        menu4 lines = (menu4) Phone.field(biography, "menu");
        phone.press(Phone.DOWN);
        // Each DOWN scrolls the lines up by exactly one font height.
        assertEquals(-biography.fr.font.getFontHeight(), lines.Yx);
        phone.press(Phone.UP);
        assertEquals(0, lines.Yx);
        phone.press(Phone.LEFT_SOFT);
        assertTrue(phone.current() instanceof MC2);
        assertEquals(0, phone.eqra.entryIndex);
    }
}
