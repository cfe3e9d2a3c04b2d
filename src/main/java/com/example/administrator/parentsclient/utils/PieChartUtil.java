/*
 * Draws a two-part ring chart from the first two values of list, with name as the centre text. The
 * first value becomes a red slice and the second a slice in the divider colour. When both are
 * zero, one divider-coloured slice of 100 fills the ring instead, so an empty chart is still
 * drawn.
 */
package com.example.administrator.parentsclient.utils;

import com.example.administrator.parentsclient.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class PieChartUtil {
	private PieChartView pcv;
	private List<SliceValue>             values;
	private PieChartData                                pieChardata;
	private List<Float> list;
	private String      name;
	public PieChartUtil(PieChartView pcv,List<Float> list,String name) {
		this.pcv = pcv;
		this.list = list;
		this.name = name;
	}

	public void initPieChart() {
		values = new ArrayList<>();
		// list needs at least two entries; both zero gives one full slice instead of two empty
		// ones.
		if(list.get(0)==0&&list.get(1)==0){ SliceValue sliceValue = new SliceValue(100, UiUtil.getColor(R.color.base_divider));
			values.add(sliceValue);
		}else{
			SliceValue sliceValue = new SliceValue(list.get(0), UiUtil.getColor(R.color.base_red));
			values.add(sliceValue);
			SliceValue sliceValue1 = new SliceValue(list.get(1), UiUtil.getColor(R.color.base_divider));
			values.add(sliceValue1);
		}
		pieChardata = new PieChartData();
		pieChardata.setHasLabels(false);
		pieChardata.setHasLabelsOnlyForSelected(false);
		pieChardata.setHasLabelsOutside(false);
		pieChardata.setHasCenterCircle(true);
		pieChardata.setValues(values);
		pieChardata.setValueLabelsTextColor(UiUtil.getColor(R.color.base_red));
		pieChardata.setValueLabelBackgroundColor(0);
		pieChardata.setCenterCircleColor(0);
		// The centre circle covers 80% of the radius, leaving a thin ring; colour 0 makes it
		// transparent.
		pieChardata.setCenterCircleScale(0.8f);
		pieChardata.setCenterText1(name);
		pieChardata.setCenterText1FontSize(10);
		pieChardata.setSlicesSpacing(0);
		pcv.setChartRotationEnabled(true);
		// Rotates the chart by 270 degrees without animation, before the data is set.
		pcv.setChartRotation(270, false);
		pcv.setPieChartData(pieChardata);

	}

}
