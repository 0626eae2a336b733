/*
 * Lists news-type material items from the WeChat API in a ListView, ten items per page. On first
 * view creation a background thread asks the app server for an access token ("GetAccessToken",
 * field "redata"). It then posts batchget_material from offset 0, stores the parsed "item" array
 * in messageList and binds the adapter on the UI thread. Pulling the footer uses the saved token
 * to fetch the next ten from CurrentOffset and appends them to the same list. Pulling the header
 * only ends its spinner. Tapping a row opens InfoDetailActivity with that item's first news URL.
 * wxTokenObject, messageList and CurrentOffset are written on background threads and read on the
 * UI thread.
 */
package com.caldetix.nechargeassist.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.ab.view.pullview.AbPullToRefreshView;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.WeChatMSGObject;
import com.caldetix.nechargeassist.object.WxTokenObject;
import com.caldetix.nechargeassist.object.postWXBodyObject;
import com.caldetix.nechargeassist.ui.InfoDetailActivity;
import com.caldetix.nechargeassist.ui.adapters.WeChatMSGAdapter;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.caldetix.nechargeassist.utils.NetTool;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Both pull listeners point at this fragment; onCreateView registers them on the pull view.
 */
public class infoFragment extends BaseLazyFragment implements AbPullToRefreshView.OnFooterLoadListener,AbPullToRefreshView.OnHeaderRefreshListener{
    private Context context;
    /**
     * Set to true before the fetch thread starts, so a failed first fetch is not retried when the
     * view is made again.
     */
    private boolean bFirstLoadWeb = false;
    private Toolbar mToolbar;
    private ListView wxmessage_listview;
    private LinearLayout nothingLL;
    private WxTokenObject wxTokenObject;
    private WeChatMSGAdapter weChatMSGAdapter;
    private List<WeChatMSGObject> messageList;
    private  AbPullToRefreshView mAbPullToRefreshView = null;
    private int CurrentCount = 0;
    /**
     * Number of items loaded so far, used as the next page's offset: a first page of 10 makes it
     * 10, and a second reply of 7 makes it 17.
     */
    private int CurrentOffset =  0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_fragment,null);
        context = getActivity();
        mToolbar = (Toolbar) view.findViewById(R.id.Infotoolbar);
        View statusBarView = view.findViewById(R.id.status_bar_view);
        // The layout may have no status bar placeholder, so the ImmersionBar call is skipped when
        // it is absent.
        if(statusBarView !=null)
        {
            ImmersionBar.setStatusBarView(getActivity(), statusBarView);
        }

        mAbPullToRefreshView = (AbPullToRefreshView) view.findViewById(R.id.mPullRefreshView);
        wxmessage_listview = (ListView) view.findViewById(R.id.wxmessage_listview);
        nothingLL = (LinearLayout)  view.findViewById(R.id.nothingLL);
        //设置可下拉刷新/上啦加载
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
// 设置进度条的样式
        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        // InitInfo touches wxmessage_listview, so it must run after the findViewById calls above.
        InitInfo();
        return view;
    }

    @Override
    protected int setLayoutId() {
        return 0;
    }



    private void InitInfo() {
        // The flag makes the fetch run once per fragment instance. A view made again by
        // onCreateView gets the loaded adapter here and the click listener below.
        if (weChatMSGAdapter != null) {
            wxmessage_listview.setAdapter(weChatMSGAdapter);
        }
        if(!bFirstLoadWeb)
        {
            bFirstLoadWeb = true;
           // The token request and the material request both block on the network, so they run off
           // the main thread.
           new Thread(){
                   public void run()
                   {
                       try {
                           String result ="";
                           String tokenResponse = NetTool.doGet(GlobalValue.ServerMethod + "GetAccessToken");
                           JSONObject jsonObject = new JSONObject(tokenResponse);
                           // If the reply lacks "redata", getString throws and the catch at the
                           // end shows the empty layout.
                           String  redata = jsonObject.getString("redata");
                           wxTokenObject = JsonUtil.stringToObject(redata, WxTokenObject.class);
                           // Without a token no material request is made, and the else branch
                           // shows the empty layout when messageList is null or empty.
                           if(wxTokenObject != null)
                           {
                               OkHttpClient client = new OkHttpClient();
                               // The body is JSON text sent under this media type.
                               final  MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
                               postWXBodyObject postWXBodyObject = new postWXBodyObject();
                               // First page: ten "news" items starting at offset 0.
                               postWXBodyObject.setCount(10);
                               postWXBodyObject.setType("news");
                               postWXBodyObject.setOffset(0);
                               String postbody = JsonUtil.objectToString(postWXBodyObject);
                               Request request = new Request.Builder()
                                           .url(GlobalValue.WeChatApiUrl + "cgi-bin/material/batchget_material?access_token="+wxTokenObject.getAccess_token())
                                           .post(RequestBody.create(MEDIA_TYPE_MARKDOWN,postbody))
                                           .build();
                               Response response = client.newCall(request).execute();
                               result = response.body().string();
                               JSONObject materialJson = new JSONObject(result);
                               // A reply with no "item" key, such as an error reply, makes
                               // getString throw, so the catch handles it.
                               messageList = new Gson().fromJson(materialJson.getString("item"), new TypeToken<List<WeChatMSGObject>>(){}.getType());

                               getActivity().runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       // A null list shows the empty layout and returns before any
                                       // adapter exists. An empty list also shows it, but still
                                       // gets an adapter and adds 0 to the offset.
                                       if(messageList == null || messageList.size() ==0)
                                       {
                                           showEmptyContent();
                                           if (messageList == null) {
                                               return;
                                           }
                                       }
                                       CurrentOffset +=  messageList.size();
                                       // The adapter holds messageList itself, so onFooterLoad can
                                       // append to it and only notify.
                                       weChatMSGAdapter = new WeChatMSGAdapter(messageList,context);
                                       wxmessage_listview.setAdapter(weChatMSGAdapter);
                                   }
                               });
                           }
                           else
                           {
                               getActivity().runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       if(messageList == null)
                                       {
                                           nothingLL.setVisibility(View.VISIBLE);
                                           wxmessage_listview.setVisibility(View.GONE);
                                       }
                                       else
                                       {
                                          if(messageList.size() ==0)
                                          {
                                              nothingLL.setVisibility(View.VISIBLE);
                                              wxmessage_listview.setVisibility(View.GONE);
                                          }
                                       }
                                   }
                               });
                           }
                       } catch (Exception e) {
                          // This catch runs on the worker thread; showEmptyContent posts its view
                          // changes to the UI thread.
                          showEmptyContent();
                       }
                   }
               }.start();
        }
            wxmessage_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                   @Override
                   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                       // position indexes messageList, the adapter's list; the URL comes from the
                       // first entry of that item's news_item list.
                       String LoadUrl = messageList.get(position).getContent().news_item.get(0).getUrl();
                       Intent intent = new Intent();
                       intent.setClass(context, InfoDetailActivity.class);
                       intent.putExtra("LoadUrl",LoadUrl);
                       // The detail page is started for a result with request code 1005.
                       startActivityForResult(intent,1005);
                   }
               });
    }


    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        new Thread(){
            public void run()
            {
                try {
                    if (wxTokenObject != null) {
                        OkHttpClient client = new OkHttpClient();
                        final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
                        postWXBodyObject postWXBodyObject = new postWXBodyObject();
                        postWXBodyObject.setCount(10);
                        postWXBodyObject.setType("news");
                        // CurrentOffset is read here on the worker thread, while the UI thread
                        // only changes it in posted runnables.
                        postWXBodyObject.setOffset(CurrentOffset);
                        String postbody = JsonUtil.objectToString(postWXBodyObject);
                        Request request = new Request.Builder()
                                .url(GlobalValue.WeChatApiUrl + "cgi-bin/material/batchget_material?access_token=" + wxTokenObject.getAccess_token())
                                .post(RequestBody.create(MEDIA_TYPE_MARKDOWN, postbody))
                                .build();
                        Response response = client.newCall(request).execute();
                        String  result = response.body().string();
                        JSONObject materialJson = new JSONObject(result);
                        final List<WeChatMSGObject> nextPage = new Gson().fromJson(materialJson.getString("item"), new TypeToken<List<WeChatMSGObject>>() {
                        }.getType());
                        // The size is taken on the worker thread so the UI runnable needs only the
                        // final list and count.
                        final int count = nextPage.size();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // New items go into the same list the adapter holds, on the UI
                                // thread, so notifyDataSetChanged is enough to show them.
                                if (count > 0) {
                                    messageList.addAll(nextPage);
                                    CurrentOffset += count;
                                }
                                // The adapter is notified and the footer is closed even when the
                                // page came back empty.
                                weChatMSGAdapter.notifyDataSetChanged();
                                mAbPullToRefreshView.onFooterLoadFinish();
                            }
                        });
                    }
                }catch (Exception e)
                {
                    // A failed page (network error, error reply, no item list) ends the footer
                    // load with a message.
                    mAbPullToRefreshView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posting through the pull view puts the toast and footer reset on the
                            // UI thread.
                            Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
                            mAbPullToRefreshView.onFooterLoadFinish();
                        }
                    });
                }
            }
        }.start();

    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // A header pull only stops the spinner; no data is fetched again.
        mAbPullToRefreshView.onHeaderRefreshFinish();
    }

    /**
     * Any thread may call this, since the check runs in a runnable posted to nothingLL. It hides
     * the list and shows the empty layout only when messageList is null or empty, otherwise it
     * changes nothing.
     */
    private void showEmptyContent() {
        nothingLL.post(new Runnable() {
            @Override
            public void run() {
                if (messageList == null) {
                    nothingLL.setVisibility(View.VISIBLE);
                    wxmessage_listview.setVisibility(View.GONE);
                } else {
                    if (messageList.size() == 0) {
                        nothingLL.setVisibility(View.VISIBLE);
                        wxmessage_listview.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


}
