package com.jaltafen.nightreading.callback;

/**
 * Marker for a screen that a presenter serves.
 */
public interface BaseView {
}
