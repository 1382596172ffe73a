/*
 * Binds each class-type entry from the list handed to the constructor into one row of the
 * item_banxing layout. Each row gets six fields: class name, car allocation, practice time,
 * licence, practice car and pick-up type. Each field is copied as text into its own view, with no
 * formatting or checks.
 */
package com.talbelix.student.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.model.SchoolTypeBean;

import java.util.List;

public class SchoolTypeAdapter extends BaseQuickAdapter<SchoolTypeBean.DataBean, BaseViewHolder> {

    public SchoolTypeAdapter(List<SchoolTypeBean.DataBean> data) {
        super(R.layout.item_banxing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolTypeBean.DataBean item) {
        // The BaseViewHolder setters return the holder, so the six calls chain in one statement
        // and each one only writes text.
        helper.setText(R.id.tv_class_type, item.getClassName())
                .setText(R.id.tv_car, item.getCarAllocation())
                .setText(R.id.tv_study_time, item.getPracticeTime())
                .setText(R.id.tv_get_book, item.getDriverLicense())
                .setText(R.id.tv_car_type, item.getPracticeCar())
                .setText(R.id.tv_pickUpType, item.getPickUpType());
    }
}
