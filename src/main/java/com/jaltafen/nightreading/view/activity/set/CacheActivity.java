/*
 * Cache cleanup screen that shows the size of Glide's photo cache and of the book cache directory,
 * and asks for confirmation when a row is tapped. Once both storage permissions are held, it shows
 * a blocking progress dialog and runs the clear on a worker thread. The chosen type is kept in
 * pendingClearType between the confirm dialog and the permission result, because EasyPermissions
 * calls requestStoragePermission again after a grant and that method reads the type from the
 * field.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltafen.nightreading.view.activity.Base2Activity;
import com.jaltafen.nightreading_pure6.R;
import com.bumptech.glide.Glide;
import com.zy.core.utils.ClearCacheManager;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @描述 清理缓存
 */
public class CacheActivity extends Base2Activity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_cache_img)
    TextView tvCacheImg;
    @BindView(R.id.tv_cache_book_30)
    TextView tvCacheBook30;
    @BindView(R.id.tv_cache_book_all)
    TextView tvCacheBookAll;

    final int RC_STORAGE = 0x003;
    /**
     * Set just before each permission request and read inside requestStoragePermission; it starts
     * at 0, which matches neither clear type.
     */
    private int pendingClearType;
    /**
     * Created on the first clear and reused for later ones.
     */
    ProgressDialog progressDialog;

    /**
     * 清理类型：1->清理图片缓存；3->清理全部书籍缓存
     */
    private static final int CLEAR_IMAGE = 1;

    private static final int CLEAR_BOOK = 3;

    Handler handler = new CacheHandler(this);

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_cache);
    }

    @Override
    protected void initData() {
        // Sizes are read on load, and again by CacheHandler once a clear is done.
        updateImageCacheSize();
        updateBookCacheSize();
    }

    @Override
    protected void initViews() {
        showTitle("清理缓存");
    }

    @OnClick({R.id.rl_cache_images, R.id.rl_cache_book_30, R.id.rl_cache_book_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_cache_images:
                showClearConfirm("是否清理图片缓存?", CLEAR_IMAGE);
                break;

            case R.id.rl_cache_book_30:
                showClearConfirm("是否清理30天未读书籍缓存?", 2);
                break;

            case R.id.rl_cache_book_all:
                showClearConfirm("是否清理全部书籍缓存?", CLEAR_BOOK);
                break;
        }
    }

    /**
     * clearType is captured as final so the positive button's listener can pass it on after the
     * dialog closes; the cancel button only dismisses.
     */
    private void showClearConfirm(String strMsg, final int clearType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除缓存");
        builder.setMessage(strMsg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onConfirmClear(clearType);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The type is recorded before the permission request, since a grant may arrive later through a
     * fresh call to requestStoragePermission.
     */
    final void onConfirmClear(int clearType) {
        switch (clearType) {
            case CLEAR_IMAGE:
                pendingClearType = CLEAR_IMAGE;
                requestStoragePermission();
                break;

            case CLEAR_BOOK:
                pendingClearType = CLEAR_BOOK;
                requestStoragePermission();
                break;
        }
    }

    /**
     * Glide.getPhotoCacheDir gives Glide's default disk cache folder, and ClearCacheManager turns
     * its size into display text; an exception is only printed and leaves the label unchanged.
     */
    final void updateImageCacheSize() {
        File file = Glide.getPhotoCacheDir(this);
        final String cacheSize;
        try {
            cacheSize = ClearCacheManager.getCacheSize(file);
            tvCacheImg.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void updateBookCacheSize() {
        try {
            // Sizes the book cache folder at AppConstants.BOOK_CACHE_DIR; if measuring fails, the
            // label keeps its previous text.
            String cacheBookSize = ClearCacheManager.getCacheSize(new File(com.jaltafen.nightreading.AppConstants.BOOK_CACHE_DIR));
            tvCacheBookAll.setText(cacheBookSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // and, on a grant, calls the method annotated with @AfterPermissionGranted(RC_STORAGE).
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(this, R.string.external_storage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Left empty, because the clear resumes through the annotation on requestStoragePermission and
     * not from here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Glide requires clearMemory on the main thread, so it runs here after the dialog is shown and
     * before the worker thread starts.
     */
    private synchronized void clearImageCache() {
        // 显示进度
        showProgressDialog();

        Glide.get(this).clearMemory();
        new ClearImageCacheThread(this).start();
    }

    private synchronized void clearBookCache() {
        // 显示进度
        showProgressDialog();

        new ClearBookCacheThread(this).start();
    }

    // 显示清理缓存对话框
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("清理缓存");
            progressDialog.setMessage("正在清理中...");
            progressDialog.setIndeterminate(true);
            // Because the dialog is not cancelable, the user can't close it while the worker
            // thread runs.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * 清理缓存需要读写权限
     */
    @AfterPermissionGranted(RC_STORAGE)
    private void requestStoragePermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // With both permissions held, pendingClearType picks which clear runs; otherwise the
        // request is made, and on a grant this method runs again with the same pending type.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (CLEAR_IMAGE == pendingClearType) {
                clearImageCache();
            }

            if (CLEAR_BOOK == pendingClearType) {

                clearBookCache();
            }

        } else {
            // Ask for the storage permissions
            EasyPermissions.requestPermissions(this, getString(R.string.external_storage), RC_STORAGE, perms);
        }
    }
}
