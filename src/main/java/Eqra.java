/*
 * A MIDlet that holds the state shared by its full-screen canvases and switches the display among
 * them. Each canvas gets this object, so the public indices, flags and catalogue arrays are read
 * and written across screens. startApp shows the cover first. Each menu and the about screen is
 * built on its first request and reused afterwards. The catalogue is parsed once, when the first
 * menu is first shown.
 */
import java.io.IOException;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Eqra extends MIDlet {

    private Display mDisplay;
    private Canvas cover;
    private Canvas can0;
    private Canvas can1;
    private Canvas can2;
    private Canvas can3;
    private Canvas can4;
    private Canvas can5;
    private Canvas about;
    public int reciterIndex;
    public int entryIndex;
    public int favoriteIndex;
    public int Number2;
    public int theNumber3;
    public int WIDTH;
    public int HEIGHT;
    public int SELECT;
    public int favoriteCount;
    public boolean newBiography = true;
    public boolean isfavorite = false;
    public boolean firsttime = true;
    public boolean pollingStarted = false;
    public boolean forward = true;
    public boolean newRecitation = true;
    public boolean is_playing = false;
    /**
     * Room for up to 128 entries; the catalogue arrays hold at most 20 reciters with slots 0 to 9
     * each.
     */
    public int[] favorite = new int[128];
    public String[] lbl3 = new String[20];
    public String[][] lbl2 = new String[20][128];
    public String[] lbl = new String[20];
    public String[][] quran = new String[20][10];
    public String[][] mediafiles = new String[20][10];

    public Eqra() {
        mDisplay = Display.getDisplay(this);
        // A full-screen canvas is used only to measure the screen size
        can0 = new Msize(this);
        // Full-screen mode is set before reading the size, so WIDTH and HEIGHT cover the whole
        // screen.
        can0.setFullScreenMode(true);
        WIDTH = can0.getWidth();
        HEIGHT = can0.getHeight();
    }

    public void destroyApp(boolean unconditional) {
    }

    public void pauseApp() {
    }

    public void startApp() {
        showcover();
    }

    public void showcover() {
        // Unlike the menus, the cover is rebuilt on every call.
        cover = new Cover(this);
        cover.setFullScreenMode(true);
        mDisplay.setCurrent(cover);
    }

    public void showmenu1() {
        if (can1 == null) {
            can1 = new MC(this);
            can1.setFullScreenMode(true);
            // The catalogue is parsed only here, once, and after the MC constructor has run, so
            // the arrays are still empty while that constructor executes.
            start();
        }
        mDisplay.setCurrent(can1);
    }

    /**
     * Loads the catalogue from /catalogue.txt (UTF-8) into lbl, lbl2, lbl3, quran and mediafiles,
     * filling the arrays in place. A line is tab-separated: a reciter's line holds the name, the
     * biography entry's label and the biography, its lines joined by '|'; each recitation of that
     * reciter follows on a line that starts with a tab: title, page image, AMR clip.
     */
    public void start() {
        try {
            InputStreamReader in = new InputStreamReader(
                    getClass().getResourceAsStream("/catalogue.txt"), "UTF-8");
            StringBuffer field = new StringBuffer();
            String[] f = new String[4];
            int n = 0, i = -1, j = 0, c;
            do {
                c = in.read();
                // Characters other than tab, newline and end of stream build the current field;
                // carriage returns are dropped so CRLF files parse the same.
                if (c != '\t' && c != '\n' && c != -1) {
                    if (c != '\r') {
                        field.append((char) c);
                    }
                    continue;
                }
                // Tab, newline and end of stream each close a field, so a last line without a
                // trailing newline is still stored.
                f[n++] = field.toString();
                field.setLength(0);
                if (c == '\t') {
                    continue;
                }
                // A reciter line has a non-empty first field and three or more fields. For
                // "Name\tBio\ta|b", lbl3 gets "a" and "b" on two lines.
                if (n > 2 && f[0].length() > 0) {
                    i++;
                    j = 0;
                    lbl[i] = f[0];
                    lbl2[i][0] = f[1];
                    lbl3[i] = f[2].replace('|', '\n');
                } else if (n > 3) {
                    j++;
                    lbl2[i][j] = f[1];
                    quran[i][j] = f[2];
                    mediafiles[i][j] = f[3];
                }
                // Shorter lines, such as blank ones giving a single empty field, are skipped.
                n = 0;
            } while (c != -1);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built once and reused, so the screen keeps its state between visits.
     */
    public void showmenu2() {
        if (can2 == null) {
            can2 = new MC2(this);
            can2.setFullScreenMode(true);
        }

        mDisplay.setCurrent(can2);
    }

    public void showmenu3() {
        if (can3 == null) {
            can3 = new MC3(this);
            can3.setFullScreenMode(true);
        }

        mDisplay.setCurrent(can3);
    }

    public void showmenu4() {
        if (can4 == null) {
            can4 = new MC4(this);
            can4.setFullScreenMode(true);
        }

        mDisplay.setCurrent(can4);
    }

    public void showmenu5() {
        if (can5 == null) {
            can5 = new MC5(this);
            can5.setFullScreenMode(true);
        }

        mDisplay.setCurrent(can5);
    }

    public void showabout() {
        if (about == null) {
            about = new Mabout(this);
            about.setFullScreenMode(true);
        }
        mDisplay.setCurrent(about);
    }

}
