package com.example.wifikanqi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

public class SheZhiActivity extends Activity {
	RelativeLayout relativeLayout;
	RelativeLayout relativeLayout2;
	WiperSwitch wSwitch;
	WiperSwitch wSwitch2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		this.setTitle("应用设置");
		setContentView(R.layout.shezhi_item);
		init();
		
	}

	/**
	 * Reads Constant.name and Constant.name1 after getNewVersionsers. Only the exact strings
	 * "true" and "false" change a switch. Any other value leaves the switch at its layout default.
	 */
	private void init()
	{
		relativeLayout=(RelativeLayout) findViewById(R.id.crelati);
		relativeLayout2=(RelativeLayout)findViewById(R.id.crelati1);
		
		wSwitch=(WiperSwitch)findViewById(R.id.switch1);
		wSwitch2=(WiperSwitch)findViewById(R.id.switch2);
		ExampleActivity.getNewVersionsers();
		if (Constant.name.equals("false")) {
			wSwitch.setChecked(false);
		}
		if (Constant.name.equals("true")) {
			wSwitch.setChecked(true);
		}
		if (Constant.name1.equals("false")) {
			wSwitch2.setChecked(false);
		}
		if (Constant.name1.equals("true")) {
			wSwitch2.setChecked(true);
		}
		
		
		// The rows, not the switches, take the clicks, and gengxin flips the switch itself.
		relativeLayout.setOnClickListener(listener);
		relativeLayout2.setOnClickListener(listener);
		
	}
      OnClickListener listener=new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.crelati:
				gengxin(wSwitch,1);
				break;
			case R.id.crelati1:
				gengxin(wSwitch2,2);
				break;
			default:
				break;	
			}
		}
	};

	/**
	 * Flips the switch, then stores its new state as strings and reloads the values. For example,
	 * row 2 turned on sends ("2", "true").
	 */
	private void gengxin(WiperSwitch wiperSwitch,int i) {
		
		if (wiperSwitch.isChecked()) {
			wiperSwitch.setChecked(false);
		}
		else {
			wiperSwitch.setChecked(true);
		}
		ExampleActivity.gengxin(i+"",wiperSwitch.isChecked()+"");
		ExampleActivity.getNewVersionsers();
		
	}
	 private final String TAG="SheZhiActivity";
	@Override
		public void onResume() {
			super.onResume();
			MobclickAgent.onResume(this);   
		        //统计时长  
			
		    }
			  
			@Override
			public void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);       
			
			}
}
