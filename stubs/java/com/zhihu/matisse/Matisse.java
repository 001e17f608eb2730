// Stand-in for the Matisse image picker library (not served here): picks images through the system
// picker (and camera, when capture is on) and reads the chosen files' paths from the result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The file the last camera capture was asked to write, read back by obtainPathResult. */
    private static File captureFile;

    private final Activity activity;
    private Set<MimeType> mimeTypes = MimeType.ofImage();
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private int maxSelectable = 1;
    // The gallery look: kept for the caller, the system picker draws its own.
    private boolean countable;
    private int spanCount;
    private int orientation;
    private float thumbnailScale;
    private int themeId;
    private ImageEngine imageEngine;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public Matisse choose(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public Matisse countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public Matisse captureStrategy(CaptureStrategy strategy) {
        this.captureStrategy = strategy;
        return this;
    }

    public Matisse capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public Matisse spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public Matisse maxSelectable(int max) {
        this.maxSelectable = max;
        return this;
    }

    public Matisse restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public Matisse thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public Matisse theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public Matisse imageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    /** Opens the system picker for the chosen mime types; the result comes to onActivityResult(requestCode). */
    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType t : mimeTypes) types[i++] = t.mimeType;
        pick.setType(types.length == 1 ? types[0] : "image/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Intent start = pick;
        captureFile = null;
        if (capture && captureStrategy != null) {
            try {
                File dir = captureStrategy.isPublic
                        ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) dir = activity.getCacheDir();
                dir.mkdirs();
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                Uri out = FileProvider.getUriForFile(activity, captureStrategy.authority, file);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, out)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                start = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                captureFile = file;
            } catch (RuntimeException e) {
                // No such FileProvider in the manifest: picking still works, capturing does not.
            }
        }
        activity.startActivityForResult(start, requestCode);
    }

    /** The file paths of the picked images (or of the captured photo), in the order chosen. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) addPath(paths, clip.getItemAt(i).getUri());
            } else {
                addPath(paths, data.getData());
            }
        }
        if (paths.isEmpty() && captureFile != null && captureFile.length() > 0) {
            paths.add(captureFile.getAbsolutePath());
        }
        return paths;
    }

    private static void addPath(List<String> paths, Uri uri) {
        if (uri == null) return;
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        Context context = Utils.getApp();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).canRead()) {
                paths.add(c.getString(0));
                return;
            }
        } catch (RuntimeException e) {
            // The provider has no data column: copy the content below.
        }
        // A copy in the cache, named after the uri so that repeated calls reuse it.
        File copy = new File(context.getCacheDir(), "picked_" + Integer.toHexString(uri.toString().hashCode()));
        if (!copy.exists()) {
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null) return;
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (Exception e) {
                copy.delete();
                return;
            }
        }
        paths.add(copy.getAbsolutePath());
    }
}
