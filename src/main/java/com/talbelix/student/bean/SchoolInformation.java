package com.talbelix.student.bean;

import com.talbelix.student.module.home.model.SchoolDetailBean;

/**
 * 旧版接口 findSchoolInformation 的返回（RetrofitService 用 Gson 解析）：与主版本的驾校详情 SchoolDetailBean 相同。
 */
public class SchoolInformation extends SchoolDetailBean {
}
