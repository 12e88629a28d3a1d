/*
 * Centered dialog that lists AppWebsite entries in a vertical RecyclerView. The list and the
 * checkable flag come from the constructor and are handed to a TitleListAdapter in onCreate. Taps
 * on a row's copy or go button are sent to a ListenerDispatcher2 built with this popup.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppWebsite;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListenerDispatcher2;
import unnamed.TitleListAdapter;

public final class AppWebsitePopup extends CenterPopupView {
    public static final int DEFAULT_FLAG = 0;

    public boolean checkable;
    public List<AppWebsite> websites;

    public RecyclerView recyclerView;
    public LinearLayoutManagerWrapper layoutManager;
    public TitleListAdapter adapter;

    public AppWebsitePopup(Context ctx) {
        super(ctx);
        websites = new ArrayList<>();
    }

    public AppWebsitePopup(Context ctx, List<AppWebsite> data, boolean checkable) {
        super(ctx);
        websites = new ArrayList<>();
        // Keeps the caller's list itself rather than a copy, replacing the empty list made on the
        // line above.
        websites = data;
        this.checkable = checkable;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_app_website;
    }


    @Override
    public final void onCreate() {
        View view = this.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.recyclerView)");
        recyclerView = (RecyclerView) view;
        layoutManager = new LinearLayoutManagerWrapper(this.getContext());
        // The adapter starts empty and gets its rows only after the layout manager and adapter are
        // attached to the RecyclerView.
        adapter = new TitleListAdapter(new ArrayList<>(), checkable);
        // Taps on a row's copy or go button are reported as child clicks.
        adapter.addChildClickViewIds(R.id.btnCopy, R.id.btnGo);

        adapter.setOnItemChildClickListener(new ListenerDispatcher2(this, 6));
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);

        // With the single-argument constructor, websites is an empty list, so the dialog shows no
        // rows.
        adapter.setList(websites);
    }
}
