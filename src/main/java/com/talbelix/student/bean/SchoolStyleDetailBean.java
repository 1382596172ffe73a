package com.talbelix.student.bean;

/**
 * 旧版接口 findSchoolStyleDetail 的返回（RetrofitService 用 Gson 解析）。
 */
public class SchoolStyleDetailBean {
}
