/*
 * Builds favourites by playing recitations from the carousel and adding them through the player's
 * popup. It then opens the favourites screen and reads its private rows and flags by reflection. A
 * row is text made from the reciter label and the entry label, so expected rows are built from
 * Eqra's own catalogue arrays.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class FavouritesTest {

    private Phone phone;

    /** Each start of Eqra in the emulator comes with an empty record store. */
    @Before
    public void start() throws Exception {
        phone = Phone.onCarousel();
    }

    /** From the carousel: plays recitation entry of a reciter, adds it, and comes back. */
    private void add(int reciter, int entry) throws Exception {
        // Slides the shorter way round, then SELECT opens the list; each DOWN moves the highlight
        // one entry.
        phone.slideTo(reciter);
        phone.press(Phone.SELECT);
        for (int i = 0; i < entry; i++) {
            phone.press(Phone.DOWN);
        }
        // SELECT plays the entry; LEFT_SOFT, SELECT then takes the popup's first item, which adds
        // the entry.
        phone.press(Phone.SELECT, Phone.LEFT_SOFT, Phone.SELECT);
        // The popup's second item leaves the player for the list, and LEFT_SOFT goes back to the
        // carousel.
        phone.press(Phone.LEFT_SOFT, Phone.DOWN, Phone.SELECT, Phone.LEFT_SOFT);
    }

    private MC5 openFavourites() throws Exception {
        phone.press(Phone.LEFT_SOFT, Phone.SELECT);
        return phone.waitFor(MC5.class);
    }

    private String label(int reciter, int entry) {
        // Rows read reciter label, a dot, then entry label.
        return phone.eqra.lbl[reciter] + "." + phone.eqra.lbl2[reciter][entry];
    }

    private String[] rows(MC5 favourites) throws Exception {
        // Unused slots of the Label array stay null, which marks the end of the list.
        return (String[]) Phone.field(favourites, "Label");
    }

    @Test
    public void eachRecitationIsListedOnceSortedByReciter() throws Exception {
        add(3, 1);
        // Adding reciter 1 after reciter 3 tests the sort, and adding it twice tests that
        // duplicates are dropped.
        add(1, 2);
        add(1, 2);
        String[] rows = rows(openFavourites());
        assertEquals(label(1, 2), rows[0]);
        assertEquals(label(3, 1), rows[1]);
        // Only two rows exist, so the second add of (1, 2) stored nothing.
        assertNull(rows[2]);
    }

    @Test
    public void selectPlaysAndNextWalksTheFavouritesThenBackReturnsToThem() throws Exception {
        add(3, 1);
        add(1, 2);
        openFavourites();
        // After sorting, row 1 is (3, 1), so this plays reciter 3.
        phone.press(Phone.DOWN, Phone.SELECT);
        MC3 screen = phone.waitFor(MC3.class);
        phone.settle();
        assertEquals(3, Phone.field(screen, "reciterIndex"));
        // Next steps through the favourites rather than the catalogue: from the last row (3, 1) it
        // wraps to (1, 2), then back to (3, 1).
        phone.press(Phone.RIGHT_SOFT);
        assertEquals(1, Phone.field(screen, "reciterIndex"));
        assertEquals(2, Phone.field(screen, "entryIndex"));
        phone.press(Phone.RIGHT_SOFT);
        assertEquals(3, Phone.field(screen, "reciterIndex"));
        // Because playback began from favourites, the popup's second item returns to MC5 instead
        // of the list.
        phone.press(Phone.LEFT_SOFT, Phone.DOWN, Phone.SELECT);
        assertTrue(phone.current() instanceof MC5);
    }

    @Test
    public void deleteRemovesTheHighlightedRowOfTheSortedList() throws Exception {
        add(3, 1);
        add(1, 2);
        MC5 favourites = openFavourites();
        // The highlight starts on row 0, which is (1, 2) after sorting, so that row is the one
        // deleted.
        phone.press(Phone.LEFT_SOFT, Phone.SELECT);
        assertEquals(label(3, 1), rows(favourites)[0]);
        assertNull(rows(favourites)[1]);
    }

    @Test
    public void addWhilePlayingAFavouriteStoresTheRecitationOnScreen() throws Exception {
        add(2, 1);
        // Moving the carousel to reciter 4 means a wrong add would store reciter 4 instead of the
        // favourite on screen.
        phone.slideTo(4);
        openFavourites();
        phone.press(Phone.SELECT);
        phone.waitFor(MC3.class);
        phone.press(Phone.LEFT_SOFT, Phone.SELECT);
        phone.press(Phone.LEFT_SOFT, Phone.DOWN, Phone.SELECT);
        MC5 favourites = phone.waitFor(MC5.class);
        assertEquals(label(2, 1), rows(favourites)[0]);
        // The favourite being played is already stored, so the list still holds a single row.
        assertNull(rows(favourites)[1]);
    }

    @Test
    public void deletingTheLastEntryLeavesTheEmptyListAndBackGoesToTheCarousel() throws Exception {
        add(1, 1);
        MC5 favourites = openFavourites();
        phone.press(Phone.LEFT_SOFT, Phone.SELECT);
        // Deleting the only row sets the empty flag rather than leaving a stale row.
        assertTrue((Boolean) Phone.field(favourites, "empty"));
        phone.press(Phone.LEFT_SOFT);
        assertTrue(phone.current() instanceof MC);
    }
}
