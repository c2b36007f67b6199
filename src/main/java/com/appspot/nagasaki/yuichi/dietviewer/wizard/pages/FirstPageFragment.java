/*
 * Binds the body-data layout's fields to the first page's data bundle: each input is filled from
 * the stored value, then given a listener that writes or removes the value and calls
 * notifyDataChanged. A field holds a value only while its input is valid, so FirstPage.isCompleted
 * sees exactly the valid inputs. The page is fetched from the activity by the key in the
 * fragment's arguments, so fragments must be built through create.
 */
package com.appspot.nagasaki.yuichi.dietviewer.wizard.pages;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;

/**
 * 身体情報ページの入力画面です。
 */
public class FirstPageFragment extends Fragment {
    /**
     * Bundle key for the page key, set by create and read in onCreateView.
     */
    private static final String ARG_KEY = "key";

    /**
     * Set in onCreateView; every listener below writes into this page's bundle.
     */
    private Page page;

    /**
     * ページのキーを引数に持つフラグメントを返します。
     */
    public static FirstPageFragment create(String key) {
        // Arguments are kept when the fragment is recreated, unlike constructor parameters, so the
        // page key travels this way.
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        FirstPageFragment fragment = new FirstPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looked up here, not in onCreate: a restored fragment is created before the activity
        // has made its wizard model.
        page = ((PageFragmentCallbacks) getActivity()).onGetPage(getArguments().getString(ARG_KEY));
        View view = inflater.inflate(R.layout.wizard_first_page, container, false);
        // Each watch method fills its view from the bundle before attaching its listener, so the
        // fill is not handled as user input by the text and radio listeners.
        watchDouble((EditText) view.findViewById(R.id.height_edit), FirstPage.HEIGHT_DATA_KEY);
        watchDouble((EditText) view.findViewById(R.id.now_weight_edit), FirstPage.NOW_WEIGHT_DATA_KEY);
        watchBirthDate((EditText) view.findViewById(R.id.birth_date_edit));
        watchSex((RadioGroup) view.findViewById(R.id.sex_group));
        watchSpinner((Spinner) view.findViewById(R.id.height_unit_spinner),
                FirstPage.HEIGHT_UNIT_DATA_KEY, FirstPage.HEIGHT_UNITS);
        watchSpinner((Spinner) view.findViewById(R.id.weight_unit_spinner),
                FirstPage.WEIGHT_UNIT_DATA_KEY, FirstPage.WEIGHT_UNITS);
        watchSpinner((Spinner) view.findViewById(R.id.activity_spinner),
                FirstPage.ACTIVITY_DATA_KEY, FirstPage.ACTIVITIES);
        return view;
    }

    /**
     * 0 より大きい数値のときだけ値を持ち、それ以外では値を消します。
     */
    private void watchDouble(EditText edit, final String key) {
        // Filled through String.valueOf, so a stored 170 shows as "170.0", which parses back to
        // the same value.
        if (page.getData().containsKey(key)) {
            edit.setText(String.valueOf(page.getData().getDouble(key)));
        }
        edit.addTextChangedListener(new TextWatcher() {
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
                // Zero and negatives are removed as well, so "0" or "-5" leaves the page
                // incomplete.
                if (value > 0) {
                    page.getData().putDouble(key, value);
                } else {
                    page.getData().remove(key);
                }
                // Called after every edit, even when the stored value did not change, so the
                // wizard model and its listeners such as ReviewFragment refresh on each keystroke.
                page.notifyDataChanged();
            }
        });
    }

    /**
     * 実在する yyyyMMdd の日付のときだけ値を持ちます。
     */
    private void watchBirthDate(EditText edit) {
        edit.setText(page.getData().getString(FirstPage.BIRTH_DATE_DATA_KEY));
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Non-lenient parsing rejects days that do not exist: "20260230" throws
                // ParseException instead of rolling over into March.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                sdf.setLenient(false);
                // parse reads only as much text as the pattern needs and ignores the rest, so
                // without the length test "20260101x" would count as a date.
                boolean valid = text.length() == 8;
                try {
                    sdf.parse(text);
                } catch (ParseException e) {
                    valid = false;
                }
                if (valid) {
                    // Stored as the raw yyyyMMdd text, which is also what the review line shows.
                    page.getData().putString(FirstPage.BIRTH_DATE_DATA_KEY, text);
                } else {
                    page.getData().remove(FirstPage.BIRTH_DATE_DATA_KEY);
                }
                page.notifyDataChanged();
            }
        });
    }

    private void watchSex(RadioGroup group) {
        String sex = page.getData().getString(FirstPage.SEX_DATA_KEY);
        // Neither branch runs when no sex is stored, leaving both buttons unchecked.
        if (FirstPage.SEXES[0].equals(sex)) {
            group.check(R.id.sex_male);
        } else if (FirstPage.SEXES[1].equals(sex)) {
            group.check(R.id.sex_female);
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than sex_male stores the second value.
                page.getData().putString(FirstPage.SEX_DATA_KEY,
                        checkedId == R.id.sex_male ? FirstPage.SEXES[0] : FirstPage.SEXES[1]);
                page.notifyDataChanged();
            }
        });
    }

    /**
     * 選択位置の値（values の同じ位置）を持ちます。
     */
    private void watchSpinner(Spinner spinner, final String key, final String[] values) {
        // The stored code's index in values becomes the selection; FirstPage sets every spinner
        // key at construction, so a code is present on first display.
        spinner.setSelection(Arrays.asList(values).indexOf(page.getData().getString(key)));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes values directly, so the spinner's entries must match values in
                // order and count.
                page.getData().putString(key, values[position]);
                page.notifyDataChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
