/*
 * Binds the goal page's two fields to the page's data bundle. Each field is filled from any stored
 * value first and then given a watcher that stores the parsed number when it is above zero,
 * removes it otherwise, and calls notifyDataChanged so completion and the review list follow the
 * text.
 */
package com.appspot.nagasaki.yuichi.dietviewer.wizard.pages;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;

/**
 * 目標ページの入力画面です。
 */
public class SecondPageFragment extends Fragment {
    private static final String ARG_KEY = "key";

    private Page page;

    /**
     * ページのキーを引数に持つフラグメントを返します。
     */
    public static SecondPageFragment create(String key) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        SecondPageFragment fragment = new SecondPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looked up here, not in onCreate: a restored fragment is created before the activity
        // has made its wizard model.
        page = ((PageFragmentCallbacks) getActivity()).onGetPage(getArguments().getString(ARG_KEY));
        View view = inflater.inflate(R.layout.wizard_second_page, container, false);
        // Read once and captured by both watchers, which write into it directly.
        final Bundle data = page.getData();

        EditText period = (EditText) view.findViewById(R.id.diet_period_edit);
        // Checked first because getInt gives 0 for a missing key, which would put "0" into an
        // empty field.
        if (data.containsKey(SecondPage.DIET_PERIOD_DATA_KEY)) {
            period.setText(String.valueOf(data.getInt(SecondPage.DIET_PERIOD_DATA_KEY)));
        }
        // Added after the prefill so setting the stored text does not trigger a write.
        period.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int value = 0;
                try {
                    // Decimals and numbers beyond the int range also throw, e.g. "30.5" or
                    // "3000000000", and so leave no period.
                    value = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // An empty text counts as no value.
                }
                // Zero and below are removed too, so "0" or "-7" keeps the page incomplete.
                if (value > 0) {
                    data.putInt(SecondPage.DIET_PERIOD_DATA_KEY, value);
                } else {
                    data.remove(SecondPage.DIET_PERIOD_DATA_KEY);
                }
                page.notifyDataChanged();
            }
        });

        EditText target = (EditText) view.findViewById(R.id.target_weight_edit);
        if (data.containsKey(SecondPage.TARGET_WEIGHT_DATA_KEY)) {
            // Shown through String.valueOf, so a stored 60 appears as "60.0".
            target.setText(String.valueOf(data.getDouble(SecondPage.TARGET_WEIGHT_DATA_KEY)));
        }
        target.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                double value = 0;
                try {
                    value = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    // An empty or partial number ("", ".") counts as no value.
                }
                // Same rule as the period: "58.5" is stored, while "0" removes the key.
                if (value > 0) {
                    data.putDouble(SecondPage.TARGET_WEIGHT_DATA_KEY, value);
                } else {
                    data.remove(SecondPage.TARGET_WEIGHT_DATA_KEY);
                }
                page.notifyDataChanged();
            }
        });
        return view;
    }
}
