/*
 * Binds a list of title strings to card rows in a RecyclerView. Each row gets a one-based number,
 * the first image of the icon array and a title in a font loaded from the app's assets through the
 * context passed to the constructor.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

public class CardAdapter extends RecyclerView.Adapter {

	private ArrayList items;
	private Context context;



	@Override
	public int getItemCount() {
		return this.items.size();
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		CardViewHolder itemHolder = (CardViewHolder) holder;

		bindItem(itemHolder, position);

	}

	public void bindItem(CardViewHolder holder, int position){

		// Items are stored as a raw list and cast here, so every element must be a CharSequence
		// such as a String.
		holder.title.setText((CharSequence) items.get(position));
		holder.icon.setImageResource(icons[0]);
		// Rows are numbered from one: position 0 shows 1 and position 4 shows 5.
		holder.number.setText(Integer.toString(position+1));

	}
	@Override
	public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_row, parent, false);
		return new CardViewHolder(row);
	}



	/**
	 * Inner rather than static, so it can read the adapter's context to load the title font each
	 * time a row view is created.
	 */
	public class CardViewHolder extends RecyclerView.ViewHolder {

		private TextView title,number;
		private ImageView icon;

		public CardViewHolder(View itemView) {
			super(itemView);

			title = itemView.findViewById(R.id.tv_First);
			number = itemView.findViewById(R.id.textNumber);
			title.setTypeface(Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "PatuaOne-Regular.ttf")));

			icon = itemView.findViewById(R.id.imageView);

		}

	}

	private int[] icons;

	public CardAdapter(ArrayList titles, int[] icons,Context mContext) {
		this.items = titles;
		this.icons = icons;
		this.context=mContext;
	}

}
