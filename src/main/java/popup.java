/*
 * Draws a pop-up menu of 21-pixel rows, ending one row above the screen bottom, with the selected
 * row highlighted. slide wraps the selection using the row count stored by menu.
 */
import javax.microedition.lcdui.Graphics;

public class popup
{

public int selected=0;
private Farsi farsi;
private int lc;
private int top;
private int width;
private int height;

  public popup(int w,int h)
{
width=w;
height=h;
farsi =new Farsi(w,h);
}

public void menu(String[] item, String align,Graphics g)
{
lc=item.length;
top=height-21*(lc+1);
g.setColor(0xEFE6C8);
g.fillRoundRect(0,top, width,21*lc,10,10);

g.setColor(0x55C50B);
g.fillRoundRect(0,top+21*selected,width,21,10,10);
     
   for(int i=0;i<lc;i++)
    {
   if(align=="R")
  {
  farsi.print(g,item[i],width,top+i*21,Graphics.RIGHT);}
    else
   {
   farsi.print(g,item[i],1,top+i*21,Graphics.LEFT);  
  }
  
    }
  
  
}



public void slide(int z)
{

 switch(z)
		{
		case -1:
selected--;
// Wraps from the first row to the last.
if (selected<0)
 selected=lc-1;
 
 
 
 
 break;
 
 case 1:
 
 selected++;
if (selected>(lc-1))
 selected=0;
 break;
}
}
}
