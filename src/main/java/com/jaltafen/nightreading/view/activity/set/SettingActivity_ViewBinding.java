/*
 * Binds SettingActivity's five value labels and its logout button to the layout. Each of the eight
 * rows, plus the logout button, gets a SettingClickListener that leads to onViewClicked. The
 * clickable views are kept in one array, so unbind can remove every listener before clearing the
 * fields and handing over to the parent binding.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltafen.nightreading.view.activity.Base2Activity_ViewBinding;
import com.jaltafen.nightreading_pure6.R;

/**
 * Binds the value labels of SettingActivity; every row, and the logout button, leads to
 * onViewClicked.
 */
public class SettingActivity_ViewBinding extends Base2Activity_ViewBinding {
    private SettingActivity target;

    /**
     * Every view that got a click listener, with logout last, so unbind can detach them all in one
     * loop.
     */
    private View[] clickViews;

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);

        // Logout is both a field and a click source, so it is found once, cast for the field, and
        // reused as the last entry in clickViews.
        View logout = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(logout, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rl_nick_name, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rl_real_name, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rl_email, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rl_qq, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rl_cache, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'"),
                logout};
        // Each view gets its own SettingClickListener instance. All of them lead to the same
        // onViewClicked, which tells the views apart by id.
        for (View view : clickViews) {
            view.setOnClickListener(new SettingClickListener(this, target));
        }
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNickName = null;
        target.tvRealName = null;
        target.tvEmail = null;
        target.tvQq = null;
        target.tvVersion = null;
        target.tvLogout = null;

        // Listeners are removed before the array is dropped; after that the array is no longer
        // reachable for cleanup.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;

        super.unbind();
    }
}
