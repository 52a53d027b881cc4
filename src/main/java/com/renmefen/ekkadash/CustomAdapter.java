/*
 * Supplies the picture tiles of the game grid, one row view for each entry in the image id array,
 * and decides what a tap on a tile opens. Each tap reads the balance from the "score" preferences
 * at that moment, so the choice follows the latest stored value, not the one at construction.
 * Whether the bet popup may open is fixed by the flag given to the constructor, so a caller builds
 * a new adapter to switch it on or off.
 */
package com.renmefen.ekkadash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomAdapter extends BaseAdapter{
    Context co;
         int[] imageId;
         Point screenPoint;
         boolean showCoinPopup;
    /**
     * Static, so each new adapter overwrites it and every existing instance then inflates with the
     * one made last.
     */
    private static LayoutInflater inflater=null;
    SharedPreferences score;

         /**
          * bool becomes showCoinPopup; false stops taps from opening the bet popup, but the free
          * coin offer below 10 still appears because that branch ignores the flag.
          */
         public CustomAdapter(Context cont, int[] prgmImages, boolean bool) {
        	 co=cont;
        	 imageId=prgmImages; 
        	 showCoinPopup=bool;
             inflater = ( LayoutInflater )co.
            		  getSystemService(Context.LAYOUT_INFLATER_SERVICE);
             score = cont.getSharedPreferences("score", Context.MODE_PRIVATE);
    	 
    	 }
         @Override
         public int getCount() {
             return imageId.length;
         }

         @Override
         public Object getItem(int position) {
             // Returns the position boxed as an Integer, not the image id at that position.
             return position;
         }

         @Override
         public long getItemId(int position) {
             return position;
         }
        public class Holder
         {
             
             TextView lblcoinput;
             ImageView imgclip;
             ImageView imgcoin;
         }

         @Override
         public View getView(final int position, View convertView, ViewGroup parent) {
             final Holder holder=new Holder();
             View rowView;
            // A fresh row is inflated on every call and convertView is not reused, so each tile
            // gets its own Holder and its own click listener capturing that row's views.
            rowView = inflater.inflate(R.layout.griditem, null);
            
            

                holder.imgclip=rowView.findViewById(R.id.imgclip);
                holder.imgcoin=rowView.findViewById(R.id.imgcoin);
                holder.lblcoinput=rowView.findViewById(R.id.lblcoinput);

                holder.imgclip.setImageResource(imageId[position]);

                rowView.setOnClickListener(new View.OnClickListener() {

                     @Override
                     public void onClick(View v) {
                        long cs=score.getLong("score", 10000);
                        if (cs>=10 & showCoinPopup){
                        		Popup.showPopup((Activity) co, position,holder.lblcoinput,holder.imgcoin			);
                        }
                         // Under the least stake of 10, free coins are offered instead.
                         if (cs<10){
                      	   Freecoins.showPopup(co);
                        }
                         
                         
                         
                     }

                 });
         
         
         return rowView;
    	 
     }
}
