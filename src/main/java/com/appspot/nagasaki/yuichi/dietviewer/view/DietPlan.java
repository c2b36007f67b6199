/*
 * Shows and edits the diet plan card: the target weight, the diet period in days, and a daily
 * calorie limit derived from them. The constructor loads the stored base data once and sets the
 * card elevation. render then fills in the texts and wires click handlers that open input dialogs.
 * When a dialog reports a new value, its listener recomputes the limit from the texts currently on
 * screen and writes the changed field of the cached base data back to the database.
 */
package com.appspot.nagasaki.yuichi.dietviewer.view;

import android.view.View;
import android.widget.TextView;

import com.appspot.nagasaki.yuichi.dietviewer.CalcUnit;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.CalorieAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.input.InputDialogPeriod;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.input.InputDialogWeight;
import com.google.android.material.card.MaterialCardView;

import java.math.BigDecimal;
import java.util.Locale;

public class DietPlan {
    private DietViewer dietViewer;
    /**
     * Root of the plan layout; every view this class reads or writes, except the card itself, is
     * looked up inside it.
     */
    private View contents;

    /**
     * 基本情報
     */
    private BaseData baseData = null;

    /**
     * 目標体重のテキスト
     */
    private TextView targetWeightText;

    /**
     * ダイエット期間のテキスト
     */
    private TextView dietPeriodText;

    /**
     * リミットカロリーのテキスト
     */
    private TextView limitCalorieText;

    public DietPlan(DietViewer dietViewer) {
        this.dietViewer = dietViewer;
        this.contents = dietViewer.findViewById(R.id.diet_plan_main_layout);
        setCardElevation(R.id.diet_plan_card);
        // Read once here and kept as the in-memory copy; both listeners change this same object
        // and pass it to update, so it remains the source for every later write by this instance.
        baseData = new BaseMng(dietViewer).getBaseData();
    }

    /**
     * Order matters: getCalorieTarget reads targetWeightText and dietPeriodText, which
     * setTargetWeight and setDietPeriod assign, so setLimitCalorie must run after both or it
     * dereferences a null field.
     */
    public void render() {
        setTargetWeight();
        setTargetWeightUnit();
        setDietPeriod();
        setLimitCalorie();
    }

    /**
     * 目標体重を設定する
     */
    private void setTargetWeight() {
        // 目標体重表示単位(kg, lb, st)で取得
        double tmpTargetWeight = baseData.getDispTargetWeight();

        targetWeightText = (TextView) contents.findViewById(R.id.target_weight_text);
        // String.valueOf of a double always keeps a decimal part, so 65 shows as "65.0";
        // getCalorieTarget parses this text back with Double.valueOf.
        targetWeightText.setText(String.valueOf(tmpTargetWeight));

        View targetWeightLayout = contents.findViewById(R.id.target_weight_layout);
        // The listener fields are initialised before the constructor body runs, so they are
        // already non-null when render attaches them.
        targetWeightLayout.setOnClickListener(onClickTargetWeight);
    }

    /**
     * 目標体重単位を設定する
     */
    private void setTargetWeightUnit() {
        // 表示単位を取得
        String weightUnitKey = baseData.getWeightUnit();
        String stringUnit = BaseData.weightUnitKeyToValue(weightUnitKey);

        TextView targetWeightUnitText = (TextView) contents
                .findViewById(R.id.target_weight_unit_text);
        targetWeightUnitText.setText(stringUnit);
    }

    /**
     * 選択ダイエット期間に対するリミットカロリーを設定する
     */
    private void setLimitCalorie() {
        limitCalorieText = (TextView) contents.findViewById(R.id.limit_calorie_text);
        limitCalorieText.setText(String.valueOf(getCalorieTarget()));
    }

    /**
     * ダイエット期間を設定する
     */
    private void setDietPeriod() {
        int tmpDietPeriod = baseData.getDietPeriod();

        dietPeriodText = (TextView) contents.findViewById(R.id.diet_period_text);
        dietPeriodText.setText(String.valueOf(tmpDietPeriod));

        View dietPeriodLayout = contents.findViewById(R.id.diet_period_layout);
        dietPeriodLayout.setOnClickListener(onClickDietPeriod);
    }

    /**
     * Z軸 カードElevation設定
     *
     * @param targetCardId 対象cardのid
     */
    private void setCardElevation(int targetCardId) {

        // dimenの値を設定(dp)
        float defaultElevation = dietViewer.getResources().getDimension(R.dimen.card_elevation);

        MaterialCardView materialCardView = (MaterialCardView) dietViewer.findViewById(targetCardId);
        materialCardView.setCardElevation(defaultElevation);
    }

    /**
     * Builds a fresh instance on every call, which reloads the base data from the database;
     * nothing is kept between calls.
     */
    public static DietPlan getInstance(DietViewer dietViewer) {
        return new DietPlan(dietViewer);
    }

    /**
     * Derives the daily limit from the texts on screen rather than from baseData. The period and
     * the target weight are parsed from their views, and the target is converted to kilograms
     * using the stored unit key. The daily deficit is the kilogram gap times 7200, divided by the
     * period. For example, current 70 kg, target 65 kg and 50 days give 5 × 7200 / 50 = 720, which
     * is subtracted from the average daily calorie.
     */
    private int getCalorieTarget() {
        CalcUnit calcUnit = new CalcUnit();

        // ダイエット期間
        int tmpPeriod = Integer.parseInt(dietPeriodText.getText().toString());

        // 現在体重(kg)
        double currentWeight = baseData.getCurrentWeight();
        // 生年月日
        String birthdate = baseData.getBirthDate();
        // 身長
        double height = baseData.getHeight();
        // 性別
        String sex = baseData.getSex();
        // 活動レベル
        String activity = baseData.getActivityMultiplier();

        // 目標体重(kg)
        double targetWeight = calcUnit.calcUnitWeightToKgWeight(Double.valueOf(targetWeightText.getText().toString()), baseData.getWeightUnit());

        // 1日当たりの減量(g)→(kcal)
        double targetCalorie = ((currentWeight - targetWeight) * 7200) / tmpPeriod;

        Locale locale = dietViewer.getResources().getConfiguration().locale;

        // カロリー計算
        CalorieAnalysis calorieAnalysis = new CalorieAnalysis(currentWeight, birthdate, height, sex, activity, locale);

        // 1日当たり平均カロリー
        double averageDailyCalorie = calorieAnalysis.getAverageDailyCalorie();

        // リミットカロリー
        double limitCalorie = 0;
        // With a zero period, the double division above yields a non-finite value instead of
        // throwing; this branch discards that value, so the limit is just the average daily
        // calorie.
        if (tmpPeriod == 0) {
            limitCalorie = averageDailyCalorie;
        } else {
            limitCalorie = averageDailyCalorie - targetCalorie;
        }

        // The cast truncates toward zero, so 1899.7 becomes 1899 and -12.4 becomes -12.
        return (int) limitCalorie;
    }

    /**
     * 目標体重を設定するイベント
     */
    private View.OnClickListener onClickTargetWeight = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // ダイアログを表示
            InputDialogWeight inputDialogWeight = InputDialogWeight.getInstance(dietViewer, targetWeightText, BaseData.weightUnitKeyToValue(baseData.getWeightUnit()), R.string.target_weight);

            inputDialogWeight.setOnSetWeightListener(onSetWeight);
            inputDialogWeight.show();
        }
    };

    /**
     * 目標体重設定後処理
     */
    private InputDialogWeight.OnSetWeightListener onSetWeight = new InputDialogWeight.OnSetWeightListener() {

        @Override
        public void onSetWeight(String weight) {
            // Runs before baseData changes, so the new limit depends on the target weight text on
            // screen, not on the stored value.
            limitCalorieText.setText(String.valueOf(getCalorieTarget()));

            CalcUnit calcUnit = new CalcUnit(dietViewer);
            // 目標体重を変更する
            double weightKg = 0;

            // targetWeighttextは表示単位の為、データベースに登録する体重を取得
            double inputWeight = Double.valueOf(weight);
            // The unit key picks the conversion to kilograms for storage, while the typed value is
            // kept as the display weight; a key matching none of the three leaves weightKg at 0,
            // and that 0 is stored.
            if (baseData.getWeightUnit().equals("WEIGHT_UNIT_KG")) {
                weightKg = inputWeight;
            } else if (baseData.getWeightUnit().equals("WEIGHT_UNIT_LB")) {
                weightKg = calcUnit.lb2Kg(new BigDecimal(inputWeight)).doubleValue();
            } else if (baseData.getWeightUnit().equals("WEIGHT_UNIT_ST")) {
                weightKg = calcUnit.st2Kg(new BigDecimal(inputWeight)).doubleValue();
            }

            baseData.setTargetWeight(weightKg);
            // 表示単位
            baseData.setDispTargetWeight(inputWeight);

            // 設定変更をDBに保存
            BaseMng baseMng = new BaseMng(dietViewer);
            // Writes the whole cached record under its id, so any other field changed earlier on
            // the same object is saved as well.
            baseMng.update(baseData.getId(), baseData);
        }
    };

    /**
     * ダイエット期間を設定するイベント
     */
    private View.OnClickListener onClickDietPeriod = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // ダイアログを表示
            // 表示単位(d)
            String unit = dietViewer.getResources().getString(R.string.day_unit);

            // The dialog receives dietPeriodText along with the day unit and title; the limit
            // recomputed in onSetPeriod reads its period back from that text view.
            InputDialogPeriod inputDialogPeriod = InputDialogPeriod.getInstance(dietViewer, dietPeriodText, unit, R.string.setting_diet_period);

            inputDialogPeriod.setOnSetPeriodListener(onSetPeriod);
            inputDialogPeriod.show();
        }
    };

    /**
     * ダイエット期間設定後処理
     */
    private InputDialogPeriod.OnSetPeriodListener onSetPeriod = new InputDialogPeriod.OnSetPeriodListener() {
        @Override
        public void onSetPeriod(String period) {
            // As in the weight listener, the limit is recomputed from the view texts first;
            // Integer.parseInt then throws NumberFormatException if period is not a plain integer,
            // before anything is saved.
            limitCalorieText.setText(String.valueOf(getCalorieTarget()));

            // ダイエット期間を変更する
            // ダイエット期間(string型)
            baseData.setDietPeriod(Integer.parseInt(period));

            // 設定変更をDBに保存
            BaseMng baseMng = new BaseMng(dietViewer);
            baseMng.update(baseData.getId(), baseData);
        }
    };

}
