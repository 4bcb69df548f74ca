package com.fenrelor.syb.client.myself.compensation;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CompensationSpanSizeLookup;
import unnamed.TextToolbar;

/**
 * 补偿: a two-column grid where games take one column and every other row the full width.
 */
public class CompensationActivity extends TextTitleBarActivity {
    public final List<Object> items = new ArrayList<>();

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new CompensationSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        setContentView(recyclerView);
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("补偿");
    }
}
