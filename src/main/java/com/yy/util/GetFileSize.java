/*
 * Adds up the bytes of a file, or of a folder by recursing into its entries, and formats a byte
 * count in 1024-based units with two decimals.
 */
package com.yy.util;

import java.io.File;
import java.text.DecimalFormat;

public class GetFileSize {

	/**
	 * The bytes of a file, or of all files under a folder.
	 */
	public long getFileSize(File f) throws Exception {
		if (!f.isDirectory()) {
			return f.length();
		}
		long size = 0;
		File[] files = f.listFiles();
		// listFiles returns null for a folder it cannot read, so that folder counts as 0 bytes.
		if (files != null) {
			for (File file : files) {
				size += getFileSize(file);
			}
		}
		return size;
	}

	public String FormetFileSize(long size) {
		DecimalFormat df = new DecimalFormat("#.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1048576) {
			// For example, 1536 gives 1.5, printed as "1.50KB".
			return df.format((double) size / 1024) + "KB";
		} else if (size < 1073741824) {
			return df.format((double) size / 1048576) + "MB";
		}
		return df.format((double) size / 1073741824) + "GB";
	}
}
