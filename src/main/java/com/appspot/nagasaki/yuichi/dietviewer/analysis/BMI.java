/*
 * Computes body mass index as weight in kilograms over height in metres squared, rounded to two
 * decimals. calc reads height from the stored base data, while calcLite takes height as an
 * argument.
 */
package com.appspot.nagasaki.yuichi.dietviewer.analysis;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;
import com.appspot.nagasaki.yuichi.dietviewer.util.DecimalUtils;
import com.appspot.nagasaki.yuichi.dietviewer.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BMI {
    private AbstractDBActivity dbActivity = null;

    public BMI(AbstractDBActivity _dbActivity) {
        super();
        dbActivity = _dbActivity;
    }

    public double calc(double weight) {
        BaseMng baseMng = new BaseMng(dbActivity);
        BaseData baseData = baseMng.getBaseData();
        // The stored height is divided by DecimalUtils.HUNDRED to turn centimetres into metres
        // before squaring.
        BigDecimal height = new BigDecimal(baseData.getHeight()).divide(DecimalUtils.HUNDRED);
        BigDecimal kg = new BigDecimal(weight);
        // Rounds half up to two places. For example, 65 kg at 1.7 m gives 65 / 2.89 = 22.49.
        return kg.divide(height.multiply(height), 2, RoundingMode.HALF_UP)
                .doubleValue();
    }

    public double calcLite(double weight, double centi, StringUtils stringUtils) {
        double meter = centi / 100;
        // Rounding goes through StringUtils.scale on the decimal string of the raw quotient, then
        // the text is parsed back to a double.
        String roundedResult = stringUtils.scale(String.valueOf(weight / (meter * meter)), 2);
        return Double.valueOf(roundedResult);
    }
}
