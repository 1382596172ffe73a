/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.talbelix.student.module.home.activity.theory.exercise.fragment;

public class ExerciseFragment {
}
