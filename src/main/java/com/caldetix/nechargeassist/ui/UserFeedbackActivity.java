/*
 * Builds a GetFeedBackObject from the two text fields, turns it into JSON with JsonUtil and sends
 * it as a POST body, then reacts to the reply in the inner callback. Only the feedback text is
 * required, and the contact number may be empty. A reply with reid -1 shows the server's message
 * and keeps the form open. Any other reid closes the screen without a message.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.GetFeedBackObject;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback form that posts the entered text and contact number to AddFeedbackData and closes on
 * success.
 */
public class UserFeedbackActivity extends BaseActivity {
    private TextView ProposalTextView;

    private TextView TelephoneTextView;
    /**
     * Request id handed back to onResponse to pick the reply branch.
     */
    private static final int OKHTTP_ADD_FEEDBACK_ID=1;

    public static void actionStart(Context context){
        context.startActivity(new Intent(context,UserFeedbackActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_feedback);
        ProposalTextView=(TextView)findViewById(R.id.ProposalTextView);
        TelephoneTextView=(TextView)findViewById(R.id.TelephoneTextView) ;
    }

    public void ClickUserFeedbackActivityPre(View view)
    {
        finish();
    }

    public void ClickUserFeedbackActivitySubmit(View view)
    {
        // Only an empty string is rejected; whitespace-only text passes and is sent unchanged.
        if(ProposalTextView.getText().toString().isEmpty())
        {
            Toast.makeText(this,"内容为空,还是说点什么吧",Toast.LENGTH_SHORT).show();
        }
        else
        {
            GetFeedBackObject feedBackObject = new GetFeedBackObject();
            feedBackObject.setContent(ProposalTextView.getText().toString());
            // The contact is sent as typed with no format check, possibly empty.
            feedBackObject.setContact(TelephoneTextView.getText().toString());
            String url=GlobalValue.ServerMethod2+"AddFeedbackData";
            String content= JsonUtil.objectToString(feedBackObject);
            OkHttpUtils.postString()
                    .url(url)
                    .id(OKHTTP_ADD_FEEDBACK_ID)
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(content)
                    .build()
                    .execute(new OkHttpGetCallBack());
        }
    }

    /**
     * Only onError and onResponse act; onBefore, inProgress and onAfter are empty.
     */
    public class OkHttpGetCallBack extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {

        }

        @Override
        public void inProgress(float progress, long total, int id) {

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // On a network failure the form stays open with its text intact, so the user can
            // submit again.
            AbToastUtil.showToast(UserFeedbackActivity.this,getString(R.string.network_error));
            e.printStackTrace();

        }


        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case OKHTTP_ADD_FEEDBACK_ID:
                    try {

                        JSONObject jsonObject = new JSONObject(response);


                        // A missing reid or redata key throws JSONException, which is only logged,
                        // so a malformed reply leaves the form open with no message.
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        if(reid==-1){
                            AbToastUtil.showToast(UserFeedbackActivity.this,redata);
                        }
                        else{

                            // Success shows no confirmation; the screen simply closes.
                            UserFeedbackActivity.this.finish();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onAfter(int id) {

        }
    }

}
