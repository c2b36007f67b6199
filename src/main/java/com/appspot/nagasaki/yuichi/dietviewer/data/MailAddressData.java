/*
 * Holds one destination mail address and its numeric id; both fields are set and read only through
 * plain accessors.
 */
package com.appspot.nagasaki.yuichi.dietviewer.data;

//宛先アドレス
public class MailAddressData {

	private int id=0;
	private String mailAddress=null;

	public int getId() {
		return id;
	}

	public String getMailAddress() {
		return mailAddress;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMailAddress(String mailAddress) {
		this.mailAddress = mailAddress;
	}

}
