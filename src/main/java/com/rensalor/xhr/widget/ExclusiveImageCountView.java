/*
 * A horizontal row of indicator images in which at most one shows the selected drawable.
 * setCountNum rebuilds the row with num unselected images, and setSelectOrder then marks one of
 * them. setCountNum must run before setSelectOrder, because images is null until then.
 * setImageResource only affects images set afterwards.
 */
package com.rensalor.xhr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensalor.xhr.R;

/**
 * 横向排列的一组指示图片，当前项显示选中图片，其余显示未选中图片
 */
public class ExclusiveImageCountView extends LinearLayout{

	private int round_select = R.drawable.seek_red_thumb;
	private int round_unselected = R.drawable.seek_green_thumb;
	private ImageView[]  images;
	public ExclusiveImageCountView(Context context) {
		this(context, null);
	}
	public void setImageResource(int roundSelect,int roundUnSelect){
		round_select = roundSelect;
		round_unselected = roundUnSelect;
	}

	public ExclusiveImageCountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	private void init(){
		this.setGravity(Gravity.CENTER_VERTICAL);
		this.setOrientation(HORIZONTAL);
	}
	
	public void setCountNum(int num){
		// Only the images added by an earlier call are removed; any other children stay.
		if(images!= null){
			for(int i= 0;i<images.length;i++ ){
				this.removeView(images[i]);
			}
		}
		images = new ImageView[num];
		for(int i=  0;i< images.length;i++ ){
			images[i] = new ImageView(getContext());
			images[i].setImageResource(round_unselected);
			// The padding is in raw pixels, 12 on each side.
			images[i].setPadding(12, 0, 12, 0);
			this.addView(images[i]);
		}
	}
	
	public void setSelectOrder(int order){
		// An order at or beyond the count is ignored. A negative order matches no index, so every
		// image ends up unselected.
		if(order >= images.length){
			return;
		}
		int m =0;
		for(ImageView im: images){
			if(m== order){
				im.setImageResource(round_select);
			}else{
				im.setImageResource(round_unselected);
			}
			m++;
		}
	}

}
