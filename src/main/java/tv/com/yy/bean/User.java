/*
 * Holds the account's data and is Serializable, so serialVersionUID 1L must stay fixed for
 * previously serialized instances to keep deserializing.
 */
package tv.com.yy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @describe: 用户类，所有和用户有关的信息都放在此类中
 */

public class User extends Jalnevan implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	public String name;
	private String pwd;
	public String ye;
	public String truename;
	public String idcard;
	public String bankid;
	public String bankname;
	public String bankadd;
	public String bankaccount;
	public String blockbal;
	public String winCnt;
	public String ktxye;
	@SerializedName("integration")
	public String integration;
	public int isbangding;

	/**
	 * Returns true only when bankaccount is non-null and non-empty; a whitespace-only string still
	 * counts as having a bank.
	 */
	public boolean hasBank() {
		if (bankaccount != null && !bankaccount.equals(""))
			return true;
		return false;
	}

	public User(String name, String pwd) {
		this.name = name;
		this.pwd = pwd;
	}

	/**
	 * Copies only name and pwd; every other field of the new User keeps its default of 0 or null.
	 */
	public User(User user) {
		this(user.name, user.pwd);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

}
