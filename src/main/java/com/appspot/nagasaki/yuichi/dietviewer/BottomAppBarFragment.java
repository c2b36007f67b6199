/*
 * Shows a bottom app bar, installed as the host activity's support action bar, with a floating
 * action button that opens a speed-dial of weight, meal and exercise buttons over a backdrop. Each
 * toggle rotates the main button, then shows or hides the three sub-button layouts and the
 * backdrop together; the rotate flag records whether the dial is open. Each sub-button first
 * closes the dial and then starts SaveActivity. Bar menu items go either to MenuDialog or to
 * navigation methods on the DietViewer's main object. The click listeners use views stored by
 * onCreateView, so they only work once that method has run.
 */
package com.appspot.nagasaki.yuichi.dietviewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.appspot.nagasaki.yuichi.dietviewer.dialog.menu.MenuDialog;
import com.appspot.nagasaki.yuichi.dietviewer.util.ViewAnimation;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBarFragment extends Fragment {

	/**
	 * The one-argument constructor sets this, and onCreate overwrites it from the host activity. A
	 * fragment recreated through the no-argument constructor therefore still gets a DietViewer.
	 */
	private DietViewer dietViewer = null;
	private View fabBackground;

	private View.OnClickListener onClickFab = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			toggleFabMode(v);
		}
	};

	/**
	 * Passes the main fab rather than the tapped backdrop, so the same button rotates back that
	 * rotated when the dial opened.
	 */
	private View.OnClickListener onClickBackground = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			toggleFabMode(fab);
		}
	};

	/**
	 * True while the dial is open. It starts false, which matches the three layouts being hidden
	 * by initShowOut in onCreateView.
	 */
	private boolean rotate = false;
	private LinearLayout fabWeightLayout;
	private LinearLayout fabMealLayout;
	private LinearLayout fabExerciseLayout;

	private View.OnClickListener onClickWeight = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			toggleFabMode(fab);
			// v is the clicked weight button itself, so findViewById matches v's own id and
			// returns v.
			FloatingActionButton weightButton = v.findViewById(R.id.weight_button);
			// All three sub-buttons pass 1 as the third argument; the last argument is 0 here, 1
			// for meal and 2 for exercise.
			SaveActivity.createListActivityIntent(dietViewer, weightButton, 1, 0);
		}
	};

	private View.OnClickListener onClickMeal = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			toggleFabMode(fab);
			FloatingActionButton mealButton = v.findViewById(R.id.meal_button);
			SaveActivity.createListActivityIntent(dietViewer, mealButton, 1, 1);
		}
	};

	private View.OnClickListener onClickExercise = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			toggleFabMode(fab);
			FloatingActionButton exerciseButton = v.findViewById(R.id.exercise_button);
			SaveActivity.createListActivityIntent(dietViewer, exerciseButton, 1, 2);
		}
	};
	protected BottomAppBar bar;
	protected FloatingActionButton fab;

	/**
	 * Factory that binds the given DietViewer through the one-argument constructor.
	 */
	public static BottomAppBarFragment getInstance(DietViewer dietViewer) {
		return new BottomAppBarFragment(dietViewer);
	}

	/**
	 * 再生成用のコンストラクタ。DietViewer は onCreate で取得します。
	 */
	public BottomAppBarFragment() {
		super();
	}

	/**
	 * コンストラクタ
	 */
	public BottomAppBarFragment(DietViewer dietViewer) {
		super();
		this.dietViewer = dietViewer;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This cast requires the hosting activity to be a DietViewer; any other host fails with
		// ClassCastException.
		dietViewer = (DietViewer) getActivity();
		// fragmentにオプションメニューを表示させたい場合
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.bottom_nav_menu, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The four handled ids return true. Any other item returns false, which leaves it
		// unconsumed so it can be handled elsewhere.
		switch (item.getItemId()) {
		// The home id is the navigation icon of the support action bar, which here is the bottom
		// bar set in onCreateView.
		case android.R.id.home:
			MenuDialog.getInstance(dietViewer).show();
			return true;
		case R.id.navigation_home:
			dietViewer.getMain().home();
			return true;
		case R.id.navigation_diet_plan:
			dietViewer.getMain().dietPlan();
			return true;
		case R.id.navigation_information:
			dietViewer.getMain().information();
			return true;
		}
		return false;
	}

	// fragmentはonCreateViewでViewを返す
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.bottomappbar_fragment, container, false);

		bar = (BottomAppBar) fragmentView.findViewById(R.id.bottom_app_bar);

		AppCompatActivity activity = (AppCompatActivity) getActivity();
		// Making the bar the support action bar is what routes its menu into onCreateOptionsMenu
		// and onOptionsItemSelected.
		activity.setSupportActionBar(bar);

		fab = (FloatingActionButton) fragmentView.findViewById(R.id.fab);
		fab.setOnClickListener(onClickFab);

		// Initially view is not visible
		fabExerciseLayout = (LinearLayout) fragmentView.findViewById(R.id.fab_exercise_layout);
		fabMealLayout = (LinearLayout) fragmentView.findViewById(R.id.fab_meal_layout);
		fabWeightLayout = (LinearLayout) fragmentView.findViewById(R.id.fab_weight_layout);

		fabBackground = fragmentView.findViewById(R.id.back_drop);
		fabBackground.setOnClickListener(onClickBackground);

		FloatingActionButton weightButton = (FloatingActionButton) fragmentView.findViewById(R.id.weight_button);
		weightButton.setOnClickListener(onClickWeight);

		FloatingActionButton mealButton = (FloatingActionButton) fragmentView.findViewById(R.id.meal_button);
		mealButton.setOnClickListener(onClickMeal);

		FloatingActionButton exerciseButton = (FloatingActionButton) fragmentView.findViewById(R.id.exercise_button);
		exerciseButton.setOnClickListener(onClickExercise);

		// All three sub-button layouts start hidden, consistent with rotate being false.
		ViewAnimation.initShowOut(fabExerciseLayout);
		ViewAnimation.initShowOut(fabMealLayout);
		ViewAnimation.initShowOut(fabWeightLayout);

		return fragmentView;
	}

	/**
	 * Asks rotateFab for the opposite of the current state and stores what it returns. For
	 * example, from closed (false) it requests true, shows the three layouts and makes the
	 * backdrop VISIBLE. The next call requests false, hides them and sets the backdrop to GONE.
	 */
	private void toggleFabMode(View v) {
		rotate = ViewAnimation.rotateFab(v, !rotate);
		if (rotate) {
			ViewAnimation.showIn(fabExerciseLayout);
			ViewAnimation.showIn(fabMealLayout);
			ViewAnimation.showIn(fabWeightLayout);
			// The backdrop is visible only while the dial is open, so a tap outside the buttons
			// closes it through onClickBackground.
			fabBackground.setVisibility(View.VISIBLE);
		} else {
			ViewAnimation.showOut(fabExerciseLayout);
			ViewAnimation.showOut(fabMealLayout);
			ViewAnimation.showOut(fabWeightLayout);
			fabBackground.setVisibility(View.GONE);
		}
	}
}
