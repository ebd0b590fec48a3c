/*
 * Shows a category screen with a list of top-level categories and a container for their contents.
 * createPresenter asks the presenter for the category tree. When setProductItemList gets a
 * successful, non-empty result, it caches the whole bean in shared preferences under
 * "Classification", fills the list and swaps in a new ClassificationFragment. Tapping a row marks
 * it in the adapter and posts a ClassificationEvent with the row position on the default EventBus.
 * onCreate does not call super directly: it packs itself, the bundle and a join point into
 * ClassificationNewOnCreateClosure for ScreenAspect, and running that closure calls onCreateBody,
 * which runs super.onCreate and ButterKnife binding.
 */
package com.example.administrator.zy_app.activitys.classification.view;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.classification.ClassificationNewContract;
import com.example.administrator.zy_app.activitys.classification.ClassificationNewPresenterImpl;
import com.example.administrator.zy_app.activitys.classification.adapter.ClassificationNewListAdapter;
import com.example.administrator.zy_app.activitys.classification.bean.ClassificationNewTreeBean;
import com.example.administrator.zy_app.activitys.classification.fragment.ClassificationFragment;
import com.example.administrator.zy_app.activitys.event.ClassificationEvent;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.search.view.SearchActivity;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.SharePreferenceUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * 分类(new)
 */
public class ClassificationNewActivity extends BaseActivity<ClassificationNewPresenterImpl> implements ClassificationNewContract.View{

    private static JoinPoint.StaticPart onCreateStaticPart = null;

    /**
     * These bound fields are assigned by ClassificationNewActivity_ViewBinding when
     * ButterKnife.bind runs in onCreateBody, so they are null before that and again after unbind.
     */
    @BindView(R.id.classofication_back)
    ImageView mClassoficationBack;
    @BindView(R.id.edit_query)
    TextView mEditQuery;
    @BindView(R.id.top_category_lv)
    ListView mTopCategoryLv;//一级分类,ListView


    @BindView(R.id.fragment_classfication)
    FrameLayout fl_classfication;

    /**
     * The adapter gets this same list object in initData, so setProductItemList changes it in
     * place rather than replacing it, and the adapter sees the new rows once notifyDataSetChanged
     * is called.
     */
    private List<ClassificationNewTreeBean.Data1Bean> itemTitleList;
    private ClassificationNewListAdapter classificationListAdapter;//一级分类适配器

    static {
        // Runs when the class loads, so onCreateStaticPart is ready before the first onCreate builds
        // a join point from it.
        initStaticParts();
    }

    /*AspectJ 织入：onCreate 的连接点静态信息**/
    private static void initStaticParts() {
        Factory factory;
        // Describes a method-execution of onCreate(Bundle savedInstanceState) returning void, so
        // every join point made in onCreate carries this signature.
        onCreateStaticPart = (factory = new Factory("ClassificationNewActivity.java", ClassificationNewActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate",
                "com.example.administrator.zy_app.activitys.classification.view.ClassificationNewActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 159);
    }


    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_classification_new;
    }

    @Override
    protected void initParams() {}

    @Override
    protected void initViews() {
        initData();
    }

    @Override
    protected void createPresenter() {
        // The request starts as soon as the presenter exists; its answer comes back through
        // setProductItemList, or through showError on failure.
        mPresenter = new ClassificationNewPresenterImpl(this);
        mPresenter.getProductItemList(2);
    }

    private void initData() {
        // The list starts empty, so the ListView shows no rows until the category tree arrives.
        itemTitleList = new ArrayList<>();

        classificationListAdapter = new ClassificationNewListAdapter(this,itemTitleList);
        mTopCategoryLv.setAdapter(classificationListAdapter);
        mTopCategoryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position is the row index in itemTitleList: tapping the third row marks index 2
                // as selected, redraws the list, and then posts an event whose mPosition is 2.
                classificationListAdapter.changeItem(position);
                classificationListAdapter.notifyDataSetChanged();

                EventBus.getDefault().post(ClassificationEvent.getInstance(position));



            }
        });
    }

    @OnClick(R.id.classofication_back)
    void classofication_back(){
        finish();
    }
    @OnClick(R.id.edit_query)
    void edit_query(){
        // Search requires a login: logged-in users open SearchActivity, and everyone else is sent
        // to LoginActivity.
        if (UserUtil.getInstance(ClassificationNewActivity.this).isLoggedIn()){
            startActivityByClass(SearchActivity.class,false);
        }else{
            startActivityByClass(LoginActivity.class,false);
        }

    }

    @Override
    public void showError(BaseResponseBean responseBean) {
        handleError(responseBean);
    }

    @Override
    public void setProductItemList(ClassificationNewTreeBean classificationNewTreeBean) {

        // Only a result of 1 counts as success; any other code shows the server's message as an
        // error toast and leaves the current rows as they are.
        if (classificationNewTreeBean.getResult()==1){

            List<ClassificationNewTreeBean.Data1Bean> classficationNewTreeBeans = classificationNewTreeBean.getData1();

            // The list is cleared before the emptiness check, so an empty or null data1 also
            // leaves itemTitleList with no rows.
            itemTitleList.clear();

            if (classficationNewTreeBeans!=null&&classficationNewTreeBeans.size()>0){

                // remove followed by putObject replaces any earlier cached tree under
                // "Classification" with the whole response bean, not just data1.
                SharePreferenceUtils.remove(ClassificationNewActivity.this,"Classification");
                SharePreferenceUtils.putObject(ClassificationNewActivity.this,"Classification",classificationNewTreeBean);

                itemTitleList.addAll(classficationNewTreeBeans);
                classificationListAdapter.notifyDataSetChanged();
                // This runs after the rows are in place, so each successful non-empty response
                // loads a new content fragment.
                initViewData();

            }else{
                // For a null or empty data1, nothing is cached and no fragment is loaded; only an
                // info toast is shown.
                ToastUtils.showInfo(ClassificationNewActivity.this,"暂无更多数据",true);
            }
        }else{
            ToastUtils.showError(ClassificationNewActivity.this,classificationNewTreeBean.getMsg(),true);
        }


    }


    /*加载分类内容的fragment**/
    private void initViewData(){

        ClassificationFragment fragment = new ClassificationFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace drops whatever fragment is already in the container, so repeated loads leave one
        // ClassificationFragment. commitAllowingStateLoss lets the commit go through even after
        // the activity state has been saved, at the cost that the change may not survive a
        // restore.
        ft.replace(R.id.fragment_classfication,fragment);
        ft.commitAllowingStateLoss();
    }

    /*onCreate 原方法体，由 ScreenAspect 环绕执行**/
    static final void onCreateBody(ClassificationNewActivity activity, Bundle bundle, JoinPoint point) {
        // super.onCreate must run before ButterKnife.bind, because the binding looks up required
        // views in the window and throws if any of them is absent.
        activity.superOnCreate(bundle);
        ButterKnife.bind(activity);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Any Throwable raised while building or running the aspect call is passed through
        // rethrow, so it leaves onCreate unwrapped.
        try {
            // The state array {this, bundle, point} must keep this order, because
            // ClassificationNewOnCreateClosure.run casts its slots 0, 1 and 2 in exactly this order.
            JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, bundle);
            ScreenAspect aspect = ScreenAspect.getInstance();
            Object[] state = {this, bundle, point};
            // super.onCreate and view binding happen only when the closure's run is invoked,
            // because onCreateBody is reached only from ClassificationNewOnCreateClosure.run.
            aspect.adaptOnCreate(new ClassificationNewOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The cast to T is unchecked and T is inferred as RuntimeException at the call site, so any
     * Throwable, checked or not, is thrown as it is. The declared return type only lets callers
     * write throw rethrow(...); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bridge that lets the static onCreateBody reach the superclass onCreate, which a
     * static method cannot call through super.
     */
    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


}
