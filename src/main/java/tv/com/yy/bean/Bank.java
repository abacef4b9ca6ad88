/*
 * Gson model of a bank, whose ID is read from the JSON key "classid".
 */
package tv.com.yy.bean;

import com.google.gson.annotations.SerializedName;

public class Bank {

	//银行ID
	@SerializedName("classid")
	public String bankId;
	//银行中文名
	public String name;
}
