/*
 * Imports a CSV backup file on a background thread, replacing the app's stored data.
 * doInBackground runs commonIO.delete() and then loads the current lists into commonIO. importExec
 * then reads the file record by record. A record whose first field is a known section marker
 * switches currentVersion, and each later record is parsed by that section's helper and saved
 * through commonIO. Parsed weight records are collected so update() can recompute monthly, yearly
 * and quarterly aggregates before Heavy is set. countValue is the progress counter shared by
 * importExec and update, and count() gives a step total built the same way; message and errorList
 * carry the outcome to onPostExecute.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io.importation;

import android.app.ProgressDialog;
import android.content.res.Resources;

import com.appspot.nagasaki.yuichi.dietviewer.CalcUnit;
import com.appspot.nagasaki.yuichi.dietviewer.Define;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.Heavy;
import com.appspot.nagasaki.yuichi.dietviewer.calc.Calculation;
import com.appspot.nagasaki.yuichi.dietviewer.csv.BasicCSVUtility;
import com.appspot.nagasaki.yuichi.dietviewer.csv.CSVReader;
import com.appspot.nagasaki.yuichi.dietviewer.csv.CSVUtility;
import com.appspot.nagasaki.yuichi.dietviewer.data.CalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.data.CommentData;
import com.appspot.nagasaki.yuichi.dietviewer.data.DailyExerciseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.ExerciseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.FoodCategoryData;
import com.appspot.nagasaki.yuichi.dietviewer.data.FoodData;
import com.appspot.nagasaki.yuichi.dietviewer.data.MealData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.CommentMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.DailyExerciseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.ExerciseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.FoodCategoryMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.FoodMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.MealMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.DialogBuilder;
import com.appspot.nagasaki.yuichi.dietviewer.io.CommonIO;
import com.appspot.nagasaki.yuichi.dietviewer.io.WeightDataComparator;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;
import com.appspot.nagasaki.yuichi.dietviewer.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * インポート処理
 *
 */
public class ImportTask extends AbstractImport<Void, Integer, Void> {
	private DietViewer dietViewer;
	private Resources res;
	private String path;
	private String dispFileName;
	private List<String> errorList;
	private CommonIO commonIO;
	private CalcUnit calc;
	/**
	 * Starts at 1 and is advanced once per non-marker record in importExec and once per month
	 * change in update, so its final value tracks the total returned by count().
	 */
	private int countValue = 1;
	/**
	 * Stays null on success; importExec sets it on a fatal read error or partial failure, and
	 * onPostExecute treats non-null as failure.
	 */
	private String message = null;

	ImportTask(ProgressDialog dialog, DietViewer dietViewer, String path, String dispFileName) {
		super(dialog);
		this.dietViewer = dietViewer;
		this.res = dietViewer.getResources();
		this.path = path;
		this.dispFileName = dispFileName;
		this.errorList = new ArrayList<String>();
		commonIO = new CommonIO(dietViewer);
		calc = new CalcUnit();
	}

	@Override
	protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    	Resources res = dietViewer.getResources();

    	// With eight collected errors, only entries 0 to 4 are appended; every error is still
    	// written to the log file. After a fatal read error errorList may be empty, leaving only
    	// the message.
    	if (message != null) {
			//エラーを画面で5件だけ表示
			StringBuilder sb = new StringBuilder();
			sb.append(message);
			sb.append("\n\n");
			for (int i = 0; i < 5; i++) {
				if (i >= errorList.size()) {
					break;
				}
				sb.append(errorList.get(i));
				sb.append("\n\n");
			}
			message = sb.toString();
    	} else {
    		// The success text includes the display name passed in, not the full path.
    		message = res.getText(R.string.import_export_import_finish).toString() + "\n\n"
    					+ res.getText(R.string.file_name).toString() + dispFileName + "\n";
    	}

		DialogBuilder builder = new DialogBuilder(dietViewer);
		builder.showAlert(message);

		//画面の再構築を要求
	    dietViewer.getMain().getContext().setReacquisition(true);
		//画面をリフレッシュ
		dietViewer.getMain().repaint();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// values[0] is the countValue passed to publishProgress.
		getProgressDialog().setProgress(values[0]);
	}

	@Override
	protected Void doInBackground(Void... params) {

		//削除(ファイル取り込みのときに全データ消去)
		commonIO.delete();

		//データ取得し保持する。
		commonIO.setWeightList(new WeightMng(dietViewer).getList());
		// These lists are read after delete(), so they reflect the database state the import
		// starts from, and they are handed to the parse helpers through commonIO.
		commonIO.setCalorieList(new CalorieMng(dietViewer).selectList(null,null));
		commonIO.setMealList(new MealMng(dietViewer).selectList(null));
		commonIO.setDailyExerciseList(new DailyExerciseMng(dietViewer).selectList(null));
		commonIO.setCommentList(new CommentMng(dietViewer).getList());
		commonIO.setExerciseList(new ExerciseMng(dietViewer).getList());
		commonIO.setFoodList(new FoodMng(dietViewer).getList());
		commonIO.setCategoryList(new FoodCategoryMng(dietViewer).getList());

		// Must run before update(), which aggregates only the weight records that importExec
		// returns.
		List<WeightData> list = importExec();

		//四半期、月、年の集計処理
		update(list);
		//ヘビー設定
		new Heavy(dietViewer).set();
		return null;
	}

	/**
	 * ファイルからデータを取得する
	 * @return 取得したデータ
	 */
	private List<WeightData> importExec() {
		List<WeightData> list = new ArrayList<WeightData>();

		//インポート行
		String row = res.getText(R.string.row).toString();
		CSVUtility utility = new BasicCSVUtility();
		FileReader fr = null;
		BufferedReader br = null;
		CSVReader csv = null;
		PrintWriter pw = null;

		// Empty until the first marker record, so data records before any marker match no branch
		// and are skipped, though they still advance progress.
		String currentVersion = "";

		//正常に終了できたか
		boolean isSuccess = true;

	    try {
	    	// Let's read the CSV file
	    	fr = new FileReader(path);
	    	br = new BufferedReader(fr);
	    	csv = utility.createCSVReader(br);
	    	// The error log is opened before the first record is read, and FileOutputStream
	    	// without append overwrites any earlier log; if opening fails, the outer catch ends
	    	// the import before any record is read.
	    	pw = new PrintWriter(new FileOutputStream(Define.SDCardPath + File.separator + StringUtils.getLastPackage(dietViewer.getPackageName()) + File.separator + Define.ImportError));

	        String[] contents;
	        while((contents = csv.readRecord()) != null) {
	        	// Marker records are matched by exact string and do not advance countValue or
	        	// publish progress.
	        	if (contents[0].equals("1.0.1")) {
	        		currentVersion = "1.0.1";
	        	} else if (contents[0].equals("Comment1.0.0")) {
	        		currentVersion = "Comment1.0.0";
	        	} else if (contents[0].equals("Calorie1.0.1")) {
	        		currentVersion = "Calorie1.0.1";
	        	} else if (contents[0].equals("FoodCategoryList1.0.0")) {
	        		currentVersion = "FoodCategoryList1.0.0";
	        	} else if (contents[0].equals("FoodList1.0.0")) {
	        		currentVersion = "FoodList1.0.0";
	        	} else if (contents[0].equals("Meal1.0.0")) {
	        		currentVersion = "Meal1.0.0";
	        	} else if (contents[0].equals("Exercise1.0.1")) {
	        		currentVersion = "Exercise1.0.1";
	        	} else if (contents[0].equals("ExerciseList1.0.1")) {
	        		currentVersion = "ExerciseList1.0.1";
	        	} else {
		        	// Each record gets its own try, so an IllegalArgumentException or
		        	// ArrayIndexOutOfBoundsException logs the record and the loop continues; any
		        	// other exception escapes to the outer catch and stops reading.
		        	try {
		        		//1バージョン
		        		if (currentVersion.equals("1.0.1")) {
		        			WeightData data = WeightSpeedImportTask.getNewData(contents, calc, commonIO,res);
		        			commonIO.weightSave(data);

		        			//集計用にリストに追加
			        		list.add(data);
		        		//コメント
		        		} else if (currentVersion.equals("Comment1.0.0")) {
		        			CommentData data = CommentImportTask.getData1_0_0(contents,commonIO,res);
		        			commonIO.save(data);
		        		//カロリー
		        		} else if (currentVersion.equals("Calorie1.0.1")) {
		        			CalorieData data = CalorieImportTask.getCalorie1_0_1(contents,commonIO,res);
		        			commonIO.save(data);
		        		//食事
		        		} else if (currentVersion.equals("Meal1.0.0")) {
		        			MealData data = CalorieImportTask.getMeal(contents,commonIO,res);
		        			commonIO.save(data);
		        		//運動(日付単位)
		        		} else if (currentVersion.equals("Exercise1.0.1")) {
		        			DailyExerciseData data = CalorieImportTask.getDailyExercise(contents,commonIO,res);
		        			commonIO.save(data);
		        		//食品カテゴリ
		        		} else if (currentVersion.equals("FoodCategoryList1.0.0")) {
		        			FoodCategoryData data = FoodImportTask.getCategoryData(contents,commonIO,res);
		        			commonIO.save(data);
		        		//食品
		        		} else if (currentVersion.equals("FoodList1.0.0")) {
		        			FoodData data = FoodImportTask.getFoodData(contents,commonIO,res);
		        			commonIO.save(data);
		        		//運動マスタ
		        		} else if (currentVersion.equals("ExerciseList1.0.1")) {
		        			ExerciseData data = ExerciseImportTask.getData1_0_1(contents,commonIO,res);
		        			commonIO.save(data);
		        		}

					} catch (IllegalArgumentException e) {
						// Builds e.g. the row label, " :", 12, "//", a newline and the exception
						// text; 12 counts non-marker records from 1, not physical file lines,
						// because markers are not counted.
						StringBuilder sb = new StringBuilder();
						sb.append(row);
						sb.append(" :");
						sb.append(countValue);
						sb.append("//\n");
						sb.append(e.getMessage());
						pw.println(sb.toString());
						errorList.add(sb.toString());
						isSuccess = false;
			        } catch (ArrayIndexOutOfBoundsException e) {
						StringBuilder sb = new StringBuilder();
						sb.append(row);
						sb.append(" :");
						sb.append(countValue);
						sb.append("//\n");
						sb.append(res.getText(R.string.error_import_array));
						pw.println(sb.toString());
						errorList.add(sb.toString());
						isSuccess = false;
					}
		        	//進捗表示
		    		publishProgress(countValue);
		    		// Progress advances for every non-marker record, whether it was saved or
		    		// failed.
		    		countValue++;
	        	}
	        }

	    } catch (Exception e) {
			// Records saved before the failure stay saved, and the weights parsed so far are still
			// returned and aggregated.
			e.printStackTrace();
			// 途中で止まった場合は、その理由を表示する
			message = res.getText(R.string.error_part_failed).toString() + "\n\n" + e.getMessage();
	    } finally {
    		// Each close has its own try, so a failure closing one reader does not stop the others
    		// or the log writer from closing.
    		if (csv != null) {
    			try {
	    			csv.close();
				} catch (IOException e) {
	    			// suppress
				}
    		}
    		try {
    			if (br != null) br.close();
    		} catch (Exception e) {
    			// suppress
    		}
    		try {
    			if (fr != null) fr.close();
    		} catch (Exception e) {
    			// suppress
    		}
    		try {
    			if (pw != null) pw.close();
    		} catch (Exception e) {
    			// suppress
    		}
	    }
		//一部失敗の場合は、ログのパスを表示する。
		if (!isSuccess) {
			// Replaces any message set by the outer catch, so after a partial failure the dialog
			// shows the log path instead of the exception text.
			StringBuilder sb = new StringBuilder();
			sb.append(res.getText(R.string.error_part_failed).toString());
			sb.append("\n\n");
			sb.append("log :");
			sb.append(Define.SDCardPath);
			sb.append(File.separator);
			sb.append(StringUtils.getLastPackage(dietViewer.getPackageName()));
			sb.append(File.separator);
			sb.append(Define.ImportError);
			message = sb.toString();
		}
	    return list;
	}

	private void weight(String[] contents,List<WeightData> list) {
	}

	/**
	 * Sorts the weights with WeightDataComparator and walks them, detecting year and month changes
	 * between consecutive records. For a record in month 11 of year Y followed by one in month 0
	 * of year Y+1, the second record triggers the quarter average for Y, updateMonth(Y, 11) and
	 * updateYear(Y). Calendar.MONTH is zero-based.
	 */
	private void update(List<WeightData> list) {
		//四半期、月、年の集計処理
		Calculation calc = new Calculation(dietViewer);

		DateUtils dateUtils = new DateUtils();
        Collections.sort(list, new WeightDataComparator());

        int oldYear = -1;
        int oldMonth = -1;

        for (WeightData data : list)   {
        	//yyyyMMについてのループを行う
        	Calendar c = dateUtils.getCalendar(data.getDate());
			// Both are -1 only before the first record, so nothing is aggregated until a previous
			// month exists.
			if (oldYear != -1 && oldMonth != -1) {
				//四半期の平均を求める
				if (oldYear != c.get(Calendar.YEAR)) {
					calc.updateQuarterAverage(oldYear);
				}
				//月が切り替わるとき
				if ((oldYear != c.get(Calendar.YEAR)) || (oldMonth != c.get(Calendar.MONTH))) {
					//月間平均集計
					calc.updateMonth(oldYear,oldMonth);
					//進捗表示
					publishProgress(countValue);
					countValue++;
				}
			}
			if (oldYear != -1 && oldYear != c.get(Calendar.YEAR)){
				calc.updateYear(oldYear);
			}

			oldYear = c.get(Calendar.YEAR);
			oldMonth = c.get(Calendar.MONTH);
        }

		// The last month and year seen never meet a change inside the loop, so they are aggregated
		// here.
		if (oldYear != -1 && oldMonth != -1) {
	        //月集計
			calc.updateMonth(oldYear,oldMonth);
		}
		if (oldYear != -1) {
			//年集計
			calc.updateYear(oldYear);
		}
		//進捗表示
		publishProgress(countValue);
		//四半期の平均を求める
		calc.updateQuarterAverage(oldYear);
		// Counts one step for the closing quarter average, published once before and once after.
		countValue++;
		//進捗表示
		publishProgress(countValue);
	}

	@Override
	public int count(String filePath) {
		int count = 0;
		CSVUtility utility = new BasicCSVUtility();
		FileReader fr = null;
		BufferedReader br = null;
		CSVReader csv = null;
		int oldYear = -1;
		int oldMonth = -1;
		int monthCount = 0;
	    try {
	    	// Let's read the CSV file
	    	fr = new FileReader(filePath);
	    	br = new BufferedReader(fr);
	    	csv = utility.createCSVReader(br);
	        String[] contents;
			// The first record is counted but never parsed for a month.
			boolean first = false;
	        while((contents = csv.readRecord()) != null) {
	        	count++;
	        	if (!first) {
	        		first = true;
	        		continue;
	        	}
	        	// Skips first fields shorter than 8 characters, such as the marker "1.0.1". Longer
	        	// markers such as "Comment1.0.0" fail parseInt and are skipped by the catch below.
	        	if (contents[0].length() < 8) {
	        		continue;
	        	}
	        	try {
	        		// Characters 0 to 3 are read as the year and 4 to 5 as the month, so the first
	        		// field is expected to start with yyyyMM.
	        		int year = Integer.parseInt(contents[0].substring(0, 4));
	        		int month = Integer.parseInt(contents[0].substring(4, 6));
	        		if ((oldYear != year) || (oldMonth != month)) {
	        			monthCount++;
	        		}
	    			oldYear = year;
	    			oldMonth = month;
	    		} catch (Exception e) {
	    			continue;
	    		}
	        }
	    } catch (Exception e) {
	        // Any read failure is rethrown unchecked, so callers get no partial count.
	        throw new RuntimeException(e);
	    } finally {
    		if (csv != null) {
    			try {
	    			csv.close();
				} catch (IOException e) {
	    			// suppress
				}
    		}
    		try {
    			if (br != null) br.close();
    		} catch (Exception e) {
    			// suppress
    		}
    		try {
    			if (fr != null) fr.close();
    		} catch (Exception e) {
    			// suppress
    		}
	    }
    	//行数＋月の数＋4
    	return count + monthCount + 4;
	}
}
