/*
 * Produces the invite image at IMAGE_NAME, either by copying a matching asset or by drawing a
 * WebView into a bitmap, then hands the screenshot on to ShareUtils. Both paths write the same
 * fixed path on external storage, so whichever runs last decides the file contents. The stream
 * helpers copy in chunks and close both ends in a finally block, so each stream is closed even
 * when copying throws. The screenshot path resizes the WebView, waits one second on the calling
 * thread's looper, draws, saves a JPEG and restores the original height.
 */
package com.game.vqs456.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.mitaren.utilsLib.utils.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtils {
    /**
     * Resolved once when the class loads; only doCopy creates the parent directory, and screenShot
     * writes here without creating it.
     */
    public static final String IMAGE_NAME = Environment.getExternalStorageDirectory().getPath() + "/FunRead/invite.jpg";

    private static volatile BitmapUtils singleton = null;

    public static BitmapUtils getInstance() {
        if (singleton == null) {
            synchronized (BitmapUtils.class) {
                if (singleton == null) {
                    singleton = new BitmapUtils();
                }
            }
        }
        return singleton;
    }

    /**
     * 关闭流
     */
    private void closeQuietly(InputStream fileIn) {
        if (null != fileIn) {
            try {
                fileIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭流
     */
    private void closeQuietly(OutputStream fileOut) {
        if (null != fileOut) {
            try {
                fileOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将输入流数据写入输出流
     *
     * @param is 文件输入流
     * @param os 文件输出流
     * @throws IOException
     */
    private void copy(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        // read returns -1 only at end of stream, and writing just bytesRead bytes keeps a short
        // final chunk, e.g. a 2,500-byte asset is written as 1024 + 1024 + 452.
        while ((bytesRead = is.read(buffer)) != -1) {
            os.write(buffer, 0, bytesRead);
        }
    }

    /**
     * copy操作并关闭文件流
     *
     * @throws IOException
     */
    private void copyAndClose(InputStream fileIn, OutputStream fileOut) throws IOException {
        // Close failures are only printed, so an IOException from copy still reaches the caller.
        try {
            copy(fileIn, fileOut);
        } finally {
            closeQuietly(fileIn);
            closeQuietly(fileOut);
        }
    }

    /**
     * 将 assets 中的邀请图复制到 IMAGE_NAME
     *
     * @throws IOException
     */
    public boolean doCopy(Context c) throws IOException {
        // Lists the top level of the assets folder; the first entry containing "webread_invite"
        // that copies successfully ends the search with true.
        String[] list = c.getAssets().list("");
        for (int i = 0; i < list.length; i++) {
            String filename = File.separator + list[i];
            if (filename.contains("webread_invite")) {
                try (InputStream in = c.getAssets().open(list[i])) {
                    copyAndClose(in, new FileOutputStream(IMAGE_NAME));
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    // mkdirs returns true only when it actually creates directories, so the
                    // recursive retry runs at most once for a missing directory.
                    File file = new File(IMAGE_NAME);
                    // 创建目标目录后重试
                    if (file.getParentFile().mkdirs()) {
                        doCopy(c);
                    }
                }
            }
        }
        return false;
    }

    /**
     * 截取 WebView 生成图片并分享
     */
    public void screenShot(Context context, String title, String intro, String url, WebView webView, int width, int oldHeight, int height) {
        try {
            // Lays the WebView out at the capture height so draw() covers content beyond the
            // visible area; new Handler() binds to the calling thread's Looper, so the caller
            // needs one, such as the main thread.
            webView.layout(0, 0, width, height);
            new Handler().postDelayed(() -> {
                // RGB_565 has no alpha and uses 2 bytes per pixel, e.g. 1080 x 4000 needs
                // 8,640,000 bytes.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(bitmap, 0, 0, new Paint());
                webView.draw(canvas);
                try {
                    FileOutputStream fos = new FileOutputStream(IMAGE_NAME);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    Toast.showToast("截屏成功");
                } catch (Exception ee) {
                    ee.printStackTrace();
                    Log.e("zzs", ee.getMessage());
                } finally {
                    // Restores the original height whether or not saving succeeded.
                    webView.layout(0, 0, width, oldHeight);
                    try {
                        bitmap.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    System.gc();
                }
                // Runs after the finally block on both outcomes, passing the IMAGE_NAME path.
                ShareUtils.get().sendTo(context, title, intro, url, IMAGE_NAME);
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
