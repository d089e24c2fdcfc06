/*
 * Shows a splash screen. Each paint loads the cover image, scales it to the midlet's WIDTH and
 * HEIGHT, and draws a text line twice for a shadowed look. The first paint starts a thread that
 * waits half a second and then calls midlet.showmenu1(), so the splash stays up only as long as
 * that thread waits.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Cover extends Canvas implements Runnable {

    private Eqra midlet;
    private ScaleImage scaler;
    /**
     * Created in the constructor but started only from paint, through the started flag.
     */
    private Thread thread = new Thread(this);
    private boolean started = false;
    public Cover(Eqra midlet) {

        this.midlet = midlet;

        scaler = new ScaleImage();

    }

    public void paint(Graphics g) {

        Image img = null;
        try {
            img = Image.createImage("/stuff/cover.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        g.drawImage(scaler.Resize(img, midlet.WIDTH, midlet.HEIGHT),0,0,  Graphics.TOP | Graphics.LEFT);
        

        // Colour 0 is black. This copy is one pixel left of and one pixel above the white one, so
        // it shows as a shadow.
        g.setColor(0);
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,
                Font.STYLE_ITALIC, Font.SIZE_SMALL));
        
        g.drawString("info@app.example", (getWidth() /2)-1,
                getHeight() -20,
                Graphics.HCENTER | Graphics.BOTTOM);
         // 16777215 is 0xFFFFFF, white.
         g.setColor(16777215);
         g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,
                Font.STYLE_ITALIC, Font.SIZE_MEDIUM));
        g.drawString("info@app.example", (getWidth() /2),
                getHeight() -19,
                Graphics.HCENTER | Graphics.BOTTOM);
        // the splash timer may only be started once, even if paint runs again
        if (!started) {
            started = true;
            thread.start();
        }

    }

    public void run() {
        try {
            synchronized (this) {
                // The wait acts as a 500 ms delay. An interrupt only ends it early, and showmenu1
                // still runs.
                this.wait(500);
            }
        } catch (InterruptedException ie) {
        }
        midlet.showmenu1();
    }
}
