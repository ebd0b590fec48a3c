// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework, not served): a small working replacement with only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年月选择对话框：年、月两个滚轮，“确定”时回调 OnYearMonthPickListener.onDatePicked(年, 两位月)。
 * 本替代只有年月模式（YEAR_MONTH）。
 */
public class DatePicker {

    public static final int YEAR_MONTH = 1;

    private final Activity mActivity;
    private int mGravity = Gravity.CENTER;
    private int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int mStartYear = 2010;
    private int mStartMonth = 1;
    private int mEndYear = 2050;
    private int mEndMonth = 12;
    private int mSelectedYear;
    private int mSelectedMonth;
    private OnDatePickListener mListener;

    /**
     * @param mode 只支持 YEAR_MONTH
     */
    public DatePicker(Activity activity, int mode) {
        // The mode argument is ignored, so this stub always shows only year and month wheels and
        // only ever calls back an OnYearMonthPickListener, whereas AndroidPicker's DatePicker also
        // offers year-month-day and month-day modes.
        mActivity = activity;
        Calendar now = Calendar.getInstance();
        mSelectedYear = now.get(Calendar.YEAR);
        mSelectedMonth = now.get(Calendar.MONTH) + 1;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    /** 对话框宽度（像素） */
    public void setWidth(int width) {
        mWidth = width;
    }

    public int getScreenWidthPixels() {
        return mActivity.getResources().getDisplayMetrics().widthPixels;
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        mStartYear = startYear;
        mStartMonth = startMonth;
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        mEndYear = endYear;
        mEndMonth = endMonth;
    }

    public void setSelectedItem(int year, int month) {
        mSelectedYear = year;
        mSelectedMonth = month;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        mListener = listener;
    }

    public void show() {
        // The picker is built from platform NumberPicker wheels inside a plain Dialog, not from
        // AndroidPicker's own WheelView-based popup, so that library's styling options have no
        // counterpart here.
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(mActivity);
        Button cancel = new Button(mActivity);
        cancel.setText("取消");
        bar.addView(cancel);
        bar.addView(new View(mActivity), new LinearLayout.LayoutParams(0, 1, 1));
        Button ok = new Button(mActivity);
        ok.setText("确定");
        bar.addView(ok);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(mActivity);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker yearPicker = new NumberPicker(mActivity);
        final NumberPicker monthPicker = new NumberPicker(mActivity);
        yearPicker.setMinValue(mStartYear);
        yearPicker.setMaxValue(mEndYear);
        yearPicker.setValue(Math.max(mStartYear, Math.min(mEndYear, mSelectedYear)));
        yearPicker.setWrapSelectorWheel(false);
        monthPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return twoDigits(value);
            }
        });
        updateMonthRange(monthPicker, yearPicker.getValue(), mSelectedMonth);
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonthRange(monthPicker, newVal, monthPicker.getValue());
            }
        });
        wheels.addView(yearPicker);
        wheels.addView(label("年"));
        wheels.addView(monthPicker);
        wheels.addView(label("月"));
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mSelectedYear = yearPicker.getValue();
                mSelectedMonth = monthPicker.getValue();
                if (mListener instanceof OnYearMonthPickListener) {
                    ((OnYearMonthPickListener) mListener).onDatePicked(String.valueOf(mSelectedYear), twoDigits(mSelectedMonth));
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(mGravity);
            window.setLayout(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * 起止年份只能选范围内的月份
     */
    private void updateMonthRange(NumberPicker monthPicker, int year, int month) {
        int min = year == mStartYear ? mStartMonth : 1;
        int max = year == mEndYear ? mEndMonth : 12;
        monthPicker.setMinValue(min);
        monthPicker.setMaxValue(max);
        monthPicker.setValue(Math.max(min, Math.min(max, month)));
    }

    private TextView label(String text) {
        TextView label = new TextView(mActivity);
        label.setText(text);
        label.setTextColor(Color.BLACK);
        return label;
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }
}
