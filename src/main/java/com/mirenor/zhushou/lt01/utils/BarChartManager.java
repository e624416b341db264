package com.mirenor.zhushou.lt01.utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图: fills one BarChart with a single set of bars.
 */
public class BarChartManager {

    private BarChart mBarChart;

    public BarChartManager(BarChart barChart) {
        this.mBarChart = barChart;
    }

    /**
     * 设置描述信息
     */
    public void setDescription(String str) {
        // Each call sets a new Description, replacing the text set before.
        Description description = new Description();
        description.setText(str);
        mBarChart.setDescription(description);
    }

    /**
     * 展示柱状图: one bar at each x value, as high as the y value at the same index, drawn in
     * color and named label in the legend.
     */
    public void showBarChart(List<Float> xAxisValues, List<Float> yAxisValues, String label, int color) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        // The bars follow xAxisValues. A shorter yAxisValues throws; extra y values are ignored.
        for (int i = 0; i < xAxisValues.size(); i++) {
            entries.add(new BarEntry(xAxisValues.get(i), yAxisValues.get(i)));
        }
        BarDataSet barDataSet = new BarDataSet(entries, label);
        barDataSet.setColor(color);
        BarData data = new BarData(barDataSet);
        // Replaces any data set earlier, so the chart only ever holds this one set.
        mBarChart.setData(data);
    }
}
