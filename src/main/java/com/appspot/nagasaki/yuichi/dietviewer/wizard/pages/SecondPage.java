/*
 * Keeps the goal page's diet period and target weight in its data bundle, gives the review screen
 * one line for each and reports the page complete once both are stored. SecondPageFragment stores
 * these values only while they are above zero.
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
 * 目標（ダイエット期間・目標体重）のページです。
 */
public class SecondPage extends Page {
    /** ダイエット期間（日数、int） */
    public static final String DIET_PERIOD_DATA_KEY = "diet_period_data_key";
    /** 目標体重（FirstPage の体重単位、double） */
    public static final String TARGET_WEIGHT_DATA_KEY = "target_weight_data_key";

    /**
     * Used only to read the review titles.
     */
    private Context context;

    public SecondPage(ModelCallbacks callbacks, String title, Context context) {
        super(callbacks, title);
        this.context = context;
    }

    @Override
    public Fragment createFragment() {
        return SecondPageFragment.create(getKey());
    }

    @Override
    public void getReviewItems(ArrayList<ReviewItem> dest) {
        // getInt and getDouble fall back to 0 and 0.0 for missing keys, so a review before entry
        // shows zeros.
        dest.add(new ReviewItem(context.getString(R.string.wizard_diet_period),
                String.valueOf(mData.getInt(DIET_PERIOD_DATA_KEY)), getKey()));
        dest.add(new ReviewItem(context.getString(R.string.wizard_target_weight),
                String.valueOf(mData.getDouble(TARGET_WEIGHT_DATA_KEY)), getKey()));
    }

    /**
     * ダイエット期間と目標体重が入力済みなら true を返します。
     */
    @Override
    public boolean isCompleted() {
        return mData.containsKey(DIET_PERIOD_DATA_KEY)
                && mData.containsKey(TARGET_WEIGHT_DATA_KEY);
    }
}
