package com.talbelix.student.module.home.activity.onlinevideo;

/**
 * desc : web事件拦截
 */
public interface EventInterceptor {
    /**
     * 事件
     *
     * @return true：拦截事件；false：正常事件
     */
    boolean event();
}
