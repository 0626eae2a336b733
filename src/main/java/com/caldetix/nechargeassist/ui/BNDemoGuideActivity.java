/*
 * Shows a text summary of a navigation route: the start node from the launching Intent, then each
 * node the navigation manager holds, numbered from 1. While it is open, the activity is listed in
 * homeFragment.activityList; it is added in onCreate and removed in onDestroy.
 */
package com.caldetix.nechargeassist.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.ui.fragments.homeFragment;

import java.util.List;

/**
 * 导航诱导页：显示导航SDK算好的路线节点
 */
public class BNDemoGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 首页据此判断导航页是否已打开
        homeFragment.activityList.add(this);
        setContentView(R.layout.activity_bn_demo_guide);
        InitTitleBar();

        StringBuilder guide = new StringBuilder();
        // The launching Intent must carry a BNRoutePlanNode under "routePlanNode", because
        // NodeText dereferences it.
        BNRoutePlanNode routePlanNode = (BNRoutePlanNode) getIntent().getExtras().getSerializable("routePlanNode");
        guide.append("起点：").append(NodeText(routePlanNode)).append("\n\n");

        List<BNRoutePlanNode> nodes = BaiduNaviManager.getInstance().getRoutePlanNodes();
        // With no planned nodes, only the start line is shown.
        if (nodes != null) {
            guide.append("路线：\n");
            for (int i = 0; i < nodes.size(); i++) {
                guide.append(i + 1).append(". ").append(NodeText(nodes.get(i))).append("\n");
            }
        }

        ((TextView) findViewById(R.id.BNDemoGuide_RouteTV)).setText(guide.toString());
    }

    private String NodeText(BNRoutePlanNode node) {
        return node.getName() + "（" + node.getLatitude() + "，" + node.getLongitude() + "）";
    }

    @Override
    protected void onDestroy() {
        // Removing the activity here keeps the list from holding it after it is destroyed.
        homeFragment.activityList.remove(this);
        super.onDestroy();
    }

    public void BNDemoGuide_PreClick(View view) {
        finish();
    }
}
