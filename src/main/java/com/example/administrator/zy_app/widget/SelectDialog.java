/*
 * A list-picking dialog. onCreate inflates a layout holding a ListView, a cancel button and a
 * title, sizes the window to full width and content height, then binds the items through
 * DialogAdapter. Tapping a row passes the click to SelectDialogListener and then dismisses. The
 * cancel button calls the optional SelectDialogCancelListener and then dismisses. The title row is
 * shown only when a non-empty title was given, and row text colors come from setColors or default
 * to the blue resource.
 */
package com.example.administrator.zy_app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;

import java.util.List;

public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private SelectDialogListener itemClickListener;
    private SelectDialogCancelListener cancelListener;

    private Activity activity;
    private List<String> items;
    private Button cancelButton;
    private String title;
    private TextView titleView;
    private int normalColor;
    private int selectedColor;
    private boolean customColors = false;

    /**
     * The only constructor that blocks dismissal by touching outside; the other three allow it.
     */
    public SelectDialog(Activity context, int theme, SelectDialogListener itemClickListener, SelectDialogCancelListener cancelListener, List<String> items) {
        super(context, theme);
        this.activity = context;
        this.itemClickListener = itemClickListener;
        this.cancelListener = cancelListener;
        this.items = items;
        setCanceledOnTouchOutside(false);
    }

    public SelectDialog(Activity context, int theme, SelectDialogListener itemClickListener, SelectDialogCancelListener cancelListener, List<String> items, String title) {
        super(context, theme);
        this.activity = context;
        this.itemClickListener = itemClickListener;
        this.cancelListener = cancelListener;
        this.items = items;
        this.title = title;
        setCanceledOnTouchOutside(true);
    }

    /**
     * Without a cancel listener, the cancel button only dismisses.
     */
    public SelectDialog(Activity context, int theme, SelectDialogListener itemClickListener, List<String> items) {
        super(context, theme);
        this.activity = context;
        this.itemClickListener = itemClickListener;
        this.items = items;
        setCanceledOnTouchOutside(true);
    }

    public SelectDialog(Activity context, int theme, SelectDialogListener itemClickListener, List<String> items, String title) {
        super(context, theme);
        this.activity = context;
        this.itemClickListener = itemClickListener;
        this.items = items;
        this.title = title;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.view_dialog_select, null);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view, params);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is stretched to full width with content height, and y takes the display
        // height as its offset. onWindowAttributesChanged then applies these attributes together.
        lp.x = 0;
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        initViews();
    }

   private void initViews() {
        DialogAdapter adapter = new DialogAdapter(items);
        ListView listView = (ListView) findViewById(R.id.dialog_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        cancelButton = (Button) findViewById(R.id.mBtn_Cancel);
        titleView = (TextView) findViewById(R.id.mTv_Title);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing.
                if (cancelListener != null) {
                    cancelListener.onCancel(v);
                }
                dismiss();
            }
        });
        // Both null and empty titles hide the title row.
        if (TextUtils.isEmpty(title) || titleView == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * Dismisses on any click this dialog receives as a View.OnClickListener.
     */
    public void onClick(View view) {
        dismiss();
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The caller's listener runs first with the raw position, which indexes the items list;
        // the dialog closes after it returns.
        itemClickListener.onItemClick(parent, view, position, id);
        dismiss();

    }

    /**
     * Marks the colors as custom so getView stops replacing them with blue; rows bound after this
     * call use them. selectedColor goes to the first or only row, and normalColor to the rest.
     */
    public void setColors(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        customColors = true;
    }

    /**
     * Caches the row's TextView in the view's tag so recycled rows skip findViewById.
     */
    public static class Viewholder {
        public TextView itemText;
    }

    /**
     * Adapter
     */
    private class DialogAdapter extends BaseAdapter {
        private List<String> items;
        private LayoutInflater inflater;
        private Viewholder holder;

        public DialogAdapter(List<String> items) {
            this.items = items;
            this.inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int i) {
            return items.get(i);
        }

        /**
         * The position serves as the id.
         */
        public long getItemId(int i) {
            return i;
        }

        public View getView(int index, View view, ViewGroup parent) {
            // A null view means there is no recycled row, so a new one is inflated and its holder
            // attached; otherwise the holder is read back from the tag.
            if (view == null) {
                holder = new Viewholder();
                view = inflater.inflate(R.layout.view_dialog_item, null);
                holder.itemText = (TextView) view.findViewById(R.id.dialog_item_bt);
                view.setTag(holder);
            } else {
                holder = (Viewholder) view.getTag();

            }

            holder.itemText.setText(items.get(index));

            // Without setColors, both colors are reset to blue on every bind.
            if (!customColors) {
                selectedColor = activity.getResources().getColor(R.color.blue);
                normalColor = activity.getResources().getColor(R.color.blue);
            }
            // The background follows position. A single item uses the only-row drawable. With
            // three items, row 0 gets the top drawable and selectedColor, while row 1 gets the
            // center drawable and row 2 the bottom drawable, both with normalColor.
            if (1 == items.size()) {
                holder.itemText.setTextColor(selectedColor);
                holder.itemText.setBackgroundResource(R.drawable.dialog_item_bg_only);
            } else if (index == 0) {
                holder.itemText.setTextColor(selectedColor);
                holder.itemText.setBackgroundResource(R.drawable.select_dialog_item_bg_top);
            } else if (index == items.size() - 1) {
                holder.itemText.setTextColor(normalColor);
                holder.itemText.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
            } else {
                holder.itemText.setTextColor(normalColor);
                holder.itemText.setBackgroundResource(R.drawable.select_dialog_item_bg_center);
            }

            return view;
        }
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3);

    }

    public interface SelectDialogCancelListener {
        void onCancel(View v);
    }
}
