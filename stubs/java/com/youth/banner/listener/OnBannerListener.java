// Stand-in for youth Banner 1.4 (not served): told which image (0-based, in list order) was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
