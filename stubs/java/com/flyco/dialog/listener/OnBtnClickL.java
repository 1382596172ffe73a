// Stand-in for FlycoDialog 1.3 (not served): a dialog button's click.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
