/*
 * Empty marker type that carries no data; the answer activity's eventWrong subscriber receives it
 * to count a wrong answer.
 */
package com.talbelix.student.module.home.activity.theory.exercise.model;

public class WrongBean {
}
