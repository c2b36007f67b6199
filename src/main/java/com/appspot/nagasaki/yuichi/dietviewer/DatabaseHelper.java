/*
 * Defines the SQLite schema for the diet records kept on the device and brings older databases up
 * to it. Android's SQLiteOpenHelper, set up by the constructor with the file name and
 * DATABASE_VERSION, calls onCreate for a database that has no version yet. It calls onUpgrade,
 * with the stored and the current version, when the stored one is lower. onCreate runs nineteen
 * CREATE statements that already hold every column, while onUpgrade picks the one branch for the
 * stored version and runs only the CREATE and ALTER TABLE ADD COLUMN steps that version lacks.
 * Fresh and upgraded databases reach the same columns by two separate paths, so the CREATE strings
 * and the ALTER constants must be kept in step by hand. Apart from the constructor and the two
 * callbacks, only the table-name constants, DATABASE_NAME and DATABASE_VERSION are visible outside
 * the class.
 */
package com.appspot.nagasaki.yuichi.dietviewer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The constructor does not open the file. The first getWritableDatabase or getReadableDatabase
 * call opens it, and SQLiteOpenHelper runs onCreate or onUpgrade inside one transaction together
 * with storing the new version. A SQLException thrown by any execSQL below therefore rolls back
 * every statement of that create or upgrade, and the stored version stays as it was. The same
 * upgrade is then tried again on the next open.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Stored as the database's user_version once onCreate or onUpgrade completes. Each onUpgrade
	 * branch also requires newVersion to equal this constant. Raising it to 18 would therefore
	 * make all sixteen branches false, and existing databases would be stamped 18 with no column
	 * changes. A raise has to come with the new steps appended to every branch and a new branch
	 * for stored version 17.
	 */
	public static final int DATABASE_VERSION = 17;
	
	// テーブル一覧
	public static final String WEIGHT_TABLE = "weight";
	/**
	 * The CREATE and ALTER strings never read these constants; they spell each table name out.
	 * Renaming a table means changing its constant, its CREATE string and every ALTER constant
	 * that names it together. Otherwise a query built from the constant names a table that does
	 * not exist.
	 */
	public static final String BASE_TABLE = "base";
	/**
	 * weight, base, month and status are the only tables that no upgrade branch creates. Even the
	 * branch for stored version 1 only adds columns to them, so a stored database of any version
	 * must already hold these four.
	 */
	public static final String MONTH_TABLE = "month";
	/**
	 * Every upgrade branch adds at least one column to status, down to the branch for stored
	 * version 16, which adds MA_INTERVAL and MA_LINE. A new status column needs both the CREATE
	 * string and an ALTER in every branch whose stored version lacks it.
	 */
	public static final String STATUS_TABLE = "status";
	/**
	 * week_average, day_average, year_average and quarter_average are created outright by the
	 * branches for stored versions 1 to 4. Branches 5 and up treat them as existing and only add
	 * the year and change columns the stored version lacks.
	 */
	public static final String WEEK_AVERAGE_TABLE = "week_average";
	public static final String DAY_AVERAGE_TABLE = "day_average";
	public static final String YEAR_AVERAGE_TABLE = "year_average";
	public static final String QUARTER_AVERAGE_TABLE = "quarter_average";
	/**
	 * comment is created by the branches for stored versions 1 to 5. From stored version 6 on it
	 * is taken to exist, and no ALTER constant touches it.
	 */
	public static final String COMMENT_TABLE = "comment";
	/**
	 * widget is created whole by the branches for stored versions 1 to 6. For stored versions 7 to
	 * 12 it only gains disp_item.
	 */
	public static final String WIDGET_TABLE = "widget";
	/**
	 * mail_address is created by the branches for stored versions 1 to 8, and no ALTER constant
	 * names it.
	 */
	public static final String MAIL_ADDRESS_TABLE = "mail_address";
	/**
	 * food, meal, daily_exercise, exercise and calorie are created together by the branches for
	 * stored versions 1 to 12. From stored version 13 on they are taken to exist.
	 */
	public static final String FOOD_TABLE = "food";
	public static final String MEAL_TABLE = "meal";
    /**
     * exercise gains use_time only in the branch for stored version 13. Every earlier branch
     * creates the table with that column already present.
     */
    public static final String EXERCISE_TABLE = "exercise";
    /**
     * daily_exercise gains minute in the branches for stored versions 13 and 14. The earlier
     * branches create it with minute included.
     */
    public static final String DAILY_EXERCISE_TABLE = "daily_exercise";
    /**
     * calorie gains its six change columns in the branches for stored versions 13 to 15.
     */
    public static final String CALORIE_TABLE = "calorie";
    /**
     * statistics_save and heavy are created by the branches for stored versions 1 to 15. A
     * database stored at version 16 must therefore already contain both.
     */
    public static final String STATISTICS_SAVE_TABLE = "statistics_save";
    public static final String HEAVY_TABLE = "heavy";
    /**
     * food_category is the one table that every upgrade branch creates, each as its last
     * statement. A database already at version 17 skips onUpgrade and never runs that CREATE
     * again.
     */
    public static final String FOOD_CATEGORY_TABLE = "food_category"; 

	/**
	 * Passed to SQLiteOpenHelper as the file name, which Android resolves inside the app's private
	 * database directory. Changing it would make the helper find no file, run onCreate on a new
	 * empty database, and leave the old file untouched.
	 */
	public static final String DATABASE_NAME = "data";
	
	/**
	 * Final shape of weight for a new database. The seventeen columns from weight to day_of_week
	 * have neither a default nor a nullable type, so an insert that leaves any of them out fails
	 * with a NOT NULL constraint error; comment, time, weight_kind and importance may be omitted.
	 * _id is AUTOINCREMENT, so SQLite never reuses an id, even after deletes. Upgraded databases
	 * get several of these columns from ALTERs, which append them after the older ones, so rows
	 * should be read by column name, not position.
	 */
	private static final String CREATE_WEIGHT_TABLE_SQL = "create table weight (" +
			"_id integer primary key autoincrement," +
			"weight real not null," +
			"disp_weight real not null," +
			"unit text not null," +
			"bodyFat real not null," +
			"bmi real not null," +
			"change_weight real not null," +
			"disp_change_weight real not null," +
			"fat_weight real not null," +
			"disp_fat_weight real not null," +
			"change_fat_weight real not null," +
			"disp_change_fat_weight real not null," +
			"change_body_fat real not null," +
			"date text not null," +
			"year integer not null," +
			"month integer not null," +
			"day integer not null," +
			"day_of_week integer not null," +
			"comment text not null default ''," +
			"time text not null default ''," +
			"weight_kind integer not null default 1, " +
			"importance integer default 1)";
	
	/**
	 * Final shape of base. The twelve columns from height to version, plus current_weight and
	 * disp_current_weight, carry no default and must be given on every insert. password, the
	 * display columns, activity_multiplier, diet_period (90) and input_system fall back to the
	 * defaults written here. birth_date and relevant_date are plain text, so any comparison of
	 * them in SQL is string comparison.
	 */
	private static final String CREATE_BASE_TABLE_SQL = "create table base (" +
			"_id integer primary key autoincrement," +
			"height real not null," +
			"disp_height real not null," +
			"height_unit text not null," +
			"sex text not null," +
			"birth_date text not null," +
			"target_weight real not null," +
			"disp_target_weight real not null," +
			"weight_unit text not null," +
			"relevant_date text not null," +
			"relevantdate_flg text not null," +
			"period integer not null," +
			"version text not null," +
			"password text not null default ''," +
			"activity_multiplier text not null default 'ACTIVITY_MULTIPLIER_Sedentary', " +
			                                   // 運動時のカロリー消費係数の既定値
			"information_display text not null default ''," +
			"comment_display text not null default ''," +
			"animation text not null default ''," +
			"diet_period integer not null default 90," +
			/* ダイエット期間 */
			"information_frame text not null default ''," +
			"current_weight real not null," +
			"disp_current_weight real not null," +
			"input_system text not null default 'INPUT_SYSTEM_TWICE', " +
			                                             // 入力方式
			"importance integer default 1)";
	
	/**
	 * Final shape of month. weight, bodyFat, bmi, fat_weight and year_month must be supplied. The
	 * ten change columns in _p and _m pairs default to 0 and are the same ten that the VERSION16
	 * month ALTERs add to older databases. No UNIQUE constraint is declared, so the schema itself
	 * lets two rows share a year_month.
	 */
	private static final String CREATE_MONTH_TABLE_SQL = "create table month (" +
			"_id integer primary key autoincrement," +
			"weight real not null," +
			"bodyFat real not null," +
			"bmi real not null," +
			"fat_weight real not null," +
			"year_month text not null," +
			"change_weight_p real not null default 0," +
			"disp_change_weight_p real not null default 0," +
			"change_fat_weight_p real not null default 0," +
			"disp_change_fat_weight_p real not null default 0," +
			"change_body_fat_p real not null default 0," +
			"change_weight_m real not null default 0," +
			"disp_change_weight_m real not null default 0," +
			"change_fat_weight_m real not null default 0," +
			"disp_change_fat_weight_m real not null default 0," +
			"change_body_fat_m real not null default 0, " +
			"importance integer default 1)";
	
	/**
	 * Final shape of status. The nineteen columns from level to obesity_line have no default, and
	 * neither does MA_LINE, so an insert has to give all twenty. Every other column from
	 * graph_mode onward has a default. Flag-like columns hold the text 'true' or 'false', as their
	 * defaults show, so the stored value is a string rather than 0 or 1.
	 */
	private static final String CREATE_STATUS_TABLE_SQL = "create table status (" +
			"_id integer primary key autoincrement," +
			"level text not null," +
			"kind text not null," +
			"item text not null," +
			"type text not null," +
			"menu_status text not null," +
			"point_x integer not null," +
			"orientation text not null," +
			"obesity_level4_line text not null," +
			"obesity_level3_line text not null," +
			"obesity_level2_line text not null," +
			"obesity_level1_line text not null," +
			"target_line text not null," +
			"standard_line text not null," +
			"beauty_line text not null," +
			"model_line text not null," +
			"skinny_line text not null," +
			"ideal_minus_line text not null," +
			"ideal_plus_line text not null," +
			"obesity_line text not null," +
			"graph_mode text not null default 'GRAPH_MODE_Normal'," +
			"comparison_unit text not null default 'COMPARISON_UNIT_Year'," +
			"year_comparison integer not null default 2011," + 
			"month_comparison integer not null default 0," + 
			"week_comparison integer not null default 1," + 
			"year_standard integer not null default 2011," + 
			"month_standard integer not null default 0," + 
			"week_standard integer not null default 1," + 
			"average_daily_calorie_line text not null default 'false'," +
		    "basal_metabolism_rate_line text not null default 'false'," + 
	    	"calorie_targe_line text not null default 'false'," + 
			"panel_title text not null default 'true'," +
			"panel_info text not null default 'true'," +
			"graph_shadow text not null default 'true'," +
			"graph_shape text not null default 'true'," +
			"balloon_form text not null default 'BALLOON_FORM_Circle_Shadow'," +
			"top_item text not null default 'ITEM_Weight'," +
			"bottom_item text not null default 'ITEM_BodyFat'," +
			"top_weight_kind text not null default 'WEIGHT_KIND_OneDay'," +
			"bottom_weight_kind text not null default 'WEIGHT_KIND_OneDay'," +
			"MA_INTERVAL integer not null default 30," +
			"MA_LINE text not null, " +
			"importance integer default 1)";

	/**
	 * Every column of week_average has a default, so an insert may name any subset of them. year
	 * and day_of_week start at 0 when left out.
	 */
	private static final String CREATE_WEEK_AVERAGE_TABLE_SQL = "create table week_average (" +
			"_id integer primary key autoincrement," +
			"year integer not null default 0," +
			"day_of_week integer not null default 0," +
			"weight real not null default 0," +
			"bodyFat real not null default 0," +
			"bmi real not null default 0," +
			"fat_weight real not null default 0, " +
			"importance integer default 1)";

	/**
	 * day_average matches week_average with day in place of day_of_week, and all of its columns
	 * also have defaults.
	 */
	private static final String CREATE_DAY_AVERAGE_TABLE_SQL = "create table day_average (" +
			"_id integer primary key autoincrement," +
			"year integer not null default 0," +
			"day integer not null default 0," +
			"weight real not null default 0," +
			"bodyFat real not null default 0," +
			"bmi real not null default 0," +
			"fat_weight real not null default 0, " +
			"importance integer default 1)";

	/**
	 * year_average already holds the ten _p and _m change columns. For that reason the branches
	 * for stored versions 1 to 4, which create it from this string, run none of the VERSION16
	 * year_average ALTERs. A second ADD of an existing column would fail as a duplicate.
	 */
	private static final String CREATE_YEAR_AVERAGE_TABLE_SQL = "create table year_average (" +
			"_id integer primary key autoincrement," +
			"year integer not null default 0," +
			"weight real not null default 0," +
			"bodyFat real not null default 0," +
			"bmi real not null default 0," +
			"fat_weight real not null default 0," +
			"change_weight_p real not null default 0," +
			"disp_change_weight_p real not null default 0," +
			"change_fat_weight_p real not null default 0," +
			"disp_change_fat_weight_p real not null default 0," +
			"change_body_fat_p real not null default 0," +
			"change_weight_m real not null default 0," +
			"disp_change_weight_m real not null default 0," +
			"change_fat_weight_m real not null default 0," +
			"disp_change_fat_weight_m real not null default 0," +
			"change_body_fat_m real not null default 0, " +
			"importance integer default 1)";

	/**
	 * quarter_average holds year as well as the ten change columns. The branches for stored
	 * versions 1 to 4, which create it here, therefore skip
	 * ALTER_QUARTER_AVERAGE_TABLE_VERSION12_YEAR and every VERSION16 quarter_average ALTER.
	 */
	private static final String CREATE_QUARTER_AVERAGE_TABLE_SQL = "create table quarter_average (" +
			"_id integer primary key autoincrement," +
			"year integer not null default 0," +
			"quarter integer not null default 0," +
			"weight real not null default 0," +
			"bodyFat real not null default 0," +
			"bmi real not null default 0," +
			"fat_weight real not null default 0," +
			"change_weight_p real not null default 0," +
			"disp_change_weight_p real not null default 0," +
			"change_fat_weight_p real not null default 0," +
			"disp_change_fat_weight_p real not null default 0," +
			"change_body_fat_p real not null default 0," +
			"change_weight_m real not null default 0," +
			"disp_change_weight_m real not null default 0," +
			"change_fat_weight_m real not null default 0," +
			"disp_change_fat_weight_m real not null default 0," +
			"change_body_fat_m real not null default 0, " +
			"importance integer default 1)";
	
	/**
	 * comment stores one text per row, defaulting to ''. It has no link to the comment column of
	 * weight; the two are separate storage.
	 */
	private static final String CREATE_COMMENT_TABLE_SQL = "create table comment (" +
			"_id integer primary key autoincrement," +
			"comment text not null default '', " +
			"importance integer default 1)";

	/**
	 * widget keeps the background and text colours as four separate integer channels each. SQLite
	 * does not bound integers, so the schema accepts values outside 0 to 255. disp_item is part of
	 * this string, so the branches for stored versions 1 to 6, which create widget from it, never
	 * run the disp_item ALTER.
	 */
	private static final String CREATE_WIDGET_TABLE_SQL = "create table widget (" +
			"_id integer primary key autoincrement," +
			"disp_type text not null default 'DispType_Diff'," +
			"disp_item text not null default 'DispItem_Weight'," +
			"target_line text not null default 'TargetLine_Yes'," +
			"back_ground_color_red integer not null default 15," +
			"back_ground_color_green integer not null default 192," +
			"back_ground_color_blue integer not null default 0," +
			"back_ground_color_alpha integer not null default 80," +
			"text_color_red integer not null default 255," +
			"text_color_green integer not null default 255," +
			"text_color_blue integer not null default 255," +
			"text_color_alpha integer not null default 0, " +
			"importance integer default 1)";

	/**
	 * mail_address stores one text per row with default ''. No UNIQUE constraint is declared, so
	 * the same address can be inserted twice.
	 */
	private static final String CREATE_MAIL_ADDRESS_TABLE_SQL = "create table mail_address (" +
			"_id integer primary key autoincrement," +
			"mail_address text not null default '', " +
			"importance integer default 1)";

	/**
	 * Every column of food has a default: kind and use_count 0, calorie 0, name and use_time ''.
	 * use_time is text, so ordering by it in SQL sorts it as a string.
	 */
	private static final String CREATE_FOOD_TABLE_SQL = "create table food (" +
			"_id integer primary key autoincrement," +
			"kind integer not null default 0," +
			"name text not null default '',"+
			"calorie real not null default 0," +
			"use_count integer not null default 0," +
			"use_time text not null default '', " +
			"importance integer default 1)";

	/**
	 * meal stores date and time as two text columns, each '' when left out. The food name and
	 * calorie are copied onto the row itself; no column refers to a food row by id.
	 */
	private static final String CREATE_MEAL_TABLE_SQL = "create table meal (" +
			"_id integer primary key autoincrement," +
			"date text not null default ''," +
			"time text not null default ''," +
			"kind integer not null default 0," +
			"meal_kind integer not null default 0," +
			"name text not null default '',"+
			"calorie real not null default 0," +
			"quantity real not null default 0, " +
			"importance integer default 1)";

	/**
	 * daily_exercise already holds minute, so the branches for stored versions 1 to 12, which
	 * create it here, skip ALTER_DAILY_EXERCISE_TABLE_VERSION15_MINUTE. Like meal, it keeps the
	 * exercise name and calorie on the row rather than an id into exercise.
	 */
	private static final String CREATE_DAILY_EXERCISE_TABLE_SQL = "create table daily_exercise (" +
			"_id integer primary key autoincrement," +
			"date text not null default ''," +
			"time text not null default ''," +
			"name text not null default '',"+
			"calorie real not null default 0," +
			"met real not null default 0," +
			"hour real not null default 0," +
			"minute real not null default 0, " +
			"importance integer default 1)";

	/**
	 * exercise includes use_time, the column that ALTER_EXERCISE_TABLE_VERSION14_USE_TIME adds
	 * only for stored version 13.
	 */
	private static final String CREATE_EXERCISE_TABLE_SQL = "create table exercise (" +
			"_id integer primary key autoincrement," +
			"name text not null default '',"+
			"met real not null default 0," +
			"use_time text not null default '', " +
			"importance integer default 1)";

	/**
	 * calorie requires date, year, month, day and day_of_week on insert. The meal, snack and
	 * exercise totals default to 0, as do the six change columns, which are the ones the branches
	 * for stored versions 13 to 15 add by ALTER.
	 */
	private static final String CREATE_CALORIE_TABLE_SQL = "create table calorie (" +
			"_id integer primary key autoincrement," +
			"calorie real not null default 0," +
			"calorie_breakfast real not null default 0," +
			"calorie_lunch real not null default 0," +
			"calorie_dinner real not null default 0," +
			"calorie_snack real not null default 0," +
			"calorie_exercise real not null default 0," +
			"date text not null," +
			"year integer not null," +
			"month integer not null," +
			"day integer not null," +
			"day_of_week integer not null," +
			"change_calorie real not null default 0," +
			"change_breakfast real not null default 0," +
			"change_lunch real not null default 0," +
			"change_dinner real not null default 0," +
			"change_snack real not null default 0," +
			"change_exercise real not null default 0, " +
			"importance integer default 1)";

	/**
	 * statistics_save has one required text date besides _id and importance.
	 */
	private static final String CREATE_STATISTICS_SAVE_TABLE_SQL = "create table statistics_save (" +
			"_id integer primary key autoincrement," +
			"date text not null, " +
			"importance integer default 1)";

	/**
	 * heavy requires unit and date. weight, disp_weight, bodyFat and bmi default to 0 when left
	 * out.
	 */
	private static final String CREATE_HEAVY_TABLE_SQL = "create table heavy (" +
			"_id integer primary key autoincrement," +
			"weight real not null default 0," +
			"disp_weight real not null default 0," +
			"unit text not null," +
			"bodyFat real not null default 0," +
			"bmi real not null default 0," +
			"date text not null, " +
			"importance integer default 1)";
	
	/**
	 * food_category stores delete_flag as text with default '0' and sequence as an integer
	 * defaulting to 0. The schema places no constraint on either beyond its type.
	 */
	private static final String CREATE_FOOD_CATEGORY_TABLE_SQL = "create table food_category (" +
			"_id integer primary key autoincrement," +
			"kind integer not null default 0," +
			"name text not null default ''," +
			"sequence integer not null default 0," +
			"delete_flag text not null default '0', " +
			"importance integer default 1)";
	
    /**
     * Passes a null CursorFactory, so queries use the platform's default cursor. The context only
     * locates the file named DATABASE_NAME; no file is opened or created here.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only for a database whose stored version is 0, such as a new file, and creates all
     * nineteen tables at version 17 in one pass. The CREATE strings declare no foreign keys, so
     * their order carries no dependency. A failure in any of them throws, and the surrounding
     * transaction discards the tables made before it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    	db.execSQL(CREATE_WEIGHT_TABLE_SQL);
    	db.execSQL(CREATE_BASE_TABLE_SQL);
    	db.execSQL(CREATE_MONTH_TABLE_SQL);
    	db.execSQL(CREATE_STATUS_TABLE_SQL);
    	db.execSQL(CREATE_WEEK_AVERAGE_TABLE_SQL);
    	db.execSQL(CREATE_DAY_AVERAGE_TABLE_SQL);
    	db.execSQL(CREATE_YEAR_AVERAGE_TABLE_SQL);
    	db.execSQL(CREATE_QUARTER_AVERAGE_TABLE_SQL);
    	db.execSQL(CREATE_COMMENT_TABLE_SQL);
    	db.execSQL(CREATE_WIDGET_TABLE_SQL);
    	db.execSQL(CREATE_MAIL_ADDRESS_TABLE_SQL);
    	db.execSQL(CREATE_FOOD_TABLE_SQL);
    	db.execSQL(CREATE_MEAL_TABLE_SQL);
    	db.execSQL(CREATE_DAILY_EXERCISE_TABLE_SQL);
    	db.execSQL(CREATE_EXERCISE_TABLE_SQL);
    	db.execSQL(CREATE_CALORIE_TABLE_SQL);
    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
    }

    /**
     * Runs when the stored version is 1 to 16 and newVersion is 17. "Branch N" below means the
     * branch for oldVersion N. Each branch lists every step from its version to 17 on its own
     * instead of falling through into the next, so a change to one step must be copied into each
     * branch holding it. Stored version 16 runs three statements and 15 runs forty-nine. No branch
     * alters a table it also creates, because the CREATE strings already hold the added columns.
     * Any other pair reaches no branch and returns unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 旧バージョンごとに、最新バージョンまでの差分をまとめて適用する
        if (1 == oldVersion && DATABASE_VERSION == newVersion) {
	    	// The version 1 branch runs every step from the VERSION2 constants up to the VERSION17
	    	// ones, in ascending order.
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION2_FAT_WEIGHT);
	    	// Like fat_weight just before it, disp_fat_weight and change_fat_weight start at 0 for
	    	// every weight row already stored.
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION2_DISP_FAT_WEIGHT);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION2_CHANGE_FAT_WEIGHT);
	    	// month gets only fat_weight at this point. Its ten change columns come near the end
	    	// of this branch from the VERSION16 month ALTERs.
	    	db.execSQL(ALTER_MONTH_TABLE_VERSION2_FAT_WEIGHT);
	    	// Every base row already present gets version '' from this ALTER's default.
	    	db.execSQL(ALTER_BASE_TABLE_VERSION2_VERSION);
	    	// From here to its end this branch runs the same seventy-four statements, in the same
	    	// order, as branch 2.
	    	db.execSQL(ALTER_BASE_TABLE_VERSION3_BIRTH_DATE);
			db.execSQL(ALTER_STATUS_TABLE_VERSION3_SKINNY_LINE);
			db.execSQL(ALTER_STATUS_TABLE_VERSION3_IDEAL_MINUS_LINE);
			db.execSQL(ALTER_STATUS_TABLE_VERSION3_IDEAL_PLUS_LINE);
			db.execSQL(ALTER_STATUS_TABLE_VERSION3_OBESITY_LINE);
			// weight gains change_body_fat, disp_change_weight and disp_change_fat_weight, each 0
			// on existing rows.
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION4_CHANGE_BODY_FAT);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION4_DISP_CHANGE_WEIGHT);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION4_DISP_CHANGE_FAT_WEIGHT);
			// An ALTER only writes the column default. Weight rows stored before the upgrade
			// therefore get 0 for year, month, day and day_of_week; nothing here derives those
			// parts from their date text.
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_YEAR);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_MONTH);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_DAY);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_DAY_OF_WEEK);
	    	// The four average tables are created outright with their final columns, so this
	    	// branch runs none of the VERSION12 year ALTERs and none of the VERSION16 year_average
	    	// and quarter_average ALTERs. Running those as well would add existing columns and
	    	// abort the whole upgrade.
	    	db.execSQL(CREATE_WEEK_AVERAGE_TABLE_SQL);
	    	db.execSQL(CREATE_DAY_AVERAGE_TABLE_SQL);
	    	db.execSQL(CREATE_YEAR_AVERAGE_TABLE_SQL);
	    	db.execSQL(CREATE_QUARTER_AVERAGE_TABLE_SQL);
			// base rows already stored get password ''. The weight comment column on the next step
			// likewise starts as ''.
			db.execSQL(ALTER_BASE_TABLE_VERSION6_PASSWORD);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION6_COMMENT);
	    	// comment is created here rather than altered, so after the upgrade it holds no rows.
	    	db.execSQL(CREATE_COMMENT_TABLE_SQL);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION6_ITEM);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION6_TYPE);
	    	// widget comes from its CREATE string with disp_item included. For that reason
	    	// ALTER_WIDGET_TABLE_VERSION13_DISP_ITEM, which branches 7 to 12 run, is left out
	    	// here.
	    	db.execSQL(CREATE_WIDGET_TABLE_SQL);
			// information_display and comment_display are added to base with their ALTER defaults,
			// then mail_address is created empty.
			db.execSQL(ALTER_BASE_TABLE_VERSION8_INFORMATION_DISPLAY);
			db.execSQL(ALTER_BASE_TABLE_VERSION8_COMMENT_DISPLAY);
	    	db.execSQL(CREATE_MAIL_ADDRESS_TABLE_SQL);
	    	// The eight VERSION10 status columns go into each existing status row with their
	    	// defaults: 2011 for year_comparison and year_standard, 0 for the month pair and 1 for
	    	// the week pair.
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_GRAPH_MODE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_COMPARISON_UNIT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_STANDARD);
			// base gains animation and information_frame with the defaults of their ALTER
			// constants.
			db.execSQL(ALTER_BASE_TABLE_VERSION11_ANIMATION);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_INFORMATION_FRAME);
	    	// The five food and exercise tables are created at their final shape. The VERSION14
	    	// exercise, VERSION15 daily_exercise and VERSION16 calorie ALTERs, which branches 13
	    	// to 15 need, are therefore absent here.
	    	db.execSQL(CREATE_FOOD_TABLE_SQL);
	    	db.execSQL(CREATE_MEAL_TABLE_SQL);
	    	db.execSQL(CREATE_DAILY_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_CALORIE_TABLE_SQL);
			// Of the VERSION13 steps, only the base and status ones run here. current_weight and
			// disp_current_weight start at 0 on the base rows already stored.
			db.execSQL(ALTER_BASE_TABLE_VERSION13_ACTIVITY_MULTIPLIER);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_AVERAGE_DAILY_CALORIE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_BASAL_METABOLISM_RATE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_CALORIE_TARGE_LINE);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DIET_PERIOD);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_CURRENT_WEIGHT);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DISP_CURRENT_WEIGHT);
	    	// panel_title and panel_info, then graph_shadow and graph_shape below, all start as
	    	// the text 'true' on existing status rows.
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_TITLE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_INFO);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE);
			// month is the only average-style table that needs its ten change columns by ALTER in
			// this branch. year_average and quarter_average got the same columns from their CREATE
			// strings above.
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			// balloon_form, input_system, the weight time and weight_kind columns, and the four
			// status top and bottom columns follow. Each takes its ALTER default on existing rows.
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	// Existing weight rows get time '', and weight_kind 0 on the next step.
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
	    	// statistics_save and heavy are created empty, just before the VERSION17 status
	    	// columns.
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			// Existing status rows get MA_INTERVAL 30 and MA_LINE 'false' from these two ALTERs.
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	// Every branch ends with this CREATE, the step that takes any stored version from 16
	    	// to 17.
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (2 == oldVersion && DATABASE_VERSION == newVersion) {
			// Stored version 2 already holds the columns that the first five steps of branch 1
			// add, so this list starts at birth_date.
			db.execSQL(ALTER_BASE_TABLE_VERSION3_BIRTH_DATE);
			db.execSQL(ALTER_STATUS_TABLE_VERSION3_SKINNY_LINE);
			db.execSQL(ALTER_STATUS_TABLE_VERSION3_IDEAL_MINUS_LINE);
			db.execSQL(ALTER_STATUS_TABLE_VERSION3_IDEAL_PLUS_LINE);
			db.execSQL(ALTER_STATUS_TABLE_VERSION3_OBESITY_LINE);
			// Like branch 1, this branch adds the VERSION4 and VERSION5 weight columns before
			// creating the average tables.
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION4_CHANGE_BODY_FAT);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION4_DISP_CHANGE_WEIGHT);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION4_DISP_CHANGE_FAT_WEIGHT);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_YEAR);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_MONTH);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_DAY);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_DAY_OF_WEEK);
	    	// As in branches 1, 3 and 4, the average tables come from their CREATE strings here,
	    	// so their year and change columns exist without any ALTER.
	    	db.execSQL(CREATE_WEEK_AVERAGE_TABLE_SQL);
	    	db.execSQL(CREATE_DAY_AVERAGE_TABLE_SQL);
	    	db.execSQL(CREATE_YEAR_AVERAGE_TABLE_SQL);
	    	db.execSQL(CREATE_QUARTER_AVERAGE_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION6_PASSWORD);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION6_COMMENT);
	    	db.execSQL(CREATE_COMMENT_TABLE_SQL);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION6_ITEM);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION6_TYPE);
	    	db.execSQL(CREATE_WIDGET_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION8_INFORMATION_DISPLAY);
			db.execSQL(ALTER_BASE_TABLE_VERSION8_COMMENT_DISPLAY);
	    	db.execSQL(CREATE_MAIL_ADDRESS_TABLE_SQL);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_GRAPH_MODE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_COMPARISON_UNIT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_STANDARD);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_ANIMATION);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_INFORMATION_FRAME);
	    	// The five food and exercise tables are created here, as in every branch up to 12.
	    	db.execSQL(CREATE_FOOD_TABLE_SQL);
	    	db.execSQL(CREATE_MEAL_TABLE_SQL);
	    	db.execSQL(CREATE_DAILY_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_CALORIE_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_ACTIVITY_MULTIPLIER);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_AVERAGE_DAILY_CALORIE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_BASAL_METABOLISM_RATE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_CALORIE_TARGE_LINE);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DIET_PERIOD);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_CURRENT_WEIGHT);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DISP_CURRENT_WEIGHT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_TITLE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_INFO);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE);
			// The ten month change columns start at 0 on every month row already stored.
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	// Same final step as every other branch.
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (3 == oldVersion && DATABASE_VERSION == newVersion) {
			// Stored version 3 has birth_date and the four status line columns. This list is
			// branch 2 without its first five statements and opens with the VERSION4 weight
			// columns.
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION4_CHANGE_BODY_FAT);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION4_DISP_CHANGE_WEIGHT);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION4_DISP_CHANGE_FAT_WEIGHT);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_YEAR);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_MONTH);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_DAY);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_DAY_OF_WEEK);
	    	// The four average tables are created here, not altered, as in branches 1 and 2.
	    	db.execSQL(CREATE_WEEK_AVERAGE_TABLE_SQL);
	    	db.execSQL(CREATE_DAY_AVERAGE_TABLE_SQL);
	    	db.execSQL(CREATE_YEAR_AVERAGE_TABLE_SQL);
	    	db.execSQL(CREATE_QUARTER_AVERAGE_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION6_PASSWORD);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION6_COMMENT);
	    	db.execSQL(CREATE_COMMENT_TABLE_SQL);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION6_ITEM);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION6_TYPE);
	    	db.execSQL(CREATE_WIDGET_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION8_INFORMATION_DISPLAY);
			db.execSQL(ALTER_BASE_TABLE_VERSION8_COMMENT_DISPLAY);
	    	db.execSQL(CREATE_MAIL_ADDRESS_TABLE_SQL);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_GRAPH_MODE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_COMPARISON_UNIT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_STANDARD);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_ANIMATION);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_INFORMATION_FRAME);
	    	// widget was created earlier in this list with disp_item included, so no widget ALTER
	    	// appears before these CREATEs.
	    	db.execSQL(CREATE_FOOD_TABLE_SQL);
	    	db.execSQL(CREATE_MEAL_TABLE_SQL);
	    	db.execSQL(CREATE_DAILY_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_CALORIE_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_ACTIVITY_MULTIPLIER);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_AVERAGE_DAILY_CALORIE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_BASAL_METABOLISM_RATE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_CALORIE_TARGE_LINE);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DIET_PERIOD);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_CURRENT_WEIGHT);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DISP_CURRENT_WEIGHT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_TITLE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_INFO);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (4 == oldVersion && DATABASE_VERSION == newVersion) {
			// Stored version 4 starts at the VERSION5 weight date-part columns. The list is branch
			// 3 without its three VERSION4 weight ALTERs.
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_YEAR);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_MONTH);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_DAY);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION5_DAY_OF_WEEK);
	    	// Branch 4 is the last branch that creates the four average tables. From stored
	    	// version 5 on they are taken to exist and only receive ALTERs.
	    	db.execSQL(CREATE_WEEK_AVERAGE_TABLE_SQL);
	    	db.execSQL(CREATE_DAY_AVERAGE_TABLE_SQL);
	    	db.execSQL(CREATE_YEAR_AVERAGE_TABLE_SQL);
	    	db.execSQL(CREATE_QUARTER_AVERAGE_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION6_PASSWORD);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION6_COMMENT);
	    	db.execSQL(CREATE_COMMENT_TABLE_SQL);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION6_ITEM);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION6_TYPE);
	    	db.execSQL(CREATE_WIDGET_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION8_INFORMATION_DISPLAY);
			db.execSQL(ALTER_BASE_TABLE_VERSION8_COMMENT_DISPLAY);
	    	db.execSQL(CREATE_MAIL_ADDRESS_TABLE_SQL);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_GRAPH_MODE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_COMPARISON_UNIT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_STANDARD);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_ANIMATION);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_INFORMATION_FRAME);
	    	db.execSQL(CREATE_FOOD_TABLE_SQL);
	    	db.execSQL(CREATE_MEAL_TABLE_SQL);
	    	db.execSQL(CREATE_DAILY_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_CALORIE_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_ACTIVITY_MULTIPLIER);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_AVERAGE_DAILY_CALORIE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_BASAL_METABOLISM_RATE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_CALORIE_TARGE_LINE);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DIET_PERIOD);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_CURRENT_WEIGHT);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DISP_CURRENT_WEIGHT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_TITLE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_INFO);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (5 == oldVersion && DATABASE_VERSION == newVersion) {
			// Stored version 5 already holds the four average tables. Unlike branches 1 to 4, this
			// branch therefore adds their columns by ALTER: year to quarter_average, week_average
			// and day_average, and the ten change columns to year_average and quarter_average.
			db.execSQL(ALTER_BASE_TABLE_VERSION6_PASSWORD);
			db.execSQL(ALTER_WEIGHT_TABLE_VERSION6_COMMENT);
	    	db.execSQL(CREATE_COMMENT_TABLE_SQL);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION6_ITEM);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION6_TYPE);
	    	// widget is still created from its CREATE string in this branch, so stored version 5
	    	// gets disp_item without an ALTER.
	    	db.execSQL(CREATE_WIDGET_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION8_INFORMATION_DISPLAY);
			db.execSQL(ALTER_BASE_TABLE_VERSION8_COMMENT_DISPLAY);
	    	db.execSQL(CREATE_MAIL_ADDRESS_TABLE_SQL);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_GRAPH_MODE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_COMPARISON_UNIT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_STANDARD);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_ANIMATION);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_INFORMATION_FRAME);
	    	// quarter_average, week_average and day_average gain year, and existing rows read
	    	// 2011. No branch adds year to year_average.
	    	db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(ALTER_WEEK_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(ALTER_DAY_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(CREATE_FOOD_TABLE_SQL);
	    	db.execSQL(CREATE_MEAL_TABLE_SQL);
	    	db.execSQL(CREATE_DAILY_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_CALORIE_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_ACTIVITY_MULTIPLIER);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_AVERAGE_DAILY_CALORIE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_BASAL_METABOLISM_RATE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_CALORIE_TARGE_LINE);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DIET_PERIOD);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_CURRENT_WEIGHT);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DISP_CURRENT_WEIGHT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_TITLE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_INFO);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			// year_average and then quarter_average each gain the same ten change columns that
			// month gains just above, all 0 on existing rows.
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			// From balloon_form on, the rest of this list matches the tail of branch 4.
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (6 == oldVersion && DATABASE_VERSION == newVersion) {
	    	// Stored version 6 has password, the weight comment column, the comment table and the
	    	// status item and type columns. This list is branch 5 without its first five
	    	// statements and opens by creating widget.
	    	db.execSQL(CREATE_WIDGET_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION8_INFORMATION_DISPLAY);
			db.execSQL(ALTER_BASE_TABLE_VERSION8_COMMENT_DISPLAY);
	    	db.execSQL(CREATE_MAIL_ADDRESS_TABLE_SQL);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_GRAPH_MODE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_COMPARISON_UNIT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_STANDARD);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_ANIMATION);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_INFORMATION_FRAME);
	    	// Branches 5 to 11 run these three year ALTERs; stored version 12 already has the
	    	// column.
	    	db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(ALTER_WEEK_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(ALTER_DAY_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(CREATE_FOOD_TABLE_SQL);
	    	db.execSQL(CREATE_MEAL_TABLE_SQL);
	    	db.execSQL(CREATE_DAILY_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_CALORIE_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_ACTIVITY_MULTIPLIER);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_AVERAGE_DAILY_CALORIE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_BASAL_METABOLISM_RATE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_CALORIE_TARGE_LINE);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DIET_PERIOD);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_CURRENT_WEIGHT);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DISP_CURRENT_WEIGHT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_TITLE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_INFO);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			// As in branch 5, year_average and quarter_average receive their ten change columns
			// here.
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (7 == oldVersion && DATABASE_VERSION == newVersion) {
			// Stored version 7 already has widget, so unlike branch 6 this list does not create it
			// and instead adds disp_item to it further down.
			db.execSQL(ALTER_BASE_TABLE_VERSION8_INFORMATION_DISPLAY);
			db.execSQL(ALTER_BASE_TABLE_VERSION8_COMMENT_DISPLAY);
	    	db.execSQL(CREATE_MAIL_ADDRESS_TABLE_SQL);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_GRAPH_MODE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_COMPARISON_UNIT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_STANDARD);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_ANIMATION);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_INFORMATION_FRAME);
	    	db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(ALTER_WEEK_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(ALTER_DAY_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(CREATE_FOOD_TABLE_SQL);
	    	db.execSQL(CREATE_MEAL_TABLE_SQL);
	    	db.execSQL(CREATE_DAILY_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_CALORIE_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_ACTIVITY_MULTIPLIER);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_AVERAGE_DAILY_CALORIE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_BASAL_METABOLISM_RATE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_CALORIE_TARGE_LINE);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DIET_PERIOD);
			// Existing widget rows get disp_item 'DispItem_Weight'. This step touches another
			// table than its neighbours, so its place between diet_period and current_weight
			// carries no dependency.
			db.execSQL(ALTER_WIDGET_TABLE_VERSION13_DISP_ITEM);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_CURRENT_WEIGHT);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DISP_CURRENT_WEIGHT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_TITLE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_INFO);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (8 == oldVersion && DATABASE_VERSION == newVersion) {
	    	// Stored version 8 has information_display and comment_display, so this list opens by
	    	// creating mail_address. The rest matches branch 7 from that point.
	    	db.execSQL(CREATE_MAIL_ADDRESS_TABLE_SQL);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_GRAPH_MODE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_COMPARISON_UNIT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_STANDARD);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_ANIMATION);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_INFORMATION_FRAME);
	    	db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(ALTER_WEEK_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(ALTER_DAY_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(CREATE_FOOD_TABLE_SQL);
	    	db.execSQL(CREATE_MEAL_TABLE_SQL);
	    	db.execSQL(CREATE_DAILY_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_CALORIE_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_ACTIVITY_MULTIPLIER);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_AVERAGE_DAILY_CALORIE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_BASAL_METABOLISM_RATE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_CALORIE_TARGE_LINE);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DIET_PERIOD);
			// Branch 8 still adds disp_item to widget, as do branches 7 and 9 to 12.
			db.execSQL(ALTER_WIDGET_TABLE_VERSION13_DISP_ITEM);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_CURRENT_WEIGHT);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DISP_CURRENT_WEIGHT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_TITLE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_INFO);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (9 == oldVersion && DATABASE_VERSION == newVersion) {
	    	// Stored version 9 has mail_address, so this list opens with the eight VERSION10
	    	// status columns.
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_GRAPH_MODE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_COMPARISON_UNIT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_COMPARISON);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_YEAR_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_MONTH_STANDARD);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION10_WEEK_STANDARD);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_ANIMATION);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_INFORMATION_FRAME);
	    	db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(ALTER_WEEK_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(ALTER_DAY_AVERAGE_TABLE_VERSION12_YEAR);
	    	// The food and exercise tables are still created here, since stored version 9 predates
	    	// them.
	    	db.execSQL(CREATE_FOOD_TABLE_SQL);
	    	db.execSQL(CREATE_MEAL_TABLE_SQL);
	    	db.execSQL(CREATE_DAILY_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_CALORIE_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_ACTIVITY_MULTIPLIER);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_AVERAGE_DAILY_CALORIE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_BASAL_METABOLISM_RATE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_CALORIE_TARGE_LINE);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DIET_PERIOD);
			db.execSQL(ALTER_WIDGET_TABLE_VERSION13_DISP_ITEM);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_CURRENT_WEIGHT);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DISP_CURRENT_WEIGHT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_TITLE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_INFO);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (10 == oldVersion && DATABASE_VERSION == newVersion) {
			// Stored version 10 already holds the VERSION10 status columns. This list opens with
			// animation and information_frame in base.
			db.execSQL(ALTER_BASE_TABLE_VERSION11_ANIMATION);
			db.execSQL(ALTER_BASE_TABLE_VERSION11_INFORMATION_FRAME);
	    	db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(ALTER_WEEK_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(ALTER_DAY_AVERAGE_TABLE_VERSION12_YEAR);
	    	// Branches 10, 11 and 12 still create the five food and exercise tables.
	    	db.execSQL(CREATE_FOOD_TABLE_SQL);
	    	db.execSQL(CREATE_MEAL_TABLE_SQL);
	    	db.execSQL(CREATE_DAILY_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_CALORIE_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_ACTIVITY_MULTIPLIER);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_AVERAGE_DAILY_CALORIE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_BASAL_METABOLISM_RATE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_CALORIE_TARGE_LINE);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DIET_PERIOD);
			db.execSQL(ALTER_WIDGET_TABLE_VERSION13_DISP_ITEM);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_CURRENT_WEIGHT);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DISP_CURRENT_WEIGHT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_TITLE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_INFO);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (11 == oldVersion && DATABASE_VERSION == newVersion) {
	    	// Stored version 11 has animation and information_frame, so this list opens with the
	    	// three VERSION12 year columns.
	    	db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(ALTER_WEEK_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(ALTER_DAY_AVERAGE_TABLE_VERSION12_YEAR);
	    	db.execSQL(CREATE_FOOD_TABLE_SQL);
	    	db.execSQL(CREATE_MEAL_TABLE_SQL);
	    	db.execSQL(CREATE_DAILY_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_CALORIE_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_ACTIVITY_MULTIPLIER);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_AVERAGE_DAILY_CALORIE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_BASAL_METABOLISM_RATE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_CALORIE_TARGE_LINE);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DIET_PERIOD);
			db.execSQL(ALTER_WIDGET_TABLE_VERSION13_DISP_ITEM);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_CURRENT_WEIGHT);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DISP_CURRENT_WEIGHT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_TITLE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_INFO);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (12 == oldVersion && DATABASE_VERSION == newVersion) {
	    	// Stored version 12 already holds the year columns. This list opens by creating the
	    	// five food and exercise tables, and it is the last branch that creates them.
	    	db.execSQL(CREATE_FOOD_TABLE_SQL);
	    	db.execSQL(CREATE_MEAL_TABLE_SQL);
	    	db.execSQL(CREATE_DAILY_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_EXERCISE_TABLE_SQL);
	    	db.execSQL(CREATE_CALORIE_TABLE_SQL);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_ACTIVITY_MULTIPLIER);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_AVERAGE_DAILY_CALORIE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_BASAL_METABOLISM_RATE_LINE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION13_CALORIE_TARGE_LINE);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DIET_PERIOD);
			// Branch 12 is the last branch to add disp_item to widget.
			db.execSQL(ALTER_WIDGET_TABLE_VERSION13_DISP_ITEM);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_CURRENT_WEIGHT);
			db.execSQL(ALTER_BASE_TABLE_VERSION13_DISP_CURRENT_WEIGHT);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_TITLE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_INFO);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (13 == oldVersion && DATABASE_VERSION == newVersion) {
			// Stored version 13 already holds the food and exercise tables. Instead of creating
			// them, this branch adds use_time to exercise, minute to daily_exercise and six change
			// columns to calorie. It runs none of the VERSION13 ALTERs, the widget one included.
			db.execSQL(ALTER_EXERCISE_TABLE_VERSION14_USE_TIME);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_TITLE);
	    	db.execSQL(ALTER_STATUS_TABLE_VERSION14_PANEL_INFO);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE);
			// daily_exercise rows already stored get minute 0.
			db.execSQL(ALTER_DAILY_EXERCISE_TABLE_VERSION15_MINUTE);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			// year_average and quarter_average still lack their change columns at stored version
			// 13, so they are added here as in branches 5 to 12.
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
			// The six calorie change columns start at 0 on existing rows. Branches 1 to 12 get
			// them from CREATE_CALORIE_TABLE_SQL instead.
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_CALORIE);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_BREAKFAST);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_LUNCH);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_DINNER);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_SNACK);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_EXERCISE);
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (14 == oldVersion && DATABASE_VERSION == newVersion) {
			// Stored version 14 has exercise use_time and the two panel columns. This list is
			// branch 13 without its first three statements.
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW);
			db.execSQL(ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE);
			// Branch 14 is the last branch that adds minute to daily_exercise.
			db.execSQL(ALTER_DAILY_EXERCISE_TABLE_VERSION15_MINUTE);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
			// The calorie change columns are added here as well, because stored version 14
			// predates them.
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_CALORIE);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_BREAKFAST);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_LUNCH);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_DINNER);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_SNACK);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_EXERCISE);
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (15 == oldVersion && DATABASE_VERSION == newVersion) {
			// Stored version 15 has the graph columns and minute. This list is branch 14 without
			// its first three statements and opens with the VERSION16 month columns.
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M);
			db.execSQL(ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM);
			db.execSQL(ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_TIME);
	    	db.execSQL(ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND);
			db.execSQL(ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND);
			// Branch 15 is the last branch that adds the calorie change columns.
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_CALORIE);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_BREAKFAST);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_LUNCH);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_DINNER);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_SNACK);
			db.execSQL(ALTER_CALORIE_TABLE_VERSION16_CHANGE_EXERCISE);
	    	// Branch 15 is also the last that creates statistics_save and heavy.
	    	db.execSQL(CREATE_STATISTICS_SAVE_TABLE_SQL);
	    	db.execSQL(CREATE_HEAVY_TABLE_SQL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        } else if (16 == oldVersion && DATABASE_VERSION == newVersion) {
			// Stored version 16 needs only the two VERSION17 status columns and the food_category
			// table. This three-statement list is the tail that every other branch ends with.
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL);
			db.execSQL(ALTER_STATUS_TABLE_VERSION17_MA_LINE);
	    	db.execSQL(CREATE_FOOD_CATEGORY_TABLE_SQL);
        }
    }
    
    // ===============================================================================
    // 付加情報カラム（バージョンアップ時に追加）
    // ===============================================================================
	private static final String ALTER_BASE_TABLE_VERSION2_VERSION = "alter table base add column version text not null default ''"; // バージョン
	/**
	 * SQLite accepts ALTER TABLE ADD COLUMN for a NOT NULL column only with a non-null default, so
	 * every constant in this block carries one, and each row already in the table receives it.
	 * Each may run at most once per database. Adding an existing column fails as a duplicate, and
	 * altering a table that does not exist fails as no such table; either rolls back the whole
	 * upgrade.
	 */
	private static final String ALTER_BASE_TABLE_VERSION3_BIRTH_DATE = "alter table base add column birth_date text not null default ''"; // 生年月日
	/**
	 * Branches 1 to 5 add password, leaving '' in base rows already stored.
	 */
	private static final String ALTER_BASE_TABLE_VERSION6_PASSWORD = "alter table base add column password text not null default ''"; // パスワード
	/**
	 * Branches 1 to 7 add information_display and comment_display to base.
	 */
	private static final String ALTER_BASE_TABLE_VERSION8_INFORMATION_DISPLAY = "alter table base add column information_display text not null default 'INFORMATION_DISPLAY_All'"; // 情報表示
	private static final String ALTER_BASE_TABLE_VERSION8_COMMENT_DISPLAY = "alter table base add column comment_display text not null default 'COMMENT_DISPLAY_Yes'"; // コメント表示
	/**
	 * Branches 1 to 10 add animation and information_frame to base.
	 */
	private static final String ALTER_BASE_TABLE_VERSION11_ANIMATION = "alter table base add column animation text not null default 'ANIMATION_Yes'"; // アニメーション表示
	private static final String ALTER_BASE_TABLE_VERSION11_INFORMATION_FRAME = "alter table base add column information_frame text not null default 'INFORMATION_FRAME_Average'"; // 基礎情報領域の背景スタイル
	/**
	 * Branches 1 to 12 run all four VERSION13 base constants.
	 */
	private static final String ALTER_BASE_TABLE_VERSION13_ACTIVITY_MULTIPLIER = "alter table base add column activity_multiplier text not null default 'ACTIVITY_MULTIPLIER_Sedentary' "; // 運動時のカロリー消費係数の既定値
	private static final String ALTER_BASE_TABLE_VERSION13_DIET_PERIOD = "alter table base add column diet_period integer not null default 90"; // ダイエット期間
	/**
	 * On upgrade, existing base rows receive 0 for current_weight and disp_current_weight. The
	 * base CREATE gives these two no default, so on a new database an insert has to set both.
	 */
	private static final String ALTER_BASE_TABLE_VERSION13_CURRENT_WEIGHT = "alter table base add column current_weight real not null default 0"; // 算出当てはめ基本体重（内部使用用）
	private static final String ALTER_BASE_TABLE_VERSION13_DISP_CURRENT_WEIGHT = "alter table base add column disp_current_weight real not null default 0"; // 算出当てはめ基本体重（表示単位）
	/**
	 * Branches 1 to 15 add input_system to base.
	 */
	private static final String ALTER_BASE_TABLE_VERSION16_INPUT_SYSTEM = "alter table base add column input_system text not null default 'INPUT_SYSTEM_TWICE'"; // 入力方式
	
	/**
	 * Only branches 1 and 2 run these four status line constants, together with birth_date for
	 * base. Each line flag starts as the text 'false'.
	 */
	private static final String ALTER_STATUS_TABLE_VERSION3_SKINNY_LINE = "alter table status add column skinny_line text not null default 'false'"; // やせ
	private static final String ALTER_STATUS_TABLE_VERSION3_IDEAL_MINUS_LINE = "alter table status add column ideal_minus_line text not null default 'false'"; // 理想 -
	private static final String ALTER_STATUS_TABLE_VERSION3_IDEAL_PLUS_LINE = "alter table status add column ideal_plus_line text not null default 'false'"; // 理想 +
	private static final String ALTER_STATUS_TABLE_VERSION3_OBESITY_LINE = "alter table status add column obesity_line text not null default 'false'"; // 肥満
	/**
	 * Branches 1 to 5 add item and type to status.
	 */
	private static final String ALTER_STATUS_TABLE_VERSION6_ITEM = "alter table status add column item text not null default 'ITEM_Weight'"; // 表項目種類
	private static final String ALTER_STATUS_TABLE_VERSION6_TYPE = "alter table status add column type text not null default 'TYPE_Scale'"; // 表形式
	/**
	 * Branches 1 to 9 add the eight VERSION10 status columns. The integer defaults below are
	 * written into every existing status row.
	 */
	private static final String ALTER_STATUS_TABLE_VERSION10_GRAPH_MODE = "alter table status add column graph_mode text not null default 'GRAPH_MODE_Normal'"; // 表モード
	private static final String ALTER_STATUS_TABLE_VERSION10_COMPARISON_UNIT = "alter table status add column comparison_unit text not null default 'COMPARISON_UNIT_Year'"; // 比較単位
	private static final String ALTER_STATUS_TABLE_VERSION10_YEAR_COMPARISON = "alter table status add column year_comparison integer not null default 2011"; // 年比較
	private static final String ALTER_STATUS_TABLE_VERSION10_MONTH_COMPARISON = "alter table status add column month_comparison integer not null default 0"; // 月比較
	private static final String ALTER_STATUS_TABLE_VERSION10_WEEK_COMPARISON = "alter table status add column week_comparison integer not null default 1"; // 週次比較
	private static final String ALTER_STATUS_TABLE_VERSION10_YEAR_STANDARD = "alter table status add column year_standard integer not null default 2011"; // 年
	private static final String ALTER_STATUS_TABLE_VERSION10_MONTH_STANDARD = "alter table status add column month_standard integer not null default 0"; // 月
	private static final String ALTER_STATUS_TABLE_VERSION10_WEEK_STANDARD = "alter table status add column week_standard integer not null default 1"; // 週次
	/**
	 * Branches 1 to 12 add these three line flags, each starting as 'false'.
	 */
	private static final String ALTER_STATUS_TABLE_VERSION13_AVERAGE_DAILY_CALORIE_LINE = "alter table status add column average_daily_calorie_line text not null default 'false'"; // 平均１日当たり摂取カロリ線の表示
	private static final String ALTER_STATUS_TABLE_VERSION13_BASAL_METABOLISM_RATE_LINE = "alter table status add column basal_metabolism_rate_line text not null default 'false'"; // 基礎代謝線の表示
	private static final String ALTER_STATUS_TABLE_VERSION13_CALORIE_TARGE_LINE = "alter table status add column calorie_targe_line text not null default 'false'"; // カロリ目標線の表示
	/**
	 * Branches 1 to 13 add the two panel flags, each starting as 'true'.
	 */
	private static final String ALTER_STATUS_TABLE_VERSION14_PANEL_TITLE = "alter table status add column panel_title text not null default 'true'"; // パネルタイトル表示の有無
	private static final String ALTER_STATUS_TABLE_VERSION14_PANEL_INFO = "alter table status add column panel_info text not null default 'true'"; // 凡例（情報）の表示の有無
	/**
	 * Branches 1 to 14 add graph_shadow and graph_shape, each starting as 'true'.
	 */
	private static final String ALTER_STATUS_TABLE_VERSION15_GRAPH_SHADOW = "alter table status add column graph_shadow text not null default 'true'"; // 表の陰の「あり」、「なし」の表示設定
	private static final String ALTER_STATUS_TABLE_VERSION15_GRAPH_SHAPE = "alter table status add column graph_shape text not null default 'true'"; // 表の点の形の表示設定
	/**
	 * Branches 1 to 15 add balloon_form and the four top and bottom columns.
	 */
	private static final String ALTER_STATUS_TABLE_VERSION16_BALLOON_FORM = "alter table status add column balloon_form text not null default 'BALLOON_FORM_Circle_Shadow'"; // 風船マークの形の設定
	private static final String ALTER_STATUS_TABLE_VERSION16_TOP_ITEM = "alter table status add column top_item text not null default 'ITEM_Weight'"; // トップ項目のアイテム
	private static final String ALTER_STATUS_TABLE_VERSION16_BOTTOM_ITEM = "alter table status add column bottom_item text not null default 'ITEM_BodyFat'"; // ボトム項目のアイテム
	private static final String ALTER_STATUS_TABLE_VERSION16_TOP_WEIGHT_KIND = "alter table status add column top_weight_kind text not null default 'WEIGHT_KIND_OneDay'"; // トップ項目の体重の種類
	private static final String ALTER_STATUS_TABLE_VERSION16_BOTTOM_WEIGHT_KIND = "alter table status add column bottom_weight_kind text not null default 'WEIGHT_KIND_OneDay'"; // ボトム項目の体重の種類
	/**
	 * Every branch, 1 to 16, adds MA_INTERVAL and MA_LINE, so existing rows get 30 and 'false'.
	 */
	private static final String ALTER_STATUS_TABLE_VERSION17_MA_INTERVAL = "alter table status add column MA_INTERVAL integer not null default 30"; // 移動平均値の表示幅の設定
	private static final String ALTER_STATUS_TABLE_VERSION17_MA_LINE = "alter table status add column MA_LINE text not null default 'false'"; // 移動平均の表示の設定

	/**
	 * Only branch 1 runs the three VERSION2 weight constants. ADD COLUMN appends at the end of the
	 * table, so on an upgraded database fat_weight sits at a different position than in
	 * CREATE_WEIGHT_TABLE_SQL.
	 */
	private static final String ALTER_WEIGHT_TABLE_VERSION2_FAT_WEIGHT = "alter table weight add column fat_weight real not null default 0"; // 体脂肪量
	/**
	 * Only the version 1 branch runs it.
	 */
	private static final String ALTER_WEIGHT_TABLE_VERSION2_CHANGE_FAT_WEIGHT = "alter table weight add column change_fat_weight real not null default 0";
	/**
	 * Branch 1 runs this before change_fat_weight. Each adds a separate column, so the order only
	 * affects where the column lands.
	 */
	private static final String ALTER_WEIGHT_TABLE_VERSION2_DISP_FAT_WEIGHT = "alter table weight add column disp_fat_weight real not null default 0";
	/**
	 * Branches 1 to 3 add the three VERSION4 weight columns, 0 on existing rows.
	 */
	private static final String ALTER_WEIGHT_TABLE_VERSION4_CHANGE_BODY_FAT = "alter table weight add column change_body_fat real not null default 0";
	private static final String ALTER_WEIGHT_TABLE_VERSION4_DISP_CHANGE_WEIGHT = "alter table weight add column disp_change_weight real not null default 0";
	private static final String ALTER_WEIGHT_TABLE_VERSION4_DISP_CHANGE_FAT_WEIGHT = "alter table weight add column disp_change_fat_weight real not null default 0";
	/**
	 * Branches 1 to 4 add the four date-part columns. Each is written only as its default 0, not
	 * taken from the row's date text.
	 */
	private static final String ALTER_WEIGHT_TABLE_VERSION5_YEAR = "alter table weight add column year integer not null default 0"; // 年
	private static final String ALTER_WEIGHT_TABLE_VERSION5_MONTH = "alter table weight add column month integer not null default 0"; // 月
	private static final String ALTER_WEIGHT_TABLE_VERSION5_DAY = "alter table weight add column day integer not null default 0"; // 日
	private static final String ALTER_WEIGHT_TABLE_VERSION5_DAY_OF_WEEK = "alter table weight add column day_of_week integer not null default 0"; // 曜日
	/**
	 * Branches 1 to 5 add the weight comment column, '' on existing rows.
	 */
	private static final String ALTER_WEIGHT_TABLE_VERSION6_COMMENT = "alter table weight add column comment text not null default ''"; // コメント
	/**
	 * Branches 1 to 15 add time and weight_kind to weight.
	 */
	private static final String ALTER_WEIGHT_TABLE_VERSION16_TIME = "alter table weight add column time text not null default ''"; // 時刻
	/**
	 * Existing weight rows get weight_kind 0 from this default.
	 */
	private static final String ALTER_WEIGHT_TABLE_VERSION16_WEIGHT_KIND = "alter table weight add column weight_kind integer not null default 0"; // 体重の種類の指定
	
	/**
	 * Only branch 1 adds fat_weight to month.
	 */
	private static final String ALTER_MONTH_TABLE_VERSION2_FAT_WEIGHT = "alter table month add column fat_weight real not null default 0"; // 体脂肪量
	/**
	 * Branches 1 to 15 add these ten month change columns, each 0 on existing rows.
	 */
	private static final String ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_P = "alter table month add column change_weight_p real not null default 0";
	private static final String ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P = "alter table month add column disp_change_weight_p real not null default 0";
	private static final String ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P = "alter table month add column change_fat_weight_p real not null default 0";
	private static final String ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P = "alter table month add column disp_change_fat_weight_p real not null default 0";
	private static final String ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_P = "alter table month add column change_body_fat_p real not null default 0";
	private static final String ALTER_MONTH_TABLE_VERSION16_CHANGE_WEIGHT_M = "alter table month add column change_weight_m real not null default 0";
	private static final String ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M = "alter table month add column disp_change_weight_m real not null default 0";
	private static final String ALTER_MONTH_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M = "alter table month add column change_fat_weight_m real not null default 0";
	private static final String ALTER_MONTH_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M = "alter table month add column disp_change_fat_weight_m real not null default 0";
	private static final String ALTER_MONTH_TABLE_VERSION16_CHANGE_BODY_FAT_M = "alter table month add column change_body_fat_m real not null default 0";
	
	/**
	 * Branches 5 to 11 add year to week_average, day_average and quarter_average, giving existing
	 * rows 2011. Branches 1 to 4 create those tables with year already present.
	 */
	private static final String ALTER_WEEK_AVERAGE_TABLE_VERSION12_YEAR = "alter table week_average add column year integer not null default 2011 "; // 年
	private static final String ALTER_DAY_AVERAGE_TABLE_VERSION12_YEAR = "alter table day_average add column year integer not null default 2011 "; // 年
	/**
	 * Branches 5 to 15 add the ten year_average change columns. Branches 1 to 4 get them from
	 * CREATE_YEAR_AVERAGE_TABLE_SQL.
	 */
	private static final String ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P = "alter table year_average add column change_weight_p real not null default 0";
	private static final String ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P = "alter table year_average add column disp_change_weight_p real not null default 0";
	private static final String ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P = "alter table year_average add column change_fat_weight_p real not null default 0";
	private static final String ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P = "alter table year_average add column disp_change_fat_weight_p real not null default 0";
	private static final String ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P = "alter table year_average add column change_body_fat_p real not null default 0";
	private static final String ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M = "alter table year_average add column change_weight_m real not null default 0";
	private static final String ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M = "alter table year_average add column disp_change_weight_m real not null default 0";
	private static final String ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M = "alter table year_average add column change_fat_weight_m real not null default 0";
	private static final String ALTER_YEAR_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M = "alter table year_average add column disp_change_fat_weight_m real not null default 0";
	private static final String ALTER_YEAR_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M = "alter table year_average add column change_body_fat_m real not null default 0";
	/**
	 * Listed with the quarter constants but run next to the week and day year constants, in
	 * branches 5 to 11.
	 */
	private static final String ALTER_QUARTER_AVERAGE_TABLE_VERSION12_YEAR = "alter table quarter_average add column year integer not null default 2011 "; // 年
	/**
	 * Branches 5 to 15 add the ten quarter_average change columns, each 0 on existing rows.
	 */
	private static final String ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_P = "alter table quarter_average add column change_weight_p real not null default 0";
	private static final String ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_P = "alter table quarter_average add column disp_change_weight_p real not null default 0";
	private static final String ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_P = "alter table quarter_average add column change_fat_weight_p real not null default 0";
	private static final String ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_P = "alter table quarter_average add column disp_change_fat_weight_p real not null default 0";
	private static final String ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_P = "alter table quarter_average add column change_body_fat_p real not null default 0";
	private static final String ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_WEIGHT_M = "alter table quarter_average add column change_weight_m real not null default 0";
	private static final String ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_WEIGHT_M = "alter table quarter_average add column disp_change_weight_m real not null default 0";
	private static final String ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_FAT_WEIGHT_M = "alter table quarter_average add column change_fat_weight_m real not null default 0";
	private static final String ALTER_QUARTER_AVERAGE_TABLE_VERSION16_DISP_CHANGE_FAT_WEIGHT_M = "alter table quarter_average add column disp_change_fat_weight_m real not null default 0";
	private static final String ALTER_QUARTER_AVERAGE_TABLE_VERSION16_CHANGE_BODY_FAT_M = "alter table quarter_average add column change_body_fat_m real not null default 0";
	
	/**
	 * Branches 7 to 12 add disp_item to widget.
	 */
	private static final String ALTER_WIDGET_TABLE_VERSION13_DISP_ITEM = "alter table widget add column disp_item text not null default 'DispItem_Weight'"; // 表項目種類
	/**
	 * Only branch 13 adds use_time to exercise, leaving '' in rows already stored.
	 */
	private static final String ALTER_EXERCISE_TABLE_VERSION14_USE_TIME = "alter table exercise add column use_time text not null default ''"; // 使用日時
	/**
	 * Branches 13 and 14 add minute to daily_exercise.
	 */
	private static final String ALTER_DAILY_EXERCISE_TABLE_VERSION15_MINUTE = "alter table daily_exercise add column minute real not null default 0"; // 分
	/**
	 * Branches 13 to 15 add the six calorie change columns, each 0 on existing rows.
	 */
	private static final String ALTER_CALORIE_TABLE_VERSION16_CHANGE_CALORIE = "alter table calorie add column change_calorie real not null default 0";
	private static final String ALTER_CALORIE_TABLE_VERSION16_CHANGE_BREAKFAST = "alter table calorie add column change_breakfast real not null default 0";
	private static final String ALTER_CALORIE_TABLE_VERSION16_CHANGE_LUNCH = "alter table calorie add column change_lunch real not null default 0";
	private static final String ALTER_CALORIE_TABLE_VERSION16_CHANGE_DINNER = "alter table calorie add column change_dinner real not null default 0";
	private static final String ALTER_CALORIE_TABLE_VERSION16_CHANGE_SNACK = "alter table calorie add column change_snack real not null default 0";
	private static final String ALTER_CALORIE_TABLE_VERSION16_CHANGE_EXERCISE = "alter table calorie add column change_exercise real not null default 0";
}
