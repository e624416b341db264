/*
 * Stand-in for MPAndroidChart's BarChart, which no registry serves (a plain stand-in for a chart
 * renderer): a view that draws the bars of its data in their colour, each bar's value above it,
 * a legend of each set's colour and label, and the description in the lower right corner.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;

public class BarChart extends View {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mFormat = new DecimalFormat("#.#");
    private Description mDescription = new Description();
    private BarData mData;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public void setDescription(Description description) {
        mDescription = description;
        invalidate();
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, where MPAndroidChart shows its "No chart data
        // available." text.
        if (mData == null) {
            return;
        }
        float textSize = mTextPaint.getTextSize();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + textSize * 1.5f;
        float bottom = getHeight() - getPaddingBottom() - textSize * 2;
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        // One slot per x unit; a bar fills 85 % of its slot, centred on its x.
        float slot = maxX >= minX ? (right - left) / (maxX - minX + 1) : 0;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : mData.getDataSets()) {
            mBarPaint.setColor(set.getColor());
            for (BarEntry entry : set.getEntries()) {
                float centre = left + (entry.getX() - minX + 0.5f) * slot;
                float barTop = maxY > 0 ? bottom - entry.getY() / maxY * (bottom - top) : bottom;
                canvas.drawRect(centre - slot * 0.425f, barTop, centre + slot * 0.425f, bottom, mBarPaint);
                canvas.drawText(mFormat.format(entry.getY()), centre, barTop - textSize / 3, mTextPaint);
            }
        }
        // Only a base line is drawn here; MPAndroidChart also draws axis labels and grid lines by
        // default.
        canvas.drawLine(left, bottom, right, bottom, mTextPaint);
        // The legend: a square of each set's colour followed by its label.
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float x = left;
        float baseline = getHeight() - getPaddingBottom() - textSize / 2;
        for (BarDataSet set : mData.getDataSets()) {
            mBarPaint.setColor(set.getColor());
            canvas.drawRect(x, baseline - textSize * 0.8f, x + textSize * 0.8f, baseline, mBarPaint);
            x += textSize * 1.2f;
            canvas.drawText(set.getLabel(), x, baseline, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + textSize;
        }
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), right, baseline, mTextPaint);
    }
}
