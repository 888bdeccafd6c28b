// Stand-in for TextBannerView (not served by any registry): only the members this app calls.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
