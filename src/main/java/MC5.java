/*
 * Shows the saved favourite verses as a scrollable list and lets the user open or delete one.
 * load() reads two 128-byte records from the "Quran" record store: surah numbers are in record 1
 * and ayah numbers in record 2, paired by index, and the list ends at the first zero surah. It
 * sorts the pairs and fills Label and mu.favorite in that sorted order, so a list row, a Label
 * slot and a mu.favorite slot all refer to the same entry. showNotify() runs load() each time the
 * canvas is shown, and del() rewrites both records and then calls showNotify(). A background
 * thread repaints about every 100 ms.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class MC5 extends Canvas implements Runnable {

		private Thread thread;
		private Farsi fr;
		private menu2 menu;
		private Eqra mu;
		
		private boolean Isit;
		private RecordStore rs;
		/**
		 * These are parallel arrays: slot i of each array forms one saved entry. load() replaces
		 * both arrays with the stored records.
		 */
		private byte[]
		surahIds =new byte[128],
		ayahIds   =new byte[128];
		private int recordCount = 0;
		private boolean
		ispopup = false,
		empty = true;
		/**
		 * In the popup, choice 0 deletes the highlighted entry and choice 1 leaves this screen, as
		 * handled in keyPressed.
		 */
		private String[] options  = new String[2];
		private int Select = -1;
		private popup P1;
		/**
		 * Row texts passed to menu2. A null slot marks the end of the list.
		 */
		private String[] Label = new String[128];
		private int
		surahIndex,
		ayahIndex,
		number=0;
		
	

	public MC5(Eqra mu) {
		this.mu = mu;
		options[0]="\u062d\u0630\u0641";
		options[1]="\u0628\u0627\u0632\u06af\u0634\u062a";
		menu = new menu2(mu.WIDTH, mu.HEIGHT-20);		
		fr = new Farsi(mu.WIDTH, mu.HEIGHT);
		P1 = new popup(mu.WIDTH, mu.HEIGHT);
		thread = new Thread ( this );
		thread.start();
		
	}

	protected void showNotify() {
		menu.selected = 0;
		load();
	}   
	

	public void paint(Graphics g) {
		
		if (ispopup) {
			P1.menu(options, "L", g);
			g.setColor(70, 150,140 );
			g.fillRect(0, mu.HEIGHT-20,mu.WIDTH,20);
			fr.print(g,"\u0627\u0646\u062a\u062e\u0627\u0628",mu.WIDTH-5,mu.HEIGHT-20,Graphics.RIGHT);
			fr.print(g,"\u0627\u0646\u0635\u0631\u0627\u0641",5,mu.HEIGHT-20,Graphics.LEFT);
		} else {
			
			g.setColor(14344463);
			g.fillRect(0, 0, mu.WIDTH, mu.HEIGHT);
			
			if (!empty) {
			menu.paint(g, this.Label);
			g.setColor(8766455);
			g.fillRect(0,mu.HEIGHT-20,mu.WIDTH,20);
			fr.print(g, "\u06af\u0632\u06cc\u0646\u0647 \u0647\u0627", 5, mu.HEIGHT-18, Graphics.LEFT);
			fr.print(g, "\u0627\u0646\u062a\u062e\u0627\u0628", mu.WIDTH  - 5, mu.HEIGHT-18, Graphics.RIGHT);
			}
			else {
				g.setColor(8766455);
				g.fillRect(0,mu.HEIGHT-20,mu.WIDTH,20);
				fr.print(g, "\u0628\u0627\u0632\u06af\u0634\u062a", 5, mu.HEIGHT-18, Graphics.LEFT);
				fr.print(g, "\u0644\u06cc\u0633\u062a \u062e\u0627\u0644\u06cc \u0627\u0633\u062a", mu.WIDTH / 2, mu.HEIGHT  / 3, Graphics.HCENTER);	
			}
		}
	}

	/**
	 * Raw key codes -6, -7 and -5 act as soft and select keys, while the game actions UP and DOWN
	 * move the highlight in whichever menu is active.
	 */
	protected void keyPressed(int keyCode) {

			int action = this.getGameAction(keyCode);

			if (ispopup) {

				switch(action){
				case Canvas.UP : P1.slide(-1);break;
				case Canvas.DOWN : P1.slide(1);break;



				}
				
				switch (keyCode) {

				case -7 : Select = P1.selected; break;
				case -6 : Select = -1; break;
				case -5 : Select = P1.selected; break;
				}
				
				// Any of the three keys closes the popup. After -6, Select is -1, so the switch
				// below matches no case and nothing happens.
				if ((keyCode == -5) |
					(keyCode == -7) |
					(keyCode == -6)) {
					ispopup = false;
					switch(Select){

					case 0 : del(); break;
					case 1 : 
						mu.forward = false;
						mu.isfavorite = false;
						mu.showmenu1();				
						break;
					}	
					
				}
								
			} 
			
			else {
				
				if (!empty) {
			switch(action){
			case Canvas.UP : menu.slide(-1);break;
			case Canvas.DOWN : menu.slide(1);break;

			}

			switch(keyCode){			 
			case -6 : ispopup = true; break;
			case -7 : telavat(); break;
			case -5 : telavat(); break;
			}	
		}
				else {
					
			if(keyCode == -6){
				mu.forward = false;
				mu.isfavorite = false;
				mu.showmenu1();
			}
		
				}
			
		}
	}

	protected void keyRepeated(int keyCode) {
		int action = this.getGameAction(keyCode);
		if (!empty) {
		switch(action){
		case Canvas.UP : menu.slide(-1);break;
		case Canvas.DOWN : menu.slide(1);break;

		}
	}
	}



	public void run() {
		while (true)   
		{

			try {
				synchronized(this) {
					this.wait(100);
				}
			} catch (InterruptedException ie) {
			}

			this.repaint();
		}
	}
	
	
	/**
	 * Removes entry menu.selected of the arrays load() sorted, by shifting later slots down one in
	 * both and writing them back; the zero terminator moves up, so the list loses one entry.
	 */
	private void del(){
	
	try{
		 rs = RecordStore.openRecordStore("Quran", true);
		 recordCount = rs.getNumRecords();
		 } catch (RecordStoreException rse) {
	}
	
	// With no records in the store, nothing is shifted or written back.
	if (recordCount > 0) {
	

// Example: with entries in slots 0..3 and slot 4 zero, deleting row 1 copies each later slot down
// one. Slot 3 becomes zero, so three entries remain.
for (int i=menu.selected; i<128-2; i++) {
		
		surahIds[i]=surahIds[i+1];
		ayahIds[i]=ayahIds[i+1];
	}	
try {
    rs.setRecord(1,surahIds,0,surahIds.length);
    rs.setRecord(2,ayahIds,0,ayahIds.length);
	} catch (RecordStoreException rse) {
	}
mu.favoriteCount =mu.favoriteCount-1;
	}	
	
	try {   
		 rs.closeRecordStore();
		} catch (RecordStoreException rse) {
	}

	// Reloads the list from the store closed above and moves the highlight to the first row.
	showNotify();	
	}
	
	
	private void load() {
	
	try {
		 rs = RecordStore.openRecordStore("Quran", true);
		} catch (RecordStoreException rse) {
	}
	try {
		 recordCount = rs.getNumRecords();
		} catch (RecordStoreNotOpenException rsne) {
	}
	// A new store has no records, so nothing is read and empty keeps its previous value.
	if (recordCount > 0) {
		empty = false;
	try {
		surahIds = rs.getRecord(1);
		ayahIds  = rs.getRecord(2);
		
	} catch (RecordStoreException rse) {
	}


// the list ends at the first zero entry
for (int j=0; j<128; j++){
				if (surahIds[j]==0) 
		{
			number =j;
			break;
		}
		}
if(number==0)
		empty = true;

// sort the entries by surah
for (int i=0; i<number; i++){
		// Bubble sort on surah number only. The strict comparison never swaps equal surahs, so
		// their ayahs keep stored order. Each swap moves both arrays, so pairs stay together.
		for (int j=number-1; j>i; j--) {
			 
			if(surahIds[j-1]>surahIds[j]){
				 
				byte surah = surahIds[j-1]; byte ayah = ayahIds[j-1];
				surahIds[j-1] = surahIds[j]; ayahIds[j-1] = ayahIds[j] ;
				surahIds[j] = surah; ayahIds[j] = ayah;
			}
		}
	}
	
	mu.favoriteCount =number;
	// All 128 slots are cleared so that rows from a longer earlier list don't linger past the new
	// end.
	for (int k=0; k<128; k++){
		mu.favorite[k]=0;
		Label[k]=null;
	}
	
	for (int j=0; j<number; j++){
		
		// Stored numbers are 1-based. Subtracting 1 gives indexes into mu.lbl and mu.lbl2.
		surahIndex = surahIds[j]-1;
		

		// Ayah bytes are read as unsigned, so stored values up to 255 map to indexes 0..254.
		ayahIndex = (ayahIds[j] & 0xFF)-1;
			
		Label[j] = mu.lbl[surahIndex]+"."+mu.lbl2[surahIndex][ayahIndex]; 
		
		// Packs both indexes into one int. For surah 2, ayah 5 this gives 1*100 + 4 = 104.
		mu.favorite[j] = surahIndex*100 + ayahIndex;
		
	}
}
	
try {   
		 rs.closeRecordStore();
		} catch (RecordStoreException rse) {
	}	
		
	}
		

	/**
	 * The row index also indexes mu.favorite, because both follow the sorted order built in
	 * load().
	 */
	private void telavat(){
		mu.favoriteIndex=menu.selected;
		mu.isfavorite=true;
		mu.showmenu3();
	}

}
