/*
 * Builds a vertical RecyclerView of three size options named by the labels array and wires it to a
 * ColorAdapter with item spacing. All three constructors run initView, which inflates the layout,
 * creates the adapter from getData, adds the decoration and schedules the layout animation. The
 * itemClickListener field is package-visible and is only stored here.
 */
package org.galvevex;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ColorListView
 *
 *
 */
public class ColorListView extends FrameLayout {

    private String[] labels = new String[]{"3PX","18PX","33PX"};

    private RecyclerView colorList;

    StickerBindListener itemClickListener;

    private ColorAdapter colorAdapter;

    public ColorListView(Context context) {
        super(context);
        initView();
    }

    public ColorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ColorListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public List<ItemSummary> getData(){

        List<ItemSummary> colors = new ArrayList<>();

        // Each label gets the value (i*5+1)*3, which is 3, 18 and 33 for i = 0, 1 and 2, matching
        // the numbers in the labels.
        for (int i=0;i<labels.length;i++){
            ItemSummary color = new ItemSummary(labels[i],false,(i*5+1)*3);
            colors.add(color);
        }

        return colors;
    }


    public void setOnItemClickListener(StickerBindListener listener){
        this.itemClickListener = listener;
    }

    public void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.c_, this, true);

        colorList = (RecyclerView) findViewById(R.id.ml);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());


        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        colorList.setLayoutManager(linearLayoutManager);


        // getData runs here, after the layout is inflated, and the adapter keeps the list it
        // returns.
        colorAdapter = new ColorAdapter(this, getContext(), this.getData());

        colorList.addItemDecoration(new StickerSpacingDecoration(this,15));
        colorList.setAdapter(colorAdapter);

        // The animation is scheduled after the adapter is set, so it plays when the items are
        // first laid out.
        colorList.scheduleLayoutAnimation();
    }

}
