/*
 * Turns BMI reference values into body weights for the stored height, where weight is height in
 * metres squared times BMI, rounded to two places through StringUtils.scale. Each getter passes
 * one BMI constant to calcWeight, except getTarget, which returns the stored target weight. Every
 * getter returns 0 when the base data is null.
 */
package com.appspot.nagasaki.yuichi.dietviewer.analysis;

import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.util.StringUtils;

public class WeightAnalysis {
    /**
     * These constants are BMI values, not weights. calcWeight converts each one into kilograms for
     * the stored height.
     */
    public static final int MODEL = 18;
    public static final int BEAUTY = 20;
    public static final int STANDARD_FEMALE = 21;
    public static final int STANDARD_MALE = 22;
    public static final int OBESITY_LEVEL1 = 25;
    public static final int OBESITY_LEVEL2 = 30;
    public static final int OBESITY_LEVEL3 = 35;
    public static final int OBESITY_LEVEL4 = 40;
    private BaseData baseData = null;
    private StringUtils stringUtils = null;

    public WeightAnalysis(BaseData _baseData) {
        super();
        baseData = _baseData;
        stringUtils = new StringUtils();
    }

    public double getModel() {
        return calcWeight(MODEL);
    }

    public double getBeauty() {
        return calcWeight(BEAUTY);
    }

    public double getStandard() {
        if (baseData == null) {
            return 0;
        }

        if (baseData.getSex().equals("SEX_Male")) {
            return calcWeight(STANDARD_MALE);
        } else if (baseData.getSex().equals("SEX_Female")) {
            return calcWeight(STANDARD_FEMALE);
        }

        // Reached for any sex string other than the two keys tested above.
        throw new RuntimeException();
    }

    public double getTarget() {
        if (baseData == null) {
            return 0;
        }

        return baseData.getTargetWeight();
    }

    public double getObesityLevel1() {
        return calcWeight(OBESITY_LEVEL1);
    }

    public double getObesityLevel2() {
        return calcWeight(OBESITY_LEVEL2);
    }

    public double getObesityLevel3() {
        return calcWeight(OBESITY_LEVEL3);
    }

    public double getObesityLevel4() {
        return calcWeight(OBESITY_LEVEL4);
    }

    private double calcWeight(int bmi) {
        if (baseData == null) {
            return 0;
        }

        // For example, 170 cm gives 1.7 × 1.7 = 2.89, and 2.89 × 22 is about 63.58 kg after
        // scaling.
        double meter = baseData.getHeight() / 100.0;
        double heightSquared = meter * meter;
        String kg = stringUtils.scale(String.valueOf(heightSquared * bmi), 2);
        return Double.valueOf(kg);
    }
}
