/*
 * Builds a QR code for the signed-in user and shows it beside the phone number. The phone number,
 * password and current timestamp are packed into a MyQrCodeObject and serialised to JSON, and
 * CreateQrCode draws that JSON as a square black-and-white bitmap. GetUserInfoObject is called
 * before userInfoObject is read below.
 */
package com.caldetix.nechargeassist.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.MyQrCodeObject;
import com.caldetix.nechargeassist.utils.DateUtils;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的二维码：用户账号信息生成的二维码
 */
public class MyQrCodeActivity extends BaseActivity {

    //二维码边长（像素）
    private static final int QR_SIZE = 600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_code);
        InitTitleBar();
        GetUserInfoObject();

        MyQrCodeObject myQrCodeObject = new MyQrCodeObject();
        myQrCodeObject.setMobileTelephone(userInfoObject.getMobileTelephone());
        myQrCodeObject.setPassWord(userInfoObject.getPassWord());
        // The timestamp has the form yyyy-MM-dd HH:mm:ss, so each opening of this screen encodes a
        // different payload.
        myQrCodeObject.setTimestamp(DateUtils.getCurrentTime());

        ((TextView) findViewById(R.id.MyQrCode_PhoneTV)).setText(userInfoObject.getMobileTelephone());
        ((ImageView) findViewById(R.id.MyQrCode_ImageView)).setImageBitmap(CreateQrCode(JsonUtil.objectToString(myQrCodeObject)));
    }

    private Bitmap CreateQrCode(String content) {
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        // The UTF-8 hint lets ZXing encode non-ASCII text in the JSON, and a margin of 1 module
        // keeps the quiet zone narrower than ZXing's default of 4.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // Pixels are filled row by row: pixel (x, y) lands at y * 600 + x, which
                    // matches the stride of QR_SIZE passed to setPixels below.
                    pixels[y * QR_SIZE + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_SIZE, 0, 0, QR_SIZE, QR_SIZE);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            // On encoding failure the ImageView receives null and shows no image.
            return null;
        }
    }

    public void MyQrCode_PreClick(View view) {
        finish();
    }
}
