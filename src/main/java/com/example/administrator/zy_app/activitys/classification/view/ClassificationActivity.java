/*
 * Shows the full product category tree as a list of top-level names beside a scrolling column that
 * has one section per category, each holding a grid of its child categories, plus a banner image.
 * createPresenter starts two requests: setProductItemList fills the name list and builds the
 * sections, and setClassifyImage loads the banner. Tapping a name scrolls the column to its
 * section, and tapping a grid cell opens ProductActivity for that child. The search field leads to
 * search, or to login when no user is logged in.
 */
package com.example.administrator.zy_app.activitys.classification.view;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.classification.ClassificationContract;
import com.example.administrator.zy_app.activitys.classification.ClassificationPresenterImpl;
import com.example.administrator.zy_app.activitys.classification.adapter.AllGoodsClassificationAdapter;
import com.example.administrator.zy_app.activitys.classification.adapter.ClassificationListAdapter;
import com.example.administrator.zy_app.activitys.classification.bean.ClassificationTreeBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.view.ProductActivity;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.search.view.SearchActivity;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.weigth.MyGridView;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.GlideUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */

public class ClassificationActivity extends BaseActivity<ClassificationPresenterImpl> implements ClassificationContract.View {
	@BindView(R.id.classofication_back)
	ImageView mClassoficationBack;
	@BindView(R.id.edit_query)
	TextView mEditQuery;
	@BindView(R.id.top_category_lv)
	ListView mTopCategoryLv;
	@BindView(R.id.classofication_container_details)
	LinearLayout classoficationContainerDetails;
	@BindView(R.id.classofication_container_scrollview)
	ScrollView classoficationContainerScrollview;
	@BindView(R.id.classofication_banner)
	ImageView classofication_banner;

	/**
	 * Backs both the top-level name list and the sections; it is refilled in place so the adapter
	 * created in initData keeps pointing at it.
	 */
	private List<ClassificationTreeBean.DataBean> itemTitleList;
	private ClassificationListAdapter classificationListAdapter;


	@Override
	protected int initLayoutInflater() {
		return R.layout.activity_classification;
	}

	@Override
	protected void initParams() {

	}

	@Override
	protected void initstatusBarColor() {
		super.initstatusBarColor();
	}

	@Override
	protected void initViews() {
		initData();
	}

	@Override
	protected void createPresenter() {
		mPresenter = new ClassificationPresenterImpl(this);
		// Both requests start as soon as the presenter exists; their replies arrive in
		// setProductItemList and setClassifyImage.
		mPresenter.getProductItemList(2);
		mPresenter.getClassifyImage();
	}

	private void initData() {
		itemTitleList = new ArrayList<>();
		classificationListAdapter = new ClassificationListAdapter(this, itemTitleList);
		mTopCategoryLv.setAdapter(classificationListAdapter);
		mTopCategoryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Passes the tapped index to the adapter and redraws the list before scrolling.
				classificationListAdapter.changeItem(position);
				classificationListAdapter.notifyDataSetChanged();
				// 累加前面各分类的高度，滚动到所选分类
				int y = classoficationContainerDetails.getChildAt(0).getHeight();
				for (int i = 0; i < position; i++) {
					y += classoficationContainerDetails.getChildAt(i + 1).getHeight();
				}
				classoficationContainerScrollview.scrollTo(0, y);
				Log.e("mTopCategoryLv", "" + position);
			}
		});
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < itemTitleList.size(); i++) {
			View v = inflater.inflate(R.layout.classification_item_layout, null);
			TextView ItemTitle = (TextView) v.findViewById(R.id.classofication_item_title);
			final ClassificationTreeBean.DataBean item = itemTitleList.get(i);
			ItemTitle.setText(item.getItemName());
			final MyGridView classoficationItemGridView = (MyGridView) v.findViewById(R.id.classofication_item_gridView);
			ArrayList<ClassificationTreeBean.DataBean.OnlistBeanX> itemChildList = new ArrayList<>();
			List<ClassificationTreeBean.DataBean.OnlistBeanX> onlist = item.getOnlist();
			for (int j = 0; j < onlist.size(); j++) {
				itemChildList.add(onlist.get(j));
			}
			classoficationItemGridView.setAdapter(new AllGoodsClassificationAdapter(ClassificationActivity.this, itemChildList));
			classoficationItemGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					View itemLayout = (View) view.getParent().getParent();
					TextView tv = (TextView) itemLayout.findViewById(R.id.classofication_item_title);
					ClassificationTreeBean.DataBean.OnlistBeanX item = (ClassificationTreeBean.DataBean.OnlistBeanX) classoficationItemGridView.getAdapter().getItem(position);
					Intent intent = new Intent(ClassificationActivity.this, ProductActivity.class);
					intent.putExtra("PRO_ITEM", item.getItemid());
					startActivity(intent);
				}
			});

			classoficationContainerDetails.addView(v);
		}
	}

	@OnClick(R.id.classofication_back)
	void classofication_back() {
		finish();
	}

	@OnClick(R.id.edit_query)
	void edit_query() {
		if (UserUtil.getInstance(this).isLoggedIn()) {
			startActivityByClass(SearchActivity.class, false);
		} else {
			startActivityByClass(LoginActivity.class, false);
		}
	}

	@Override
	public void showError(BaseResponseBean data) {
		// Failures from either request are passed to the base activity's handleError.
		handleError(data);
	}

	@Override
	public void setProductItemList(ClassificationTreeBean data) {
		// Only a result of 1 counts as success; any other result shows the server's message as an
		// error toast. On success the old titles are cleared first, and an empty or null list
		// leaves them empty and shows an info toast instead of building sections.
		if (data.getResult() == 1) {
			List<ClassificationTreeBean.DataBean> list = data.getData();
			itemTitleList.clear();
			if (list == null || list.size() <= 0) {
				ToastUtils.showInfo(this, "暂无更多数据", true);
			} else {
				itemTitleList.addAll(list);
				classificationListAdapter.notifyDataSetChanged();
				// Sections are appended in the same order as the names now in the list adapter.
				initViewData();


			}


		} else {
			ToastUtils.showError(this, data.getMsg(), true);
		}
	}

	/**
	 * For each category, inflates a section from classification_item_layout, sets its title, fills
	 * its grid with a copy of the category's onlist children and appends it to the container. Each
	 * category's onlist must be non-null, because its size is read without a check.
	 */
	private void initViewData() {
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < itemTitleList.size(); i++) {
			View v = inflater.inflate(R.layout.classification_item_layout, null);
			TextView ItemTitle = (TextView) v.findViewById(R.id.classofication_item_title);
			final ClassificationTreeBean.DataBean item = itemTitleList.get(i);
			ItemTitle.setText(item.getItemName());
			final MyGridView classoficationItemGridView = (MyGridView) v.findViewById(R.id.classofication_item_gridView);
			ArrayList<ClassificationTreeBean.DataBean.OnlistBeanX> itemChildList = new ArrayList<>();
			List<ClassificationTreeBean.DataBean.OnlistBeanX> onlist = item.getOnlist();
			for (int j = 0; j < onlist.size(); j++) {
				itemChildList.add(onlist.get(j));
			}
			classoficationItemGridView.setAdapter(new AllGoodsClassificationAdapter(ClassificationActivity.this, itemChildList));
			classoficationItemGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					View itemLayout = (View) view.getParent().getParent();
					TextView tv = (TextView) itemLayout.findViewById(R.id.classofication_item_title);
					// The child is read back from the grid's own adapter by position, and its
					// itemid goes to ProductActivity under the "PRO_ITEM" extra.
					ClassificationTreeBean.DataBean.OnlistBeanX item = (ClassificationTreeBean.DataBean.OnlistBeanX) classoficationItemGridView.getAdapter().getItem(position);
					Intent intent = new Intent(ClassificationActivity.this, ProductActivity.class);
					intent.putExtra("PRO_ITEM", item.getItemid());
					startActivity(intent);
				}
			});

			classoficationContainerDetails.addView(v);
		}
	}


	@Override
	public void setClassifyImage(ProductOrSroreResultBean data) {
		if (data.getResult() == 1) {
			// Only a result of 1 loads the returned data into the banner; other results leave it
			// as it was.
			GlideUtils.loadUrl(mContext, classofication_banner, data.getData());
		}
	}

}
