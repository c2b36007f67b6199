/*
 * Draws a one-day calorie chart that is shown after a meal is added. It has four bars for the
 * running intake total after each meal slot, a baseline, and horizontal lines for basal metabolism
 * and the calorie target. The date and the added meal arrive as fragment arguments, restored in
 * onAttach. The view loads the day's calories and both reference values once in its constructor,
 * so onDraw only lays them out.
 */
package com.appspot.nagasaki.yuichi.dietviewer.save;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.appspot.nagasaki.yuichi.dietviewer.ColorResource;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.SaveActivity;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.CalorieAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.data.CalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.data.MealData;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts.LinePaint;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

/**
 * 1日のカロリーのグラフです。朝食から間食までの摂取カロリーの累計を、基礎代謝と制限カロリーの線と並べます。
 */
public class DailyGraphFragment extends Fragment {

    private static final String ARG_DATE = "date";
    private static final String ARG_MEAL = "meal";

    private SaveActivity saveActivity = null;
    private String strDate = "";
    private MealData mealData = null;

    public static DailyGraphFragment newInstance(SaveActivity saveActivity, String strDate, MealData mealData) {
        Bundle args = new Bundle();
        args.putString(ARG_DATE, strDate);
        // The meal goes into the bundle as a Serializable, so it survives fragment recreation
        // along with the date.
        args.putSerializable(ARG_MEAL, mealData);
        DailyGraphFragment fragment = new DailyGraphFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 再生成されたときも、画面と引数から値を取り直します。
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        saveActivity = (SaveActivity) context;
        strDate = getArguments().getString(ARG_DATE);
        mealData = (MealData) getArguments().getSerializable(ARG_MEAL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code and reads strDate and mealData, which onAttach has set because
        // it runs before onCreateView.
        return new GraphView(saveActivity);
    }

    /**
     * All values are loaded once when the view is constructed, so a later change to the day's
     * meals appears only in a new view.
     */
    private class GraphView extends View {

        private LinePaint linePaint;
        private String[] names;
        private double[] calories;
        private int basalMetabolism;
        private int calorieLimit;
        private String title;

        public GraphView(Context context) {
            super(context);
            linePaint = new LinePaint(new ColorResource(getResources()));
            // names is indexed by bar position, so the meal kind array needs at least four
            // entries, matched by index to calories.
            names = getResources().getStringArray(R.array.meal_kind_array);

            CalorieData data = new CalorieMng(saveActivity).getDayData(strDate);
            // This order fixes the bar order from left to right and the order in which the running
            // total accumulates.
            calories = new double[] {data.getCalorieBreakfast(), data.getCalorieLunch(),
                    data.getCalorieDinner(), data.getCalorieSnack()};
            CalorieAnalysis analysis = new CalorieAnalysis(saveActivity);
            basalMetabolism = analysis.getBasalMetabolismRate();
            calorieLimit = analysis.getCalorieTarget();

            // 日付と、追加・削除した食事
            title = new DateUtils().localeDate(strDate, getResources().getConfiguration().locale)
                    + "  " + mealData.getName() + "(" + mealData.getCalorie()
                    + getResources().getString(R.string.calorie_unit) + ")";
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // All margins scale with the title text size. There is one text size at each side, the
            // title baseline is at twice that size, and the plot runs from four text sizes down to
            // two text sizes above the bottom edge.
            float textSize = getResources().getDimension(R.dimen.daily_graph_title_text_size);
            float left = textSize;
            float right = getWidth() - textSize;
            float top = textSize * 4;
            float bottom = getHeight() - textSize * 2;

            canvas.drawText(title, left, textSize * 2, linePaint.getDailyGraphTitleText());

            // The vertical scale fits the largest of the day's total and the two reference values,
            // so the tallest element reaches top. Example: a total of 1800, basal 1400 and target
            // 2000 over 400 px give max 2000 and 0.2 px per kcal.
            double max = Math.max(calories[0] + calories[1] + calories[2] + calories[3],
                    Math.max(basalMetabolism, calorieLimit));
            float scale = (float) ((bottom - top) / max);

            // 累計の棒
            float width = (right - left) / calories.length;
            double total = 0;
            for (int i = 0; i < calories.length; i++) {
                total += calories[i];
                float x = left + width * i + width / 4;
                // Each bar rises from the baseline to the running total, so bars do not shrink
                // from left to right when every calorie value is non-negative.
                float y = bottom - (float) total * scale;
                // Fill is drawn before stroke so the outline stays visible on top.
                canvas.drawRect(x, y, x + width / 2, bottom, linePaint.getDailyGraphFill());
                canvas.drawRect(x, y, x + width / 2, bottom, linePaint.getDailyGraphStroke());
                canvas.drawText(String.valueOf(Math.round(total)), x, y - 4, linePaint.getDailyGraphText());
                canvas.drawText(names[i], x, bottom + textSize, linePaint.getDailyGraphText());
            }
            canvas.drawLine(left, bottom, right, bottom, linePaint.getDailyGraphFoundationLine());

            // Subtracting value × scale from bottom turns kcal into a screen y. Each label sits 4
            // px above its line.
            float y = bottom - basalMetabolism * scale;
            canvas.drawLine(left, y, right, y, linePaint.getDailyGraphBasalMetabolism());
            canvas.drawText(getResources().getString(R.string.daily_graph_basal_metabolism) + " "
                    + basalMetabolism, left, y - 4, linePaint.getDailyGraphText());

            y = bottom - calorieLimit * scale;
            canvas.drawLine(left, y, right, y, linePaint.getDailyGraphCalorieLimit());
            canvas.drawText(getResources().getString(R.string.daily_graph_calorie_limit) + " "
                    + calorieLimit, left, y - 4, linePaint.getDailyGraphText());
        }
    }
}
