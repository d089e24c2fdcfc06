/*
 * Runs the main carousel screen. The constructor loads twenty images and builds a menu1 carousel
 * from them and midlet.lbl. It also makes a text printer and a three-item popup, then starts a
 * thread that repaints forever. paint draws either the popup or the carousel with a soft-key bar,
 * and copies the carousel position into mu.reciterIndex. When the screen is shown again after
 * going back, showNotify copies that position into the carousel. keyPressed reads keys one way
 * while the popup is open and another way while it is closed.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MC extends Canvas implements Runnable {

    /**
     * Twenty slots, indexes 0 to 19; menu1 takes its length as the carousel's.
     */
    private Image[] img = new Image[20];
    /**
     * Started in the constructor, and its loop never ends.
     */
    private Thread thread;
    private Farsi farsiText;
    public Eqra mu;
    public menu1 menu;
    /**
     * The item order matches the cases of the Select switch: 0 opens showmenu5, 1 opens showabout,
     * and 2 exits.
     */
    private String[] popupItems = new String[3];
    /**
     * -1 means cancel, and it matches no case of the switch.
     */
    private int Select = -1;
    private popup popup;
    /**
     * Decides both what paint draws and how keyPressed reads keys.
     */
    private boolean ispopup = false;


    public MC(Eqra midlet) {
        this.mu = midlet;

        try {
            img[0] = Image.createImage("/stuff/besioni.png");
            img[1] = Image.createImage("/stuff/bahtimi.png");
            img[2] = Image.createImage("/stuff/esmail.png");
            img[3] = Image.createImage("/stuff/ghalvash.png");
            img[4] = Image.createImage("/stuff/leithi.png");
            img[5] = Image.createImage("/stuff/mansuri.png");
            img[6] = Image.createImage("/stuff/menshavi.png");
            img[7] = Image.createImage("/stuff/shahat.png");
            img[8] = Image.createImage("/stuff/abdolall.png");
            img[9] = Image.createImage("/stuff/abdolbaset.png");
            img[10] = Image.createImage("/stuff/shaiesha.png");
            img[11] = Image.createImage("/stuff/tablavi.png");
            img[12] = Image.createImage("/stuff/albana.png");
            img[13] = Image.createImage("/stuff/emran.png");
            img[14] = Image.createImage("/stuff/hessan.png");
            img[15] = Image.createImage("/stuff/noaina.png");
            img[16] = Image.createImage("/stuff/rafaat.png");
            img[17] = Image.createImage("/stuff/shashaiee.png");
            img[18] = Image.createImage("/stuff/tarooti.png");
            img[19] = Image.createImage("/stuff/alhasri.png");

        } catch (Exception e) {
        }
        popupItems[0] = "فهرست منتخب";
        popupItems[1] = "درباره نرم افزار";
        popupItems[2] = "خروج";
        menu = new menu1(img, midlet.lbl, midlet.WIDTH, midlet.HEIGHT);
        farsiText = new Farsi(midlet.WIDTH, midlet.HEIGHT);
        popup = new popup(midlet.WIDTH, midlet.HEIGHT);
        thread = new Thread(this);
        thread.start();
    }

    protected void showNotify() {
        // Each time the canvas is shown, the popup starts closed with its first item selected.
        ispopup = false;
        popup.selected = 0;
        if (!mu.forward) {
            // When coming back, the carousel restarts at the saved reciter, and imgIndex2 is the
            // next one, wrapping around. For lnth 20 and reciterIndex 19, imgIndex2 becomes 20 and
            // then 0.
            menu.imgIndex1 = mu.reciterIndex;
            menu.imgIndex2 = mu.reciterIndex + 1;
            if (menu.imgIndex2 == menu.lnth) {
                menu.imgIndex2 = 0;
            }
        }
    }

    public void paint(Graphics g) {

        if (ispopup) {


            popup.menu(popupItems, "L", g);


            g.setColor(70, 150, 140);
            // The bar takes the bottom 20 pixels, the same strip used on the carousel side.
            g.fillRect(0, mu.HEIGHT - 20, mu.WIDTH, 20);
            // Anchored at its right, this label ends 5 pixels from the right edge.
            farsiText.print(g, "انتخاب", mu.WIDTH - 5, mu.HEIGHT - 20, Graphics.RIGHT);
            farsiText.print(g, "انصراف", 5, mu.HEIGHT - 20, Graphics.LEFT);
        } else {
            menu.f_color = 0xFFF953;
            menu.paint(g);
            g.setColor(0xFFD925);
            g.fillRoundRect(0, mu.HEIGHT - 20, mu.WIDTH, 20, 10, 10);


            farsiText.print(g, "گزینه ها", 5, mu.HEIGHT - 19, Graphics.LEFT);

            farsiText.print(g, "انتخاب", mu.WIDTH - 5, mu.HEIGHT - 18, Graphics.RIGHT);

            // Saving the index here lets MC2 pick midlet.lbl2[reciterIndex] and lets showNotify
            // restore the carousel later.
            mu.reciterIndex = menu.imgIndex1;

        }
    }

    // raw key codes -7, -6 and -5 are the device soft keys and select key
    protected void keyPressed(int keyCode) {
        // Both the game action and the raw key code are checked, so a single key press can move a
        // selection and also trigger an action.
        int action = getGameAction(keyCode);
        if (ispopup) {
            switch (action) {
                case Canvas.UP:
                    popup.slide(-1);
                    break;
                case Canvas.DOWN:
                    popup.slide(1);
                    break;
            }
            switch (keyCode) {
                case -7:

                    Select = popup.selected;

                    break;
                case -6:
                    Select = -1;
                    break;
                case -5:
                    Select = popup.selected;
                    break;
            }
            // The non-short-circuit | checks all three codes. Any soft key or the select key
            // closes the popup before the choice is acted on.
            if (keyCode == -5 | keyCode == -7|keyCode == -6) {
                ispopup = false;
                switch (Select) {
                    case 0:
                        // forward is set before showmenu5 is called.
                        mu.forward = true;
                        mu.showmenu5();
                        break;
                    case 1:
                        mu.showabout();
                        break;
                    case 2:
                        // Ends the midlet directly from the popup choice.
                        mu.notifyDestroyed();
                        break;
                }

            }

        } else {
            switch (action) {
                case Canvas.LEFT:
                    menu.slide(-1);
                    break;
                case Canvas.RIGHT:
                    menu.slide(1);
                    break;
            }

            switch (keyCode) {
                case -7:
                    // Clearing isfavorite and setting forward make MC2's showNotify start its list
                    // at the top.
                    mu.isfavorite = false;
                    mu.forward = true;
                    mu.showmenu2();
                    break;
                case -6:
                    // Only sets the flag. The repaint loop shows the popup within about 100 ms.
                    ispopup = true;
                    break;
                case -5:
                    mu.isfavorite = false;
                    mu.forward = true;
                    mu.showmenu2();
                    break;
            }
        }

    }

    public void run() {
        while (true) {
            try {
                synchronized (this) {
                    // A 100 ms wait gives about ten repaints a second.
                    this.wait(100);
                }
            } catch (InterruptedException iex) {
            }
            repaint();
        }

    }
}
