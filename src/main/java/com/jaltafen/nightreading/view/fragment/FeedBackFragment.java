/*
 * Collects a feedback question with an optional picked image, sends it, and resets the form when
 * the result comes back. onCreateView binds the views, registers with RxBus, builds the emoji
 * popup and sets up the image picker. Clicks go through onViewClicked to submit, to pick an image,
 * or to toggle the emoji panel after a short delay. Without an image the text goes through
 * listPresenter.addUserQuestion; with one, uploadQuestion posts it as a multipart form.
 * onDictLoaded is the success path that clears the text and image, and onDestroyView unbinds and
 * leaves the bus.
 */
package com.jaltafen.nightreading.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaltafen.nightreading.ReadingApplication;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.util.DeviceUtil;
import com.jaltafen.nightreading.util.KeyboardUtil;
import com.jaltafen.nightreading.view.activity.FeedBackActivity;
import com.jaltafen.nightreading.view.view.dialog.LoadingDialog;
import com.jaltafen.nightreading.view.view.imageloader.PickerImageLoader;
import com.jaltafen.nightreading_pure6.R;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zy.core.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 反馈
 */
public class FeedBackFragment extends BaseFragment implements OnDictCallback {
    private final int requestType = 1;
    @BindView(R.id.et_question)
    EmojiEditText etQuestion;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.iv_feed_back)
    ImageView ivFeedBack;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    private Unbinder unbinder;
    /**
     * Null until the first image upload creates it; showProgressDialog and dismissProgressDialog
     * do nothing while it is null.
     */
    private LoadingDialog progressDialog;
    EmojiPopup emojiPopup;
    /**
     * The one image picked for the next submission; null means a text-only submit, and a
     * successful submit sets it back to null.
     */
    ImageItem selectedImage;

    public static FeedBackFragment newInstance() {
        return new FeedBackFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_feed_back, container, false);

        unbinder = ButterKnife.bind(this, root);
        initEmojiAndBus();
        loadData();
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void loadData() {

    }


    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("EVENT_TYPE_PAGE_CHANGE")})
    public void pageChange(String type) {
        // emojiPopup is built in onCreateView, so this handler needs the view to exist; a page
        // change closes both the popup and the keyboard.
        if (emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        }
        hideEmojiInput();
    }

    @OnClick({R.id.btn_sure, R.id.iv_feed_back, R.id.iv_emoji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure: {
                submitQuestion();
            }
            break;
            case R.id.iv_feed_back: {
                openImagePicker();
            }
            break;
            case R.id.iv_emoji:
                // The 200 ms delay runs the toggle later on the view's message queue, not inside
                // this click.
                ivEmoji.postDelayed(new EmojiToggleRunnable(this), 200L);
                break;
        }
    }


    @Override
    public void onDictLoaded(Object object) {
        // Success path: it casts the host activity to FeedBackActivity and calls
        // setCurrentPage(2), posts to bus listeners on the data_update tag, then restores the
        // empty form with the placeholder image.
        ToastUtil.showToastShort(getActivity(), "提交成功");
        ((FeedBackActivity) getActivity()).setCurrentPage(2);
        RxBus.get().post("data_update", "data_update");
        etQuestion.setText("");
        selectedImage = null;
        ivFeedBack.setImageResource(R.mipmap.icon_shalf_import);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results coming back from the picker request 10086 with code RESULT_CODE_ITEMS are
        // read; other results with that code show the "no data" toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 10086) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first item is used; configureImagePicker limits selection to 1.
                selectedImage = images.get(0);
                Glide.with(getActivity()).load(selectedImage.path).into(ivFeedBack);
            } else {
                Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 初始化Bus和表情
     */
    private void initEmojiAndBus() {
        RxBus.get().register(this);
        // Built with ivEmoji as its root view and etQuestion as the field it types into.
        emojiPopup = EmojiPopup.Builder.fromRootView(ivEmoji).build(etQuestion);
        // 照相机 选择图片
        configureImagePicker();
    }

    /**
     * 打开照相机
     */
    private void openImagePicker() {
        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        startActivityForResult(intent, 10086);
    }

    /**
     * 上传反馈意见
     */
    private void submitQuestion() {
        String text = etQuestion.getText().toString();
        // An empty field stops here with a toast; text made only of spaces is not empty and is
        // sent.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToastShort(getActivity(), "输入框不能为空");
            return;
        }
        // Device details are added after a ### marker. For example, "slow load" becomes "slow
        // load###\r\n\nAndroid 手机厂商：<manufacturer> 手机型号：<model>系统版本:<version>".
        text += "###\r\n" +
                "\nAndroid 手机厂商：" + DeviceUtil.getManufacturer() + " 手机型号：" + DeviceUtil.getModel()
                + "系统版本:" + DeviceUtil.getSystemVersion();
        String loginName = user.getLogin_name();
        // With no picked image the text goes through the presenter; with one, the text and file go
        // out together as a form upload.
        if (selectedImage == null) {
            listPresenter.addUserQuestion(user.getId(), loginName, text);
        } else {
            File file = new File(selectedImage.path);
            uploadQuestion(text, loginName, file);
        }
        // The keyboard is hidden on both paths, whether or not the request has finished.
        hideEmojiInput();
    }

    /**
     * 收起 表情控件
     */
    private void hideEmojiInput() {
        List<View> views = new ArrayList<>();
        views.add(etQuestion);
        KeyboardUtil.hideSoftInput(getActivity(), views);
    }

    /**
     * 配置 图片选择器
     */
    private void configureImagePicker() {
        // getInstance returns one shared picker, so these settings also apply to any later screen
        // that opens ImageGridActivity.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PickerImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                     //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
        imagePicker.setFocusWidth(800);                        //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                       //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                       //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);
    }

    /**
     * 隐藏ProgressBar
     */
    final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 显示progressBar
     */
    final void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * 延时切换表情面板
     */
    final void postEmojiToggle() {
        // Same delayed toggle as the emoji click case in onViewClicked.
        ivEmoji.postDelayed(new EmojiToggleRunnable(this), 200L);
    }

    /**
     * 网络上传图片和内容
     */
    private void uploadQuestion(String contents, String username, File upFile) {
        // Each upload makes a fresh dialog that replaces any earlier one.
        progressDialog = new LoadingDialog(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(user.getId()));
        params.put("username", username);
        params.put("question", contents);
        PostFormBuilder formBuilder = OkHttpUtils.post();
        // The endpoint path is appended straight after getServerUrl, so that value has to carry
        // its own trailing separator.
        formBuilder.url(ReadingApplication.getInstance().getServerUrl() + "api/my/f_my_addUserQuestion");
        formBuilder.params(params);
        // The upload file name is built from the login name and the image's file name, with a
        // ".jpe" ending.
        formBuilder.addFile("file", "question" + user.getLogin_name() + selectedImage.name + ".jpe", upFile);
        // The upload result goes to QuestionUploadCallback, which holds this fragment.
        formBuilder.build().execute(new QuestionUploadCallback(this));
    }

}
