/*
 * Posts a request to an endpoint under the shared base URL and parses the JSON reply into a head
 * and up to five body tables. Subclasses set the endpoint in the constructor or with setName, then
 * call an init overload. The getters read only what init stored, so they must run after it.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.yy.util.HttpTool;

import org.json.JSONException;
import org.json.JSONObject;

import tv.com.yy.bean.Body;
import tv.com.yy.bean.Data;
import tv.com.yy.bean.Head;
import tv.com.yy.bean.User;

public class ReaderBase implements Reader {
	public Head head;
	/**
	 * Raw head and body JSON, kept so getHeadValue can read keys that Head does not bind.
	 */
	public Data data;
	public Body body;
	protected String postUrl;
	
	public ReaderBase(String name) {
	    postUrl = URL+name;
	}
	public ReaderBase(){
		
	}
	
	
	public void setName(String name){
		postUrl = URL+name;
	}
	
	public void init(User user, String parm) throws Exception{
		String result = HttpTool.getString(user, postUrl, parm);
		// A null result or a reply that is not a JSON object both end in a plain Exception.
		if(result == null)throw new Exception("result is null");
		JSONObject j = null;
		try{
			j = new JSONObject(result);
		}catch(JSONException e){
			//不是json
			throw new Exception("result is not JSONObject");
		}
		//Head分析
		try{
			// A JSONException at any later step, such as a missing head, body or table key, is
			// caught silently and leaves the fields set so far.
			data = new Data();
			body = new Body();
			data.head = j.getJSONObject("head");
			data.body = j.getJSONObject("body");
			head = new Gson().fromJson(data.head.toString(), Head.class);			
			
			//Body分析
			if(data.body == null)return;
			body.table1 = data.body.getJSONArray("table1");
			body.table2 = data.body.getJSONArray("table2");
			body.table3 = data.body.getJSONArray("table3");
			body.table4 = data.body.getJSONArray("table4");	
			body.table5 = data.body.getJSONArray("table5");	
		}catch(JSONException e){			
		}
	}
	public void init(User user, String parm, String lotteryinfo) throws Exception{
		// Passes lotteryinfo on to HttpTool and reads only table1 to table4, so body.table5 stays
		// unset.
		String result = HttpTool.getString(user, postUrl, parm, lotteryinfo);
		if(result == null)throw new Exception("result is null");
		JSONObject j = null;
		try{
			j = new JSONObject(result);
		}catch(JSONException e){
			//不是json
			throw new Exception("result is not JSONObject");
		}
		//Head分析
		try{
			data = new Data();
			body = new Body();
			data.head = j.getJSONObject("head");
			data.body = j.getJSONObject("body");
			head = new Gson().fromJson(data.head.toString(), Head.class);			
			
			//Body分析
			if(data.body == null)return;
			body.table1 = data.body.getJSONArray("table1");
			body.table2 = data.body.getJSONArray("table2");
			body.table3 = data.body.getJSONArray("table3");
			body.table4 = data.body.getJSONArray("table4");	
			
		}catch(JSONException e){			
		}
	}	
	public void init(String parm) throws Exception{
		init(null, parm);
	}
	public void init(User u) throws Exception{
		init(u, "");
	}
	public void init() throws Exception{
		init(null, "");
	}
	
	@Override
	public Head getHead() {
		return head;
	}

	@Override
	public int getErrorCode() {
		return head.errorcode;
	}

	@Override
	public String getErrorMsg() {
		return head.errormsg;
	}

	@Override
	public String getHeadValue(String key) {
		// Null when the head is absent or lacks the key; data must already have been set by init.
		String v = null;
		if(data.head != null)
		try {
			v = data.head.getString(key);
		} catch (JSONException e) {
		}
		return v;
	}
	
}
