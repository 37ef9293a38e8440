package com.example.wifikanqi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

//连接WiFi界面
public class View1Activity extends Activity {
	private IntentFilter intentFilter = null;
	private WifiAdmin mWifiAdmin = null;
	private MainRecriver recriver;
	private ScanResult scanResult = null;
	private List<ScanResult> mScanResults = null;// wifi列表
	private TextView textView;
	private WifiAdapter wifiAdapter;
	private ListView listView;
	private LinearLayout layout;
	private Button btnButton;
	private int imageid = 0;
	private EditText editText;
	private ImageView image;
	private TextView xianshiTextView;
	private List<ScanResult> mWifiCon = null;
	private List<ScanResult> mWifiWei = null;
	private Timer timer =null;
	 /**
	     * 当WiFi列表有刷新时，需要做的事情，根据Msg传过来的值判断是刷新WiFi列表还是更新链接的WiFi名称
	     */
	    @SuppressLint("HandlerLeak")
	    public  Handler mHandler = new Handler() {
	        // The what codes work as follows. 1 rebuilds the list from the latest scan. 2 rescans
	        // and sends the com.mywifi.scanresult broadcast this activity listens for. 3 shows
	        // msg.obj as the title. 4 drops the connected entry and posts a 1.
	        @Override
	        public void handleMessage(Message msg) {
	            if (msg.what == 1) {
				if (mScanResults ==null) {
					
					mScanResults = sort(mWifiAdmin.getWifiManager().getScanResults());
					wifiAdapter = new WifiAdapter(View1Activity.this, mScanResults);
					listView.setAdapter(wifiAdapter);
				}else {
					// Refills the list the adapter already holds, so notifyDataSetChanged sees the
					// change without a new adapter.
					mScanResults.clear();
					mScanResults.addAll(sort(mWifiAdmin.getWifiManager().getScanResults()));
					wifiAdapter.notifyDataSetChanged();
				}
				
			}else if(msg.what==2){
				
								
                mWifiAdmin.setStartScan();
                Intent intent = new Intent("com.mywifi.scanresult");
	            sendBroadcast(intent);
              
			}else if(msg.what == 3){
				String name=(String) msg.obj;
				textView.setText(name);
			} else if(msg.what==4){
				
				if (scanResult!=null) {
					scanResult=null;
				    	}
				// Clearing the connected SSID before the rebuild makes the list show no network as
				// connected.
				WifiAdapter.SSID="";
				new Thread(new Runnable() {
					@Override
					public void run() {
						Message msgMessage=new Message();
						msgMessage.what=1;
						mHandler.sendMessage(msgMessage);
					}
				}).start();
			}
	        }
	    };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_1);
		mWifiAdmin = new WifiAdmin(getApplicationContext());
		recriver = new MainRecriver(mWifiAdmin, mHandler);
		init();
		// 开启扫描wifi
		mWifiAdmin.setStartScan();

		// 广播接收
		intentFilter = new IntentFilter();
	
	intentFilter.addAction("com.mywifi.scanresult");
		
		
		intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

		intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);

		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

		// onResume registers the receiver
		timer = new Timer();
		// The first run comes after 1 ms, then every 3000 ms, each with mHandler.
		timer.scheduleAtFixedRate(new MyTask(mHandler), 1, 3000);

	}


	private void init() {

		xianshiTextView = (TextView) findViewById(R.id.view_1_textView1);
		layout = (LinearLayout) findViewById(R.id.view_1_linear);
		listView = (ListView) findViewById(R.id.view1ListView);
		textView = (TextView) findViewById(R.id.guan_title);
		btnButton = (Button) findViewById(R.id.button1);
		btnButton.setOnClickListener(refreshListener);

		listView.setOnItemClickListener(itemClickListener);// 增加单击监听事件
	}

	// 刷新按钮点击事件处理方法
	OnClickListener refreshListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// Relies on mScanResults and wifiAdapter, which the first message 1 creates.
			mScanResults.clear();
			mScanResults.addAll(sort(mWifiAdmin.getWifiManager()
					.getScanResults()));

			wifiAdapter.notifyDataSetChanged();
			Toast.makeText(View1Activity.this, "扫描完成", 2000).show();

		}

	};
	//wifi排序
	private List<ScanResult> sortByLevel(List<ScanResult> mScanResults){
		// Sorts in place, strongest signal first, and returns the same list. For example, levels
		// -70, -40, -55 become -40, -55, -70. Lists of 0 or 1 items are left as they are.
		for (int i = 0; i < mScanResults.size() - 1; i++) {
			for (int j = i + 1; j < mScanResults.size(); j++) {

				if (mScanResults.get(i).level < mScanResults.get(j).level) {
					ScanResult weaker = mScanResults.get(i);
					mScanResults.set(i, mScanResults.get(j));
					mScanResults.set(j, weaker);
				}
			}
		}
		return  mScanResults;
	}

	// 排序wifi的方法
	private List<ScanResult> sort(List<ScanResult> mScanResults) {
		mWifiAdmin.getStartScan();
		if (mWifiCon==null && mWifiWei == null) {
			
			mWifiCon = new ArrayList<ScanResult>();
			mWifiWei = new ArrayList<ScanResult>();
		}else {
			mWifiCon.clear();
			mWifiWei.clear();
		}
	
	
		List<ScanResult> mList= new ArrayList<ScanResult>();
	
		for (int i = 0; i < mScanResults.size(); i++) {
			// Quoted so it compares with the quoted form used by getInfoSSID and the configured
			// networks.
			String ssid = "\"" + mScanResults.get(i).SSID + "\"";
			// 如果上个代码段得到的值等于当前连接上的WiFi
			if (mWifiAdmin.getWifiInfo() != null
					&& ssid.equals(mWifiAdmin.getInfoSSID())
					&& mWifiAdmin.getWifiInfo().getIpAddress() != 0) {
				// A network counts as connected only with a nonzero IP address. The result stays
				// in scanResult until message 4 clears it.
				scanResult=mScanResults.get(i);
				WifiAdapter.SSID=mScanResults.get(i).SSID;
				}
		else {

				int j = 0;
				for (; j < mWifiAdmin.getWifiManager()
						.getConfiguredNetworks().size(); j++) {
					 if (mWifiAdmin.getWifiManager()
							.getConfiguredNetworks().get(j).SSID.equals(ssid)) {
						mWifiCon.add(mScanResults.get(i));
						break;
					}
				}
				// 未保存过的WiFi
				if (j >= mWifiAdmin.getWifiManager()
						.getConfiguredNetworks().size()) {
					mWifiWei.add(mScanResults.get(i));
				}
			}
			
		}
		
		mList.clear();
		
		mWifiCon = sortByLevel(mWifiCon);
		mWifiWei = sortByLevel(mWifiWei);
		mList = addScanResult(mList, mWifiCon,1);
		// mWifiCon then holds the connected entry plus the saved ones. The item click uses it to
		// tell saved networks apart.
		mWifiCon.clear();
		mWifiCon.addAll(mList);
	
		mList = addScanResult(mList, mWifiWei,0);

	
		return onName(mList);
	}

	// 进行wifi划分
	private List<ScanResult> addScanResult(List<ScanResult> results,List<ScanResult> mScanResults,int t) {
		List<ScanResult> list = sortByLevel(mScanResults);
		if (t==1&&scanResult!=null) {
			results.add(scanResult);
		}
		
		for (int i = 0; i < list.size(); i++) {
			results.add(list.get(i));
		}
		return results;
	}

	// 过滤重复的wifi同名帐号
	private List<ScanResult> onName(List<ScanResult> oldSrList) {
		List<ScanResult> newSrList = new ArrayList<ScanResult>();
		for (ScanResult sr : oldSrList) {
			if (!TextUtils.isEmpty(sr.SSID)
					&& !containName(newSrList, sr.SSID)) {
				newSrList.add(sr);
			}
		}
		return newSrList;
	}

	// 判断是否有相同wifi名
	private boolean containName(List<ScanResult> srList, String name) {
		for (ScanResult sr : srList) {
			if (!TextUtils.isEmpty(sr.SSID) && sr.SSID.equals(name)) {
				return true;
			}
		}
		return false;
	}

	// wifi列表点击事件
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			mWifiAdmin.getStartScan();
		
			System.out.println("mWifiCon.size==" + mWifiCon.size());
			// 判断选中的是未保存过的WiFi还是保存过的WiFi，分别给予不同的操作
			for (ScanResult sr : mWifiCon) {
				String quotedSsid = "\"" + sr.SSID + "\"";
				// position indexes mScanResults, the list the adapter shows.
				if (sr.SSID.equals(mScanResults.get(position).SSID)
						&& quotedSsid.equals(mWifiAdmin.getInfoSSID())) {
					String[] item = { "断开连接", "忘记网络", "取消" };
					showDialog(mScanResults.get(position).SSID, item, 2);
					return;
				} else if (sr.SSID.equals(mScanResults.get(position).SSID)) {
					System.out.println(sr.SSID);
					String[] item = { "连接", "忘记网络", "取消" };
					showDialog(mScanResults.get(position).SSID, item, 1);
					return;
				}
			}
			if (!(mScanResults.get(position).capabilities).contains("WPA")
					&& !(mScanResults.get(position).capabilities)
							.contains("WEP"))

			{
				String[] item = { "连接", "取消" };
				showDialog(mScanResults.get(position).SSID, item, 4);
				return;
			}
			LayoutInflater inflater = LayoutInflater
					.from(View1Activity.this);
			// 自定义布局应该在这里填充
			View dialogView = inflater.inflate(R.layout.view1dialog, null);
			// 创建一个AlertDialog建造者对象
			AlertDialog.Builder builder = new AlertDialog.Builder(
					View1Activity.this);
			DialogListener dialogListeners = new DialogListener(mWifiAdmin,
					mScanResults.get(position).SSID, 3, textView,
					View1Activity.this);
			image = (ImageView) dialogView.findViewById(R.id.viewimage);
			editText = (EditText) dialogView.findViewById(R.id.vieweditText1);
			// Set after construction, because the listener reads the password from this field.
			dialogListeners.editText = editText;
			builder.setTitle(mScanResults.get(position).SSID);
			// 把自定义的layout添加到dialog中
			builder.setView(dialogView);
			// "连接" sits on the negative button and "取消" on the positive one.
			builder.setNegativeButton("连接", dialogListeners);
			builder.setPositiveButton("取消", dialogListeners);
			builder.create().show();
			// The image and editText fields point at the latest dialog, for the show/hide
			// listener.
			image.setOnClickListener(showPasswordListener);
		}
	};
	// 改变输入文本框里面的内容是否以暗文形式或明文形式显示
	OnClickListener showPasswordListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// imageid 0 means the text is masked, so the click shows it; 1 masks it again. The
			// cursor is put back at the end after each input type change.
			if (imageid == 0) {
				editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				editText.setSelection(editText.getText().length());
				image.setImageDrawable(getResources().getDrawable(
						R.drawable.show_password_button_selected));
				imageid = 1;
			} else {
				editText.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				editText.setSelection(editText.getText().length());
				image.setImageDrawable(getResources().getDrawable(
						R.drawable.show_password_button_normal));
				imageid = 0;
			}

		}
	};

	DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {

			Toast.makeText(getApplicationContext(), which + "", 2000).show();
		}
	};

	@Override
	protected void onResume() {

		super.onResume();
		// 统计应用启动数据
		MobclickAgent.onResume(this);
		// Shows the hint text instead of the list while WiFi is off.
		if (mWifiAdmin.getWifiManager().isWifiEnabled()) {
			xianshiTextView.setVisibility(View.GONE);
			layout.setVisibility(View.VISIBLE);
		} else {
			xianshiTextView.setVisibility(View.VISIBLE);
			layout.setVisibility(View.GONE);
		}

		// 开始扫描wifi
		mWifiAdmin.getStartScan();
		registerReceiver(recriver, intentFilter);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// 注销广播接收器
		unregisterReceiver(recriver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	
	private void showDialog(String title, String[] items, int id) {
		// 创建一个AlertDialog建造者对象
		AlertDialog.Builder aBuilder = new AlertDialog.Builder(this);
		aBuilder.setTitle(title);
		// 给建造者对象设置对话框内容
		aBuilder.setNegativeButton(items[0], new DialogListener(mWifiAdmin,
				title, id, textView, this));
		// items must have three entries, or two when id is 4.
		if (id != 4) {
			aBuilder.setNeutralButton(items[1], new DialogListener(mWifiAdmin,
					title, id, textView, this));
			aBuilder.setPositiveButton(items[2], new DialogListener(mWifiAdmin,
					title, id, textView, this));
		} else {

			aBuilder.setPositiveButton(items[1], new DialogListener(mWifiAdmin,
					title, id, textView, this));
		}
		aBuilder.create().show();
	}

}
