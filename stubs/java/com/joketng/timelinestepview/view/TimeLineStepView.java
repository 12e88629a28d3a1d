// Stand-in for TimeLineStepView (com.joketng.timelinestepview, not served by any registry): a vertical list of
// steps, each with a marker on a line in the middle and its texts to the left and right; the marker and the
// line below it follow the step's state.
package com.joketng.timelinestepview.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.joketng.timelinestepview.LineMode;
import com.joketng.timelinestepview.StepGravity;
import com.joketng.timelinestepview.StepStatus;
import com.joketng.timelinestepview.TimeLineStep;

import java.util.ArrayList;
import java.util.List;

public class TimeLineStepView extends RecyclerView {
    /** Lets the caller style each row and add its own views to the two text sides. */
    public interface OnInitDataCallBack {
        void onBindDataViewHolder(StepHolder holder);

        void createCustomView(ViewGroup leftLayout, ViewGroup rightLayout, StepHolder holder);
    }

    public static class StepHolder extends RecyclerView.ViewHolder {
        public final TextView leftTitle;
        public final TextView leftSubtitle;
        public final TextView rightTitle;
        public final TextView rightSubtitle;
        public final LinearLayout leftLayout;
        public final LinearLayout rightLayout;
        public final ImageView marker;
        public final View lineAbove;
        public final View lineBelow;

        StepHolder(LinearLayout row, LinearLayout leftLayout, LinearLayout rightLayout, ImageView marker,
                   View lineAbove, View lineBelow) {
            super(row);
            this.leftLayout = leftLayout;
            this.rightLayout = rightLayout;
            this.leftTitle = (TextView) leftLayout.getChildAt(0);
            this.leftSubtitle = (TextView) leftLayout.getChildAt(1);
            this.rightTitle = (TextView) rightLayout.getChildAt(0);
            this.rightSubtitle = (TextView) rightLayout.getChildAt(1);
            this.marker = marker;
            this.lineAbove = lineAbove;
            this.lineBelow = lineBelow;
        }
    }

    private final List<TimeLineStep> steps = new ArrayList<>();
    private OnInitDataCallBack callBack;
    private LineMode lineMode = LineMode.ALL;
    private Drawable activeMarker;
    private Drawable currentMarker;
    private Drawable inactiveMarker;
    private Drawable activeLine;
    private Drawable inactiveLine;
    private int activeLineColor = 0xFF4CAF50;
    private int inactiveLineColor = 0xFFCCCCCC;
    private boolean customMode;

    public TimeLineStepView(Context context) {
        this(context, null);
    }

    public TimeLineStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new StepAdapter());
    }

    public void setSteps(List<? extends TimeLineStep> list, StepGravity gravity, OnInitDataCallBack callBack) {
        steps.clear();
        if (list != null) {
            steps.addAll(list);
        }
        this.callBack = callBack;
        refresh();
    }

    public void setLineMode(LineMode lineMode) {
        this.lineMode = lineMode;
        refresh();
    }

    public void setActiveMarker(Drawable drawable) {
        this.activeMarker = drawable;
        refresh();
    }

    public void setCurrentMarker(Drawable drawable) {
        this.currentMarker = drawable;
        refresh();
    }

    public void setInactiveMarker(Drawable drawable) {
        this.inactiveMarker = drawable;
        refresh();
    }

    public void setActiveLine(Drawable drawable) {
        this.activeLine = drawable;
        refresh();
    }

    public void setInactiveLine(Drawable drawable) {
        this.inactiveLine = drawable;
        refresh();
    }

    public void setActiveLineColor(int color) {
        this.activeLineColor = color;
        refresh();
    }

    public void setInactiveLineColor(int color) {
        this.inactiveLineColor = color;
        refresh();
    }

    public void setCustomMode(boolean customMode) {
        this.customMode = customMode;
        refresh();
    }

    private void refresh() {
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private Drawable line(boolean active) {
        Drawable d = active ? activeLine : inactiveLine;
        return d != null ? d.getConstantState() != null ? d.getConstantState().newDrawable() : d
                : new ColorDrawable(active ? activeLineColor : inactiveLineColor);
    }

    private final class StepAdapter extends Adapter<StepHolder> {
        @Override
        public StepHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int dp = (int) context.getResources().getDisplayMetrics().density;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout left = textSide(context, Gravity.END);
            LinearLayout right = textSide(context, Gravity.START);
            LinearLayout middle = new LinearLayout(context);
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.setGravity(Gravity.CENTER_HORIZONTAL);
            View above = new View(context);
            ImageView marker = new ImageView(context);
            View below = new View(context);
            middle.addView(above, new LinearLayout.LayoutParams(2 * dp, 0, 1f));
            middle.addView(marker, new LinearLayout.LayoutParams(16 * dp, 16 * dp));
            middle.addView(below, new LinearLayout.LayoutParams(2 * dp, 0, 1f));
            row.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(middle, new LinearLayout.LayoutParams(32 * dp, ViewGroup.LayoutParams.MATCH_PARENT));
            row.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            StepHolder holder = new StepHolder(row, left, right, marker, above, below);
            if (customMode && callBack != null) {
                callBack.createCustomView(left, right, holder);
            }
            return holder;
        }

        private LinearLayout textSide(Context context, int gravity) {
            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(gravity | Gravity.CENTER_VERTICAL);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            side.setPadding(pad, pad, pad, pad);
            side.addView(new TextView(context));
            side.addView(new TextView(context));
            return side;
        }

        @Override
        public void onBindViewHolder(StepHolder holder, int position) {
            TimeLineStep step = steps.get(position);
            holder.leftTitle.setText(step.leftTitle);
            holder.leftSubtitle.setText(step.leftSubtitle);
            holder.rightTitle.setText(step.rightTitle);
            holder.rightSubtitle.setText(step.rightSubtitle);
            Drawable marker = step.status == StepStatus.ACTIVE ? activeMarker
                    : step.status == StepStatus.CURRENT ? currentMarker : inactiveMarker;
            holder.marker.setImageDrawable(marker);
            boolean active = step.status == StepStatus.ACTIVE;
            boolean previousActive = position > 0 && steps.get(position - 1).status == StepStatus.ACTIVE;
            boolean drawAll = lineMode == LineMode.ALL;
            holder.lineAbove.setBackground(position > 0 && drawAll ? line(previousActive) : null);
            holder.lineBelow.setBackground(position < steps.size() - 1 && drawAll ? line(active) : null);
            if (callBack != null) {
                callBack.onBindDataViewHolder(holder);
            }
        }

        @Override
        public int getItemCount() {
            return steps.size();
        }
    }
}
