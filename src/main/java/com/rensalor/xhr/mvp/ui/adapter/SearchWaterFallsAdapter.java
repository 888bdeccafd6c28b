/*
 * Shows image URLs as a staggered, waterfall-style grid of rounded images and reports taps on an
 * image by position through an optional OnClickListener. Each view holder sizes its image to half
 * the screen width and a randomized height when it is created. onBindViewHolder then only loads
 * the URL and wires the click.
 */
package com.rensalor.xhr.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

public class SearchWaterFallsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> list;
    private Context context;

    public void setListener(OnClickListener listener) {

        mListener = listener;
    }

    private OnClickListener mListener;
    public interface OnClickListener{
      public  void  onClick(int postion);
    }

    /**
     * The context must be an Activity, since holders cast it to read the screen size, and the list
     * must be non-null because getItemCount calls size on it.
     */
    public SearchWaterFallsAdapter(List<String> list, Context context) {

        this.list = list;
        this.context = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(View.inflate(context, R.layout.item_search_falls,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder=(MyViewHolder)holder;
        String url = list.get(position);
        GlideUtils.cornerWith11(context, url, myViewHolder.iv,XhrCommonUtils.dip2px(7));
        myViewHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);



            int screenWidth = ((Activity) context).getWindowManager()
                    .getDefaultDisplay().getWidth();
            int screenHeight = ((Activity) context).getWindowManager()
                    .getDefaultDisplay().getHeight();

            // Half the screen wide, with a randomized height for the staggered look
            android.view.ViewGroup.LayoutParams para=iv.getLayoutParams();
            // For example, a 1080 px wide screen at 3 px per dp gives 540 - 33 = 507 px.
            para.width = screenWidth / 2 - XhrCommonUtils.dp2px(context, 11);
            // Height is 210dp plus a random part below 45dp; at 3 px per dp that is 630 px plus 0
            // to 134 px. It is chosen once per holder, so a recycled holder keeps its height for
            // whatever item it shows next.
            para.height =XhrCommonUtils.dp2px(context, 210)+( int)(Math.random()*XhrCommonUtils.dp2px(context, 45));
            iv.setLayoutParams(para);

        }
    }
}
