/*
 * Checks that Persian letters are shaped into their joined forms, that left-to-right runs such as
 * Latin words and digits are reversed, and that null yields an empty string.
 */
package ejfw.convertors;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EJUnicodeToAsciiTest {

    @Test
    public void persianLettersTakeTheirJoinedFormsAndLeftToRightRunsAreReversed() {
        // seen lam alef meem: initial, medial, final, then isolated after the non-joining alef
        assertEquals("\uFEB3\uFEE0\uFE8E\uFEE1 ba 21",
                EJUnicodeToAscii.getShapedUTF("\u0633\u0644\u0627\u0645 ab 12"));
        assertEquals("", EJUnicodeToAscii.getShapedUTF(null));
    }

    @Test
    public void reverseNumberInStringReversesTheNumberWhereItStands() {
        // Only the digits of the given number are reversed, wherever they stand; text without that
        // number comes back unchanged.
        assertEquals("ab 321 cd", EJUnicodeToAscii.reverseNumberInString("ab 123 cd", 123));
        assertEquals("21 x", EJUnicodeToAscii.reverseNumberInString("12 x", 12));
        assertEquals("no number", EJUnicodeToAscii.reverseNumberInString("no number", 7));
    }
}
