/*
 * Constant web addresses for older pages: two aliases of Contents addresses, and eight server h5
 * pages for subjects two and three.
 */
package com.talbelix.student.utils;

import com.talbelix.student.content.Contents;

/**
 * 旧版页面打开的网页地址：学驾告知书、电子合同模板（Contents 里的同一页）；
 * 科目二、科目三的学车技巧、考试秘籍、合格标准、考前准备（服务器 h5 页面）
 */
public class ActivityUtil {

    public static final String notification_book = Contents.BOOK_URL;
    public static final String notification_hetong = Contents.AGGREE_URL;

    /**
     * Each page address is BASE_URL plus h5/page?name= followed by a value equal to the field's
     * own name.
     */
    public static final String subtwo_regulation = Contents.BASE_URL + "h5/page?name=subtwo_regulation";
    public static final String subtwo_attention = Contents.BASE_URL + "h5/page?name=subtwo_attention";
    public static final String subtwo_standard = Contents.BASE_URL + "h5/page?name=subtwo_standard";
    public static final String subtwo_preparation = Contents.BASE_URL + "h5/page?name=subtwo_preparation";
    public static final String subthree_regulation = Contents.BASE_URL + "h5/page?name=subthree_regulation";
    public static final String subthree_attention = Contents.BASE_URL + "h5/page?name=subthree_attention";
    public static final String subthree_standard = Contents.BASE_URL + "h5/page?name=subthree_standard";
    public static final String subthree_preparation = Contents.BASE_URL + "h5/page?name=subthree_preparation";
}
