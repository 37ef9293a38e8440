/*
 * Builds a "more" page as a one-row list adapter. getView inflates a single layout that holds
 * three ListViews and fills each with a fixed string array through MainAdapter. All three lists
 * share one click listener, which dispatches first on the clicked list's view id and then on the
 * row position. Depending on the row, a click opens the settings activity, a share chooser, an
 * update check, the feedback screen, the market rating page or the about activity. The list fields
 * are reassigned on every getView call, so they always refer to the most recently inflated row.
 */
package com.example.wifikanqi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.umeng.fb.FeedbackAgent;

public class View4Adapter extends BaseAdapter {
	Context context;
	private FragmentActivity activity;
	private ListView list1, list2, list3;
	/**
	 * The order of this array must match the position cases for viewlistView2 in the listener: 0
	 * invite, 1 update check, 2 feedback, 3 rating. Reordering the entries changes which action
	 * each row runs.
	 */
	private String[] menuItems = { "邀请好友使用", "检查新版本", "意见反馈", "为我评分" };
	private String[] appItems = { "应用设置" };
	private String[] aboutItems = { "关于WiFi万能密码查看器" };

	public View4Adapter(Context context, FragmentActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The whole page is one row, and the three nested lists live inside it.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call and convertView is ignored, so init rebuilds the
		// three lists and their adapters each time. Because the root is null, layout params from
		// the parent are not applied to the layout's root element.
		convertView = LayoutInflater.from(context).inflate(R.layout.view_4,
				null);
		init(convertView);
		return convertView;
	}

	private void init(View convertView) {

		list1 = (ListView) convertView.findViewById(R.id.viewlistView1);
		list2 = (ListView) convertView.findViewById(R.id.viewlistView2);
		list3 = (ListView) convertView.findViewById(R.id.viewlistView3);

		list1.setAdapter(new MainAdapter(context, appItems, 1));
		list2.setAdapter(new MainAdapter(context, menuItems, 1));
		list3.setAdapter(new MainAdapter(context, aboutItems, 2));

		list1.setOnItemClickListener(listener);
		list2.setOnItemClickListener(listener);
		list3.setOnItemClickListener(listener);
	}

	AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Log.i("View4Activity", "parent.getId() == " + parent.getId());
			// The one listener instance serves all three lists, so the list's view id tells which
			// menu was tapped. Unknown ids and unlisted positions do nothing.
			switch (parent.getId()) {

			case R.id.viewlistView1:
				switch (position) {
				case 0:
					context.startActivity(new Intent(context,
							SheZhiActivity.class));
					break;
				}
				break;
			case R.id.viewlistView2:
				switch (position) {
				case 0:
					yaoqing();
					break;
				case 1:
					jianchaGengxin();
					break;
				case 2:
					FeedbackAgent agent = new FeedbackAgent(context);
					agent.startFeedbackActivity();
					agent.sync();
					break;
				case 3:
					// If no installed app handles the market: scheme, startActivity throws, and
					// the catch shows a toast instead. NEW_TASK is added because context need not
					// be an Activity.
					try {
						Uri uri = Uri.parse("market://details?id="
								+ context.getPackageName());
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					} catch (Exception e) {
						Toast.makeText(context, "你的手机没有安装市场软件", Toast.LENGTH_LONG)
								.show();
					}

					break;
				}
				break;
			case R.id.viewlistView3:
				switch (position) {
				case 0:
					context.startActivity(new Intent(context, GuanYu.class));
					break;
				}
				break;
			default:
				break;
			}

		}
	};

	private void yaoqing() {
		// Sends plain text through the system chooser so the user picks the app to share with.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		intent.putExtra(
				Intent.EXTRA_TEXT,
				"我最近正在使用@WiFi密码查看器，可以查看你的手机连接WiFi的热点密码，非常的方便，你也来试试吧。");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, "推荐给朋友"));
	}

	@SuppressLint("NewApi") private void jianchaGengxin() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.baidioalg, null);
		builder.setView(dialogView);
		// The dialog is shown before the check starts and is handed to MyCPCheckUpdateCallback
		// together with the context, so the callback receives the dialog that is on screen while
		// the check runs.
		Dialog alertDialog = builder.show();
		BDAutoUpdateSDK.cpUpdateCheck(context,
				new MyCPCheckUpdateCallback(context, alertDialog));
	}

}
