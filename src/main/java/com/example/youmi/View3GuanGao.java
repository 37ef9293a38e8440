/*
 * Shows one native ad held in the static aditem: onCreate fills the title, description, icon,
 * poster and a scaled download count, then starts a Timer that posts a message to mHandler every
 * second. The handler rewrites the download button label on the main thread from the ad's current
 * app status, and a button click is forwarded to the ad. The timer is cancelled in onDestroy.
 */
package com.example.youmi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.example.wifikanqi.R;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

public class View3GuanGao extends Activity {
	/**
	 * Static and shared by every instance, so it must be assigned before the activity starts; if
	 * it is null the views are never filled and no click listener is attached.
	 */
	public static NativeADDataRef aditem;
	
	private TextView titleTextView;
	private TextView conTextView;
	private Button btnButton;
	private Timer timer;
	
	private View.OnClickListener btnButtonListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			aditem.onClicked(v);
		}
		
	};

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.view3guan);
		
		aq=new AQuery(this);
		
		if (aditem !=null) {
			chushi();
		}
		// 获取更多ADbuttonString 以及下载进度
		 timer = new Timer();  
		 // First tick after 1 ms, then every 1000 ms; MyTask runs on the timer's thread, so it
		 // only posts a message instead of touching views.
		 timer.scheduleAtFixedRate(new MyTask(), 1, 1000);
		
	}

	private void chushi() {
		titleTextView = (TextView) findViewById(R.id.guan_title);
		conTextView = (TextView) findViewById(R.id.guan_coun);
		btnButton =(Button) findViewById(R.id.btn_download);
		btnButton.setOnClickListener(btnButtonListener);
		
		init();
	}

	private void init() {
		titleTextView.setText(aditem.getTitle());
		aq.id(R.id.view_guan_3).text(aditem.getDesc());
		aq.id(R.id.guan_icon).image(aditem.getIconUrl());
		aq.id(R.id.guan_poser).image(aditem.getImgUrl());
		
		int count = (int) aditem.getDownloadCount();
		String countText ="";
		// The count is truncated by integer division, e.g. 123456789 shows as 1亿次下载 and 56789 as
		// 5万次下载.
		if(count >= 100000000) {
			count = count/100000000;
			countText = count +"亿次下载";
		}else if(count >= 10000) {
			count = count/10000;
			countText = count +"万次下载";
		}else if(count <= 0) {
			
			countText = "0次下载";
		}else {
			countText = count +"次下载";
		}
		conTextView.setText(countText);
	}
	
	
	 private AQuery aq;
	    private String getADButtonText() {
	        String buttonStr;
	        // Returns an empty label when there is no ad, so the timer's refresh is harmless
	        // before aditem is set.
	        if (aditem == null) {
	            buttonStr = "";
	        } else {

	            if (!aditem.isAPP()) {
	                buttonStr = "查看详情";
	            } else {
	                // Only the listed status values get their own label; any other status falls
	                // back to the details text.
	                switch (aditem.getAPPStatus()) {// 根据app当前下载状态显示文案

	                    case 0:

	                        buttonStr = "点击下载";

	                        break;
	                    case 1:

	                        buttonStr = "点击启动";

	                        break;
	                    case 8:

	                        buttonStr = "点击安装";

	                        break;
	                    case 2:

	                        buttonStr = "点击更新";

	                        break;
	                    case 4:

	                        buttonStr = "下载中" + aditem.getProgress() + "%";

	                        break;
	                    case 16:

	                        buttonStr = "下载失败，点击重试";

	                        break;

	                    default:

	                        buttonStr = "查看详情";

	                        break;

	                }

	            }

	        }

	        return buttonStr;

	    }
		 public Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					
					
					// The message contents are not read, so every message sent here just refreshes
					// the label.
					aq.id(R.id.btn_download).text(getADButtonText());
				}
			};
		    private class MyTask extends TimerTask
		    {

				@Override
				public void run() {
					Message message = new Message();
					message.what = 2;
					// 通过Handler切回主线程刷新按钮文字
					mHandler.sendMessage(message);
				}
		    }

	    @Override
		public void onResume() {
			super.onResume();
			// Paired with the onPause call so the analytics library can track this screen's
			// session.
			MobclickAgent.onResume(this);  // 一种方式进统计
			
		}
		@Override
		public void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);
		}
		@Override
		public void onDestroy() {
			super.onDestroy();
			// Stops the timer so it posts no further refresh messages after the activity is gone.
			timer.cancel();
		}
		
		
	
}
