/*
 * Callback contract with one method that hands its implementer a boolean flag.
 */
package com.talbelix.student.module.home.activity.theory.interfaces;

public interface TestInterface {
	//是否显示答案
	public void isShow(boolean isShow);
}
