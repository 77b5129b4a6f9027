package com.jaltafen.nightreading.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Folders and text files of the book caches.
 */
public class FileCacheUtils {
    /** The folder, made when it is missing. */
    public static File getDownloadDir(String dir) {
        File folder = new File(dir);
        if (!folder.exists()) {
            // Missing parent folders are made too. The mkdirs result is ignored, so a failed
            // folder is still returned.
            folder.mkdirs();
        }
        return folder;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // false covers both a missing file and a failed delete. A folder is deleted only when it
        // is empty.
        return file.exists() && file.delete();
    }

    /** The file's UTF-8 text, or "" when it can't be read. */
    public static String readText(File file) {
        if (file == null) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The bytes are gathered whole before decoding. A multi-byte character split across
            // two 8192-byte reads still decodes.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Any IOException, including a missing file, gives the same result as an empty file.
            return "";
        }
    }
}
