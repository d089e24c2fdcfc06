import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * canvas to show the text of the selected item
 * line by line with a scrollbar
 */
public class MC4
    extends Canvas implements Runnable {
  Farsi fr; //farsi object
  Eqra mu; //refrence of main class
  private menu4 menu; //object to scroll the text lines
  int H[] = new int[500]; //holds the height of one item
  private String str2[] = new String[500]; // keeps the text line
  private String str1; //raw text to keep text
  private int number; //number of lines to diplay
  /**
   * this is constructor
   * @param mu Eqra reference to main class
   */
  public MC4(Eqra mu) {
    Thread th = new Thread(this);
    this.mu = mu;
    menu = new menu4(mu.WIDTH, mu.HEIGHT - 21);
    fr = new Farsi(mu.WIDTH, mu.HEIGHT);
    th.start();
  }

  /**
   * this method paint the screen
   * @param g Graphics reference of graphics on screen
   */
  public void paint(Graphics g) {
    //every time enter to this page
    if (mu.newBiography) {
      //holds the index before enter
      int index1 = 0;
      // Parsing runs once per entry while newBiography is set, and later repaints reuse the result.
      number = 0;
      str1 = mu.lbl3[mu.reciterIndex]; //load the text from database
      //parsing the text to lines
      for (int i = 0; i < str1.length(); i++) {
        // Each newline ends one line; for "a\nb" str2 becomes {"a", "b"} and number becomes 2. The
        // text must hold fewer than 500 lines to fit str2.
        if (str1.charAt(i) == '\n') {
          number++; //count the line
          str2[number - 1] = str1.substring(index1, i); //line text
          index1 = i + 1;
        }
      }
      //last element is rest of line
      str2[number] = str1.substring(index1, str1.length());
      number++; //number of line
      //find the height of each line by drawing it off screen
      for (int i = 0; i < number; i++) {
        // The line is drawn at HEIGHT + 100, below the visible area, only to measure its height.
        fr.print(g, str2[i], mu.WIDTH, mu.HEIGHT + 100, Graphics.RIGHT);
        H[i] = fr.fontViewer.getHeight();
      }
      //set the  properties before show the scrollbar
      menu.Yx = 0;
      menu.n1 = 0;
      //clear the first time flag
      mu.newBiography = false;
    }
    g.setColor(0xb5e6ff);
    g.fillRect(0, 0, mu.WIDTH, mu.HEIGHT);
    menu.paint(g, str2, H, number);
    //Draw buttons
    g.setColor(0xffd925);
    g.fillRect(0, mu.HEIGHT - 20, mu.WIDTH, 20);
    fr.print(g, "بازگشت", 5, mu.HEIGHT - 18, Graphics.LEFT);
  }

  /**
   * this method catch if you press any a key
   * @param keyCode int key code of pressed Key
   */
  protected void keyPressed(int keyCode) {
    int action = this.getGameAction(keyCode);
    if (action == Canvas.UP) {
      menu.slide( -1);
    } //scroll up in list
    if (action == Canvas.DOWN) {
      menu.slide(1);
    } //scroll down in the list
    //if back command
    if (keyCode == -6) {
      mu.forward = false;
      mu.showmenu2(); //show  menu 2
    }
  }

  /**
   * this method catch if you repeat pressing any a key
   * @param keyCode int key code of pressed Key
   */
  protected void keyRepeated(int keyCode) {
    int action = this.getGameAction(keyCode);
    if (action == Canvas.UP) {
      menu.slide( -1);
    } //scroll up in the list
    if (action == Canvas.DOWN) {
      menu.slide(1);
    } //scroll down in the list
  }

  /**
   * this thread updates paint after some second
   */
  public void run() {
    while (true) {
      //wait for 100 mSecond and updaate wiew
      try {
        synchronized (this) {
          // The 100 ms wait redraws the text about ten times per second; the loop never exits.
          wait(100);
        }
      }
      catch (InterruptedException ex) {}
      repaint();
    }
  }
}
