// Stand-in for the Qiyu customer-service SDK's chat fragment (not served by any registry): the type
// Unicorn.newServiceFragment returns; the chat is not rebuilt, so none is ever made.
package com.qiyukf.unicorn.ui.fragment;

import android.support.v4.app.Fragment;

public class ServiceMessageFragment extends Fragment {
}
