// Part of the Pangrowth DP content SDK stand-in: the fragment of a news widget. A plain list of
// three placeholder news items; a tap on one reports an item click to the app's IDPNewsListener,
// and the list reports a finished refresh once shown.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class DPNewsListFragment extends Fragment {
    private static final int ITEMS = 3;

    DPWidgetNewsParams params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 1; i <= ITEMS; i++) {
            final int index = i;
            TextView item = new TextView(inflater.getContext());
            item.setText("News " + i);
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IDPNewsListener listener = params == null ? null : params.mListener;
                    if (listener != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("group_id", (long) index);
                        map.put("title", "News " + index);
                        listener.onDPNewsItemClick(map);
                    }
                }
            });
            list.addView(item);
        }
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (params != null && params.mListener != null) {
            params.mListener.onDPRefreshFinish();
        }
    }
}
