/*
 * Wires the account layout into AccountActivity by filling its five view fields and sending clicks
 * on the two rows to onViewClicked through debouncing listeners; unbind undoes all of this. The
 * two row views are also kept in this binding's own fields, so unbind can detach their listeners
 * after it has set the activity's fields to null.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltafen.nightreading.view.activity.Base2Activity_ViewBinding;
import com.jaltafen.nightreading.view.view.HeaderView;
import com.jaltafen.nightreading_pure6.R;

public class AccountActivity_ViewBinding extends Base2Activity_ViewBinding {
    private AccountActivity target;

    /**
     * These are held here rather than read from the target, because unbind nulls target.rlClear
     * and target.rlGuanyu before it removes the listeners.
     */
    private View rlClearView;
    private View rlGuanyuView;

    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        super(target, source);

        this.target = target;

        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeaderView.class);

        View view;
        // The row is looked up once as a plain View, so the same reference can be cast for the
        // field, carry the click listener and be kept for unbind.
        view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
        target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
        rlClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both rows call the same onViewClicked, which tells them apart by view id.
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_guanyu, "field 'rlGuanyu' and method 'onViewClicked'");
        target.rlGuanyu = Utils.castView(view, R.id.rl_guanyu, "field 'rlGuanyu'", RelativeLayout.class);
        rlGuanyuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tvPhoneNo'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatus = null;
        target.headView = null;
        target.rlClear = null;
        target.rlGuanyu = null;
        target.tvPhoneNo = null;

        rlClearView.setOnClickListener(null);
        rlClearView = null;

        rlGuanyuView.setOnClickListener(null);
        rlGuanyuView = null;

        super.unbind();
    }
}
