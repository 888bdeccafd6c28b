/*
 * Shows a horizontal row of dot images and highlights one of them. setCountNum must run before
 * setSelectOrder, because it builds the images array that setSelectOrder walks. setImageResource
 * only changes dots drawn by later calls.
 */
package com.rensalor.xhr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensalor.xhr.R;

public class SplashCountView extends LinearLayout {

	private ImageView[] images;
	private int round_select = R.drawable.tranisition_point_press;
	private int round_unselected = R.drawable.tranisition_point;

	public void setImageResource(int select, int unselect) {
		round_select = select;
		round_unselected = unselect;
	}

	public SplashCountView(Context context) {
		this(context, null);
	}

	public SplashCountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		this.setGravity(Gravity.CENTER_VERTICAL);
		this.setOrientation(LinearLayout.HORIZONTAL);
	}

	/**
	 * Removes only the dots this view added earlier, then adds num new unselected dots with 12 px
	 * side padding.
	 */
	public void setCountNum(int num) {
		if (images != null) {
			for (int i = 0; i < images.length; i++) {
				this.removeView(images[i]);
			}
		}
		images = new ImageView[num];
		for (int i = 0; i < num; i++) {
			images[i] = new ImageView(getContext());
			images[i].setImageResource(round_unselected);
			images[i].setPadding(12, 0, 12, 0);
			this.addView(images[i]);
		}
	}

	public void setSelectOrder(int index) {
		// An index at or past the dot count changes nothing; with 3 dots, index 3 returns early.
		if (index >= images.length) {
			return;
		}
		int n = 0;
		for (ImageView img : images) {
			if (n == index) {
				img.setImageResource(round_select);
			} else {
				img.setImageResource(round_unselected);
			}
			n++;
		}
	}
}
