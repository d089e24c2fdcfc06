/*
 * Draws a vertical list of text rows 30 px apart with a highlight bar, and adds a scrollbar when
 * there are more than nine rows. The row count is only worked out in paint(), so slide() wraps
 * using the count from the most recent paint.
 */
import javax.microedition.lcdui.Graphics;

public class menu2 {

private int
width, height,
number, max,y1_max,
y1,y2,
textY=10, 
index=0,hsz;

private Farsi fr;

public int
selected = 0, f_color = 16775027, m_color = 7602160,
sb_color = 16580273,sf_color=14606280;

public menu2(int width,int height) {
		this.width=width;
		this.height=height;
		fr = new Farsi(width, height);
}

public void paint(Graphics g, String[] labels) {
	
	int i;
	for(i=1;i<=128 && labels[i]!=null;i++){
	}

// Example: height 300 gives max = 1 + 260/30 = 9 visible rows and y1_max = 240. Selecting row 12
// pins the highlight at 240 and starts drawing from row 1 + 12 - 9 = 4.
max = 1+(height-40) /30;
y1_max=max*30 -30;
number=i;
hsz=height*max/number;
if(hsz < 1) hsz = 1;
else
if(hsz > height) hsz = height;

g.setColor(f_color);
g.fillRect(0, 0, width, height);
	
y1 = 30*(selected+1) -30;
	
if(y1 > y1_max){
y1 = y1_max;
index = 1 + selected - max;
}

g.setColor(m_color);
g.fillRoundRect(1, y1,width - 1, 40,20, 0);
	
do{
fr.print(g, labels[index], width-3, textY, Graphics.RIGHT);
index++;textY+=30;

}
while(index < number);
textY=10;index=0;
	
	
if(number > 9)
	{
	g.setColor(sb_color);
	g.fillRect(1, 0, 12, 300);
	
	g.setColor(sf_color);
	y2= 1 + (height - hsz) * selected / number;
	g.fillRoundRect(2, y2 , 9,hsz,5,5);
	}
	
	}

public void slide(int direction) {

	if (direction == 1)
	{

		selected++;
		if (selected >= number)
			selected = 0;
	}

	if (direction == -1)
	{
		selected--;
		if (selected < 0)
			selected = number -1;
	}

}

}
