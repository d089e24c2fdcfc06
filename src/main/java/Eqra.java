import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Screens are built on first request, then reused, so each keeps its state between visits. Only
 * the cover is rebuilt every time.
 */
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
    public int theNumber1;
    public int theNumber2;
    public int Number1;
    public int Number2;
    public int theNumber3;
    public int WIDTH;
    public int HEIGHT;
    public int SELECT;
    public int number_of_select;
    public boolean first_time = true;
    public boolean isfavorite = false;
    public boolean firsttime = true;
    public boolean firsttime_2 = false;
    public boolean forward = true;
    public boolean first_3 = true;
    public boolean is_playing = false;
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
        can0.setFullScreenMode(true);
        // The size is read after full-screen mode is set, so WIDTH and HEIGHT describe the
        // full-screen canvas area.
        WIDTH = can0.getWidth();
        HEIGHT = can0.getHeight();
    }

    public void destroyApp(boolean unconditional) {
    }

    public void pauseApp() {
    }

    public void startApp() {
        // startApp runs again after each resume from pauseApp, so a fresh cover is shown every
        // time the app returns.
        showcover();
    }

    public void showcover() {
        cover = new Cover(this);
        cover.setFullScreenMode(true);
        mDisplay.setCurrent(cover);
    }

    public void showmenu1() {
        if (can1 == null) {
            can1 = new MC(this);
            can1.setFullScreenMode(true);
            // Called only when the first menu is created, so start() runs once per MIDlet
            // lifetime.
            start();
        }
        mDisplay.setCurrent(can1);
    }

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
