// Stand-in for OkGo 3.0 (not served by a registry), written from the app's calls.
package com.lzy.okgo.model;

/**
 * How far a download has come.
 */
public class Progress {
    /** Share written so far, from 0 to 1. */
    public float fraction;
}
