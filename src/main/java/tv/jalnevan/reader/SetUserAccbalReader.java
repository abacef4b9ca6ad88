/*
 * Posts a balance and type to "setuseraccbal.do" for the user, then reads results from both the
 * reply's head and its first table.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.User;
import tv.com.yy.bean.ZFB_Saft;

public class SetUserAccbalReader extends ReaderBase {

	public SetUserAccbalReader(User user, String bal, int type) throws Exception{
	    super("setuseraccbal.do");
		String param = "bal="+bal+"&type="+type;		
		init(user,param);
	}

	/**
	 * Builds the parameter string from the first ZFB_Saft row of table1; null if parsing fails or
	 * the list is empty.
	 */
	public String getZFBparm(){
		List<ZFB_Saft> z = null;
		try {
			z = new Gson().fromJson(body.table1.toString(), 
					new TypeToken<List<ZFB_Saft>>(){}.getType());
		} catch (Exception e) {
			return null;
		}
		if(z != null && !z.isEmpty() && z.get(0) != null){
			return z.get(0).createParm();
		}
		return null;
	}

	public String getZFBUrl(){
		return getHeadValue("url");
	}
	/**
	 * Reads the same head "url" key as getZFBUrl.
	 */
	public String getZFBUrlQRcodeString(){
		return getHeadValue("url");
	}
	public String getYLxml(){
		return getHeadValue("xml");
	}


}
