// Stand-in for update-app 3.5 (not served by a registry), written from the app's calls.
package com.vector.update_app.listener;

/**
 * Told about an exception raised while checking for or showing an update.
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
