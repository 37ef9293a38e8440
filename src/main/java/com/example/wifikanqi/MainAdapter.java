package com.example.wifikanqi;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One text row per item. type 1 is a menu row, type 2 the about row, shown centred.
 */
public class MainAdapter extends BaseAdapter {
	private Context context;
	private String[] items;
	private int type;

	public MainAdapter(Context context, String[] items, int type) {
		this.context = context;
		this.items = items;
		this.type = type;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.main_item, null));
		textView.setText(items[position]);
		if (type == 2) {
			textView.setGravity(Gravity.CENTER);
		}
		return textView;
	}
}
