package com.talbelix.student.bean;

import com.talbelix.student.module.home.model.ClassTypeBean;

/**
 * 旧版接口 findSubjectTable 的返回（RetrofitService 用 Gson 解析）：与主版本的 ClassTypeBean 同一回复。
 */
public class SubjectBean extends ClassTypeBean {
}
