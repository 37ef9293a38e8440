package com.example.wifikanqi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch that only draws its state: a green track with the knob on the right when on,
 * a grey track with the knob on the left when off. The row around it takes the clicks.
 */
public class WiperSwitch extends View {
	private boolean checked;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WiperSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight(), r = h / 2;
		paint.setColor(checked ? 0xff33aa44 : 0xffaaaaaa);
		canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(checked ? w - r : r, r, r - 3, paint);
	}
}
