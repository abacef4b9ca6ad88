/*
 * Keeps images fetched by URL as files in the app cache directory, named by getMD5Str so the same
 * URL maps to the same file. getImagePath and DownloadAndSave fetch through HttpTool and write the
 * bitmap, while isImageExist, getFile and deleteImg only compute that name. The writers set a
 * file's last-modified time to now, and updateCache relies on that time to delete entries left
 * untouched; clearCache and getCacheSize act on the whole directory.
 */
package com.yy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

public class CacheUtil {
	private static String TAG = "CacheUtil";
	/**
	 * Default age for updateCache: 604,800,000 ms, a product that still fits in int arithmetic.
	 */
	private static long WEEK = 1000*60*60*24*7;
	private static long DAY = 1000*60*60*24;
	private static long MONTH = -1702967296;
	
	// 1.图片下载到本地，并返回本地地址。
	// 2.更新文件URL的最后修改日期，做到Cache的实时刷新。
	// 3.检测是否有已缓存，如果有则返回true；否则返回false。
	// 4.删除一周前的旧文件。
	// 5.获取Cache大小的函数。
	
	public static String getImagePath(final Context context, final String url){
		// Returns the cache path for url and downloads the image synchronously on a miss. A null
		// url gives an empty string and touches nothing. An empty url skips hashing, so the file
		// is the cache directory itself, which exists, and the result is that directory followed
		// by "/". For any non-null url the file's modification time is then set to now, so
		// updateCache treats it as fresh.
		String avatar="";
		if(url==null){
			avatar="";
		}else{
			String md5Str = "";
			if(url!=null&&url.length()!=0){
				md5Str = getMD5Str(url);
			}
			avatar = context.getCacheDir()+"/"+md5Str;
			
			File file = new File(context.getCacheDir(), md5Str); //将图像保存到指定的文件中
			// On a hit nothing is fetched and the path built above is returned. If the download
			// below fails, the file is deleted but that same path is still returned.
			if(!file.exists()){
				Log.i(TAG, "file 不存在 ");
				try {
					Bitmap bitmap = HttpTool.getBitmap(url);
					FileOutputStream out = new FileOutputStream(file);
					try {
						 // The format follows the extension that getMD5Str appended: ".../a.png"
						 // is saved as PNG, and any other name is saved as JPEG at quality 100.
						 if(md5Str.contains(".png")){
							 bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); //保存压缩后的PNG图片
						 }else{
							bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out); //保存压缩后的JPG图片

						 }
					} finally {
						out.close();
					}
					
					avatar = file.getAbsolutePath();              //返回缓存中图片路径
					Log.i(TAG, "imagePath : file.getAbsolutePath() = " + avatar);
				} catch (final Exception e) {
					Log.e(TAG, e.toString());
					// a failed fetch (no image: bitmap null) leaves no empty file that would pass for the image
					file.delete();
				}
			}
			
			//修改文件最后访问时间
			file.setLastModified(new Date().getTime());
		}
		return avatar;
	}
	
	
	/**
	 * The file name is the one getMD5Str gives; nothing is downloaded.
	 */
	public static boolean isImageExist(final Context context, final String imageUrl) {
		// Unlike getImagePath there is no null check, so a null imageUrl throws
		// NullPointerException inside getMD5Str.
		String md5Str = getMD5Str(imageUrl);
		File file = new File(context.getCacheDir(), md5Str); // 将图像保存到指定的文件中
		return file.exists();
	}

	public static void DownloadAndSave(final Context context,
			final String imageUrl) {

		// Returns at once. A new thread per call downloads and overwrites the file even when it is
		// already cached, and gives the caller no result.
		new Thread(new Runnable() {
			@Override
			public void run() {
					
					String md5Str = getMD5Str(imageUrl);
					File file = new File(context.getCacheDir(), md5Str); // 将图像保存到指定的文件中
					 try {
						 Bitmap bitmap = HttpTool.getBitmap(imageUrl);
						 FileOutputStream out = new FileOutputStream(file);
						 try {
							 if(md5Str.contains(".png")){
									 bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); //保存压缩后的PNG图片
								 }else{
									bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out); //保存压缩后的JPG图片
							}
						 } finally {
							 out.close();
						 }
					 } catch (Exception e) {
		                	e.printStackTrace();
		                	file.delete();
		             }
						
					//修改文件最后访问时间
					file.setLastModified(new Date().getTime());
				}
			}).start();
			
	};
	
	
	public static File getFile(final Context context, final String url){
		String avatar="";
		// Returns null for a null url and the cache directory itself for an empty url. Otherwise
		// it returns the File for the hashed name, whether or not it exists.
		File file=null;
		if(url==null){
			avatar="";
		}else{
			String md5Str = "";
			if(url!=null&&url.length()!=0){
				md5Str = getMD5Str(url);
			}
			avatar = context.getCacheDir()+"/"+md5Str;
			file = new File(context.getCacheDir(), md5Str); //将图像保存到指定的文件中
		}
		return file;
	}
	
	
	public static void updateCache(final Context context,long del){
		final File dir = context.getCacheDir();
		long now = new Date().getTime();
		// 删除超过del毫秒未修改的文件
		if (dir.isDirectory()) {
			File[] listFiles = dir.listFiles();
			// Only direct children are checked. With del = WEEK, a file touched eight days ago
			// (691,200,000 ms > 604,800,000) is deleted, and one touched six days ago stays.
			for (int i = 0; i < listFiles.length; i++) {
				File child = listFiles[i];
				if ((now - child.lastModified()) > del) {
					child.delete();
				}
			}
		}
	}
	
	public static void updateCache(final Context context){
		updateCache(context,WEEK);
	}
	
	public static String getCacheSize(final Context context){
		String cacheSizeString = "";
		File dir = context.getCacheDir();
		GetFileSize getFileSize = new GetFileSize();
		try {
			// If GetFileSize throws, the exception is printed and an empty string is returned.
			cacheSizeString = getFileSize.FormetFileSize(getFileSize.getFileSize(dir));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cacheSizeString;
	}
	
	public static void clearCache(final Context context){
		File dir = context.getCacheDir();
		delete(dir);
	}
	
	/**
	 * Recurses into directories but deletes only plain files, so the cache directory and its
	 * subdirectories remain, emptied.
	 */
	private static void delete(final File file) {
		if (file.isDirectory()) {
			File[] listFiles = file.listFiles();
			for (int i = 0; i < listFiles.length; i++) {
				File child = listFiles[i];
				delete(child);
			}
			
		} else {
			file.delete();
		}
	}
	public static void deleteImg(final Context context, final String url){
		String avatar="";
		// A null url does nothing; otherwise the file for the hashed name is removed if present.
		if(url==null){
			avatar="";
		}else{
			String md5Str = "";
			if(url!=null&&url.length()!=0){
				md5Str = getMD5Str(url);
			}
			avatar = context.getCacheDir()+"/"+md5Str;
			Log.i(TAG, "imagePath = " + avatar);
			File file = new File(context.getCacheDir(), md5Str); //将图像保存到指定的文件中
			if(file.exists()){
				file.delete();
			}
		}
	}

	/**
	 * Builds the file name from the 16 middle hex characters (8..24) of the 32-character MD5 of
	 * the UTF-8 URL, in upper case, plus the URL's extension. For example, ".../a.png" becomes 16
	 * hex characters followed by ".png"; a last path segment without '.' gives no extension, even
	 * when the host name has dots.
	 */
	public static  String getMD5Str(String str) {
		// Everything after the last '.' counts as the extension, query included: "a.jpg?w=1"
		// yields ".jpg?w=1".
		String extenString = str.lastIndexOf(".") > str.lastIndexOf("/") ? str.substring(str.lastIndexOf(".")) : "";
		MessageDigest messageDigest = null;
		
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
			// MD5 is a required algorithm on Java platforms, so this exit is not expected; if it
			// ran, the whole process would stop.
			System.exit(-1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		byte[] byteArray = messageDigest.digest();
		
		StringBuffer md5StrBuff = new StringBuffer();
		
		for (int i = 0; i < byteArray.length; i++) {          
			// Pads each byte to two hex digits (0x0A gives "0a"), so the 16 digest bytes give 32
			// characters and the 8..24 slice stays aligned.
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}
		
		return md5StrBuff.substring(8, 24).toString().toUpperCase()+extenString;
	}
}
