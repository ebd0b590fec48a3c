package com.example.appframework.util.typeface;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * 功能描述：处理字体的工具类
 * ======================================
 */
public class TypefaceUtils {
    /**
     * 设置带颜色的TextView控件的文本内容，即设置图标字体
     * @param textView 要处理的控件
     * @param color 字体颜色
     * @param text 部分字符串
     */
    public static void setTextWithColor(TextView textView, int color, String text) {
        //设置默认的图标字体文件
        TypefaceHelper.getInstance().applyFont(textView, "iconfont.ttf");
        textView.setTextColor(color);
        textView.setText(text);
    }
    /**
     * 设置TextView控件的文本内容，即设置图标字体
     * @param textView 要处理的控件
     * @param text 部分字符串
     */
    public static void setIconText(TextView textView, String text) {
        //设置默认的图标字体文件
        TypefaceHelper.getInstance().applyFont(textView, "iconfont.ttf");
        textView.setText(text);
    }
    /**
     * 设置带颜色的RadioButton控件的文本内容，即设置图标字体
     * @param radioButton 要处理的控件
     * @param color 颜色
     * @param text 部分字符串
     */
    public static void setRadioTextWithColor(RadioButton radioButton, int color, String text) {
        //设置默认的图标字体文件
        TypefaceHelper.getInstance().applyFont(radioButton, "iconfont.ttf");
        radioButton.setTextColor(color);
        radioButton.setText(text);
    }
    /**
     * 设置RadioButton控件的文本内容，即设置图标字体
     * @param radioButton 要处理的控件
     * @param text 部分字符串
     */
    public static void setRadioIconText(RadioButton radioButton, String text) {
        //设置默认的图标字体文件
        TypefaceHelper.getInstance().applyFont(radioButton, "iconfont.ttf");
        radioButton.setText(text);
    }
    /**
     * 设置RadioButton控件的文本内容，并设置首个字符的字体大小
     * @param radioButton 要处理的控件
     * @param src 文本内容
     * @param size 字体大小
     */
    public static void setRadioTextSize(RadioButton radioButton,String src,int size){
        //设置默认的图标字体文件
        TypefaceHelper.getInstance().applyFont(radioButton, "iconfont.ttf");
        SpannableString styledText;
        styledText = new SpannableString(src);
        styledText.setSpan(new AbsoluteSizeSpan(size,true),0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        radioButton.setText(styledText);
    }
}
