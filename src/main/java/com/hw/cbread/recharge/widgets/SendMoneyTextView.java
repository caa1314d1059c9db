package com.hw.cbread.recharge.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Description: 充值赠送金额角标
 * <p/>
 * A TextView drawn turned by the given degrees about its centre (clockwise for positive degrees),
 * e.g. -30 for the slanted "送" badge on a recharge option. Its size and touch area stay those of
 * the unturned text.
 */
public class SendMoneyTextView extends TextView {

    private int degrees;

    public SendMoneyTextView(Context context) {
        super(context);
    }

    public SendMoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendMoneyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(degrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
