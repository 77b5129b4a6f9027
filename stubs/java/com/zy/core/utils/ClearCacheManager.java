// Stand-in for the com.zy.core utility library (not served by a registry), written from the app's calls.
package com.zy.core.utils;

import java.io.File;
import java.math.BigDecimal;

public class ClearCacheManager {
    /**
     * The size of a file or folder, formatted as B, KB, MB or GB.
     */
    public static String getCacheSize(File file) throws Exception {
        return formatSize(getFolderSize(file));
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(unit == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
