/*
 * Stand-in for the farsiBitMap library's text viewer: lays text out in lines and draws it right to
 * left with the MIDP system font, in black. The text comes shaped, in logical order, with its
 * left-to-right runs already reversed, so each glyph is drawn on its own and no bidi reorders it.
 */
package farsiBitMap;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class FarsiBitMapViewer {

    private final Font font;
    private final String text;
    private final Vector lines = new Vector();
    private int anchor = Graphics.RIGHT;

    FarsiBitMapViewer(Font font, String text) {
        this.font = font;
        this.text = text;
    }

    /**
     * Breaks the text at '\n' and at spaces (inside a word only when the word alone is too wide),
     * so that the first line is at most firstWidth wide and every other line at most width.
     */
    public void layout(int firstWidth, int width, int unused, int anchor) {
        this.anchor = anchor;
        lines.removeAllElements();
        int start = 0, lastSpace = -1, lineWidth = 0;
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : '\n';
            if (c == '\n') {
                lines.addElement(text.substring(start, i));
                start = i + 1;
                lastSpace = -1;
                lineWidth = 0;
                continue;
            }
            lineWidth += font.charWidth(c);
            if (lineWidth > (lines.isEmpty() ? firstWidth : width) && i > start) {
                int end = lastSpace > start ? lastSpace : i;
                lines.addElement(text.substring(start, end));
                start = end == i ? i : end + 1;
                i = start - 1;
                lastSpace = -1;
                lineWidth = 0;
                continue;
            }
            if (c == ' ') {
                lastSpace = i;
            }
        }
    }

    /** Draws line after line from y down, each anchored at x; glyphs go from right to left. */
    public void paint(int x, int y, Graphics g) {
        g.setColor(0);
        g.setFont(font);
        for (int n = 0; n < lines.size(); n++) {
            String line = (String) lines.elementAt(n);
            int right = x + font.stringWidth(line);
            if ((anchor & Graphics.RIGHT) != 0) {
                right = x;
            } else if ((anchor & Graphics.HCENTER) != 0) {
                right = x + font.stringWidth(line) / 2;
            }
            for (int i = 0; i < line.length(); i++) {
                right -= font.charWidth(line.charAt(i));
                g.drawChar(line.charAt(i), right, y + n * font.getHeight(), Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    public int getNumberOfLines() {
        return lines.size();
    }

    public int getFontHeight() {
        return font.getHeight();
    }

    public int getHeight() {
        return lines.size() * font.getHeight();
    }
}
