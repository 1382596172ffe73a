package com.talbelix.student.database.model;

/**
 * 科目一试题
 */
public class OneBankBean extends BankBean {

}
