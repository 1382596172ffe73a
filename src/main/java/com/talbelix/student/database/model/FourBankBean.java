package com.talbelix.student.database.model;

/**
 * 科目四试题
 */
public class FourBankBean extends BankBean {

}
