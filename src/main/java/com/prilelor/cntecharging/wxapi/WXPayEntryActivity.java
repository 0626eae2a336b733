/*
 * Shows the result of a WeChat Pay payment as a recharge result screen. onCreate inflates the
 * layout, binds the views through initView, then creates the WeChat API and hands it the launching
 * intent, and that call reports the result back through onResp. onNewIntent repeats the same
 * hand-off when a new intent reaches an existing instance. onResp fills the screen from the shared
 * GlobalValue.rechargeResultObject, and the click handlers either close the screen or open the
 * recharge record list or the record detail screen.
 */
package com.prilelor.cntecharging.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.RechargeResultObject;
import com.caldetix.nechargeassist.ui.BaseActivity;
import com.caldetix.nechargeassist.ui.RechargeRecordActivity;
import com.caldetix.nechargeassist.ui.RechargeRecordDetailActivity;
import com.prilelor.cntecharging.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private static final String	TAG	= "MicroMsg.SDKSample.WXPayEntryActivity";
	
	private IWXAPI api;
	
	private Toolbar toolbar;
	private TextView RechargeResultTV;
	private TextView RechargeAmountTV;
	private ImageView payresultimageview;
	private LinearLayout RechargeResultLL;

	private RechargeResultObject rechargeResultObject;//充值成功，后的充值结果对象
	private ImageView preimageView;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pay_result);
        
        initView();
        
    	// The API is created after initView because handleIntent can call onResp right away, and
    	// onResp writes to the bound views.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

	public void RechargeResult_PreClick(View view)//当前页面点击事件
    {
		finish();
    }
    
    public void RechargeResult_RecordClick(View view)//跳转到充值记录页面
    {
    	Intent intent = new Intent();
		intent.setClass(this, RechargeRecordActivity.class);
		intent.putExtra("UserInfo", GlobalValue.userInfoObject);
		startActivityForResult(intent, GlobalValue.RechargeRecordRequestCode);
    }
    
    public void RechargeResult_MoreClick(View view)//跳转到充值详情界面
    {
    	Intent intent = new Intent();
		intent.setClass(this, RechargeRecordDetailActivity.class);
		// The order number from the shared result object is the only extra passed, so that object
		// must be set before this handler runs.
		intent.putExtra("EXTRA_TRADE_NUM", GlobalValue.rechargeResultObject.getOunt_Trade_No());//传入订单号
		startActivityForResult(intent, 1026);
    }
    
    public void WXPayEntry_PreClick(View view)
    {
    	finish();
    }
    
	//从微信返回时，将新的Intent交给微信API处理回调
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// setIntent makes later getIntent calls return this newest intent rather than the one that
		// first launched the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	//微信发给App的请求，此处不做处理
	@Override
	public void onReq(BaseReq req) {
	}

	//微信返回给App的响应，显示支付结果
	@Override
	public void onResp(BaseResp resp) {
		// Responses of any other type are ignored and leave the layout in its default state.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//ConstantsAPI.COMMAND_PAY_BY_WX表示微信支付的结果
			
			// An errCode of 0 means the payment succeeded, and any nonzero code, such as a user
			// cancel, takes the failure branch.
			if(resp.errCode == 0)//充值成功
			{
				// Without a shared result object the screen is left unchanged, even when the
				// payment succeeded.
				if(GlobalValue.rechargeResultObject != null)//如果充值结果属性值不为空
				{
					payresultimageview.setBackground(getResources().getDrawable(R.drawable.ic_recharge_success));//充值结果图片
					RechargeResultTV.setText("充值成功");
					RechargeAmountTV.setText("成功充值金额:" + GlobalValue.rechargeResultObject.getAmount() + "元");
					RechargeResultLL.setVisibility(View.VISIBLE);
				}
			}
			else//充值失败
			{
				if(GlobalValue.rechargeResultObject != null)//如果充值结果属性值不为空
				{
					payresultimageview.setBackground(getResources().getDrawable(R.drawable.ic_recharge_fail));//充值结果图片
					RechargeResultTV.setText("充值失败");
					// INVISIBLE hides the amount and the result layout but keeps their space in
					// the layout, unlike GONE.
					RechargeAmountTV.setVisibility(View.INVISIBLE);
					RechargeResultLL.setVisibility(View.INVISIBLE);
				}
			}
		}
	}
	
	private void initView()
	{
		// These IDs come from the pay_result layout, and the views must be bound before onResp can
		// update them.
		payresultimageview = (ImageView) findViewById(R.id.Payimageview);
		RechargeResultTV = (TextView) findViewById(R.id.PayResultTV);
		RechargeAmountTV = (TextView) findViewById(R.id.PayAmountTV);
		RechargeResultLL = (LinearLayout) findViewById(R.id.PayResultLL);
	}
}
