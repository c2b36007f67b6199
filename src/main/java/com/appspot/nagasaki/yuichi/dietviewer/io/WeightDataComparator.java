/*
 * Orders weight records by date text, then by kind, so on the same date kind 1 sorts before kind
 * 2.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io;

import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;

import java.util.Comparator;

/**
 * 体重データを日付、体重の種類の順に並べます。
 *
 */
public class WeightDataComparator implements Comparator<WeightData> {

	@Override
	public int compare(WeightData data1, WeightData data2) {
		int ret = data1.getDate().compareTo(data2.getDate());
		if (ret == 0) {
			ret = data1.getWeightKind() - data2.getWeightKind();
		}
		return ret;
	}
}
