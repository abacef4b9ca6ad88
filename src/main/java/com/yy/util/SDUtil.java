/*
 * Copies a cached image file into a folder on external storage and deletes files there that are
 * older than a given age. save returns the copy's absolute path, or null when storage is not
 * mounted. An existing copy is not rewritten; only its modification time is reset, which keeps it
 * from being removed by updateCache. The no-argument updateCache applies a seven-day limit.
 */
package com.yy.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.util.Date;

/**
 * Copies cached images into the jalnevan folder on external storage and deletes stale copies.
 */
public class SDUtil {
	private static String DIR="jalnevan";
	/**
	 * The long cast makes the multiplication run in long arithmetic.
	 */
	private static long WEEK=(long)7*24*60*60*1000;
	private static long DAY=24*60*60*1000;
	private static long MONTH=30*24*60*60*1000;
	public static String save(String url,Context con,String des) throws Exception{
		String fileName=null;
		if (Environment.getExternalStorageState().equals(                
		    		Environment.MEDIA_MOUNTED)) {
				File sdCardDir = Environment.getExternalStorageDirectory();    
			      
				File dir=new File(sdCardDir.getAbsoluteFile()+"/"+DIR);
				// mkdir creates only this last directory level.
				if(!dir.exists()){
					dir.mkdir();
				}
				
				// Source file location comes from CacheUtil.getImagePath for the url.
				File content=new File(CacheUtil.getImagePath(con, url));
				// The file extension comes from the last "." of the url's last path segment, as in
				// CacheUtil.getMD5Str; without one there is none.
				String ext=url.lastIndexOf(".") > url.lastIndexOf("/") ? url.substring(url.lastIndexOf(".")) : "";
				File targetFile=new File(dir.getAbsoluteFile()+"/"+des+ext);
				if(!targetFile.exists()){
					targetFile.createNewFile();
					targetFile.setLastModified(new Date().getTime());
					RandomAccessFile raf=new RandomAccessFile(targetFile, "rw");
					// The file was just created empty, so this seek places writing at offset 0.
					raf.seek(targetFile.length());
					FileInputStream inputStream=new FileInputStream(content);
					byte[] bteFile=new byte[1024];
					int bytes=0;
					// Copies the source in chunks of up to 1024 bytes until read returns -1.
					while ((bytes=inputStream.read(bteFile))!=-1) {
						raf.write(bteFile, 0, bytes);
					}
					inputStream.close();
					raf.close();
				}else{
					targetFile.setLastModified(new Date().getTime());
				}
				fileName=targetFile.getAbsolutePath();
		}
		return fileName;
	}
	
	/**
	 * del is an age in milliseconds. Any file modified more than del ago is deleted, so with WEEK
	 * a file last touched eight days ago goes.
	 */
	public static void updateCache(long del){
		if (Environment.getExternalStorageState().equals(                
	    		Environment.MEDIA_MOUNTED)) {
			File sdCardDir = Environment.getExternalStorageDirectory();    
		      
			File dir=new File(sdCardDir.getAbsoluteFile()+"/"+DIR);
			long time = new Date().getTime();
			if(dir.isDirectory()){
				File[]names=dir.listFiles();
				for (int i=0;i<names.length;i++) {
					File file=names[i];
					if(time-file.lastModified()>del){
						file.delete();
					}
				}
			}
		}
	}
	
	public static void updateCache(){
		updateCache(WEEK);
	}
}
