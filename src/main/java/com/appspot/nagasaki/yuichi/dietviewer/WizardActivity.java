/*
 * Runs a first-use setup wizard on the wizardpager library. A ViewPager shows the model's page
 * sequence plus one final position at index size(), which is the review step. The step strip and
 * the Prev/Next buttons follow the pager, and the model's callbacks recompute the cut-off page,
 * the first required page the user has not completed. Pressing Next on the final position converts
 * the answers on the first two pages to metric and stores them as base diet data. It then inserts
 * or updates a first weight record for today's morning or evening slot, runs the base food import
 * and finishes.
 */
package com.appspot.nagasaki.yuichi.dietviewer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.appspot.nagasaki.yuichi.dietviewer.analysis.BMI;
import com.appspot.nagasaki.yuichi.dietviewer.calc.Calculation;
import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.io.importation.BaseFoodCtrl;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;
import com.appspot.nagasaki.yuichi.dietviewer.wizard.WizardModel;
import com.appspot.nagasaki.yuichi.dietviewer.wizard.WizardPagerAdapter;
import com.appspot.nagasaki.yuichi.dietviewer.wizard.pages.FirstPage;
import com.appspot.nagasaki.yuichi.dietviewer.wizard.pages.SecondPage;
import com.tech.freak.wizardpager.model.AbstractWizardModel;
import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;
import com.tech.freak.wizardpager.ui.ReviewFragment;
import com.tech.freak.wizardpager.ui.StepPagerStrip;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public class WizardActivity extends AbstractDBActivity implements PageFragmentCallbacks,
        ReviewFragment.Callbacks, ModelCallbacks {
    private ViewPager pager;
    private WizardPagerAdapter pagerAdapter;
    /**
     * True after the user jumps from the review to a page to change it. While it is set, Next
     * reads "review" and returns to the adapter's last item instead of moving one step.
     */
    private boolean editingAfterReview;
    private AbstractWizardModel wizardModel;
    /**
     * One-shot flag. It is set just before a programmatic page change so that the next
     * onPageSelected call does not clear editingAfterReview.
     */
    private boolean consumePageSelectedEvent;
    private Button nextButton;
    private Button prevButton;
    private StepPagerStrip stepPagerStrip;
    /**
     * Pages from the model, refreshed in onPageTreeChanged. Position size() is the review/finish
     * position, one past the last real page.
     */
    private List<Page> currentPageSequence;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wizard_main);
        this.wizardModel = new WizardModel(this);
        setupToolbar();
        if (savedInstanceState != null) {
            // Restores the answers saved under "model" in onSaveInstanceState. This runs before
            // the listener is registered and before the first onPageTreeChanged, so the restored
            // data drives the initial cut-off.
            wizardModel.load(savedInstanceState.getBundle("model"));
        }
        wizardModel.registerListener(this);
        pagerAdapter = new WizardPagerAdapter(getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(onPageChange);
        stepPagerStrip = (StepPagerStrip) findViewById(R.id.strip);
        stepPagerStrip.setOnPageSelectedListener(onPageSelected);
        prevButton = (Button) findViewById(R.id.prev_button);
        nextButton = (Button) findViewById(R.id.next_button);
        nextButton.setOnClickListener(onClickNext);
        prevButton.setOnClickListener(onClickPrev);
        // Must come after the pager, strip and buttons are assigned, because onPageTreeChanged and
        // updateBottomBar use all of them.
        onPageTreeChanged();
        updateBottomBar();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes only the Back key-down event, so Back does nothing while the wizard is open.
        // All other keys, and the key-up, go to the default dispatch.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (event.getKeyCode() == KeyEvent.KEYCODE_BACK))
            return true;
        else
            return super.dispatchKeyEvent(event);
    }

    public static void createListActivityIntent(DietViewer dietViewer, int requestCode) {
        // Started for a result, so the caller receives requestCode back once finish() runs after
        // saving.
        Intent intent = new Intent(dietViewer, WizardActivity.class);
        dietViewer.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPageTreeChanged() {
        currentPageSequence = wizardModel.getCurrentPageSequence();
        // The adapter gets the new sequence before the cut-off is recalculated, because
        // recalculateCutOffPage compares against and updates the adapter's cut-off.
        // notifyDataSetChanged then runs once both are set.
        pagerAdapter.setCurrentPageSequence(currentPageSequence);
        recalculateCutOffPage();
        // One strip step per page plus one for the review position.
        stepPagerStrip.setPageCount(currentPageSequence.size() + 1);
        pagerAdapter.notifyDataSetChanged();
        updateBottomBar();
    }

    private void updateBottomBar() {
        int position = pager.getCurrentItem();
        int pageSize = currentPageSequence.size();
        // On the review position Next becomes the OK/finish button with its own background and
        // text style.
        if (position == pageSize) {
            nextButton.setText(R.string.ok);
            nextButton.setBackgroundResource(R.drawable.finish_background);
            TypedValue v = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.textAppearanceMedium, v, true);
            nextButton.setTextAppearance(this, R.style.TextAppearanceFinish);
        } else {
            nextButton.setText(editingAfterReview
                    ? R.string.review
                    : R.string.next);
            nextButton.setBackgroundResource(R.drawable.selectable_item_background);
            TypedValue v = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.textAppearanceMedium, v, true);
            nextButton.setTextAppearance(this, v.resourceId);
            // Next is disabled only on the cut-off page. For example, if page 0 is required and
            // empty, the cut-off is 0 and Next is greyed out on the first page.
            nextButton.setEnabled(position != pagerAdapter.getCutOffPage());
        }
        prevButton.setBackgroundResource(R.drawable.selectable_item_background);
        TypedValue v = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.textAppearanceMedium, v, true);
        prevButton.setTextAppearance(this, v.resourceId);
        // Prev is hidden on the first page, which is the only guard against moving to position -1.
        prevButton.setVisibility(position <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the model from calling back into an activity that has been destroyed.
        this.wizardModel.unregisterListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("model", this.wizardModel.save());
    }

    @Override
    public AbstractWizardModel onGetModel() {
        return this.wizardModel;
    }

    @Override
    public void onEditScreenAfterReview(String pageKey) {
        // Searches from the last page back and stops at the first key that matches. An unknown key
        // changes nothing.
        int i = currentPageSequence.size() - 1;
        for (; i >= 0; i--) {
            if (currentPageSequence.get(i).getKey().equals(pageKey)) {
                // Both flags are set before setCurrentItem. The onPageSelected call that follows
                // then consumes the one-shot flag and leaves editingAfterReview true.
                consumePageSelectedEvent = true;
                editingAfterReview = true;
                pager.setCurrentItem(i);
                updateBottomBar();
                break;
            }
        }
    }

    @Override
    public void onPageDataChanged(Page page) {
        // Only required pages can move the cut-off. The pager and buttons are refreshed only when
        // recalculateCutOffPage reports a change.
        if (page.isRequired()) {
            if (recalculateCutOffPage()) {
                pagerAdapter.notifyDataSetChanged();
                updateBottomBar();
            }
        }
    }

    @Override
    public Page onGetPage(String key) {
        return wizardModel.findByKey(key);
    }

    private boolean recalculateCutOffPage() {
        // The default of size()+1 lies past the review position, so nothing is blocked. For pages
        // [required+complete, required+incomplete] the loop stops at index 1 and the cut-off
        // becomes 1. The method returns true only when the adapter's value changes.
        int cutOffPage = currentPageSequence.size() + 1;
        for (int i = 0; i < currentPageSequence.size(); i++) {
            Page page = currentPageSequence.get(i);
            if (page.isRequired() && !page.isCompleted()) {
                cutOffPage = i;
                break;
            }
        }
        if (pagerAdapter.getCutOffPage() != cutOffPage) {
            pagerAdapter.setCutOffPage(cutOffPage);
            return true;
        }
        return false;
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setLogo(R.mipmap.logo);
        setSupportActionBar(toolbar);
        // The toolbar shows only the logo, with no up arrow and no title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    // セーブ機能
    private void save() {
        // 基本データ登録
        BaseData baseData = getBaseData();
        // Base data must be inserted first, because getUpdData reads the weight unit back from the
        // stored base data.
        BaseMng baseMng = new BaseMng(this);
        baseMng.insert(baseData);
        // 初回体重登録
        weightSave(getUpdData(), weightKind());
        // 基本食品登録
        new BaseFoodCtrl(this).execute();
    }

    // 本日の体重データの種類（朝: 1、夜: 2）
    private int weightKind() {
        int ret;
        // DateUtils decides whether the current time counts as morning. Any other time is recorded
        // as kind 2.
        if (DateUtils.getInstance().isMorningTime()) {
            ret = 1;
        } else {
            ret = 2;
        }

        return ret;
    }

    /**
     * ダイエットの基本情報のオブジェクトを生成して返します。
     *
     * @return BaseData オブジェクト
     */
    private BaseData getBaseData() {
        DateUtils dtu = new DateUtils();
        // Assumes the first two pages in the sequence are FirstPage and SecondPage. Any other
        // order fails with a ClassCastException.
        FirstPage fp = (FirstPage) wizardModel.getCurrentPageSequence().get(0);
        SecondPage sp = (SecondPage) wizardModel.getCurrentPageSequence().get(1);

        double height = fp.getData().getDouble("height");
        double nowWeight = fp.getData().getDouble("now_weight");
        String birthDate = fp.getData().getString("birth_date");
        String sex = fp.getData().getString("sex");
        String activity = fp.getData().getString("activity");
        String weightUnit = fp.getData().getString("weight_unit");
        String heightUnit = fp.getData().getString("height_unit");
        int dietPeriod = sp.getData().getInt("diet_period_data_key");
        double targetWeight = sp.getData().getDouble("target_weight_data_key");

        // The entered values are kept as display values, and each stored value is converted to kg
        // or cm. An unrecognised unit string stores 0. For example, 150 entered with
        // WEIGHT_UNIT_LB keeps a display value of 150 and stores lb2Kg(150).
        CalcUnit cu = new CalcUnit(this);
        double dispTargetWeight = targetWeight;
        // 目標体重
        if (weightUnit.equals("WEIGHT_UNIT_KG")) {
            targetWeight = dispTargetWeight;
        } else if (weightUnit.equals("WEIGHT_UNIT_LB")) {
            targetWeight = cu.lb2Kg(new BigDecimal(targetWeight)).doubleValue();
        } else if (weightUnit.equals("WEIGHT_UNIT_ST")) {
            targetWeight = cu.st2Kg(new BigDecimal(targetWeight)).doubleValue();
        } else {
            targetWeight = 0;
        }

        // 現在体重
        double dispCurrentWeight = nowWeight;
        if (weightUnit.equals("WEIGHT_UNIT_KG")) {
            nowWeight = dispCurrentWeight;
        } else if (weightUnit.equals("WEIGHT_UNIT_LB")) {
            nowWeight = cu.lb2Kg(new BigDecimal(dispCurrentWeight)).doubleValue();
        } else if (weightUnit.equals("WEIGHT_UNIT_ST")) {
            nowWeight = cu.st2Kg(new BigDecimal(dispCurrentWeight)).doubleValue();
        } else {
            nowWeight = 0;
        }

        // 身長
        double dispHeight = height;
        if (heightUnit.equals("HEIGHT_UNIT_CM")) {
            height = dispHeight;
        } else if (heightUnit.equals("HEIGHT_UNIT_FT")) {
            height = cu.ft2Cm(new BigDecimal(dispHeight)).doubleValue();
        } else if (heightUnit.equals("HEIGHT_UNIT_INCHES")) {
            height = cu.inches2Cm(new BigDecimal(dispHeight)).doubleValue();
        } else {
            height = 0;
        }

        // アプリのバージョンを取得
        String version = null;
        try {
            // The app's own versionName. A NameNotFoundException is rethrown unchecked and aborts
            // the save.
            version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }

        BaseData ret = new BaseData();

        ret.setTargetWeight(targetWeight);
        ret.setDispTargetWeight(dispTargetWeight);
        ret.setWeightUnit(weightUnit);
        ret.setHeight(height);
        ret.setDispHeight(dispHeight);
        ret.setHeightUnit(heightUnit);
        ret.setSex(sex);
        ret.setActivityMultiplier(activity);
        ret.setBirthDate(birthDate);
        ret.setVersion(version);
        ret.setCurrentWeight(nowWeight);
        ret.setDispCurrentWeight(dispCurrentWeight);
        ret.setDietPeriod(dietPeriod);
        // The input system is fixed here rather than taken from a wizard answer.
        ret.setInputSystem("INPUT_SYSTEM_TWICE");
        // The relevant date is today, formatted as yyyyMMdd.
        ret.setRelevantDate(dtu.format(dtu.getDate(), "yyyyMMdd"));
        // The period comes from the year_days string resource. A non-integer value there would
        // throw NumberFormatException.
        ret.setPeriod(Integer.parseInt(getResources().getText(R.string.year_days).toString()));

        return ret;
    }

    /**
     * 初回の体重データのオブジェクトを生成して返します。
     *
     * @return WeightData オブジェクト
     */
    private WeightData getUpdData() {
        DateUtils dtu = new DateUtils();
        FirstPage fp = (FirstPage) wizardModel.getCurrentPageSequence().get(0);
        // Reads back the base data that save() has just inserted, so this must not run before that
        // insert.
        BaseData bd = new BaseMng(this).getBaseData();
        WeightData ret = new WeightData();

        String date = dtu.dbDate();               // 日付文字列を取得
        CalcUnit cu = new CalcUnit(this); // 各単位の計算
        BMI bmi = new BMI(this);
        Calculation calc = new Calculation(this);
        double weight = 0; // kg 換算の体重
        double displayWeight = 0; // ユーザーが入力した体重
        double fatWeight = 0;
        double dispFatWeight = 0;
        double bodyFat = 0; // 体脂肪
        String unit = bd.getWeightUnit();
        // 体重算出
        weight = fp.getData().getDouble("now_weight");
        displayWeight = weight;
        // 体脂肪は0
        // 体重単位のセット
        if (unit.equals("WEIGHT_UNIT_KG")) {
            // Body fat is 0 for the first record, so the fat weight is computed from 0 %. For
            // pounds and stones it is converted back to the entered unit for display.
            fatWeight = calc.fatWeight(bodyFat, weight);
            dispFatWeight = fatWeight;
        } else if (unit.equals("WEIGHT_UNIT_LB")) {
            weight = cu.lb2Kg(new BigDecimal(weight)).doubleValue();
            fatWeight = calc.fatWeight(bodyFat, weight);
            dispFatWeight = cu.kg2Lb(new BigDecimal(fatWeight)).doubleValue();
        } else if (unit.equals("WEIGHT_UNIT_ST")) {
            weight = cu.st2Kg(new BigDecimal(weight)).doubleValue();
            fatWeight = calc.fatWeight(bodyFat, weight);
            dispFatWeight = cu.kg2St(new BigDecimal(fatWeight)).doubleValue();
        } else {
            // An unknown unit stores a weight of 0 and leaves both fat weights at 0.
            weight = 0;
        }
        String time = dtu.format(dtu.getDate(), "HHmmss");
        // Calendar fields are taken from the database date string. Calendar.MONTH is zero-based,
        // so January is stored as 0.
        Calendar cal = dtu.getCalendar(date);
        // データセット
        ret.setWeight(weight);
        ret.setDispWeight(displayWeight);
        ret.setUnit(unit);
        ret.setBodyFat(bodyFat);
        // BMI is computed from the kg weight, not the display weight.
        ret.setBmi(bmi.calc(weight));
        // This is the first record, so every change value is zero.
        ret.setChangeWeight(0);
        ret.setDate(date);
        ret.setFatWeight(fatWeight);
        ret.setDispFatWeight(dispFatWeight);
        ret.setChangeFatWeight(0);
        ret.setChangeBodyFat(0);
        ret.setDispChangeWeight(0);
        ret.setDispChangeFatWeight(0);
        ret.setYear(cal.get(Calendar.YEAR));
        ret.setMonth(cal.get(Calendar.MONTH));
        ret.setDay(cal.get(Calendar.DATE));
        ret.setDayOfWeek(cal.get(Calendar.DAY_OF_WEEK));
        ret.setComment("");
        ret.setTime(time);
        ret.setWeightKind(weightKind());

        return ret;
    }

    /**
     * 体重の登録・更新を行います。
     *
     * @param data       WeightData
     * @param weightKind 体重データの種類
     */
    private void weightSave(WeightData data, int weightKind) {
        String date = DateUtils.getInstance().dbDate();
        // データの存在確認
        WeightMng wm = new WeightMng(this);
        // At most one record is kept per date and kind. A later save in the same slot updates it
        // under the existing id instead of adding a duplicate.
        WeightData dayData = wm.getDayData(date, weightKind);
        // データがない場合は新規登録
        if (dayData == null) {
            wm.insert(data, date);
        } else {    // ある場合は更新
            data.setId(dayData.getId());
            wm.update(data);
        }
    }

    /**
     * ViewPager のページ切り替えイベント通知クラス
     */
    private ViewPager.SimpleOnPageChangeListener onPageChange = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The strip follows every page change, including programmatic ones.
            stepPagerStrip.setCurrentPage(position);

            // Swallows exactly one selection event after onEditScreenAfterReview and keeps
            // review-edit mode on for that page.
            if (consumePageSelectedEvent) {
                consumePageSelectedEvent = false;
                return;
            }

            // Any other page change ends review-edit mode and restores the normal Next label.
            editingAfterReview = false;
            updateBottomBar();
        }
    };

    /**
     * Strip のページ切り替えイベント通知クラス
     */
    private StepPagerStrip.OnPageSelectedListener onPageSelected = new StepPagerStrip.OnPageSelectedListener() {
        @Override
        public void onPageStripSelected(int position) {
            // Clamps a tap on the strip to the pager's last item, so a step beyond what the
            // adapter offers lands on the last one.
            position = Math.min(pagerAdapter.getCount() - 1, position);
            // Skips the call when the tapped step is already shown.
            if (pager.getCurrentItem() != position) {
                pager.setCurrentItem(position);
            }
        }
    };

    /**
     * 「戻る」ボタン押下時の処理通知クラス
     */
    private View.OnClickListener onClickPrev = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Prev is invisible on position 0, so this never runs from the first page through the
            // button.
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    };

    /**
     * 「次へ」「完了」ボタン押下時の処理通知クラス
     */
    private View.OnClickListener onClickNext = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the review position saves. save() runs fully before finish() ends the activity.
            if (pager.getCurrentItem() == currentPageSequence.size()) {
                save();
                finish();
            } else {
                if (editingAfterReview) {
                    // In review-edit mode Next jumps straight to the adapter's last item instead
                    // of walking through the pages in between.
                    pager.setCurrentItem(pagerAdapter.getCount() - 1);
                } else {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
        }
    };

}
