package com.appspot.nagasaki.yuichi.dietviewer.data;

/**
 * 統計の再計算待ち（statistics_save テーブルの1行）
 */
public class StatisticsSaveData {

	private int id=0;
	private String date=null;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
}
