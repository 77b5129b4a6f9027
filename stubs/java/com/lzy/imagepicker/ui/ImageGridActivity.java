// Stand-in for ImagePicker (not served by a registry), written from the app's calls.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the device's images in a grid; a tap returns that image with
 * {@link ImagePicker#RESULT_CODE_ITEMS} and {@link ImagePicker#EXTRA_RESULT_ITEMS}.
 */
public class ImageGridActivity extends Activity {
    private static final int COLUMNS = 3;
    private static final int MAX_DEPTH = 6;

    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
            ImageView cell = (ImageView) convertView;
            if (cell == null) {
                cell = new ImageView(ImageGridActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            String path = images.get(position).path;
            cell.setContentDescription(images.get(position).name);
            ImageLoader loader = ImagePicker.getInstance().getImageLoader();
            if (loader != null) {
                loader.displayImage(ImageGridActivity.this, path, cell, size, size);
            }
            return cell;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(adapter);
        // This stub reads none of ImagePicker's camera, crop or select-limit settings, so a single
        // tap returns that one image at once; the library's grid can instead show a camera cell,
        // allow several picks and open a crop screen first.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<ImageItem> chosen = new ArrayList<>();
            chosen.add(images.get(position));
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, chosen));
            finish();
        });
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        FrameLayout root = new FrameLayout(this);
        root.addView(grid);
        root.addView(empty);
        grid.setEmptyView(empty);
        setContentView(root);

        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            loadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        loadImages();
    }

    /** Asks the media store first; without one (or without an answer) walks the external storage. */
    private void loadImages() {
        images.clear();
        String[] columns = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                add(cursor.getString(0), cursor.getString(1));
            }
        } catch (RuntimeException e) {
            // No media provider or no permission to read it: the walk below still finds files.
        }
        if (images.isEmpty()) {
            // The file walk is this stub's own fallback when the media store gives nothing; the
            // library's grid lists images from the media store only.
            walk(Environment.getExternalStorageDirectory(), 0);
        }
        adapter.notifyDataSetChanged();
    }

    private void walk(File dir, int depth) {
        File[] files = dir == null || depth > MAX_DEPTH ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            String lower = name.toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                walk(file, depth + 1);
            } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")) {
                add(name, file.getAbsolutePath());
            }
        }
    }

    private void add(String name, String path) {
        if (path == null || !new File(path).isFile()) {
            return;
        }
        ImageItem item = new ImageItem();
        item.name = name;
        item.path = path;
        images.add(item);
    }
}
