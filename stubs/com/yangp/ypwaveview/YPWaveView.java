/*
 * Stand-in for YPWaveView (com.yangp.ypwaveview): a View that shows a progress of 0..100 as the
 * water level of a circle, with the percentage in the middle. setProgress(int) sets the level;
 * startAnimation() (no arguments) makes the wave surface move while the view is shown;
 * getProgress() gives the level shown.
 */
package com.yangp.ypwaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class YPWaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private final Path wave = new Path();
    private int progress;
    private boolean animating;

    public YPWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void startAnimation() {
        animating = true;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float r = Math.min(w, h) / 2f;
        if (r <= 0) {
            return;
        }
        float cx = w / 2f, cy = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE6F6F4);
        canvas.drawCircle(cx, cy, r, paint);

        circle.reset();
        circle.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        float level = cy + r - 2 * r * progress / 100f;
        float amplitude = progress > 0 && progress < 100 ? r / 12f : 0f;
        double phase = animating ? (SystemClock.uptimeMillis() % 2000) / 2000.0 * 2 * Math.PI : 0;
        wave.reset();
        wave.moveTo(cx - r, cy + r);
        for (float x = cx - r; x <= cx + r; x += 4) {
            wave.lineTo(x, level + amplitude * (float) Math.sin((x - cx + r) / r * Math.PI + phase));
        }
        wave.lineTo(cx + r, cy + r);
        wave.close();
        paint.setColor(0xFF24AD9D);
        canvas.drawPath(wave, paint);
        canvas.restore();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 30f);
        canvas.drawCircle(cx, cy, r - r / 60f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
        paint.setTextSize(r / 3f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);

        if (animating) {
            postInvalidateOnAnimation();
        }
    }
}
