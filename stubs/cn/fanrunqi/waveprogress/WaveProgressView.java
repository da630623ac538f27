/*
 * Stand-in for the WaveProgressView library, which no registry serves: a determinate progress
 * bar that fills its height up to current / max in the wave colour over a dark ground and draws
 * the given text on top, which it also sets as its content description.
 */
package cn.fanrunqi.waveprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class WaveProgressView extends ProgressBar {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        wavePaint.setColor(Color.BLUE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxProgress(int max) {
        setMax(max);
    }

    public void setCurrent(int current, String text) {
        setProgress(current);
        this.text = text;
        setContentDescription(text);
        invalidate();
    }

    public void setText(String color, int size) {
        textPaint.setColor(Color.parseColor(color));
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setWaveColor(String color) {
        wavePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float top = getHeight() * (1 - (float) getProgress() / getMax());
        canvas.drawColor(Color.DKGRAY);
        canvas.drawRect(0, top, getWidth(), getHeight(), wavePaint);
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
