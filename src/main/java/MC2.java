/*
 * Shows a scrolling list (menu2) for the reciter chosen in MC. The list is titled with
 * midlet.lbl2[midlet.reciterIndex] and sits above a 20-pixel soft-key bar. paint saves the current
 * selection into midlet.entryIndex, and keyPressed reads that value to choose the next screen. On
 * return, showNotify restores the selection when forward is false. A thread repaints every 100 ms
 * forever.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MC2 extends Canvas implements Runnable {

    private Thread thread;
    private Farsi farsiText;
    private menu2 menu;
    private Eqra midlet;


    public MC2(Eqra midlet) {

        this.midlet = midlet;
        // The list gets the screen height minus 20, which leaves room for the bar drawn in paint.
        menu = new menu2(midlet.WIDTH, midlet.HEIGHT - 20);
        farsiText = new Farsi(midlet.WIDTH, midlet.HEIGHT);
        thread = new Thread(this);
        thread.start();


    }

    /**
     * Going forward starts the list at the top; coming back restores the selection saved in
     * entryIndex.
     */
    protected void showNotify() {
        if (midlet.forward) {
            menu.selected = 0;
        } else {
            menu.selected = midlet.entryIndex;
        }

    }

    public void paint(Graphics g) {

        g.setColor(50, 60, 200);
        g.fillRect(0, 0, midlet.WIDTH, midlet.HEIGHT);
        menu.paint(g, midlet.lbl2[midlet.reciterIndex]);
        g.setColor(0xFFD925);
        g.fillRect(0, midlet.HEIGHT - 20, midlet.WIDTH, 20);
        // 4 and 8 are the Graphics.LEFT and Graphics.RIGHT anchor values.
        farsiText.print(g, "بازگشت", 5, midlet.HEIGHT - 18, 4);
        farsiText.print(g, "انتخاب", midlet.WIDTH - 5, midlet.HEIGHT - 18, 8);
        // entryIndex always holds the selection from the last paint, which is what keyPressed and
        // a later showNotify read.
        midlet.entryIndex = menu.selected;

    }

    // raw key codes -7, -6 and -5 are the device soft keys and select key
    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        switch (action) {
            case Canvas.UP:
                menu.slide(-1);
                break;
            case Canvas.DOWN:
                menu.slide(1);
                break;
        }


        switch (keyCode) {

            case -7:
                // Entry 0 opens showmenu4 with newBiography set; every other entry opens showmenu3.
                if (midlet.entryIndex == 0) {
                    midlet.newBiography = true;
                    midlet.showmenu4();
                } else {
                    midlet.forward = true;
                    midlet.showmenu3();
                }
                break;
            case -6:
                // Clearing forward makes MC.showNotify put the carousel back at the saved reciter.
                midlet.forward = false;
                midlet.showmenu1();
                break;
            case -5:

                if (midlet.entryIndex == 0) {
                    midlet.newBiography = true;
                    midlet.showmenu4();
                } else {
                    midlet.forward = true;
                    midlet.showmenu3();
                }
                break;
        }
    }

    /**
     * Holding up or down keeps scrolling. Soft keys are handled only in keyPressed.
     */
    protected void keyRepeated(int keyCode) {
        int action = getGameAction(keyCode);
        if (action == Canvas.DOWN) {
            menu.slide(1);
        }
        if (action == Canvas.UP) {
            menu.slide(-1);
        }
    }


    public void run() {
        while (true) {
            try {
                synchronized (this) {
                    this.wait(100);
                }
            } catch (InterruptedException iex) {
            }
            repaint();
        }
    }
}
