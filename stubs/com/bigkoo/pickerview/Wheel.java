// Stand-in for Android-PickerView (com.bigkoo.pickerview): the wheel its pickers show. Five rows,
// the middle one selected between two divider lines; a vertical drag moves the selection one item
// per row height and reports it when the finger lifts.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class Wheel extends View {

    interface OnSelectedListener {
        void onSelected(Wheel wheel, int index);
    }

    private static final int ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int selected;
    private float offset;
    private float lastY;
    private int rowHeight;
    String label;
    boolean centerLabel = true;
    int centerColor = 0xFF2A2A2A;
    int outColor = 0xFFA8A8A8;
    int dividerColor = 0xFFD5D5D5;
    OnSelectedListener listener;

    Wheel(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    void setTextSize(int sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        rowHeight = Math.round(paint.getTextSize() * 2);
        requestLayout();
    }

    void setItems(List<String> items, int index) {
        this.items = items == null ? new ArrayList<String>() : items;
        setVisibility(this.items.isEmpty() ? GONE : VISIBLE);
        setSelected(index);
    }

    int getItemCount() {
        return items.size();
    }

    void setSelected(int index) {
        selected = Math.max(0, Math.min(index, items.size() - 1));
        offset = 0;
        invalidate();
    }

    int getSelected() {
        return items.isEmpty() ? 0 : selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rowHeight * ROWS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        float textMiddle = (paint.descent() + paint.ascent()) / 2;
        for (int i = -ROWS / 2 - 1; i <= ROWS / 2 + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= items.size()) continue;
            float y = centerY + i * rowHeight + offset;
            boolean inMiddle = Math.abs(y - centerY) < rowHeight / 2f;
            paint.setColor(inMiddle ? centerColor : outColor);
            String text = items.get(index);
            if (label != null && (!centerLabel || inMiddle)) text += label;
            canvas.drawText(text, x, y - textMiddle, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, paint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > rowHeight / 2f && selected > 0) {
                    selected--;
                    offset -= rowHeight;
                }
                while (offset < -rowHeight / 2f && selected < items.size() - 1) {
                    selected++;
                    offset += rowHeight;
                }
                offset = Math.max(-rowHeight / 2f, Math.min(rowHeight / 2f, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (listener != null) listener.onSelected(this, getSelected());
                return true;
        }
        return super.onTouchEvent(event);
    }
}
