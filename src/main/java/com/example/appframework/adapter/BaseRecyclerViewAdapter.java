/*
 * Base adapter that shows one list of items with an optional header row and an empty-state row.
 * Subclasses give the item layout through initLayoutInflater, which the constructor calls once,
 * and fill each row in bindData. getItemCount and getItemViewType share one position scheme: when
 * header views exist they all sit in a single row at position 0 and item positions shift by one,
 * and when the list is set but empty a placeholder row follows. onBindViewHolder undoes that shift
 * before reading the list, and updateData or addMoreData replace or extend the list and refresh
 * the whole view.
 */
package com.example.appframework.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.example.appframework.R;
import com.example.appframework.util.MiscUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView基类adapter
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty and header type values must differ from each other and from 0, which
     * getItemViewType returns for ordinary items.
     */
    private static final int TYPE_DEFAULT_VIEW = 0;//默认类型
    private static final int TYPE_EMPTY_VIEW = 1;//为空提示类型
    private static final int TYPE_HEADER_VIEW = 2;

    protected OnEmptyViewClickListner onEmptyViewClickListner;
    private int emptyImageRes;
    private String emptyText;
    protected OnItemLongClickListner onItemLongClickListner;
    private boolean showItemWithAnimator;
    private boolean showEmptyText = true;//是否显示空数据文字提示
    /**
     * Null until addHeadView is first called; after that it always holds at least one view.
     */
    private List<View> mHeaderViews;

    public void setShowItemWithAnimator(boolean showItemWithAnimator) {
        this.showItemWithAnimator = showItemWithAnimator;
    }

    public void setEmptyViewContent(String emptyText, int emptyimgres, boolean showEmptyText) {
        this.emptyText = emptyText;
        emptyImageRes = emptyimgres;
        this.showEmptyText = showEmptyText;
    }

    /**
     * Subclasses may return another layout, but it must still contain the views that
     * EmptyViewHolder binds.
     */
    protected int setEmptyView() {
        return R.layout.layout_empty_view;
    }

    public interface OnEmptyViewClickListner {
        void doEmptyViewClickListner(View v);
    }

    public interface OnItemLongClickListner {
        void doItemLongClickListner(View v, final int position);
    }

    public void setOnItemLongClickListner(OnItemLongClickListner onItemLongClickListner) {
        this.onItemLongClickListner = onItemLongClickListner;
    }

    public void setOnEmptyViewClickListner(OnEmptyViewClickListner onEmptyViewClickListner) {
        this.onEmptyViewClickListner = onEmptyViewClickListner;
    }

    public interface OnItemClickListner {
        void doItemClickListner(View v, final int position);
    }

    protected OnItemClickListner onItemClickListner;
    protected Context mContext;
    private List<T> datas;
    private int layoutId;
    private LayoutInflater inflater;

    public BaseRecyclerViewAdapter(Context mContext, OnItemClickListner onItemClickListner) {
        this.mContext = mContext;
        datas = null;
        // Called from the constructor, so a subclass implementation runs before the subclass's own
        // fields are set.
        layoutId = initLayoutInflater();
        inflater = LayoutInflater.from(mContext);
        this.onItemClickListner = onItemClickListner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY_VIEW) {
            return new EmptyViewHolder(inflater.inflate(setEmptyView(), parent, false));
        } else if (viewType == TYPE_HEADER_VIEW) {
            return new HeaderViewHolder(inflater.inflate(R.layout.layout_header_view, parent, false));
        } else {
            return new BaseViewHolder(inflater.inflate(layoutId, parent, false));
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!MiscUtils.isEmpty(mHeaderViews)) {
            // With a header present, adapter position 1 maps to list index 0; for example, one
            // header and three items give positions 0 to 3, and position 2 binds item 1.
            --position;
        }
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseHolder=((BaseViewHolder) holder);
            // The listener reports the list index, not the adapter position.
            final int clickPosition = position;
            baseHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.doItemClickListner(v, clickPosition);
                    }
                }
            });
            bindData(baseHolder, datas.get(position), position);
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emholder = (EmptyViewHolder) holder;
            if (showEmptyText) {
                emholder.tipTv.setVisibility(View.VISIBLE);
                // An empty text keeps the layout's default message.
                if (!TextUtils.isEmpty(emptyText)) {
                    emholder.tipTv.setText(emptyText);
                }
            } else {
                emholder.tipTv.setVisibility(View.GONE);
            }
            // 0 means no image was set, so the layout's own background stays.
            if (emptyImageRes != 0) {
                emholder.img.setBackgroundResource(emptyImageRes);
            }
            emholder.emptyRootView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    if (onEmptyViewClickListner != null) {
                        onEmptyViewClickListner.doEmptyViewClickListner(view);
                    }
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // A view can have only one parent, so the row is emptied before the same header views
            // are added again on rebinding.
            if (headerViewHolder.headerViewRoot.getChildCount() > 0) {
                headerViewHolder.headerViewRoot.removeAllViews();
            }
            for (View mHeaderView : mHeaderViews) {
                headerViewHolder.headerViewRoot.addView(mHeaderView);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Header views share one row, so they add at most 1 however many there are.
        int headnum = (mHeaderViews == null) ? 0 : 1;
        if (datas == null) {
            // Before any data is set, no empty row is shown; only updateData or addMoreData with
            // an empty list makes one appear.
            return headnum;
        } else if (datas.size() == 0) {
            return headnum + 1;
        } else {
            return datas.size() + headnum;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderViews != null && mHeaderViews.size() > 0) {
            if (position == 0) {
                return TYPE_HEADER_VIEW;
            }
        }
        // Reached only for positions past the header, so an empty list always shows the
        // placeholder row after it.
        if (datas != null && datas.size() == 0) {
            return TYPE_EMPTY_VIEW;
        }
        return super.getItemViewType(position);
    }

    /**
     * 使用数据源
     */
    public void updateData(List<T> list) {
        if (datas == null)
            datas = new ArrayList<>();
        // Replaces the contents; a null list leaves the adapter empty, which shows the placeholder
        // row.
        if (datas.size() > 0) datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加数据源
     */
    public void addMoreData(List<T> list) {
        if (datas == null)
            datas = new ArrayList<>();
        // Appends to what is there; a null list changes nothing but still refreshes the view.
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, which is null before the first update; changes made through
     * it need notifyDataSetChanged to show.
     */
    public List<T> getDataList() {
        return datas;
    }

    protected abstract int initLayoutInflater();

    protected abstract void bindData(BaseViewHolder holder, T data, int position);

    /**
     * Does not notify the adapter, so a header added after the list is shown appears only on the
     * next refresh.
     */
    public void addHeadView(View view) {
        if (mHeaderViews == null) {
            mHeaderViews = new ArrayList<>();
        }
        mHeaderViews.add(view);
    }

    @Override public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs each time a row comes on screen, so recycled rows animate again too.
        if (showItemWithAnimator)
            addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        // Each row grows from 80% to full size on both axes over 500 ms at a steady rate.
        for (Animator anim : getAnimators(holder.itemView, .8f)) {
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(500).start();
        }
    }

    private Animator[] getAnimators(View view, float startScale) {
        return new Animator[] {
                ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f) };
    }
}
