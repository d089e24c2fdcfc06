import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Canvas that plays the selected ayeh
 * and shows its image
 */
public class MC3
    extends Canvas implements Runnable {
  private Thread th3;
  private menu3 menu; //object to show the ayeh image with a scrollbar
  private Media_Player mp; //object to play media file
  private ScaleImage s1 = new ScaleImage(); // object to scale the image
  private Image image_1, image_2; //two image objects one is original and other is scaled
  private Canvas men1;
  private Farsi fr; //object to show text
  public Eqra mu; //refrence of main class
  private Display mDisplay;
  public long timer_1, duration, status;
  private boolean ispopup = false;
  private boolean Isit;
  private String[] options = new String[2];
  public int Select = -1; //keeps the option which user select
  public popup P1; // object to show popup menu
  private int reciterIndex = 0, entryIndex = 0; //the reciter and the entry on screen, indexes into the media files
  /**
   * this is constructor
   * @param mu Eqra refrence to main class
   */
  public MC3(Eqra mu) {
    mDisplay = Display.getDisplay(mu);
    this.mu = mu;
    // (WIDTH - 92) / 2 centres a 92-pixel-wide player; with WIDTH 176 it starts at x = 42. It sits
    // 42 pixels above the bottom, the same height cut from menu3.
    mp = new Media_Player( (mu.WIDTH - 92) / 2, mu.HEIGHT - 42, mu.WIDTH,
                          mu.HEIGHT);
    menu = new menu3(mu.WIDTH, mu.HEIGHT - 42);
    fr = new Farsi(mu.WIDTH, mu.HEIGHT);
    options[0] = "افزودن به فهرست منتخب";
    options[1] = "بازگشت";
    P1 = new popup(mu.WIDTH, mu.HEIGHT);
    // The thread is created here but only started from paint.
    th3 = new Thread(this);
  }

  /**
   * this method paint the screen
   * @param g Graphics reference of graphics on screen
   */
  public void paint(Graphics g) {
    //if the popup menu is on
    if (ispopup) {
      // The popup branch does not clear the screen; it draws over the last frame.
      P1.menu(options, "L", g);
      g.setColor(70, 150, 140);
      g.fillRect(0, mu.HEIGHT - 20, mu.WIDTH, 20);
      fr.print(g, "انتخاب", mu.WIDTH - 5, mu.HEIGHT - 20, Graphics.RIGHT);
      fr.print(g, "انصراف", 5, mu.HEIGHT - 20, Graphics.LEFT);
    }
    //if there is no popup menu
    else {
      //this block is only for first time when user enter to this surte and ayeh
      if (mu.newRecitation) {
        // The flag is cleared before initialize so the load happens once per entry. backward()
        // sets it again, so the next visit reloads.
        mu.newRecitation = false;
        initialize();
      }
      g.setColor(255, 255, 255);
      g.fillRect(0, 0, mu.WIDTH, mu.HEIGHT);
      // The top and bottom bars are painted after the image so they cover its edges.
      menu.paint(g, image_2);
      g.setColor(0xffd925);
      g.fillRect(0, 0, mu.WIDTH, 20);
      //Draw buttons
      g.setColor(0xffd925);
      g.fillRect(0, mu.HEIGHT - 20, mu.WIDTH, 20);
      fr.print(g, mu.lbl[reciterIndex], mu.WIDTH - 2, 3, Graphics.RIGHT);
      fr.print(g, mu.lbl2[reciterIndex][entryIndex], 1, 3, Graphics.LEFT);
      fr.print(g, "گزینه ها", 5, mu.HEIGHT - 18, Graphics.LEFT);
      fr.print(g, "تلاوت بعدی", mu.WIDTH - 5, mu.HEIGHT - 18, Graphics.RIGHT);
      //the media player is shown only for three seconds after the last key action
      if (System.currentTimeMillis() - timer_1 < 3000) {
        mp.paint(g);
      }
      // A Thread may be started only once, hence the flag. Starting it here, after initialize has
      // created mp.player, matters because run() reads the player at once.
      if (mu.pollingStarted == false) {
        th3.start();
        mu.pollingStarted = true;
      }
    }
  }

  /**
   * this method catch if you press any a key
   * @param keyCode int key code of pressed Key
   */
  protected void keyPressed(int keyCode) {
    int action = this.getGameAction(keyCode);
    //if popmenu is on
    if (ispopup) {
      switch (action) {
        case Canvas.UP:
          P1.slide( -1);
          break;
        case Canvas.DOWN:
          P1.slide(1);
          break;
      }

      //if user press left command
      if (keyCode == -6) {
        Select = -1; //salect nothing
        hidepop_1(); //hide popup menu
      }
      //select the option which show by cursor
      if (keyCode == -7 | keyCode == -5) {
        // Select must be set before the check below. -6 leaves it at -1, so neither action runs.
        Select = P1.selected;
      }
      //if anyone of left right or mid command press
      if (keyCode == -5 | keyCode == -7 | keyCode == -6) {
        ispopup = false; //hide pop up menu
        if (Select == 1) { //if select is back
          backward(); //go to previous menu
        }
        else if (Select == 0) {
          add(); //put the current ayeh and sureh in db
        }
      }
    }
    //if there is no popup menu on screen
    else {
      switch (action) {
        case Canvas.UP:
          menu.slide( -1);
          break; //scroll up in list
        case Canvas.DOWN: //scroll down in the list
          menu.slide(1);
          break;
        case Canvas.LEFT: //back ten seconds
          // Media_Player codes pair press and release: 0/10 forward, 1/11 play/pause toggle, 2/12
          // back. Each release code is ten above its press code.
          mp.Pressed(2);
          // Resetting timer_1 keeps the player overlay drawn for the next 3000 ms.
          timer_1 = System.currentTimeMillis();
          break;
        case Canvas.RIGHT: //forward ten seconds
          mp.Pressed(0);
          timer_1 = System.currentTimeMillis();
          break;
      }
      //change the status of play to pause or pause to play
      if (keyCode == -5 | action == Canvas.FIRE) {
        mp.Pressed(1);
        timer_1 = System.currentTimeMillis();
      }
      switch (keyCode) {
        case -6:
          ispopup = true;
          break; //show list of option
        case -7: //play next ayeh
          //stop the medias
          try {
            // The current clip is stopped before next() creates the player for the following ayeh.
            mp.player.stop();
          }
          catch (MediaException ex) {}
          next();
          break;
      }
    }
  }

  /**
   * this method catch if you repeat pressing any a key
   * @param keyCode int key code of pressed Key
   */
  protected void keyRepeated(int keyCode) {
    int action = this.getGameAction(keyCode);
    //if there is no popup menu
    if (!ispopup) {
      // Only scrolling repeats; player keys act on press and release.
      switch (action) {
        case Canvas.UP:
          menu.slide( -1);
          break;
        case Canvas.DOWN:
          menu.slide(1);
          break;
      }
    }
  }

  /**
   * this method catch if you release a key
   * @param keyCode int key code of released Key
   */
  protected void keyReleased(int keyCode) {
    int action = this.getGameAction(keyCode);
    //if there is no pop menu
    if (!ispopup) {
      // Releases send the stop codes that end the actions begun in keyPressed.
      switch (action) {
        case Canvas.LEFT:
          mp.Pressed(12); //release the back button
          timer_1 = System.currentTimeMillis();
          break;
        case Canvas.RIGHT:
          mp.Pressed(10); //release the forward button
          timer_1 = System.currentTimeMillis();
          break;
      }
      if (keyCode == -5 | action == Canvas.FIRE) {
        mp.Pressed(11);
        timer_1 = System.currentTimeMillis();
      }
    }
  }

  /**
   * this method will play next ayeh of surte
   */
  public void next() {
    //if current search is not from favorite table
    if (!mu.isfavorite) {
      //the number of ayat differs per surah so the counting is like below
      //in each case we test the last record and play next one
      //or in another word increase the counter by one
      switch (mu.reciterIndex) {
        // Each case holds the last ayeh number of that sureh index: 0 ends at 3, 1 at 6, 2 at 7,
        // and so on. At the last ayeh reciterIndex advances and entryIndex restarts at 1. An
        // entryIndex outside the listed cases leaves both unchanged.
        case 0:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.entryIndex++;
              break;
            case 3:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 1:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.entryIndex++;
              break;
            case 3:
              mu.entryIndex++;
              break;
            case 4:
              mu.entryIndex++;
              break;
            case 5:
              mu.entryIndex++;
              break;
            case 6:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 2:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.entryIndex++;
              break;
            case 3:
              mu.entryIndex++;
              break;
            case 4:
              mu.entryIndex++;
              break;
            case 5:
              mu.entryIndex++;
              break;
            case 6:
              mu.entryIndex++;
              break;
            case 7:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 3:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.entryIndex++;
              break;
            case 3:
              mu.entryIndex++;
              break;
            case 4:
              mu.entryIndex++;
              break;
            case 5:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 4:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        // Index 5 has a single ayeh, so it always moves on to the next sureh.
        case 5:
          mu.reciterIndex++;
          mu.entryIndex = 1;
          break;
        case 6:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.entryIndex++;
              break;
            case 3:
              mu.entryIndex++;
              break;
            case 4:
              mu.entryIndex++;
              break;
            case 5:
              mu.entryIndex++;
              break;
            case 6:
              mu.entryIndex++;
              break;
            case 7:
              mu.entryIndex++;
              break;
            case 8:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 7:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.entryIndex++;
              break;
            case 3:
              mu.entryIndex++;
              break;
            case 4:
              mu.entryIndex++;
              break;
            case 5:
              mu.entryIndex++;
              break;
            case 6:
              mu.entryIndex++;
              break;
            case 7:
              mu.entryIndex++;
              break;
            case 8:
              mu.entryIndex++;
              break;
            case 9:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 8:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.entryIndex++;
              break;
            case 3:
              mu.entryIndex++;
              break;
            case 4:
              mu.entryIndex++;
              break;
            case 5:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 9:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.entryIndex++;
              break;
            case 3:
              mu.entryIndex++;
              break;
            case 4:
              mu.entryIndex++;
              break;
            case 5:
              mu.entryIndex++;
              break;
            case 6:
              mu.entryIndex++;
              break;
            case 7:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        // Like index 5, index 10 has a single ayeh.
        case 10:
          mu.reciterIndex++;
          mu.entryIndex = 1;
          break;
        case 11:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 12:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.entryIndex++;
              break;
            case 3:
              mu.entryIndex++;
              break;
            case 4:
              mu.entryIndex++;
              break;
            case 5:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 13:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 14:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 15:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 16:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 17:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 18:
          switch (mu.entryIndex) {
            case 1:
              mu.entryIndex++;
              break;
            case 2:
              mu.entryIndex++;
              break;
            case 3:
              mu.reciterIndex++;
              mu.entryIndex = 1;
              break;
          }
          break;
        case 19:
          // The last index wraps round to the first sureh, so playback loops.
          mu.reciterIndex = 0;
          mu.entryIndex = 1;
          break;
      }
    }
    //if current search is from favorite table
    else {
      // In favorite mode the list wraps to its first entry after the last.
      mu.favoriteIndex++;
      if (mu.favoriteIndex >= mu.favoriteCount) { //passed the end of favorite table
        //comeback to the first favorite
        mu.favoriteIndex = 0;
      }
    }
//play next ayeh
    mu.is_playing = false; //hide the media play organ
    initialize(); //initialize next ayeh
  }

  /**
   * this method initialize the surte and ayeh
   */
  public void initialize() {
    if (mu.isfavorite) {
      // Favorites pack sureh and ayeh into one int as sureh*100 + ayeh; for example 1203 gives
      // reciterIndex = 12 and entryIndex = 3.
      int v = mu.favorite[mu.favoriteIndex]; // get index of each surte form database
      reciterIndex = v / 100; //index of surte
      entryIndex = v - reciterIndex * 100; //index of ayeh
    }
    else {
      reciterIndex = mu.reciterIndex;
      entryIndex = mu.entryIndex;
    }
    // Each new ayeh opens the popup at its first option.
    P1.selected = 0; //reset the popup selection
    timer_1 = System.currentTimeMillis(); //show the media player for a while
    //set the property of scrollbar to initial form
    menu.Y = 21;
    menu.y1 = 21;
    //initialize the media player
    try {
      // realize, prefetch and start run in this order. Any IOException or MediaException ends the
      // block silently, so the image load below is then skipped and image_2 keeps the previous
      // ayeh's picture.
      Player old = mp.player;
      mp.player = Manager.createPlayer(getClass().getResourceAsStream(mu.
          mediafiles[reciterIndex] [entryIndex]), "audio/amr");
      // The previous ayeh's player is closed so that it frees the audio for the new one.
      if (old != null) {
        old.close();
      }
      mp.player.realize();
      mp.player.prefetch();
      mp.player.start();
      mu.is_playing = true; //show media play organ(progress bar and ...)
      //load current image to memory
      image_1 = Image.createImage(mu.quran[reciterIndex] [entryIndex]);
      //rescalling image
      int imx = image_1.getWidth(), imy = image_1.getHeight(), H2;
      // This is the height that keeps the aspect ratio at full width. A 352x200 image on a
      // 176-pixel screen gives 176*200/352 = 100.
      H2 = mu.WIDTH * imy / imx;
      // HEIGHT - 40 is the space between the two 20-pixel bars. A taller image is drawn 12 pixels
      // narrower, with its height still taken from the full width.
      if (H2 < mu.HEIGHT - 40) {
        image_2 = s1.Resize(image_1, mu.WIDTH, H2);
      }
      else {
        image_2 = s1.Resize(image_1, mu.WIDTH - 12, H2);
      }
    }
    catch (IOException ex) {}
    catch (MediaException ex) {}
  }

  /**
   * this method stops playing and goes back to the previous menu
   */
  public void backward() {
    try {
      mp.player.stop(); //stop media player
    }
    catch (MediaException ex) {
      ex.printStackTrace();
    }
    mu.is_playing = false; //hide media play organ
    // Setting newRecitation makes the next paint of this canvas reload the ayeh.
    mu.newRecitation = true; //set first time flag
    mu.forward = false; //backward opration
    if (!mu.isfavorite) {
      mu.showmenu2();
    } //show menu 2
    else {
      mu.showmenu5();
    }
  }

  /**
   * this method show popup menu
   */
  public void showpop_1() {
    // The popup canvas is built once and reused.
    if (men1 == null) {
      men1 = new Mpopup_2(this);
      men1.setFullScreenMode(true);
    }
    mDisplay.setCurrent(men1);
  }

  /**
   * this method hide popup menu
   */
  public void hidepop_1() {
    mu.showmenu3();
  }

  /**
   * this thread rune to check the end of every sectione in surte
   */
  public void run() {
    // The loop has no exit and polls for as long as the program runs.
    while (true) {
      //wait 100 mSecond
      try {
        synchronized (this) {
          // wait needs the monitor of this object. The 100 ms timeout gives about ten checks per
          // second.
          wait(100);
        }
      }
      catch (InterruptedException ex1) {}
      //compute current position of media and if end then go to next one
      duration = mp.player.getDuration();
      status = mp.player.getMediaTime();
      // Within the last 1000 microseconds of a clip whose length is known, the next ayeh is
      // loaded; otherwise only a repaint is requested.
      if (mu.is_playing = duration - status < 1000 && duration != Player.TIME_UNKNOWN) {
        next();
      }
      else {
        repaint();
      }
    }
  }

  /**
   * this put the current sureh and ayeh in database of
   * favorite collection
   */
  private void add() {
    RecordStore rs = null;
    int number = 0;
    boolean repeat = false;
    byte[] Q1 = new byte[128];
    byte[] Q2 = new byte[128];
    //open the table
    try {
      // The store keeps two 128-byte records. Record 1 holds sureh indexes and record 2 the
      // matching ayeh indexes, at the same position in each.
      rs = RecordStore.openRecordStore("Quran", true);
    }
    catch (RecordStoreException ex) {}
    try {
      number = rs.getNumRecords(); //get number of records
    }
    catch (RecordStoreNotOpenException ex) {}
    if (number == 0) { //if table ampty
      number = 1; //index of surte and ayehs
      // Indexes are stored plus one because a zero byte marks the first free slot in the scan
      // below.
      Q1[0] = (byte) (1 + reciterIndex); //increase one for index of surte
      Q2[0] = (byte) (1 + entryIndex); // current index of ayeh of surte
      //add to record store
      try {
        // In a newly created store these two adds receive record IDs 1 and 2, and the reads below
        // depend on those IDs.
        rs.addRecord(Q1, 0, Q1.length);
        rs.addRecord(Q2, 0, Q2.length);
      }
      catch (RecordStoreException ex1) {}
    }
    else {
      //read all records
      try {
        Q1 = rs.getRecord(1);
        Q2 = rs.getRecord(2);
      }
      catch (RecordStoreException ex3) {}
      //read all data and find empty space
      for (int i = 0; i < 128; i++) {
        // The scan stops at the first zero byte, whose position becomes the new slot. A matching
        // pair found before it marks the entry as a duplicate.
        int e1 = Q1[i], e2 = Q2[i] & 0xFF;
        if (e1 == 0) {
          number = i;
          break;
        }
        else if (e1 == 1 + reciterIndex & e2 == 1 + entryIndex) {
          repeat = true;
        }
      }
      Q1[number] = (byte) (1 + reciterIndex); //increase one for index of surte
      Q2[number] = (byte) (1 + entryIndex); //index of ayeh
      // Duplicates are never written, so each sureh and ayeh pair is stored once.
      if (!repeat) {
        //add to record store
        try {
          rs.setRecord(1, Q1, 0, Q1.length);
          rs.setRecord(2, Q2, 0, Q2.length);
        }
        catch (RecordStoreException ex2) {}
      }
    }
    //close table
    try {
      rs.closeRecordStore();
    }
    catch (RecordStoreException ex3) {}
  }

}
