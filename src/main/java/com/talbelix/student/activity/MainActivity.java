package com.talbelix.student.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.module.community.CommunityFragment;
import com.talbelix.student.module.find.fragment.FindFragment;
import com.talbelix.student.module.home.fragment.HomeFragment;
import com.talbelix.student.module.user.fragment.UserFragment;

/**
 * The main screen: four tabs (home, find, community and the user's own page) switched by the
 * bottom bar. Each tab page is created when it is first shown and kept afterwards.
 */
public class MainActivity extends BaseActivity {

    private final Fragment[] tabs = new Fragment[4];
    private RadioGroup rg_main;
    private int current = -1;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        rg_main = (RadioGroup) findViewById(R.id.rg_main);
        showTab(0);
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        showTab(0);
                        break;
                    case R.id.rb_find:
                        showTab(1);
                        break;
                    case R.id.rb_community:
                        showTab(2);
                        break;
                    case R.id.rb_user:
                        showTab(3);
                        break;
                }
            }
        });
    }

    private Fragment createTab(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new FindFragment();
            case 2:
                return new CommunityFragment();
            default:
                return new UserFragment();
        }
    }

    public void showTab(int position) {
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        if (tabs[position] == null) {
            tabs[position] = createTab(position);
            transaction.add(R.id.fl_main, tabs[position]);
        } else {
            transaction.show(tabs[position]);
        }
        transaction.commit();
        current = position;
    }
}
