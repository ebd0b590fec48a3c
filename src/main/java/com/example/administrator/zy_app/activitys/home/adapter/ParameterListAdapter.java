/*
 * Adapter for a ListView that shows ParameterBean entries as two-line rows, using the platform
 * simple_list_item_2 layout: the name goes in text1 and the value in text2. It keeps the caller's
 * list by reference.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.zy_app.activitys.home.bean.ParameterBean;

import java.util.ArrayList;

/**
 * 商品参数弹窗列表：每行一个参数名和参数值
 */
public class ParameterListAdapter extends BaseAdapter {
    private ArrayList<ParameterBean> mData;
    private LayoutInflater mInflater;

    public ParameterListAdapter(Context context, ArrayList<ParameterBean> parameterBeans) {
        mData = parameterBeans;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list never asks for a row.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds check; position must be below getCount().
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row. Passing false leaves attaching the row to
        // the ListView.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // The text views are looked up again on every call, because there is no holder cache.
        ParameterBean bean = mData.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bean.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(bean.getValue());
        return convertView;
    }
}
