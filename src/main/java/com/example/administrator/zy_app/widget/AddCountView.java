/*
 * A quantity stepper: the minus and plus labels step an integer count, and an EditText shows the
 * count and accepts typed values. Every change, whether from a button, a setter or typing, ends up
 * as text in the EditText. afterTextChanged is the single place that parses that text, clamps it
 * into [min, max], moves the cursor to the end and notifies the OnChangeListener. Setting text
 * from inside that callback re-enters it, so empty or out-of-range input is rewritten once and the
 * listener then fires for the corrected value.
 */
package com.example.administrator.zy_app.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.zy_app.R;

/******************************************************************************
 * <p/>
 * 功    能：加减数控件
 * ******************************************************************************/
public class AddCountView extends RelativeLayout implements TextWatcher, View.OnClickListener {

    private EditText editText;
    private TextView minusView, plusView;
    /**
     * Inclusive bounds for count; both setters keep min strictly below max.
     */
    private int max = 10000;
    private int min = 1;
    /**
     * Starts at min, which is already 1 here because min is initialized first.
     */
    private int count = min;

    private OnChangeListener changeListener;

    public AddCountView(Context context) {
        this(context, null);
    }

    public AddCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化视图
     */
    private void initView(Context context, AttributeSet attrs) {
        // Inflates the layout into this RelativeLayout; the three ids looked up below must exist
        // in it.
        inflate(context, R.layout.layout_add_count, this);
        minusView = (TextView) findViewById(R.id.tv_minus);
        plusView = (TextView) findViewById(R.id.tv_plus);
        editText = (EditText) findViewById(R.id.edt_count);
        minusView.setOnClickListener(this);
        plusView.setOnClickListener(this);
        editText.addTextChangedListener(this);
    }

    /**
     * 设置最大值
     *
     * @param max 最大值
     */
    public void setMax(int max) {
        // A max not above min is ignored. For example, with count 50, setMax(20) lowers count to
        // 20 and writes "20", which notifies the listener through afterTextChanged.
        if (max <= min) {
            return;
        }
        this.max = max;
        if (this.count > this.max) {
            this.count = max;
            editText.setText(String.valueOf(count));
        }
    }

    /**
     * 设置最小值
     *
     * @param min 最小值
     */
    private void setMin(int min) {
        // Mirrors setMax: the call is ignored unless min stays below max, and count is raised when
        // it falls under the new min.
        if (min >= max) {
            return;
        }
        this.min = min;
        if (this.count < min) {
            this.count = min;
            editText.setText(String.valueOf(count));
        }
    }

    /**
     * 设置当前值
     *
     * @param count 当前值
     */
    public void setCount(int count) {
        // Out-of-range values are dropped silently. An equal value writes no text, so the listener
        // is notified only on a real change.
        if (count < min || count > max) {
            return;
        }
        if (this.count != count) {
            this.count = count;
            editText.setText(String.valueOf(this.count));
        }
    }

    /**
     * 获取当前值
     *
     * @return 当前值
     */
    public int getCount() {
        return count;
    }

    /**
     * 设置数值变化监听器
     *
     * @param changeListener 监听器
     */
    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void onClick(View v) {
        // Each button writes the text even at a bound, so afterTextChanged runs and the listener
        // fires with the unchanged value. For example, at count 1 with min 1, minus leaves 1 and
        // still reports 1.
        switch (v.getId()) {
            case R.id.tv_minus:
                if (count > min) {
                    this.count--;
                }
                editText.setText(String.valueOf(this.count));
                break;
            case R.id.tv_plus:
                if (count < max) {
                    this.count++;
                }
                editText.setText(String.valueOf(this.count));
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String editStr = s.toString().trim();
        // Clearing the field puts min back, so the box is never left empty. The setText re-enters
        // this method, which then reports min.
        if (TextUtils.isEmpty(editStr)) {
            //禁用删除
            this.count = min;
            editText.setText(String.valueOf(count));
            editText.setSelection(String.valueOf(this.count).length());
        } else {
            // A string that fails to parse, such as one beyond int range, is taken as min.
            int getNum = min;
            try {
                getNum = Integer.parseInt(editStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (getNum < min || getNum > max) {
                // Clamps into range, so 20000 with max 10000 becomes 10000. The setText re-enters
                // this method with an in-range value that gets reported, so returning here avoids
                // a second report.
                this.count = Math.max(min, Math.min(max, getNum));
                editText.setText(String.valueOf(this.count));
                editText.setSelection(String.valueOf(this.count).length());
                return;
            }
            if (getNum != count) {
                this.count = getNum;
            }
            // Keeps the cursor after the last digit.
            editText.setSelection(String.valueOf(this.count).length());

            if (changeListener != null) {
                changeListener.onChange(count);
            }
        }
    }

    /**
     * 数值变化监听器
     */
    public interface OnChangeListener {
        /**
         * 变化回调
         *
         * @param count 当前值
         */
        void onChange(int count);
    }
}
