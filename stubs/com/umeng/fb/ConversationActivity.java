// Stand-in for the feedback service's screen: a plain text field for the user's feedback.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

public class ConversationActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EditText editText = new EditText(this);
		editText.setHint("请输入您的意见");
		setContentView(editText);
	}
}
