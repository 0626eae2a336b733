/*
 * Shared base for the app's screens. onCreate hides the window title and reports the app start to
 * the push agent. Subclasses then call the helpers: read the user passed in the intent, set up the
 * immersive status bar, show a single reused toast, and drive one loading dialog through show,
 * update and cancel.
 */
package com.caldetix.nechargeassist.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.view.CustomDialog;

public class BaseActivity extends AppCompatActivity {
    private ImmersionBar mImmersionBar; //引入工具类

    //公共对象
    public UserInfoObject userInfoObject; //用户信息对象

    //公共变量
    private Toast mToast = null; //toast初始化
    private CustomDialog customDialog = null; //加载对话框

    //接收上个页面传来的信息
    public void GetUserInfoObject(){
        // The launching intent must carry extras, because getExtras() is dereferenced directly; if
        // the "UserInfo" entry is absent, userInfoObject becomes null.
        userInfoObject = (UserInfoObject)getIntent().getExtras().getSerializable("UserInfo");
    }

    //初始化沉浸式
    public void InitTitleBar()//对应toolbar配制沉浸式状态栏
    {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Call this after setContentView, since titleBar looks up R.id.toolbar in the current
        // layout.
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    //初始化沉浸式状态栏视图
    public void initStatusBarView() {
        View statusBarView = findViewById(R.id.status_bar_view);
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        }
    }

    //activity的onCreate方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //使用消息推送
        PushAgent.getInstance(this).onAppStart();
    }

    /*
   *func:弹框
   *param:字符串
   *return:void
   */
    public void ShowToast(String str){
        // One Toast is kept and its text replaced, so rapid calls update the message on screen
        // instead of queuing a new toast for each call.
        if(mToast == null){
            mToast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
            mToast.show();
        }else{
            mToast.setText(str);
            mToast.show();
        }
    }

    //显示加载对话框
    public void ShowCunstomDialog(String Str){
        // If the dialog already exists, Str is ignored and the old text stays; use
        // SetCunstomDialog to change it.
        if (customDialog == null) {
            customDialog = new CustomDialog(this,Str);
            customDialog.setCanceledOnTouchOutside(false); //加载圈，点击外部时不消失
        }
        customDialog.show();
    }

    //取消加载对话框
    public void CancelCunstomDialog(){
        if(customDialog != null){
            customDialog.dismiss();
            // Clearing the reference makes the next ShowCunstomDialog build a fresh dialog with
            // its new text.
            customDialog = null;
        }
    }

    //更新加载对话框的信息
    public void SetCunstomDialog(String Str){
        if(customDialog != null){
            customDialog.SetContent(Str);
        }
    }
}
