// Stand-in for FlycoDialog 1.3 (not served): a bottom sheet with a title, a list of choices and a cancel button, built in code.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

public class ActionSheetDialog extends Dialog {

    private static final int ACCENT = Color.parseColor("#44A2FF");

    private final TextView titleView;
    private final View titleDivider;
    private final ListView listView;
    private final TextView cancelView;
    private final GradientDrawable titleBackground;
    private final GradientDrawable listBackground;
    private OnOperItemClickL onOperItemClickL;

    /** animateView is not used by this stand-in. */
    public ActionSheetDialog(Context context, final String[] itemTexts, View animateView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float radius = dp(5);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(10), dp(10), dp(10), dp(10));

        titleView = new TextView(context);
        titleView.setText("提示");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#8F8F8F"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        titleView.setPadding(dp(10), dp(10), dp(10), dp(10));
        titleBackground = new GradientDrawable();
        titleBackground.setColor(Color.parseColor("#ddffffff"));
        titleBackground.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        titleView.setBackground(titleBackground);
        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleDivider = new View(context);
        titleDivider.setBackgroundColor(Color.parseColor("#D7D7D9"));
        root.addView(titleDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listBackground = new GradientDrawable();
        listBackground.setColor(Color.parseColor("#ddffffff"));
        listBackground.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        listView.setBackground(listBackground);
        listView.setDivider(new ColorDrawable(Color.parseColor("#D7D7D9")));
        listView.setDividerHeight(1);
        listView.setAdapter(new ArrayAdapter<String>(context, 0, itemTexts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                item.setText(getItem(position));
                item.setGravity(Gravity.CENTER);
                item.setTextColor(ACCENT);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
                item.setMinHeight(dp(48));
                return item;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setTextColor(ACCENT);
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        cancelView.setMinHeight(dp(48));
        GradientDrawable cancelBackground = new GradientDrawable();
        cancelBackground.setColor(Color.WHITE);
        cancelBackground.setCornerRadius(radius);
        cancelView.setBackground(cancelBackground);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = dp(7);
        root.addView(cancelView, cancelParams);

        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public ActionSheetDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        titleView.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        titleDivider.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        float radius = dp(5);
        listBackground.setCornerRadii(isTitleShow
                ? new float[]{0, 0, 0, 0, radius, radius, radius, radius}
                : new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float titleTextSizeSp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp);
        return this;
    }

    public ActionSheetDialog titleBgColor(int titleBgColor) {
        titleBackground.setColor(titleBgColor);
        return this;
    }

    public ActionSheetDialog lvBgColor(int lvBgColor) {
        listBackground.setColor(lvBgColor);
        return this;
    }

    /** An empty text hides the cancel button, so the sheet is left only through its items. */
    public ActionSheetDialog cancelText(String cancelText) {
        cancelView.setText(cancelText);
        cancelView.setVisibility(cancelText == null || cancelText.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
