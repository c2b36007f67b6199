/*
 * Copies the latest weight record, together with the latest body-fat record, into the heavy table.
 * It inserts a row the first time and updates that row afterwards.
 */
package com.appspot.nagasaki.yuichi.dietviewer.analysis;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.data.HeavyData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.HeavyMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;

public class Heavy {
    private DietViewer dietViewer = null;

    public Heavy(DietViewer _dietViewer) {
        super();
        dietViewer = _dietViewer;
    }

    public void set() {
        WeightMng weightMng = new WeightMng(dietViewer);
        WeightData weightData = weightMng.getLastData();
        // Body fat comes from its own last body-fat record, so it can belong to a different date
        // than the weight.
        WeightData bodyFatData = weightMng.getLastBodyFatData();
        // With no weight record nothing is written, even if a body-fat record exists.
        if (weightData != null) {
            HeavyData heavyData = new HeavyData();
            heavyData.setWeight(weightData.getWeight());
            heavyData.setDispWeight(weightData.getDispWeight());
            heavyData.setUnit(weightData.getUnit());
            if (bodyFatData != null) {
                heavyData.setBodyFat(bodyFatData.getBodyFat());
            }
            heavyData.setBmi(weightData.getBmi());
            heavyData.setDate(weightData.getDate());

            // set to heavy table
            HeavyMng heavyMng = new HeavyMng(dietViewer);
            // Updating by the existing row's id keeps that record rather than adding another.
            // CalorieAnalysis reads its weight through HeavyMng.getData.
            HeavyData wd = heavyMng.getData();
            if (wd == null) { // 1st time..
                heavyMng.insert(heavyData);
            } else { // update
                heavyMng.update(wd.getId(), heavyData);
            }
        }
    }
}
