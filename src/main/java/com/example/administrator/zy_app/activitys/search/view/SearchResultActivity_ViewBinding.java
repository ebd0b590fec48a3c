/*
 * Binds the search-result screen's six views into the fields of a SearchResultActivity. It routes
 * clicks on the back, search-icon and clear views to onClickView through debouncing listeners.
 * Those three views are also kept here, so unbind can detach their listeners after nulling the
 * activity fields. unbind may run only once.
 */
package com.example.administrator.zy_app.activitys.search.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.weigth.NoScrollViewPager;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to reject a repeated call.
   */
  private SearchResultActivity target;

  /**
   * Held apart from the activity fields because unbind nulls those before it removes the click
   * listeners.
   */
  private View searchResultBackView;
  private View searchResultEditImgView;
  private View searchResultEditClearView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view, so the activity's layout must be set before this runs or a
    // required id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_result_back, "field 'search_result_back' and method 'onClickView'");
    target.search_result_back = Utils.castView(view, R.id.search_result_back, "field 'search_result_back'", ImageView.class);
    searchResultBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_edit_img, "field 'search_result_edit_img' and method 'onClickView'");
    target.search_result_edit_img = Utils.castView(view, R.id.search_result_edit_img, "field 'search_result_edit_img'", ImageView.class);
    searchResultEditImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The query box is bound only as a field; no listener is attached, so text changes here do not
    // reach the activity through this class.
    target.edit_result_query = Utils.findRequiredViewAsType(source, R.id.edit_result_query, "field 'edit_result_query'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_result_edit_clear, "field 'search_result_edit_clear' and method 'onClickView'");
    target.search_result_edit_clear = Utils.castView(view, R.id.search_result_edit_clear, "field 'search_result_edit_clear'", ImageView.class);
    searchResultEditClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.resultTablayout = Utils.findRequiredViewAsType(source, R.id.search_result_viewPager_tablayout, "field 'resultTablayout'", TabLayout.class);
    target.search_result_viewPager = Utils.findRequiredViewAsType(source, R.id.search_result_viewPager, "field 'search_result_viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Throws on a second call instead of touching listener views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_result_back = null;
    target.search_result_edit_img = null;
    target.edit_result_query = null;
    target.search_result_edit_clear = null;
    target.resultTablayout = null;
    target.search_result_viewPager = null;

    // The listeners capture the activity, so clearing them stops these views from keeping it
    // reachable.
    searchResultBackView.setOnClickListener(null);
    searchResultBackView = null;
    searchResultEditImgView.setOnClickListener(null);
    searchResultEditImgView = null;
    searchResultEditClearView.setOnClickListener(null);
    searchResultEditClearView = null;
  }
}
