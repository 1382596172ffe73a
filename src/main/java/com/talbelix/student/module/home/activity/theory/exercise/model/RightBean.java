/*
 * Empty marker type that carries no data; the answer activity's eventRight subscriber receives it
 * to count a correct answer.
 */
package com.talbelix.student.module.home.activity.theory.exercise.model;

public class RightBean {
}
