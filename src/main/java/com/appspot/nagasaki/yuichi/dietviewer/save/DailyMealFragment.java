/*
 * Shows one day's meal records in a list and lets each one be deleted, after which the list is
 * rebuilt and a graph fragment for the same day takes this fragment's place. The day is held in
 * strDate: render asks MealMng for that day's records and wraps them in the inner Adapter. The
 * Adapter builds one row per record, with the name, the calorie and its unit, a time text from
 * DateUtils and a delete button. The host must be a SaveActivity: onAttach casts the context to
 * it, and every later step reaches the fragment manager, resources and database helpers through
 * it.
 */
package com.appspot.nagasaki.yuichi.dietviewer.save;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.SaveActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.MealData;
import com.appspot.nagasaki.yuichi.dietviewer.db.MealMng;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class DailyMealFragment extends Fragment {

    /**
     * Bundle key for strDate in the fragment arguments; onAttach reads the date back under this
     * key, including after the system re-creates the fragment.
     */
    private static final String ARG_DATE = "date";

    private SaveActivity saveActivity = null;
    private String strDate = "";
    private DateUtils dateUtils = null;
    private ListView listView;

    /**
     * Used when the system re-creates the fragment: onAttach takes saveActivity from the host and
     * strDate from the arguments.
     */
    public DailyMealFragment() {
        // Both constructors create dateUtils because every row the adapter builds formats its time
        // text with it.
        this.dateUtils = new DateUtils();
    }

    /**
     * Both values must be set before onViewCreated runs, because it and render use saveActivity
     * and strDate. strDate is also kept in the arguments for a re-created fragment.
     */
    public DailyMealFragment(SaveActivity saveActivity, String strDate) {
        this.saveActivity = saveActivity;
        this.strDate = strDate;
        this.dateUtils = new DateUtils();
        Bundle args = new Bundle();
        args.putString(ARG_DATE, strDate);
        setArguments(args);
    }

    /**
     * Does the same as the two-argument constructor. Only the date goes into the arguments, so
     * after re-creation saveActivity comes from onAttach and not from here.
     */
    public static DailyMealFragment newInstance(SaveActivity saveActivity, String strDate) {
        return new DailyMealFragment(saveActivity, strDate);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host type fails here with ClassCastException. getArguments() must be non-null;
        // the two-argument constructor ensures this, and on re-creation the system restores the
        // saved arguments.
        saveActivity = (SaveActivity) context;
        strDate = getArguments().getString(ARG_DATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daily_exercise_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        saveActivity.backIcon(R.drawable.ic_arrow_back_white_24dp);

        listView = (ListView) view.findViewById(R.id.list);
        // ListView shows the empty_list view whenever the adapter reports a count of 0, so a day
        // with no meals needs no special case.
        listView.setEmptyView(view.findViewById(R.id.empty_list));

        render();
    }

    private void render() {
        // Each call builds a new MealMng and a new Adapter over a fresh list. It runs from
        // onViewCreated and again after every delete, so the rows match the stored records at that
        // moment.
        listView.setAdapter(new Adapter(new MealMng(saveActivity).getList(strDate)));
    }

    private void showGraph(MealData mealData) {
        // The transaction goes through the activity's fragment manager, so the graph replaces
        // whatever R.id.container holds. The first two animations play going forward; the last two
        // play when the back stack is popped.
        FragmentTransaction ft = saveActivity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
        // The graph fragment receives the same date and the MealData object for the row that was
        // used.
        ft.replace(R.id.container, DailyGraphFragment.newInstance(saveActivity, strDate, mealData));
        ft.addToBackStack(null); // 戻るキーを実装. 次のFragmentが戻ってこないといけない
        ft.commit();
    }

    /**
     * Adapter over a fixed list fetched once by render. A change in the records needs a new
     * Adapter, as render builds, rather than a change to this list.
     */
    private class Adapter extends BaseAdapter {

        private List<MealData> list = null;
        private String unit;
        private LayoutInflater layoutInflater = null;

        public Adapter(List<MealData> list) {
            this.list = list;
            // The inflater and the unit text are both fetched once per adapter, so every row
            // shares them.
            this.layoutInflater = (LayoutInflater) saveActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.unit = saveActivity.getResources().getString(R.string.calorie_unit);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the record's own id, not its position, so ListView item ids follow the
            // records.
            return list.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final MealData mealData = list.get(position);
            // convertView is not reused. Each call inflates a fresh row, so its click listener
            // always holds this position's record.
            View listItem = layoutInflater.inflate(R.layout.deletable_item, parent, false);

            ((TextView)listItem.findViewById(R.id.name_and_calorie_text)).setText(
                    mealData.getName() + "(" + mealData.getCalorie() + unit + ")"
            );
            ((TextView)listItem.findViewById(R.id.created_text)).setText(
                    dateUtils.getStrTodayTime(
                            mealData.getDate(),
                            mealData.getTime()
                    )
            );

            // mealData is final, so the anonymous listener keeps the record of this row even after
            // render replaces the adapter.
            MaterialButton deleteButton = (MaterialButton) listItem.findViewById(R.id.delete_button);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete first, then bring the day's calorie row up to date, redraw this list
                    // and move to the graph; the graph still receives the record object held here.
                    new MealMng(saveActivity).delete(mealData.getId());
                    saveActivity.updateCalorie(strDate);
                    render();
                    showGraph(mealData);
                }
            });

            return listItem;
        }
    }
}
