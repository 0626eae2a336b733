/*
 * Shows the user's push messages in a list. onCreateView builds the list with an empty view and an
 * adapter bound to msgList, then calls Msg_GetMsgInfo. Msg_GetMsgInfo posts the user id and
 * getPushMode() to the GetPushMsgDataList endpoint, and responseMsgList refills msgList in place
 * and notifies the adapter. Subclasses change only getPushMode.
 */
package com.caldetix.nechargeassist.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.manager.UserManager;
import com.caldetix.nechargeassist.object.GetPushMsgInfoObject;
import com.caldetix.nechargeassist.object.GetPushMsgObject;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.ui.adapters.MsgInfoAdapter;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息页的“消息”标签：推送消息列表（PushMode 1）
 */
public class msg_msgfragment extends Fragment {

    public static final int OKHTTP_GET_PUSH_MSG = 1;

    private Context context;
    private ListView msgListView;
    /**
     * The adapter holds this same list instance, so updates clear and refill it rather than assign
     * a new list.
     */
    private List<GetPushMsgInfoObject> msgList = new ArrayList<>();
    private MsgInfoAdapter msgInfoAdapter;

    /**
     * 请求的消息类型：1 消息，2 活动
     */
    protected String getPushMode() {
        return "1";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_list, container, false);
        context = getActivity();
        msgListView = (ListView) view.findViewById(R.id.MsgListView);
        msgListView.setEmptyView(view.findViewById(R.id.MsgEmptyTV));
        msgInfoAdapter = new MsgInfoAdapter(context, msgList);
        msgListView.setAdapter(msgInfoAdapter);
        // msgListView and the adapter are set above, so the guard in Msg_GetMsgInfo passes here.
        Msg_GetMsgInfo();
        return view;
    }

    /**
     * 从服务器重新获取消息列表；页面未显示时不请求，显示时 onCreateView 会获取
     */
    public void Msg_GetMsgInfo() {
        // The method is public so the list can be refreshed from outside. Before onCreateView, or
        // once the fragment is detached, the list view and adapter are not usable, so the call
        // does nothing.
        if (!isAdded() || msgListView == null) {
            return;
        }
        UserInfoObject userInfoObject = UserManager.getInstance().getUserInfo();
        // When the user is signed out, the list empties and the ListView shows its empty view.
        if (userInfoObject == null) {
            // 未登录：没有消息
            msgList.clear();
            msgInfoAdapter.notifyDataSetChanged();
            return;
        }
        GetPushMsgObject getPushMsgObject = new GetPushMsgObject();
        getPushMsgObject.setUser_id(userInfoObject.getUser_id());
        getPushMsgObject.setPushMode(getPushMode());
        // The endpoint is ServerMethod plus GetPushMsgDataList, and the push mode comes from the
        // overridable hook: 1 here and 2 in the activity tab.
        String url = GlobalValue.ServerMethod + GlobalValue.GetPushMsgDataList;
        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_GET_PUSH_MSG)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(JsonUtil.objectToString(getPushMsgObject))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // context is the activity captured in onCreateView.
                        AbToastUtil.showToast(context, context.getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        responseMsgList(response);
                    }
                });
    }

    /**
     * reid 为 -1 时提示 redata，否则 redata 为消息列表
     */
    private void responseMsgList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int reId = jsonObject.getInt("reid");
            String reData = jsonObject.getString("redata");
            // The list is cleared only after both keys are read. A reply missing reid or redata
            // throws first and leaves the old messages on screen, while reid -1 or an unparseable
            // list leaves it empty.
            msgList.clear();
            if (reId == -1) {
                AbToastUtil.showToast(context, reData);
            } else {
                List<GetPushMsgInfoObject> list = JsonUtil.stringToList(reData, GetPushMsgInfoObject.class);
                if (list != null) {
                    msgList.addAll(list);
                }
            }
            msgInfoAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
