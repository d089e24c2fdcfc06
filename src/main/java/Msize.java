/*
 * Each paint stores this canvas's width and height in mu.WIDTH and mu.HEIGHT.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Msize extends Canvas{
	
	private Eqra mu;
	
	
	public Msize (Eqra mu) {
		this.mu = mu;
	}
	
	public void paint (Graphics g) {
		mu.WIDTH  = this.getWidth();
		mu.HEIGHT = this.getHeight();
	}
}
