/*
 * Fills one summary card for a single body or calorie measure. The constructor takes the card
 * container's id, styles its icon and title from that id, and caches the child views. Each set
 * call then writes the current value, the previous value and their signed difference into those
 * cached views. The three private lookups map the same eleven container ids to a foreground icon,
 * a background and a title, and any other id makes construction fail with a RuntimeException.
 */
package com.appspot.nagasaki.yuichi.dietviewer.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.util.StringUtils;

import java.util.Locale;

public class Condition {
    private DietViewer dietViewer;
    /**
     * Appended with no separator to every value shown, so unit "kg" after "62.5" gives "62.5kg"; a
     * caller that wants a space must include it here.
     */
    private String unit;
    private TextView conditionChangedValueBefore;
    private TextView conditionChangedValueAfter;
    private TextView conditionTopValueText;
    private TextView conditionBottomValueText;
    private TextView conditionChangedValueText;
    private View conditionTop;
    private View conditionBottom;
    private View conditionMessage;
    private View morningIcon;

    public Condition(DietViewer dietViewer, int id, String unit) {
        this.dietViewer = dietViewer;
        this.unit = unit;
        // Every later lookup searches inside this container, so each card can reuse the same child
        // ids; an id with no matching view makes findViewById return null and the next call
        // throws.
        View contents = dietViewer.findViewById(id);
        ImageView icon = (ImageView) contents.findViewById(R.id.condition_icon);
        // Each lookup throws for an id outside the eleven known cards, so an unsupported id stops
        // construction here before any field is cached.
        icon.setBackgroundResource(getIconBackgroundDrawable(id));
        icon.setImageResource(getIconForegroundDrawable(id));
        TextView title = (TextView) contents.findViewById(R.id.condition_title);
        title.setText(getTitleId(id));
        conditionChangedValueBefore = (TextView) contents.findViewById(R.id.condition_changed_value_before);
        conditionChangedValueAfter = (TextView) contents.findViewById(R.id.condition_changed_value_after);
        conditionTopValueText = (TextView) contents.findViewById(R.id.condition_top_value_text);
        conditionBottomValueText = (TextView) contents.findViewById(R.id.condition_bottom_value_text);
        conditionChangedValueText = (TextView) contents.findViewById(R.id.condition_changed_value_text);
        conditionTop = contents.findViewById(R.id.condition_top);
        conditionBottom = contents.findViewById(R.id.condition_bottom);
        conditionMessage = contents.findViewById(R.id.condition_message);
        morningIcon = contents.findViewById(R.id.morning_icon);
    }

    /**
     * Shorthand for the morning case; passing true leaves the morning icon's visibility as it
     * already was.
     */
    public void set(String top, String bottom, String changed) {
        set(top, bottom, changed, true);
    }

    /**
     * Each value is handled on its own: a non-empty top or bottom shows its row with the unit
     * appended, and an empty one hides that row. changed must not be null, because contains is
     * called on it even when the message row is hidden; an empty changed still gets "+" plus the
     * unit written into the hidden text.
     */
    public void set(String top, String bottom, String changed, boolean isMorning) {
        if (StringUtils.isEmpty(top) == false) {
            conditionTop.setVisibility(View.VISIBLE);
            conditionTopValueText.setText(top + unit);
        } else {
            conditionTop.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(bottom) == false) {
            conditionBottom.setVisibility(View.VISIBLE);
            conditionBottomValueText.setText(bottom + unit);
        } else {
            conditionBottom.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(changed) == false) {
            conditionMessage.setVisibility(View.VISIBLE);
        } else {
            conditionMessage.setVisibility(View.GONE);
        }
        // The sign is read from the text itself: "-0.8" with unit "kg" shows "-0.8kg" in the minus
        // colour, while "0.8" gains a leading plus and shows "+0.8kg" in the plus colour; "0" and
        // any other text without a minus take the plus branch.
        if (changed.contains("-")) {
            conditionChangedValueText.setText(changed + unit);
            conditionChangedValueText.setTextColor(dietViewer.getResources().getColor(R.color.information_value_minus));
        } else {
            conditionChangedValueText.setText("+" + changed + unit);
            conditionChangedValueText.setTextColor(dietViewer.getResources().getColor(R.color.information_value_plus));
        }

        // Only exactly ja_JP or bare ja counts as Japanese here, and other Japanese variants fall
        // to the else branch. The two branches swap which text view holds the last-time phrase and
        // which holds the increased or decreased phrase, so the reading order fits each language.
        Locale locale = Locale.getDefault();
        if (locale.equals(Locale.JAPAN) || locale.equals(Locale.JAPANESE)) {
            conditionChangedValueBefore.setText(R.string.condition_last_time_data);
            if (changed.contains("-")) {
                conditionChangedValueAfter.setText(R.string.condition_message_decreased);
            } else {
                conditionChangedValueAfter.setText(R.string.condition_message_increased);
            }
        } else {
            conditionChangedValueAfter.setText(R.string.condition_last_time_data);
            if (changed.contains("-")) {
                conditionChangedValueBefore.setText(R.string.condition_message_decreased);
            } else {
                conditionChangedValueBefore.setText(R.string.condition_message_increased);
            }
        }

        // Nothing here makes the icon visible again when isMorning is true, so a hide from an
        // earlier call carries over.
        if (isMorning == false) {
            morningIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Several cards share one foreground icon: weight, BMI and accumulation all get the weight
     * icon, and total, breakfast, lunch and dinner all get the food icon.
     */
    private int getIconForegroundDrawable(int id) {
        if (id == R.id.weight_condition) {
            return R.drawable.ic_weight_white_20dp;
        } else if (id == R.id.body_fat_condition) {
            return R.drawable.ic_fire_white_20dp;
        } else if (id == R.id.fat_mass_condition) {
            return R.drawable.ic_fastfood_white_20dp;
        } else if (id == R.id.bmi_condition) {
            return R.drawable.ic_weight_white_20dp;
        } else if (id == R.id.total_calorie_condition) {
            return R.drawable.ic_food_white_20dp;
        } else if (id == R.id.breakfast_calorie_condition) {
            return R.drawable.ic_food_white_20dp;
        } else if (id == R.id.lunch_calorie_condition) {
            return R.drawable.ic_food_white_20dp;
        } else if (id == R.id.dinner_calorie_condition) {
            return R.drawable.ic_food_white_20dp;
        } else if (id == R.id.snack_calorie_condition) {
            return R.drawable.ic_fastfood_white_20dp;
        } else if (id == R.id.exercise_calorie_condition) {
            return R.drawable.ic_exercise_white_24dp;
        } else if (id == R.id.accumulation_calorie_condition) {
            return R.drawable.ic_weight_white_20dp;
        }
        throw new RuntimeException("unknown view id");
    }

    /**
     * Unlike the foreground icons, each of the eleven cards has its own background drawable.
     */
    private int getIconBackgroundDrawable(int id) {
        if (id == R.id.weight_condition) {
            return R.drawable.icon_background_weight;
        } else if (id == R.id.body_fat_condition) {
            return R.drawable.icon_background_body_fat;
        } else if (id == R.id.fat_mass_condition) {
            return R.drawable.icon_background_fat_mass;
        } else if (id == R.id.bmi_condition) {
            return R.drawable.icon_background_bmi;
        } else if (id == R.id.total_calorie_condition) {
            return R.drawable.icon_background_total_calorie;
        } else if (id == R.id.breakfast_calorie_condition) {
            return R.drawable.icon_background_breakfast_calorie;
        } else if (id == R.id.lunch_calorie_condition) {
            return R.drawable.icon_background_lunch_calorie;
        } else if (id == R.id.dinner_calorie_condition) {
            return R.drawable.icon_background_dinner_calorie;
        } else if (id == R.id.snack_calorie_condition) {
            return R.drawable.icon_background_snack_calorie;
        } else if (id == R.id.exercise_calorie_condition) {
            return R.drawable.icon_background_exercise_calorie;
        } else if (id == R.id.accumulation_calorie_condition) {
            return R.drawable.icon_background_accumulation_calorie;
        }
        throw new RuntimeException("unknown view id");
    }

    /**
     * Returns a string resource id that setText resolves through the context's resources; BMI maps
     * to info_bmi and accumulation to saving_calories.
     */
    private int getTitleId(int id) {
        if (id == R.id.weight_condition) {
            return R.string.weight;
        } else if (id == R.id.body_fat_condition) {
            return R.string.body_fat;
        } else if (id == R.id.fat_mass_condition) {
            return R.string.fat_mass;
        } else if (id == R.id.bmi_condition) {
            return R.string.info_bmi;
        } else if (id == R.id.total_calorie_condition) {
            return R.string.total_calorie;
        } else if (id == R.id.breakfast_calorie_condition) {
            return R.string.breakfast;
        } else if (id == R.id.lunch_calorie_condition) {
            return R.string.lunch;
        } else if (id == R.id.dinner_calorie_condition) {
            return R.string.dinner;
        } else if (id == R.id.snack_calorie_condition) {
            return R.string.snack;
        } else if (id == R.id.exercise_calorie_condition) {
            return R.string.exercise;
        } else if (id == R.id.accumulation_calorie_condition) {
            return R.string.saving_calories;
        }
        throw new RuntimeException("unknown view id");
    }

}
