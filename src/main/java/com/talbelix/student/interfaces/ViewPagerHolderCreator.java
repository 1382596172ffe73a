/*
 * Factory contract returning a holder of a ViewPagerHolder subtype.
 */
package com.talbelix.student.interfaces;

public interface ViewPagerHolderCreator<VH extends ViewPagerHolder> {
    VH createViewHolder();
}
