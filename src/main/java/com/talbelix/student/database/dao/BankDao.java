/*
 * BankDao declares no fields and no methods.
 */
package com.talbelix.student.database.dao;

public class BankDao {
}
