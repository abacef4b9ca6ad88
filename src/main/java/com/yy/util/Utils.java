/*
 * Looks up resource ids by reflection on the nested classes of an R class, whose name defaults to
 * com.yy.lottery.R and changes through setPackageName.
 */
package com.yy.util;

import java.lang.reflect.Field;

public class Utils {
	
	/**
	 * 取得相应资源id
	 * @param pkgName R文件的包名
	 * @param resType 资源类型
	 * @param resName 资源名
	 * @return 相应资源id
	 */
	public static int getResourceId(String pkgName, String resType, String resName) {
		int resId = -1;
		
		// A null argument or any reflection or parse failure leaves the result at -1.
		if( pkgName != null && resType != null && resName != null ) {
			try {
				Class< ? > res = Class.forName( pkgName + "$" + resType );
				Field field = res.getField(resName);
				Object fieldValue = field.get(res.newInstance());
				resId = Integer.parseInt( fieldValue.toString() );
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		return resId;
	}
	
	public static String PKG_NAME = "com.yy.lottery.R";
	public static void setPackageName( String pkgName ) {
		StringBuffer sb = new StringBuffer();
		sb.append( pkgName );
		sb.append( ".R" );
		PKG_NAME = sb.toString();
	}
}
