/*
 * Steps a stake up or down by an amount chosen from the balance tier: 10 up to 25000, 100 up to
 * 50000, 1000 up to 500000, 10000 up to 5000000, and 100000 above that. potlimitp adds the step
 * when potlimit is at most 5; potlimitm subtracts it only when potlimit is 2 to 5.
 */
package com.renmefen.ekkadash;

import android.widget.TextView;

public class Potlimit {
       public static int potlimitp(int potlimit, int coinput, TextView coinp, long cscore){
           if((cscore <= 25000)){
    	    if((potlimit <= 5)){
        		coinput = coinput + 10;	
    	      } 
             }
    else if ((cscore <= 50000) & (cscore >= 25000)){
	    
	    	if(potlimit <= 5){
	    		coinput = coinput + 100;
		}
  }
    else if ((cscore <= 500000) & (cscore >= 50000)){
		    	if(potlimit <= 5){
		    		coinput = coinput + 1000;
			}
	  }

    else if ((cscore <= 5000000) & (cscore >= 500000)){
   	    	if(potlimit <= 5){
   	    		coinput = coinput + 10000;
   		}
  }

    else if ((cscore >= 5000000)){
		    	if(potlimit <= 5){
		    		coinput = coinput + 100000;
			}
	  }
          return coinput;
     }
	
 public static int potlimitm(int potlimit, int coinput, TextView coinp, long cscore){
          if((cscore <= 25000)){
    	    // A potlimit of 1 or less, or over 5, returns the stake unchanged.
    	    if((potlimit >= 2) & (potlimit <= 5)){
        		coinput = coinput - 10;
    	      }
         }
   else if ((cscore <= 50000) & (cscore >= 25000)){
	    
	    	if((potlimit >= 2) & (potlimit <= 5)){
	    		coinput = coinput - 100;
		}
 }
   else if ((cscore <= 500000) & (cscore >= 50000)){
		    	if((potlimit >= 2) & (potlimit <= 5)){
		    		coinput = coinput - 1000;
			}
	  }
   else if ((cscore <= 5000000) & (cscore >= 500000)){
		    	if((potlimit >= 2) & (potlimit <= 5)){
		    		coinput = coinput - 10000;
			}
	  }
   else if ((cscore >= 5000000)){
		    	if((potlimit >= 2) & (potlimit <= 5)){
		    		coinput = coinput - 100000;
			}
	  }
		return coinput;
	}
}
