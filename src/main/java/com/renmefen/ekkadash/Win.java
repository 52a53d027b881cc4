/*
 * Keeps one pending stake per numbered slot (0 to 11) in static fields, pays one winning slot into
 * the saved "score" total, and shows that slot's winnings in a pair of views. placeBet records a
 * stake. showPayout can display the slot's value times ten. payOut then adds that same tenfold
 * amount to the stored total and clears every slot. The slots are static, so all callers share one
 * set of stakes until payOut runs, and showPayout must run before payOut to have anything to show.
 */
package com.renmefen.ekkadash;

import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

public class Win {

    /**
     * add2 is the stored total read at payout and add is that total plus the paid slot. Both stay
     * set after payOut returns.
     */
    static long add,add2, clipa,clipb,clipc,clipd,clipe,clipf,clipg,cliph,clipi,clipj,clipk,clipl;

    /**
     * Stores naks as the stake for slot ran, replacing any earlier stake in that slot rather than
     * adding to it. A ran outside 0 to 11 matches no case and changes nothing, and the int widens
     * to long on assignment.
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
     * Reads the saved total under "score" (10000 when nothing is stored yet), multiplies the stake
     * in slot ran by ten and saves the sum with commit, which writes synchronously. For example, a
     * total of 10000 with 7 in slot 3 turns clipd into 70 and stores 10070.
     */
    public static void payOut(int ran, SharedPreferences generator){
       add2=generator.getLong("score",10000);
        SharedPreferences.Editor edit = generator.edit();
        // A ran outside 0 to 11 skips every case, so the total is read but nothing is written, yet
        // the slots below are still cleared.
        switch (ran){
            case 0:
                // The slot is overwritten with its payout, so from here it holds the tenfold
                // amount rather than the stake. A slot holding 0 writes back the unchanged total.
                clipa = (clipa*10);
                add=add2+clipa;
                edit.putLong("score", add);
                edit.commit();
                break;
            case 1:
                clipb = (clipb*10);
                add=add2+clipb;
                edit.putLong("score", add);
                edit.commit();
                break;
            case 2:
                clipc = (clipc*10);
                add=add2+clipc;
                edit.putLong("score", add);
                edit.commit();
                break;
            case 3:
                clipd = (clipd*10);
                add = add2 + clipd;
                edit.putLong("score", add);
                edit.commit();
                break;
            case 4:
                clipe = (clipe*10);
                add = add2 + clipe;
                edit.putLong("score", add);
                edit.commit();
                break;
            case 5:
                clipf = (clipf*10);
                add = add2 + clipf;
                edit.putLong("score", add);
                edit.commit();
                break;
            case 6:
                clipg = (clipg*10);
                add = add2 + clipg;
                edit.putLong("score", add);
                edit.commit();
                break;
            case 7:
                cliph = (cliph*10);
                add = add2 + cliph;
                edit.putLong("score", add);
                edit.commit();
                break;
            case 8:
                clipi = (clipi*10);
                add = add2 + clipi;
                edit.putLong("score", add);
                edit.commit();
                break;
            case 9:
                clipj = (clipj*10);
                add = add2 + clipj;
                edit.putLong("score", add);
                edit.commit();
                break;
            case 10:
                clipk = (clipk*10);
                add = add2 + clipk;
                edit.putLong("score", add);
                edit.commit();
                break;
            case 11:
                clipl = (clipl*10);
                add = add2 + clipl;
                edit.putLong("score", add);
                edit.commit();
                break;
        }
        // Every slot is zeroed whichever one won, so stakes on other slots are dropped. A second
        // payOut without new bets adds nothing.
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
     * Returns true when slot cim holds a stake of at least 1, after putting the coin image in
     * hit_im and the tenfold amount in hit_tx. Otherwise the views are left as they are and the
     * caller's isAnimClip comes back unchanged, so a true passed in stays true. A cim outside 0 to
     * 11 falls through every branch the same way.
     */
    public static boolean showPayout(ImageView hit_im,TextView hit_tx,int cim, Animation anim,boolean isAnimClip){
        if(cim==0){
            if(clipa>=1){

                hit_im.setImageResource(R.drawable.coinmul20);
                // This shows the same amount payOut will add, for example 7 coins shown as "$70",
                // as long as it runs before payOut resets the slots.
                hit_tx.setText("$"+(clipa*10));
                isAnimClip=true;

            }
        }
        else if(cim==1){
            // Each remaining branch repeats the check for its own slot, and cim selects at most
            // one of them.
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
        // Assigning isAnimClip above changes only this local copy, so the caller sees the result
        // only through this return value.
        return isAnimClip;
    }

}
