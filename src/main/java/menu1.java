/*
 * Draws a horizontal image carousel over a background scaled to the screen, with the current
 * image's label in a rounded box and arrow icons at both sides. slide() starts an animation, and
 * paint() advances it from elapsed time, so paint must be called repeatedly for a slide to finish.
 * When a slide ends, imgIndex1 steps one place and both indexes wrap around the img array. label
 * must have at least as many entries as img, since it is indexed by imgIndex1.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class menu1 {

	private Image
	icon_l,icon_r,im,im2;
	private Image[] img;
	
	private String[]
	label; 
	 
	/**
	 * x1 is the centre of the current image. x2 is the centre of the incoming image, parked off
	 * screen at -200 when idle.
	 */
	private int
	x1,x2=-200, 
	y1,y2, 
	width, height;

	private long
	startTime;

	private boolean
	scrollingRight = false,
	scrollingLeft = false;

	private Farsi fr;
	private ScaleImage s1;

	public int lnth;
	public int f_color = 0;
	public int imgIndex1 = 0;
	public int imgIndex2 = 1;

	public menu1(Image[] img,String[] label, int width, int height) {
		
				
		this.img = img;
		this.label = label;
		this.width = width;
		this.height = height;
		lnth = img.length;
		x1 = width / 2;
		y1 = 7*height / 16;
		y2 = 7*height / 16;
		s1 = new ScaleImage();
		fr = new Farsi(width, height);
		try {
			icon_r = Image.createImage("/stuff/right.png");
			icon_l = Image.createImage("/stuff/left.png");
			im = Image.createImage("/stuff/quran.png");
			im2=s1.Resize(im,width, height);
		} catch (IOException ex) {};

		
	}

	public void paint(Graphics g) {

	if (scrollingRight) {
			// Both images move one pixel every 4 ms. With width 240, x1 starts at 120 and the
			// slide ends once x1 passes 228, after about 432 ms. By then x2 = 432/4 + 12 has
			// reached the centre.
			x2 = (int) ((System.currentTimeMillis() - startTime) / 4 + width / 20);
			x1 = width / 2 + (int) (System.currentTimeMillis() - startTime) / 4;
			if (x1 > (width - width / 20)) {
				x1 = width / 2;
				x2 = -200;
				scrollingRight = false;
				imgIndex1++;
				imgIndex2++;
				if (imgIndex1 == lnth)
					imgIndex1 = 0;
				if (imgIndex2 == lnth)
					imgIndex2 = 0;
			}
		}

	if (scrollingLeft) {
			// Mirror of the right slide: x2 enters from 228 moving left while x1 heads for 12.
			x2 = width-((int) ((System.currentTimeMillis() - startTime) / 4+width / 20 ));
			x1 = width / 2 - (int) (System.currentTimeMillis() - startTime) / 4;
			if (x1 < width / 20) {
				x1 = width / 2;
				x2 = -200;
				scrollingLeft = false;
				imgIndex1--;
				imgIndex2--;
				if (imgIndex1 == -1)
					imgIndex1 = lnth-1;
				if (imgIndex2 == -1)
					imgIndex2 = lnth-1;
			}
		}

	g.setColor(f_color);
	g.fillRect(0, 0, width, height);
	g.drawImage(im2, 0, 0, Graphics.TOP | Graphics.LEFT);
	g.drawImage(img[imgIndex1], x1, y1, Graphics.VCENTER | Graphics.HCENTER);
	g.drawImage(img[imgIndex2], x2, y2, Graphics.VCENTER | Graphics.HCENTER);
	g.fillRoundRect((width - 130)/ 2,2*height / 3-2, 130,19,10,10);
	fr.print(g, label[imgIndex1],
		width / 2,  2* height / 3,Graphics.HCENTER);
	g.drawImage(icon_r, width - 12, 7*height /16, Graphics.VCENTER | Graphics.HCENTER);
	g.drawImage(icon_l, 12, 7*height / 16, Graphics.VCENTER | Graphics.HCENTER);
}

public void slide( int direction) {
		
		if (direction == 1)
		{
			startTime = System.currentTimeMillis();
			scrollingRight = true;
			scrollingLeft = false;
			// The incoming image is the neighbour in the slide direction, wrapping at either end
			// of the array.
			imgIndex2 = imgIndex1+1;
			 if( imgIndex2 > lnth-1)
				 imgIndex2 = 0;
		}
		if (direction == -1)
		{
			startTime = System.currentTimeMillis();
			scrollingLeft = true;
			scrollingRight = false;
			imgIndex2 = imgIndex1-1;
			 if( imgIndex2 < 0)
				 imgIndex2 = lnth-1;	
		}
	}
}
