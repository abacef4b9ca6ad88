/*
 * Starts fifty threads at once from main, each posting the same hand-built bet string for the same
 * account and then printing its step number, the milliseconds since main began and the reply. Each
 * thread gets a connection from the two getHttpURLConnection overloads: the inner one sets POST,
 * the form content type and the clientinfo header, and the outer one adds an Authorization header
 * hashed from the name, the password and the bet text. getString then writes the form body and
 * reads the reply.
 */
package com.yy.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;

import tv.com.yy.bean.User;

public class TestThread extends Thread {

	/**
	 * Slash-separated key:value text rebuilt by updateClientInfo and sent as the clientinfo
	 * header; later changes to the fields below reach it only when updateClientInfo runs again.
	 */
	public static String CLIENT_INFO;
	public static String VERSION = "2.0.0";
	public static String SOURCE = "jalnevan";
	public static String systemInfo = "android";
	public static String DEVICE_ID = "0000";
	public static boolean iswap = false;
	public static String MODEL = "0000";
	public static String SCREEN = "0000";
	public static String PHONE = "0000";

	static {
		MODEL = "";
		// Static blocks and field initializers run in text order, so LAT, LONG, MAC_IP, USER and
		// the three BaiDu fields are still null here and appear as the text null in this first
		// CLIENT_INFO.
		updateClientInfo();
	}

	public static void updateClientInfo() {

		StringBuilder sb = new StringBuilder();
		sb.append("systeminfo:").append(systemInfo).append("/")
				.append("lottery:").append(VERSION).append("/").append("source:")
				.append(SOURCE).append("/").append("deviceinfo:").append(MODEL)
				.append("/").append("mcc:").append("0000").append("/")
				.append("mnc:").append("0000").append("/").append("lac:")
				.append("0000").append("/").append("cellid:").append("0000")
				.append("/").append("wlan:").append(MAC_IP).append("/")
				.append("geolat:").append(LAT).append("/").append("geolong:")
				.append(LONG).append("/").append("screen:").append(SCREEN)
				.append("/").append("deviceid:").append(DEVICE_ID).append("/")
				.append("user:").append(USER).append("/").append("phone:")
				.append(PHONE).append("/").append("baidu_appid:")
				.append(BaiDuAppid).append("/").append("baidu_channelid:")
				.append(BaiDuChannelId).append("/").append("baidu_userid:")
				.append(BaiDuUserId);
		CLIENT_INFO = sb.toString();
	}

	// these get their values only after the static block above has built CLIENT_INFO
	public static String LAT = "0000";
	public static String LONG = "0000";
	public static String MAC_IP = "0000";
	public static String USER = "0000";
	private static String TAG = "HTTPTOOL";

	private static String BaiDuAppid = "null";
	private static String BaiDuChannelId = "null";
	private static String BaiDuUserId = "null";

	public static String DATE = "20120425";
	private int step = 0;
	/**
	 * One start time shared by every thread, so the printed elapsed time is measured from launch,
	 * not from this thread's start.
	 */
	private long stated = 0;
	private User user;
	private String lotteryinfo;

	public TestThread(int step, long stated, User user, String lotteryinfo) {
		super();
		this.step = step;
		this.stated = stated;
		this.user = user;
		this.lotteryinfo = lotteryinfo;
	}

	@Override
	public void run() {

		super.run();

		// Stays empty if any step throws, so a failed request still prints its timing, with an
		// empty result.
		String str = "";
		String parm;

		try {
			// URL-encoding makes the body plain ASCII, which getString needs because
			// DataOutputStream.writeBytes keeps only the low byte of each char.
			parm = "LotteryInfo=" + URLEncoder.encode(lotteryinfo, "utf-8");

			// The Authorization hash is computed over the raw lotteryinfo, not over the encoded
			// body.
			HttpURLConnection c = getHttpURLConnection(
					"http://203.0.113.10/lmcp/jfbetting.do", user,
					CLIENT_INFO, lotteryinfo);
			
			
			str = getString(c, parm);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		long finished = new Date().getTime();

		System.out.println("step [" + step + "] finished at: " + finished
				+ " - used :" + (finished - stated) + "result:"+str );
	}

	public static void main(String[] args) {

		long stated = new Date().getTime();

		System.out.println("started at: " + stated);

		// The threads are started back to back and never joined, so main returns while requests
		// are still running.
		for (int i = 1; i <= 50; i++) {

			User user = new User("10000000000", "PASSWORD");
			String lotteryinfo = TestThread.getLotteryInfojf();
			new TestThread(i, stated, user, lotteryinfo).start();

		}

	}
	


	/**
	 * Builds one bet record as JSON text with every value quoted; locontent uses the full-width
	 * comma and the | separator that ZhuShu.getByLocontent splits on.
	 */
	public static String getLotteryInfo() {
		StringBuilder sb = new StringBuilder();
		// body 中的信息
		sb.append("{\"body\":{\"table1\":[");
		sb.append("{").append("\"amount\":\"").append("2").append("\",")
				.append("\"locode\":\"").append("0000").append("\",")
				.append("\"locontent\":\"").append("01，02，03，04，05，06|07")
				.append("\",").append("\"lonum\":\"").append("2013059")
				.append("\",").append("\"buycount\":\"").append(1).append("\",")
				.append("\"ggway\":\"").append("").append("\",")
				.append("\"stages\":\"").append(0).append("\",")
				.append("\"sum\":\"").append(1).append("\",")
				.append("\"type3d\":\"").append("00").append("\",")
				.append("\"buyway\":\"").append("").append("\",")
				.append("\"flag\":\"").append("0").append("\"}");
		sb.append("]},\"head\":{\"errorcode\":\"0\",\"errormsg\":\"正确\"}}");
		return sb.toString();
	}

	/**
	 * Same layout as getLotteryInfo with other values; main sends this one.
	 */
	public static String getLotteryInfojf() {
		StringBuilder sb = new StringBuilder();
		// body 中的信息
		sb.append("{\"body\":{\"table1\":[");
		sb.append("{").append("\"amount\":\"").append("100").append("\",")
				.append("\"locode\":\"").append("0205").append("\",")
				.append("\"locontent\":\"").append("大").append("\",")
				.append("\"lonum\":\"").append("130518038").append("\",")
				.append("\"buycount\":\"").append(1).append("\",")
				.append("\"ggway\":\"").append("").append("\",")
				.append("\"stages\":\"").append(0).append("\",")
				.append("\"sum\":\"").append(1).append("\",")
				.append("\"type3d\":\"").append("08").append("\",")
				.append("\"buyway\":\"").append("").append("\",")
				.append("\"flag\":\"").append("0").append("\"}");
		sb.append("]},\"head\":{\"errorcode\":\"0\",\"errormsg\":\"正确\"}}");
		return sb.toString();
	}
	
	/**
	 * Writes parm as the body and returns the reply with line breaks dropped, since readLine
	 * strips them and the lines are joined directly. Any IOException from connecting, writing or
	 * reading is printed and rethrown as a new IOException with a fixed message, and the
	 * connection is disconnected in every case.
	 */
	public static String getString(HttpURLConnection connection, String parm)
			throws SocketTimeoutException, IOException {
		if (connection == null)
			throw new IOException("connection not open");

		DataOutputStream out = null;
		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();

		try {
			connection.connect();
			out = new DataOutputStream(connection.getOutputStream());
			out.writeBytes(parm);
			out.flush();
			out.close();

			reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream(), "utf-8"));
			String lines = null;
			while ((lines = reader.readLine()) != null) {
				sb.append(lines);
			}

		} catch (IOException e) {
			e.printStackTrace();
			throw new IOException("HTTPTool getString has IOException ");
		} finally {
			if (reader != null) {
				reader.close();
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		return sb.toString();
	}

	/**
	 * Hashes the password with md5.MD5, hashes name + strPostData + that hash again, and sends
	 * name:secondHash as Authorization, so the server must see the same strPostData text for it to
	 * match. A null user throws at getName.
	 */
	public static HttpURLConnection getHttpURLConnection(String urlPath,
			User user, String clientinfo, String strPostData) throws Exception {
		HttpURLConnection c = getHttpURLConnection(urlPath, clientinfo);

		MD5_ md5 = new MD5_();

		String name = user.getName();
		String pwd = user.getPwd();

		String base64Pwd_MD5 = md5.MD5(pwd);

		String tmp = name + strPostData + base64Pwd_MD5;
		String base64Pwd_HMacMD5 = md5.MD5(tmp);

		String auth = name + ":" + base64Pwd_HMacMD5;

		c.setRequestProperty("Authorization", auth);
		return c;
	}


	/**
	 * Prepares but does not open a POST connection with a 20 second connect timeout; no read
	 * timeout is set, so a reply that never arrives blocks. A malformed URL is also an IOException
	 * and gets the fixed message.
	 */
	public static HttpURLConnection getHttpURLConnection(String urlPath,
			String clientinfos) throws Exception {
		try {
			URL url = new URL(urlPath);

			HttpURLConnection c = (HttpURLConnection) url.openConnection();

			c.setConnectTimeout(20000);

			// Needed so that getString can call getOutputStream.
			c.setDoOutput(true);
			c.setDoInput(true);// 这个不需要，因为默认就是可以的
			c.setRequestMethod("POST");
			c.setUseCaches(false);
			c.setInstanceFollowRedirects(true);
			c.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");

			c.setRequestProperty("clientinfo", clientinfos);

			return c;
		} catch (IOException e) {
			e.printStackTrace();
			throw new IOException("getHttpURLConnection has IOException");
		}
	}

}
