/*
 * Adapts a list of Wi-Fi scan results to rows. Each row shows the SSID, a signal icon chosen from
 * the signal level, and a marker image that is visible only when the row's SSID equals the static
 * SSID field. Row views are recycled, and their child views are cached in a ViewHolder stored in
 * the row's tag.
 */
package com.example.wifikanqi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class WifiAdapter extends BaseAdapter {
	private Context context;
	private List<ScanResult> scanResults;
	// SSID of the network to be marked in the list
	public static String SSID="";
	public WifiAdapter(Context context,List<ScanResult> scanResults) {
		this.context = context;	
		this.scanResults = scanResults;
	}

	@Override
	public int getCount() {
		return scanResults.size();
	}

	@Override
	public Object getItem(int position) {
		return scanResults.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows have no distinct ids.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// The layout is inflated and its children looked up only when no recycled row is offered.
		// Otherwise the cached holder is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.wifiad,
					null);
			mViewHolder = new ViewHolder();
			mViewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.guan_icon);
			mViewHolder.textView = (TextView) convertView
					.findViewById(R.id.guan_title);
			mViewHolder.imageView2 = (ImageView) convertView
					.findViewById(R.id.imageView2);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		mViewHolder.textView.setText(scanResults.get(position).SSID);
		// Visibility is set on every path because a recycled row may still be VISIBLE from the
		// position it showed before.
		if (!TextUtils.isEmpty(SSID)) {
			if (SSID.equals(scanResults.get(position).SSID))
				mViewHolder.imageView2.setVisibility(View.VISIBLE);
			else
				mViewHolder.imageView2.setVisibility(View.INVISIBLE);
		} else
			mViewHolder.imageView2.setVisibility(View.INVISIBLE);
		
		
		
		// Level is in dBm. From 0 to -50 it uses signal_4, from -51 to -70 signal_3, from -71 to
		// -80 signal_2, and from -81 to -100 signal_1. For example, -65 gives signal_3. Values
		// above 0 or below -100 set no icon, so the row keeps whatever icon it already had.
		int mLevel = scanResults.get(position).level;
		if (mLevel <= 0 && mLevel >= -50)
			mViewHolder.imageView.setImageResource(R.drawable.ic_wifi_open_signal_4);
		else if (mLevel < -50 && mLevel >= -70)
			mViewHolder.imageView.setImageResource(R.drawable.ic_wifi_open_signal_3);
		else if (mLevel < -70 && mLevel >= -80)
			mViewHolder.imageView.setImageResource(R.drawable.ic_wifi_open_signal_2);
		else if (mLevel < -80 && mLevel >= -100)
			mViewHolder.imageView.setImageResource(R.drawable.ic_wifi_open_signal_1);

		return convertView;
	}

	class ViewHolder {
		ImageView imageView, imageView2;
		TextView textView;
	}

}
