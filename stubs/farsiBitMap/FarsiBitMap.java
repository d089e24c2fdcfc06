/*
 * Stand-in for the farsiBitMap bitmap-font library, whose glyph bitmaps and code are not part of
 * this project. It draws with the MIDP system font instead of bitmaps; only the members Eqra calls.
 */
package farsiBitMap;

import javax.microedition.lcdui.Font;

public class FarsiBitMap {

    private static FarsiBitMap instance;
    private final Font font = Font.getDefaultFont();

    /** The path names the library's glyph resources; the system font needs none. */
    public static synchronized FarsiBitMap getInstance(String path) {
        if (instance == null) {
            instance = new FarsiBitMap();
        }
        return instance;
    }

    public FarsiBitMapViewer getViewer(String text) {
        return new FarsiBitMapViewer(font, text);
    }

    public int getFontHeight() {
        return font.getHeight();
    }
}
