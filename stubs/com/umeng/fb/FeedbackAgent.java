// Stand-in for the feedback service: it opens a plain screen with a text field; there is no
// server to send to or sync with.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {
	private Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		context.startActivity(new Intent(context, ConversationActivity.class));
	}

	public void sync() {
	}
}
