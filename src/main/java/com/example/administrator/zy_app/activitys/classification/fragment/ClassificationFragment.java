/*
 * Shows the second-level entries of one top-level category in a vertical list, with a banner image
 * above it. The category tree is read from shared preferences under "Classification", and the
 * first top-level entry is shown at start. Later, a ClassificationEvent posted on EventBus
 * switches the list to the entry at the event's position. The banner comes from a network request
 * made through ClassificationFragmentPresenterImpl, which calls back setClassifyImage.
 */
package com.example.administrator.zy_app.activitys.classification.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.classification.adapter.ClassficationRecyclerViewAdapter;
import com.example.administrator.zy_app.activitys.classification.bean.ClassificationNewTreeBean;
import com.example.administrator.zy_app.activitys.event.ClassificationEvent;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.GlideUtils;
import com.example.appframework.util.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassificationFragment extends BaseFragment<ClassificationFragmentPresenterImpl> implements ClassificationFragmentContract.View, BaseRecyclerViewAdapter.OnItemClickListner {
	@BindView(R.id.recyclerview_classfication)
	RecyclerView recyclerviewClassfication;
	private ClassficationRecyclerViewAdapter adapter;
	@BindView(R.id.iv_top)
	ImageView iv_top;
	Unbinder unbinder;
	private ClassificationNewTreeBean data;

	@Override
	protected int getLayout() {
		return R.layout.fragment_classfication;
	}

	@Override
	protected void initParams() {
		// The cached tree must exist and hold at least one entry in getData1, because the adapter
		// is seeded from index 0 without a check.
		data = (ClassificationNewTreeBean) SharePreferenceUtils.getObject(mContext, "Classification");
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerviewClassfication.setLayoutManager(layoutManager);
		adapter = new ClassficationRecyclerViewAdapter(mContext, this);
		adapter.updateData(data.getData1().get(0).getOnlist2());
		recyclerviewClassfication.setAdapter(adapter);

	}

	@Override
	protected void createPresenter() {
		mPresenter = new ClassificationFragmentPresenterImpl(mContext);
	}

	@Override
	protected void initViews() {
		mPresenter.getClassifyImage();
	}

	@Override
	public void doItemClickListner(View view, int position) {
	}

	/**
	 * Switches the list only when the entry exists: with three entries, Position 2 passes because
	 * 3 >= 3, and Position 3 is ignored. The list is then scrolled back to its first row so the
	 * new contents start at the top.
	 */
	public void setData(int Position) {
		if (data != null) {
			if (data.getData1().size() >= Position + 1) {
				adapter.updateData(data.getData1().get(Position).getOnlist2());
				recyclerviewClassfication.scrollToPosition(0);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		// Registering here and unregistering in onDestroyView limits event delivery to the time
		// when the bound views that setData touches exist.
		EventBus.getDefault().register(this);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onClickEvent(ClassificationEvent event) {
		setData(event.mPosition);
	}


	@Override
	public void setClassifyImage(ProductOrSroreResultBean data) {
		// Only a result of 1 loads the returned data into iv_top; any other result leaves the
		// banner unchanged.
		if (data.getResult() == 1) {
			GlideUtils.loadWithListener(mContext, iv_top, data.getData(), R.drawable.boyin_guangtu1);
		}
	}

	/**
	 * Failures of the banner request end here without changing the screen.
	 */
	@Override
	public void showError(BaseResponseBean data) {

	}
}
