/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind.view): a vertical wheel of text
 * items with the current one in the middle between two divider lines. Dragging it moves the
 * current item; setCurrentItem(index) does the same from code (and from tests) and, when the
 * index changes, tells the OnItemSelectedListener, as a drag does; getItems() gives the texts
 * shown, so a test can look up the index of a value. The pickers fill it with setItems and style
 * it with the setters below.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a drag moves this wheel, one whole item at a time, with no fling, smooth scrolling or
 * setCyclic wrap-around. The index stays clamped to the list's ends. Unlike the library, whose
 * setCurrentItem does not notify, setCurrentItem here calls the OnItemSelectedListener whenever
 * the index changes. A drag reports once, on release, if the item moved. Items are plain strings
 * given to setItems and read back by getItems, where the library wheel takes a WheelAdapter
 * through setAdapter.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<String>();
    private int current;
    private String label;
    private boolean centerLabel = true;
    private int dividerColor = 0xFFD5D5D5;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private float lineSpacingMultiplier = 1.6f;
    private float dragOffset;
    private float lastY;
    private int downIndex;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().density);
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true: the label is drawn once beside the middle item; false: after every item. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Replaces the items; the current index is kept inside the new list, without notifying. */
    public void setItems(List<String> items) {
        this.items = items != null ? new ArrayList<String>(items) : new ArrayList<String>();
        current = clamp(current);
        requestLayout();
        invalidate();
    }

    public List<String> getItems() {
        return new ArrayList<String>(items);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int index) {
        int old = current;
        current = clamp(index);
        invalidate();
        if (current != old && listener != null) {
            listener.onItemSelected(current);
        }
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    private float itemHeight() {
        return (paint.descent() - paint.ascent()) * lineSpacingMultiplier;
    }

    private String text(int index) {
        String s = items.get(index);
        return label != null && !centerLabel ? s + label : s;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < items.size(); i++) {
            width = Math.max(width, paint.measureText(text(i)));
        }
        if (label != null && centerLabel) {
            width += paint.measureText(label) * 2;
        }
        int w = (int) width + getPaddingLeft() + getPaddingRight() + (int) paint.getTextSize();
        int h = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + (i - current) * itemHeight + dragOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(i == current ? textColorCenter : textColorOut);
            canvas.drawText(text(i), centerX, y + baseline, paint);
        }
        if (label != null && centerLabel && !items.isEmpty()) {
            paint.setColor(textColorCenter);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, centerX + paint.measureText(items.get(current)) / 2 + 6, centerY + baseline, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downIndex = current;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                while (dragOffset > itemHeight / 2 && current > 0) {
                    current--;
                    dragOffset -= itemHeight;
                }
                while (dragOffset < -itemHeight / 2 && current < items.size() - 1) {
                    current++;
                    dragOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (current != downIndex && listener != null) {
                    listener.onItemSelected(current);
                }
                return true;
            default:
                return true;
        }
    }
}
