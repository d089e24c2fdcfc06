/*
 * Draws a scrolling list of right-aligned Farsi text items with a scroll bar on the left. The view
 * starts at item n1, shifted up by the non-positive offset Yx. slide moves the view by one font
 * height, and calc needs the count and heights that paint stores first.
 */
import javax.microedition.lcdui.Graphics;

public class menu4
{
private int itemCount;
private int[] itemHeights = new int[500];
public int Yx=0;
public int n1 = 0;
private int sx;
private int py;
private int width;
private int height;
private int contentHeight;
private int  barHeight;
 private int remaining;

private	Farsi farsi;

public int sb_color = 0xFCFEB1;
public int sf_color = 0xDEDFC8;
 
menu4(int pw,int ph)
  {height=ph;width=pw;farsi=new Farsi(pw, ph);};

  
  public void paint(Graphics g, String[] data, int[] heights,int item_count)
  { itemCount=item_count;
  itemHeights=heights;
  calc();
  int i;
  py=0;
		for (i=n1;i<item_count;i++)
		{
  		 farsi.print(g,data[i],width-4,Yx+py,Graphics.RIGHT);
       py+=heights[i];
      
		if (py+Yx>this.height){break;}
		}
	
    // the scroll bar is only drawn when the content is taller than the screen
    if (barHeight<this.height)
      			{
      			
      // With height 100 and contentHeight 200, barHeight is 50, so remaining 200 gives sx 0 and
      // remaining 100 gives sx 50, the bottom.
      sx = ((remaining - contentHeight)* (height - barHeight)) / (height - contentHeight);
      
		g.setColor(sb_color);
     	g.fillRect(0,0,11,height);
		g.setColor(sf_color);
		g.fillRoundRect(1,sx,9,barHeight,5,5);
      			}

	
  	}
   
  
  public void slide(int s)
  { 
    
    
    calc();  
    
 switch(s)
		{
			case 1:			 
			if (remaining > height) 
				{   
					Yx-=farsi.font.getFontHeight();
					// Once the top item has scrolled fully off, the next item becomes first with
					// zero offset.
					if ((-Yx ) > itemHeights[n1])
			    		{
							n1++;
							
			   		 		Yx = 0;
			    		}
				}    
					
					
			break;
			case -1: 
			 // remaining equals contentHeight only at the very top.
			 if  (remaining < contentHeight) 
					{
						Yx+= farsi.font.getFontHeight();
				    if  (Yx > 0)
				    	{
							n1--;
				    		Yx = -  (itemHeights[n1]);
				    	}
					}	
				
			
			
			
			break;
			
			
			 
		}
		
		
  }


	    // total height, scroll bar size and the height left below the current scroll position
	    private void calc()
{
contentHeight=0;
    for(int i=0;i<itemCount;i++){contentHeight+=itemHeights[i];}
		  	barHeight=(height*height)/contentHeight;
		  	remaining=0;
			for(int i=(n1)+1;i<itemCount;i++){remaining+=itemHeights[i];}
	 // Yx is zero or negative, so remaining counts the content from the screen top down.
	 remaining +=itemHeights[(n1)]+Yx;
            
   			         	
		  	
		    }

  }
