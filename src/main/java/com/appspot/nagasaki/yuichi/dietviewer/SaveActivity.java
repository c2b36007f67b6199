package com.appspot.nagasaki.yuichi.dietviewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.appspot.nagasaki.yuichi.dietviewer.calc.Calculation;
import com.appspot.nagasaki.yuichi.dietviewer.data.CalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.data.DailyExerciseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.MealData;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.DailyExerciseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.MealMng;
import com.appspot.nagasaki.yuichi.dietviewer.save.DailyExerciseFragment;
import com.appspot.nagasaki.yuichi.dietviewer.save.DailyMealFragment;
import com.appspot.nagasaki.yuichi.dietviewer.save.MealInputDialog;
import com.appspot.nagasaki.yuichi.dietviewer.save.WeightFragment;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import java.text.ParseException;
import java.util.Calendar;

/**
 * 体重・食事・運動を入力する画面です。
 *
 */
public class SaveActivity extends AbstractDBActivity {

	/** 入力の種類(0: 体重、1: 食事、2: 運動)のキー */
	private static final String KIND = "kind";

	/** 画面のタイトル(入力の種類の順) */
	private static final int[] TITLES = {R.string.weight, R.string.save_meal, R.string.exercise};

	private int kind = 0;

	/** 入力する日付(yyyyMMdd) */
	private String strDate = null;

	private Toolbar toolbar = null;

	/**
	 * 入力画面を開きます。結果は requestCode で呼び出し元に返ります。
	 *
	 * @param dietViewer 呼び出し元
	 * @param view 押されたボタン
	 * @param requestCode リクエストコード
	 * @param kind 0: 体重、1: 食事、2: 運動
	 */
	public static void createListActivityIntent(DietViewer dietViewer, View view, int requestCode, int kind) {
		Intent intent = new Intent(dietViewer, SaveActivity.class);
		intent.putExtra(KIND, kind);
		dietViewer.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.save_main);

		kind = getIntent().getIntExtra(KIND, 0);
		strDate = new DateUtils().dbDate();

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(TITLES[kind]);
		// 戻るボタンはグラフから一覧へ、一覧から呼び出し元へ戻る
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// 再生成では、復元されたフラグメントがそのまま使われる
		if (savedInstanceState != null) {
			return;
		}
		Fragment fragment;
		if (kind == 0) {
			fragment = WeightFragment.newInstance(this);
		} else if (kind == 1) {
			fragment = DailyMealFragment.newInstance(this, strDate);
		} else {
			fragment = DailyExerciseFragment.newInstance(this, strDate);
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// 追加ボタンは食事と運動だけ
		if (kind != 0) {
			getMenuInflater().inflate(R.menu.save_menu, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_add) {
			if (kind == 1) {
				new MealInputDialog(this, strDate).show();
			} else {
				((DailyExerciseFragment) getSupportFragmentManager().findFragmentById(R.id.container)).showInput();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * ツールバーの戻るアイコンを設定します。
	 *
	 * @param drawable アイコン
	 */
	public void backIcon(int drawable) {
		toolbar.setNavigationIcon(drawable);
	}

	/**
	 * その日の食事と運動からカロリーデータを作り直し、前日からの変化を更新します。
	 *
	 * @param date 日付(yyyyMMdd)
	 */
	public void updateCalorie(String date) {
		DateUtils dateUtils = new DateUtils();
		CalorieMng calorieMng = new CalorieMng(this);
		CalorieData data = calorieMng.getDayData(date);
		boolean isNew = (data == null);
		if (isNew) {
			Calendar cal = dateUtils.getCalendar(date);
			data = new CalorieData();
			data.setDate(date);
			data.setYear(cal.get(Calendar.YEAR));
			data.setMonth(cal.get(Calendar.MONTH));
			data.setDay(cal.get(Calendar.DATE));
			data.setDayOfWeek(cal.get(Calendar.DAY_OF_WEEK));
		}

		// 食事の種類(0: 朝食、1: 昼食、2: 夕食、3: 間食)ごとの合計
		double[] meals = new double[4];
		for (MealData meal : new MealMng(this).getList(date)) {
			meals[meal.getMealKind()] += meal.getCalorie();
		}
		double exercise = 0;
		for (DailyExerciseData dailyExercise : new DailyExerciseMng(this).getList(date)) {
			exercise += dailyExercise.getCalorie();
		}
		data.setCalorieBreakfast(meals[0]);
		data.setCalorieLunch(meals[1]);
		data.setCalorieDinner(meals[2]);
		data.setCalorieSnack(meals[3]);
		data.setCalorie(meals[0] + meals[1] + meals[2] + meals[3]);
		data.setCalorieExercise(exercise);

		if (isNew) {
			calorieMng.insert(data);
		} else {
			calorieMng.update(data);
		}

		// updChange は渡した日の翌日のデータの変化を更新するため、前日のデータを渡す
		CalorieData prevData = calorieMng.getDayData(previousDate(date));
		if (prevData != null) {
			new Calculation(this).updChange(prevData, calorieMng, dateUtils);
		}
	}

	/**
	 * 前日の日付を返します。
	 *
	 * @param date 日付(yyyyMMdd)
	 * @return 前日(yyyyMMdd)
	 */
	public String previousDate(String date) {
		try {
			return new DateUtils().getDate(date, -1);
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}
}
