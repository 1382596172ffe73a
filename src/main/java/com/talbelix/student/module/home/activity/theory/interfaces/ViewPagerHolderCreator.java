/*
 * Factory contract whose createViewHolder returns a holder of the bound ViewPagerHolder type.
 */
package com.talbelix.student.module.home.activity.theory.interfaces;

public interface ViewPagerHolderCreator<VH extends ViewPagerHolder> {
	VH createViewHolder();
}
