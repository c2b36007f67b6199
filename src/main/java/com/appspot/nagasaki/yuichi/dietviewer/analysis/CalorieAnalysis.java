/*
 * Estimates basal metabolism, daily energy need and a daily calorie target from weight, height,
 * age, sex and activity level, and counts how many leading calorie records stay under that target.
 * Each constructor fills the inputs, then calls setBasalMetabolismRate, setAverageDailyCalorie and
 * setCalorieTarget in that order, because each step reads the field the one before it wrote. When
 * a latest weight record exists, its weight is preferred over the base data's current weight. Only
 * the AbstractDBActivity constructor loads base data, so the other two always leave the target at
 * 0.
 */
package com.appspot.nagasaki.yuichi.dietviewer.analysis;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.CalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.data.HeavyData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.HeavyMng;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import java.util.List;
import java.util.Locale;

public class CalorieAnalysis {
    private Locale locale = null;

    private BaseData baseData = null;

    private int basalMetabolismRate = 0;
    private int averageDailyCalorie = 0;
    private double weight = 0.0;
    private int age = 0;
    private double height = 0.0;
    private String sex = null;
    /**
     * Holds one of the five ACTIVITY_MULTIPLIER_ keys matched in setAverageDailyCalorie. Any other
     * value leaves the daily calorie at 0.
     */
    private String activityMultiplier = null;
    private int calorieTarget = 0;
    /**
     * This is the latest weight record. When present, its weight overrides the base data's current
     * weight.
     */
    private HeavyData nowData = null;

    public CalorieAnalysis(double kg, String birthDate, double centi, String _sex, String _activityMultiplier,
                           Locale _locale) {
        super();

        locale = _locale;
        weight = kg;
        DateUtils dateUtils = new DateUtils();
        age = dateUtils.age(birthDate);
        height = centi; // centimeter
        sex = _sex;
        activityMultiplier = _activityMultiplier;
        setBasalMetabolismRate();
        setAverageDailyCalorie();
        setCalorieTarget();
    }

    public CalorieAnalysis(AbstractDBActivity dbActivity) {
        super();

        locale = dbActivity.getResources().getConfiguration().locale;

        BaseMng baseMng = new BaseMng(dbActivity);
        baseData = baseMng.getBaseData();
        HeavyMng heavyMng = new HeavyMng(dbActivity);
        nowData = heavyMng.getData();

        // Without base data the constructor stops here, so every computed value stays 0 and sex
        // stays null.
        if (baseData == null) {
            return;
        }

        if (nowData == null) {
            weight = baseData.getCurrentWeight();
        } else {
            weight = nowData.getWeight();
        }

        DateUtils dateUtils = new DateUtils();
        age = dateUtils.age(baseData.getBirthDate());
        height = baseData.getHeight(); // centimeter
        sex = baseData.getSex();
        activityMultiplier = baseData.getActivityMultiplier();
        setBasalMetabolismRate();
        setAverageDailyCalorie();
        setCalorieTarget();
    }

    public CalorieAnalysis(DietViewer dietViewer, double kg, String birthDate, double centi, String _sex,
                           String _activityMultiplier) {
        super();

        locale = dietViewer.getResources().getConfiguration().locale;

        weight = kg;
        DateUtils dateUtils = new DateUtils();
        age = dateUtils.age(birthDate);
        height = centi; // centimeter
        sex = _sex;
        activityMultiplier = _activityMultiplier;

        // The latest weight record is loaded, but baseData stays null, so setCalorieTarget leaves
        // the target at 0.
        HeavyMng heavyMng = new HeavyMng(dietViewer);
        nowData = heavyMng.getData();

        setBasalMetabolismRate();
        setAverageDailyCalorie();
        setCalorieTarget();
    }

    private void setBasalMetabolismRate() {
        // Only an exact ja_JP locale uses the first coefficient set. For example, a Japanese male
        // at 70 kg, 170 cm and age 30 gives 962.5 + 66.47 + 850 − 202.8 = 1676.17, which is
        // truncated to 1676.
        if (locale.equals(Locale.JAPAN)) {
            if (sex.equals("SEX_Male")) {
                basalMetabolismRate = (int) (13.75 * weight + 66.47 + 5 * height - 6.76 * age);
            } else {
                basalMetabolismRate = (int) (9.56 * weight + 665.1 + 1.85 * height - 4.68 * age);
            }
        } else {
            if (sex.equals("SEX_Male")) {
                basalMetabolismRate = (int) (13.7 * weight + 66.0 + 5 * height - 6.8 * age);
            } else {
                basalMetabolismRate = (int) (9.6 * weight + 665.0 + 1.7 * height - 4.7 * age);
            }
        }
    }

    private void setCalorieTarget() {
        if (baseData == null) {
            return;
        }

        double kg = 0.0;
        if (nowData == null) { // you have no weight data.
            kg = baseData.getCurrentWeight();
        } else {
            kg = nowData.getWeight();
        }

        // The kilograms left to lose are multiplied by 7200 and spread over the diet period; for
        // example, 80 to 70 kg over 100 days gives 720. This is double division, so a zero period
        // yields infinity or NaN instead of throwing, and the check below discards it.
        double deficitCA = (kg - baseData.getTargetWeight()) * 7200 / baseData.getDietPeriod();
        double averageDailyCalorie = getAverageDailyCalorie();
        if (baseData.getDietPeriod() == 0) { // no target
            calorieTarget = (int) averageDailyCalorie;
            return;
        }
        // For example, a daily need of 2304 minus a deficit of 720 gives a target of 1584.
        calorieTarget = (int) (averageDailyCalorie - deficitCA);
    }

    /**
     * Returns the value fixed at construction. getCalorieTarget repeats the same computation from
     * the same unchanged fields, so both methods return the same number.
     */
    public int getStaticCalorieTarget() {
        return calorieTarget;
    }

    public int getCalorieTarget() {
        if (baseData == null) {
            return 0;
        }

        double kg = 0.0;
        if (nowData == null) { // you have no weight data.
            kg = baseData.getCurrentWeight();
        } else {
            kg = nowData.getWeight();
        }

        double deficitCA = (kg - baseData.getTargetWeight()) * 7200 / baseData.getDietPeriod();
        double averageDailyCalorie = getAverageDailyCalorie();
        if (baseData.getDietPeriod() == 0) { // no target
            return (int) averageDailyCalorie;
        }
        return (int) (averageDailyCalorie - deficitCA);
    }

    private void setAverageDailyCalorie() {
        // The basal rate is scaled by the factor for the activity key and truncated. For example,
        // Lightly_active with 1676 gives 1.375 × 1676 = 2304.5, which becomes 2304.
        if (activityMultiplier.equals("ACTIVITY_MULTIPLIER_Sedentary")) {
            averageDailyCalorie = (int) (1.2 * basalMetabolismRate);
        } else if (activityMultiplier.equals("ACTIVITY_MULTIPLIER_Lightly_active")) {
            averageDailyCalorie = (int) (1.375 * basalMetabolismRate);
        } else if (activityMultiplier.equals("ACTIVITY_MULTIPLIER_Mod_active")) {
            averageDailyCalorie = (int) (1.55 * basalMetabolismRate);
        } else if (activityMultiplier.equals("ACTIVITY_MULTIPLIER_Very_active")) {
            averageDailyCalorie = (int) (1.725 * basalMetabolismRate);
        } else if (activityMultiplier.equals("ACTIVITY_MULTIPLIER_Extr_Active")) {
            averageDailyCalorie = (int) (1.9 * basalMetabolismRate);
        }
    }

    public int getBasalMetabolismRate() {
        return basalMetabolismRate;
    }

    public int getAverageDailyCalorie() {
        return averageDailyCalorie;
    }

    /**
     * Counts records from the start of CalorieMng's list while net intake (calories minus exercise
     * calories) stays strictly below the stored target. It stops at the first record that meets or
     * exceeds the target, so list order decides the result. For example, a target of 1800 with
     * nets of 1700, 1750, 1900 and 1600 gives 2.
     */
    public int getAchieved(DietViewer dietViewer) {
        int dayCount = 0;
        CalorieMng calorieMng = new CalorieMng(dietViewer);
        List<CalorieData> list = calorieMng.getList();
        for (CalorieData data : list) {
            double cd = data.getCalorie() - data.getCalorieExercise();
            if (calorieTarget > cd) {
                dayCount++;
            } else { // loop stop
                break;
            }
        }
        return dayCount;
    }
}
