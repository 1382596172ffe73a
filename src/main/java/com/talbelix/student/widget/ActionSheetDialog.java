package com.talbelix.student.widget;

import android.content.Context;
import android.view.View;

/**
 * 底部选项弹窗（拍照 / 相册 / 取消 等）：就是 FlycoDialog 的 ActionSheetDialog，
 * 放在本包里供网页选图的页面使用；选项点击用 setOnOperItemClickL 接收。
 */
public class ActionSheetDialog extends com.flyco.dialog.widget.ActionSheetDialog {

    public ActionSheetDialog(Context context, String[] itemTexts, View animateView) {
        // The arguments go unchanged to the FlycoDialog constructor.
        super(context, itemTexts, animateView);
    }
}
