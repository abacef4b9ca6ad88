/*
 * Holds process-wide request settings in static fields and builds the clientinfo header string
 * from them. It opens POST connections that carry that header and optional credentials, sends a
 * form body and reads the reply as text. init must run with the Application first: it stores the
 * app for preference reads, fills the device serial, proxy flag and location, and rebuilds the
 * header string. Every connection factory goes through a fixed HTTP proxy when iswap is set.
 * Images are fetched separately by GET and decoded to a Bitmap, and a helper reports whether
 * mobile or Wi-Fi is connected.
 */
package com.yy.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;

import tv.com.yy.bean.User;
import tv.jalnevan.app.NetType;

public class HttpTool {
	public static Application application;
	public static  final String server_url="https://msp.alipay.com/x.htm";
	public static String WAP_URL="http://wap.example/wap/";
	public static  String JifenDuihuan="http://wap.example/im/getgoodslist.do";
	/**
	 * Slash-separated key:value pairs built by updateClientInfo and sent as the clientinfo request
	 * header; it reflects the fields only as they were at its last rebuild.
	 */
	public static String CLIENT_INFO;
	//源代码区 start
	public static String VERSION="2.5.3";
	public static int VERSION_NUM=18;
	public static String SOURCE="xiaomi";
	public static String DEVICE_ID="0000";
	public static String SCREEN="0000";
	public static String DATE="20120425";
	public static String systemInfo ="tv";
	/**
	 * Set by init from NetType; when true, every connection is opened through the fixed proxy on
	 * port 80.
	 */
	public static boolean iswap=false;
	//源代码区 end

	public static String MODEL="0000";
	public static String PHONE="0000";//当前客户绑定电话号码
	static{
		systemInfo = systemInfo + Build.VERSION.RELEASE;
		MODEL=  android.os.Build.MODEL;
		// Static fields initialize in textual order, so this runs before LAT, LONG, MAC_IP, USER
		// and the three ids below are assigned; the string built here shows those as null until
		// init rebuilds it.
		updateClientInfo();
	}
	public static String  LAT="0000",LONG="0000";
	public static String  MAC_IP="0000";
	public static String USER="0000";
	private static String TAG = "HTTPTOOL";
	public static String BaiDuAppid="null",BaiDuChannelId="null",BaiDuUserId="null";

	/**
	 * Reads the three ids from the userinfo preferences when an Application is set, where a
	 * missing key yields null. It then rebuilds CLIENT_INFO from the current static fields, with
	 * mcc, mnc, lac and cellid always sent as the constant 0000.
	 */
	public static void updateClientInfo(){
		if(application!=null){
			SharedPreferences preferences=application.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			BaiDuUserId=preferences.getString("userid", null);
			BaiDuChannelId=preferences.getString("channelid", null);
			BaiDuAppid=preferences.getString("appid", null);
		}
		StringBuilder builder=new StringBuilder();
		builder.append("systeminfo:").append(systemInfo).append("/lottery:"+VERSION).append("/source:"+SOURCE).
				append("/deviceinfo:"+MODEL).append("/mcc:"+"0000").append("/mnc:"+"0000").append("/lac:"+"0000").append("/cellid:"+"0000").
				append("/wlan:"+MAC_IP).append("/geolat:"+LAT).append("/geolong:"+LONG).append("/screen:"+SCREEN).
				append("/deviceid:"+DEVICE_ID).append("/user:"+USER).append("/phone:"+PHONE)
				.append("/baidu_appid:"+BaiDuAppid).append("/baidu_channelid:"+BaiDuChannelId)
				.append("/baidu_userid:"+BaiDuUserId);
		HttpTool.CLIENT_INFO=builder.toString();
	}
	/**
	 * Must run before requests so the header carries the device serial and location; if no
	 * location is available, LAT and LONG keep their previous values.
	 */
	public static  void init(Application app){
		application=app;
  	    DEVICE_ID=getCPUSerial();
  	    Log.i("DEVICE_ID ",DEVICE_ID);
		NetType type=new NetType(app);
		HttpTool.iswap=type.isWap();
		Location location=LocationTool.getLocation(app);
  	    if(location!=null){
  	    	LAT=""+location.getLatitude();
  	    	LONG=""+location.getLongitude();
  	    }
		updateClientInfo();
	}

	/**
	 * 从网络端获取数据
	 * @param u
	 * @param urlStr
	 * @param parm
	 * @return
	 * @throws Exception
	 */
	public static String getString(User u,String urlStr,String parm)throws Exception{
		// BaiDuAppid starts as the string "null" and becomes a real null only after a preference
		// read found no appid, so in that state the read is retried before each request.
		if(BaiDuAppid==null)
			updateClientInfo();
		// Without a user the request carries no Authorization header.
		if(u==null){
			return getString(getHttpURLConnection(urlStr), parm);
		}else{
			return getString(getHttpURLConnection(urlStr,u), parm);
		}
	}

	/**
	 * Unlike the three-argument form, this does not retry the id read. With a user, it signs the
	 * request with the hashed form keyed by gx instead of Basic credentials.
	 */
	public static String getString(User u,String urlStr,String parm, String gx) throws Exception{
		if(u==null){
			return getString(getHttpURLConnection(urlStr), parm);
		}else{
			return getString(getHttpURLConnection(urlStr,u,HttpTool.CLIENT_INFO,gx), parm);
		}
	}
	/**
	 * Connects, writes parm as the request body, then reads the whole UTF-8 reply. Lines are
	 * joined without separators, so newlines in the reply are lost. Any IOException is logged and
	 * replaced by one with a generic message, and the connection is always disconnected.
	 */
	public static String getString(HttpURLConnection urlConn,String parm)throws SocketTimeoutException,IOException{
		if(urlConn==null){
			throw new IOException("connection not open");
		}
		StringBuilder builder=new StringBuilder();
		BufferedReader reader=null;
		try{
			urlConn.connect();
			DataOutputStream out = new DataOutputStream(urlConn.getOutputStream());
			// writeBytes keeps only the low byte of each char, so parm must already be
			// form-encoded ASCII.
			out.writeBytes(parm);
			out.flush();
			out.close();
			reader = new BufferedReader(
					new InputStreamReader(urlConn.getInputStream(),"utf-8"));

			String line = null;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
		}catch(IOException e){
			e.printStackTrace();
			throw new IOException("HTTPTool getString has IOException ");
		}finally{
			if(reader!=null){
				reader.close();
			}
			if(urlConn!=null){
				urlConn.disconnect();
			}
		}
		return builder.toString();
	}

	/**
	 * 从网络端获取数据
	 * @param urlConn
	 * @return
	 * @throws SocketTimeoutException
	 * @throws IOException
	 */
	public static String getString(HttpURLConnection urlConn)throws SocketTimeoutException,IOException{
		// Still opens the output stream and sends an empty body.
		return getString(urlConn, "");
	}

    /**
     * Plain GET with an 8 second connect timeout; it returns null for any status other than 200,
     * otherwise the full body bytes.
     */
    public static byte[] getImage(String urlPath) throws Exception {
		URL url = new URL(urlPath);
		//获得连接
		HttpURLConnection conn = null;
		if(iswap){
			Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));
			conn = (HttpURLConnection)url.openConnection(proxy);
		}else{
			conn = (HttpURLConnection) url.openConnection();
		}
		conn.setRequestMethod("GET");
		conn.setConnectTimeout(8000);//设置超时的时间
		//连接服务器
		byte[] data = null;
		// getResponseCode opens the connection and sends the request itself.
		if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
			//获得返回的数据
			InputStream is = conn.getInputStream();
			data = readStream(is);
		}
		return data;

	}

	/**
	 * 返回Bitmap
	 * @param urlPath
	 * @return
	 * @throws Exception
	 */
	public static Bitmap getBitmap(String urlPath)throws Exception{
		// A null from getImage means the server did not answer 200; decodeByteArray itself yields
		// null for bytes it cannot decode.
		byte[] data = getImage(urlPath);
		Bitmap bitmap = null;
		if(data == null){
			return bitmap;
		}
		bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		return bitmap;
	}

	/**
	 * Copies the stream in 1024-byte chunks until end of stream, then closes it; an empty stream
	 * gives a zero-length array.
	 */
	public static byte[] readStream(InputStream inStream) throws Exception{
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while((len=inStream.read(buffer)) != -1){
			outStream.write(buffer,0,len);
		}
		outStream.close();
		inStream.close();
		return outStream.toByteArray();
	}

	public static HttpURLConnection getHttpURLConnection(String urls) throws  Exception{

		return getHttpURLConnection(urls, HttpTool.CLIENT_INFO);

	}
	/**
	 * Only configures a POST connection with a 20 second connect timeout and the clientinfo
	 * header; nothing is sent until getString connects and writes the body. A malformed URL is an
	 * IOException, so it is also rethrown with the generic message.
	 */
	public static HttpURLConnection getHttpURLConnection(String urls, String clientinfo) throws  Exception{

		HttpURLConnection conn=null;
		try{
			URL postUrl = new URL(urls);
			if(iswap){
				Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));
				conn = (HttpURLConnection)postUrl.openConnection(proxy);
			}else{
				conn = (HttpURLConnection) postUrl.openConnection();
			}
			conn.setConnectTimeout(20000);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestMethod("POST");
			conn.setUseCaches(false);
			conn.setInstanceFollowRedirects(true);
			conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
			conn.setRequestProperty("clientinfo",clientinfo);
			return conn;
		}catch(IOException e){
			e.printStackTrace();
			throw new IOException("getHttpURLConnection has IOException");
		}
	}

	public static HttpURLConnection getHttpURLConnection(String urls,User u) throws  Exception{
		return getHttpURLConnection(urls, u, HttpTool.CLIENT_INFO);
	}

	/**
	 * Adds standard HTTP Basic credentials: name:pwd, encoded and prefixed with Basic.
	 */
	public static HttpURLConnection getHttpURLConnection(String urls,User u, String clientinfo) throws  Exception{
		HttpURLConnection conn=getHttpURLConnection(urls,clientinfo);
		String userpassowrd = u.getName() + ":"+ u.getPwd();
		conn.setRequestProperty("Authorization", "Basic " + Base64Coder.encodeString(userpassowrd));
		return conn;
	}

	/**
	 * Puts name:hash directly in Authorization, with no Basic prefix or encoding. The hash is MD5_
	 * applied to name plus lottery plus the MD5_ of pwd.
	 */
	public static HttpURLConnection getHttpURLConnection(String urls,User u,String clientinfo, String lottery) throws  Exception{
		HttpURLConnection conn=getHttpURLConnection(urls,clientinfo);
		MD5_ md5=new MD5_();
		String name=u.getName();
		String pwd=u.getPwd();
		String pwd_md5=md5.MD5(pwd);
		String new_pwd=md5.MD5(u.getName()+lottery+ pwd_md5);
		String userpassowrd = name+ ":"+ new_pwd;
		conn.setRequestProperty("Authorization", userpassowrd);
		return conn;
	}

	//获取CPU的序列号
	public static String getCPUSerial() {
		// Reads at most 99 lines of cpuinfo and takes the first line containing Serial. The value
		// is the trimmed text after its first colon, so "Serial : 12ab" gives 12ab; with no colon
		// the whole line is used. Without such a line, or on an IOException, the sixteen-zero
		// default is returned.
		String str = "";
		String strCPU = "";
		String cpuAddress = "0000000000000000";
		try {
			//读取CPU信息
			Process pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);
			//查找CPU序列号
			for (int i = 1; i < 100; i++) {
				str = input.readLine();
				if (str != null) {
					//查找到序列号所在行
					if (str.indexOf("Serial") > -1) {
						//提取序列号
						strCPU = str.substring(str.indexOf(":") + 1, str.length());
						//去空格
						cpuAddress = strCPU.trim();
						break;
					}
				} else {
					break;
				}
			}
			input.close();
			pp.destroy();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		Log.i(TAG,"CPU ID = " + cpuAddress);
		return cpuAddress;
	}

	/**
	 * 网络链接请求
	 * @param c
	 * @return
	 */
	public static boolean isNetAccess(Context c){
		ConnectivityManager conMan = (ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
		// a device without a mobile (or wifi) radio, such as a TV box, has no NetworkInfo for it
		NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
		NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();

		// A null state compares unequal to CONNECTED, so a missing radio simply counts as not
		// connected.
		if (mobile == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTED){
			return true;
		}else{
			return false;
		}
	}



}
