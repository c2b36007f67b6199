package com.appspot.nagasaki.yuichi.dietviewer.data;

/**
 * 食品カテゴリ（food_category テーブルの1行）
 */
public class FoodCategoryData {

	private int id=0;
	private int kind=0;
	private String name=null;
	private int sequence=0;
	private String deleteFlag=null;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getKind() {
		return kind;
	}
	public void setKind(int kind) {
		this.kind = kind;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getSequence() {
		return sequence;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	public String getDeleteFlag() {
		return deleteFlag;
	}
	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
