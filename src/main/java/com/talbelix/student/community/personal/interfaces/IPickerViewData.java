/*
 * Lets a data item supply the text displayed for it.
 */
package com.talbelix.student.community.personal.interfaces;

public interface IPickerViewData {

    /**
     * 返回显示的文本
     */
    String getPickerViewText();
}
