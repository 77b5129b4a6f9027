package com.jaltafen.nightreading.view.activity.set;

import android.content.DialogInterface;

/**
 * Confirms the change: the server updates the user's field, and onDictLoaded then posts the new
 * value under the field's tag.
 */
class ModifyConfirmListener implements DialogInterface.OnClickListener {
    final ModifyActivity activity;
    final String key;
    final String value;

    ModifyConfirmListener(ModifyActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // key is the field name, such as "nick_name", and value is its new text. The user's id
        // names whose field changes.
        activity.listPresenter.updateUserInfo(activity.user.getId(), key, value);
    }
}
