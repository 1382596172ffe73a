package com.talbelix.student.bean;

import com.talbelix.student.module.home.model.CoachCarTypeBean;

/**
 * 旧版接口 getcoachCarType 的返回（RetrofitService 用 Gson 解析）：与主版本的 CoachCarTypeBean 同一回复。
 */
public class CoachCarType extends CoachCarTypeBean {
}
