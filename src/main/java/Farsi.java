/*
 * Draws Persian text with a bitmap font loaded from the "/font" resource. print shapes the Unicode
 * text with getShapedUTF, lays it out, and paints it at the given point.
 */
import ejfw.convertors.EJUnicodeToAscii;

import farsiBitMap.FarsiBitMap;
import farsiBitMap.FarsiBitMapViewer;

import javax.microedition.lcdui.Graphics;

public class Farsi {

    private static final int MARGIN = 10;
    FarsiBitMap font;
    FarsiBitMapViewer fontViewer;
    private int width;
    private int height;
    public int x;
    public int y;
    public int align;
    public String text;
    public int color = 0x00000000;

    public Farsi(int width, int height) {
        this.width = width;
        this.height = height;
        font = FarsiBitMap.getInstance("/font");
    }

    public void print(Graphics g, String text, int x, int y, int align) {

        fontViewer = font.getViewer(EJUnicodeToAscii.getShapedUTF(text));
        // Text wraps within the width minus both margins. For a width of 240, that is 240 - 2*10 =
        // 220 pixels.
        fontViewer.layout(width - MARGIN * 2, width - MARGIN * 2, 0, align);
        fontViewer.paint(x, y, g);


    }
}
