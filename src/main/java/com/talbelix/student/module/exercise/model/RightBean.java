/*
 * Carries no data; the mistakes screen counts each posted instance as one correct answer.
 */
package com.talbelix.student.module.exercise.model;

public class RightBean {
}
