/*
 * Supplies one grid cell per drawable id in the given array, each inflated from griditem and
 * showing that picture. A click reads the guest balance stored under "guestsc" (25000 if unset) at
 * that moment. With at least 10 coins and a clickable adapter, it opens Guestpopup for that
 * position with the cell's coin label and coin image; below 10 coins it opens Freecoins instead.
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

public class Gestadepter extends BaseAdapter {
	Context context;
	int[] imageId;
	/**
	 * This is fixed at construction, and Gestview swaps in a new adapter whenever guessing opens
	 * or closes.
	 */
	boolean clickable;
	SharedPreferences score;
	private static LayoutInflater inflater = null;

	Point p;

	Gestadepter(Context cont, int[] prgmImages, boolean bool) {
		context = cont;
		imageId = prgmImages;

		clickable = bool;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		score = cont.getSharedPreferences("score", Context.MODE_PRIVATE);
	}

	@Override
	public int getCount() {
		return imageId.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class Holder {
		ImageView imgclip;
		ImageView imgcoin;
		TextView lblcoinput;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = new Holder();
		View rowView;

		rowView = inflater.inflate(R.layout.griditem, null);

		holder.imgclip = rowView.findViewById(R.id.imgclip);
		holder.imgcoin = rowView.findViewById(R.id.imgcoin);

		holder.lblcoinput = rowView.findViewById(R.id.lblcoinput);

		holder.imgclip.setImageResource(imageId[position]);

		rowView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				long cs = score.getLong("guestsc", 25000);
				// The two tests split on cs, so a click opens at most one popup; with cs at 10 or
				// more and clickable false, nothing opens.
				if (cs >= 10 & clickable) {

					Guestpopup
							.showPopup((Activity) context, position,
									holder.lblcoinput, holder.imgcoin);
				}

				// not enough coins left: offer free coins
				if (cs < 10) {
					Freecoins.showPopup(context);
				}
			}
		});

		return rowView;
	}

}
