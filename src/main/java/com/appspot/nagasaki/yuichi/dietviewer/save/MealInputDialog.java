/*
 * Shows a dialog for adding one meal. The user picks a meal kind, a food category and then a food
 * from that category, and the food's name and calories are copied into a new meal record for the
 * date. On OK it stores the meal, raises the food's use count and use time, asks the activity to
 * update the day's calories, and swaps in the daily graph with a back-stack entry. The spinners
 * and food list are fields shared by show(), the category listener and the OK handler, so show()
 * runs first.
 */
package com.appspot.nagasaki.yuichi.dietviewer.save;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.FragmentTransaction;

import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.SaveActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.FoodCategoryData;
import com.appspot.nagasaki.yuichi.dietviewer.data.FoodData;
import com.appspot.nagasaki.yuichi.dietviewer.data.MealData;
import com.appspot.nagasaki.yuichi.dietviewer.db.FoodCategoryMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.FoodMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.MealMng;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.DialogBuilder;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 食事の種類と、食事区分から選んだ食品で食事を追加します。
 */
public class MealInputDialog {

    private SaveActivity saveActivity = null;
    private String strDate = "";
    private List<FoodCategoryData> categoryList = null;
    /**
     * Replaced on every category selection, and kept aligned by index with the food spinner's
     * entries for the OK handler.
     */
    private List<FoodData> foodList = new ArrayList<FoodData>();
    private Spinner mealKindSpinner;
    private Spinner foodSpinner;

    public MealInputDialog(SaveActivity saveActivity, String strDate) {
        this.saveActivity = saveActivity;
        this.strDate = strDate;
    }

    public void show() {
        View view = LayoutInflater.from(saveActivity).inflate(R.layout.meal_input, null);
        mealKindSpinner = (Spinner) view.findViewById(R.id.meal_kind_spinner);
        foodSpinner = (Spinner) view.findViewById(R.id.food_spinner);

        // categoryList has the same order as the spinner names, so a selected position maps
        // straight to its category.
        categoryList = new FoodCategoryMng(saveActivity).getList();
        List<String> names = new ArrayList<String>();
        for (FoodCategoryData category : categoryList) {
            names.add(category.getName());
        }
        Spinner categorySpinner = (Spinner) view.findViewById(R.id.category_spinner);
        categorySpinner.setAdapter(new ArrayAdapter<String>(saveActivity,
                android.R.layout.simple_spinner_item, names));
        // 食事区分を選ぶと、その区分の食品(よく使う順)を並べる
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                foodList = new FoodMng(saveActivity).getList(categoryList.get(position).getKind(), null);
                // foodList is replaced before the new adapter is set, so positions in the food
                // spinner match foodList. Each entry reads as the name followed by its calories
                // and the calorie unit in parentheses.
                List<String> foodNames = new ArrayList<String>();
                for (FoodData food : foodList) {
                    foodNames.add(food.getName() + "(" + food.getCalorie()
                            + saveActivity.getString(R.string.calorie_unit) + ")");
                }
                foodSpinner.setAdapter(new ArrayAdapter<String>(saveActivity,
                        android.R.layout.simple_spinner_item, foodNames));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        DialogBuilder.getInstance(saveActivity).showCustom(view, onClickOk);
    }

    private DialogInterface.OnClickListener onClickOk = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            int position = foodSpinner.getSelectedItemPosition();
            // If no food is selected, because the category is empty or no list has loaded, the
            // dialog closes without saving.
            if (position == AdapterView.INVALID_POSITION) {
                return;
            }
            FoodData food = foodList.get(position);
            DateUtils dateUtils = new DateUtils();

            MealData meal = new MealData();
            meal.setDate(strDate);
            // Only the time of day comes from the clock; the date part is strDate.
            meal.setTime(dateUtils.format(dateUtils.getDate(), "HHmmss"));
            meal.setKind(food.getKind());
            // The meal kind is stored as the spinner's position index.
            meal.setMealKind(mealKindSpinner.getSelectedItemPosition());
            meal.setName(food.getName());
            meal.setCalorie(food.getCalorie());
            new MealMng(saveActivity).insert(meal);

            // よく使う食品を先に並べるため
            food.setUseCount(food.getUseCount() + 1);
            food.setUseTime(dateUtils.format(dateUtils.getDate(), "yyyyMMddHHmmss"));
            new FoodMng(saveActivity).updateUse(food);

            // Called before the graph fragment exists; that fragment reads the day's calories when
            // its view is created later.
            saveActivity.updateCalorie(strDate);

            FragmentTransaction ft = saveActivity.getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right);
            // replace plus addToBackStack lets Back return to the previous fragment, and the
            // second animation pair plays on that pop.
            ft.replace(R.id.container, DailyGraphFragment.newInstance(saveActivity, strDate, meal));
            ft.addToBackStack(null);
            ft.commit();
        }
    };
}
