/*
 * Imports calorie, meal and daily exercise records from a CSV file and reports the result in a
 * dialog. doInBackground hands the current database lists to a shared CommonIO, then importExec
 * reads the file one record at a time. A one-field record naming a known format switches the
 * parser used for the records after it, and every other record is parsed and passed to
 * CommonIO.save. A record that fails to parse is written to an error log file and to errorList,
 * and reading goes on; any other exception stops the import and sets message. onPostExecute turns
 * message and errorList into the dialog text and asks the main view to reload and repaint.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io.importation;

import android.app.ProgressDialog;
import android.content.res.Resources;

import com.appspot.nagasaki.yuichi.dietviewer.Define;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.csv.BasicCSVUtility;
import com.appspot.nagasaki.yuichi.dietviewer.csv.CSVReader;
import com.appspot.nagasaki.yuichi.dietviewer.csv.CSVUtility;
import com.appspot.nagasaki.yuichi.dietviewer.data.CalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.data.DailyExerciseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.MealData;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.DailyExerciseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.MealMng;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.DialogBuilder;
import com.appspot.nagasaki.yuichi.dietviewer.io.CommonIO;
import com.appspot.nagasaki.yuichi.dietviewer.upgrade.AbstractTask;
import com.appspot.nagasaki.yuichi.dietviewer.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * インポート
 */
public class CalorieImportTask extends AbstractImport<Void, Integer, Void> implements
        AbstractTask {

    /**
     * Owner used for resources, the package name, the main view and dialogs.
     */
    private DietViewer dietViewer = null;

    private Resources res = null;

    private int countValue = 1;

    private String path = null;

    /**
     * Error texts in file order, one per failed record; onPostExecute shows only the first five.
     */
    private List<String> errorList = null;

    /**
     * Stays null on a run with no errors; a non-null value makes onPostExecute show it in place of
     * the success text.
     */
    private String message = null;

    /** ファイル名（ディスプレイ用） */
    private String dispFileName = null;

    /** CommonIOクラス */
    private CommonIO commonIO = null;

    /**
     * コンストラクタ
     * @param progressDialog プログレスダイアログ
     * @param dietViewer DietViewer
     * @param path インポートするファイルのパス
     * @param dispFileName ファイル名（ディスプレイ用）
     */
    CalorieImportTask(ProgressDialog progressDialog, DietViewer dietViewer, String path, String dispFileName) {
        // プログレスダイアログのセットなど
        // インポートするカロリーデータのパス取得
        super(progressDialog);
        this.dietViewer = dietViewer;
        this.path = path;
        this.dispFileName = dispFileName;

        // Created here so that onPostExecute can always iterate it, even when importExec stops
        // before reading any record.
        errorList = new ArrayList<String>();
        res = dietViewer.getResources();

        // CommonIOクラス取得
        commonIO = new CommonIO(dietViewer);
    }

    /**
     * 非同期処理後、動作　(書き込み処理後、起動)
     * @param unused 不用
     */
    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        final Resources r = dietViewer.getResources();

        // インポート結果画面表示
        if (null != message) {
            // Error case: message already holds either the log-path text or an exception message,
            // and up to five entries follow, each with a blank line after it; with eight failed
            // records, only the first five appear.
            StringBuilder sb = new StringBuilder();
            sb.append(message);
            sb.append("\n\n");
            for (int i = 0; i < 5 && i < errorList.size(); i++) {
                sb.append(errorList.get(i));
                sb.append("\n\n");
            }
            message = sb.toString();
        } else {
            // Success text is shown only when neither a per-record error nor an outer exception
            // set message.
            message = r.getText(R.string.import_export_import_finish).toString() + "\n\n"
                    + r.getText(R.string.file_name).toString() + this.dispFileName + "\n";
        }
        // Set even on failure, because records already passed to save before an error are not
        // undone here, so the view must reload.
        dietViewer.getMain().getContext().setReacquisition(true);
        dietViewer.getMain().repaint();
        new DialogBuilder(dietViewer).showAlert(message);
    }

    /**
     * 処理中経過表示
     * @param integer 進捗値
     */
    @Override
    protected void onProgressUpdate(Integer... integer) {
        // Only the first value is used; importExec publishes countValue, so the bar moves once per
        // data record.
        getProgressDialog().setProgress(integer[0]);
    }

    /**
     * インポート実行処理
     * @param voids Void
     * @return Void
     */
    @Override
    protected Void doInBackground(Void... voids) {
        // データベースのデータ全部読み込む
        // The current calorie, meal and exercise lists are passed to commonIO before the first
        // record is saved.
        commonIO.setCalorieList(new CalorieMng(dietViewer).selectList(null, null));
        commonIO.setMealList(new MealMng(dietViewer).selectList(null));
        commonIO.setDailyExerciseList(new DailyExerciseMng(dietViewer).selectList(null));

        // インポート実行
        importExec();
        // The outcome is carried through the message and errorList fields, not through this
        // result.
        return null;
    }

    /**
     * インポートメイン処理
     */
    private void importExec() {

        // ローカル変数
        CSVReader reader = null;
        FileReader fr = null;
        BufferedReader br = null;
        // Holds at most one true flag at a time, and all start false, so data records before the
        // first tag are counted and published but not saved.
        boolean cal = false;
        boolean cal2 = false;
        boolean ml = false;
        boolean exe = false;
        boolean exe2 = false;

        // Localized "row" label that begins each error entry.
        String row = res.getText(R.string.row).toString();
        CSVUtility utility = new BasicCSVUtility();

        boolean errFlag = false;
        PrintWriter pw = null;
        try {
            // If opening the input fails here, pw is still null; the outer catch sets message, and
            // the finally block skips the writer.
            fr = new FileReader(path);
            br = new BufferedReader(fr);
            reader = utility.createCSVReader(br);

            // 読み込んだ1行
            String[] stringList = null;

            // エラーログファイル
            pw = new PrintWriter(new FileOutputStream (Define.SDCardPath + File.separator
                    + StringUtils.getLastPackage(dietViewer.getPackageName()) + File.separator
                    + Define.ImportError));

            // Ends when readRecord returns null at the end of the input.
            while (true) {
                // 1項目読み込み
                stringList = reader.readRecord();
                if (null == stringList) {
                    break;
                }

                // バージョン取得
                String ver = version(stringList);
                // version returns only one of the five tags below, so a non-null ver always picks
                // one branch, which clears the other four flags.
                if (null != ver) {
                    if (ver.equals("Calorie1.0.0")) {
                        // Calorie1.0.0
                        cal = true;
                        cal2= false;
                        ml = false;
                        exe = false;
                        exe2 = false;
                    } else if (ver.equals("Calorie1.0.1")) {
                        // Calorie1.0.1
                        cal = false;
                        cal2 = true;
                        ml = false;
                        exe = false;
                        exe2 = false;
                    } else if (ver.equals("Meal1.0.0")) {
                        // Meal1.0.0
                        cal = false;
                        cal2 = false;
                        ml = true;
                        exe = false;
                        exe2 = false;
                    } else if (ver.equals("Exercise1.0.0")) {
                        // Exercise1.0.0
                        cal = false;
                        cal2 = false;
                        ml = false;
                        exe = true;
                        exe2 = false;
                    } else if (ver.equals("Exercise1.0.1")) {
                        // Exercise1.0.1
                        cal = false;
                        cal2 = false;
                        ml = false;
                        exe = false;
                        exe2 = true;
                    }
                    // バージョン行はデータとして取り込まず、件数にも数えない
                    continue;
                }

                // Only the two exception types below count as per-record errors; anything else
                // thrown by a parser or by save goes to the outer catch and ends the import.
                try {
                    // With no flag set, the record is skipped silently but still counted.
                    if (cal) {
                        // カロリー１．０．０
                        CalorieData c = getCalorie1_0_0(stringList, commonIO, res);
                        commonIO.save(c);
                    } else if (cal2) {
                        // カロリー１．０．１
                        CalorieData c = getCalorie1_0_1(stringList, commonIO, res);
                        commonIO.save(c);
                    } else  if (ml) {
                        // 食事管理
                        MealData m = getMeal(stringList, commonIO, res);
                        commonIO.save(m);
                    } else  if (exe) {
                        // 運動管理（Exercise1.0.0）
                        DailyExerciseData e = getDailyExerciseInitial(stringList);
                        commonIO.save(e);
                    } else if (exe2) {
                        // 運動管理（Exercise1.0.1）
                        DailyExerciseData e = getDailyExercise(stringList, commonIO, res);
                        commonIO.save(e);
                    }
                } catch (IllegalArgumentException ex) {
                    // エラーログ書き込み
                    pw.println(row + " :" + countValue + "//\n" + ex.getMessage());
                    // The same entry goes to the log file and to errorList: the row label,
                    // countValue, a "//" marker, a newline, then the parser's message.
                    errorList.add(row + " :" + countValue + "//\n" + ex.getMessage());
                    errFlag = true;
                } catch (ArrayIndexOutOfBoundsException ex) {
                    // エラーログ書き込み
                    pw.println(row + " :" + countValue + "//\n"
                            + res.getText(R.string.error_import_array));
                    // Raised by a parser's length check, e.g. a 5-field record under Meal1.0.0
                    // (which needs 7), or an unknown one-field record after any tag.
                    errorList.add(row + " :" + countValue + "//\n"
                            + res.getText(R.string.error_import_array));
                    errFlag = true;
                }
                // Published after each data record, whether it was saved or failed.
                publishProgress(countValue);

                // カウントアップ後、ループ
                countValue++;
            }
        } catch (Exception e) {
            // 共通エラー処理
            // Any other exception, such as an unreadable file or a failure inside save, ends the
            // whole import, and the dialog shows its message.
            message = res.getText(R.string.error_part_failed).toString() + "\n\n" + e.getMessage();
        } finally {
            // Closed in the order reader, buffered reader, file reader; a failure to close is
            // ignored so the later closes still run.
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException io) {
                }
            }
            if (null != br) {
                try {
                    br.close();
                } catch (Exception e2) {
                }
            }
            if (null != fr) {
                try {
                    fr.close();
                } catch (Exception e2) {
                }
            }
            // Closing the writer flushes the buffered error entries into the log file.
            if (null != pw) {
                try {
                    pw.close();

                } catch (Exception e2) {
                }
            }
        }
        // Checked after the finally block, so it replaces any message set by the outer catch: once
        // one record has failed, the dialog points to the log path even if a later exception ended
        // the import.
        if (errFlag) {
            // エラーダイアログ表示
            message = res.getText(R.string.error_part_failed).toString()
                    + "\n\nlog :" + Define.SDCardPath + File.separator
                    + StringUtils.getLastPackage(dietViewer.getPackageName())
                    + File.separator + Define.ImportError;
        }
    }

    /**
     * バージョン取得
     * @param s カロリーの内容配列
     */
    private String version(String[] s) {
        String version = null;
        // Only a record with exactly one field can be a tag; each of the five accepted strings is
        // returned unchanged, and anything else gives null, so the caller treats the record as
        // data.
        if (s.length != 1) {
            // not calorie,meal format.
            version = null;
        } else
        if (s[0].equals("Calorie1.0.0")) {
            version = "Calorie1.0.0";
        } else
        if (s[0].equals("Calorie1.0.1")) {
            version = "Calorie1.0.1";
        } else
        if (s[0].equals("Meal1.0.0")) {
            version = "Meal1.0.0";
        } else
        if (s[0].equals("Exercise1.0.0")) {
            version = "Exercise1.0.0";
        } else
        if (s[0].equals("Exercise1.0.1")) {
            version = "Exercise1.0.1";
        } else {
            version = null;
        }
        return version;
    }

    /**
     * 取得 1_0_0
     * @param s カロリーの内容配列
     */
    public static CalorieData getCalorie1_0_0(String[] s, CommonIO commonIO, Resources res) {
        // Requires at least 12 fields but reads only indices 0 to 10: the date text, then year,
        // month, day and day of week as integers, then six doubles for total, breakfast, lunch,
        // dinner, snack and exercise calories.
        if (s.length < 12) {
            throw new ArrayIndexOutOfBoundsException();
        }
        CalorieData calorie = null;
        // Any failure in parsing or setting, e.g. a NumberFormatException for "12.5" in an integer
        // column, becomes an IllegalArgumentException carrying the localized import error text,
        // which importExec logs for that record.
        try {
            calorie = new CalorieData();
            calorie.setDate(s[0]);
            calorie.setYear(Integer.parseInt(s[1]));
            calorie.setMonth(Integer.parseInt(s[2]));
            calorie.setDay(Integer.parseInt(s[3]));
            calorie.setDayOfWeek(Integer.parseInt(s[4]));
            calorie.setCalorie(Double.valueOf(s[5]));
            calorie.setCalorieBreakfast(Double.valueOf(s[6]));
            calorie.setCalorieLunch(Double.valueOf(s[7]));
            calorie.setCalorieDinner(Double.valueOf(s[8]));
            calorie.setCalorieSnack(Double.valueOf(s[9]));
            calorie.setCalorieExercise(Double.valueOf(s[10]));
        } catch (Exception e) {
            // 取り込みエラー
            throw new IllegalArgumentException(commonIO.errorMessage(
                    res.getText(R.string.error_import).toString(), ""));
        }
        return calorie;
    }

    /**
     * 取得 1_0_1
     * @param s カロリーの内容配列
     */
    public static CalorieData getCalorie1_0_1(String[] s, CommonIO commonIO, Resources res) {
        // Requires at least 18 fields and reads indices 0 to 16: the eleven columns of the 1.0.0
        // layout, followed by six change values in the same meal order.
        if (s.length < 18) {
            throw new ArrayIndexOutOfBoundsException();
        }
        CalorieData calorie = null;
        // Parse failures are wrapped the same way as in getCalorie1_0_0.
        try {
            calorie = new CalorieData();
            calorie.setDate(s[0]);
            calorie.setYear(Integer.parseInt(s[1]));
            calorie.setMonth(Integer.parseInt(s[2]));
            calorie.setDay(Integer.parseInt(s[3]));
            calorie.setDayOfWeek(Integer.parseInt(s[4]));
            calorie.setCalorie(Double.valueOf(s[5]));
            calorie.setCalorieBreakfast(Double.valueOf(s[6]));
            calorie.setCalorieLunch(Double.valueOf(s[7]));
            calorie.setCalorieDinner(Double.valueOf(s[8]));
            calorie.setCalorieSnack(Double.valueOf(s[9]));
            calorie.setCalorieExercise(Double.valueOf(s[10]));
            calorie.setChange(Double.valueOf(s[11]));
            calorie.setChangeBreakfast(Double.valueOf(s[12]));
            calorie.setChangeLunch(Double.valueOf(s[13]));
            calorie.setChangeDinner(Double.valueOf(s[14]));
            calorie.setChangeSnack(Double.valueOf(s[15]));
            calorie.setChangeExercise(Double.valueOf(s[16]));
        } catch (Exception e) {
            // 取り込みエラー
            throw new IllegalArgumentException(commonIO.errorMessage(
                    res.getText(R.string.error_import).toString(), ""));
        }
        return calorie;
    }

    /**
     * 取得 DailyExercise用
     * @param s カロリーの内容配列
     */
    private DailyExerciseData getDailyExerciseInitial(String[] s) {
        // Older exercise layout with at least 7 fields and a single duration column at index 6;
        // unlike the other parsers, it takes commonIO and res from the instance fields.
        if (s.length < 7) {
            throw new ArrayIndexOutOfBoundsException();
        }
        DailyExerciseData exercise = null;
        try {
            exercise = new DailyExerciseData();
            exercise.setId(Integer.parseInt(s[0]));
            exercise.setDate(s[1]);
            exercise.setTime(s[2]);
            exercise.setName(s[3]);
            exercise.setCalorie(Double.valueOf(s[4]));
            exercise.setMet(Double.valueOf(s[5]));
            // The one duration value is stored as the hour value and, multiplied by 60, as the
            // minute value; e.g. 1.5 gives hour 1.5 and minute 90.0.
            Double v = Double.valueOf(s[6]);
            exercise.setHour(v);
            exercise.setMinute(v * 60);
        } catch (Exception e) {
            // 取り込みエラー
            throw new IllegalArgumentException(commonIO.errorMessage(
                    res.getText(R.string.error_import).toString(), ""));
        }
        return exercise;
    }

    /**
     * 取得 DailyExercise用
     * @param s カロリーの内容配列
     */
    public static DailyExerciseData getDailyExercise(String[] s, CommonIO commonIO,
            Resources res) {
        // Newer exercise layout with at least 8 fields; hour and minute come from their own
        // columns at indices 6 and 7 instead of being derived.
        if (s.length < 8) {
            throw new ArrayIndexOutOfBoundsException();
        }
        DailyExerciseData exercise = null;
        try {
            exercise = new DailyExerciseData();
            exercise.setId(Integer.parseInt(s[0]));
            exercise.setDate(s[1]);
            exercise.setTime(s[2]);
            exercise.setName(s[3]);
            exercise.setCalorie(Double.valueOf(s[4]));
            exercise.setMet(Double.valueOf(s[5]));
            exercise.setHour(Double.valueOf(s[6]));
            exercise.setMinute(Double.valueOf(s[7]));
        } catch (Exception e) {
            // 取り込みエラー
            throw new IllegalArgumentException(commonIO.errorMessage(
                    res.getText(R.string.error_import).toString(), ""));
        }
        return exercise;
    }

    /**
     * 取得
     * @param s MealDataの内容配列
     *
     * @return MealData MealData
     */
    public static MealData getMeal(String[] s, CommonIO commonIO, Resources res) {
        // Needs at least 7 fields; id, kind, meal kind and calorie are parsed as integers, so a
        // decimal calorie such as "350.5" fails and is reported as a bad record.
        if (s.length < 7) {
            throw new ArrayIndexOutOfBoundsException();
        }
        MealData meal = null;
        try {
            meal = new MealData();
            meal.setId(Integer.parseInt(s[0]));
            meal.setDate(s[1]);
            meal.setTime(s[2]);
            meal.setKind(Integer.parseInt(s[3]));
            meal.setMealKind(Integer.parseInt(s[4]));
            meal.setName(s[5]);
            meal.setCalorie(Integer.parseInt(s[6]));
        } catch (Exception e) {
            // 取り込みエラー
            throw new IllegalArgumentException(commonIO.errorMessage(
                    res.getText(R.string.error_import).toString(), ""));
        }
        return meal;
    }

    /**
     * 件数取得
     * @param path ファイルパス
     * @return　件数
     */
    @Override
    public int count(String path) {
        // カウント値
        int count = 0;
        // 変数定義
        CSVReader reader = null;
        FileReader fr = null;
        BufferedReader br = null;

        // Uses the same CSV setup as importExec, so both split the file into the same records.
        CSVUtility utility = new BasicCSVUtility();

        try {
            fr = new FileReader(path);
            br = new BufferedReader(fr);
            reader = utility.createCSVReader(br);

            // 読み込んだ1行
            String[] stringList = null;

            while (true) {
                // 1項目読み込み
                stringList = reader.readRecord();
                if (null == stringList) {
                    break;
                }

                // 形式確認（結果は件数に影響しない）
                version(stringList);
                // Every record is counted, tag lines included, so the total exceeds the highest
                // countValue by the number of tags; 2 tags and 10 records give 12, while progress
                // stops at 10.
                count++;
            }
        } catch (Exception e) {
            // 共通エラー処理
            // A read failure here reaches the caller wrapped in a RuntimeException, and the reader
            // chain is still closed.
            throw new RuntimeException(e);
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException io) {
                }
            }
            if (null != br) {
                try {
                    br.close();
                } catch (Exception e2) {
                }
            }
            if (null != fr) {
                try {
                    fr.close();
                } catch (Exception e2) {
                }
            }
        }
        // An empty file gives 0.
        return count;
    }

    /**
     * 独自のpublishprogressメソッド
     * @param progress 進捗値
     */
    @Override
    public void localPublishProgress(int progress) {
        // Gives callers that hold this task through AbstractTask access to the protected
        // publishProgress.
        publishProgress(progress);
    }

}
