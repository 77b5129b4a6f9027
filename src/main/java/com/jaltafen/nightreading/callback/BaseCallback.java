package com.jaltafen.nightreading.callback;

/**
 * Marker for every screen callback; a presenter hands a result to the callback its view implements.
 */
public interface BaseCallback extends BaseView {
}
