/*
 * Edits one profile text field (real name, nickname, email or QQ), chosen by the TYPE_FROM extra,
 * with the HEAD_NAME extra as the title. initViews sets the hint, the input type and the current
 * value from user. The confirm button validates the text, maps typeFrom to fieldName and shows a
 * dialog whose ModifyConfirmListener receives the key and value. When onDictLoaded fires, the new
 * content is posted on RxBus under the typeFrom tag and the screen closes.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.util.KeyboardUtils;
import com.jaltafen.nightreading.util.ValidateUtils;
import com.jaltafen.nightreading.view.activity.Base2Activity;
import com.jaltafen.nightreading.view.view.ClearEditText;
import com.jaltafen.nightreading_pure6.R;
import com.hwangjr.rxbus.RxBus;
import com.zy.core.utils.ToastUtil;

import androidx.appcompat.app.AlertDialog;

/**
 * @描述 修改昵称，姓名，邮箱地址，qq界面
 */
public class ModifyActivity extends Base2Activity implements OnDictCallback, TextWatcher {
    @BindView(R.id.et_content)
    ClearEditText etContent;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Refilled on each confirm tap and read later by onDictLoaded, so the value posted is the text
     * from the most recent tap.
     */
    String content;
    private String headName;
    /**
     * Also serves as the RxBus tag in onDictLoaded, so the event is posted under one of the four
     * type strings.
     */
    String typeFrom;
    String fieldName;

    @Override
    public void onDictLoaded(Object response) {
        // For example, with typeFrom "email" the new address is posted under the tag "email";
        // finish runs only after the response arrives.
        RxBus.get().post(typeFrom, content);
        finish();
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();

        headName = intent.getStringExtra("HEAD_NAME");
        showTitle(headName);
        typeFrom = intent.getStringExtra("TYPE_FROM");

        // A type string outside the four cases leaves the hint, input type and text at their
        // layout defaults.
        switch (typeFrom) {
            case "real_name": {
                etContent.setHint("请设置姓名");
                final String real_name = user.getReal_name();
                if (!TextUtils.isEmpty(real_name)) {
                    etContent.setText(real_name);
                    // setSelection with the text's length puts the cursor after the last
                    // character, for example at index 5 for a five-letter name.
                    etContent.setSelection(real_name.length());
                }
                break;
            }

            case "nick_name": {
                etContent.setHint("请设置昵称");
                final String nick_name = user.getNick_name();
                if (!TextUtils.isEmpty(nick_name)) {
                    etContent.setText(nick_name);
                    etContent.setSelection(nick_name.length());
                }
                break;
            }

            case "email": {
                etContent.setHint("请设置邮箱");
                // Email and QQ change the keyboard type, while real name and nickname keep the
                // layout's input type.
                etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                final String email = user.getEmail();
                if (!TextUtils.isEmpty(email)) {
                    etContent.setText(email);
                    etContent.setSelection(email.length());
                }
                break;
            }

            case "qq": {
                etContent.setHint("请设置qq");
                etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                final String qq = user.getQq();
                if (!TextUtils.isEmpty(qq)) {
                    etContent.setText(qq);
                    etContent.setSelection(qq.length());
                }
                break;
            }
        }

        // 注册监听
        etContent.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modify);
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // 收起键盘
        KeyboardUtils.hide(this);

        // Empty text stops here with a toast; text that is only spaces passes, since
        // TextUtils.isEmpty checks only for length zero.
        content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToastShort(this, "不能为空");
            return;
        }

        // 根据不同的情况弹出对话框
        if ("real_name".equals(typeFrom)) {
            fieldName = "real_name";

        } else if ("nick_name".equals(typeFrom)) {
            fieldName = "nick_name";

        } else if ("email".equals(typeFrom)) {
            fieldName = "email";

            // Only email gets a format check, through ValidateUtils.isEmail; the other types
            // accept any non-empty text.
            if (!ValidateUtils.isEmail(content)) {
                ToastUtil.showToastShort(this, "请输入正确的邮箱地址");
                return;
            }
        } else if ("qq".equals(typeFrom)) {
            fieldName = "qq";
        }

        showConfirmDialog(fieldName, content);
    }

    /**
     * The title and message both reuse headName, so a HEAD_NAME of "X" gives the message "是否X?".
     */
    private void showConfirmDialog(final String key, final String value) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle(headName)
                .setMessage("是否" + headName + "?")
                .setPositiveButton("确定", new ModifyConfirmListener(this, key, value))
                .setNegativeButton("取消", new ModifyCancelListener(this))
                .show();
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
