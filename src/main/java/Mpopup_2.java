/*
 * Full-screen popup over an MC3 screen that offers two options, drawn by popup with a bottom bar
 * of soft-key labels. Up and down move the highlight. Key -6 calls mc3.hidepop_1(), and -7 or -5
 * pick the highlighted option; only index 1 acts here, by calling mc3.backward(). The
 * constructor's thread calls repaint() in a loop with no pause.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Mpopup_2 extends Canvas  implements Runnable {

	private Thread thread;
	private MC3 mc3;
	private String[] options  = new String[2];
	private Farsi fr;
	public int Select = -1;
	public popup P1;
	private boolean Isit;
	
	public Mpopup_2(MC3 mc3) {
		this.mc3 = mc3;

		options[0]="\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0641\u0647\u0631\u0633\u062a \u0645\u0646\u062a\u062e\u0628";
		
		options[1]="\u0628\u0627\u0632\u06af\u0634\u062a";
		
		// Sized from the MC3 canvas, so the popup matches its parent screen.
		P1 = new popup(mc3.getWidth(), mc3.getHeight());
		
		thread = new Thread ( this );
		fr = new Farsi(mc3.getWidth(), mc3.getHeight());
		thread.start();		

	}

	/**
	 * Each time the popup is shown, the highlight starts on the first option.
	 */
	protected void showNotify() {
		P1.selected = 0;
	}
	
	public void paint(Graphics g) {
		P1.menu(options, "L", g);
		g.setColor(70, 150,140 );
		g.fillRect(0, mc3.getHeight()-20,mc3.getWidth(),20);
		fr.print(g,"\u0627\u0646\u062a\u062e\u0627\u0628",mc3.getWidth()-5,mc3.getHeight()-20,Graphics.RIGHT);
		fr.print(g,"\u0627\u0646\u0635\u0631\u0627\u0641",5,mc3.getHeight()-20,Graphics.LEFT);
	}
	
protected void keyPressed(int keyCode) {
		
		int action = this.getGameAction(keyCode);
			
		
		switch(action){
		case Canvas.UP : P1.slide(-1);break;
		case Canvas.DOWN : P1.slide(1);break;

		}
			
			switch (keyCode) {

			case -7 : Select = P1.selected; break;
			case -6 : Select = -1; mc3.hidepop_1(); break;
			case -5 : Select = P1.selected; break;
				
			}
			
		
			switch(Select){

			case 1 : mc3.backward();break;
			
			}	
			// The choice is used once, so later keys such as up or down don't act on it again.
			Select = -1;
							
		
	}
	
	public void run() {
		while (true)  {
			this.repaint(); 
		}
		}
}
