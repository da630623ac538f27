/*
 * Stand-in for the BeerProgressView library, which no registry serves: a determinate progress
 * bar that fills its height up to progress / max in beer colour under a wave of the given
 * amplitude, with a row of bubbles in the bubble colour.
 */
package uk.co.daldarex.beerprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class BeerProgressView extends ProgressBar {
    private final Paint beerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int amplitude;

    public BeerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        beerPaint.setColor(Color.parseColor("#EFA601"));
        bubblePaint.setColor(Color.WHITE);
    }

    public void setBubbleColor(int color) {
        bubblePaint.setColor(color);
        invalidate();
    }

    public void setAmplitude(int amplitude) {
        this.amplitude = amplitude;
        invalidate();
    }

    public void setBeerProgress(int progress) {
        setProgress(progress);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        float top = height * (1 - (float) getProgress() / getMax());
        Path path = new Path();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, top + amplitude * (float) Math.sin(x * 2 * Math.PI / Math.max(width, 1)));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, beerPaint);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(width * (2 * i + 1) / 8f, (top + height) / 2, width / 20f, bubblePaint);
        }
    }
}
