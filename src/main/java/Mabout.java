/*
 * Draws an about screen: a fixed text block rendered by Farsi, then a contact address in the
 * system font, over a coloured background with a bottom bar holding the back label. The only key
 * handled is soft key -6, which clears mu.forward and returns to the main menu through
 * mu.showmenu1(). A thread started in the constructor repaints every 200 ms, so the screen redraws
 * without any explicit repaint call.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Mabout extends Canvas  implements Runnable {

	private Farsi fr;
	private String text;
	private Eqra mu;
	private boolean Isit;

	public Mabout(Eqra mu) {
		this.mu = mu;
		Thread thread = new Thread( this );
		thread.start();			

		text = "\u0628\u0633\u0645 \u0627\u0644\u0644\u0647 \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0631\u062d\u06cc\u0645."
			+ "\n"
			+"\u0627\u0632 \u0647\u0645\u0647 \u06a9\u0633\u0627\u0646\u06cc \u06a9\u0647 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0632\u062d\u0645\u062a \u06a9\u0634\u06cc\u062f\u0647 \u0627\u0646\u062f \u06a9\u0645\u0627\u0644 \u0633\u067e\u0627\u0633\u06af\u0630\u0627\u0631\u06cc \u0631\u0627 \u0645\u06cc \u0646\u0645\u0627\u06cc\u06cc\u0645."
			+"\u0627\u0645\u06cc\u062f\u0648\u0627\u0631\u06cc\u0645 \u0642\u0628\u0648\u0644 \u062f\u0631\u06af\u0627\u0647 \u062d\u0642 \u0642\u0631\u0627\u0631 \u06af\u06cc\u0631\u062f."
			+ "\n"
			+"\u062f\u0631 \u0627\u06cc\u0646 \u0622\u062f\u0631\u0633 \u0645\u0646\u062a\u0638\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0638\u0631\u0627\u062a \u0648 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u0627\u062a \u0634\u0645\u0627 \u0628\u0631\u0627\u06cc \u0628\u0647\u0628\u0648\u062f \u0647\u0631\u0686\u0647 \u0628\u0647\u062a\u0631 \u0627\u06cc\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0647\u0633\u062a\u06cc\u0645 :";

		// Farsi is created after the text is set, sized to this canvas's dimensions at
		// construction time.
		fr = new Farsi(getWidth(), getHeight());
	}

	public void paint(Graphics g) {
		g.setColor(11921151);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		
		g.setColor(16767269);
		g.fillRect(0, this.getHeight()-21,this.getWidth(),21);
		fr.print(g, text, this.getWidth()-4, 10, Graphics.RIGHT);
		g.setColor(0);
		int lineCount = fr.fontViewer.getNumberOfLines();
		int fontHeight = fr.fontViewer.getFontHeight();
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_UNDERLINED, Font.SIZE_SMALL));
		// The address goes one line below the text block, at y = fontHeight*(lineCount+1). For
		// example, 5 lines of 14 px place it at y = 84. Both values are read from fr.fontViewer
		// right after the text is printed.
		g.drawString("support@mail.example", 3, fontHeight*(lineCount+1), Graphics.TOP|Graphics.LEFT);
		fr.print(g,"\u0628\u0627\u0632\u06af\u0634\u062a",2,this.getHeight()-20,Graphics.LEFT);
	}


	protected void keyPressed(int keyCode) {

		if (keyCode == -6) {
			mu.forward = false;
			mu.showmenu1();
		}

	}

	
	public void run () {
		
		while (true)  
		{
			// Wait for the time to pass

			try {
				synchronized(this) {
					this.wait(200);
				}
			} catch (InterruptedException ie) {
			}

			// Redraw
			this.repaint();
		}
	
		
	}
	
}
