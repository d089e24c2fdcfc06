/*
 * Scrolls a tall image vertically in 15 px steps, never above a top offset of 21 px, and draws a
 * scrollbar thumb of height height*height/H. slide() only moves the image when it is taller than
 * the view, using the H stored by the last paint().
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class menu3 {

public int
y1=21, Y=21,
width,height,
H,barr,
sb_color = 16580273,
sf_color=14606280;

menu3(int width,int height){
	this.height = height;
	this.width = width;
}

public void paint(Graphics g, Image img1) {

H=img1.getHeight();
barr =height*height / H; 


g.drawImage(img1, width, Y,  Graphics.TOP | Graphics.RIGHT);

if(barr<=height){

if(height!=H){
y1 = 21+(Y-21)*(height-barr)/(height-H);
}
else 
y1 = 21 +(Y-21);

g.setColor(sb_color);
g.fillRect(0, 20, 11, 300);

g.setColor(sf_color);
g.fillRoundRect(1, y1 , 9,barr,5,5);
}
}

public void slide(int direction) {

	if ((height)<(H))
		switch(direction) {
			case 1 : 
				Y-=15;
				if (Y < (height-H+21)) 
					Y=(height-H+21);

				break;
			case -1 : 
				Y+=15;
				if (Y > 21) 
					Y=21;

				break;
		}
}

}
