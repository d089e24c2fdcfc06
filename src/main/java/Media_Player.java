/*
 * Draws a small media control bar at (x, y): left, play and right button images, plus a knob that
 * moves along a track as playback advances. Pressed() maps button 0 to skip forward, 1 to
 * play/pause and 2 to skip back. Codes 10 to 12 restore the released image of each button. The
 * public player must be set before paint() or Pressed() runs, since both call it.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class Media_Player{

	private int
	x,y,
	width, height,
	state = 0,
	current = 0;

	/**
	 * Slots 0 to 2 hold the released images of right, play and left. Slots 3 to 5 hold the pressed
	 * images.
	 */
	private Image[] img=new Image[6];
	private Image Left,Right,Play;
	public Player player;
	/**
	 * step is the skip length in seconds. Player media times are in microseconds, hence the factor
	 * of 1000000 below.
	 */
	private long
	step = 10,
	temp_current;

	public Media_Player(int x, int y, int width, int height) {

		
		try {
			img[0] = Image.createImage("/stuff/b2-1.png");
			img[1] = Image.createImage("/stuff/b1-1.png");
			img[2] = Image.createImage("/stuff/b3-1.png");
			img[3] = Image.createImage("/stuff/b2.png");
			img[4] = Image.createImage("/stuff/b1.png");
			img[5] = Image.createImage("/stuff/b3.png");
		} catch (IOException ex) {
		};
		
		
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		Right = img[0];
		Play = img[1];
		Left  = img[2];
	}

	public void paint(Graphics g) {
		
		g.setColor(6669268);
		g.fillRoundRect(x, y, 90, 40, 30, 30);
		g.setColor(14608361);
		g.fillRoundRect(x+7, y+7, 75, 4, 1, 1);
		g.drawImage(Left, x+5, y+17, Graphics.TOP | Graphics.LEFT  );
		g.drawImage(Play, x+35, y+17, Graphics.TOP | Graphics.LEFT  );
		g.drawImage(Right, x+65, y+17, Graphics.TOP | Graphics.LEFT  );
		// The knob's x is x+5 + 75*time/duration. Halfway through playback it sits at x+5+37.
		current = (int) (x+5+(75*player.getMediaTime() / player.getDuration()));
		g.setColor(16772968);
		g.fillRoundRect(current, y+1, 8, 14, 4, 4);
	}

	public void Pressed(int button) {
		// The state is read once, before acting. After stop() moves a started player to
		// PREFETCHED, the check below still sees STARTED and doesn't restart it.
		state = player.getState();
		switch(button) {

		case 0 : 
			Right = img[3];	
			temp_current = player.getMediaTime()+ step * 1000000;
			// A skip past the end clamps to 10 ms before the duration and stops playback.
			if (temp_current > player.getDuration()) {
				temp_current = player.getDuration() - 10000;
				try {
					player.stop();
				} catch (MediaException ex) {
				};
			}
			try {
				player.setMediaTime(temp_current);
			} catch (MediaException ex) {
			};
			
			break;
		case 1 : 
			Play=img[4];
			if (state == Player.STARTED){
				try {
					player.stop();
				} catch (MediaException e) {
				};
			}
			if (state == Player.PREFETCHED)
				try {
				player.start();
			} catch (MediaException e) {
			};
			break;
			case 2 : 
				Left=img[5];
				// Example: at 4 s, 4,000,000 - 10,000,000 is negative, so the time clamps to 0.
				temp_current = player.getMediaTime() - step * 1000000;
			   	
				if (temp_current < 0)
				   	temp_current = 0;

				 
			    try {
				    player.setMediaTime(temp_current);
			    } catch (MediaException e) {
				    e.printStackTrace();
			    } 			        
			    
				break;
				case 10 : Right=img[0]; break;
				case 11 : Play=img[1]; break;
				case 12 : Left=img[2]; break;
		}
	}
}
