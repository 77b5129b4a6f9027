/*
 * Turns the update server's JSON into the updater's bean and reacts to the outcome. parseJson runs
 * first and records in latest whether the server said there is no update. noNewApp then uses that
 * flag so a user-requested check can tell "up to date" apart from "failed". A non-success code
 * ends parsing with the server's msg as the exception text.
 */
package com.jaltafen.nightreading.util;

import android.app.Activity;
import android.text.format.Formatter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaltafen.nightreading.view.view.dialog.UpdateDialog;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.zy.core.net.HttpResult;
import com.zy.core.utils.ToastUtil;

/**
 * Reads the server's sysUpgrade answer. A newer version is offered in UpdateDialog; otherwise a
 * check the user asked for (force) says this is the latest version, or why the check failed.
 */
public class UpdateCheckCallback extends UpdateCallback {
    private final Activity context;
    private final boolean force;
    /**
     * Stays false until a parse reaches is_update, so a check that fails before that reads as a
     * failure in noNewApp.
     */
    private boolean latest;

    public UpdateCheckCallback(Activity context, boolean force) {
        this.context = context;
        this.force = force;
    }

    @Override
    protected UpdateAppBean parseJson(String json) {
        JsonObject result = new JsonParser().parse(json).getAsJsonObject();
        if (result.get("code").getAsInt() != HttpResult.SUCCESS) {
            throw new IllegalStateException(text(result, "msg"));
        }
        JsonObject data = result.getAsJsonObject("data");
        // Only is_update equal to 1 counts as an update; 0 or any other number sets latest to
        // true.
        boolean update = data.get("is_update").getAsInt() == 1;
        latest = !update;
        // The target size is turned from a byte count into display text by the platform Formatter,
        // and is_constraint 1 marks the update as required.
        return new UpdateAppBean()
                .setUpdate(update ? "Yes" : "No")
                .setNewVersion(text(data, "new_version"))
                .setApkFileUrl(text(data, "version_file_path"))
                .setUpdateLog(text(data, "update_log"))
                .setTargetSize(Formatter.formatFileSize(context, data.get("target_size").getAsLong()))
                .setConstraint(data.get("is_constraint").getAsInt() == 1);
    }

    /**
     * A missing key and a JSON null both become an empty string.
     */
    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    @Override
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        // A finishing activity can no longer show a dialog, so the offer is dropped.
        if (!context.isFinishing()) {
            new UpdateDialog(context, updateApp, updateAppManager).show();
        }
    }

    @Override
    protected void noNewApp(String error) {
        // Background checks stay silent; only a forced check shows a toast.
        if (force) {
            ToastUtil.showToastShort(context, latest ? "当前已是最新版本" : "检查更新失败：" + error);
        }
    }
}
