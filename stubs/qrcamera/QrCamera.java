/*
 * Stand-in for the camera QR/barcode decoder of the pile scanner (SacnQrCodeActivity), a device:
 * it sees nothing by itself. start() keeps the listener of the scanner that opened it; present(text)
 * hands a decoded text to that listener on the main thread, as the camera would (tests call it,
 * e.g. QrCamera.present("FZ010001")). stop() releases it.
 */
package qrcamera;

import android.os.Handler;
import android.os.Looper;

public class QrCamera {

    public interface OnDecodeListener {
        void onDecode(String text);
    }

    private static QrCamera running;

    private OnDecodeListener listener;

    public void start(OnDecodeListener listener) {
        this.listener = listener;
        running = this;
    }

    public void stop() {
        listener = null;
        if (running == this) {
            running = null;
        }
    }

    /** Presents a decoded text to the running camera; false when no scanner is open. */
    public static boolean present(final String text) {
        final QrCamera camera = running;
        if (camera == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (camera.listener != null) {
                    camera.listener.onDecode(text);
                }
            }
        });
        return true;
    }
}
