/*
 * Lists the exercises recorded for one date, each with a delete button, and offers a dialog to add
 * an exercise whose calories come from MET, body weight and duration. The date travels in the
 * fragment arguments and is read back in onAttach together with the hosting SaveActivity. Each add
 * or delete updates that day's calories through the activity, then rebuilds the list adapter from
 * storage. The OK handler reads fields of inputView, which showInput inflates.
 */
package com.appspot.nagasaki.yuichi.dietviewer.save;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.SaveActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.DailyExerciseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.ExerciseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.DailyExerciseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.ExerciseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.DialogBuilder;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

/**
 * その日の運動の一覧(削除ボタン付き)と、運動の追加です。
 */
public class DailyExerciseFragment extends Fragment {

    private static final String ARG_DATE = "date";

    private SaveActivity saveActivity = null;
    private String strDate = "";
    private DateUtils dateUtils = new DateUtils();
    private ListView listView;
    private View inputView;

    /**
     * Only the date goes into the arguments bundle, so it survives recreation; the activity is
     * obtained in onAttach.
     */
    public static DailyExerciseFragment newInstance(SaveActivity saveActivity, String strDate) {
        Bundle args = new Bundle();
        args.putString(ARG_DATE, strDate);
        DailyExerciseFragment fragment = new DailyExerciseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 再生成されたときも、画面と引数から値を取り直します。
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a SaveActivity.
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
        // The empty view replaces the list whenever the adapter has no rows.
        listView.setEmptyView(view.findViewById(R.id.empty_list));

        render();
    }

    private void render() {
        // A new adapter is built from storage on each call, so list changes appear only after
        // render runs.
        listView.setAdapter(new Adapter(new DailyExerciseMng(saveActivity).getList(strDate)));
    }

    /**
     * 運動の入力ダイアログを表示します。一覧から選ぶと名前と MET が入ります。
     */
    public void showInput() {
        // Inflated without a parent and kept in a field, because the OK listener reads its fields
        // after the dialog closes.
        inputView = LayoutInflater.from(saveActivity).inflate(R.layout.exercise_input, null);

        // exerciseList and names share the same order, so a spinner position indexes the matching
        // exercise.
        final List<ExerciseData> exerciseList = new ExerciseMng(saveActivity).getList();
        List<String> names = new ArrayList<String>();
        for (ExerciseData exercise : exerciseList) {
            names.add(exercise.getName());
        }
        Spinner exerciseSpinner = (Spinner) inputView.findViewById(R.id.exercise_spinner);
        exerciseSpinner.setAdapter(new ArrayAdapter<String>(saveActivity,
                android.R.layout.simple_spinner_item, names));
        exerciseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Choosing an exercise overwrites whatever name and MET were typed.
                ExerciseData exercise = exerciseList.get(position);
                ((EditText) inputView.findViewById(R.id.exercise_name_edit)).setText(exercise.getName());
                ((EditText) inputView.findViewById(R.id.met_edit)).setText(String.valueOf(exercise.getMet()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        DialogBuilder.getInstance(saveActivity).showCustom(inputView, onClickOk);
    }

    private DialogInterface.OnClickListener onClickOk = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            String name = text(R.id.exercise_name_edit);
            String met = text(R.id.met_edit);
            // Any blank field closes the dialog without saving. Nonblank text that is not a number
            // makes parseDouble throw NumberFormatException.
            if ("".equals(name) || "".equals(met) || "".equals(text(R.id.hour_edit))
                    || "".equals(text(R.id.minute_edit))) {
                return;
            }
            save(name, Double.parseDouble(met), Double.parseDouble(text(R.id.hour_edit)),
                    Double.parseDouble(text(R.id.minute_edit)));
            render();
        }
    };

    private String text(int id) {
        return ((EditText) inputView.findViewById(id)).getText().toString();
    }

    /**
     * 運動を登録し、その日のカロリーを更新します。
     * 消費カロリー = MET × 体重(kg) × 時間(h)
     *
     * @param name   運動名
     * @param met    MET
     * @param hour   時間
     * @param minute 分
     */
    private void save(String name, double met, double hour, double minute) {
        // 最新の体重、無ければ基本データの現在体重
        WeightData last = new WeightMng(saveActivity).getLastData();
        // Uses the kg weight of the newest weight record, or the base data's current weight when
        // no record exists.
        double weight = (last != null) ? last.getWeight() : new BaseMng(saveActivity).getBaseData().getCurrentWeight();
        // now has the form yyyyMMddHHmmss, so substring(8) keeps HHmmss as the time of day.
        String now = dateUtils.format(dateUtils.getDate(), "yyyyMMddHHmmss");

        DailyExerciseData data = new DailyExerciseData();
        data.setDate(strDate);
        data.setTime(now.substring(8));
        data.setName(name);
        // Example: MET 4, 60 kg and 1 h 30 min give 4 × 60 × 1.5 = 360, rounded to the nearest
        // whole number.
        data.setCalorie(Math.round(met * weight * (hour + minute / 60)));
        data.setMet(met);
        // 時間と分はどちらも全体の長さ(1時間30分は 1.5 時間、90 分)
        data.setHour(hour + minute / 60);
        // Minutes are not normalized, so 0 h 90 min stores the same 1.5 and 90 as 1 h 30 min.
        data.setMinute(hour * 60 + minute);
        new DailyExerciseMng(saveActivity).insert(data);

        // 新しい運動は一覧に加え、使った運動を先に並べる
        ExerciseMng exerciseMng = new ExerciseMng(saveActivity);
        // The lookup is by name. An existing entry takes the MET just entered and the new use time
        // instead of keeping its old values.
        ExerciseData exercise = exerciseMng.getData(name);
        if (exercise == null) {
            exercise = new ExerciseData();
            exercise.setName(name);
            exercise.setMet(met);
            exercise.setUseTime(now);
            exerciseMng.insert(exercise);
        } else {
            exercise.setMet(met);
            exercise.setUseTime(now);
            exerciseMng.update(exercise);
        }

        // Called only after the insert, so the calorie update for strDate runs with the new row
        // already stored.
        saveActivity.updateCalorie(strDate);
    }

    /**
     * Adapter over one date's exercise records, with row ids taken from the records' ids.
     * convertView is ignored, so each getView inflates a new row. Each row's delete button removes
     * its record by that id.
     */
    private class Adapter extends BaseAdapter {

        private List<DailyExerciseData> list = null;
        private String unit;
        private LayoutInflater layoutInflater = null;

        public Adapter(List<DailyExerciseData> list) {
            this.list = list;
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
            return list.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DailyExerciseData data = list.get(position);
            View listItem = layoutInflater.inflate(R.layout.deletable_item, parent, false);

            ((TextView) listItem.findViewById(R.id.name_and_calorie_text)).setText(
                    data.getName() + "(" + Math.round(data.getCalorie()) + unit + ")"
            );
            ((TextView) listItem.findViewById(R.id.created_text)).setText(
                    dateUtils.getStrTodayTime(data.getDate(), data.getTime())
            );

            MaterialButton deleteButton = (MaterialButton) listItem.findViewById(R.id.delete_button);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same order as adding: delete the record, update the day's calories, then
                    // rebuild the list.
                    new DailyExerciseMng(saveActivity).delete(data.getId());
                    saveActivity.updateCalorie(strDate);
                    render();
                }
            });

            return listItem;
        }
    }
}
