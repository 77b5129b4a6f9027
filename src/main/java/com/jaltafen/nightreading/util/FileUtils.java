/*
 * Reports whether a path names an existing file or directory; null or empty paths return false
 * without touching the file system.
 */
package com.jaltafen.nightreading.util;

import java.io.File;

public class FileUtils {

	public static Boolean fileExists(String fileName){
		if(fileName != null && fileName.length() > 0){
			File file=new File(fileName);
			if(file.exists()){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

}
