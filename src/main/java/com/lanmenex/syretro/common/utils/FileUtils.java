package com.lanmenex.syretro.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers for the avatar upload.
 */
public final class FileUtils {

    /**
     * Longest side of a compressed image, in pixels.
     */
    private static final int MAX_SIDE = 1280;

    private FileUtils() {
    }

    /**
     * Writes a JPEG copy of the image at {@code path}, scaled down to at most 1280 px on its
     * longest side, into its own folder of the cache (the caller deletes the file and that folder
     * after the upload), and returns the copy's path. A file that does not decode as an image is
     * copied unchanged.
     */
    public static String compressImage(String path) {
        File dir = new File(Utils.getApp().getCacheDir(), "image_compress/" + System.currentTimeMillis());
        dir.mkdirs();
        File out = new File(dir, "avatar.jpg");

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        try {
            if (bitmap == null) {
                Files.copy(new File(path).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                try (OutputStream stream = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                }
                bitmap.recycle();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + out, e);
        }
        return out.getAbsolutePath();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteDirectoryAllOrFile(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectoryAllOrFile(child);
            }
        }
        file.delete();
    }
}
