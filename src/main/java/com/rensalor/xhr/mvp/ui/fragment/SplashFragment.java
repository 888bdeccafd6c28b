/*
 * Shows one splash page. onCreate reads an image resource id and a flag from the arguments, and
 * onCreateView inflates the layout and applies both through initView, so arguments must be set
 * before the fragment is created. When the flag is true, an entry button is shown. Tapping it
 * stores the first-run key as true, opens TransitionActivity and asks the hosting SplashActivity
 * to finish.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.mvp.ui.activity.SplashActivity;
import com.rensalor.xhr.mvp.ui.activity.TransitionActivity;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.SPUtils;

public class SplashFragment extends Fragment {

    private View fragLayout;
    private int idImage;
    private boolean isShowIn;
    private ImageView img;
    private Button in;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments must not be null here; missing keys read as 0 and false.
        idImage = bundle.getInt("idImage");
        isShowIn = bundle.getBoolean("isShowIn");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragLayout = inflater.inflate(R.layout.frag_splash, container, false);
        initView();
        return fragLayout;
    }

    private void initView() {
        img = fragLayout.findViewById(R.id.splash_img);
        in = fragLayout.findViewById(R.id.splash_bn);
        // An id of 0 means no image was given, so the image set in the layout is kept.
        if (idImage != 0) {
            img.setImageResource(idImage);
        }
        if (isShowIn) {
            in.setVisibility(View.VISIBLE);
        } else {
            in.setVisibility(View.GONE);
        }
        // The listener is attached whether or not the button is visible.
        in.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SPUtils.setParam(SpConstant.ISFIRST_STR_KEY,true);
                // The cast on the next line needs the host to be a SplashActivity; any other host
                // throws ClassCastException.
                startActivity(new Intent(getActivity(),TransitionActivity.class));
                ((SplashActivity)getActivity()).goFinish();
            }
        });
    }
}
