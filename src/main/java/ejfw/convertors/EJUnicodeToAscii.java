package ejfw.convertors;

/**
 * This class converts Persian and Arabic text to its shaped presentation forms
 * and reverses the left-to-right runs (Latin letters and digits) in it.
 */
public class EJUnicodeToAscii{


	private static final int ISOLATED = 0;
	private static final int FINAL = 1;
	private static final int INITIAL = 2;
	private static final int MEDIAL= 3;
	private static final int DIGIT = 4;
	private static final int SYMBOL = 5;
	
	
	/**
	 * Rows line up by index with letters. Columns follow ISOLATED, FINAL, INITIAL, MEDIAL. Letters
	 * that never join forward repeat their isolated and final forms as initial and medial.
	 */
	private static final String[][] letterUnicodes={
		{"\uFB56","\uFB57","\uFB58","\uFB59"}, //0.poo
		{"\uFB7A","\uFB7B","\uFB7C","\uFB7D"}, //1.cho
		{"\uFB8A","\uFB8B","\uFB8A","\uFB8B"}, //2.zho
		{"\uFB92","\uFB93","\uFB94","\uFB95"}, //3.gaf
		{"\uFE8D","\uFE8E","\uFE8D","\uFE8E"}, //4.alef
		{"\uFE8F","\uFE90","\uFE91","\uFE92"}, //5.beh
		{"\uFE95","\uFE96","\uFE97","\uFE98"}, //6.teh
		{"\uFE99","\uFE9A","\uFE9B","\uFE9C"}, //7.theh
		{"\uFE9D","\uFE9E","\uFE9F","\uFEA0"}, //8.jim
		{"\uFEA1","\uFEA2","\uFEA3","\uFEA4"}, //9.hah
		{"\uFEA5","\uFEA6","\uFEA7","\uFEA8"}, //10.khah
		{"\uFEA9","\uFEAA","\uFEA9","\uFEAA"}, //11.dal
		{"\uFEAB","\uFEAC","\uFEAB","\uFEAC"}, //12.thal
		{"\uFEAD","\uFEAE","\uFEAD","\uFEAE"}, //13.reh
		{"\uFEAF","\uFEB0","\uFEAF","\uFEB0"}, //14.zeh
		{"\uFEB1","\uFEB2","\uFEB3","\uFEB4"}, //15.seen
		{"\uFEB5","\uFEB6","\uFEB7","\uFEB8"}, //16.sheen
		{"\uFEB9","\uFEBA","\uFEBB","\uFEBC"}, //17.sad
		{"\uFEBD","\uFEBE","\uFEBF","\uFEC0"}, //18.zad
		{"\uFEC1","\uFEC2","\uFEC3","\uFEC4"}, //19.tah
		{"\uFEC5","\uFEC6","\uFEC7","\uFEC8"}, //20.zah
		{"\uFEC9","\uFECA","\uFECB","\uFECC"}, //21.eyn
		{"\uFECD","\uFECE","\uFECF","\uFED0"}, //22.gheyn
		{"\uFED1","\uFED2","\uFED3","\uFED4"}, //23.feh
		{"\uFED5","\uFED6","\uFED7","\uFED8"}, //24.qaf
		{"\uFED9","\uFEDA","\uFEDB","\uFEDC"}, //25.kaf
		{"\uFEDD","\uFEDE","\uFEDF","\uFEE0"}, //26.lam
		{"\uFEE1","\uFEE2","\uFEE3","\uFEE4"}, //27.meem
		{"\uFEE5","\uFEE6","\uFEE7","\uFEE8"}, //28.noon
		{"\uFEE9","\uFEEA","\uFEEB","\uFEEC"}, //29.heh
		{"\uFEED","\uFEEE","\uFEED","\uFEEE"}, //30.vav
		{"\uFEF1","\uFEF2","\uFEF3","\uFEF4"}, //31.yeh
		{"\uFEF1","\uFEF2","\uFEF3","\uFEF4"}, //32.yeh
		{"\uFE81","\uFE82","\uFE81","\uFE82"}, //33.aleph maad
		{"\uFED9","\uFEDA","\uFEDB","\uFEDC"}  //34.keheh
	};
	private static final String[] symbolUnicodes = {" ","!","\u061F","(",")",":",".","\u060C","/"};
	/**
	 * Same values as digits, so digits pass through unchanged.
	 */
	private static final String[] digitUnicodes = {"0","1","2","3","4","5","6","7","8","9",
		"\u0660","\u0661","\u0662","\u0663","\u0664", 
		"\u0665","\u0666","\u0667","\u0668","\u0669",
		"\u06F0","\u06F1","\u06F2","\u06F3","\u06F4", 
		"\u06F5","\u06F6","\u06F7","\u06F8","\u06F9"};



	private static final char[] letters={ 
		'\u067E', //0.poo
		'\u0686', //1.cho
		'\u0698', //2.zho
		'\u06AF', //3.gaf
		'\u0627', //4.alef
		'\u0628', //5.beh
		'\u062A', //6.teh
		'\u062B', //7.theh
		'\u062C', //8.jim
		'\u062D', //9.hah
		'\u062E', //10.khah
		'\u062F', //11.dal
		'\u0630', //12.thal
		'\u0631', //13.reh
		'\u0632', //14.zeh
		'\u0633', //15.seen
		'\u0634', //16.sheen
		'\u0635', //17.sad
		'\u0636', //18.zad
		'\u0637', //19.tah
		'\u0638', //20.zah
		'\u0639', //21.eyn
		'\u063A', //22.gheyn
		'\u0641', //23.feh
		'\u0642', //24.qaf
		'\u0643', //25.kaf
		'\u0644', //26.lam
		'\u0645', //27.meem
		'\u0646', //28.noon
		'\u0647', //29.heh
		'\u0648', //30.vav
		'\u06CC', //31.yeh
		'\u064A', //32.yeh
		'\u0622', //33.aleph maad
		'\u06A9'  //34.keheh
		};
	/**
	 * Indexes line up with symbolUnicodes, with the parentheses swapped. '?' has no entry there,
	 * so its lookup falls into the catch in getUTFEqual and it stays as is.
	 */
	private static final char[] symbols = {' ','!','\u061F',')','(',':','.','\u060C','/','?'};
	
	private static final char[] digits={'0','1','2','3','4','5','6','7','8','9',
		'\u0660','\u0661','\u0662','\u0663','\u0664', //Arabic
		'\u0665','\u0666','\u0667','\u0668','\u0669',
		'\u06F0','\u06F1','\u06F2','\u06F3','\u06F4', 
		'\u06F5','\u06F6','\u06F7','\u06F8','\u06F9'}; //persian


	
/**
 * This method return a UTF equivalent of a specific character
 * @param ch Character
 * @param charStatus The status of a character
 * @return String String
 */
	private static String getUTFEqual(char ch, int charStatus)
	{

		int i = 0;

                try
                {
                   String r = null;

                   if (charStatus == DIGIT)
                   {
                       i = isDigit(ch);
                       return digitUnicodes[i];
                   }
                   else if (charStatus == SYMBOL)
                   {
                      return symbolUnicodes[isSymbol(ch)];
                   }
                   else
                     {
                         r =  letterUnicodes[isLetter(ch)][charStatus];
                         return r;
                     }
                }catch(Exception e)
                {
                    // Reached when a lookup gives -1 or an index past the table end. The character
                    // is kept as is, so Latin letters and unknown characters survive.
                    return String.valueOf(ch);
                }

	}
	
/**
 * This method find a character's status
 * @param index Character index
 * @param text Text containing the character
 * @return Integer Character's status
 */
	private static int getCharStatus(int index, String text)
	{


		// Outside the string, the neighbours count as spaces. So the first letter is treated as a
		// word start and the last letter as a word end.
		char ch = text.charAt(index);
                char prev =  ' ';
                char next = ' ';

                if (index > 0)
                   prev = text.charAt(index-1);
                if (index != text.length()-1)
                   next = text.charAt(index+1);

                // Digits and symbols are classified first, so their neighbours never affect them.
                int tmp = isDigit(ch);
                if (tmp > -1)
                   return DIGIT;
                   
                tmp = isSymbol(ch);
                if(tmp > -1)
                   return SYMBOL;


		//If it is not the last character of a word
            if (index != text.length()-1 && !isAsNextSpace(next))
	   {
			//If the previous character does not join, it is initial
			if((Character.isDigit(prev) || isAsPrevSpace(prev)))
				return INITIAL;
			//Else medial after a letter
		    else if(isLetter(prev) != -1)
				return MEDIAL;
			else
				return ISOLATED;
		}
		else if (isAsPrevSpace(prev))
				return ISOLATED;
        else
                return FINAL;
	}
   public static String reverseNumberInString(String s, int number)
   {
       String result = s;
       int i = s.indexOf(String.valueOf(number));
       if (i == -1)
           return result;
        String reversedNumber = new StringBuffer(String.valueOf(number)).reverse().toString();
        result= new StringBuffer().append(result.substring(0, i)).append(
				reversedNumber).append(result.substring( i+reversedNumber.length(), result.length())).toString();
       return result;
       
   }
   
/**
 * This method generate a shaped UTF string of a String
 * @param Text 	String
 * @return String UTF String
 */
	public static String getShapedUTF(String Text)
	{
            if(Text== null)
               return "";

           String result = "";
           
           
           // Only left-to-right runs are reversed. Persian letters keep their logical order and
           // just get positional forms. Example: "ab12" becomes "21ba".
           Text = reverseLTRs(Text);


           for (int i = 0; i < Text.length(); i++) 
			{
				char c = Text.charAt(i);
				result += getUTFEqual(c, getCharStatus(i,Text));				
			}	
			return result;
	}	


	/**
	 * Characters after which the next letter starts a word: spaces, punctuation, newline and the
	 * letters that never join forward.
	 */
	private static boolean isAsPrevSpace(char ch)
	{
		return (ch== ' ' || ch=='\u0627' || ch=='\u062F' || ch=='\u0630' || ch=='\u0631' || ch=='\u0632' ||
			ch=='\u0648' || ch=='.' || ch==',' || ch=='\u060c' || ch=='?' || ch=='\u061f' || ch=='!' || ch=='@'||
			ch=='$' || ch=='%' || ch=='(' || ch==')' || ch==')' || ch=='(' || ch=='\n' || ch=='\u0698' ||
            ch=='\u0622');
	}
        private static boolean isSpaceChar(char ch)
        {
                return (ch==' ') ;
        }

	/**
	 * Characters that end a word, so the letter before them takes its final or isolated form.
	 */
	private static boolean isAsNextSpace(char ch)
	{
		return ( ch== ' ' || ch=='.' || ch==',' || ch=='\u060c' || ch=='?' || ch=='\u061f' || ch=='!' || ch=='@'||
			ch=='$' || ch=='%' || ch=='(' || ch==')' || ch==')' || ch=='(' || ch=='\n');
	}


    /**
     * Index into letters and letterUnicodes, or -1 when ch is not listed.
     */
    private static int isLetter(char ch )
	{
		for ( int i = 0 ; i < letters.length ; i++ )
		{
                    if ( ch == letters[i] )
                            return i;
		}
                return -1;
	}

    private static int isDigit(char ch )
	{
		for ( int i = 0 ; i < digits.length ; i++ )
		{
                    if ( ch == digits[i] )
                            return i;
		}

            return -1;
	}
    private static int isSymbol(char ch)
    {

        for ( int i = 0 ; i<symbols.length ; i++)
        {
            if ( ch == symbols[i] )
                return i;
        }

        return -1;
    }



    private static String reverseLTRs(String Text)
    {
        String result = Text;
        String ltrS = "";
        boolean ltrMode = false;

        // Reversing keeps the length, so index i still points at the same original character after
        // a run is rewritten.
        for(int i = 0; i < result.length(); i++)
        {
         ltrMode = isLTRChar(result.charAt(i));
         if (ltrMode)
         {
             ltrS = ltrS.concat (String.valueOf(result.charAt(i)));
         }
         else if (!ltrS.equals(""))     //Current char is RTL
          {
               result = reverseLTR(result, ltrS);
               ltrS = "";
           }
        }

         // A run that reaches the end of the text has no right-to-left character to close it.
         if (ltrMode)
             result = reverseLTR(result, ltrS);
        return result;


    }

     /**
      * Replaces the first occurrence of ltrS in s with its reverse.
      */
     private static String reverseLTR(String s, String ltrS)
    {
        String result = "";

        int i = s.indexOf(ltrS);
        String reversedLTR = new StringBuffer(ltrS).reverse().toString();
        result= new StringBuffer().append(s.substring(0, i)).append(
				reversedLTR).append(s.substring( i+reversedLTR.length(), s.length())).toString();


        return result;
    }

    /**
     * ASCII letters and digits, plus Arabic-Indic and extended Arabic-Indic digits, count as
     * left-to-right. Spaces don't, so Latin words are reversed one at a time.
     */
    private static boolean isLTRChar(char ch)
    {
        if ((ch >= 0x0061 && ch <= 0x007A) || (ch >= 0x0041 && ch <= 0x005A) || //English
                (ch>= 0x0030 && ch<= 0x0039) || (ch>= 0x0660 && ch<= 0x0669) ||
                (ch>= 0x06F0 && ch<= 0x06F9))
            return true;
        return false;
    }

}
