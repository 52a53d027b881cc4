/*
 * Follows the same slot-bet logic as Win, but keeps its own twelve static slots and pays into the
 * saved "guestsc" total, which starts at 25000 when absent. placeBet fills one slot, showPayout
 * can show that slot's value times ten, and payOut adds the tenfold amount to "guestsc" and then
 * clears all slots. These slots are separate from Win's, so bets placed through one class are
 * never paid by the other.
 */
package com.renmefen.ekkadash;

import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

public class Winguest {

    /**
     * add2 holds the "guestsc" total read by the last payOut, and add holds that total plus the
     * paid amount. clipa to clipl are the stakes for slots 0 to 11. All keep their values between
     * calls and are shared by every caller.
     */
    static long add,add2, clipa,clipb,clipc,clipd,clipe,clipf,clipg,cliph,clipi,clipj,clipk,clipl;

    /**
     * Sets slot ran to naks, overwriting any earlier stake there. An index outside 0 to 11 is
     * ignored.
     */
    public static void placeBet(int ran, int naks,SharedPreferences gererator) {

        switch (ran){
            case 0:
                clipa=naks;
                break;
            case 1:
                clipb=naks;
                break;
            case 2:
          clipc=naks;
                break;
            case 3:
                clipd=naks;
                break;
            case 4:
                clipe=naks;
                break;
            case 5:
                clipf=naks;
                break;
            case 6:
                clipg=naks;
                break;
            case 7:
                cliph=naks;
                break;
            case 8:
                clipi=naks;
                break;
            case 9:
                clipj=naks;
                break;
            case 10:
                clipk=naks;
                break;
            case 11:
                clipl=naks;
                break;

        }
    }
    /**
     * Reads "guestsc" (25000 by default), replaces the stake of slot ran with ten times itself and
     * commits the new total synchronously. With 25000 saved and 4 in slot 0, clipa becomes 40 and
     * 25040 is stored.
     */
    public static void payOut(int ran, SharedPreferences generator){
       add2=generator.getLong("guestsc",25000);
        SharedPreferences.Editor edit = generator.edit();
        // If ran matches no case, the total is read but never written back, while the slots below
        // are still reset.
        switch (ran){
            case 0:
                // After this line the slot holds the payout rather than the stake, and a slot
                // holding 0 rewrites the same total.
                clipa = (clipa*10);
                add=add2+clipa;
                edit.putLong("guestsc", add);
                edit.commit();
                break;
            case 1:
                clipb = (clipb*10);
                add=add2+clipb;
                edit.putLong("guestsc", add);
                edit.commit();
                break;
            case 2:
                clipc = (clipc*10);
                add=add2+clipc;
                edit.putLong("guestsc", add);
                edit.commit();
                break;
            case 3:
                clipd = (clipd*10);
                add = add2 + clipd;
                edit.putLong("guestsc", add);
                edit.commit();
                break;
            case 4:
                clipe = (clipe*10);
                add = add2 + clipe;
                edit.putLong("guestsc", add);
                edit.commit();
                break;
            case 5:
                clipf = (clipf*10);
                add = add2 + clipf;
                edit.putLong("guestsc", add);
                edit.commit();
                break;
            case 6:
                clipg = (clipg*10);
                add = add2 + clipg;
                edit.putLong("guestsc", add);
                edit.commit();
                break;
            case 7:
                cliph = (cliph*10);
                add = add2 + cliph;
                edit.putLong("guestsc", add);
                edit.commit();
                break;
            case 8:
                clipi = (clipi*10);
                add = add2 + clipi;
                edit.putLong("guestsc", add);
                edit.commit();
                break;
            case 9:
                clipj = (clipj*10);
                add = add2 + clipj;
                edit.putLong("guestsc", add);
                edit.commit();
                break;
            case 10:
                clipk = (clipk*10);
                add = add2 + clipk;
                edit.putLong("guestsc", add);
                edit.commit();
                break;
            case 11:
                clipl = (clipl*10);
                add = add2 + clipl;
                edit.putLong("guestsc", add);
                edit.commit();
                break;
        }
        // All twelve slots are cleared after any payout, so stakes on other slots are lost. A
        // repeat call without new bets leaves the total as it is.
        clipa=0;
        clipb=0;
        clipc=0;
        clipd=0;
        clipe=0;
        clipf=0;
        clipg=0;
        cliph=0;
        clipi=0;
        clipj=0;
        clipk=0;
        clipl=0;
    }

    /**
     * Shows slot cim's winnings only when its stake is at least 1: the coin image goes into
     * hit_im, "$" plus ten times the stake goes into hit_tx, and true is returned. A stake of 0 or
     * an index outside 0 to 11 leaves both views alone and returns isAnimClip as passed in.
     */
    public static boolean showPayout(ImageView hit_im, TextView hit_tx, int cim, Animation anim, boolean isAnimClip){
        if(cim==0){
            if(clipa>=1){

                hit_im.setImageResource(R.drawable.coinmul20);
                // This has to run before payOut, because payOut zeroes the slot and the value
                // shown would then be lost.
                hit_tx.setText("$"+(clipa*10));
                isAnimClip=true;

            }
        }
        else if(cim==1){
            // The remaining branches repeat this for slots 1 to 11, and the else-if chain runs at
            // most one of them.
            if(clipb>=1){
                hit_im.setImageResource(R.drawable.coinmul20);
                hit_tx.setText("$"+(clipb*10));
                isAnimClip=true;
            }
        }
        else if(cim==2){
            if(clipc>=1){
                hit_im.setImageResource(R.drawable.coinmul20);
                hit_tx.setText("$"+(clipc*10));
                isAnimClip=true;
            }
        }
        else if(cim==3){
            if(clipd>=1){

                hit_im.setImageResource(R.drawable.coinmul20);
                hit_tx.setText("$"+(clipd*10));
                isAnimClip=true;
            }
        }
        else if(cim==4){
            if(clipe>=1){

                hit_im.setImageResource(R.drawable.coinmul20);
                hit_tx.setText("$"+(clipe*10));
                isAnimClip=true;
            }
        }
        else if(cim==5){
            if(clipf >=1){

                hit_im.setImageResource(R.drawable.coinmul20);
                hit_tx.setText("$"+(clipf *10));
                isAnimClip=true;
            }
        }
        else if(cim==6){
            if(clipg >=1){

                hit_im.setImageResource(R.drawable.coinmul20);
                hit_tx.setText("$"+(clipg *10));
                isAnimClip=true;
            }
        }
        else if(cim==7){
            if(cliph >=1){

                hit_im.setImageResource(R.drawable.coinmul20);
                hit_tx.setText("$"+(cliph *10));
                isAnimClip=true;
            }
        }
        else if(cim==8){
            if(clipi >=1){

                hit_im.setImageResource(R.drawable.coinmul20);
                hit_tx.setText("$"+(clipi *10));
                isAnimClip=true;
            }
        }
        else if(cim==9){
            if(clipj >=1){

                hit_im.setImageResource(R.drawable.coinmul20);
                hit_tx.setText("$"+(clipj *10));
                isAnimClip=true;
            }
        }
        else if(cim==10){
            if(clipk >=1){

                hit_im.setImageResource(R.drawable.coinmul20);
                hit_tx.setText("$"+(clipk *10));
                isAnimClip=true;
            }
        }
        else if(cim==11){
            if(clipl>=1){

                hit_im.setImageResource(R.drawable.coinmul20);
                hit_tx.setText("$"+(clipl *10));
                isAnimClip=true;
            }
        }
        // Java passes isAnimClip by value, so this return is the only way the caller learns that a
        // payout was shown.
        return isAnimClip;
    }

}
