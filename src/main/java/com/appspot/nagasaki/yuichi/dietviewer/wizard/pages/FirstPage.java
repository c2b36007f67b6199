/*
 * Keeps the first wizard page's answers in the page's data bundle under the keys declared here and
 * turns them into review lines. FirstPageFragment writes the values as the user edits, and the
 * review screen reads them through getReviewItems, where each stored code is mapped to its label
 * by position in a resource array. The unit and activity codes are set at construction, so
 * completion depends only on the four values the user types or picks.
 */
package com.appspot.nagasaki.yuichi.dietviewer.wizard.pages;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.model.ReviewItem;

import java.util.ArrayList;

/**
 * 身体情報（身長・体重・生年月日・性別・活動量と単位）のページです。
 */
public class FirstPage extends Page {
    /**
     * Shared with FirstPageFragment, which writes under these same keys; height and weight are
     * stored as doubles, the rest as strings.
     */
    public static final String HEIGHT_DATA_KEY = "height";
    public static final String NOW_WEIGHT_DATA_KEY = "now_weight";
    public static final String BIRTH_DATE_DATA_KEY = "birth_date";
    public static final String SEX_DATA_KEY = "sex";
    public static final String ACTIVITY_DATA_KEY = "activity";
    public static final String WEIGHT_UNIT_DATA_KEY = "weight_unit";
    public static final String HEIGHT_UNIT_DATA_KEY = "height_unit";

    /** 性別の値（ラジオボタンの順） */
    public static final String[] SEXES = {"SEX_Male", "SEX_Female"};
    /** 活動量の値（R.array.wizard_activity_array の順） */
    public static final String[] ACTIVITIES = {"ACTIVITY_MULTIPLIER_Sedentary",
            "ACTIVITY_MULTIPLIER_Lightly_active", "ACTIVITY_MULTIPLIER_Mod_active",
            "ACTIVITY_MULTIPLIER_Very_active", "ACTIVITY_MULTIPLIER_Extr_Active"};
    /** 体重単位の値（R.array.wizard_weight_unit_array の順） */
    public static final String[] WEIGHT_UNITS = {"WEIGHT_UNIT_KG", "WEIGHT_UNIT_LB", "WEIGHT_UNIT_ST"};
    /** 身長単位の値（R.array.wizard_height_unit_array の順） */
    public static final String[] HEIGHT_UNITS = {"HEIGHT_UNIT_CM", "HEIGHT_UNIT_FT", "HEIGHT_UNIT_INCHES"};

    /**
     * Used for the string lookups in getReviewItems and label.
     */
    private Context context;

    public FirstPage(ModelCallbacks callbacks, String title, Context context) {
        super(callbacks, title);
        this.context = context;
        // The spinners always show a choice, so their first entries are the starting values.
        mData.putString(ACTIVITY_DATA_KEY, ACTIVITIES[0]);
        mData.putString(WEIGHT_UNIT_DATA_KEY, WEIGHT_UNITS[0]);
        mData.putString(HEIGHT_UNIT_DATA_KEY, HEIGHT_UNITS[0]);
    }

    @Override
    public Fragment createFragment() {
        return FirstPageFragment.create(getKey());
    }

    @Override
    public void getReviewItems(ArrayList<ReviewItem> dest) {
        // Unit labels are looked up first so each number is shown with its unit, e.g. a height
        // stored with HEIGHT_UNIT_CM reads as the number followed by the first entry of the height
        // unit array.
        String heightUnit = label(R.array.wizard_height_unit_array, HEIGHT_UNITS, mData.getString(HEIGHT_UNIT_DATA_KEY));
        String weightUnit = label(R.array.wizard_weight_unit_array, WEIGHT_UNITS, mData.getString(WEIGHT_UNIT_DATA_KEY));
        // Bundle.getDouble gives 0.0 for a missing key, so a review taken before the height is
        // typed shows 0.0.
        dest.add(new ReviewItem(context.getString(R.string.wizard_height),
                mData.getDouble(HEIGHT_DATA_KEY) + " " + heightUnit, getKey()));
        dest.add(new ReviewItem(context.getString(R.string.wizard_now_weight),
                mData.getDouble(NOW_WEIGHT_DATA_KEY) + " " + weightUnit, getKey()));
        dest.add(new ReviewItem(context.getString(R.string.wizard_birth_date),
                mData.getString(BIRTH_DATE_DATA_KEY), getKey()));
        // A sex not yet chosen matches nothing in SEXES, so label gives an empty display value.
        dest.add(new ReviewItem(context.getString(R.string.wizard_sex),
                label(R.array.wizard_sex_array, SEXES, mData.getString(SEX_DATA_KEY)), getKey()));
        dest.add(new ReviewItem(context.getString(R.string.wizard_activity),
                label(R.array.wizard_activity_array, ACTIVITIES, mData.getString(ACTIVITY_DATA_KEY)), getKey()));
    }

    /**
     * すべての値が入力済みなら true を返します(単位と活動量は最初から選ばれています)。
     */
    @Override
    public boolean isCompleted() {
        return mData.containsKey(HEIGHT_DATA_KEY)
                && mData.containsKey(NOW_WEIGHT_DATA_KEY)
                && mData.containsKey(BIRTH_DATE_DATA_KEY)
                && mData.containsKey(SEX_DATA_KEY);
    }

    /**
     * 値に対応する表示名を返します。
     */
    private String label(int arrayRes, String[] values, String value) {
        // values and the resource array must share order and length, because the index found in
        // values picks the label: WEIGHT_UNIT_LB at index 1 gives the second entry of
        // wizard_weight_unit_array.
        String[] labels = context.getResources().getStringArray(arrayRes);
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return labels[i];
            }
        }
        // Reached for a null or unknown code; equals with a null argument is false, so a null
        // value never throws here.
        return "";
    }
}
