/*
 * Lets the user enter today's weight in the base data's unit plus a body fat percentage, then
 * stores it as a morning or evening record before closing the activity. save converts the weight
 * to kg and derives fat weight, BMI and display fat weight. It then inserts or updates the record
 * for today's date and kind, and refreshes change values from the previous day. Finally it
 * refreshes month, quarter and year figures and the statistics for the date. onViewCreated loads
 * baseData, whose unit save reads later.
 */
package com.appspot.nagasaki.yuichi.dietviewer.save;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.appspot.nagasaki.yuichi.dietviewer.CalcUnit;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.SaveActivity;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.BMI;
import com.appspot.nagasaki.yuichi.dietviewer.calc.Calculation;
import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.StatisticsSaveMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.input.InputDialogBodyFat;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import java.util.Calendar;

/**
 * 今日の体重と体脂肪率を入力して保存します。
 */
public class WeightFragment extends Fragment {

    private SaveActivity saveActivity = null;
    private BaseData baseData = null;
    private EditText weightEdit;
    private TextView bodyFatText;

    public static WeightFragment newInstance(SaveActivity saveActivity) {
        return new WeightFragment();
    }

    /**
     * 再生成されたときも、画面を取り直します。
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        saveActivity = (SaveActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.weight_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        saveActivity.backIcon(R.drawable.ic_arrow_back_white_24dp);

        // 体重は基本データの単位で入力する
        baseData = new BaseMng(saveActivity).getBaseData();
        weightEdit = (EditText) view.findViewById(R.id.weight_edit);
        ((TextView) view.findViewById(R.id.weight_unit_text)).setText(
                new CalcUnit(saveActivity).getUnit(baseData.getWeightUnit()));

        bodyFatText = (TextView) view.findViewById(R.id.body_fat_text);
        bodyFatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bodyFatText is handed to the dialog, and its text is what the save button parses
                // as the body fat percentage.
                InputDialogBodyFat.getInstance(saveActivity, bodyFatText,
                        getString(R.string.body_fat_unit), R.string.body_fat).show();
            }
        });

        view.findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = weightEdit.getText().toString();
                // A blank weight skips saving and keeps the screen open. The body fat text is
                // parsed as it stands, so it must hold a number.
                if ("".equals(text)) {
                    return;
                }
                save(Double.parseDouble(text), Double.parseDouble(bodyFatText.getText().toString()));
                // finish runs only after save returns, so every recalculation is done before the
                // activity closes.
                saveActivity.finish();
            }
        });
    }

    /**
     * 今日の体重を登録・更新し、変化量・平均・統計の再計算を行います。
     *
     * @param dispWeight 体重(基本データの単位)
     * @param bodyFat    体脂肪率
     */
    private void save(double dispWeight, double bodyFat) {
        DateUtils dtu = new DateUtils();
        CalcUnit cu = new CalcUnit(saveActivity);
        Calculation calc = new Calculation(saveActivity);
        String unit = baseData.getWeightUnit();
        String date = dtu.dbDate();
        Calendar cal = dtu.getCalendar(date);
        // 朝: 1、夜: 2
        int weightKind = dtu.isMorningTime() ? 1 : 2;

        // The record stores weight in kg, while dispWeight keeps the typed value in the base unit
        // for display.
        double weight = cu.calcUnitWeightToKgWeight(dispWeight, unit);
        double fatWeight = calc.fatWeight(bodyFat, weight);

        // 変化量は保存後に前日のデータから計算する
        WeightData data = new WeightData();
        data.setWeight(weight);
        data.setDispWeight(dispWeight);
        data.setUnit(unit);
        data.setBodyFat(bodyFat);
        data.setBmi(new BMI(saveActivity).calc(weight));
        data.setFatWeight(fatWeight);
        data.setDispFatWeight(cu.calcDispWeight(fatWeight, unit).doubleValue());
        data.setDate(date);
        data.setYear(cal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so January is stored as 0, and the same value goes to
        // updateMonth and updateQuarter.
        data.setMonth(cal.get(Calendar.MONTH));
        data.setDay(cal.get(Calendar.DATE));
        data.setDayOfWeek(cal.get(Calendar.DAY_OF_WEEK));
        data.setComment("");
        data.setTime(dtu.format(dtu.getDate(), "HHmmss"));
        data.setWeightKind(weightKind);

        // その日・その種類のデータがあれば更新
        WeightMng wm = new WeightMng(saveActivity);
        // There is one record per date and kind. An existing record is overwritten under its own
        // id instead of being duplicated.
        WeightData dayData = wm.getDayData(date, weightKind);
        if (dayData == null) {
            wm.insert(data, date);
        } else {
            data.setId(dayData.getId());
            wm.update(data);
        }

        // updChange は渡した日の翌日のデータの変化を更新するため、前日のデータを渡す
        WeightData prevData = wm.getDayData(saveActivity.previousDate(date), weightKind);
        // When the previous day has no record of the same kind, no change update runs, and the
        // change values on this record stay unset.
        if (prevData != null) {
            calc.updChange(prevData, wm, cu, dtu, weightKind);
        }

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        // These run after the record is saved, so the month, quarter and year that contain the
        // date are refreshed with the new value in place.
        calc.updateMonth(year, month);
        calc.updateQuarter(year, month);
        calc.updateYear(year);

        // インフォメーションの再計算
        new StatisticsSaveMng(saveActivity).insert(date);
    }
}
