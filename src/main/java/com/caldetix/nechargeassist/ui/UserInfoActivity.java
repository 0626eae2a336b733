/*
 * Shows the profile passed in as the "UserInfo" extra and lets the user edit it, sending the whole
 * profile to the server as JSON after each change. Sex, birth date and region are picked in place,
 * while name, mailbox, receive address and QR code are handled by other activities whose results
 * come back through onActivityResult. A new avatar goes from camera or gallery to a crop, is
 * written locally as head2.jpg and uploaded as a multipart file. The returned image path is then
 * stored in the profile and the profile is posted again. Once the server confirms, head2.jpg is
 * renamed to head.jpg, the file used to show the avatar on later visits. Every server reply goes
 * to one OkHttpGetCallBack, which picks its handling by the request id, and every file path
 * depends on the path prefix set in onCreate.
 */
package com.caldetix.nechargeassist.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.CompleteUserInfoObject;
import com.caldetix.nechargeassist.object.DateDataJsonObject;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.object.imageUrlObject;
import com.caldetix.nechargeassist.utils.DateUtils;
import com.caldetix.nechargeassist.utils.GlideCircleTransform;
import com.caldetix.nechargeassist.utils.JsonBean;
import com.caldetix.nechargeassist.utils.JsonFileReader;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.view.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends AppCompatActivity {

    /**
     * The profile being edited. It is first read from the launching intent and later replaced by
     * objects returned from the name and mailbox screens and by the server refetch, and each save
     * copies its fields into a fresh CompleteUserInfoObject.
     */
    private UserInfoObject userInfoObject;
    /**
     * Created lazily by showProgressDialog. It is shown only while an avatar upload is in flight
     * and cleared to null on close, so the next show builds a new dialog with its own message.
     */
    private CustomDialog progressDialog;
    private ImmersionBar mImmersionBar;
    private ImageView UserInfoUserThumb;
    private TextView UserInfoPetNameTextView;
    private TextView UserInfoSexTextView;
    private TextView UserInfoMailTextView;
    private TextView UserInfoLiveAddrTextView;
    private TextView UserInfoRcvAddrTextView;
    private TextView UserInfoTelTextView;
    private TextView UserInfoLVTextView;
    public LayoutInflater mInflater;
    private View viewParent;
    private PopupWindow mPopupWindow;
    private TextView UserInfoBirthDate;//出生日期
    /**
     * Glide manager bound to this activity, used for every avatar display load made on the UI
     * thread.
     */
    private RequestManager glideRequest;
    /**
     * Target URI handed to the camera and later to the crop intent. It is a FileProvider content
     * URI on Android N and above and a plain file URI below.
     */
    private Uri ImgUri;
    private Uri ImgUrl2;
    private File file;


    /**
     * A dialog is built only when none exists, so while one is open a later call just re-shows it
     * and its Message argument is ignored.
     */
    private void showProgressDialog(String Message) {
        if (progressDialog == null) {
            progressDialog = new CustomDialog(this, Message);
            progressDialog.setCanceledOnTouchOutside(false);

        }
        progressDialog.show();
    }

    /**
     * Nulling the field after dismiss is what lets showProgressDialog create a fresh dialog next
     * time.
     */
    private void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Request ids passed to OkHttpUtils and switched on in OkHttpGetCallBack.onResponse. A full
     * save from the Save button finishes the screen, a field save only toasts, a head save follows
     * an image upload, and get and upload fetch the profile or send the cropped image.
     */
    private static final int OKHTTP_COMPLETE_USERINFO = 1;
    private static final int OKHTTP_COMPLETE_USERINFO_FIELD = 4;
    private static final int OKHTTP_COMPLETE_USERINFO_HEAD = 5;
    private static final int OKHTTP_GET_USERINFO = 2;
    private static final int OKHTTP_UPIMG = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_info);

        // App-private files directory, used as the root of the avatar folder path.
        File dir = getFilesDir();
        if (!dir.exists()) {
            try {
                //按照指定的路径创建文件夹
                dir.mkdirs();
            } catch (Exception e) {
                //打印异常信息
                e.printStackTrace();
                // If creating the directory throws, onCreate stops here, before the path is
                // prefixed, the profile is read or any view is bound.
                return;
            }
        }

        // Concatenating a File with a String uses File.toString, so path becomes the files
        // directory path followed by "/sdcard/myHead/". Every avatar file is then path +
        // accountNum + "/head.jpg" or "/head2.jpg". This runs once per activity instance, after
        // the field initializer has set the relative part.
        path = dir + path;

        // The launching intent must carry extras with a serializable UserInfoObject under
        // "UserInfo". Missing extras make getExtras() null and this line throws.
        userInfoObject = (UserInfoObject) this.getIntent().getExtras().getSerializable("UserInfo");

        // The returned JSON string is discarded.
        JsonUtil.objectToString(userInfoObject);

        UserInfoUserThumb = (ImageView) this.findViewById(R.id.UserInfoUserThumb);
        UserInfoPetNameTextView = (TextView) this.findViewById(R.id.UserInfoPetNameTextView);
        UserInfoSexTextView = (TextView) this.findViewById(R.id.UserInfoSexTextView);
        UserInfoBirthDate = (TextView) this.findViewById(R.id.UserInfoBirthDate);
        UserInfoMailTextView = (TextView) this.findViewById(R.id.UserInfoMailTextView);
        UserInfoLiveAddrTextView = (TextView) this.findViewById(R.id.UserInfoLiveAddrTextView);
        UserInfoRcvAddrTextView = (TextView) this.findViewById(R.id.UserInfoRcvAddrTextView);
        UserInfoTelTextView = (TextView) this.findViewById(R.id.UserInfoTelTextView);
        UserInfoLVTextView = (TextView) this.findViewById(R.id.UserInfoLVTextView);


        viewParent = this.findViewById(R.id.UserInfoViewParrent);
        mInflater = LayoutInflater.from(this);

        glideRequest = Glide.with(this);

        // Parsing the region JSON runs off the UI thread. It fills options1Items, options2Items
        // and options3Items, which the address picker in UserInfo_LiveAddrClick reads later.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();

            }
        });

        thread.start();

        // Fills the views from the intent's profile and starts the avatar load.
        UserInfo_RefreshUI();


    }

    /**
     * Null or empty name, sex and birth date become empty text. Mail, live address, receive
     * address, phone and level are passed to setText as they are. The avatar is loaded only when
     * headImgUrl contains ".jpg"; otherwise the thumbnail keeps its layout default.
     */
    private void UserInfo_RefreshUI() {
        if (userInfoObject != null) {
            if (userInfoObject.getUserName() != null) {
                if (!userInfoObject.getUserName().equals("")) {
                    UserInfoPetNameTextView.setText(userInfoObject.getUserName());
                } else {
                    UserInfoPetNameTextView.setText("");
                }
            } else {
                UserInfoPetNameTextView.setText("");
            }

            if (userInfoObject.getSex() != null) {
                if (!userInfoObject.getSex().equals("")) {
                    UserInfoSexTextView.setText(userInfoObject.getSex());
                } else {
                    UserInfoSexTextView.setText("");
                }
            } else {
                UserInfoSexTextView.setText("");
            }

            if (userInfoObject.getDateOfBirth() != null) {
                if (!userInfoObject.getDateOfBirth().equals("")) {
                    UserInfoBirthDate.setText(userInfoObject.getDateOfBirth());
                } else {
                    UserInfoBirthDate.setText("");
                }
            } else {
                UserInfoBirthDate.setText("");
            }

            UserInfoMailTextView.setText(userInfoObject.getMailBox());
            UserInfoLiveAddrTextView.setText(userInfoObject.getAddress());
            UserInfoRcvAddrTextView.setText(userInfoObject.getReceiveAddr());
            UserInfoTelTextView.setText(userInfoObject.getMobileTelephone());

            UserInfoLVTextView.setText(userInfoObject.getMemberLevel());
        }

        // The avatar branch sits outside the null check above, so it reads userInfoObject even
        // when that check failed.
        if (userInfoObject.getHeadImgUrl() != null) {
            if (userInfoObject.getHeadImgUrl().contains(".jpg")) {
                //先从服务器下载

                glideRequest.load(GlobalValue.ServerImageUrlLoad + userInfoObject.getHeadImgUrl())
                        .skipMemoryCache(true)//跳过缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//同时设置跳过磁盘缓存
                        .transform(new GlideCircleTransform(this))
                        .into(UserInfoUserThumb);

                // Glide's blocking get() must not run on the UI thread, so the 300x300
                // center-cropped download runs here. Its result is written over the local
                // head.jpg, so the cached copy is refreshed from the server each time this screen
                // refreshes.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        Bitmap myBitmap = null;

                        try {
                            myBitmap = Glide.with(UserInfoActivity.this)
                                    .load(GlobalValue.ServerImageUrlLoad + userInfoObject.getHeadImgUrl())
                                    .asBitmap()
                                    .centerCrop()
                                    .into(300, 300)
                                    .get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }

                        // A null bitmap means the download threw and was only logged. The code
                        // then falls back to an existing local head.jpg, and to the default
                        // drawable if there is none.
                        if (myBitmap != null) {
                            if (!myBitmap.equals("")) {
                                Bitmap finalMyBitmap = myBitmap;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // setPicToView writes the downloaded bitmap to head.jpg on
                                        // the UI thread, and the existence check below then
                                        // decides between that file and the default picture.
                                        setPicToView(finalMyBitmap);

                                        // head.jpg can still be missing here when setPicToView
                                        // returned early because external storage was not mounted
                                        // and no earlier copy existed.
                                        if (new File(path + userInfoObject.getAccountNum() + "/head.jpg").exists()) {

                                            glideRequest.load(path + userInfoObject.getAccountNum() + "/head.jpg")
                                                    .skipMemoryCache(true)//跳过缓存
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)//同时设置跳过磁盘缓存
                                                    .transform(new GlideCircleTransform(UserInfoActivity.this))
                                                    .into(UserInfoUserThumb);

                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The default picture is set as the view background,
                                                    // not as its image source.
                                                    UserInfoUserThumb.setBackground(getResources().getDrawable(R.drawable.formaluser));
                                                }
                                            });
                                        }
                                    }
                                });

                            } else {
                                //再尝试本地加载
                                if (new File(path + userInfoObject.getAccountNum() + "/head.jpg").exists()) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            glideRequest.load(path + userInfoObject.getAccountNum() + "/head.jpg")
                                                    .skipMemoryCache(true)//跳过缓存
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)//同时设置跳过磁盘缓存
                                                    .transform(new GlideCircleTransform(UserInfoActivity.this))
                                                    .into(UserInfoUserThumb);

                                        }
                                    });

                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            UserInfoUserThumb.setBackground(getResources().getDrawable(R.drawable.formaluser));
                                        }
                                    });
                                }
                            }

                        } else {
                            //再尝试本地加载
                            if (new File(path + userInfoObject.getAccountNum() + "/head.jpg").exists()) {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        glideRequest.load(path + userInfoObject.getAccountNum() + "/head.jpg")
                                                .skipMemoryCache(true)//跳过缓存
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)//同时设置跳过磁盘缓存
                                                .transform(new GlideCircleTransform(UserInfoActivity.this))
                                                .into(UserInfoUserThumb);
                                    }
                                });

                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UserInfoUserThumb.setBackground(getResources().getDrawable(R.drawable.formaluser));
                                    }
                                });
                            }
                        }

                    }
                });

                thread.start();

            }

        }

    }

    /**
     * Result 2000 carries a null "UserInfo" extra, so the caller gets no user object back.
     * userInfoObject itself is kept: the avatar thread may still read it.
     */
    public void UserInfo_PreClick(View view) {
        Intent intent = new Intent();
        // The cast lets the compiler choose one putExtra overload; a bare null would be ambiguous
        // among them.
        intent.putExtra("UserInfo", (UserInfoObject) null);

        this.setResult(GlobalValue.DONOTING_RESULTCODE, intent);

        this.finish();
    }

    private Dialog headimageDialog;

    /**
     * Opens the bottom sheet offering camera, gallery and cancel. The handlers for those choices
     * dismiss headimageDialog without a null check, so they rely on this method having run first.
     */
    public void UserInfo_UserThumbClick(View view) {

        headimageDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.headimagelayout, null);
        headimageDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The layout params exist only after setContentView has attached the view to the dialog
        // window, which is why they are read after that call. Setting the width to the screen
        // width makes the sheet span the whole bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        headimageDialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        headimageDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        headimageDialog.show();

    }

    /**
     * The current profile is handed to the name screen. On CHANGE_NAME_RESULTCODE,
     * onActivityResult replaces the whole profile with the returned object and saves it.
     */
    public void UserInfo_PetNameClick(View view) {

        Intent intent = new Intent();
        intent.setClass(this, ChangeNameActivity.class);

        intent.putExtra("UserInfo", userInfoObject);

        startActivityForResult(intent, GlobalValue.ChangeNameRequestCode);

    }

    private Dialog bottomDialog;

    /**
     * Opens the sex choice sheet. Male, female, secret and cancel each dismiss it and null the
     * field, so a second tap builds a new dialog.
     */
    public void UserInfo_SexClick(View view) {

        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.sexchoice, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        bottomDialog.show();
    }

    /**
     * Updates both the view and the profile before saving, because UserInfo_Save reads only
     * userInfoObject. The field-save reply just toasts the server's message.
     */
    public void UserInfo_MaleClick(View view) {
        UserInfoSexTextView.setText("男");
        userInfoObject.setSex("男");
        if (bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }

        UserInfo_Save();
    }

    public void UserInfo_FemaleClick(View view) {
        UserInfoSexTextView.setText("女");
        userInfoObject.setSex("女");
        if (bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }

        UserInfo_Save();

    }

    /**
     * Relies on UserInfo_UserThumbClick having created headimageDialog.
     */
    public void UserInfo_headImageCancle(View view) {
        headimageDialog.dismiss();
    }

    /**
     * The choice dialog is dismissed first. If no camera app resolves the intent, nothing further
     * happens. The photo file is named by the current milliseconds, e.g. 1700000000000.jpg, in the
     * external storage root.
     */
    public void UserInfo_CameraClick(View view) {

        headimageDialog.dismiss();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
            // From Android N on, file URIs cannot be handed to other apps, so a FileProvider
            // content URI is used. Its authority, the package name plus ".android7.fileprovider",
            // must match a provider declared for the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ImgUrl2 = Uri.fromFile(file);
                ImgUri = FileProvider.getUriForFile(
                        this,
                        getApplicationContext().getPackageName() +
                                ".android7.fileprovider",
                        file);
            } else {
                ImgUri = Uri.fromFile(file);
            }

            // With EXTRA_OUTPUT the camera writes into ImgUri, and onActivityResult then crops
            // that same URI.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, ImgUri);

            this.startActivityForResult(intent, GlobalValue.CAMERA_REQUESRTCODE);
        }
    }

    /**
     * Launches the system crop action on uri with a 1:1 aspect and a w by h output. return-data
     * asks for the cropped bitmap in the result's "data" extra, which onActivityResult reads. x is
     * the request code, so camera and gallery crops come back on separate branches. The grant
     * flags let the crop app read and write a content URI.
     */
    private void UserInfo_TakePhoto(Uri uri, int w, int h, int x) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", w);
        intent.putExtra("outputY", h);
        intent.putExtra("scale", true);

        intent.putExtra("output", uri);
        intent.putExtra("return-data", true);
        intent.putExtra("circleCrop", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // 不启用人脸识别
        intent.putExtra("noFaceDetection", true);

        startActivityForResult(intent, x);
    }

    /**
     * Picks an image from the gallery. The chosen URI comes back under PHOTO_REQUESTCODE and is
     * sent on to the crop.
     */
    public void UserInfo_PhoneClick(View view) {
        headimageDialog.dismiss();

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, GlobalValue.PHOTO_REQUESTCODE);
    }


    /**
     * Stores the third sex option and saves the profile in the same way as the male and female
     * handlers.
     */
    public void UserInfo_SecretClick(View view) {
        UserInfoSexTextView.setText("保密");

        userInfoObject.setSex("保密");

        if (bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }

        UserInfo_Save();
    }

    public void UserInfo_CancelClick(View view) {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
    }

    TimePickerView timePickerView;

    /**
     * Builds a year-month-day picker limited to the range from 1900-01-01 to today. Calendar
     * months run from 0 to 11, so set(1900, 0, 1) means January 1st, 1900.
     */
    public void UserInfo_BirthDateClick(View view) {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar calendardefault = Calendar.getInstance(Locale.CHINA);
        int nowyear = calendardefault.get(Calendar.YEAR);
        int nowmonth = calendardefault.get(Calendar.MONTH);
        int nowday = calendardefault.get(Calendar.DAY_OF_MONTH);
        int nowhour = calendardefault.get(Calendar.HOUR_OF_DAY);
        int nowminute = calendardefault.get(Calendar.MINUTE);

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(nowyear, nowmonth, nowday);
        Calendar selectedDate = Calendar.getInstance(); //系统当前时间

        // A non-empty birth date field preselects that date and an empty one preselects today. The
        // field text must be in the format DateUtils.getString2Date parses.
        if (!UserInfoBirthDate.getText().toString().equals("")) {
            // The field text must be in the form DateUtils.getString2Date parses, since whatever
            // it returns is passed to setTime.
            Date date = DateUtils.getString2Date(UserInfoBirthDate.getText().toString());
            selectedDate.setTime(date);
        } else {
            // selectedDate now refers to the same Calendar object as endDate, not a copy.
            selectedDate = endDate;
        }

        //时间选择器
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调

                UserInfoBirthDate.setText(DateUtils.getDate(date));

                // The formatted date goes into both the view and the profile, and the profile is
                // saved right after the pick.
                userInfoObject.setDateOfBirth(DateUtils.getDate(date));

                UserInfo_Save();

            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own confirm and cancel buttons, so their
                        // click handling is wired here.
                        final Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        final Button btnCancel = (Button) v.findViewById(R.id.btnCancel);

                        btnCancel.setText("取消");

                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData triggers onTimeSelect with the wheel's date, so it
                                // must run before dismiss for the pick to be saved.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();

        timePickerView.show();
    }


    public void UserInfo_MailClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, MailBoxActivity.class);

        intent.putExtra("UserInfo", userInfoObject);

        startActivityForResult(intent, GlobalValue.MainBoxRequestCode);
    }

    /**
     * The three-level region picker uses the lists filled by initJsonData on the thread started in
     * onCreate.
     */
    public void UserInfo_LiveAddrClick(View view) {
//条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);

                UserInfoLiveAddrTextView.setText(tx);

                userInfoObject.setAddress(tx);

                UserInfo_Save();
            }
        })

                .setTitleText("")

                .setDividerColor(Color.GRAY)

                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示

                .build();


        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    /**
     * Turns the parsed province list into three parallel lists indexed by province, city and area.
     * For example, a province with two cities, the second having no areas, adds [c0, c1] to
     * options2Items and [[a0, a1], [""]] to options3Items.
     */
    private void initJsonData() {//解析数据

        //  获取json数据
        String JsonData = JsonFileReader.getJson(UserInfoActivity.this, "province_data.json");
        // The cast assumes JsonUtil.stringToList returns an ArrayList for this data.
        ArrayList<JsonBean> jsonBean = (ArrayList<JsonBean>) JsonUtil.stringToList(JsonData, JsonBean.class);

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with null or empty areas gets one "" entry, so every city still has
                    // an area list the third wheel can index.
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }


    }

    /**
     * Province objects, city names per province, and area names per city per province. For any
     * selection p, c, a they are read as options1Items.get(p), options2Items.get(p).get(c) and
     * options3Items.get(p).get(c).get(a).
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void initDateData() {

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        //添加年
        for (int i = 0; i <= year - 1900; i++) {
            DateDataJsonObject yearobject = new DateDataJsonObject();

            List<DateDataJsonObject.MonthObject> monthlist = new ArrayList<>();

            yearobject.setYear((i + 1900) + "");

            for (int j = 0; j < 12; j++) {
                List<String> datelist = new ArrayList<>();

                DateDataJsonObject.MonthObject monthobject = new DateDataJsonObject.MonthObject();
                monthobject.setMonth((j + 1) + "");

                if (i == year - 1900) { //最新一年
                    if (j == month - 1) { //本月
                        for (int k = 0; k < day; k++) {
                            String date = (k + 1) + "";

                            datelist.add(date);
                        }

                        monthobject.setDateList(datelist);

                        monthlist.add(monthobject);
                        break; //退出月份的累加
                    } else {    //如果不是本月，天数累加完整的
                        for (int k = 0; k < getDaysInMonthAndYear(i + 1901, j + 1); k++) {
                            String date = (k + 1) + "";

                            datelist.add(date);
                        }

                        monthobject.setDateList(datelist);

                        monthlist.add(monthobject);
                    }

                } else {
                    for (int k = 0; k < getDaysInMonthAndYear(i + 1901, j + 1); k++) {
                        String date = (k + 1) + "";

                        datelist.add(date);
                    }

                    monthobject.setDateList(datelist);

                    monthlist.add(monthobject);

                }
            }

            yearobject.setMonthObjects(monthlist);

            YearItems.add(yearobject);
        }

        /**
         * 添加月份数据
         */
        for (int i = 0; i < YearItems.size(); i++) {//遍历年份
            ArrayList<String> MonthList = new ArrayList<>();//年对应月份数据（第二级）
            ArrayList<ArrayList<String>> Month_DateList = new ArrayList<>();//该年的所有月份所有日期列表（第三极）

            for (int m = 0; m < YearItems.get(i).getMonthObjects().size(); m++) {//月份
                String MonthName = YearItems.get(i).getMonthObjects().get(m).getMonth();
                MonthList.add(MonthName);//添加月份

                ArrayList<String> DateList = new ArrayList<>();//该月份的所有日期列表

                //如果无日期数据，添加空字符串，防止三个选项长度不匹配
                if (YearItems.get(i).getMonthObjects().get(m).getMonth() == null
                        || YearItems.get(i).getMonthObjects().get(m).getDateList().size() == 0) {
                    DateList.add("");
                } else {

                    for (int d = 0; d < YearItems.get(i).getMonthObjects().get(m).getDateList().size(); d++) {//该月对应日期数据
                        String DateName = YearItems.get(i).getMonthObjects().get(m).getDateList().get(d);

                        DateList.add(DateName);//添加该月所有日期数据
                    }
                }
                Month_DateList.add(DateList);//添加该月所有日期数据
            }

            /**
             * 添加月份数据
             */
            MonthItems.add(MonthList);

            /**
             * 添加日期数据
             */
            DateItems.add(Month_DateList);
        }
    }

    private ArrayList<DateDataJsonObject> YearItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> MonthItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> DateItems = new ArrayList<>();
    /**
     * Converts the 1-based month to Calendar's 0-based field and returns the largest day number
     * the calendar allows for that month.
     */
    private int getDaysInMonthAndYear(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DATE);
    }


    /**
     * On RCV_ADDRESS_RESULT_CODE the profile is refetched from the server rather than taken from
     * the result intent.
     */
    public void UserInfo_RcvAddrClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, MyRcvAddressActivity.class);

        intent.putExtra("UserInfo", userInfoObject);

        startActivityForResult(intent, GlobalValue.MyRcvAddressRequestCode);
    }

    /**
     * Copies the profile into a CompleteUserInfoObject and posts it as UTF-8 JSON, so the whole
     * profile is re-sent, not just the field that changed. It has the same body as UserInfo_Save2
     * and UserInfo_SaveClick; only the request id differs, and that id alone decides how the reply
     * is handled.
     */
    private void UserInfo_Save() {
        CompleteUserInfoObject completeUserInfoObject = new CompleteUserInfoObject();
        completeUserInfoObject.setHeadImgUrl(userInfoObject.getHeadImgUrl());
        completeUserInfoObject.setAddress(userInfoObject.getAddress());
        completeUserInfoObject.setDateOfBirth(userInfoObject.getDateOfBirth());
        completeUserInfoObject.setAddDate(userInfoObject.getAddDate());
        completeUserInfoObject.setAge(userInfoObject.getAge());
        completeUserInfoObject.setCollectedStations(userInfoObject.getCollectedStations());
        completeUserInfoObject.setDepartment(userInfoObject.getDepartment());
        completeUserInfoObject.setDuty(userInfoObject.getDuty());
        completeUserInfoObject.setIDCardNumber(userInfoObject.getIDCardNumber());
        completeUserInfoObject.setMailBox(userInfoObject.getMailBox());
        completeUserInfoObject.setMemberLevel(userInfoObject.getMemberLevel());
        completeUserInfoObject.setMobileTelephone(userInfoObject.getMobileTelephone());
        completeUserInfoObject.setNativePlace(userInfoObject.getNativePlace());
        completeUserInfoObject.setPassWord(userInfoObject.getPassWord());
        completeUserInfoObject.setReceiveAddr(userInfoObject.getReceiveAddr());
        completeUserInfoObject.setSex(userInfoObject.getSex());
        completeUserInfoObject.setTelephone(userInfoObject.getTelephone());
        completeUserInfoObject.setUserName(userInfoObject.getUserName());
        completeUserInfoObject.setUserType(userInfoObject.getUserType());

        // Profile update endpoint, built on GlobalValue.ServerMethod and shared by all three save
        // methods.
        String url = GlobalValue.ServerMethod + "UserCompletingInfo";
        String json = JsonUtil.objectToString(completeUserInfoObject);

        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_COMPLETE_USERINFO_FIELD)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(json)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Called only after an image upload reply has put the new server path into headImgUrl. The
     * HEAD reply then promotes head2.jpg and closes the progress dialog.
     */
    private void UserInfo_Save2() {
        CompleteUserInfoObject completeUserInfoObject = new CompleteUserInfoObject();
        completeUserInfoObject.setHeadImgUrl(userInfoObject.getHeadImgUrl());
        completeUserInfoObject.setAddress(userInfoObject.getAddress());
        completeUserInfoObject.setDateOfBirth(userInfoObject.getDateOfBirth());
        completeUserInfoObject.setAddDate(userInfoObject.getAddDate());
        completeUserInfoObject.setAge(userInfoObject.getAge());
        completeUserInfoObject.setCollectedStations(userInfoObject.getCollectedStations());
        completeUserInfoObject.setDepartment(userInfoObject.getDepartment());
        completeUserInfoObject.setDuty(userInfoObject.getDuty());
        completeUserInfoObject.setIDCardNumber(userInfoObject.getIDCardNumber());
        completeUserInfoObject.setMailBox(userInfoObject.getMailBox());
        completeUserInfoObject.setMemberLevel(userInfoObject.getMemberLevel());
        completeUserInfoObject.setMobileTelephone(userInfoObject.getMobileTelephone());
        completeUserInfoObject.setNativePlace(userInfoObject.getNativePlace());
        completeUserInfoObject.setPassWord(userInfoObject.getPassWord());
        completeUserInfoObject.setReceiveAddr(userInfoObject.getReceiveAddr());
        completeUserInfoObject.setSex(userInfoObject.getSex());
        completeUserInfoObject.setTelephone(userInfoObject.getTelephone());
        completeUserInfoObject.setUserName(userInfoObject.getUserName());
        completeUserInfoObject.setUserType(userInfoObject.getUserType());

        String url = GlobalValue.ServerMethod + "UserCompletingInfo";
        String json = JsonUtil.objectToString(completeUserInfoObject);

        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_COMPLETE_USERINFO_HEAD)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(json)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Explicit save. On a successful reply the profile is returned with SAVE_USERINFO_RESULTCODE,
     * a pending head2.jpg is promoted, and the screen finishes. On reid -1 the screen stays open
     * with a toast.
     */
    public void UserInfo_SaveClick(View view) {
        CompleteUserInfoObject completeUserInfoObject = new CompleteUserInfoObject();
        completeUserInfoObject.setHeadImgUrl(userInfoObject.getHeadImgUrl());
        completeUserInfoObject.setAddress(userInfoObject.getAddress());
        completeUserInfoObject.setDateOfBirth(userInfoObject.getDateOfBirth());
        completeUserInfoObject.setAddDate(userInfoObject.getAddDate());
        completeUserInfoObject.setAge(userInfoObject.getAge());
        completeUserInfoObject.setCollectedStations(userInfoObject.getCollectedStations());
        completeUserInfoObject.setDepartment(userInfoObject.getDepartment());
        completeUserInfoObject.setDuty(userInfoObject.getDuty());
        completeUserInfoObject.setIDCardNumber(userInfoObject.getIDCardNumber());
        completeUserInfoObject.setMailBox(userInfoObject.getMailBox());
        completeUserInfoObject.setMemberLevel(userInfoObject.getMemberLevel());
        completeUserInfoObject.setMobileTelephone(userInfoObject.getMobileTelephone());
        completeUserInfoObject.setNativePlace(userInfoObject.getNativePlace());
        completeUserInfoObject.setPassWord(userInfoObject.getPassWord());
        completeUserInfoObject.setReceiveAddr(userInfoObject.getReceiveAddr());
        completeUserInfoObject.setSex(userInfoObject.getSex());
        completeUserInfoObject.setTelephone(userInfoObject.getTelephone());
        completeUserInfoObject.setUserName(userInfoObject.getUserName());
        completeUserInfoObject.setUserType(userInfoObject.getUserType());

        String url = GlobalValue.ServerMethod + "UserCompletingInfo";
        String json = JsonUtil.objectToString(completeUserInfoObject);

        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_COMPLETE_USERINFO)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(json)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    /**
     * The back key reports the same DONOTING result with a null profile as the back button does.
     * The call to super still runs afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("UserInfo", (UserInfoObject) null);

            this.setResult(GlobalValue.DONOTING_RESULTCODE, intent);

            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both id fields of the request carry the same user id. The endpoint uses ServerMethod2,
     * unlike the save endpoint.
     */
    private void UserInfo_GetUserInfo() {
        UserIDObject userIDObject = new UserIDObject();
        userIDObject.setUser_id(userInfoObject.getUser_id());
        userIDObject.setUserId(userInfoObject.getUser_id());

        String url = GlobalValue.ServerMethod2 + "UserGetInformation";
        String json = JsonUtil.objectToString(userIDObject);

        OkHttpUtils
                .postString()
                .url(url)
                .id(OKHTTP_GET_USERINFO)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(json)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    public class OkHttpGetCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            closeProgressDialog();
            AbToastUtil.showToast(UserInfoActivity.this, getString(R.string.network_error));
            e.printStackTrace();
        }

        @Override
        public void onBefore(Request request, int id) {

        }

        @Override
        public void onAfter(int id) {

        }

        @Override
        public void inProgress(float progress, long total, int id) {

        }

        @Override
        public void onResponse(String response, int id) {

            // Each reply must be a JSON object with an int "reid" and a string "redata". If either
            // is missing, getInt or getString throws, the exception is only logged, and no toast
            // appears and no dialog is closed.
            switch (id) {

                case OKHTTP_COMPLETE_USERINFO: {
                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");

                        String redata = jsonObject.getString("redata");

                        // -1 is the only failure value checked; any other reid is treated as
                        // success.
                        if (reid == -1) {
                            AbToastUtil.showToast(UserInfoActivity.this, redata);

                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("UserInfo", userInfoObject);

                            setResult(GlobalValue.SAVE_USERINFO_RESULTCODE, intent);

                            // Renames a pending head2.jpg to head.jpg before the screen finishes,
                            // so the newly uploaded avatar becomes the local copy.
                            SaveUserHeadImage();

                            finish();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                break;
                case OKHTTP_COMPLETE_USERINFO_FIELD: {
                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");

                        String redata = jsonObject.getString("redata");

                        if (reid == -1) {
                            AbToastUtil.showToast(UserInfoActivity.this, redata);

                        } else {
                            // The server's message is shown whether the field save succeeded or
                            // not.
                            AbToastUtil.showToast(UserInfoActivity.this, redata);


                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                break;
                case OKHTTP_COMPLETE_USERINFO_HEAD: {


                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");

                        String redata = jsonObject.getString("redata");

                        if (reid == -1) {
                            // The dialog opened by UserInfo_UploadImg closes here, at the end of
                            // the upload, head-save chain.
                            closeProgressDialog();
                            AbToastUtil.showToast(UserInfoActivity.this, redata);

                        } else {
                            // head.jpg is replaced only after the server has accepted the new head
                            // path, so a failed upload or save leaves the previous local avatar in
                            // place.
                            SaveUserHeadImage();

                            closeProgressDialog();

                            AbToastUtil.showToast(UserInfoActivity.this, redata);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
                case OKHTTP_GET_USERINFO: {
                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");

                        String redata = jsonObject.getString("redata");

                        if (reid == -1) {
                            AbToastUtil.showToast(UserInfoActivity.this, redata);

                        } else {

                            // redata is itself a JSON array of profiles, and only its first
                            // element is used. A null or empty list leaves the current profile and
                            // views unchanged.
                            List<UserInfoObject> list = JsonUtil.stringToList(redata, UserInfoObject.class);
                            if (list != null) {
                                if (list.size() > 0) {
                                    userInfoObject = list.get(0);
                                    UserInfo_RefreshUI();
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                break;
                case OKHTTP_UPIMG: {

                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");

                        String redata = jsonObject.getString("redata");

                        if (reid == -1) {
                            closeProgressDialog();
                            AbToastUtil.showToast(UserInfoActivity.this, redata);

                        } else {

                            // redata is parsed as an imageUrlObject whose ImgPath becomes the
                            // profile's headImgUrl before the profile is posted again with the
                            // HEAD id. When parsing yields null, nothing further is sent.
                            imageUrlObject url = JsonUtil.stringToObject(redata, imageUrlObject.class);
                            if (url != null) {
                                userInfoObject.setHeadImgUrl(url.getImgPath());

                                UserInfo_Save2();
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;

            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the camera request may return with null data, because its photo was written to
        // ImgUri through EXTRA_OUTPUT. Every other request without data is ignored.
        if (data == null && requestCode != GlobalValue.CAMERA_REQUESRTCODE) {
            return;
        }

        // extras is read only by the gallery crop branch below.
        Bundle extras = null;

        if (data != null) {
            extras = data.getExtras();
        }

        if (requestCode == GlobalValue.ChangeNameRequestCode) {
            if (resultCode == GlobalValue.CHANGE_NAME_RESULTCODE) {

                // The returned object replaces the whole profile, not just the name field, and the
                // full profile is then saved.
                userInfoObject = (UserInfoObject) data.getSerializableExtra("UserInfo");

                UserInfoPetNameTextView.setText(userInfoObject.getUserName());

                UserInfo_Save();
            }
        } else if (requestCode == GlobalValue.MainBoxRequestCode) {
            if (resultCode == GlobalValue.MAIL_BOX_RESULTCODE) {

                // Same replace-and-save flow as the name result, taken from the mailbox screen.
                userInfoObject = (UserInfoObject) data.getSerializableExtra("UserInfo");

                UserInfoMailTextView.setText(userInfoObject.getMailBox());

                UserInfo_Save();
            }
        } else if (requestCode == GlobalValue.CAMERA_REQUESRTCODE) {
            //拍照返回后启动裁切（取消拍照则没有照片可裁）
            if (ImgUri != null && resultCode == RESULT_OK) {
                UserInfo_TakePhoto(ImgUri, 300, 300, GlobalValue.CAMERA_DROP_REQUSTCODE);
            }

        } else if (requestCode == GlobalValue.PHOTO_REQUESTCODE) {
            if (data != null) {
                // This local ImgUri shadows the field; the gallery's own URI is cropped instead of
                // the camera target.
                Uri ImgUri = data.getData();

                UserInfo_TakePhoto(ImgUri, 300, 300, GlobalValue.PHONE_DROP_REQUSTCODE);

            }
        } else if (requestCode == GlobalValue.CAMERA_DROP_REQUSTCODE) {
            if (data == null)
                return;

            if (data != null) {
                //提取裁切后数据
                Bitmap bitmap = null;

                // The cropped bitmap arrives in the "data" extra because return-data was
                // requested. A null bitmap shows a toast and stops the flow before anything is
                // written or uploaded.
                bitmap = data.getParcelableExtra("data");

                if (bitmap == null) {
                    AbToastUtil.showToast(UserInfoActivity.this, "空");

                    return;
                }

                // The crop is written to head2.jpg and shown from that file right away, then
                // uploaded. head.jpg stays untouched until the server confirms.
                setPicToView2(bitmap);

                glideRequest.load(path + userInfoObject.getAccountNum() + "/head2.jpg")
                        .skipMemoryCache(true)//跳过缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//同时设置跳过磁盘缓存
                        .transform(new GlideCircleTransform(this))
                        .into(UserInfoUserThumb);

                UserInfo_UploadImg();

            }

        } else if (requestCode == GlobalValue.PHONE_DROP_REQUSTCODE) {
            // Same flow for a gallery crop, reading the bitmap through the extras bundle. A null
            // bitmap ends the flow silently.
            Bitmap bitmap = extras != null ? (Bitmap) extras.get("data") : null;

            if (bitmap != null) {
                setPicToView2(bitmap);

                glideRequest.load(path + userInfoObject.getAccountNum() + "/head2.jpg")
                        .skipMemoryCache(true)//跳过缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//同时设置跳过磁盘缓存
                        .transform(new GlideCircleTransform(this))
                        .into(UserInfoUserThumb);

                UserInfo_UploadImg();
            }

        } else if (requestCode == GlobalValue.MyRcvAddressRequestCode) {
            // Fetches the profile again because the address screen returns no profile object.
            if (resultCode == GlobalValue.RCV_ADDRESS_RESULT_CODE) {
                //已添加地址跳转回来
                //获取用户个人信息

                UserInfo_GetUserInfo();

            }
        }
    }

    /**
     * Relative part of the avatar folder. Field initializers run before onCreate, which prefixes
     * this value with the files directory path.
     */
    private String path = "/sdcard/myHead/";

    /**
     * Writes the bitmap as a quality-100 JPEG to path + accountNum + "/head2.jpg", the pending
     * avatar awaiting upload. When the external storage state is not MEDIA_MOUNTED, it only shows
     * a toast and writes nothing.
     */
    private void setPicToView2(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            Toast.makeText(this, "未检测到SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        FileOutputStream out = null;

        File file = new File(path + userInfoObject.getAccountNum() + "/");
        // mkdirs also creates every missing parent, so the whole folder chain under the files
        // directory comes into being on first use.
        if (!file.exists()) {
            //指定的文件夹中可以含多级子目录；
            file.mkdirs();
        }

        File file2 = new File(path + userInfoObject.getAccountNum() + "/" + "head2.jpg");

        try {
            // A createNewFile failure is only logged, because the FileOutputStream below creates
            // or truncates the file anyway.
            file2.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String fileName = path + userInfoObject.getAccountNum() + "/" + "head2.jpg";

        try {
            out = new FileOutputStream(fileName);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Flushing and closing in finally releases the stream even when compress did not
            // complete.
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Same write as setPicToView2, but to head.jpg. It is used for the avatar downloaded from the
     * server, overwriting the local copy.
     */
    private void setPicToView(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            Toast.makeText(this, "未检测到SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        FileOutputStream out = null;

        File file = new File(path + userInfoObject.getAccountNum() + "/");
        if (!file.exists()) {
            //指定的文件夹中可以含多级子目录；
            file.mkdirs();
        }

        File file2 = new File(path + userInfoObject.getAccountNum() + "/" + "head.jpg");

        try {
            file2.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String fileName = path + userInfoObject.getAccountNum() + "/" + "head.jpg";

        try {
            out = new FileOutputStream(fileName);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }


    // 将新头像 head2.jpg 替换为 head.jpg
    private void SaveUserHeadImage() {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            Toast.makeText(UserInfoActivity.this, "未检测到SD卡", Toast.LENGTH_SHORT).show();
            return;
        }

        File file = new File(path + userInfoObject.getAccountNum() + "/");
        if (!file.exists()) {
            //指定的文件夹中可以含多级子目录；
            file.mkdirs();
        }

        File file1 = new File(path + userInfoObject.getAccountNum() + "/" + "head.jpg");
        if (file1.exists()) {

        }

        // renameTo's result is ignored. When no head2.jpg exists, for example after a Save with no
        // new photo, the local files stay as they are.
        File file2 = new File(path + userInfoObject.getAccountNum() + "/" + "head2.jpg");
        if (file2.exists()) {
            file2.renameTo(file1);
        }

    }

    /**
     * Opens the QR code screen with the current profile. onActivityResult has no branch for
     * request code 1008, so its result is ignored.
     */
    public void UserInfo_MyQrCodeClick(View view) {


        Intent intent = new Intent();
        intent.setClass(UserInfoActivity.this, MyQrCodeActivity.class);

        intent.putExtra("UserInfo", userInfoObject);

        startActivityForResult(intent, 1008);


    }

    /**
     * Uploads head2.jpg to ServerImageUrl + "UserUploadImg" as multipart field "imageName" with
     * the file name head.jpg. When head2.jpg is missing, for example because setPicToView2
     * returned early, no request is sent and no dialog is shown.
     */
    private void UserInfo_UploadImg() {
        String url = GlobalValue.ServerImageUrl + "UserUploadImg";

        File file = new File(path + userInfoObject.getAccountNum() + "/" + "head2.jpg");

        if (file.exists()) {
            showProgressDialog("保存中...");
            OkHttpUtils.post()
                    .addFile("imageName", "head.jpg", file)
                    .url(url)
                    .id(OKHTTP_UPIMG)
                    .build()
                    .execute(new OkHttpGetCallBack());
        }
    }


}
