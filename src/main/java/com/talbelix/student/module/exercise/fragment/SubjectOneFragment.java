/*
 * Declares an empty class that has no fields, methods or supertype.
 */
package com.talbelix.student.module.exercise.fragment;

public class SubjectOneFragment {
}
