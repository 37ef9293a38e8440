package com.example.wifikanqi;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

// 定时让View1Activity重新扫描WiFi
public class MyTask extends TimerTask {
	private Handler handler;

	public MyTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 2;
		handler.sendMessage(message);
	}
}
