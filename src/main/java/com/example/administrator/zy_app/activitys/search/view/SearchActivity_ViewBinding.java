/*
 * Binds the search screen's views into the fields of a SearchActivity and connects its input
 * events. The constructor finds each required id in the source tree, casts it into the activity
 * field and attaches listeners. Clicks on five views go to onClickView, and edits in the query box
 * go to the activity's three TextWatcher methods. Views that carry a listener are also kept in
 * this object, so unbind can detach them after clearing the activity fields. unbind may run only
 * once.
 */
package com.example.administrator.zy_app.activitys.search.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.weigth.WrapLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its guard against a second call.
   */
  private SearchActivity target;

  /**
   * Kept here rather than read back from the activity, because unbind nulls the activity fields
   * before removing listeners, and the last two views have no activity field at all.
   */
  private View searchBackView;
  private View clearSearchHistoryView;
  private View editQueryView;
  /**
   * The same watcher instance is kept because removeTextChangedListener only removes the exact
   * object that was added.
   */
  private TextWatcher editQueryTextWatcher;
  private View startSearchView;
  private View searchEditClearView;
  private View searchEditImgView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the IllegalStateException that is thrown when the id
    // is missing or has the wrong type.
    target.searchFindViewGroup = Utils.findRequiredViewAsType(source, R.id.search_find_viewgroup, "field 'searchFindViewGroup'", WrapLayout.class);
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onClickView'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageView.class);
    searchBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_search_history, "field 'clearSearchHistory' and method 'onClickView'");
    target.clearSearchHistory = Utils.castView(view, R.id.clear_search_history, "field 'clearSearchHistory'", ImageView.class);
    clearSearchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.searchHint = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'searchHint'", LinearLayout.class);
    target.searchHistoryGroup = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistoryGroup'", LinearLayout.class);
    target.searchFindGroup = Utils.findRequiredViewAsType(source, R.id.search_find, "field 'searchFindGroup'", LinearLayout.class);
    target.searchHistoryViewGroup = Utils.findRequiredViewAsType(source, R.id.search_history_viewgroup, "field 'searchHistoryViewGroup'", WrapLayout.class);
    // One view feeds a field and all three text callbacks, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.edit_query, "field 'edit_query', method 'beforeTextChanged', method 'afterTextChanged', and method 'onTextChanged'");
    target.edit_query = Utils.castView(view, R.id.edit_query, "field 'edit_query'", EditText.class);
    editQueryView = view;
    // Each callback forwards its arguments unchanged, so the activity sees edits in the same order
    // the EditText reports them.
    editQueryTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.beforeTextChanged(s, start, count, after);
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(editQueryTextWatcher);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", ListView.class);
    target.llHotLabel = Utils.findRequiredViewAsType(source, R.id.ll_hot_label, "field 'llHotLabel'", LinearLayout.class);
    target.rvHotLabel = Utils.findRequiredViewAsType(source, R.id.rv_hot_label, "field 'rvHotLabel'", ComRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.start_search, "field 'start_search' and method 'onClickView'");
    target.start_search = Utils.castView(view, R.id.start_search, "field 'start_search'", TextView.class);
    startSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // This view and search_edit_img are looked up only for their clicks; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.search_edit_clear, "method 'onClickView'");
    searchEditClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit_img, "method 'onClickView'");
    searchEditImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here instead of dereferencing the listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchFindViewGroup = null;
    target.searchBack = null;
    target.clearSearchHistory = null;
    target.searchHint = null;
    target.searchHistoryGroup = null;
    target.searchFindGroup = null;
    target.searchHistoryViewGroup = null;
    target.edit_query = null;
    target.searchList = null;
    target.llHotLabel = null;
    target.rvHotLabel = null;
    target.start_search = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable after unbind.
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    clearSearchHistoryView.setOnClickListener(null);
    clearSearchHistoryView = null;
    ((TextView) editQueryView).removeTextChangedListener(editQueryTextWatcher);
    // Nulled only after it has been removed from the EditText, since removal needs the same
    // reference.
    editQueryTextWatcher = null;
    editQueryView = null;
    startSearchView.setOnClickListener(null);
    startSearchView = null;
    searchEditClearView.setOnClickListener(null);
    searchEditClearView = null;
    searchEditImgView.setOnClickListener(null);
    searchEditImgView = null;
  }
}
