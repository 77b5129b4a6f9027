/*
 * Holds only the path of the upgrade file, read-only.
 */
package com.jaltafen.nightreading.bean;

/**
 * App upgrade information.
 */
public class UpdateBean {
    private String version_file_path;

    public String getVersion_file_path() {
        return version_file_path;
    }
}
