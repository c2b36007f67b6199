package com.appspot.nagasaki.yuichi.dietviewer.data;

/**
 * コメント（comment テーブルの1行）
 */
public class CommentData {

	private int id=0;
	private String comment=null;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
}
